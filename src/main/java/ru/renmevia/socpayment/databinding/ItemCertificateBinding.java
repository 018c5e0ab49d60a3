/*
 * Binds the item_certificate layout, whose root is a CardView, to typed references for five
 * TextViews and one nested RecyclerView. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order, then either builds the immutable holder or throws an
 * exception naming the first id it could not find. Callers fill a row through the public final
 * fields, and getRoot hands back the card for adding to a list or parent.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renmevia.socpayment.R;

public final class ItemCertificateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView balanceCountTV;

  @NonNull
  public final TextView balanceMoneyTV;

  @NonNull
  public final TextView expiryDateTV;

  @NonNull
  public final TextView limitMoneyTV;

  @NonNull
  public final TextView startDateTV;

  /**
   * bind only locates this nested list; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView truListRV;

  private ItemCertificateBinding(@NonNull CardView rootView, @NonNull TextView balanceCountTV,
      @NonNull TextView balanceMoneyTV, @NonNull TextView expiryDateTV,
      @NonNull TextView limitMoneyTV, @NonNull TextView startDateTV,
      @NonNull RecyclerView truListRV) {
    this.rootView = rootView;
    this.balanceCountTV = balanceCountTV;
    this.balanceMoneyTV = balanceMoneyTV;
    this.expiryDateTV = expiryDateTV;
    this.limitMoneyTV = limitMoneyTV;
    this.startDateTV = startDateTV;
    this.truListRV = truListRV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params that a container would supply are not applied to the
    // inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind receives the card
    // itself rather than the parent. Because addView is called on parent, parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break the message names exactly the
    // missing view. For example, if expiryDateTV is absent, the two balance views were already
    // found and the message names expiryDateTV.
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

      id = R.id.expiryDateTV;
      TextView expiryDateTV = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTV == null) {
        break missingId;
      }

      id = R.id.limitMoneyTV;
      TextView limitMoneyTV = ViewBindings.findChildViewById(rootView, id);
      if (limitMoneyTV == null) {
        break missingId;
      }

      id = R.id.startDateTV;
      TextView startDateTV = ViewBindings.findChildViewById(rootView, id);
      if (startDateTV == null) {
        break missingId;
      }

      id = R.id.truListRV;
      RecyclerView truListRV = ViewBindings.findChildViewById(rootView, id);
      if (truListRV == null) {
        break missingId;
      }

      // The cast assumes rootView is the CardView root of item_certificate; any other root type
      // fails here with a ClassCastException.
      return new ItemCertificateBinding((CardView) rootView, balanceCountTV, balanceMoneyTV,
          expiryDateTV, limitMoneyTV, startDateTV, truListRV);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
