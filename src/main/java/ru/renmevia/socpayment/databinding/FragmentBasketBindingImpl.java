/*
 * Binds the basket screen to a BasketViewModel: the item list, the next button's visibility and
 * three formatted totals for certificate, card and cash. Setting the model, or a change in one of
 * its four observed LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then recomputes only
 * the outputs whose masks they hit. Bits 0x1 to 0x8 match the LiveData slots 0 to 3 registered
 * through updateLiveDataRegistration, 0x10 stands for the model itself and 0x20 for a full
 * invalidation. A new model or invalidateAll therefore refreshes every output, and the constructor
 * ends with invalidateAll so the first pass writes everything.
 */
package ru.renmevia.socpayment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.utils.AdapterBindingsKt;

public class FragmentBasketBindingImpl extends FragmentBasketBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that only need a typed reference to their slots 6 to 20 in the
     * bindings array. Slots 0 to 5 hold the root and the views that receive bound values: the list
     * at 1, the three totals at 2 to 4 and the next button at 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.basketToolbar, 6);
        sViewsWithIds.put(R.id.startGuideline, 7);
        sViewsWithIds.put(R.id.centerGuideline, 8);
        sViewsWithIds.put(R.id.endGuideline, 9);
        sViewsWithIds.put(R.id.certLabel, 10);
        sViewsWithIds.put(R.id.cardLabel, 11);
        sViewsWithIds.put(R.id.cashLabel, 12);
        sViewsWithIds.put(R.id.bottomLabelBarrier, 13);
        sViewsWithIds.put(R.id.totalTv, 14);
        sViewsWithIds.put(R.id.certTotalAmountLL, 15);
        sViewsWithIds.put(R.id.cardTotalAmountLL, 16);
        sViewsWithIds.put(R.id.cashTotalAmountLL, 17);
        sViewsWithIds.put(R.id.bottomTotalBarrier, 18);
        sViewsWithIds.put(R.id.basketRecalculateFullBtn, 19);
        sViewsWithIds.put(R.id.basketCancelBtn, 20);
    }
    /**
     * The root and the three total TextViews are kept privately because only executeBindings
     * writes to them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView certTotalAmountTv;
    @NonNull
    private final android.widget.TextView cardTotalAmountTv;
    @NonNull
    private final android.widget.TextView cashTotalAmountTv;

    /**
     * Scans the view tree once and fills a 21-entry array, one slot per view, which the private
     * constructor then casts into typed fields.
     */
    public FragmentBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of LiveData slots, 0 to 3, that this binding observes. Every bindings
        // index must match that view's slot, or the cast fails or picks the wrong view.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Tags are cleared on the views that receive bound values. setRootTag below then ties this
        // binding to the root view.
        this.basketItemsRV.setTag(null);
        this.basketNextBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.certTotalAmountTv = (android.widget.TextView) bindings[2];
        this.certTotalAmountTv.setTag(null);
        this.cardTotalAmountTv = (android.widget.TextView) bindings[3];
        this.cardTotalAmountTv.setTag(null);
        this.cashTotalAmountTv = (android.widget.TextView) bindings[4];
        this.cashTotalAmountTv.setTag(null);
        setRootTag(root);
        // Leaves only the 0x20 bit set, so the first executeBindings computes and writes every
        // output.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. 0x20 lies inside every output mask (0x30,
     * 0x31, 0x32, 0x34, 0x38), so one pass rewrites everything and any earlier bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including bits set but not yet handled
     * by a running pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 4 is the basket view model. Any other id changes nothing and returns false, so
     * the caller can tell it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setBasketViewModel((ru.renmevia.socpayment.ui.viewmodels.BasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x10 makes the next pass read every LiveData again from the new model and
     * re-register each slot, because 0x10 is in every output mask.
     */
    @Override
    public void setBasketViewModel(@Nullable ru.renmevia.socpayment.ui.viewmodels.BasketViewModel BasketViewModel) {
        this.mBasketViewModel = BasketViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners of variable 4 are notified before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is the basket, 1 cash, 2
     * cert and 3 card. Returning true tells the base class that a rebind is needed, and unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBasketViewModelAuthorisedBasket((androidx.lifecycle.MutableLiveData<ru.renmevia.socpayment.common.models.AuthorisedBasket>) object, fieldId);
            case 1 :
                return onChangeBasketViewModelCurrentAmountCash((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeBasketViewModelCurrentAmountCert((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 3 :
                return onChangeBasketViewModelCurrentAmountCard((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData reports, sets the basket bit 0x1. Other
     * ids return false and leave the flags alone.
     */
    private boolean onChangeBasketViewModelAuthorisedBasket(androidx.lifecycle.MutableLiveData<ru.renmevia.socpayment.common.models.AuthorisedBasket> BasketViewModelAuthorisedBasket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the basket, for cash bit 0x2.
     */
    private boolean onChangeBasketViewModelCurrentAmountCash(androidx.lifecycle.MutableLiveData<java.lang.Double> BasketViewModelCurrentAmountCash, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for cert bit 0x4.
     */
    private boolean onChangeBasketViewModelCurrentAmountCert(androidx.lifecycle.MutableLiveData<java.lang.Double> BasketViewModelCurrentAmountCert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for card bit 0x8.
     */
    private boolean onChangeBasketViewModelCurrentAmountCard(androidx.lifecycle.MutableLiveData<java.lang.Double> BasketViewModelCurrentAmountCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the model values whose input bits are set, registers the LiveData it reads, and
     * only afterwards writes the views. Reads and writes are guarded by the same masks, so a value
     * is never written without first being computed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that lands during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int basketNextBtnVisibility = 0;
        androidx.lifecycle.MutableLiveData<ru.renmevia.socpayment.common.models.AuthorisedBasket> basketViewModelAuthorisedBasket = null;
        java.util.List<ru.renmevia.socpayment.common.models.BasketItem> basketViewModelAllItems = null;
        java.lang.Double basketViewModelCurrentAmountCertGet = null;
        java.lang.String certTotalAmountTvAndroidStringAmountTextBasketViewModelCurrentAmountCertGet = null;
        java.lang.String cardTotalAmountTvAndroidStringAmountTextBasketViewModelCurrentAmountCardGet = null;
        java.lang.Double basketViewModelCurrentAmountCardGet = null;
        ru.renmevia.socpayment.ui.viewmodels.BasketViewModel basketViewModel = mBasketViewModel;
        ru.renmevia.socpayment.common.models.AuthorisedBasket basketViewModelAuthorisedBasketGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> basketViewModelCurrentAmountCard = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> basketViewModelCurrentAmountCert = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> basketViewModelCurrentAmountCash = null;
        java.lang.String cashTotalAmountTvAndroidStringAmountTextBasketViewModelCurrentAmountCashGet = null;
        java.util.List<ru.renmevia.socpayment.common.models.BasketItem> basketViewModelAuthorisedBasketBasketItems = null;
        int basketViewModelAuthorisedBasketBasketItemsSize = 0;
        java.lang.Double basketViewModelCurrentAmountCashGet = null;

        // 0x3f covers all six input bits. When none are set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the basket LiveData bit, the model bit or a full invalidation.
            if ((dirtyFlags & 0x31L) != 0) {

                if (basketViewModel != null) {
                    // read basketViewModel.authorisedBasket
                    basketViewModelAuthorisedBasket = basketViewModel.getAuthorisedBasket();
                }
                    // This runs even when the model is null, so slot 0 always follows whatever
                    // LiveData the current model exposes, possibly none. Changes to that LiveData
                    // then reach onFieldChange.
                    updateLiveDataRegistration(0, basketViewModelAuthorisedBasket);


                if (basketViewModelAuthorisedBasket != null) {
                    // read basketViewModel.authorisedBasket.getValue()
                    basketViewModelAuthorisedBasketGetValue = basketViewModelAuthorisedBasket.getValue();
                }


                if (basketViewModelAuthorisedBasketGetValue != null) {
                    // read basketViewModel.authorisedBasket.getValue().basketItems
                    basketViewModelAuthorisedBasketBasketItems = basketViewModelAuthorisedBasketGetValue.getBasketItems();
                }


                if (basketViewModelAuthorisedBasketBasketItems != null) {
                    // read basketViewModel.authorisedBasket.getValue().basketItems.size()
                    basketViewModelAuthorisedBasketBasketItemsSize = basketViewModelAuthorisedBasketBasketItems.size();
                }
                // A null model, LiveData, basket or item list all leave the size at 0, which hides
                // the button. For example, a basket of 3 items gives false here and VISIBLE below.
                boolean basketViewModelAuthorisedBasketBasketItemsSizeInt0 = basketViewModelAuthorisedBasketBasketItemsSize == 0;
                // The branch bits 0x80 (empty) and 0x40 (non-empty) go only into the local copy.
                // The view writes below test masks within 0x3f.
                if((dirtyFlags & 0x31L) != 0) {
                    if(basketViewModelAuthorisedBasketBasketItemsSizeInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (basketViewModel.authorisedBasket.getValue().basketItems.size() == 0) ? View.GONE : View.VISIBLE
                basketNextBtnVisibility = ((basketViewModelAuthorisedBasketBasketItemsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The cash total is recomputed for bit 0x2, a new model or full invalidation. Its
            // Double, null included, is passed unchanged as the argument to the amount_text format
            // resource.
            if ((dirtyFlags & 0x32L) != 0) {

                if (basketViewModel != null) {
                    // read basketViewModel.currentAmountCash
                    basketViewModelCurrentAmountCash = basketViewModel.getCurrentAmountCash();
                }
                    // Registering slot 1 is what makes later cash changes set bit 0x2 through
                    // onFieldChange.
                    updateLiveDataRegistration(1, basketViewModelCurrentAmountCash);


                if (basketViewModelCurrentAmountCash != null) {
                    // read basketViewModel.currentAmountCash.getValue()
                    basketViewModelCurrentAmountCashGet = basketViewModelCurrentAmountCash.getValue();
                }

                // read @string/amount_text
                cashTotalAmountTvAndroidStringAmountTextBasketViewModelCurrentAmountCashGet = this.cashTotalAmountTv.getResources().getString(R.string.amount_text, basketViewModelCurrentAmountCashGet);
            }
            // allItems is read directly rather than observed, so only a new model or full
            // invalidation refreshes the list. With a null model, null is passed on to
            // setItemsNfp.
            if ((dirtyFlags & 0x30L) != 0 && basketViewModel != null) {
                    // read basketViewModel.allItems
                    basketViewModelAllItems = basketViewModel.getAllItems();
            }
            // The cert total follows the same steps as cash, with slot 2 and bit 0x4.
            if ((dirtyFlags & 0x34L) != 0) {

                if (basketViewModel != null) {
                    // read basketViewModel.currentAmountCert
                    basketViewModelCurrentAmountCert = basketViewModel.getCurrentAmountCert();
                }
                    updateLiveDataRegistration(2, basketViewModelCurrentAmountCert);


                if (basketViewModelCurrentAmountCert != null) {
                    // read basketViewModel.currentAmountCert.getValue()
                    basketViewModelCurrentAmountCertGet = basketViewModelCurrentAmountCert.getValue();
                }
                // read @string/amount_text
                certTotalAmountTvAndroidStringAmountTextBasketViewModelCurrentAmountCertGet = certTotalAmountTv.getResources().getString(
                            R.string.amount_text, basketViewModelCurrentAmountCertGet);
            }
            // The card total follows the same steps, with slot 3 and bit 0x8.
            if ((dirtyFlags & 0x38L) != 0) {

                if (basketViewModel != null) {
                    // read basketViewModel.currentAmountCard
                    basketViewModelCurrentAmountCard = basketViewModel.getCurrentAmountCard();
                }
                    updateLiveDataRegistration(3, basketViewModelCurrentAmountCard);


                if (basketViewModelCurrentAmountCard != null) {
                    // read basketViewModel.currentAmountCard.getValue()
                    basketViewModelCurrentAmountCardGet = basketViewModelCurrentAmountCard.getValue();
                }
                // read @string/amount_text
                cardTotalAmountTvAndroidStringAmountTextBasketViewModelCurrentAmountCardGet = cardTotalAmountTv.getResources().getString(
                            R.string.amount_text, basketViewModelCurrentAmountCardGet);
            }
        }
        // Each write reuses the mask that computed its value, so a view is touched only when its
        // input may have changed. For example, a cash change (0x2) updates cashTotalAmountTv
        // alone.
        if ((dirtyFlags & 0x30L) != 0) {
                AdapterBindingsKt.setItemsNfp(this.basketItemsRV, basketViewModelAllItems);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                this.basketNextBtn.setVisibility(basketNextBtnVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certTotalAmountTv, certTotalAmountTvAndroidStringAmountTextBasketViewModelCurrentAmountCertGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTotalAmountTv, cardTotalAmountTvAndroidStringAmountTextBasketViewModelCurrentAmountCardGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashTotalAmountTv, cashTotalAmountTvAndroidStringAmountTextBasketViewModelCurrentAmountCashGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basketViewModel.authorisedBasket
        flag 1 (0x2L): basketViewModel.currentAmountCash
        flag 2 (0x4L): basketViewModel.currentAmountCert
        flag 3 (0x8L): basketViewModel.currentAmountCard
        flag 4 (0x10L): basketViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): android.view.View.VISIBLE
        flag 7 (0x80L): android.view.View.GONE
    flag mapping end*/
}
