/*
 * Binds the payback basket layout to an NspkPaybackBasketViewModel: the public constructor maps
 * the inflated view tree into a 20-slot array, and the private one hands the typed views to the
 * superclass and keeps the three amount TextViews before scheduling a first full pass. Replacing
 * the view model, or a change in one of its three MutableLiveData<Double> amounts, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected values and writes them to the views. Bits 0–2 track the cert, card and cash
 * amounts, bit 3 the view model and bit 4 a full refresh, and every flag access synchronizes on
 * this instance.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renmevia.socpayment.R;

public class FragmentNspkPaybackBasketBindingImpl extends FragmentNspkPaybackBasketBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5–19 are views with an id but no binding expression. Slots 0–4 (the root,
        // basketItemsRV and the three amount TextViews) are not listed here, and the constructor
        // clears their tags once they are mapped.
        sViewsWithIds.put(R.id.basketToolbar, 5);
        sViewsWithIds.put(R.id.startGuideline, 6);
        sViewsWithIds.put(R.id.centerGuideline, 7);
        sViewsWithIds.put(R.id.endGuideline, 8);
        sViewsWithIds.put(R.id.certLabel, 9);
        sViewsWithIds.put(R.id.cardLabel, 10);
        sViewsWithIds.put(R.id.cashLabel, 11);
        sViewsWithIds.put(R.id.bottomLabelBarrier, 12);
        sViewsWithIds.put(R.id.totalTv, 13);
        sViewsWithIds.put(R.id.certTotalAmountLL, 14);
        sViewsWithIds.put(R.id.cardTotalAmountLL, 15);
        sViewsWithIds.put(R.id.cashTotalAmountLL, 16);
        sViewsWithIds.put(R.id.bottomTotalBarrier, 17);
        sViewsWithIds.put(R.id.basketNextBtn, 18);
        sViewsWithIds.put(R.id.basketCancelBtn, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2, mboundView3 and mboundView4 show the formatted cert, card and cash amounts
     * respectively, as filled in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentNspkPaybackBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one more than the highest slot (19, basketCancelBtn) used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNspkPaybackBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observation slots (0 cert, 1 card, 2 cash) used by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the superclass
        // parameter order; each index matches the id map, for example bindings[19] is
        // basketCancelBtn and bindings[5] is basketToolbar.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        this.basketItemsRV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts the first pass with bit 4 set, so every view is filled even before a view model
        // is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 alone matches every mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18), so other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change that has not yet been bound,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the view model variable, the same id reported by notifyPropertyChanged
        // below. Any other id returns false, telling the caller the variable does not belong to
        // this layout.
        if (11 == variableId) {
            setNspkPaybackBasketViewModel((ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNspkPaybackBasketViewModel(@Nullable ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackBasketViewModel NspkPaybackBasketViewModel) {
        this.mNspkPaybackBasketViewModel = NspkPaybackBasketViewModel;
        synchronized(this) {
            // Bit 3 is part of all four per-value masks, so a new view model (or null) forces the
            // three amounts and the item list to be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        // Only schedules executeBindings; the views change on the next binding pass, not inside
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. An unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeNspkPaybackBasketViewModelCurrentAmountCert((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeNspkPaybackBasketViewModelCurrentAmountCard((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeNspkPaybackBasketViewModelCurrentAmountCash((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNspkPaybackBasketViewModelCurrentAmountCert(androidx.lifecycle.MutableLiveData<java.lang.Double> NspkPaybackBasketViewModelCurrentAmountCert, int fieldId) {
        // Only fieldId 0 marks the cert amount dirty (bit 0). Any other id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the cert handler, but for slot 1 and bit 1 (0x2).
     */
    private boolean onChangeNspkPaybackBasketViewModelCurrentAmountCard(androidx.lifecycle.MutableLiveData<java.lang.Double> NspkPaybackBasketViewModelCurrentAmountCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the cert handler, but for slot 2 and bit 2 (0x4).
     */
    private boolean onChangeNspkPaybackBasketViewModelCurrentAmountCash(androidx.lifecycle.MutableLiveData<java.lang.Double> NspkPaybackBasketViewModelCurrentAmountCash, int fieldId) {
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
            // The flags are copied and cleared under the lock. A change arriving while the views
            // are being written then sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Double> nspkPaybackBasketViewModelCurrentAmountCert = null;
        java.lang.String mboundView2AndroidStringAmountTextNspkPaybackBasketViewModelCurrentAmountCert = null;
        java.lang.String mboundView3AndroidStringAmountTextNspkPaybackBasketViewModelCurrentAmountCard = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> nspkPaybackBasketViewModelCurrentAmountCard = null;
        java.util.List<ru.renmevia.socpayment.common.models.BasketItem> nspkPaybackBasketViewModelGetAllItems = null;
        java.lang.String mboundView4AndroidStringAmountTextNspkPaybackBasketViewModelCurrentAmountCash = null;
        java.lang.Double nspkPaybackBasketViewModelCurrentAmountCertGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> nspkPaybackBasketViewModelCurrentAmountCash = null;
        java.lang.Double nspkPaybackBasketViewModelCurrentAmountCardGetValue = null;
        java.lang.Double nspkPaybackBasketViewModelCurrentAmountCashGetValue = null;
        ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackBasketViewModel nspkPaybackBasketViewModel = mNspkPaybackBasketViewModel;

        // 0x1f covers all five bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4. For example, after setNspkPaybackBasketViewModel the flags
            // are 0x8, and 0x8 & 0x19 = 0x8, so the cert amount is re-read; after only a card
            // change the flags are 0x2, and 0x2 & 0x19 = 0, so this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (nspkPaybackBasketViewModel != null) {
                        // read nspkPaybackBasketViewModel.currentAmountCert
                        nspkPaybackBasketViewModelCurrentAmountCert = nspkPaybackBasketViewModel.getCurrentAmountCert();
                    }
                    // Called even when the LiveData is null, so that whatever was observed in slot
                    // 0 before is replaced or dropped when the view model changes.
                    updateLiveDataRegistration(0, nspkPaybackBasketViewModelCurrentAmountCert);


                    // A null LiveData or a null current value leaves the Double null, and that
                    // null is still passed as the format argument below.
                    if (nspkPaybackBasketViewModelCurrentAmountCert != null) {
                        // read nspkPaybackBasketViewModel.currentAmountCert.getValue()
                        nspkPaybackBasketViewModelCurrentAmountCertGetValue = nspkPaybackBasketViewModelCurrentAmountCert.getValue();
                    }


                    // read @string/amount_text
                    mboundView2AndroidStringAmountTextNspkPaybackBasketViewModelCurrentAmountCert = mboundView2.getResources().getString(R.string.amount_text, nspkPaybackBasketViewModelCurrentAmountCertGetValue);
            }
            // 0x1a is bits 1, 3 and 4: the card amount changed, the view model was replaced, or a
            // full refresh was requested.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (nspkPaybackBasketViewModel != null) {
                        // read nspkPaybackBasketViewModel.currentAmountCard
                        nspkPaybackBasketViewModelCurrentAmountCard = nspkPaybackBasketViewModel.getCurrentAmountCard();
                    }
                    // Swaps the observation in slot 1 in the same way as slot 0.
                    updateLiveDataRegistration(1, nspkPaybackBasketViewModelCurrentAmountCard);


                    if (nspkPaybackBasketViewModelCurrentAmountCard != null) {
                        // read nspkPaybackBasketViewModel.currentAmountCard.getValue()
                        nspkPaybackBasketViewModelCurrentAmountCardGetValue = nspkPaybackBasketViewModelCurrentAmountCard.getValue();
                    }


                    // read @string/amount_text
                    mboundView3AndroidStringAmountTextNspkPaybackBasketViewModelCurrentAmountCard = mboundView3.getResources().getString(R.string.amount_text, nspkPaybackBasketViewModelCurrentAmountCardGetValue);
            }
            // 0x1c is bits 2, 3 and 4: the cash amount changed, the view model was replaced, or a
            // full refresh was requested.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (nspkPaybackBasketViewModel != null) {
                        // read nspkPaybackBasketViewModel.currentAmountCash
                        nspkPaybackBasketViewModelCurrentAmountCash = nspkPaybackBasketViewModel.getCurrentAmountCash();
                    }
                    // Swaps the observation in slot 2 in the same way as slot 0.
                    updateLiveDataRegistration(2, nspkPaybackBasketViewModelCurrentAmountCash);


                    if (nspkPaybackBasketViewModelCurrentAmountCash != null) {
                        // read nspkPaybackBasketViewModel.currentAmountCash.getValue()
                        nspkPaybackBasketViewModelCurrentAmountCashGetValue = nspkPaybackBasketViewModelCurrentAmountCash.getValue();
                    }


                    // read @string/amount_text
                    mboundView4AndroidStringAmountTextNspkPaybackBasketViewModelCurrentAmountCash = mboundView4.getResources().getString(R.string.amount_text, nspkPaybackBasketViewModelCurrentAmountCashGetValue);
            }
            // getAllItems is not observed, so the list is re-read only when the view model is
            // replaced (bit 3) or on a full refresh (bit 4), not when an amount changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (nspkPaybackBasketViewModel != null) {
                        // read nspkPaybackBasketViewModel.getAllItems()
                        nspkPaybackBasketViewModelGetAllItems = nspkPaybackBasketViewModel.getAllItems();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Receives null when no view model is set.
            ru.renmevia.socpayment.utils.AdapterBindingsKt.setPaybackItems(this.basketItemsRV, nspkPaybackBasketViewModelGetAllItems);
        }
        // Each view is written under the same mask its value was computed under, so a view is only
        // touched when its text was actually recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringAmountTextNspkPaybackBasketViewModelCurrentAmountCert);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringAmountTextNspkPaybackBasketViewModelCurrentAmountCard);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringAmountTextNspkPaybackBasketViewModelCurrentAmountCash);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nspkPaybackBasketViewModel.currentAmountCert
        flag 1 (0x2L): nspkPaybackBasketViewModel.currentAmountCard
        flag 2 (0x4L): nspkPaybackBasketViewModel.currentAmountCash
        flag 3 (0x8L): nspkPaybackBasketViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
