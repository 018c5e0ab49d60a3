/*
 * Concrete holder for nomenclature_item. The constructor maps the inflated tree into a six-slot
 * array, hands the slots to the parent's typed fields, tags the root and marks itself dirty. The
 * layout declares no variables and observes no fields, so setVariable, onFieldChange and
 * executeBindings do no view work. The dirty flag only records that a rebind was requested and is
 * cleared when bindings run.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renmevia.socpayment.R;

public class NomenclatureItemBindingImpl extends NomenclatureItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is the root, which
        // mapBindings fills on its own, so numbering here starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.nomenclatureItemTitle, 3);
        sViewsWithIds.put(R.id.warningIconItem, 4);
        sViewsWithIds.put(R.id.warningMsgItem, 5);
    }

    public NomenclatureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root at index 0 plus the five ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NomenclatureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the parent constructor's order: index 2 goes to endGuideline and
        // index 1 to guidelineStart, mirroring the puts above. Swapping the indices would give
        // each guideline field the other view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that mapBindings used to find the root, then setRootTag stores this
        // binding on root so later bind calls on the same view can reuse it.
        this.nomenclatureItemId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for "rebind everything"; it replaces the initial
                // all-ones value before the first pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so an invalidation
        // arriving concurrently is not lost. Nothing further is bound because the layout has no
        // expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
