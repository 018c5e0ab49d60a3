/*
 * Exposes the views of the fragment_goods layout as final fields and holds one bindable
 * GoodsViewModel, leaving the rebind logic to a subclass that implements setGoodsViewModel.
 * Callers get an instance through the static inflate or bind factories, which all resolve to
 * R.layout.fragment_goods. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads that take one.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class FragmentGoodsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton basketCancelBtn;

  @NonNull
  public final RecyclerView basketItemsRV;

  @NonNull
  public final MaterialButton basketNextBtn;

  @NonNull
  public final Barrier bottomTotalBarrier;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final StatusToolbar goodsToolbar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView totalTv;

  /**
   * Assigned by the subclass in setGoodsViewModel, which also marks the binding dirty, and read
   * back by getGoodsViewModel; it may be null, in which case the subclass shows a total of 0.0.
   */
  @Bindable
  protected GoodsViewModel mGoodsViewModel;

  /**
   * Receives views that the subclass has already cast out of its mapped bindings array;
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * shown passes zero.
   */
  protected FragmentGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton basketCancelBtn, RecyclerView basketItemsRV, MaterialButton basketNextBtn,
      Barrier bottomTotalBarrier, Guideline centerGuideline, Guideline endGuideline,
      StatusToolbar goodsToolbar, Guideline startGuideline, TextView totalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketCancelBtn = basketCancelBtn;
    this.basketItemsRV = basketItemsRV;
    this.basketNextBtn = basketNextBtn;
    this.bottomTotalBarrier = bottomTotalBarrier;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.goodsToolbar = goodsToolbar;
    this.startGuideline = startGuideline;
    this.totalTv = totalTv;
  }

  public abstract void setGoodsViewModel(@Nullable GoodsViewModel goodsViewModel);

  @Nullable
  public GoodsViewModel getGoodsViewModel() {
    return mGoodsViewModel;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsBinding>inflateInternal(inflater, R.layout.fragment_goods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentGoodsBinding>inflateInternal(inflater, R.layout.fragment_goods, null, false, component);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the fragment_goods layout id, and the cast assumes view
    // is the root of that layout.
    return (FragmentGoodsBinding)bind(component, view, R.layout.fragment_goods);
  }
}
