/*
 * Declares the split sale layout's binding: public handles to three amount TextViews, card, cash
 * and certificate pay buttons, and a StatusToolbar. A concrete subclass fills these from the
 * inflated view tree. The static inflate and bind methods create the binding, either by inflating
 * the fragment_split_sell layout or by binding an already inflated view. The non-deprecated
 * overloads pass the default binding component to the deprecated ones, which do the work through
 * ViewDataBinding.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

/**
 * Binding for fragment_split_sell: remaining amounts and one pay button per payment kind.
 */
public abstract class FragmentSplitSellBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountCardTV;

  @NonNull
  public final TextView amountCashTV;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final MaterialButton basketPayCard;

  @NonNull
  public final MaterialButton basketPayCash;

  @NonNull
  public final MaterialButton basketPayCert;

  @NonNull
  public final StatusToolbar basketToolbar;

  /**
   * Fields are final and set once here, and the subclass passes them in this alphabetical
   * parameter order. The local field count goes to ViewDataBinding, which sizes its tracking of
   * observed fields from it.
   */
  protected FragmentSplitSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountCardTV, TextView amountCashTV, TextView amountTV, MaterialButton basketPayCard,
      MaterialButton basketPayCash, MaterialButton basketPayCert, StatusToolbar basketToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountCardTV = amountCardTV;
    this.amountCashTV = amountCashTV;
    this.amountTV = amountTV;
    this.basketPayCard = basketPayCard;
    this.basketPayCash = basketPayCash;
    this.basketPayCert = basketPayCert;
    this.basketToolbar = basketToolbar;
  }

  /**
   * When attachToRoot is true, the new view is added to root; root may be null, in which case
   * nothing is attached.
   */
  @NonNull
  public static FragmentSplitSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends up here or in the two-argument form. Both name
   * R.layout.fragment_split_sell, so the binding class must match that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentSplitSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplitSellBinding>inflateInternal(inflater, R.layout.fragment_split_sell, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the root view itself.
   */
  @NonNull
  public static FragmentSplitSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplitSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplitSellBinding>inflateInternal(inflater, R.layout.fragment_split_sell, null, false, component);
  }

  /**
   * For a view already inflated from fragment_split_sell, such as one a fragment created itself.
   */
  public static FragmentSplitSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplitSellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the fragment_split_sell layout; the returned binding
    // is expected to be this class.
    return (FragmentSplitSellBinding)bind(component, view, R.layout.fragment_split_sell);
  }
}
