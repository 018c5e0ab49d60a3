/*
 * Declares the abstract binding for the fragment_nspk_manual_payback layout. It holds final
 * references to the toolbar, the cancel and next buttons, two guidelines and the message text
 * view, plus a bindable slot for NspkManualPaybackViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads cast what
 * ViewDataBinding.bind returns for an already inflated view. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). FragmentNspkManualPaybackBindingImpl
 * supplies setViewModel, which stores the model that getViewModel returns.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkManualPaybackViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class FragmentNspkManualPaybackBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton basketCancelBtn;

  @NonNull
  public final MaterialButton basketNextBtn;

  @NonNull
  public final StatusToolbar basketToolbar;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView messageTV;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Written only by the subclass's setViewModel, so it stays null until a model is set and
   * getViewModel can return null.
   */
  @Bindable
  protected NspkManualPaybackViewModel mViewModel;

  protected FragmentNspkManualPaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton basketCancelBtn, MaterialButton basketNextBtn, StatusToolbar basketToolbar,
      Guideline endGuideline, AppCompatTextView messageTV, Guideline startGuideline) {
    // _localFieldCount is how many observable fields the subclass tracks;
    // FragmentNspkManualPaybackBindingImpl passes 2, for basketId and isValid.
    super(_bindingComponent, _root, _localFieldCount);
    this.basketCancelBtn = basketCancelBtn;
    this.basketNextBtn = basketNextBtn;
    this.basketToolbar = basketToolbar;
    this.endGuideline = endGuideline;
    this.messageTV = messageTV;
    this.startGuideline = startGuideline;
  }

  public abstract void setViewModel(@Nullable NspkManualPaybackViewModel viewModel);

  @Nullable
  public NspkManualPaybackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNspkManualPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves like the four-argument one called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNspkManualPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNspkManualPaybackBinding>inflateInternal(inflater, R.layout.fragment_nspk_manual_payback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNspkManualPaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNspkManualPaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<FragmentNspkManualPaybackBinding>inflateInternal(inflater, R.layout.fragment_nspk_manual_payback, null, false, component);
  }

  /**
   * The view must come from fragment_nspk_manual_payback, since the cast below assumes the binding
   * made for that layout id is of this type.
   */
  public static FragmentNspkManualPaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNspkManualPaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNspkManualPaybackBinding)bind(component, view, R.layout.fragment_nspk_manual_payback);
  }
}
