/*
 * Binding for fragment_sber_upos, exposing twelve views. These include two ConstraintLayout
 * containers (loadingCntUpos and contentCntUpos), each with its own StatusToolbar (statusToolbar
 * and statusToolbarContent), plus loading and error images and messages, a button container, and
 * three MaterialButtons. Static inflate overloads create the view tree either attached to a parent
 * or detached, and bind overloads wrap a view that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated versions, which give this
 * layout's id to ViewDataBinding.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class FragmentSberUposBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtnUpos;

  @NonNull
  public final MaterialButton cancelLoadingBtn;

  @NonNull
  public final ConstraintLayout contentCntUpos;

  @NonNull
  public final AppCompatImageView errorImgUpos;

  @NonNull
  public final TextView errorMsgUpos;

  @NonNull
  public final ConstraintLayout loadingCntUpos;

  @NonNull
  public final AppCompatImageView loadingImgUpos;

  @NonNull
  public final TextView loadingMsgUposTV;

  @NonNull
  public final MaterialButton runBtnUpos;

  /**
   * statusToolbar and statusToolbarContent are separate instances of the same type, so code that
   * updates status in both containers must update each of them.
   */
  @NonNull
  public final StatusToolbar statusToolbar;

  @NonNull
  public final StatusToolbar statusToolbarContent;

  @NonNull
  public final LinearLayoutCompat uposBtnCnt;

  /**
   * The twelve views are stored in parameter order. Because the three MaterialButtons, the two
   * ConstraintLayouts, the two AppCompatImageViews and the two StatusToolbars share types, passing
   * them in the wrong order would compile and swap the views silently.
   */
  protected FragmentSberUposBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelBtnUpos, MaterialButton cancelLoadingBtn,
      ConstraintLayout contentCntUpos, AppCompatImageView errorImgUpos, TextView errorMsgUpos,
      ConstraintLayout loadingCntUpos, AppCompatImageView loadingImgUpos, TextView loadingMsgUposTV,
      MaterialButton runBtnUpos, StatusToolbar statusToolbar, StatusToolbar statusToolbarContent,
      LinearLayoutCompat uposBtnCnt) {
    // Hands the component, root and observed-field count to ViewDataBinding before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtnUpos = cancelBtnUpos;
    this.cancelLoadingBtn = cancelLoadingBtn;
    this.contentCntUpos = contentCntUpos;
    this.errorImgUpos = errorImgUpos;
    this.errorMsgUpos = errorMsgUpos;
    this.loadingCntUpos = loadingCntUpos;
    this.loadingImgUpos = loadingImgUpos;
    this.loadingMsgUposTV = loadingMsgUposTV;
    this.runBtnUpos = runBtnUpos;
    this.statusToolbar = statusToolbar;
    this.statusToolbarContent = statusToolbarContent;
    this.uposBtnCnt = uposBtnCnt;
  }

  @NonNull
  public static FragmentSberUposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSberUposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true and a non-null root, the inflated view is added to root before
    // the binding is returned.
    return ViewDataBinding.<FragmentSberUposBinding>inflateInternal(inflater, R.layout.fragment_sber_upos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSberUposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSberUposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view stays detached until the caller adds it.
    return ViewDataBinding.<FragmentSberUposBinding>inflateInternal(inflater, R.layout.fragment_sber_upos, null, false, component);
  }

  public static FragmentSberUposBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSberUposBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id to create the binding for the existing view, then casts the result to
    // this type.
    return (FragmentSberUposBinding)bind(component, view, R.layout.fragment_sber_upos);
  }
}
