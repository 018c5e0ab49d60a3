/*
 * Holds typed references to the string setting dialog's two guidelines, save button, text input
 * layout and toolbar, plus a bindable StringSettingItemViewModel. A concrete subclass supplies
 * that view model through the abstract setter. Static inflate and bind overloads build the binding
 * for the dialog_fragment_string_setting layout, and the shorter ones fill in DataBindingUtil's
 * default component. getSettingItemViewModel returns whatever is stored in mSettingItemViewModel,
 * which may be null.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.common.ui.viewmodels.StringSettingItemViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class DialogFragmentStringSettingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatButton saveSettingsBtn;

  @NonNull
  public final TextInputLayout settingValueTI;

  @NonNull
  public final StatusToolbar settingsToolbar;

  /**
   * Shared between the getter and the subclass setter; it stays null until a view model is set.
   */
  @Bindable
  protected StringSettingItemViewModel mSettingItemViewModel;

  /**
   * A concrete subclass calls this with the views already located; _localFieldCount goes to the
   * base class unchanged.
   */
  protected DialogFragmentStringSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineEnd, Guideline guidelineStart,
      AppCompatButton saveSettingsBtn, TextInputLayout settingValueTI,
      StatusToolbar settingsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.saveSettingsBtn = saveSettingsBtn;
    this.settingValueTI = settingValueTI;
    this.settingsToolbar = settingsToolbar;
  }

  /**
   * Null is accepted. Because the getter reads mSettingItemViewModel, an implementation must store
   * the value there for the getter to return it.
   */
  public abstract void setSettingItemViewModel(@Nullable StringSettingItemViewModel settingItemViewModel);

  @Nullable
  public StringSettingItemViewModel getSettingItemViewModel() {
    return mSettingItemViewModel;
  }

  @NonNull
  public static DialogFragmentStringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentStringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentStringSettingBinding)ViewDataBinding.<DialogFragmentStringSettingBinding>inflateInternal(inflater, R.layout.dialog_fragment_string_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentStringSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentStringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached, so the caller must add the root
    // view.
    return (DialogFragmentStringSettingBinding)ViewDataBinding.<DialogFragmentStringSettingBinding>inflateInternal(inflater, R.layout.dialog_fragment_string_setting, null, false, component);
  }

  public static DialogFragmentStringSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentStringSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to create for view.
    return (DialogFragmentStringSettingBinding)bind(component, view, R.layout.dialog_fragment_string_setting);
  }
}
