/*
 * Binds one basket row to an NspkBasketItemViewModel. Setting the model, invalidating everything,
 * or a change in the observed isChangedCertAmount LiveData each sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots those bits under the object's lock and decides
 * from them which views to refresh. Amount texts, the title and the warnings are refreshed only
 * when the model is set or everything is invalidated. The cert-price marker is refreshed on any
 * pending change and depends on both the item's whitelist flag and the LiveData value.
 */
package ru.renmevia.socpayment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.common.models.BasketItem;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel;

public class BasketItemBindingImpl extends BasketItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id rather than by binding tag. Their slot indexes 8 to 10 match the bindings
   * entries passed as guidelines to the superclass constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guidelineStart, 8);
    sViewsWithIds.put(R.id.guideline, 9);
    sViewsWithIds.put(R.id.endGuideline, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bits of pending work: 0x1 means the observed isChangedCertAmount LiveData changed, 0x2 means
   * the view model was set, 0x4 means everything was invalidated. The initial value of all ones
   * lasts only until the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public BasketItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 11 is the number of view slots, indexes 0 to 10, which mapBindings fills from the root
      // view's tree.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private BasketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the count of observed local fields: the single LiveData slot 0 registered in
      // executeBindings.
      super(bindingComponent, root, 1
          , (TextView) bindings[6]
          , (TextView) bindings[7]
          , (TextView) bindings[5]
          , (Guideline) bindings[10]
          , (Guideline) bindings[9]
          , (Guideline) bindings[8]
          , (ImageView) bindings[1]
          , (TextView) bindings[2]
          , (AppCompatImageView) bindings[3]
          , (TextView) bindings[4]
          );
    // Clears the tags on each mapped view now that they have been resolved into fields.
    this.cardAmountItem.setTag(null);
    this.cashAmountItem.setTag(null);
    this.certAmountItem.setTag(null);
    this.isChangedCertPrice.setTag(null);
    this.itemTitle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.warningIconItem.setTag(null);
    this.warningMsgItem.setTag(null);
    // Stores this binding on the root view, then invalidateAll schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 instead of OR-ing it in, because 0x4 alone already passes both the 0x6 and
        // the 0x7 masks in executeBindings, so every view is rebound.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a bind is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 3 is the id of the basketItemViewModel variable
      if (3 == variableId) {
          setBasketItemViewModel((NspkBasketItemViewModel) variable);
      }
      else {
        // Unknown ids return false so the caller knows this layout has no such variable. For id 3,
        // a value that is not an NspkBasketItemViewModel throws ClassCastException at the cast.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBasketItemViewModel(@Nullable NspkBasketItemViewModel BasketItemViewModel) {
    this.mBasketItemViewModel = BasketItemViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of property 3 first, then schedules the rebind that reads the new model.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings. Returning true tells the base class a rebind is needed.
            return onChangeBasketItemViewModelIsChangedCertAmount((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBasketItemViewModelIsChangedCertAmount(MutableLiveData<Boolean> BasketItemViewModelIsChangedCertAmount, int fieldId) {
    // Only field id 0 sets bit 0x1; other ids are ignored and return false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets new bits and causes another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    double basketItemAmountCash = 0.0;
    MutableLiveData<Boolean> basketItemViewModelIsChangedCertAmount = null;
    String javaLangStringFormatAmountauthJavaLangObject = null;
    String javaLangStringFormatAmountcardJavaLangObject = null;
    boolean basketItemIsInWhiteList = false;
    double basketItemAmountAuth = 0.0;
    boolean basketItemViewModelIsChangedCertAmountAndroidxLifecycleLiveDataGetValue = false;
    BasketItem basketItemViewModelBasketItem = null;
    Boolean basketItemViewModelIsChangedCertAmountAndroidxLifecycleLiveDataValue = null;
    int warningIconItemAndroidVisibility = 0;
    NspkBasketItemViewModel basketItemViewModel = mBasketItemViewModel;
    double basketItemAmountCard = 0.0;
    boolean isInWhiteListAndChangedCertAmount = false;
    int isChangedCertPriceAndroidVisibilityBasketItemViewModelIsInWhiteListIsChangedCertAmountAndroidxLifecycleLiveDataGetValueViewGONEViewVISIBLE = 0;
    String basketItemTitle = null;
    String javaLangStringFormatAmountcashJavaLangObject = null;

    // Every kind of pending change needs the basket item, because the marker visibility below
    // depends on its whitelist flag.
    if ((dirtyFlags & 0x7L) != 0) {
            if (basketItemViewModel != null) {
                // read basketItemViewModel.basketItem
                basketItemViewModelBasketItem = basketItemViewModel.getBasketItem();
            }
        // Texts and warnings are rebuilt only for 0x2 or 0x4, not when only the LiveData fired
        // (0x1). With a null model or item, the amounts stay 0.0 and format as "0.00", the title
        // stays null, and the warnings show.
        if ((dirtyFlags & 0x6L) != 0) {

                if (basketItemViewModelBasketItem != null) {
                    // read basketItem.amountCash
                    basketItemAmountCash = basketItemViewModelBasketItem.getAmountCash();
                    // read basketItem.amountAuth
                    basketItemAmountAuth = basketItemViewModelBasketItem.getAmountAuth();
                    // read basketItem.title
                    basketItemTitle = basketItemViewModelBasketItem.getTitle();
                    // read basketItem.amountCard
                    basketItemAmountCard = basketItemViewModelBasketItem.getAmountCard();
                    // read basketItem.isInWhiteList
                    basketItemIsInWhiteList = basketItemViewModelBasketItem.isInWhiteList();
                }
            // The 0x80 and 0x100 bits are set only in this local copy, and nothing later reads
            // them.
            if ((dirtyFlags & 0x6L) != 0) {
                if (basketItemIsInWhiteList) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read String.format("%.2f", basketItem.amountCash)
                javaLangStringFormatAmountcashJavaLangObject = String.format("%.2f", basketItemAmountCash);
                // read String.format("%.2f", basketItem.amountAuth)
                javaLangStringFormatAmountauthJavaLangObject = String.format("%.2f", basketItemAmountAuth);
                // read String.format("%.2f", basketItem.amountCard)
                javaLangStringFormatAmountcardJavaLangObject = String.format("%.2f", basketItemAmountCard);

                // read (basketItem.isInWhiteList) ? View.GONE : View.VISIBLE
                warningIconItemAndroidVisibility = (basketItemIsInWhiteList) ? View.GONE : View.VISIBLE;
        }

            // The whitelist flag is read again here because the 0x6 block is skipped when only the
            // LiveData changed, and the marker still needs it.
            if (basketItemViewModelBasketItem != null) {
                // read basketItem.isInWhiteList
                basketItemIsInWhiteList = basketItemViewModelBasketItem.isInWhiteList();
            }
        // 0x40 marks a whitelisted item and gates the LiveData read below; 0x20 marks the other
        // case and is not read afterwards.
        if ((dirtyFlags & 0x7L) != 0) {
            if (basketItemIsInWhiteList) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }

    // For items not on the whitelist, the LiveData is neither read nor registered, and the marker
    // ends up GONE whatever the LiveData holds.
    if ((dirtyFlags & 0x40L) != 0) {
            if (basketItemViewModel != null) {
                // read basketItemViewModel.isChangedCertAmount
                basketItemViewModelIsChangedCertAmount = basketItemViewModel.isChangedCertAmount();
            }

            // Observing slot 0 routes later value changes to onFieldChange, which sets bit 0x1 for
            // the next pass.
            updateLiveDataRegistration(0, basketItemViewModelIsChangedCertAmount);

            if (basketItemViewModelIsChangedCertAmount != null) {
                // read basketItemViewModel.isChangedCertAmount.getValue()
                basketItemViewModelIsChangedCertAmountAndroidxLifecycleLiveDataValue = basketItemViewModelIsChangedCertAmount.getValue();
            }

                // read safeUnbox(basketItemViewModel.isChangedCertAmount.getValue())
                basketItemViewModelIsChangedCertAmountAndroidxLifecycleLiveDataGetValue = ViewDataBinding.safeUnbox(basketItemViewModelIsChangedCertAmountAndroidxLifecycleLiveDataValue);
    }

        if ((dirtyFlags & 0x7L) != 0) {

                // read (basketItem.isInWhiteList) ? safeUnbox(basketItemViewModel.isChangedCertAmount.getValue()) : false
                isInWhiteListAndChangedCertAmount = (basketItemIsInWhiteList) ? basketItemViewModelIsChangedCertAmountAndroidxLifecycleLiveDataGetValue : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (isInWhiteListAndChangedCertAmount) {
                        // Like 0x80 and 0x100, the 0x8 and 0x10 bits exist only in the local copy
                        // and are not read again.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                isChangedCertPriceAndroidVisibilityBasketItemViewModelIsInWhiteListIsChangedCertAmountAndroidxLifecycleLiveDataGetValueViewGONEViewVISIBLE = (isInWhiteListAndChangedCertAmount) ? View.VISIBLE : View.GONE;
    }
    // The texts and warning visibility are written only when the model was set or everything was
    // invalidated, matching where they were computed.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.cardAmountItem, javaLangStringFormatAmountcardJavaLangObject);
        TextViewBindingAdapter.setText(this.cashAmountItem, javaLangStringFormatAmountcashJavaLangObject);
        TextViewBindingAdapter.setText(this.certAmountItem, javaLangStringFormatAmountauthJavaLangObject);
        TextViewBindingAdapter.setText(this.itemTitle, basketItemTitle);
        this.warningIconItem.setVisibility(warningIconItemAndroidVisibility);
        this.warningMsgItem.setVisibility(warningIconItemAndroidVisibility);
    }
    // The marker visibility is written on every pass, including one triggered only by a LiveData
    // change.
    if ((dirtyFlags & 0x7L) != 0) {
        this.isChangedCertPrice.setVisibility(isChangedCertPriceAndroidVisibilityBasketItemViewModelIsInWhiteListIsChangedCertAmountAndroidxLifecycleLiveDataGetValueViewGONEViewVISIBLE);
    }
  }
}
