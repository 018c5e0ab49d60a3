/*
 * Keeps the manual payback screen in sync with NspkManualPaybackViewModel, with a two-way link
 * between the text input and viewModel.basketId and a one-way link from viewModel.isValid to the
 * next button's enabled state. Pending work is kept as bits in mDirtyFlags (basketId 0x1, isValid
 * 0x2, the model itself 0x4, initial setup 0x8), set by setViewModel, the LiveData callbacks and
 * invalidateAll, each of which leads to a rebind request. executeBindings takes and clears the
 * bits under the instance lock, re-reads only the LiveData its masks select, re-registers them as
 * observed fields 0 and 1, and pushes the values into the views. Edits by the user flow back
 * through the InverseBindingListener, which writes into basketId and so triggers the next pass.
 */
package ru.renmevia.socpayment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkManualPaybackViewModel;

public class FragmentNspkManualPaybackBindingImpl extends FragmentNspkManualPaybackBinding {

    /**
     * There are no included layouts; sViewsWithIds maps the ids of views that have no binding
     * expression to their index in the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are the root, the text input and the next button; these carry binding
        // expressions, so they are found through their tags rather than by id.
        sViewsWithIds.put(R.id.basketToolbar, 3);
        sViewsWithIds.put(R.id.startGuideline, 4);
        sViewsWithIds.put(R.id.endGuideline, 5);
        sViewsWithIds.put(R.id.messageTV, 6);
        sViewsWithIds.put(R.id.basketCancelBtn, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // Writes the edited text back into viewModel.basketId
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String, and if the model or its basketId is null the
            // edit is dropped.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            NspkManualPaybackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelBasketId = viewModel.getBasketId();
                if (viewModelBasketId != null) {
                    // The write makes basketId report a change, which sets flag 0x1 through
                    // onChangeViewModelBasketId and requests another pass that sets the text back
                    // into the field.
                    viewModelBasketId.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentNspkManualPaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots, indices 0 through 7, which is one more than the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNspkManualPaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData fields; each slot index is cast to its constructor
        // parameter, for example slot 7 to basketCancelBtn and slot 2 to basketNextBtn.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views, once they have been
        // located.
        this.basketNextBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass reads both LiveData and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone selects every branch in
                // executeBindings: both masks 0xd and 0xe include it, and the watcher check tests
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no child bindings, so any set flag alone means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: id of the viewModel variable
        if (13 == variableId) {
            setViewModel((ru.renmevia.socpayment.nspk.ui.viewmodels.NspkManualPaybackViewModel) variable);
        }
        else {
            // Any other id is left untouched and reported as false, which tells the caller the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.renmevia.socpayment.nspk.ui.viewmodels.NspkManualPaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so the next pass re-reads basketId and isValid
            // from the new model and moves both LiveData observations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration (0 for basketId, 1
        // for isValid), and returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBasketId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBasketId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBasketId, int fieldId) {
        // LiveData reports its changes with fieldId 0; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits and get a pass of their own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBasketIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBasketId = null;
        java.lang.Boolean viewModelIsValidGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsValid = null;
        ru.renmevia.socpayment.nspk.ui.viewmodels.NspkManualPaybackViewModel viewModel = mViewModel;
        // Starts false, so a null model, a null isValid or a null value leaves the next button
        // disabled.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsValidGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers basketId, the model and initial setup; if only isValid changed (0x2),
            // then 0x2 & 0xd is 0 and the text is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.basketId
                    viewModelBasketId = viewModel.getBasketId();
                }
                // Runs even when viewModelBasketId is null, which drops the observation of a
                // previous model's LiveData, for example after setViewModel(null).
                updateLiveDataRegistration(0, viewModelBasketId);


                if (viewModelBasketId != null) {
                    // read viewModel.basketId.getValue()
                    viewModelBasketIdGetValue = viewModelBasketId.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isValid
                    viewModelIsValid = viewModel.isValid();
                }
                // Same as slot 0: a null here stops observing the old isValid.
                updateLiveDataRegistration(1, viewModelIsValid);


                if (viewModelIsValid != null) {
                    // read viewModel.isValid.getValue()
                    viewModelIsValidGetValue = viewModelIsValid.getValue();
                }


                // safeUnbox maps a null Boolean to false, so setEnabled never sees null.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsValidGetValue);
            }
        }
        // Uses the same mask as the isValid read, so the button is only touched when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            this.basketNextBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsValidGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the model or its basketId is missing, viewModelBasketIdGetValue stays null and
            // that null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBasketIdGetValue);
        }
        // Only initial setup sets 0x8, so the watcher that forwards each text change to
        // mboundView1androidTextAttrChanged is installed once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    /**
     * The all-ones start value is replaced with 0x8 by invalidateAll in the constructor before any
     * pass can read it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.basketId
        flag 1 (0x2L): viewModel.isValid
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
