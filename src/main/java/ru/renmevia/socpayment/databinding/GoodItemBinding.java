/*
 * Declares the binding for one goods row: four public view fields and a bindable basketItem
 * variable. The concrete subclass sets the variable through setBasketItem and refreshes the views
 * from it. The static inflate and bind methods produce an instance for the good_item layout, from
 * a LayoutInflater or from an existing view. The plain overloads pass the default binding
 * component to the deprecated overloads, which call ViewDataBinding.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.common.models.BasketItem;

/**
 * Binding for one good_item row; the basketItem variable supplies its title, amount and warning.
 */
public abstract class GoodItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final AppCompatImageView warningIconItem;

  @NonNull
  public final TextView warningMsgItem;

  /**
   * Holds the item that setBasketItem last received. It stays null until the first set, and
   * subclasses read it when binding.
   */
  @Bindable
  protected BasketItem mBasketItem;

  /**
   * A local field count of zero would mean no observable fields are watched. The view arguments
   * come in alphabetical order, whatever their slots.
   */
  protected GoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAmount, TextView itemTitle, AppCompatImageView warningIconItem,
      TextView warningMsgItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAmount = itemAmount;
    this.itemTitle = itemTitle;
    this.warningIconItem = warningIconItem;
    this.warningMsgItem = warningMsgItem;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind, as the concrete subclass
   * does.
   */
  public abstract void setBasketItem(@Nullable BasketItem basketItem);

  /**
   * Returns the stored item without copying it, or null if none has been set.
   */
  @Nullable
  public BasketItem getBasketItem() {
    return mBasketItem;
  }

  /**
   * Inflates good_item, for example for a list row; pass attachToRoot false when a list adapter
   * attaches rows itself.
   */
  @NonNull
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodItemBinding>inflateInternal(inflater, R.layout.good_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodItemBinding>inflateInternal(inflater, R.layout.good_item, null, false, component);
  }

  /**
   * Binds a view already inflated from good_item; the cast in the overload below depends on that.
   */
  public static GoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoodItemBinding)bind(component, view, R.layout.good_item);
  }
}
