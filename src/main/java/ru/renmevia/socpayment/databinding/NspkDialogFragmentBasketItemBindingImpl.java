/*
 * Connects the basket-item dialog layout to an NspkBasketItemViewModel in both directions. The
 * item title and amount flow one way, into two text views. The cash, card and certificate amount
 * strings are LiveData kept in step with three currency edit texts. Setting the view model, a
 * LiveData change or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * masks match. Text typed by the user goes back through the three inverse listeners, which call
 * setValue on the matching LiveData.
 */
package ru.renmevia.socpayment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;

public class NspkDialogFragmentBasketItemBindingImpl extends NspkDialogFragmentBasketItemBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots 6–11 in the bindings
     * array. Slots 0–5 hold the root and the five bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_toolbar, 6);
        sViewsWithIds.put(R.id.certificateLayout, 7);
        sViewsWithIds.put(R.id.saveBasketItemBtn, 8);
        sViewsWithIds.put(R.id.errorMsgCnt, 9);
        sViewsWithIds.put(R.id.warning_icon, 10);
        sViewsWithIds.put(R.id.errorMsgTv, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // list of changed InverseBinding properties
    private InverseBindingListener cardCETAttrChanged = new InverseBindingListener() {
        // Runs after the user edits cardCET and copies its text into amountCardString. It does
        // nothing if either the view model or that LiveData is null at that moment. The view model
        // is read at change time, so a view model swapped in later is picked up without re-adding
        // the watcher.
        @Override
        public void onChange() {
            // current text of cardCET
            String ViewModelAmountCardStringGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardCET);
            // NspkBasketItemViewModel.amountCardString.setValue(java.lang.String)
            androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemViewModelAmountCardString = null;
            // NspkBasketItemViewModel
            ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel nspkBasketItemViewModel = mNspkBasketItemViewModel;
            // NspkBasketItemViewModel != null
            boolean nspkBasketItemViewModelJavaLangObjectNull = false;
            // NspkBasketItemViewModel.amountCardString != null
            boolean nspkBasketItemViewModelAmountCardStringJavaLangObjectNull = false;

            nspkBasketItemViewModelJavaLangObjectNull = (nspkBasketItemViewModel) != (null);
            if (nspkBasketItemViewModelJavaLangObjectNull) {

                nspkBasketItemViewModelAmountCardString = nspkBasketItemViewModel.getAmountCardString();

                nspkBasketItemViewModelAmountCardStringJavaLangObjectNull = (nspkBasketItemViewModelAmountCardString) != (null);
                if (nspkBasketItemViewModelAmountCardStringJavaLangObjectNull) {




                    // setValue makes the registration in slot 1 call onFieldChange, which sets
                    // flag 0x2 and leads to setText on cardCET with the same text.
                    nspkBasketItemViewModelAmountCardString.setValue(((java.lang.String) (ViewModelAmountCardStringGet)));
                }
            }
        }
    };
    /**
     * Same path as the card listener, but for cashCET and amountCashString, which is observed in
     * slot 0 with flag 0x1.
     */
    private InverseBindingListener cashCETAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // current text of cashCET
            String ViewModelAmountCashStringGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cashCET);
            // NspkBasketItemViewModel.amountCashString.setValue(java.lang.String)
            androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemViewModelAmountCashString = null;
            // NspkBasketItemViewModel
            ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel nspkBasketItemViewModel = mNspkBasketItemViewModel;
            // NspkBasketItemViewModel != null
            boolean nspkBasketItemViewModelJavaLangObjectNull = false;
            // NspkBasketItemViewModel.amountCashString != null
            boolean nspkBasketItemViewModelAmountCashStringJavaLangObjectNull = false;

            nspkBasketItemViewModelJavaLangObjectNull = (nspkBasketItemViewModel) != (null);
            if (nspkBasketItemViewModelJavaLangObjectNull) {

                nspkBasketItemViewModelAmountCashString = nspkBasketItemViewModel.getAmountCashString();

                nspkBasketItemViewModelAmountCashStringJavaLangObjectNull = (nspkBasketItemViewModelAmountCashString) != (null);
                if (nspkBasketItemViewModelAmountCashStringJavaLangObjectNull) {




                    nspkBasketItemViewModelAmountCashString.setValue(((java.lang.String) (ViewModelAmountCashStringGet)));
                }
            }
        }
    };
    /**
     * Same path as the card listener, but for certCET and amountCertString, which is observed in
     * slot 2 with flag 0x4.
     */
    private InverseBindingListener certCETAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // current text of certCET
            String ViewModelAmountCertStringGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(certCET);
            // NspkBasketItemViewModel.amountCertString.setValue(java.lang.String)
            androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemViewModelAmountCertString = null;
            // NspkBasketItemViewModel
            ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel nspkBasketItemViewModel = mNspkBasketItemViewModel;
            // NspkBasketItemViewModel != null
            boolean nspkBasketItemViewModelJavaLangObjectNull = false;
            // NspkBasketItemViewModel.amountCertString != null
            boolean nspkBasketItemViewModelAmountCertStringJavaLangObjectNull = false;

            nspkBasketItemViewModelJavaLangObjectNull = (nspkBasketItemViewModel) != (null);
            if (nspkBasketItemViewModelJavaLangObjectNull) {

                nspkBasketItemViewModelAmountCertString = nspkBasketItemViewModel.getAmountCertString();

                nspkBasketItemViewModelAmountCertStringJavaLangObjectNull = (nspkBasketItemViewModelAmountCertString) != (null);
                if (nspkBasketItemViewModelAmountCertStringJavaLangObjectNull) {




                    nspkBasketItemViewModelAmountCertString.setValue(((java.lang.String) (ViewModelAmountCertStringGet)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. The
     * constructor's invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public NspkDialogFragmentBasketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 views (slots 0–11) from the tagged views and the
        // sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NspkDialogFragmentBasketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, the three amount LiveData in slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[4]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[5]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            );
        // The tags were only needed to find the bound views in mapBindings, so they are cleared
        // once the references are held.
        this.basketItemAmount.setTag(null);
        this.basketItemTitle.setTag(null);
        this.cardCET.setTag(null);
        this.cashCET.setTag(null);
        this.certCET.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Each of the masks 0x18, 0x19, 0x1a and 0x1c
                // contains it, so every view is refreshed and the watchers are attached again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the NspkBasketItemViewModel variable, the same id passed to
        // notifyPropertyChanged below. Any other id leaves the binding untouched and returns
        // false.
        if (9 == variableId) {
            setNspkBasketItemViewModel((ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNspkBasketItemViewModel(@Nullable ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel NspkBasketItemViewModel) {
        this.mNspkBasketItemViewModel = NspkBasketItemViewModel;
        synchronized(this) {
            // 0x8 is part of every view-model mask (0x18, 0x19, 0x1a, 0x1c). A new view model
            // therefore re-reads the basket item and moves all three LiveData registrations to the
            // new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        // The views are updated later, in executeBindings, not within this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is cash, 1 is card and 2
        // is cert. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNspkBasketItemViewModelAmountCashString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNspkBasketItemViewModelAmountCardString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNspkBasketItemViewModelAmountCertString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNspkBasketItemViewModelAmountCashString(androidx.lifecycle.MutableLiveData<java.lang.String> NspkBasketItemViewModelAmountCashString, int fieldId) {
        // Only fieldId 0, the value used for a whole LiveData change, marks the cash bit. Other
        // ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNspkBasketItemViewModelAmountCardString(androidx.lifecycle.MutableLiveData<java.lang.String> NspkBasketItemViewModelAmountCardString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNspkBasketItemViewModelAmountCertString(androidx.lifecycle.MutableLiveData<java.lang.String> NspkBasketItemViewModelAmountCertString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while binding sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field NspkBasketItemViewModel.amountCashString
        androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemViewModelAmountCashString = null;
        // field NspkBasketItemViewModel.basketItem
        ru.renmevia.socpayment.common.models.BasketItem nspkBasketItemViewModelBasketItem = null;
        // field NspkBasketItemViewModel.amountCardString
        androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemViewModelAmountCardString = null;
        // field NspkBasketItemViewModel
        ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel nspkBasketItemViewModel = mNspkBasketItemViewModel;
        // field NspkBasketItemViewModel.amountCertString
        androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemViewModelAmountCertString = null;
        // field NspkBasketItemViewModel.amountCashString.getValue()
        java.lang.String nspkBasketItemViewModelAmountCashStringJavaLangStringGetValue = null;
        // NspkBasketItemViewModel.basketItem.getAmount()
        double nspkBasketItemViewModelBasketItemAmount = 0.0;
        // field NspkBasketItemViewModel.amountCardString.getValue()
        java.lang.String nspkBasketItemViewModelAmountCardStringJavaLangStringGetValue = null;
        // string amountStr
        java.lang.String amountStr = null;
        // NspkBasketItemViewModel.basketItem.getTitle()
        java.lang.String nspkBasketItemViewModelBasketItemTitle = null;
        // field NspkBasketItemViewModel.amountCertString.getValue()
        java.lang.String nspkBasketItemViewModelAmountCertStringJavaLangStringGetValue = null;

        // 0x1f covers all five bits. When none are set, no view-model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // basketItem itself is not observed. A new basketItem on the same view model shows
            // only after setVariable or invalidateAll sets bit 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {

                if (nspkBasketItemViewModel != null) {
                    // read field NspkBasketItemViewModel.basketItem
                    nspkBasketItemViewModelBasketItem = nspkBasketItemViewModel.getBasketItem();
                }

                // If the view model or basketItem is null, the amount stays 0.0 and the title
                // stays null, so amountStr becomes "0.00" followed by the ruble sign. With amount
                // 1234.5 it becomes "1234.50" plus the sign, using the default locale's decimal
                // separator.
                if (nspkBasketItemViewModelBasketItem != null) {
                    // read NspkBasketItemViewModel.basketItem.getAmount()
                    nspkBasketItemViewModelBasketItemAmount = nspkBasketItemViewModelBasketItem.getAmount();
                    // read NspkBasketItemViewModel.basketItem.getTitle()
                    nspkBasketItemViewModelBasketItemTitle = nspkBasketItemViewModelBasketItem.getTitle();
                }

                // amountStr = (java.lang.String.format("%.2f \u20bd", nspkBasketItemViewModelBasketItemAmount))
                amountStr = java.lang.String.format("%.2f \u20bd", (nspkBasketItemViewModelBasketItemAmount));
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (nspkBasketItemViewModel != null) {
                    // read field NspkBasketItemViewModel.amountCashString
                    nspkBasketItemViewModelAmountCashString = nspkBasketItemViewModel.getAmountCashString();
                }
                // Moves slot 0 to the current cash LiveData, or drops the observer when it is
                // null. Later setValue calls then reach onFieldChange with id 0.
                updateLiveDataRegistration(0, nspkBasketItemViewModelAmountCashString);

                if (nspkBasketItemViewModelAmountCashString != null) {
                    // read field NspkBasketItemViewModel.amountCashString.getValue()
                    nspkBasketItemViewModelAmountCashStringJavaLangStringGetValue = nspkBasketItemViewModelAmountCashString.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (nspkBasketItemViewModel != null) {
                    // read field NspkBasketItemViewModel.amountCardString
                    nspkBasketItemViewModelAmountCardString = nspkBasketItemViewModel.getAmountCardString();
                }
                // Same re-registration for the card LiveData in slot 1.
                updateLiveDataRegistration(1, nspkBasketItemViewModelAmountCardString);

                if (nspkBasketItemViewModelAmountCardString != null) {
                    // read field NspkBasketItemViewModel.amountCardString.getValue()
                    nspkBasketItemViewModelAmountCardStringJavaLangStringGetValue = nspkBasketItemViewModelAmountCardString.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (nspkBasketItemViewModel != null) {
                    // read field NspkBasketItemViewModel.amountCertString
                    nspkBasketItemViewModelAmountCertString = nspkBasketItemViewModel.getAmountCertString();
                }
                // Same re-registration for the cert LiveData in slot 2.
                updateLiveDataRegistration(2, nspkBasketItemViewModelAmountCertString);

                if (nspkBasketItemViewModelAmountCertString != null) {
                    // read field NspkBasketItemViewModel.amountCertString.getValue()
                    nspkBasketItemViewModelAmountCertStringJavaLangStringGetValue = nspkBasketItemViewModelAmountCertString.getValue();
                }
            }
        }
        // The title and amount are written only when the view model changes or on invalidate-all,
        // never on an amount LiveData change.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basketItemAmount, amountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basketItemTitle, nspkBasketItemViewModelBasketItemTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Writing the text fires the watcher, which pushes the same string back into the
            // LiveData. The following rebind writes identical text, which the adapter's setText
            // skips, so the round trip ends.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCET, nspkBasketItemViewModelAmountCardStringJavaLangStringGetValue);
        }
        // Watchers are added only on invalidate-all, normally once after construction, so each
        // edit text keeps a single inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardCET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardCETAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cashCET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cashCETAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.certCET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, certCETAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null LiveData or a null value leaves cashCET with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashCET, nspkBasketItemViewModelAmountCashStringJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Certificate text is updated only on flags 0x4, 0x8 or 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certCET, nspkBasketItemViewModelAmountCertStringJavaLangStringGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): NspkBasketItemViewModel.amountCashString
        flag 1 (0x2L): NspkBasketItemViewModel.amountCardString
        flag 2 (0x4L): NspkBasketItemViewModel.amountCertString
        flag 3 (0x8L): NspkBasketItemViewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
