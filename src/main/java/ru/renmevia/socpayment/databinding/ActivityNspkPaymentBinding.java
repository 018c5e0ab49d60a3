/*
 * Data-binding base class for the activity_nspk_payment layout, exposing its FrameLayout with the
 * id mainFragment. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id. The bind overloads attach to a view that has already been inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and the overloads that take one
 * are marked deprecated.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;

public abstract class ActivityNspkPaymentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated view tree and marked non-null, so callers can
   * use it without a null check.
   */
  @NonNull
  public final FrameLayout mainFragment;

  protected ActivityNspkPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFragment = mainFragment;
  }

  @NonNull
  public static ActivityNspkPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNspkPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNspkPaymentBinding>inflateInternal(inflater, R.layout.activity_nspk_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNspkPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNspkPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so no parent
    // layout params are applied to its root.
    return ViewDataBinding.<ActivityNspkPaymentBinding>inflateInternal(inflater, R.layout.activity_nspk_payment, null, false, component);
  }

  public static ActivityNspkPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNspkPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind, looked up by this layout id, to this
    // binding type.
    return (ActivityNspkPaymentBinding)bind(component, view, R.layout.activity_nspk_payment);
  }
}
