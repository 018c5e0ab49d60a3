/*
 * Declares the binding for the goods insertion settings dialog. It exposes ten public views: two
 * buttons, two guidelines, three TextViews, a progress indicator, a progress ImageView and a
 * StatusToolbar. It also holds a bindable view model variable. A concrete subclass fills the views
 * and implements setSettingItemViewModel. Instances come from the static inflate methods, which
 * inflate insert_goods_dialog_fragment_setting, or from bind on a view already inflated from that
 * layout. The non-deprecated overloads pass the default binding component to the deprecated ones,
 * and those call ViewDataBinding.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.ui.viewmodels.InsertGoodsSettingViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

/**
 * Binding for insert_goods_dialog_fragment_setting, the dialog that sends goods to NSPK.
 */
public abstract class InsertGoodsDialogFragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton chooseGoodsBtn;

  /**
   * guidelineEnd and guidelineStart are layout Guidelines; they are exposed like the other views,
   * though they draw nothing themselves.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatButton insertGoodsBtn;

  @NonNull
  public final TextView insertGoodsDescTV;

  @NonNull
  public final TextView insertGoodsMessageTV;

  /**
   * A CircularProgressIndicator paired in the layout with insertGoodsProgressIV; code can toggle
   * either one through these handles.
   */
  @NonNull
  public final CircularProgressIndicator insertGoodsPB;

  @NonNull
  public final ImageView insertGoodsProgressIV;

  @NonNull
  public final TextView insertGoodsSettingDescription;

  @NonNull
  public final StatusToolbar settingsToolbar;

  /**
   * The view model the subclass binds from. It is null until setSettingItemViewModel is first
   * called, and getSettingItemViewModel returns it as is.
   */
  @Bindable
  protected InsertGoodsSettingViewModel mSettingItemViewModel;

  /**
   * Each view field is final and assigned once here, in alphabetical parameter order, which the
   * subclass must match when it casts its mapped views. ViewDataBinding receives the local field
   * count.
   */
  protected InsertGoodsDialogFragmentSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton chooseGoodsBtn, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatButton insertGoodsBtn, TextView insertGoodsDescTV,
      TextView insertGoodsMessageTV, CircularProgressIndicator insertGoodsPB,
      ImageView insertGoodsProgressIV, TextView insertGoodsSettingDescription,
      StatusToolbar settingsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseGoodsBtn = chooseGoodsBtn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.insertGoodsBtn = insertGoodsBtn;
    this.insertGoodsDescTV = insertGoodsDescTV;
    this.insertGoodsMessageTV = insertGoodsMessageTV;
    this.insertGoodsPB = insertGoodsPB;
    this.insertGoodsProgressIV = insertGoodsProgressIV;
    this.insertGoodsSettingDescription = insertGoodsSettingDescription;
    this.settingsToolbar = settingsToolbar;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setSettingItemViewModel(@Nullable InsertGoodsSettingViewModel settingItemViewModel);

  /**
   * May return null before any model is set, so callers must check.
   */
  @Nullable
  public InsertGoodsSettingViewModel getSettingItemViewModel() {
    return mSettingItemViewModel;
  }

  /**
   * root may be null. With attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static InsertGoodsDialogFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument overload, both naming
   * insert_goods_dialog_fragment_setting, so the layout and this class must stay paired.
   */
  @NonNull
  @Deprecated
  public static InsertGoodsDialogFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InsertGoodsDialogFragmentSettingBinding>inflateInternal(inflater, R.layout.insert_goods_dialog_fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which suits a dialog that sets its own content view.
   */
  @NonNull
  public static InsertGoodsDialogFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsertGoodsDialogFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InsertGoodsDialogFragmentSettingBinding>inflateInternal(inflater, R.layout.insert_goods_dialog_fragment_setting, null, false, component);
  }

  /**
   * For a view already inflated from insert_goods_dialog_fragment_setting; the cast below assumes
   * that layout.
   */
  public static InsertGoodsDialogFragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding made for the view is of this class, which holds when the view
   * came from insert_goods_dialog_fragment_setting.
   */
  @Deprecated
  public static InsertGoodsDialogFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (InsertGoodsDialogFragmentSettingBinding)bind(component, view, R.layout.insert_goods_dialog_fragment_setting);
  }
}
