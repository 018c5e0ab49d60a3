/*
 * Data-binding base class for the activity_nspk_payback layout, exposing its FrameLayout with the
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

public abstract class ActivityNspkPaybackBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated view tree and marked non-null, so callers can
   * use it without a null check.
   */
  @NonNull
  public final FrameLayout mainFragment;

  protected ActivityNspkPaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFragment = mainFragment;
  }

  @NonNull
  public static ActivityNspkPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNspkPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNspkPaybackBinding>inflateInternal(inflater, R.layout.activity_nspk_payback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNspkPaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNspkPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so no parent
    // layout params are applied to its root.
    return ViewDataBinding.<ActivityNspkPaybackBinding>inflateInternal(inflater, R.layout.activity_nspk_payback, null, false, component);
  }

  public static ActivityNspkPaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNspkPaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind, looked up by this layout id, to this
    // binding type.
    return (ActivityNspkPaybackBinding)bind(component, view, R.layout.activity_nspk_payback);
  }
}
