/*
 * Keeps a basket-item payback dialog's views in step with its view model. The item title and a
 * formatted amount are shown read-only, and three currency edit fields are bound both ways to the
 * view model's card, cash and certificate amount strings. A change arrives in one of two ways: a
 * new view model through setNspkBasketItemPaybackViewModel, or a LiveData update routed through
 * onFieldChange. Either way a bit is set in mDirtyFlags and a rebind is requested. executeBindings
 * then snapshots those bits, re-reads only what the set bits cover and writes it to the views,
 * while the three inverse listeners carry user edits back into the LiveData.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import ru.renmevia.socpayment.BR;
import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.common.models.BasketItem;

public class DialogBasketItemPaybackBindingImpl extends DialogBasketItemPaybackBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Each gets a fixed slot from 6 to 11 in the
     * bindings array, after the root and the bound views, which take slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    // Inverse Binding Event Handlers
    private InverseBindingListener cardCETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of nspkBasketItemPaybackViewModel.amountCardString.getValue()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(cardCET);
            // The view model field is read once into a local. If no view model is set, or its card
            // LiveData is null, the typed text is dropped and stored nowhere.
            ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel nspkBasketItemPaybackViewModel = mNspkBasketItemPaybackViewModel;
            if (nspkBasketItemPaybackViewModel != null) {
                MutableLiveData<java.lang.String> nspkBasketItemPaybackViewModelAmountCardString = nspkBasketItemPaybackViewModel.getAmountCardString();
                if (nspkBasketItemPaybackViewModelAmountCardString != null) {
                    // Setting the value notifies the observer registered in executeBindings, which
                    // marks bit 0x1 dirty and rebinds. TextViewBindingAdapter.setText then finds
                    // the text unchanged and leaves the field alone, so the edit does not bounce
                    // back into the view.
                    nspkBasketItemPaybackViewModelAmountCardString.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as the card listener, for the cash field and its LiveData (bit 0x2).
     */
    private InverseBindingListener cashCETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of nspkBasketItemPaybackViewModel.amountCashString.getValue()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(cashCET);
            ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel nspkBasketItemPaybackViewModel = mNspkBasketItemPaybackViewModel;
            if (nspkBasketItemPaybackViewModel != null) {
                MutableLiveData<java.lang.String> nspkBasketItemPaybackViewModelAmountCashString = nspkBasketItemPaybackViewModel.getAmountCashString();
                if (nspkBasketItemPaybackViewModelAmountCashString != null) {
                    nspkBasketItemPaybackViewModelAmountCashString.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for the certificate field and its LiveData (bit 0x4).
     */
    private InverseBindingListener certCETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of nspkBasketItemPaybackViewModel.amountCertString.getValue()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(certCET);
            ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel nspkBasketItemPaybackViewModel = mNspkBasketItemPaybackViewModel;
            if (nspkBasketItemPaybackViewModel != null) {
                MutableLiveData<java.lang.String> nspkBasketItemPaybackViewModelAmountCertString = nspkBasketItemPaybackViewModel.getAmountCertString();
                if (nspkBasketItemPaybackViewModelAmountCertString != null) {
                    nspkBasketItemPaybackViewModelAmountCertString.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree into a 12-slot array. It places tagged bound views by
     * their tags and id-only views by sViewsWithIds.
     */
    public DialogBasketItemPaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBasketItemPaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed on is the number of observable local fields, matching registration slots 0,
        // 1 and 2 used for the three LiveData in executeBindings.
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
        // Removes the tags the layout gave these views; mapBindings needed them to find the views,
        // and they are not used after that.
        this.basketItemAmount.setTag(null);
        this.basketItemTitle.setTag(null);
        this.cardCET.setTag(null);
        this.cashCET.setTag(null);
        this.certCET.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first executeBindings, which reads everything and is also the pass that
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing replaces earlier bits. Bit 4 alone is enough
                // because every mask tested in executeBindings includes it, so every view is
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this layout accepts. Any other id leaves the binding untouched
        // and returns false, so the caller knows it was not applied.
        if (8 == variableId) {
            setNspkBasketItemPaybackViewModel((ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNspkBasketItemPaybackViewModel(@Nullable ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel NspkBasketItemPaybackViewModel) {
        // Null is accepted. The next pass then unregisters the three LiveData observers, clears
        // the title and the three edit fields, and shows a zero amount.
        this.mNspkBasketItemPaybackViewModel = NspkBasketItemPaybackViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask that reads from the view model, so all of its values
            // are re-read.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding learn that the view-model property changed, before the
        // views are actually rebound.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is card, 1 is cash, 2 is
        // certificate. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNspkBasketItemPaybackViewModelAmountCardString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNspkBasketItemPaybackViewModelAmountCashString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNspkBasketItemPaybackViewModelAmountCertString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNspkBasketItemPaybackViewModelAmountCardString(androidx.lifecycle.MutableLiveData<java.lang.String> NspkBasketItemPaybackViewModelAmountCardString, int fieldId) {
        // LiveData changes are delivered with BR._all as the field id. Only that id sets the bit
        // and returns true, and true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNspkBasketItemPaybackViewModelAmountCashString(androidx.lifecycle.MutableLiveData<java.lang.String> NspkBasketItemPaybackViewModelAmountCashString, int fieldId) {
        // Same rule as the card handler, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNspkBasketItemPaybackViewModelAmountCertString(androidx.lifecycle.MutableLiveData<java.lang.String> NspkBasketItemPaybackViewModelAmountCertString, int fieldId) {
        // Same rule as the card handler, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemPaybackViewModelAmountCardString
        androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemPaybackViewModelAmountCardString = null;
        // ru.renmevia.socpayment.common.models.BasketItem basketItem
        BasketItem basketItem = null;
        // androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemPaybackViewModelAmountCashString
        androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemPaybackViewModelAmountCashString = null;
        // androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemPaybackViewModelAmountCertString
        androidx.lifecycle.MutableLiveData<java.lang.String> nspkBasketItemPaybackViewModelAmountCertString = null;
        // double basketItemGetAmount
        double basketItemGetAmount = 0;
        // ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel nspkBasketItemPaybackViewModel
        ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel nspkBasketItemPaybackViewModel = mNspkBasketItemPaybackViewModel;
        // java.lang.String basketItemTitle
        java.lang.String basketItemTitle = null;
        // java.lang.String basketItemAmountJavaLangStringFormatbasketItemGetAmountRub
        java.lang.String basketItemAmountJavaLangStringFormatbasketItemGetAmountRub = null;
        // java.lang.String nspkBasketItemPaybackViewModelAmountCardStringGetValue
        java.lang.String nspkBasketItemPaybackViewModelAmountCardStringGetValue = null;
        // java.lang.String nspkBasketItemPaybackViewModelAmountCertStringGetValue
        java.lang.String nspkBasketItemPaybackViewModelAmountCertStringGetValue = null;
        // java.lang.String nspkBasketItemPaybackViewModelAmountCashStringGetValue
        java.lang.String nspkBasketItemPaybackViewModelAmountCashStringGetValue = null;

        // 0x1f covers all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the card LiveData, the view model and the full-refresh bit; any one of
            // them means the card text may differ.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (nspkBasketItemPaybackViewModel != null) {
                        // read nspkBasketItemPaybackViewModel.amountCardString
                        nspkBasketItemPaybackViewModelAmountCardString = nspkBasketItemPaybackViewModel.getAmountCardString();
                    }
                    // Called even with a null LiveData, so that an observer left on a previous
                    // view model's LiveData is dropped. Slot 0 routes later changes to case 0 of
                    // onFieldChange.
                    updateLiveDataRegistration(0, nspkBasketItemPaybackViewModelAmountCardString);


                    if (nspkBasketItemPaybackViewModelAmountCardString != null) {
                        // read nspkBasketItemPaybackViewModel.amountCardString.getValue()
                        nspkBasketItemPaybackViewModelAmountCardStringGetValue = nspkBasketItemPaybackViewModelAmountCardString.getValue();
                    }
            }
            // 0x1a applies the same steps to the cash LiveData in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (nspkBasketItemPaybackViewModel != null) {
                        // read nspkBasketItemPaybackViewModel.amountCashString
                        nspkBasketItemPaybackViewModelAmountCashString = nspkBasketItemPaybackViewModel.getAmountCashString();
                    }
                    updateLiveDataRegistration(1, nspkBasketItemPaybackViewModelAmountCashString);


                    if (nspkBasketItemPaybackViewModelAmountCashString != null) {
                        // read nspkBasketItemPaybackViewModel.amountCashString.getValue()
                        nspkBasketItemPaybackViewModelAmountCashStringGetValue = nspkBasketItemPaybackViewModelAmountCashString.getValue();
                    }
            }
            // 0x1c applies the same steps to the certificate LiveData in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (nspkBasketItemPaybackViewModel != null) {
                        // read nspkBasketItemPaybackViewModel.amountCertString
                        nspkBasketItemPaybackViewModelAmountCertString = nspkBasketItemPaybackViewModel.getAmountCertString();
                    }
                    updateLiveDataRegistration(2, nspkBasketItemPaybackViewModelAmountCertString);


                    if (nspkBasketItemPaybackViewModelAmountCertString != null) {
                        // read nspkBasketItemPaybackViewModel.amountCertString.getValue()
                        nspkBasketItemPaybackViewModelAmountCertStringGetValue = nspkBasketItemPaybackViewModelAmountCertString.getValue();
                    }
            }
            // The basket item comes from a plain getter and is not observed. Title and amount
            // therefore refresh only on a new view model or a full refresh (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (nspkBasketItemPaybackViewModel != null) {
                        // read nspkBasketItemPaybackViewModel.basketItem
                        basketItem = nspkBasketItemPaybackViewModel.getBasketItem();
                    }


                    // Without a basket item the amount stays 0 and the title stays null, so the
                    // view shows 0.00 followed by the ruble sign. The format uses the default
                    // locale: 1234.5 becomes 1234.50 ₽, or 1234,50 ₽ where the locale uses a
                    // decimal comma.
                    if (basketItem != null) {
                        // read nspkBasketItemPaybackViewModel.basketItem.getAmount()
                        basketItemGetAmount = basketItem.getAmount();
                        // read nspkBasketItemPaybackViewModel.basketItem.getTitle()
                        basketItemTitle = basketItem.getTitle();
                    }


                    // read String.format("%.2f \u20BD", nspkBasketItemPaybackViewModel.basketItem.getAmount())
                    basketItemAmountJavaLangStringFormatbasketItemGetAmountRub = java.lang.String.format("%.2f \u20BD", basketItemGetAmount);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // All reads finish before any view is written; this write pass is keyed by the same
            // masks as the reads.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basketItemAmount, basketItemAmountJavaLangStringFormatbasketItemGetAmountRub);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basketItemTitle, basketItemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCET, nspkBasketItemPaybackViewModelAmountCardStringGetValue);
        }
        // Watchers are attached only when bit 4 is set, which happens on the first pass and after
        // invalidateAll. A view-model swap does not reinstall them, but the listeners read
        // mNspkBasketItemPaybackViewModel at edit time, so they follow the current one.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardCET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardCETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cashCET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cashCETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.certCET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, certCETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs on cash, view-model or full-refresh bits, like the card field above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashCET, nspkBasketItemPaybackViewModelAmountCashStringGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certCET, nspkBasketItemPaybackViewModelAmountCertStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nspkBasketItemPaybackViewModel.amountCardString
        flag 1 (0x2L): nspkBasketItemPaybackViewModel.amountCashString
        flag 2 (0x4L): nspkBasketItemPaybackViewModel.amountCertString
        flag 3 (0x8L): nspkBasketItemPaybackViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
