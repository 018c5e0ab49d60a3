/*
 * Holds typed references to the goods choice dialog's message text, progress indicator, search
 * view and item list. It also offers static factories that inflate the
 * dialog_fragment_goods_choice layout or bind an existing view of it. Each overload without a
 * component delegates to its counterpart with one, passing DataBindingUtil's default component. No
 * bindable variable is declared, so callers fill the views directly.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renmevia.socpayment.R;

public abstract class DialogFragmentGoodsChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsChoiceMessageTV;

  @NonNull
  public final CircularProgressIndicator goodsChoicePB;

  @NonNull
  public final SearchView nomenclatureFilterSV;

  @NonNull
  public final RecyclerView nomenclatureItemRV;

  /**
   * A concrete subclass calls this with views already located; _localFieldCount is handed to the
   * base class unchanged.
   */
  protected DialogFragmentGoodsChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goodsChoiceMessageTV, CircularProgressIndicator goodsChoicePB,
      SearchView nomenclatureFilterSV, RecyclerView nomenclatureItemRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsChoiceMessageTV = goodsChoiceMessageTV;
    this.goodsChoicePB = goodsChoicePB;
    this.nomenclatureFilterSV = nomenclatureFilterSV;
    this.nomenclatureItemRV = nomenclatureItemRV;
  }

  @NonNull
  public static DialogFragmentGoodsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentGoodsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentGoodsChoiceBinding)ViewDataBinding.<DialogFragmentGoodsChoiceBinding>inflateInternal(inflater, R.layout.dialog_fragment_goods_choice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentGoodsChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentGoodsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached, so the caller must add the root
    // view itself.
    return (DialogFragmentGoodsChoiceBinding)ViewDataBinding.<DialogFragmentGoodsChoiceBinding>inflateInternal(inflater, R.layout.dialog_fragment_goods_choice, null, false, component);
  }

  public static DialogFragmentGoodsChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentGoodsChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to create for view.
    return (DialogFragmentGoodsChoiceBinding)bind(component, view, R.layout.dialog_fragment_goods_choice);
  }
}
