/*
 * Binds the item_tru layout, a LinearLayout row, to four TextViews and a separator View so a
 * caller can fill one entry. Inflation always goes through bind, which finds each child by id in
 * turn and either builds the holder or throws a NullPointerException naming the first id that is
 * absent. The balanceCountTV, balanceMoneyTV and limitMoneyTV ids are also looked up by
 * ItemCertificateBinding. Each lookup is scoped to its own root, so the shared ids do not clash.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renmevia.socpayment.R;

public final class ItemTruBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceCountTV;

  @NonNull
  public final TextView balanceMoneyTV;

  @NonNull
  public final TextView limitMoneyTV;

  @NonNull
  public final TextView truCode;

  /**
   * Typed as plain View, so any widget class may sit under tru_separator in the layout without
   * changing this field.
   */
  @NonNull
  public final View truSeparator;

  private ItemTruBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceCountTV,
      @NonNull TextView balanceMoneyTV, @NonNull TextView limitMoneyTV, @NonNull TextView truCode,
      @NonNull View truSeparator) {
    this.rootView = rootView;
    this.balanceCountTV = balanceCountTV;
    this.balanceMoneyTV = balanceMoneyTV;
    this.limitMoneyTV = limitMoneyTV;
    this.truCode = truCode;
    this.truSeparator = truSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind receives the row itself. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceCountTV;
      TextView balanceCountTV = ViewBindings.findChildViewById(rootView, id);
      if (balanceCountTV == null) {
        break missingId;
      }

      id = R.id.balanceMoneyTV;
      TextView balanceMoneyTV = ViewBindings.findChildViewById(rootView, id);
      if (balanceMoneyTV == null) {
        break missingId;
      }

      id = R.id.limitMoneyTV;
      TextView limitMoneyTV = ViewBindings.findChildViewById(rootView, id);
      if (limitMoneyTV == null) {
        break missingId;
      }

      id = R.id.truCode;
      TextView truCode = ViewBindings.findChildViewById(rootView, id);
      if (truCode == null) {
        break missingId;
      }

      // This id uses an underscore name, unlike the camel-case ids above, and the lookup must use
      // that exact name.
      id = R.id.tru_separator;
      View truSeparator = ViewBindings.findChildViewById(rootView, id);
      if (truSeparator == null) {
        break missingId;
      }

      // The cast to LinearLayout requires rootView to be the top-level view of item_tru.
      return new ItemTruBinding((LinearLayout) rootView, balanceCountTV, balanceMoneyTV,
          limitMoneyTV, truCode, truSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
