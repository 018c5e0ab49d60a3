/*
 * Data-binding base class for the activity_sell layout, exposing its FrameLayout with the id
 * sellFragment. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id. The bind overloads attach to a view that has already been inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and the overloads that take one
 * are deprecated.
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

public abstract class ActivitySellBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated view tree and marked non-null.
   */
  @NonNull
  public final FrameLayout sellFragment;

  protected ActivitySellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout sellFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellFragment = sellFragment;
  }

  @NonNull
  public static ActivitySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellBinding>inflateInternal(inflater, R.layout.activity_sell, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so no parent
    // layout params are applied to its root.
    return ViewDataBinding.<ActivitySellBinding>inflateInternal(inflater, R.layout.activity_sell, null, false, component);
  }

  public static ActivitySellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind, looked up by this layout id, to this
    // binding type.
    return (ActivitySellBinding)bind(component, view, R.layout.activity_sell);
  }
}
