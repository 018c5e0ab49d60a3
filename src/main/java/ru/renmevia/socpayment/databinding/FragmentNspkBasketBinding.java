/*
 * Binding class for the NSPK basket screen layout. It holds a final reference to each view that
 * the generated implementation extracts from the inflated layout, plus the bound
 * NspkBasketViewModel. The static inflate and bind factories all resolve to ViewDataBinding with
 * R.layout.fragment_nspk_basket, which creates the concrete subclass for that layout. The subclass
 * fills these fields through the protected constructor and implements setNspkBasketViewModel,
 * which triggers re-evaluation of the layout's expressions.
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
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

/**
 * Abstract so that only the layout-specific subclass can be instantiated, and only through the
 * inflate and bind factories below.
 */
public abstract class FragmentNspkBasketBinding extends ViewDataBinding {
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
  public final View labelDivider;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView totalTv;

  /**
   * Current view model read by the binding expressions. It stays null until setNspkBasketViewModel
   * is called, and while it is null every expression falls back to null, zero or false values.
   */
  @Bindable
  protected NspkBasketViewModel mNspkBasketViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class allocates; the
   * implementation passes 6, one for each LiveData it observes. The view arguments arrive already
   * cast from the mapped bindings array, so their order must match the subclass's call exactly.
   */
  protected FragmentNspkBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton basketCancelBtn, RecyclerView basketItemsRV, MaterialButton basketNextBtn,
      StatusToolbar basketToolbar, Barrier bottomLabelBarrier, Barrier bottomTotalBarrier,
      TextView cardLabel, LinearLayoutCompat cardTotalAmountLL, TextView cashLabel,
      LinearLayoutCompat cashTotalAmountLL, Guideline centerGuideline, TextView certLabel,
      LinearLayoutCompat certTotalAmountLL, Guideline endGuideline, View labelDivider,
      Guideline startGuideline, TextView totalTv) {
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
    this.labelDivider = labelDivider;
    this.startGuideline = startGuideline;
    this.totalTv = totalTv;
  }

  /**
   * Implemented by the subclass. The implementation stores the model, marks every dependent
   * expression dirty and schedules a rebind, so callers need not invalidate anything themselves.
   */
  public abstract void setNspkBasketViewModel(@Nullable NspkBasketViewModel nspkBasketViewModel);

  @Nullable
  public NspkBasketViewModel getNspkBasketViewModel() {
    return mNspkBasketViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view later, as fragments usually do.
   */
  @NonNull
  public static FragmentNspkBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNspkBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance created for it, cast to
    // this type.
    return ViewDataBinding.<FragmentNspkBasketBinding>inflateInternal(inflater, R.layout.fragment_nspk_basket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNspkBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters until it
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNspkBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNspkBasketBinding>inflateInternal(inflater, R.layout.fragment_nspk_basket, null, false, component);
  }

  /**
   * Use on a view already inflated from fragment_nspk_basket, for example one inflated without
   * data binding.
   */
  @NonNull
  public static FragmentNspkBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNspkBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id passed here selects
    // which binding class is created.
    return (FragmentNspkBasketBinding)bind(component, view, R.layout.fragment_nspk_basket);
  }
}
