/*
 * Declares the data-binding holder for the nspk_dialog_fragment_basket_item layout: title and
 * amount TextViews, three CurrencyEditText inputs, a certificate container, an error container
 * with its text, a save button, a StatusToolbar and a warning container. Its single bindable
 * variable is an NspkBasketItemViewModel. The implementing class supplies
 * setNspkBasketItemViewModel, while getNspkBasketItemViewModel reads the stored field back. All
 * inflate and bind overloads reach ViewDataBinding with this layout id and, unless a component is
 * passed, DataBindingUtil's default component.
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
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class NspkDialogFragmentBasketItemBinding extends ViewDataBinding {
  @Bindable
  protected NspkBasketItemViewModel mNspkBasketItemViewModel;

  @NonNull
  public final TextView basketItemAmount;

  @NonNull
  public final TextView basketItemTitle;

  /**
   * cardCET, cashCET and certCET share the CurrencyEditText type, so that widget's formatting and
   * parsing rules apply to all three alike.
   */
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

  /**
   * StatusToolbar is a project view class; this field gives typed access to it without a cast.
   */
  @NonNull
  public final StatusToolbar statusToolbar;

  @NonNull
  public final FrameLayout warningIcon;

  protected NspkDialogFragmentBasketItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull TextView basketItemAmount,
      @NonNull TextView basketItemTitle, @NonNull CurrencyEditText cardCET,
      @NonNull CurrencyEditText cashCET, @NonNull CurrencyEditText certCET,
      @NonNull FrameLayout certificateLayout, @NonNull ConstraintLayout errorMsgCnt,
      @NonNull TextView errorMsgTv, @NonNull AppCompatButton saveBasketItemBtn,
      @NonNull StatusToolbar statusToolbar, @NonNull FrameLayout warningIcon) {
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
   * Abstract: the implementing class decides how a new view model, or null, reaches the views.
   */
  public abstract void setNspkBasketItemViewModel(
      @Nullable NspkBasketItemViewModel nspkBasketItemViewModel);

  @Nullable
  public NspkBasketItemViewModel getNspkBasketItemViewModel() {
    return mNspkBasketItemViewModel;
  }

  @NonNull
  public static NspkDialogFragmentBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NspkDialogFragmentBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload that takes an explicit binding component; the three-argument overload above calls
    // it with the default component.
    return ViewDataBinding.<NspkDialogFragmentBasketItemBinding>inflateInternal(inflater, R.layout.nspk_dialog_fragment_basket_item, root, attachToRoot, component);
  }

  @NonNull
  public static NspkDialogFragmentBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NspkDialogFragmentBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so container layout params are not applied and the caller adds getRoot()
    // where needed.
    return ViewDataBinding.<NspkDialogFragmentBasketItemBinding>inflateInternal(inflater, R.layout.nspk_dialog_fragment_basket_item, null, false, component);
  }

  @NonNull
  public static NspkDialogFragmentBasketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NspkDialogFragmentBasketItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from nspk_dialog_fragment_basket_item, since the lookup
    // is keyed on that layout id.
    return (NspkDialogFragmentBasketItemBinding)bind(component, view, R.layout.nspk_dialog_fragment_basket_item);
  }
}
