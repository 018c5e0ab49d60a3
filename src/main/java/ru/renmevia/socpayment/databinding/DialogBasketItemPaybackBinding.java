/*
 * Gives typed access to the views of the dialog_basket_item_payback layout and holds the
 * view-model variable that the layout reads. The views include a title and amount, three
 * CurrencyEditText inputs, a certificate container, an error container with its message, a save
 * button, a StatusToolbar and a warning icon. The static inflate and bind methods pass
 * R.layout.dialog_basket_item_payback to ViewDataBinding, and the overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). No binding logic lives here. Setting the
 * model is an abstract method that a subclass must implement.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cottacush.android.currencyedittext.CurrencyEditText;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class DialogBasketItemPaybackBinding extends ViewDataBinding {
  @NonNull
  public final TextView basketItemAmount;

  @NonNull
  public final TextView basketItemTitle;

  @NonNull
  public final CurrencyEditText cardCET;

  @NonNull
  public final CurrencyEditText cashCET;

  @NonNull
  public final CurrencyEditText certCET;

  @NonNull
  public final FrameLayout certificateLayout;

  @NonNull
  public final ConstraintLayout errorMsgCnt;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final AppCompatButton saveBasketItemBtn;

  @NonNull
  public final StatusToolbar statusToolbar;

  @NonNull
  public final FrameLayout warningIcon;

  /**
   * Protected so the subclass setter can assign it. It is null until a model is set, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected NspkBasketItemPaybackViewModel mNspkBasketItemPaybackViewModel;

  /**
   * Each view reference is final and set once here. _localFieldCount sizes the base class's
   * tracking of observed fields.
   */
  protected DialogBasketItemPaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView basketItemAmount, TextView basketItemTitle,
      CurrencyEditText cardCET, CurrencyEditText cashCET, CurrencyEditText certCET,
      FrameLayout certificateLayout, ConstraintLayout errorMsgCnt, TextView errorMsgTv,
      AppCompatButton saveBasketItemBtn, StatusToolbar statusToolbar, FrameLayout warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketItemAmount = basketItemAmount;
    this.basketItemTitle = basketItemTitle;
    this.cardCET = cardCET;
    this.cashCET = cashCET;
    this.certCET = certCET;
    this.certificateLayout = certificateLayout;
    this.errorMsgCnt = errorMsgCnt;
    this.errorMsgTv = errorMsgTv;
    this.saveBasketItemBtn = saveBasketItemBtn;
    this.statusToolbar = statusToolbar;
    this.warningIcon = warningIcon;
  }

  /**
   * An implementation is expected to store the model and request a rebind, because only the getter
   * reads this field here.
   */
  public abstract void setNspkBasketItemPaybackViewModel(
      @Nullable NspkBasketItemPaybackViewModel nspkBasketItemPaybackViewModel);

  @Nullable
  public NspkBasketItemPaybackViewModel getNspkBasketItemPaybackViewModel() {
    return mNspkBasketItemPaybackViewModel;
  }

  /**
   * root gives the inflated dialog content its layout params, and attachToRoot decides whether it
   * is also added to root.
   */
  @NonNull
  public static DialogBasketItemPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBasketItemPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the caller's binding component passed through to
    // inflateInternal.
    return ViewDataBinding.<DialogBasketItemPaybackBinding>inflateInternal(inflater, R.layout.dialog_basket_item_payback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBasketItemPaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the content is neither attached nor given a container's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBasketItemPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBasketItemPaybackBinding>inflateInternal(inflater, R.layout.dialog_basket_item_payback, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_basket_item_payback layout, because the result
   * is cast to this type.
   */
  public static DialogBasketItemPaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBasketItemPaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout fails when cast to this type.
    return (DialogBasketItemPaybackBinding)bind(component, view, R.layout.dialog_basket_item_payback);
  }
}
