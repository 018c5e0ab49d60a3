/*
 * Holds typed, final references to the views of the nspk_fragment_split_sell layout: three amount
 * texts, two pay buttons, a status toolbar, an image, a message and two guidelines. The static
 * factories inflate or bind that layout through ViewDataBinding, and the subclass fills the
 * fields. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class NspkFragmentSplitSellBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountCardTV;

  @NonNull
  public final TextView amountCashTV;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final MaterialButton basketPayCash;

  @NonNull
  public final MaterialButton basketPayCert;

  @NonNull
  public final StatusToolbar basketToolbar;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final AppCompatTextView messageTV;

  @NonNull
  public final Guideline startGuideline;

  /**
   * _localFieldCount is the number of observed data fields the subclass tracks. Each view is
   * assigned once here and never replaced.
   */
  protected NspkFragmentSplitSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountCardTV, TextView amountCashTV, TextView amountTV, MaterialButton basketPayCash,
      MaterialButton basketPayCert, StatusToolbar basketToolbar, Guideline endGuideline,
      ImageView imageIV, AppCompatTextView messageTV, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountCardTV = amountCardTV;
    this.amountCashTV = amountCashTV;
    this.amountTV = amountTV;
    this.basketPayCash = basketPayCash;
    this.basketPayCert = basketPayCert;
    this.basketToolbar = basketToolbar;
    this.endGuideline = endGuideline;
    this.imageIV = imageIV;
    this.messageTV = messageTV;
    this.startGuideline = startGuideline;
  }

  /**
   * With attachToParent true the root is added to parent. A non-null parent also supplies the
   * layout params of the root.
   */
  @NonNull
  public static NspkFragmentSplitSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component. Inflation goes through inflateInternal
   * with this layout's id.
   */
  @NonNull
  @Deprecated
  public static NspkFragmentSplitSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NspkFragmentSplitSellBinding>inflateInternal(inflater, R.layout.nspk_fragment_split_sell, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added to a
   * container.
   */
  @NonNull
  public static NspkFragmentSplitSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NspkFragmentSplitSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NspkFragmentSplitSellBinding>inflateInternal(inflater, R.layout.nspk_fragment_split_sell, null, false, component);
  }

  /**
   * The view must be the root of an already inflated nspk_fragment_split_sell layout.
   */
  public static NspkFragmentSplitSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NspkFragmentSplitSellBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout id.
    return (NspkFragmentSplitSellBinding)bind(component, view, R.layout.nspk_fragment_split_sell);
  }
}
