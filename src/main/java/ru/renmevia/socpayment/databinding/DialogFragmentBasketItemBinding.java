/*
 * Declares the typed view fields and factory methods of a data-bound basket item dialog layout.
 * The binding logic belongs to a concrete subclass that implements setBasketItemViewModel. Every
 * inflate and bind overload passes the layout dialog_fragment_basket_item to ViewDataBinding,
 * using DataBindingUtil's default component when the caller gives none. The current view model
 * lives in the @Bindable field mBasketItemViewModel and is read through getBasketItemViewModel.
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
import ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class DialogFragmentBasketItemBinding extends ViewDataBinding {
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
  public final ConstraintLayout errorMsgCnt;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final AppCompatButton saveBasketItemBtn;

  @NonNull
  public final StatusToolbar statusToolbar;

  @NonNull
  public final FrameLayout warningIcon;

  @Bindable
  protected BasketItemViewModel mBasketItemViewModel;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks. The view arguments
   * arrive already located by that subclass.
   */
  protected DialogFragmentBasketItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView basketItemAmount, TextView basketItemTitle,
      CurrencyEditText cardCET, CurrencyEditText cashCET, CurrencyEditText certCET,
      ConstraintLayout errorMsgCnt, TextView errorMsgTv, AppCompatButton saveBasketItemBtn,
      StatusToolbar statusToolbar, FrameLayout warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketItemAmount = basketItemAmount;
    this.basketItemTitle = basketItemTitle;
    this.cardCET = cardCET;
    this.cashCET = cashCET;
    this.certCET = certCET;
    this.errorMsgCnt = errorMsgCnt;
    this.errorMsgTv = errorMsgTv;
    this.saveBasketItemBtn = saveBasketItemBtn;
    this.statusToolbar = statusToolbar;
    this.warningIcon = warningIcon;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and applied to the
   * views.
   */
  public abstract void setBasketItemViewModel(@Nullable BasketItemViewModel basketItemViewModel);

  @Nullable
  public BasketItemViewModel getBasketItemViewModel() {
    return mBasketItemViewModel;
  }

  @NonNull
  public static DialogFragmentBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument carries custom binding adapters; this overload uses the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding class registered for it; root
    // and attachToRoot are passed through unchanged.
    return ViewDataBinding.<DialogFragmentBasketItemBinding>inflateInternal(inflater, R.layout.dialog_fragment_basket_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached.
    return ViewDataBinding.<DialogFragmentBasketItemBinding>inflateInternal(inflater, R.layout.dialog_fragment_basket_item, null, false, component);
  }

  public static DialogFragmentBasketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentBasketItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is given this layout id to choose the binding class, and the cast assumes the view was
    // inflated from dialog_fragment_basket_item.
    return (DialogFragmentBasketItemBinding)bind(component, view, R.layout.dialog_fragment_basket_item);
  }
}
