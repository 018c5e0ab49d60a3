/*
 * Declares the data-binding holder for the nomenclature_item layout: a ConstraintLayout with two
 * guidelines, a title, and a warning icon with its message. It declares no bindable variables, so
 * callers use it only for typed access to those views. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.nomenclature_item, passing DataBindingUtil's default component
 * when none is given. NomenclatureItemBindingImpl is the concrete subclass that fills these
 * fields.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;

public abstract class NomenclatureItemBinding extends ViewDataBinding {
  public final Guideline endGuideline;

  public final Guideline guidelineStart;

  /**
   * Refers to the root ConstraintLayout itself, which carries this id, not to a child; the Impl
   * passes slot 0 of its bindings array here.
   */
  public final ConstraintLayout nomenclatureItemId;

  public final TextView nomenclatureItemTitle;

  public final AppCompatImageView warningIconItem;

  public final TextView warningMsgItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  protected NomenclatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, Guideline guidelineStart, ConstraintLayout nomenclatureItemId,
      TextView nomenclatureItemTitle, AppCompatImageView warningIconItem,
      TextView warningMsgItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.guidelineStart = guidelineStart;
    this.nomenclatureItemId = nomenclatureItemId;
    this.nomenclatureItemTitle = nomenclatureItemTitle;
    this.warningIconItem = warningIconItem;
    this.warningMsgItem = warningMsgItem;
  }

  @NonNull
  public static NomenclatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NomenclatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NomenclatureItemBinding>inflateInternal(inflater, R.layout.nomenclature_item, root, attachToRoot, component);
  }

  @NonNull
  public static NomenclatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NomenclatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
    // container.
    return ViewDataBinding.<NomenclatureItemBinding>inflateInternal(inflater, R.layout.nomenclature_item, null, false, component);
  }

  @NonNull
  public static NomenclatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NomenclatureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from nomenclature_item.
    return (NomenclatureItemBinding)bind(component, view, R.layout.nomenclature_item);
  }
}
