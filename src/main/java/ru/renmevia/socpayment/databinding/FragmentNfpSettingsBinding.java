/*
 * Exposes the single RecyclerView of the fragment_nfp_settings layout and declares no binding
 * variables of its own. The static inflate and bind overloads all resolve to
 * R.layout.fragment_nfp_settings. Those without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads that take one.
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

public abstract class FragmentNfpSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView nfpSettingsRecyclerView;

  protected FragmentNfpSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView nfpSettingsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nfpSettingsRecyclerView = nfpSettingsRecyclerView;
  }

  @NonNull
  public static FragmentNfpSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNfpSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNfpSettingsBinding>inflateInternal(inflater, R.layout.fragment_nfp_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNfpSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNfpSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no layout parameters from a parent are applied.
    return ViewDataBinding.<FragmentNfpSettingsBinding>inflateInternal(inflater, R.layout.fragment_nfp_settings, null, false, component);
  }

  @NonNull
  public static FragmentNfpSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNfpSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_nfp_settings layout.
    return (FragmentNfpSettingsBinding)bind(component, view, R.layout.fragment_nfp_settings);
  }
}
