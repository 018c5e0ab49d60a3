/*
 * Binds the split sale layout, whose root is a ConstraintLayout, to the fields of its parent
 * class. mapBindings walks the inflated tree and fills an eight-slot array, with the root in slot
 * 0 and the seven views with IDs in the slots from the static table. The private constructor casts
 * each slot into the parent's fields and tags the root. Because no data is bound, the dirty flag
 * only tracks whether the scheduled rebind has run.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renmevia.socpayment.R;

public class FragmentSplitSellBindingImpl extends FragmentSplitSellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.basketToolbar, 1);
        sViewsWithIds.put(R.id.amountTV, 2);
        sViewsWithIds.put(R.id.amountCardTV, 3);
        sViewsWithIds.put(R.id.amountCashTV, 4);
        sViewsWithIds.put(R.id.basketPayCert, 5);
        sViewsWithIds.put(R.id.basketPayCard, 6);
        // Seven views with IDs plus the root account for the count of 8 passed to mapBindings in
        // the public constructor.
        sViewsWithIds.put(R.id.basketPayCash, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSplitSellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSplitSellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's alphabetical parameter order. For example, amountCardTV is
        // read from slot 3, amountTV from slot 2, and basketPayCert from slot 5. The toolbar, in
        // slot 1, comes last. Each cast throws a ClassCastException if the layout's view has
        // another class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping has used it, the root's tag is cleared, and setRootTag links this binding
        // to the root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the invalidate bit, replacing the all-ones value the field starts
                // with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id though nothing is stored, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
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
            // The lock makes the read and the reset one step, so bits set by another thread during
            // binding stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
