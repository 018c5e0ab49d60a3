/*
 * Declares the abstract binding for the fragment_nspk_payback_basket layout. It holds final view
 * references: the cancel and next buttons, the toolbar, the basketItemsRV list, three label and
 * LinearLayoutCompat pairs named card, cash and cert, totalTv, two barriers and three guidelines.
 * It also holds a bindable NspkPaybackBasketViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the basket layout id, and the bind overloads cast the
 * result of ViewDataBinding.bind on an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and a subclass must implement
 * setNspkPaybackBasketViewModel, whose stored value the getter returns.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackBasketViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class FragmentNspkPaybackBasketBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton basketCancelBtn;

  @NonNull
  public final RecyclerView basketItemsRV;

  @NonNull
  public final MaterialButton basketNextBtn;

  @NonNull
  public final StatusToolbar basketToolbar;

  @NonNull
  public final Barrier bottomLabelBarrier;

  @NonNull
  public final Barrier bottomTotalBarrier;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final LinearLayoutCompat cardTotalAmountLL;

  @NonNull
  public final TextView cashLabel;

  @NonNull
  public final LinearLayoutCompat cashTotalAmountLL;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView certLabel;

  @NonNull
  public final LinearLayoutCompat certTotalAmountLL;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView totalTv;

  /**
   * Null until the subclass setter runs, so getNspkPaybackBasketViewModel can return null.
   */
  @Bindable
  protected NspkPaybackBasketViewModel mNspkPaybackBasketViewModel;

  protected FragmentNspkPaybackBasketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton basketCancelBtn, RecyclerView basketItemsRV,
      MaterialButton basketNextBtn, StatusToolbar basketToolbar, Barrier bottomLabelBarrier,
      Barrier bottomTotalBarrier, TextView cardLabel, LinearLayoutCompat cardTotalAmountLL,
      TextView cashLabel, LinearLayoutCompat cashTotalAmountLL, Guideline centerGuideline,
      TextView certLabel, LinearLayoutCompat certTotalAmountLL, Guideline endGuideline,
      Guideline startGuideline, TextView totalTv) {
    // The base class receives the component, the root and the number of observed fields; the view
    // references are then copied in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.basketCancelBtn = basketCancelBtn;
    this.basketItemsRV = basketItemsRV;
    this.basketNextBtn = basketNextBtn;
    this.basketToolbar = basketToolbar;
    this.bottomLabelBarrier = bottomLabelBarrier;
    this.bottomTotalBarrier = bottomTotalBarrier;
    this.cardLabel = cardLabel;
    this.cardTotalAmountLL = cardTotalAmountLL;
    this.cashLabel = cashLabel;
    this.cashTotalAmountLL = cashTotalAmountLL;
    this.centerGuideline = centerGuideline;
    this.certLabel = certLabel;
    this.certTotalAmountLL = certTotalAmountLL;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.totalTv = totalTv;
  }

  public abstract void setNspkPaybackBasketViewModel(
      @Nullable NspkPaybackBasketViewModel nspkPaybackBasketViewModel);

  @Nullable
  public NspkPaybackBasketViewModel getNspkPaybackBasketViewModel() {
    return mNspkPaybackBasketViewModel;
  }

  @NonNull
  public static FragmentNspkPaybackBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this the usual entry point, delegating to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNspkPaybackBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the binding returned is the
    // same either way.
    return ViewDataBinding.<FragmentNspkPaybackBasketBinding>inflateInternal(inflater, R.layout.fragment_nspk_payback_basket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNspkPaybackBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNspkPaybackBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // into a hierarchy itself.
    return ViewDataBinding.<FragmentNspkPaybackBasketBinding>inflateInternal(inflater, R.layout.fragment_nspk_payback_basket, null, false, component);
  }

  /**
   * The view must already have been inflated from fragment_nspk_payback_basket, because the cast
   * below assumes that layout's binding type.
   */
  public static FragmentNspkPaybackBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNspkPaybackBasketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given here tells the base class which binding to build for the view, and the
    // cast relies on that id matching this class.
    return (FragmentNspkPaybackBasketBinding)bind(component, view, R.layout.fragment_nspk_payback_basket);
  }
}
