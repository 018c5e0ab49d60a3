/*
 * Declares the data-binding holder for the item_certificate_group layout: one title TextView plus
 * a bindable CertificateItem variable. setItem is abstract and left to the implementing class,
 * while getItem reads the stored field back. Every inflate and bind overload funnels into the
 * ViewDataBinding helpers with this layout id, using DataBindingUtil's default component unless
 * one is passed.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.models.CertificateItem;

public abstract class ItemCertificateGroupBinding extends ViewDataBinding {
  @Bindable
  protected CertificateItem mItem;

  public final TextView title;

  protected ItemCertificateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Left to the implementing class, which decides how a new item, or null, reaches the views.
   */
  public abstract void setItem(@Nullable CertificateItem item);

  @Nullable
  public CertificateItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCertificateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCertificateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCertificateGroupBinding>inflateInternal(inflater, R.layout.item_certificate_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCertificateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCertificateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCertificateGroupBinding>inflateInternal(inflater, R.layout.item_certificate_group, null, false, component);
  }

  @NonNull
  public static ItemCertificateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCertificateGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_certificate_group, since the bind
    // lookup works from that layout id.
    return (ItemCertificateGroupBinding)bind(component, view, R.layout.item_certificate_group);
  }
}
