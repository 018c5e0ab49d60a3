/*
 * Binding for fragment_recalculate_basket, exposing nine views: the basketItemAmount label, three
 * CurrencyEditText inputs for the card, cash and cert sums, an error text with its container and
 * warningIcon, saveBasketItemBtn and a StatusToolbar. Static inflate overloads create the view
 * tree with or without a parent, and bind overloads wrap an existing view. Every overload without
 * a component supplies DataBindingUtil's default component and delegates to the deprecated form,
 * which hands this layout's id to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cottacush.android.currencyedittext.CurrencyEditText;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class FragmentRecalculateBasketBinding extends ViewDataBinding {
  @NonNull
  public final TextView basketItemAmount;

  /**
   * cardSumEditText, cashSumEditText and certSumEditText use CurrencyEditText from the
   * currencyedittext library, not a plain EditText, so any code reading them must use that class's
   * API.
   */
  @NonNull
  public final CurrencyEditText cardSumEditText;

  @NonNull
  public final CurrencyEditText cashSumEditText;

  @NonNull
  public final CurrencyEditText certSumEditText;

  @NonNull
  public final TextView errorText;

  /**
   * errorTextContainer is a separate ConstraintLayout field from errorText, so showing or hiding
   * the error can be done on the container as a whole.
   */
  @NonNull
  public final ConstraintLayout errorTextContainer;

  @NonNull
  public final AppCompatButton saveBasketItemBtn;

  @NonNull
  public final StatusToolbar statusToolbar;

  @NonNull
  public final FrameLayout warningIcon;

  /**
   * The nine views arrive in the order of the parameter list and are stored one to one; a concrete
   * binding must match this order exactly, since several parameters share a type (three
   * CurrencyEditText and two TextView) and a swap would compile without error.
   */
  protected FragmentRecalculateBasketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView basketItemAmount, CurrencyEditText cardSumEditText,
      CurrencyEditText cashSumEditText, CurrencyEditText certSumEditText, TextView errorText,
      ConstraintLayout errorTextContainer, AppCompatButton saveBasketItemBtn,
      StatusToolbar statusToolbar, FrameLayout warningIcon) {
    // Passes the component, root and observed-field count to ViewDataBinding before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.basketItemAmount = basketItemAmount;
    this.cardSumEditText = cardSumEditText;
    this.cashSumEditText = cashSumEditText;
    this.certSumEditText = certSumEditText;
    this.errorText = errorText;
    this.errorTextContainer = errorTextContainer;
    this.saveBasketItemBtn = saveBasketItemBtn;
    this.statusToolbar = statusToolbar;
    this.warningIcon = warningIcon;
  }

  @NonNull
  public static FragmentRecalculateBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecalculateBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the detached variant below, passing this layout's id to
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<FragmentRecalculateBasketBinding>inflateInternal(inflater, R.layout.fragment_recalculate_basket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecalculateBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecalculateBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<FragmentRecalculateBasketBinding>inflateInternal(inflater, R.layout.fragment_recalculate_basket, null, false, component);
  }

  public static FragmentRecalculateBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecalculateBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for the given view, and the result is cast
    // to this type.
    return (FragmentRecalculateBasketBinding)bind(component, view, R.layout.fragment_recalculate_basket);
  }
}
