/*
 * Binding for fragment_nspk_settings, exposing the layout's single RecyclerView as
 * nspkSettingsRecyclerView. Each static inflate or bind overload that takes no component passes
 * DataBindingUtil's default component to the deprecated overload, which then creates the concrete
 * binding through ViewDataBinding with this layout's id.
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

public abstract class FragmentNspkSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView nspkSettingsRecyclerView;

  /**
   * _localFieldCount is passed through unchanged to ViewDataBinding as the number of observed
   * fields of the concrete binding.
   */
  protected FragmentNspkSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView nspkSettingsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nspkSettingsRecyclerView = nspkSettingsRecyclerView;
  }

  @NonNull
  public static FragmentNspkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNspkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated view is added to root; root may
    // also supply layout parameters.
    return ViewDataBinding.<FragmentNspkSettingsBinding>inflateInternal(inflater, R.layout.fragment_nspk_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNspkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNspkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentNspkSettingsBinding>inflateInternal(inflater, R.layout.fragment_nspk_settings, null, false, component);
  }

  public static FragmentNspkSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNspkSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines which binding class is created for the existing view, and the
    // result is cast to this type.
    return (FragmentNspkSettingsBinding)bind(component, view, R.layout.fragment_nspk_settings);
  }
}
