/*
 * Binds the card payment terminal screen layout. A FrameLayout root holds a loading container with
 * its toolbar, image, message and cancel button, and a content container with its own toolbar,
 * error image and message, and a button row with run and cancel buttons. mapBindings gathers the
 * twelve views with IDs into a thirteen-slot array, and the private constructor casts each slot
 * into the parent's matching field. No variables or observed fields are declared, so bindings only
 * manage the dirty flag that invalidateAll sets and executeBindings clears.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renmevia.socpayment.R;

public class FragmentSberUposBindingImpl extends FragmentSberUposBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingCntUpos, 1);
        sViewsWithIds.put(R.id.status_toolbar, 2);
        sViewsWithIds.put(R.id.loadingImgUpos, 3);
        sViewsWithIds.put(R.id.loadingMsgUposTV, 4);
        sViewsWithIds.put(R.id.cancelLoadingBtn, 5);
        sViewsWithIds.put(R.id.contentCntUpos, 6);
        sViewsWithIds.put(R.id.statusToolbarContent, 7);
        sViewsWithIds.put(R.id.errorImgUpos, 8);
        sViewsWithIds.put(R.id.errorMsgUpos, 9);
        sViewsWithIds.put(R.id.uposBtnCnt, 10);
        sViewsWithIds.put(R.id.runBtnUpos, 11);
        // Slots 1 to 12 plus the root in slot 0 make the array size of 13 in the public
        // constructor.
        sViewsWithIds.put(R.id.cancelBtnUpos, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSberUposBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSberUposBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the parent's field order, not slot order. cancelBtnUpos comes first
        // from slot 12, and cancelLoadingBtn follows from slot 5. The two StatusToolbar views are
        // distinct: status_toolbar in slot 2 sits in the loading container, and
        // statusToolbarContent in slot 7 sits in the content container.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[2]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapped, and setRootTag then stores this binding on the root
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one pending bit in place of the all-ones start value until a rebind runs.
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
        // Returns true whatever the id and keeps nothing, as this binding holds no variable
        // fields.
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
            // Copies and zeroes the flags in one locked step, so a concurrent invalidateAll is not
            // lost.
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
