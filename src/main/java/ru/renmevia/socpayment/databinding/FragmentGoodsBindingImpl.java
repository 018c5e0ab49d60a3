/*
 * Binds the fragment_goods layout to a GoodsViewModel, filling an unnamed TextView with the basket
 * total formatted through the amount_text string resource. The constructor maps the layout's views
 * into an array of 11 slots, hands the named ones to the parent, and calls invalidateAll so that
 * the first executeBindings fills the text. After that, a rebind happens only when
 * setGoodsViewModel or invalidateAll sets a bit in mDirtyFlags; executeBindings takes and clears
 * those bits under the lock and then reads the model. No observable fields are tracked, so changes
 * inside the model's basket do not trigger a rebind by themselves.
 */
package ru.renmevia.socpayment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;

public class FragmentGoodsBindingImpl extends FragmentGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root
        // ConstraintLayout and the total text, have no entry here and are picked up through their
        // layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goodsToolbar, 2);
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.centerGuideline, 4);
        sViewsWithIds.put(R.id.endGuideline, 5);
        sViewsWithIds.put(R.id.basketItemsRV, 6);
        sViewsWithIds.put(R.id.totalTv, 7);
        sViewsWithIds.put(R.id.bottomTotalBarrier, 8);
        sViewsWithIds.put(R.id.basketNextBtn, 9);
        sViewsWithIds.put(R.id.basketCancelBtn, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, covering indices 0 through 10, and 10 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so the initial all-ones value is
                // cut down to just the invalidate bit 0x2 before the first bind.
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
        // Only variable id 6 is accepted, the same id passed to notifyPropertyChanged; any other
        // id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setGoodsViewModel((ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsViewModel(@Nullable ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel GoodsViewModel) {
        this.mGoodsViewModel = GoodsViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model dirty; executeBindings tests the mask 0x3, so either
            // this bit or the invalidate bit causes a re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and cleared under the lock, a change that arrives during
            // the bind sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        double goodsViewModelCurrentBasketTotalAmount = 0.0;
        ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel goodsViewModel = mGoodsViewModel;
        java.lang.String myResourcesGetStringAmount_text = null;
        ru.renmevia.socpayment.common.models.Basket goodsViewModelCurrentBasket = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (goodsViewModel != null) {
                    // read goodsViewModel.currentBasket
                    goodsViewModelCurrentBasket = goodsViewModel.getCurrentBasket();
                }


                if (goodsViewModelCurrentBasket != null) {
                    // read goodsViewModel.currentBasket.totalAmount
                    goodsViewModelCurrentBasketTotalAmount = goodsViewModelCurrentBasket.getTotalAmount();
                }


                // read myResources.getString(R.string.amount_text, goodsViewModel.currentBasket.totalAmount)
                myResourcesGetStringAmount_text = mboundView1.getResources().getString(R.string.amount_text, goodsViewModelCurrentBasketTotalAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myResourcesGetStringAmount_text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
