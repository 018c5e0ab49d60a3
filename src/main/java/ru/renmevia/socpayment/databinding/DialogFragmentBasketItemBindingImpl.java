/*
 * Binds the basket item dialog to a BasketItemViewModel in both directions. The item title, the
 * formatted amount and the whitelist state flow into text views and the certificate field. The
 * card, cash and certificate currency fields stay in sync with three LiveData strings. Setting the
 * view model, or a change in an observed LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose masks match,
 * while inverse listeners write typed text back into the LiveData. All access to the flags
 * synchronizes on the binding.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;

/**
 * View references such as cardCET and the mBasketItemViewModel field are inherited from the parent
 * class, which receives the located views through the private constructor.
 */
public class DialogFragmentBasketItemBindingImpl extends DialogFragmentBasketItemBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to their slots in the bindings array. For
        // example, status_toolbar goes to slot 6, which the constructor casts to StatusToolbar,
        // and errorMsgCnt goes to slot 8, the ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_toolbar, 6);
        sViewsWithIds.put(R.id.saveBasketItemBtn, 7);
        sViewsWithIds.put(R.id.errorMsgCnt, 8);
        sViewsWithIds.put(R.id.warning_icon, 9);
        sViewsWithIds.put(R.id.errorMsgTv, 10);
    }
    /**
     * The outer LinearLayoutCompat comes from slot 0 and is held only here; it is not passed to
     * the parent class.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cardCETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the card field's text changes: it reads the current text and pushes it into
        // amountCardString, so user edits reach the view model.
        @Override
        public void onChange() {
            // Inverse of basketItemViewModel.amountCardString.getValue()
            //         is basketItemViewModelAmountCardString.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardCET);
            // localize variables for thread safety
            // basketItemViewModel != null
            boolean basketItemViewModelJavaLangObjectNull = false;
            // basketItemViewModel.amountCardString
            androidx.lifecycle.MutableLiveData<java.lang.String> basketItemViewModelAmountCardString = null;
            // basketItemViewModel.amountCardString != null
            boolean basketItemViewModelAmountCardStringJavaLangObjectNull = false;
            // basketItemViewModel
            ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel basketItemViewModel = mBasketItemViewModel;



            // If the view model or its LiveData is null, the edit is dropped: the field keeps the
            // typed text but nothing is stored.
            basketItemViewModelJavaLangObjectNull = (basketItemViewModel) != (null);
            if (basketItemViewModelJavaLangObjectNull) {


                basketItemViewModelAmountCardString = basketItemViewModel.getAmountCardString();

                basketItemViewModelAmountCardStringJavaLangObjectNull = (basketItemViewModelAmountCardString) != (null);
                if (basketItemViewModelAmountCardStringJavaLangObjectNull) {




                    // When this LiveData is registered as local field 2 and observed, the new
                    // value comes back through onChangeBasketItemViewModelAmountCardString, sets
                    // bit 0x4 and leads to a rebind of cardCET.
                    basketItemViewModelAmountCardString.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cashCETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same for the cash field: its text goes into amountCashString, which is local
        // field 1 and dirty bit 0x2.
        @Override
        public void onChange() {
            // Inverse of basketItemViewModel.amountCashString.getValue()
            //         is basketItemViewModelAmountCashString.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cashCET);
            // localize variables for thread safety
            // basketItemViewModel.amountCashString
            androidx.lifecycle.MutableLiveData<java.lang.String> basketItemViewModelAmountCashString = null;
            // basketItemViewModel != null
            boolean basketItemViewModelJavaLangObjectNull = false;
            // basketItemViewModel
            ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel basketItemViewModel = mBasketItemViewModel;
            // basketItemViewModel.amountCashString != null
            boolean basketItemViewModelAmountCashStringJavaLangObjectNull = false;



            // A null view model or a null LiveData leaves the typed cash text unstored.
            basketItemViewModelJavaLangObjectNull = (basketItemViewModel) != (null);
            if (basketItemViewModelJavaLangObjectNull) {


                basketItemViewModelAmountCashString = basketItemViewModel.getAmountCashString();

                basketItemViewModelAmountCashStringJavaLangObjectNull = (basketItemViewModelAmountCashString) != (null);
                if (basketItemViewModelAmountCashStringJavaLangObjectNull) {




                    basketItemViewModelAmountCashString.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener certCETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same for the certificate field: its text goes into amountCertString, which is
        // local field 0 and dirty bit 0x1.
        @Override
        public void onChange() {
            // Inverse of basketItemViewModel.amountCertString.getValue()
            //         is basketItemViewModelAmountCertString.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(certCET);
            // localize variables for thread safety
            // basketItemViewModel.amountCertString != null
            boolean basketItemViewModelAmountCertStringJavaLangObjectNull = false;
            // basketItemViewModel.amountCertString
            androidx.lifecycle.MutableLiveData<java.lang.String> basketItemViewModelAmountCertString = null;
            // basketItemViewModel != null
            boolean basketItemViewModelJavaLangObjectNull = false;
            // basketItemViewModel
            ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel basketItemViewModel = mBasketItemViewModel;



            // A null view model or a null LiveData leaves the typed certificate text unstored.
            basketItemViewModelJavaLangObjectNull = (basketItemViewModel) != (null);
            if (basketItemViewModelJavaLangObjectNull) {


                basketItemViewModelAmountCertString = basketItemViewModel.getAmountCertString();

                basketItemViewModelAmountCertStringJavaLangObjectNull = (basketItemViewModelAmountCertString) != (null);
                if (basketItemViewModelAmountCertStringJavaLangObjectNull) {




                    basketItemViewModelAmountCertString.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogFragmentBasketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array. Slots 0 to 5 come from tagged bound
        // views and slots 6 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentBasketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, matching the three
        // updateLiveDataRegistration ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[4]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[5]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            );
        // The tags on bound views served only for lookup during mapBindings, so they are reset to
        // null here.
        this.basketItemAmount.setTag(null);
        this.basketItemTitle.setTag(null);
        this.cardCET.setTag(null);
        this.cashCET.setTag(null);
        this.certCET.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding in the root view's tag so it can be found from the root later.
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with 0x10 and requests the first rebind, which
        // installs the text watchers and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set here, but every refresh mask (0x19, 0x18, 0x1a, 0x1c)
                // includes 0x10. So the next pass refreshes all views, and this is the only flag
                // that installs the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of basketItemViewModel
        if (3 == variableId) {
            // A variable of any other type throws ClassCastException here, while null is accepted
            // and clears the view model.
            setBasketItemViewModel((ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel) variable);
        }
        else {
            // Unknown variable ids are reported as not set rather than throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasketItemViewModel(@Nullable ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel BasketItemViewModel) {
        // The field is written outside the lock; only the flag update below is synchronized.
        this.mBasketItemViewModel = BasketItemViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every refresh mask, so a new view model makes the next pass
            // re-read all three LiveData and the basket item.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers of this binding that variable 3 changed, then schedules the
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 is cert, 1 is cash and 2 is
        // card. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBasketItemViewModelAmountCertString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBasketItemViewModelAmountCashString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBasketItemViewModelAmountCardString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeBasketItemViewModelAmountCertString(androidx.lifecycle.MutableLiveData<java.lang.String> BasketItemViewModelAmountCertString, int fieldId) {
        // Sets bit 0x1, so the cert section (mask 0x19) reruns; any other field id changes nothing
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasketItemViewModelAmountCashString(androidx.lifecycle.MutableLiveData<java.lang.String> BasketItemViewModelAmountCashString, int fieldId) {
        // Sets bit 0x2, so the cash section (mask 0x1a) reruns on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasketItemViewModelAmountCardString(androidx.lifecycle.MutableLiveData<java.lang.String> BasketItemViewModelAmountCardString, int fieldId) {
        // Sets bit 0x4, so the card section (mask 0x1c) reruns on the next pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so changes that arrive while
            // views update set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // basketItemViewModel.amountCertString
        androidx.lifecycle.MutableLiveData<java.lang.String> basketItemViewModelAmountCertString = null;
        // basketItemViewModelAmountCertString.getValue()
        java.lang.String basketItemViewModelAmountCertStringGetValue = null;
        // basketItemViewModel.basketItem.amount
        double basketItemViewModelBasketItemAmount = 0.0;
        // basketItemViewModel
        ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel basketItemViewModel = mBasketItemViewModel;
        // basketItemViewModel.basketItem.title
        java.lang.String basketItemViewModelBasketItemTitle = null;
        // basketItemViewModel.basketItem.inWhiteList
        boolean basketItemViewModelBasketItemInWhiteList = false;
        // basketItemViewModel.amountCashString
        androidx.lifecycle.MutableLiveData<java.lang.String> basketItemViewModelAmountCashString = null;
        // basketItemViewModel.basketItem
        ru.renmevia.socpayment.common.models.BasketItem basketItemViewModelBasketItem = null;
        // basketItemViewModel.amountCardString.getValue()
        java.lang.String basketItemViewModelAmountCardStringGetValue = null;
        // String.format("%.2f \u20BD", basketItemViewModel.basketItem.amount)
        java.lang.String stringFormatJavaLangString2fBasketItemViewModelBasketItemAmount = null;
        // basketItemViewModel.amountCardString
        androidx.lifecycle.MutableLiveData<java.lang.String> basketItemViewModelAmountCardString = null;
        // basketItemViewModelAmountCashString.getValue()
        java.lang.String basketItemViewModelAmountCashStringGetValue = null;

        // 0x1f covers all five flags; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is the view model bit (0x8), the cert LiveData bit (0x1) and the full
                // invalidate bit (0x10) combined.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (basketItemViewModel != null) {
                            // read basketItemViewModel.amountCertString
                            basketItemViewModelAmountCertString = basketItemViewModel.getAmountCertString();
                        }
                        // Re-registers local field 0 on the current LiveData. With a null view
                        // model this passes null, which drops the earlier observation.
                        updateLiveDataRegistration(0, basketItemViewModelAmountCertString);


                        if (basketItemViewModelAmountCertString != null) {
                            // read basketItemViewModel.amountCertString.getValue()
                            basketItemViewModelAmountCertStringGetValue = basketItemViewModelAmountCertString.getValue();
                        }
                }
                // 0x18 reacts only to a new view model or a full invalidate. basketItem is not
                // observed, so changes inside it appear only after one of those.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (basketItemViewModel != null) {
                            // read basketItemViewModel.basketItem
                            basketItemViewModelBasketItem = basketItemViewModel.getBasketItem();
                        }



                        // A null basket item leaves the defaults: amount 0.0, a null title and
                        // inWhiteList false.
                        if (basketItemViewModelBasketItem != null) {
                            // read basketItemViewModel.basketItem.amount
                            basketItemViewModelBasketItemAmount = basketItemViewModelBasketItem.getAmount();
                            // read basketItemViewModel.basketItem.title
                            basketItemViewModelBasketItemTitle = basketItemViewModelBasketItem.getTitle();
                            // read basketItemViewModel.basketItem.inWhiteList
                            basketItemViewModelBasketItemInWhiteList = basketItemViewModelBasketItem.isInWhiteList();
                        }


                        // This runs even without an item, giving 0.00 with the sign. For example,
                        // 12.5 gives 12.50 with the sign, using the default locale's decimal
                        // separator.
                        stringFormatJavaLangString2fBasketItemViewModelBasketItemAmount = java.lang.String.format("%.2f \u20BD", basketItemViewModelBasketItemAmount);
                }
                // 0x1a is 0x10, 0x8 and the cash LiveData bit 0x2 combined.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (basketItemViewModel != null) {
                            // read basketItemViewModel.amountCashString
                            basketItemViewModelAmountCashString = basketItemViewModel.getAmountCashString();
                        }
                        updateLiveDataRegistration(1, basketItemViewModelAmountCashString);


                        if (basketItemViewModelAmountCashString != null) {
                            // read basketItemViewModel.amountCashString.getValue()
                            basketItemViewModelAmountCashStringGetValue = basketItemViewModelAmountCashString.getValue();
                        }
                }
                // 0x1c is 0x10, 0x8 and the card LiveData bit 0x4 combined.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (basketItemViewModel != null) {
                            // read basketItemViewModel.amountCardString
                            basketItemViewModelAmountCardString = basketItemViewModel.getAmountCardString();
                        }
                        updateLiveDataRegistration(2, basketItemViewModelAmountCardString);


                        if (basketItemViewModelAmountCardString != null) {
                            // read basketItemViewModel.amountCardString.getValue()
                            basketItemViewModelAmountCardStringGetValue = basketItemViewModelAmountCardString.getValue();
                        }
                }
        }
        // Title, amount and the cert field's state depend only on the basket item. With
        // inWhiteList false, the cert field can neither take focus nor be edited.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basketItemAmount, stringFormatJavaLangString2fBasketItemViewModelBasketItemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basketItemTitle, basketItemViewModelBasketItemTitle);
            this.certCET.setFocusable(basketItemViewModelBasketItemInWhiteList);
            this.certCET.setEnabled(basketItemViewModelBasketItemInWhiteList);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCET, basketItemViewModelAmountCardStringGetValue);
        }
        // Watchers are attached only when bit 0x10 is set, which in this class only invalidateAll
        // does, so an ordinary rebind does not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the inverse listener is supplied; the null before, on and after callbacks add
            // no other text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardCET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardCETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cashCET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cashCETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.certCET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, certCETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashCET, basketItemViewModelAmountCashStringGetValue);
        }
        // Cert text is written even when the field is disabled, so the field still shows the
        // stored value.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certCET, basketItemViewModelAmountCertStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basketItemViewModel.amountCertString
        flag 1 (0x2L): basketItemViewModel.amountCashString
        flag 2 (0x4L): basketItemViewModel.amountCardString
        flag 3 (0x8L): basketItemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
