/*
 * Implementation of the NSPK basket binding that moves data from the view model's LiveData values
 * into the basket list, three amount labels and the next button. Setting the model or receiving a
 * LiveData change sets bits in mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of those bits and clears them, recomputes only the expressions whose mask overlaps the
 * snapshot, and re-registers observers on the LiveData objects it reads. Writes to the views
 * follow the same masks. The flag-mapping comment at the end lists which bit stands for which
 * source.
 */
package ru.renmevia.socpayment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;

public class FragmentNspkBasketBindingImpl extends FragmentNspkBasketBinding {

    /**
     * No included layouts, so mapBindings needs no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 5 are omitted because those
        // views carry binding expressions and are located by their binding tags instead. Slots 6
        // to 20 are views referenced only by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basketToolbar, 6);
        sViewsWithIds.put(R.id.startGuideline, 7);
        sViewsWithIds.put(R.id.centerGuideline, 8);
        sViewsWithIds.put(R.id.endGuideline, 9);
        sViewsWithIds.put(R.id.certLabel, 10);
        sViewsWithIds.put(R.id.cardLabel, 11);
        sViewsWithIds.put(R.id.cashLabel, 12);
        sViewsWithIds.put(R.id.bottomLabelBarrier, 13);
        sViewsWithIds.put(R.id.labelDivider, 14);
        sViewsWithIds.put(R.id.totalTv, 15);
        sViewsWithIds.put(R.id.certTotalAmountLL, 16);
        sViewsWithIds.put(R.id.cardTotalAmountLL, 17);
        sViewsWithIds.put(R.id.cashTotalAmountLL, 18);
        sViewsWithIds.put(R.id.bottomTotalBarrier, 19);
        sViewsWithIds.put(R.id.basketCancelBtn, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView certAmountText;
    @NonNull
    private final android.widget.TextView cardAmountText;
    @NonNull
    private final android.widget.TextView cashAmountText;

    /**
     * mapBindings walks the view tree once and fills a 21-slot array, covering the indices 0 to 20
     * used by the private constructor.
     */
    public FragmentNspkBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Indices must agree with sViewsWithIds and the layout tags. For example, basketCancelBtn
     * comes from slot 20 and basketItemsRV from slot 1.
     */
    private FragmentNspkBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // remain on the live views.
        this.basketItemsRV.setTag(null);
        this.basketNextBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.certAmountText = (android.widget.TextView) bindings[2];
        this.certAmountText.setTag(null);
        this.cardAmountText = (android.widget.TextView) bindings[3];
        this.cardAmountText.setTag(null);
        this.cashAmountText = (android.widget.TextView) bindings[4];
        this.cashAmountText.setTag(null);
        // setRootTag links the root view to this binding so that a later bind on the same view can
        // find it. invalidateAll schedules the first full evaluation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (10 == variableId) {
            setNspkBasketViewModel((ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 6 (0x40) is part of every expression mask, so replacing the model refreshes all views
     * and moves every LiveData registration to the new model's objects. A null model is allowed
     * and is handled by the null checks in executeBindings.
     */
    public void setNspkBasketViewModel(@Nullable ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketViewModel NspkBasketViewModel) {
        this.mNspkBasketViewModel = NspkBasketViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNspkBasketViewModelIsButtonDisabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNspkBasketViewModelCurrentAmountCert((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeNspkBasketViewModelCurrentAmountCash((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 3 :
                return onChangeNspkBasketViewModelCurrentAmountCard((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 4 :
                return onChangeNspkBasketViewModelAuthorisedBasket((androidx.lifecycle.MutableLiveData<ru.renmevia.socpayment.common.models.AuthorisedBasket>) object, fieldId);
            case 5 :
                return onChangeNspkBasketViewModelIsBasketCertItemsChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * For a LiveData source, fieldId 0 means the whole value changed. Setting 0x1 causes the next
     * pass to recompute only the expressions masked by 0xc1, which here is the next button's
     * enabled state.
     */
    private boolean onChangeNspkBasketViewModelIsButtonDisabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NspkBasketViewModelIsButtonDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the cert amount label (mask 0xc2).
     */
    private boolean onChangeNspkBasketViewModelCurrentAmountCert(androidx.lifecycle.MutableLiveData<java.lang.Double> NspkBasketViewModelCurrentAmountCert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the cash amount label (mask 0xc4).
     */
    private boolean onChangeNspkBasketViewModelCurrentAmountCash(androidx.lifecycle.MutableLiveData<java.lang.Double> NspkBasketViewModelCurrentAmountCash, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the card amount label (mask 0xc8).
     */
    private boolean onChangeNspkBasketViewModelCurrentAmountCard(androidx.lifecycle.MutableLiveData<java.lang.Double> NspkBasketViewModelCurrentAmountCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the next button's visibility (mask 0xd0).
     */
    private boolean onChangeNspkBasketViewModelAuthorisedBasket(androidx.lifecycle.MutableLiveData<ru.renmevia.socpayment.common.models.AuthorisedBasket> NspkBasketViewModelAuthorisedBasket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the next button's text (mask 0xe0).
     */
    private boolean onChangeNspkBasketViewModelIsBasketCertItemsChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NspkBasketViewModelIsBasketCertItemsChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> nspkBasketViewModelIsButtonDisabled = null;
        int nspkBasketViewModelAuthorisedBasketGetBasketItemsSizeViewGONEViewVISIBLE = 0;
        java.lang.String androidStringStringBasketNextBtnTrueAndroidStringCheckNextBtnBasketStringAndroidStringNextBtnBasket = null;
        java.util.List<ru.renmevia.socpayment.common.models.BasketItem> nspkBasketViewModelGetAllItems = null;
        java.lang.Double nspkBasketViewModelCurrentAmountCertGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> nspkBasketViewModelCurrentAmountCert = null;
        ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketViewModel nspkBasketViewModel = mNspkBasketViewModel;
        java.lang.Boolean nspkBasketViewModelIsButtonDisabledGetValue = null;
        java.lang.Double nspkBasketViewModelCurrentAmountCashGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> nspkBasketViewModelCurrentAmountCash = null;
        java.lang.Boolean nspkBasketViewModelIsBasketCertItemsChangedGetValue = null;
        boolean nspkBasketViewModelIsBasketCertItemsChangedSafeUnboxNspkBasketViewModelIsBasketCertItemsChangedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> nspkBasketViewModelIsBasketCertItemsChanged = null;
        java.lang.String androidStringStringAmountTextNspkBasketViewModelCurrentAmountCertGetValue = null;
        java.lang.Double nspkBasketViewModelCurrentAmountCardGetValue = null;
        java.lang.String androidStringStringAmountTextNspkBasketViewModelCurrentAmountCashGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> nspkBasketViewModelCurrentAmountCard = null;
        boolean nspkBasketViewModelIsButtonDisabledSafeUnboxNspkBasketViewModelIsButtonDisabledGetValue = false;
        java.util.List<ru.renmevia.socpayment.common.models.BasketItem> nspkBasketViewModelAuthorisedBasketGetBasketItems = null;
        int nspkBasketViewModelAuthorisedBasketGetBasketItemsSize = 0;
        boolean nspkBasketViewModelAuthorisedBasketGetBasketItemsSizeEq0 = false;
        androidx.lifecycle.MutableLiveData<ru.renmevia.socpayment.common.models.AuthorisedBasket> nspkBasketViewModelAuthorisedBasket = null;
        java.lang.String androidStringStringAmountTextNspkBasketViewModelCurrentAmountCardGetValue = null;
        ru.renmevia.socpayment.common.models.AuthorisedBasket nspkBasketViewModelAuthorisedBasketGetValue = null;
        boolean nspkBasketViewModelIsButtonDisabledSafeUnboxNspkBasketViewModelIsButtonDisabledGetValueNot = false;

        // 0xff covers flags 0 to 7, every source that can require recomputation. Without any of
        // them the method skips straight to the view writes, whose masks will not match either.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 combines model replacement (0x40), full invalidation (0x80) and the
            // isButtonDisabled LiveData (0x1).
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read nspkBasketViewModel.isButtonDisabled()
                    nspkBasketViewModelIsButtonDisabled = (nspkBasketViewModel != null) ? nspkBasketViewModel.isButtonDisabled() : null;
                    // Re-points observer slot 0 at the current LiveData. With a null model this
                    // passes null, which drops the old observer, and the value then unboxes to
                    // false.
                    updateLiveDataRegistration(0, nspkBasketViewModelIsButtonDisabled);


                    if (nspkBasketViewModelIsButtonDisabled != null) {
                        // read nspkBasketViewModel.isButtonDisabled().getValue()
                        nspkBasketViewModelIsButtonDisabledGetValue = nspkBasketViewModelIsButtonDisabled.getValue();
                    }
                    // read safeUnbox(nspkBasketViewModel.isButtonDisabled().getValue())
                    nspkBasketViewModelIsButtonDisabledSafeUnboxNspkBasketViewModelIsButtonDisabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(nspkBasketViewModelIsButtonDisabledGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(nspkBasketViewModelIsButtonDisabledSafeUnboxNspkBasketViewModelIsButtonDisabledGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read !safeUnbox(nspkBasketViewModel.isButtonDisabled().getValue())
                    nspkBasketViewModelIsButtonDisabledSafeUnboxNspkBasketViewModelIsButtonDisabledGetValueNot = !nspkBasketViewModelIsButtonDisabledSafeUnboxNspkBasketViewModelIsButtonDisabledGetValue;
            }
            // getAllItems is read here but never registered as an observed field. Its list
            // therefore reaches the RecyclerView only when the model is set or the binding is
            // fully invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {



                    // read nspkBasketViewModel.getAllItems()
                    nspkBasketViewModelGetAllItems = (nspkBasketViewModel != null) ? nspkBasketViewModel.getAllItems() : null;
            }
            // With no model or no value, null is passed as the format argument for amount_text.
            // The label is still rewritten rather than left with its previous text.
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read nspkBasketViewModel.getCurrentAmountCert()
                    nspkBasketViewModelCurrentAmountCert = (nspkBasketViewModel != null) ? nspkBasketViewModel.getCurrentAmountCert() : null;
                    updateLiveDataRegistration(1, nspkBasketViewModelCurrentAmountCert);


                    if (nspkBasketViewModelCurrentAmountCert != null) {
                        // read nspkBasketViewModel.getCurrentAmountCert().getValue()
                        nspkBasketViewModelCurrentAmountCertGetValue = nspkBasketViewModelCurrentAmountCert.getValue();
                    }


                    // read @string/amount_text
                    androidStringStringAmountTextNspkBasketViewModelCurrentAmountCertGetValue = certAmountText.getResources().getString(R.string.amount_text, nspkBasketViewModelCurrentAmountCertGetValue);
            }
            // Same pattern as the cert amount, using observer slot 2 and cashAmountText's
            // resources.
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read nspkBasketViewModel.getCurrentAmountCash()
                    nspkBasketViewModelCurrentAmountCash = (nspkBasketViewModel != null) ? nspkBasketViewModel.getCurrentAmountCash() : null;
                    updateLiveDataRegistration(2, nspkBasketViewModelCurrentAmountCash);


                    if (nspkBasketViewModelCurrentAmountCash != null) {
                        // read nspkBasketViewModel.getCurrentAmountCash().getValue()
                        nspkBasketViewModelCurrentAmountCashGetValue = nspkBasketViewModelCurrentAmountCash.getValue();
                    }


                    // read @string/amount_text
                    androidStringStringAmountTextNspkBasketViewModelCurrentAmountCashGetValue = cashAmountText.getResources().getString(R.string.amount_text, nspkBasketViewModelCurrentAmountCashGetValue);
            }
            // Same pattern, using observer slot 3 and cardAmountText's resources.
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read nspkBasketViewModel.getCurrentAmountCard()
                    nspkBasketViewModelCurrentAmountCard = (nspkBasketViewModel != null) ? nspkBasketViewModel.getCurrentAmountCard() : null;
                    updateLiveDataRegistration(3, nspkBasketViewModelCurrentAmountCard);


                    if (nspkBasketViewModelCurrentAmountCard != null) {
                        // read nspkBasketViewModel.getCurrentAmountCard().getValue()
                        nspkBasketViewModelCurrentAmountCardGetValue = nspkBasketViewModelCurrentAmountCard.getValue();
                    }


                    // read @string/amount_text
                    androidStringStringAmountTextNspkBasketViewModelCurrentAmountCardGetValue = cardAmountText.getResources().getString(R.string.amount_text, nspkBasketViewModelCurrentAmountCardGetValue);
            }
            // The chain stops at the first null: the LiveData, its value or getBasketItems. In any
            // of those cases the size stays at its initial 0, so the next button is hidden. For
            // example, a null basket gives size 0 and View.GONE, while a basket with 3 items gives
            // View.VISIBLE.
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read nspkBasketViewModel.getAuthorisedBasket()
                    nspkBasketViewModelAuthorisedBasket = (nspkBasketViewModel != null) ? nspkBasketViewModel.getAuthorisedBasket() : null;
                    updateLiveDataRegistration(4, nspkBasketViewModelAuthorisedBasket);


                    if (nspkBasketViewModelAuthorisedBasket != null) {
                        // read nspkBasketViewModel.getAuthorisedBasket().getValue()
                        nspkBasketViewModelAuthorisedBasketGetValue = nspkBasketViewModelAuthorisedBasket.getValue();
                    }




                    if (nspkBasketViewModelAuthorisedBasketGetValue != null) {
                        // read nspkBasketViewModel.getAuthorisedBasket().getValue().getBasketItems()
                        nspkBasketViewModelAuthorisedBasketGetBasketItems = nspkBasketViewModelAuthorisedBasketGetValue.getBasketItems();
                    }


                    if (nspkBasketViewModelAuthorisedBasketGetBasketItems != null) {
                        // read nspkBasketViewModel.getAuthorisedBasket().getValue().getBasketItems().size()
                        nspkBasketViewModelAuthorisedBasketGetBasketItemsSize = nspkBasketViewModelAuthorisedBasketGetBasketItems.size();
                    }


                    // read nspkBasketViewModel.getAuthorisedBasket().getValue().getBasketItems().size() == 0
                    nspkBasketViewModelAuthorisedBasketGetBasketItemsSizeEq0 = (nspkBasketViewModelAuthorisedBasketGetBasketItemsSize) == (0);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(nspkBasketViewModelAuthorisedBasketGetBasketItemsSizeEq0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read nspkBasketViewModel.getAuthorisedBasket().getValue().getBasketItems().size() == 0 ? View.GONE : View.VISIBLE
                    nspkBasketViewModelAuthorisedBasketGetBasketItemsSizeViewGONEViewVISIBLE = ((nspkBasketViewModelAuthorisedBasketGetBasketItemsSizeEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null model or a null value unboxes to false, which selects next_btn_basket. Only a
            // true value switches the button text to check_next_btn_basket.
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read nspkBasketViewModel.isBasketCertItemsChanged()
                    nspkBasketViewModelIsBasketCertItemsChanged = (nspkBasketViewModel != null) ? nspkBasketViewModel.isBasketCertItemsChanged() : null;
                    updateLiveDataRegistration(5, nspkBasketViewModelIsBasketCertItemsChanged);


                    if (nspkBasketViewModelIsBasketCertItemsChanged != null) {
                        // read nspkBasketViewModel.isBasketCertItemsChanged().getValue()
                        nspkBasketViewModelIsBasketCertItemsChangedGetValue = nspkBasketViewModelIsBasketCertItemsChanged.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(nspkBasketViewModel.isBasketCertItemsChanged().getValue())
                    nspkBasketViewModelIsBasketCertItemsChangedSafeUnboxNspkBasketViewModelIsBasketCertItemsChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(nspkBasketViewModelIsBasketCertItemsChangedGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(nspkBasketViewModelIsBasketCertItemsChangedSafeUnboxNspkBasketViewModelIsBasketCertItemsChangedGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(nspkBasketViewModel.isBasketCertItemsChanged().getValue()) ? @string/check_next_btn_basket : @string/next_btn_basket
                    androidStringStringBasketNextBtnTrueAndroidStringCheckNextBtnBasketStringAndroidStringNextBtnBasket = ((nspkBasketViewModelIsBasketCertItemsChangedSafeUnboxNspkBasketViewModelIsBasketCertItemsChangedGetValue) ? (basketNextBtn.getResources().getString(R.string.check_next_btn_basket)) : (basketNextBtn.getResources().getString(R.string.next_btn_basket)));
            }
        }

        // From here the views are written. Each write uses the same mask as the computation that
        // produced its value, so a view is only written in a pass that computed that value.
        if ((dirtyFlags & 0xc0L) != 0) {

            // Hands the list, possibly null when no model is set, to the project's setItems
            // binding adapter for the RecyclerView.
            ru.renmevia.socpayment.utils.AdapterBindingsKt.setItems(this.basketItemsRV, nspkBasketViewModelGetAllItems);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Visibility depends only on the authorised basket, not on isButtonDisabled, so a
            // hidden button can still change its enabled state.
            this.basketNextBtn.setVisibility(nspkBasketViewModelAuthorisedBasketGetBasketItemsSizeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Enabled is the negation of isButtonDisabled, so a missing value leaves the button
            // enabled.
            this.basketNextBtn.setEnabled(nspkBasketViewModelIsButtonDisabledSafeUnboxNspkBasketViewModelIsButtonDisabledGetValueNot);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The text value is resolved from string resources in the computation phase, so
            // nothing is looked up here.
            this.basketNextBtn.setText(androidStringStringBasketNextBtnTrueAndroidStringCheckNextBtnBasketStringAndroidStringNextBtnBasket);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // the call when they are equal, which avoids needless text updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certAmountText, androidStringStringAmountTextNspkBasketViewModelCurrentAmountCertGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardAmountText, androidStringStringAmountTextNspkBasketViewModelCurrentAmountCardGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashAmountText, androidStringStringAmountTextNspkBasketViewModelCurrentAmountCashGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nspkBasketViewModel.isButtonDisabled
        flag 1 (0x2L): nspkBasketViewModel.currentAmountCert
        flag 2 (0x4L): nspkBasketViewModel.currentAmountCash
        flag 3 (0x8L): nspkBasketViewModel.currentAmountCard
        flag 4 (0x10L): nspkBasketViewModel.authorisedBasket
        flag 5 (0x20L): nspkBasketViewModel.isBasketCertItemsChanged
        flag 6 (0x40L): nspkBasketViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(nspkBasketViewModel.isBasketCertItemsChanged().getValue()) ? @string/check_next_btn_basket : @string/next_btn_basket
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(nspkBasketViewModel.isBasketCertItemsChanged().getValue()) ? @string/check_next_btn_basket : @string/next_btn_basket
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(nspkBasketViewModel.isButtonDisabled().getValue())
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(nspkBasketViewModel.isButtonDisabled().getValue())
        flag 12 (0x1000L): nspkBasketViewModel.getAuthorisedBasket().getValue().getBasketItems().size() == 0 ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): nspkBasketViewModel.getAuthorisedBasket().getValue().getBasketItems().size() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
