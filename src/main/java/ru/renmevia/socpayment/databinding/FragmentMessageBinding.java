/*
 * Typed holder for the message fragment layout. It exposes five views, including a StatusToolbar,
 * plus a bindable MessageFragment variable. The inflate and bind overloads reach the data binding
 * library with R.layout.fragment_message and fall back to the default component. The library
 * creates the concrete subclass, which fills the fields and implements setFragment.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.ui.fragment.MessageFragment;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

/**
 * Binding for fragment_message; the fragment variable supplies the LiveData shown in the views.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageDesc;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout progressImage;

  @NonNull
  public final StatusToolbar statusToolbar;

  /**
   * This is null until a fragment is supplied, and getFragment returns it as is.
   */
  @Bindable
  protected MessageFragment mFragment;

  /**
   * The views are passed in already found by the subclass. The fragment variable is not set here.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView messageDesc, TextView messageText, FrameLayout progressImage,
      StatusToolbar statusToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageDesc = messageDesc;
    this.messageText = messageText;
    this.progressImage = progressImage;
    this.statusToolbar = statusToolbar;
  }

  /**
   * This is abstract, so the concrete binding supplies the storage and rebind logic for the
   * fragment variable.
   */
  public abstract void setFragment(@Nullable MessageFragment fragment);

  @Nullable
  public MessageFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view under root. False uses root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // This is valid only for a view inflated from fragment_message, because the cast expects that
    // layout.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
