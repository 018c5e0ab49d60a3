/*
 * Holds typed, final references to the views of the setting_item layout: a title, a description, a
 * value text, a switch and three guidelines. Its static factories inflate or bind that layout
 * through ViewDataBinding, using DataBindingUtil.getDefaultComponent() unless a component is
 * passed, and the subclass supplies the views.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.renmevia.socpayment.R;

public abstract class SettingItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial booleanValue;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView settingDescription;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView settingValue;

  /**
   * _localFieldCount tells the base how many observed fields the subclass tracks. The seven views
   * are set once and never replaced.
   */
  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial booleanValue, Guideline endGuideline, Guideline guideline,
      Guideline guidelineStart, TextView settingDescription, TextView settingTitle,
      TextView settingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booleanValue = booleanValue;
    this.endGuideline = endGuideline;
    this.guideline = guideline;
    this.guidelineStart = guidelineStart;
    this.settingDescription = settingDescription;
    this.settingTitle = settingTitle;
    this.settingValue = settingValue;
  }

  /**
   * With attachToParent true the new root is added to parent. A non-null parent also gives the
   * root its layout params.
   */
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root to a container.
   */
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, null, false, component);
  }

  /**
   * The view must already be the root of an inflated setting_item layout.
   */
  public static SettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for the setting_item layout id.
    return (SettingItemBinding)bind(component, view, R.layout.setting_item);
  }
}
