/*
 * Binds the basket recalculation layout, whose root is a LinearLayoutCompat. It holds nine views
 * with IDs: a status toolbar, an amount TextView, three CurrencyEditText sum fields, an error
 * container with its icon and text, and a save button. mapBindings collects them into a ten-slot
 * array, and the private constructor passes each one to the parent in its parameter order. The
 * layout binds no data, so a rebind only resets the dirty flags.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renmevia.socpayment.R;

public class FragmentRecalculateBasketBindingImpl extends FragmentRecalculateBasketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_toolbar, 1);
        sViewsWithIds.put(R.id.basketItemAmount, 2);
        sViewsWithIds.put(R.id.certSumEditText, 3);
        sViewsWithIds.put(R.id.cardSumEditText, 4);
        sViewsWithIds.put(R.id.cashSumEditText, 5);
        sViewsWithIds.put(R.id.errorTextContainer, 6);
        sViewsWithIds.put(R.id.warning_icon, 7);
        sViewsWithIds.put(R.id.errorText, 8);
        // Slots run from 1 to 9. The count of 10 passed to mapBindings covers these slots plus the
        // root in slot 0, so both must change together.
        sViewsWithIds.put(R.id.saveBasketItemBtn, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRecalculateBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRecalculateBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order differs from slot order. The three sum fields arrive as card (slot 4),
        // cash (slot 5), then cert (slot 3), and the toolbar, in slot 1, comes second to last.
        // Swapping two of these would silently wire the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[4]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[5]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag is cleared now that mapping is done, and setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value so that hasPendingBindings stays true only
                // until the scheduled rebind.
                mDirtyFlags = 0x1L;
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
        // Reports success for any id without storing a value, because no variables exist here.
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
            // Atomic read-and-reset under the binding's lock, so a flag raised mid-bind is picked
            // up by the following pass.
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
