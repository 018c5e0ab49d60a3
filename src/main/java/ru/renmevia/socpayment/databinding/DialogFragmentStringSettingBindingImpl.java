/*
 * Binds a setting-edit layout to a StringSettingItemViewModel in both directions. The view model's
 * settingValueText LiveData fills the edit text, and every edit is written back to that LiveData
 * by an inverse-binding listener. The view model's title and description become the hint and
 * helper text of the TextInputLayout. Setting the view model, a LiveData change and a full
 * invalidation each set a bit in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears that mask under a lock and refreshes only the views whose bits are set.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renmevia.socpayment.R;

public class DialogFragmentStringSettingBindingImpl extends DialogFragmentStringSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array, here 3 to 6. The constructor reads slots 0, 1 and 2 for the root layout, the
        // TextInputLayout and the edit text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsToolbar, 3);
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.saveSettingsBtn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText valueInput;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener valueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingItemViewModel.settingValueText.getValue()
            //         is settingItemViewModel.settingValueText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueInput);
            // result of the current null check
            boolean viewModelSettingValueTextGetValueJavaLangObjectNull = false;
            // settingItemViewModel.settingValueText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSettingValueTextGetValue = null;
            // settingItemViewModel
            ru.renmevia.socpayment.common.ui.viewmodels.StringSettingItemViewModel viewModel = mSettingItemViewModel;



            // The same boolean is reused for both null checks. If the view model or its LiveData
            // is null, the typed text is dropped without error.
            viewModelSettingValueTextGetValueJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSettingValueTextGetValueJavaLangObjectNull) {


                viewModelSettingValueTextGetValue = viewModel.getSettingValueText();
                viewModelSettingValueTextGetValueJavaLangObjectNull = (viewModelSettingValueTextGetValue) != (null);
                if (viewModelSettingValueTextGetValueJavaLangObjectNull) {
                    viewModelSettingValueTextGetValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogFragmentStringSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering indices 0 to 6: the three views read
        // directly plus the four ids put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentStringSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. That field is settingValueText, registered as
        // id 0 in executeBindings and routed in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.valueInput.setTag(null);
        this.settingValueTI.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings sets the text, attaches the watcher and fills the hint
        // and helper text, even before any view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to refresh everything, because the checks in executeBindings
                // mask with 0x7, 0x6 and 0x4, and each of them includes bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any flag is set, i.e. between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the same id the setter passes to notifyPropertyChanged. Any other id returns false
        // and leaves the binding untouched.
        if (12 == variableId) {
            setSettingItemViewModel((ru.renmevia.socpayment.common.ui.viewmodels.StringSettingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingItemViewModel(@Nullable ru.renmevia.socpayment.common.ui.viewmodels.StringSettingItemViewModel SettingItemViewModel) {
        this.mSettingItemViewModel = SettingItemViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-register the LiveData and re-read the title and
            // description, but it does not re-attach the text watcher, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the settingValueText LiveData, is observed, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingItemViewModelSettingValueText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingItemViewModelSettingValueText(androidx.lifecycle.MutableLiveData<java.lang.String> SettingItemViewModelSettingValueText, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets 0x1, which passes the 0x7 mask but
        // not 0x6. For example, a new value updates the edit text but leaves the hint and helper
        // text as they are.
        if (fieldId == ru.renmevia.socpayment.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock, so flags set while the views are
            // being updated stay set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/method values
        androidx.lifecycle.MutableLiveData<java.lang.String> settingItemViewModelSettingValueText = null;
        ru.renmevia.socpayment.common.ui.viewmodels.StringSettingItemViewModel settingItemViewModel = mSettingItemViewModel;
        java.lang.String settingItemViewModelSettingTitle = null;
        java.lang.String settingValueTextValue = null;
        java.lang.String settingItemViewModelSettingDescription = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (settingItemViewModel != null) {
                    // read settingItemViewModel.settingValueText
                    settingItemViewModelSettingValueText = settingItemViewModel.getSettingValueText();
                }
                // Called even when the LiveData is null, so whatever was registered under id 0 is
                // replaced by the current view model's LiveData, or by nothing.
                updateLiveDataRegistration(0, settingItemViewModelSettingValueText);


                if (settingItemViewModelSettingValueText != null) {
                    // read settingItemViewModel.settingValueText.getValue()
                    settingValueTextValue = settingItemViewModelSettingValueText.getValue();
                }

            // The title and description are read only when the view model was replaced (0x2) or
            // everything was invalidated (0x4). A text-only change (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (settingItemViewModel != null) {
                        // read settingItemViewModel.settingTitle
                        settingItemViewModelSettingTitle = settingItemViewModel.getSettingTitle();
                        // read settingItemViewModel.settingDescription
                        settingItemViewModelSettingDescription = settingItemViewModel.getSettingDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no LiveData value, settingValueTextValue stays null and is
            // passed to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueInput, settingValueTextValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, so the inverse listener is installed once per
            // invalidateAll and not on every value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both values come from the view model and are null when no view model is set.
            this.settingValueTI.setHint(settingItemViewModelSettingTitle);
            this.settingValueTI.setHelperText(settingItemViewModelSettingDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingItemViewModel.settingValueText
        flag 1 (0x2L): settingItemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
