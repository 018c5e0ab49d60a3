/*
 * Data-binding base class for the basket_item row layout. It holds the row's three amount
 * TextViews, the title, the warning icon and message, the cert-price change marker and three
 * ConstraintLayout guidelines, plus the bound NspkBasketItemViewModel. An implementation such as
 * BasketItemBindingImpl supplies setBasketItemViewModel and turns the model into text and
 * visibility when bindings run. The static inflate and bind methods create the binding from the
 * basket_item layout id, using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel;

public abstract class BasketItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardAmountItem;

  @NonNull
  public final TextView cashAmountItem;

  @NonNull
  public final TextView certAmountItem;

  /**
   * The three guidelines serve only as layout anchors; neither class here writes data to them.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Shown only while the bound item is whitelisted and the view model's isChangedCertAmount holds
   * true; otherwise it is GONE.
   */
  @NonNull
  public final ImageView isChangedCertPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final AppCompatImageView warningIconItem;

  /**
   * Shares its visibility with warningIconItem: both are hidden for whitelisted items and shown
   * for all others.
   */
  @NonNull
  public final TextView warningMsgItem;

  /**
   * Backing field for the basketItemViewModel binding variable. The subclass setter writes it and
   * also marks the binding dirty, so assigning the field directly would skip the rebind.
   */
  @Bindable
  protected NspkBasketItemViewModel mBasketItemViewModel;

  protected BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardAmountItem, TextView cashAmountItem, TextView certAmountItem,
      Guideline endGuideline, Guideline guideline, Guideline guidelineStart,
      ImageView isChangedCertPrice, TextView itemTitle, AppCompatImageView warningIconItem,
      TextView warningMsgItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAmountItem = cardAmountItem;
    this.cashAmountItem = cashAmountItem;
    this.certAmountItem = certAmountItem;
    this.endGuideline = endGuideline;
    this.guideline = guideline;
    this.guidelineStart = guidelineStart;
    this.isChangedCertPrice = isChangedCertPrice;
    this.itemTitle = itemTitle;
    this.warningIconItem = warningIconItem;
    this.warningMsgItem = warningMsgItem;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted; the
   * next bind then shows "0.00" amounts and visible warnings.
   */
  public abstract void setBasketItemViewModel(@Nullable NspkBasketItemViewModel basketItemViewModel);

  @Nullable
  public NspkBasketItemViewModel getBasketItemViewModel() {
    return mBasketItemViewModel;
  }

  @NonNull
  public static BasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasketItemBinding>inflateInternal(inflater, R.layout.basket_item, root, attachToRoot, component);
  }

  @NonNull
  public static BasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached, so no parent layout
    // params are applied to its root.
    return ViewDataBinding.<BasketItemBinding>inflateInternal(inflater, R.layout.basket_item, null, false, component);
  }

  public static BasketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind, looked up by the basket_item layout id, to
    // this binding type.
    return (BasketItemBinding)bind(component, view, R.layout.basket_item);
  }
}
