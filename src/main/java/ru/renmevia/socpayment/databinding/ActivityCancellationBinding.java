/*
 * Typed view holder for the cancellation layout. Every inflate and bind overload reaches the data
 * binding library with R.layout.activity_cancellation, and the library creates the concrete
 * binding that fills both view fields. Overloads without a component pass the default component,
 * so all paths end in inflateInternal or the library's bind.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;

/**
 * Binding for activity_cancellation: the event message and the button that closes the screen.
 */
public abstract class ActivityCancellationBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancellationMessageTV;

  @NonNull
  public final MaterialButton nextBtn;

  /**
   * The views arrive here already located by the concrete subclass. The fields are final, so one
   * binding stays tied to one inflated view tree.
   */
  protected ActivityCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancellationMessageTV, MaterialButton nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationMessageTV = cancellationMessageTV;
    this.nextBtn = nextBtn;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater rule: true adds the inflated view to root, and false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view takes no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, null, false, component);
  }

  public static ActivityCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_cancellation for this cast to hold.
    return (ActivityCancellationBinding)bind(component, view, R.layout.activity_cancellation);
  }
}
