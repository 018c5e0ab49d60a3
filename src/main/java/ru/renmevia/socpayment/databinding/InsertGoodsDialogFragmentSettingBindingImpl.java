/*
 * Binds the insert-goods settings layout to an InsertGoodsSettingViewModel, and only the
 * description text view is filled from data. The constructor resolves the root and ten views by id
 * into the base class fields and then forces a first rebind. The setter, invalidateAll,
 * hasPendingBindings and executeBindings share the mDirtyFlags bit set, always under the instance
 * lock. Setting the view model marks bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits, then copies the view model's description into the text view.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renmevia.socpayment.R;

/**
 * Shows the view model's description; the progress, message and buttons are driven by
 * InsertGoodsScreenFragmentDialog.
 */
public class InsertGoodsDialogFragmentSettingBindingImpl extends InsertGoodsDialogFragmentSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets its slot in the array built by mapBindings; slot 0 is kept for the
        // root and slots 1 to 10 hold these views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsToolbar, 1);
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.insertGoodsSettingDescription, 4);
        sViewsWithIds.put(R.id.insertGoodsProgressIV, 5);
        sViewsWithIds.put(R.id.insertGoodsPB, 6);
        sViewsWithIds.put(R.id.insertGoodsMessageTV, 7);
        sViewsWithIds.put(R.id.insertGoodsDescTV, 8);
        sViewsWithIds.put(R.id.chooseGoodsBtn, 9);
        sViewsWithIds.put(R.id.insertGoodsBtn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public InsertGoodsDialogFragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, the root plus ten views with ids; sIncludes is null, so no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InsertGoodsDialogFragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so onFieldChange has no cases. The casts follow
        // the base constructor's parameter order, not slot order: slot 9 (chooseGoodsBtn) is
        // passed first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, so the root keeps no leftover tag
        // value.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". Because executeBindings tests the mask 0x3,
                // this bit alone rewrites the description, even with no view model set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from invalidateAll or the setter counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id returns false so the caller knows the
        // variable was not taken.
        if (12 == variableId) {
            setSettingItemViewModel((ru.renmevia.socpayment.ui.viewmodels.InsertGoodsSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingItemViewModel(@Nullable ru.renmevia.socpayment.ui.viewmodels.InsertGoodsSettingViewModel SettingItemViewModel) {
        this.mSettingItemViewModel = SettingItemViewModel;
        synchronized(this) {
            // OR keeps an earlier bit: if the constructor's 0x2 is still pending, the flags become
            // 0x3 and both causes are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 12 as setVariable, so listeners on this binding hear that the view
        // model changed.
        notifyPropertyChanged(12);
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
        // Reading and resetting under the lock the setter uses means a setter running during the
        // pass sets a fresh bit and schedules another pass, and its change is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingItemViewModelSettingDescription = null;
        // The field is read once, so the null check and the read below see the same object.
        ru.renmevia.socpayment.ui.viewmodels.InsertGoodsSettingViewModel settingItemViewModel = mSettingItemViewModel;

        // For example, flags 0x1 (setter only) or 0x2 (invalidateAll only) both pass 0x3, while 0
        // skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the description stays null, and setText then clears the text
                // view.
                if (settingItemViewModel != null) {
                    // read settingItemViewModel.settingDescription
                    settingItemViewModelSettingDescription = settingItemViewModel.getSettingDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insertGoodsSettingDescription, settingItemViewModelSettingDescription);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
