/*
 * Declares the data-binding base type for the fragment_common_settings layout and exposes its
 * single RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal for that
 * layout id, and bind goes through the base class's lookup by the same id. The non-deprecated
 * overloads supply DataBindingUtil's default component, while the deprecated ones take it
 * explicitly.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.renmevia.socpayment.R;

public abstract class FragmentCommonSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonSettingsRecyclerView;

  /**
   * _localFieldCount is the number of observed fields and is handed to the base class unchanged.
   */
  protected FragmentCommonSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commonSettingsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonSettingsRecyclerView = commonSettingsRecyclerView;
  }

  @NonNull
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so the caller decides whether the inflated view joins
    // root.
    return ViewDataBinding.<FragmentCommonSettingsBinding>inflateInternal(inflater, R.layout.fragment_common_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<FragmentCommonSettingsBinding>inflateInternal(inflater, R.layout.fragment_common_settings, null, false, component);
  }

  public static FragmentCommonSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_common_settings.
    return (FragmentCommonSettingsBinding)bind(component, view, R.layout.fragment_common_settings);
  }
}
