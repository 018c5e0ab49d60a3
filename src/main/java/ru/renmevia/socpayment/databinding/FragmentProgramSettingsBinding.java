/*
 * Binding for fragment_program_settings, exposing four views: marsGroupImage, marsGroupKernelTv,
 * marsGroupProgramVersionTv and settingsLl. The static inflate overloads either attach the
 * inflated view to a given parent or leave it detached. The bind overloads wrap a view that is
 * already inflated. Forms without a component use DataBindingUtil's default component and route to
 * the deprecated overloads, which pass this layout's id to ViewDataBinding.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;

public abstract class FragmentProgramSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView marsGroupImage;

  @NonNull
  public final TextView marsGroupKernelTv;

  @NonNull
  public final TextView marsGroupProgramVersionTv;

  @NonNull
  public final LinearLayout settingsLl;

  /**
   * The four views are stored in the order given, so a concrete binding must pass them in exactly
   * this sequence.
   */
  protected FragmentProgramSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView marsGroupImage, TextView marsGroupKernelTv,
      TextView marsGroupProgramVersionTv, LinearLayout settingsLl) {
    // Passes the component, root and observed-field count to ViewDataBinding before the final view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.marsGroupImage = marsGroupImage;
    this.marsGroupKernelTv = marsGroupKernelTv;
    this.marsGroupProgramVersionTv = marsGroupProgramVersionTv;
    this.settingsLl = settingsLl;
  }

  @NonNull
  public static FragmentProgramSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot set to false, the view takes layout parameters from
    // root but is not added to it.
    return ViewDataBinding.<FragmentProgramSettingsBinding>inflateInternal(inflater, R.layout.fragment_program_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<FragmentProgramSettingsBinding>inflateInternal(inflater, R.layout.fragment_program_settings, null, false, component);
  }

  public static FragmentProgramSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an already inflated view by passing this layout's id, then casts the
    // result to this type.
    return (FragmentProgramSettingsBinding)bind(component, view, R.layout.fragment_program_settings);
  }
}
