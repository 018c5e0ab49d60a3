/*
 * Maps a good_item row into its four views and keeps them in step with the basketItem variable.
 * setBasketItem, reached directly or through setVariable, stores the item and sets dirty bit 0x1.
 * invalidateAll sets bit 0x2. Both schedule a rebind. executeBindings then snapshots and clears
 * the bits under the lock. If either bit was set, it reads the item's amount, title and white-list
 * flag and pushes them to the views. The mDirtyFlags field is the state these methods share, and
 * every access to it is synchronized on the binding.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renmevia.socpayment.R;

/**
 * Shows basketItem's title, its amount with two decimals, and the warning icon and message for an
 * item outside the white list.
 */
public class GoodItemBindingImpl extends GoodItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemTitle, 1);
        sViewsWithIds.put(R.id.itemAmount, 2);
        sViewsWithIds.put(R.id.warningIconItem, 3);
        sViewsWithIds.put(R.id.warningMsgItem, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GoodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. Because executeBindings tests the mask 0x3,
                // the first bind after construction fills the views even before any item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable id this binding accepts; any other id returns false. For id 1,
        // a value that is not a BasketItem fails the cast with a ClassCastException.
        if (1 == variableId) {
            setBasketItem((ru.renmevia.socpayment.common.models.BasketItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasketItem(@Nullable ru.renmevia.socpayment.common.models.BasketItem BasketItem) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // item.
        this.mBasketItem = BasketItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that property 1, the same id setVariable
        // accepts, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock. A setBasketItem arriving during this method sets
            // its bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFormatBasketItemAmount = null;
        // These defaults are what a null item yields. The amount 0.0 formats to "0.00", with the
        // default locale's decimal separator. The title stays null, and isInWhiteList false makes
        // the warning views VISIBLE.
        double basketItemAmount = 0.0;
        java.lang.String basketItemTitle = null;
        boolean basketItemIsInWhiteList = false;
        int basketItemIsInWhiteListViewGONEViewVISIBLE = 0;
        ru.renmevia.socpayment.common.models.BasketItem basketItem = mBasketItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, an item with amount 12.5 in the white list gives itemAmount the
                // text "12.50" and sets both warning views to GONE. The same item outside the list
                // shows them.
                if (basketItem != null) {
                    // read basketItem.amount
                    basketItemAmount = basketItem.getAmount();
                    // read basketItem.title
                    basketItemTitle = basketItem.getTitle();
                    // read basketItem.isInWhiteList
                    basketItemIsInWhiteList = basketItem.isInWhiteList();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(basketItemIsInWhiteList) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read String.format("%.2f", basketItem.amount)
                javaLangStringFormatBasketItemAmount = java.lang.String.format("%.2f", basketItemAmount);
                // read basketItem.isInWhiteList ? View.GONE : View.VISIBLE
                basketItemIsInWhiteListViewGONEViewVISIBLE = ((basketItemIsInWhiteList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAmount, javaLangStringFormatBasketItemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, basketItemTitle);
            // The icon and the message take one shared visibility value, so they are always shown
            // or hidden together.
            this.warningIconItem.setVisibility(basketItemIsInWhiteListViewGONEViewVISIBLE);
            this.warningMsgItem.setVisibility(basketItemIsInWhiteListViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basketItem
        flag 1 (0x2L): null
        flag 2 (0x4L): basketItem.isInWhiteList ? View.GONE : View.VISIBLE
        flag 3 (0x8L): basketItem.isInWhiteList ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
