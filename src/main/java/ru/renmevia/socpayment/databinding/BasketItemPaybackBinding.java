/*
 * Gives typed access to the views of the basket_item_payback layout: one basket line with a title,
 * three amount texts and a warning icon with its message. It also holds the view-model variable
 * that the layout reads. The static inflate and bind methods pass R.layout.basket_item_payback to
 * ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must implement the setter, which
 * stores the model and schedules the pass that fills the views.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel;

public abstract class BasketItemPaybackBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardAmountItem;

  @NonNull
  public final TextView cashAmountItem;

  @NonNull
  public final TextView certAmountItem;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final AppCompatImageView warningIconItem;

  @NonNull
  public final TextView warningMsgItem;

  /**
   * Protected so the subclass setter can assign it. It stays null until a model is set, and the
   * getter returns it as is.
   */
  @Bindable
  protected NspkBasketItemPaybackViewModel mBasketItemPaybackViewModel;

  /**
   * The views arrive already found in the inflated tree by the subclass. _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected BasketItemPaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardAmountItem, TextView cashAmountItem, TextView certAmountItem,
      Guideline endGuideline, Guideline guideline, Guideline guidelineStart, TextView itemTitle,
      AppCompatImageView warningIconItem, TextView warningMsgItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAmountItem = cardAmountItem;
    this.cashAmountItem = cashAmountItem;
    this.certAmountItem = certAmountItem;
    this.endGuideline = endGuideline;
    this.guideline = guideline;
    this.guidelineStart = guidelineStart;
    this.itemTitle = itemTitle;
    this.warningIconItem = warningIconItem;
    this.warningMsgItem = warningMsgItem;
  }

  /**
   * Implementations must store the model and request a rebind. Assigning the field alone would
   * leave the views unchanged.
   */
  public abstract void setBasketItemPaybackViewModel(
      @Nullable NspkBasketItemPaybackViewModel basketItemPaybackViewModel);

  @Nullable
  public NspkBasketItemPaybackViewModel getBasketItemPaybackViewModel() {
    return mBasketItemPaybackViewModel;
  }

  /**
   * root supplies layout params for the inflated row, and attachToRoot decides whether the row is
   * also added to root.
   */
  @NonNull
  public static BasketItemPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasketItemPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. The caller picks the binding component, and inflateInternal
    // returns the binding built for this layout.
    return ViewDataBinding.<BasketItemPaybackBinding>inflateInternal(inflater, R.layout.basket_item_payback, root, attachToRoot, component);
  }

  /**
   * With no parent, the row is inflated detached, so it gets no layout params from a container.
   */
  @NonNull
  public static BasketItemPaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasketItemPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasketItemPaybackBinding>inflateInternal(inflater, R.layout.basket_item_payback, null, false, component);
  }

  /**
   * The view must be the root of an already inflated basket_item_payback layout, because the
   * result is cast to this type.
   */
  public static BasketItemPaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasketItemPaybackBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasketItemPaybackBinding)bind(component, view, R.layout.basket_item_payback);
  }
}
