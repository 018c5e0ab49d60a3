/*
 * Fills one basket_item_payback row from an NspkBasketItemPaybackViewModel. The constructor
 * collects the layout's views into an indexed array, hands them to the base class and clears their
 * tags. It then calls invalidateAll so that a first pass runs. Setting the model raises a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the lock, reads
 * the model's BasketItem, formats three amounts with two decimals, sets the title, and hides the
 * warnings for white-listed items. onFieldChange always returns false, so only a new model
 * triggers a refresh, not changes made inside the model.
 */
package ru.renmevia.socpayment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel;

public class BasketItemPaybackBindingImpl extends BasketItemPaybackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three guidelines have ids but no bound expressions, so they are listed here under
        // slots 7, 8 and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.endGuideline, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BasketItemPaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots: 0 is the root ConstraintLayout, 1 to 6 are the bound views,
        // and 7 to 9 are the guidelines from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BasketItemPaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing inside the model is observed. The indices
        // must match the mapping: 5 is card, 6 is cash, 4 is cert, 1 is the title, 2 is the icon
        // and 3 is the message.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used to locate bound views during mapping, now that this object holds
        // direct references to them.
        this.cardAmountItem.setTag(null);
        this.cashAmountItem.setTag(null);
        this.certAmountItem.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.warningIconItem.setTag(null);
        this.warningMsgItem.setTag(null);
        // Links this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings passes its 0x3 mask even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier pending bits are replaced by the single
                // invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the constructor's invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the same id notifyPropertyChanged receives in the setter, is
        // accepted. Any other id returns false, while a wrong object type for id 2 fails in the
        // cast.
        if (2 == variableId) {
            setBasketItemPaybackViewModel((NspkBasketItemPaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBasketItemPaybackViewModel(@Nullable NspkBasketItemPaybackViewModel BasketItemPaybackViewModel) {
        this.mBasketItemPaybackViewModel = BasketItemPaybackViewModel;
        synchronized(this) {
            // Flag 0x1 marks a model change. notifyPropertyChanged(2) then informs listeners on
            // the bindable property, and requestRebind schedules executeBindings rather than
            // running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter call made during this
        // pass then raises bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each amount goes through String.format("%.2f"), which uses the default locale, has no
        // grouping and rounds. For example, 1234.5 becomes "1234.50", or "1234,50" in locales that
        // use a comma.
        java.lang.String javaLangStringFormatMBasketItemPaybackViewModelBasketItemAmountCashJavaLangString = null;
        double basketItemAmountCash = 0.0;
        java.lang.String javaLangStringFormatMBasketItemPaybackViewModelBasketItemAmountCardJavaLangString = null;
        java.lang.String javaLangStringFormatMBasketItemPaybackViewModelBasketItemAmountAuthJavaLangString = null;
        double basketItemAmountCard = 0.0;
        boolean basketItemInWhiteList = false;
        java.lang.String mBasketItemPaybackViewModelBasketItemTitle = null;
        int basketItemInWhiteListViewGONEViewVISIBLE = 0;
        ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel mBasketItemPaybackViewModel = this.mBasketItemPaybackViewModel;
        double basketItemAmountAuth = 0.0;
        ru.renmevia.socpayment.common.models.BasketItem mBasketItemPaybackViewModelBasketItem = null;

        // Mask 0x3 covers both a new model (0x1) and invalidateAll (0x2). In either case
        // everything is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the model or its BasketItem is null, the defaults stay. All three amounts
                // show "0.00", the title is null, and inWhiteList is false, so both warnings stay
                // VISIBLE.
                if (mBasketItemPaybackViewModel != null) {
                    // read mBasketItemPaybackViewModel.basketItem
                    mBasketItemPaybackViewModelBasketItem = mBasketItemPaybackViewModel.getBasketItem();
                }


                if (mBasketItemPaybackViewModelBasketItem != null) {
                    // read mBasketItemPaybackViewModel.basketItem.title
                    mBasketItemPaybackViewModelBasketItemTitle = mBasketItemPaybackViewModelBasketItem.getTitle();
                    // read mBasketItemPaybackViewModel.basketItem.amountCash
                    basketItemAmountCash = mBasketItemPaybackViewModelBasketItem.getAmountCash();
                    // read mBasketItemPaybackViewModel.basketItem.amountCard
                    basketItemAmountCard = mBasketItemPaybackViewModelBasketItem.getAmountCard();
                    // read mBasketItemPaybackViewModel.basketItem.inWhiteList
                    basketItemInWhiteList = mBasketItemPaybackViewModelBasketItem.isInWhiteList();
                    // read mBasketItemPaybackViewModel.basketItem.amountAuth
                    basketItemAmountAuth = mBasketItemPaybackViewModelBasketItem.getAmountAuth();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (basketItemInWhiteList) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read String.format("%.2f",mBasketItemPaybackViewModel.basketItem.amountCash)
            javaLangStringFormatMBasketItemPaybackViewModelBasketItemAmountCashJavaLangString = java.lang.String.format("%.2f", basketItemAmountCash);
            // read String.format("%.2f",mBasketItemPaybackViewModel.basketItem.amountCard)
            javaLangStringFormatMBasketItemPaybackViewModelBasketItemAmountCardJavaLangString = java.lang.String.format("%.2f", basketItemAmountCard);
            // read String.format("%.2f",mBasketItemPaybackViewModel.basketItem.amountAuth)
            javaLangStringFormatMBasketItemPaybackViewModelBasketItemAmountAuthJavaLangString = java.lang.String.format("%.2f", basketItemAmountAuth);
            if((dirtyFlags & 0x3L) != 0) {

                // A white-listed item gets GONE for both warning views. Any other item, including
                // a missing one, gets VISIBLE.
                basketItemInWhiteListViewGONEViewVISIBLE = ((basketItemInWhiteList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Views are touched only when the model changed or an invalidate was requested. Both cases
        // fall within the same 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardAmountItem, javaLangStringFormatMBasketItemPaybackViewModelBasketItemAmountCardJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashAmountItem, javaLangStringFormatMBasketItemPaybackViewModelBasketItemAmountCashJavaLangString);
            // The certificate text shows the item's amountAuth value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certAmountItem, javaLangStringFormatMBasketItemPaybackViewModelBasketItemAmountAuthJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, mBasketItemPaybackViewModelBasketItemTitle);
            // The icon and the message always share one visibility, so they appear and disappear
            // together.
            this.warningIconItem.setVisibility(basketItemInWhiteListViewGONEViewVISIBLE);
            this.warningMsgItem.setVisibility(basketItemInWhiteListViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basketItemPaybackViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): inWhiteList ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): inWhiteList ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
