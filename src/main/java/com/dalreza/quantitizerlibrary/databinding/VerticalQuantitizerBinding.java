/*
 * Holds typed references to the children of the inflated vertical_quantitizer layout: a background
 * View, two ImageViews and an EditText, the same set as the horizontal holder. Both inflate
 * overloads hand the new root to bind, which looks up each child by id and either builds the
 * holder or throws, naming the first id it could not find.
 */
package com.dalreza.quantitizerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalreza.quantitizerlibrary.R;

public final class VerticalQuantitizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgBg;

  @NonNull
  public final ImageView decreaseIb;

  @NonNull
  public final ImageView increaseIb;

  @NonNull
  public final EditText quantityTv;

  private VerticalQuantitizerBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBg,
      @NonNull ImageView decreaseIb, @NonNull ImageView increaseIb,
      @NonNull EditText quantityTv) {
    this.rootView = rootView;
    this.bgBg = bgBg;
    this.decreaseIb = decreaseIb;
    this.increaseIb = increaseIb;
    this.quantityTv = quantityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalQuantitizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalQuantitizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Parent, when given, only provides layout
    // params, and the addView below attaches it, which throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.vertical_quantitizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalQuantitizerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in the order bg_bg, decrease_ib, increase_ib, quantity_tv, and the first
    // miss ends the search. So a layout missing increase_ib and quantity_tv reports only
    // increase_ib.
    missingId: {
      id = R.id.bg_bg;
      View bgBg = ViewBindings.findChildViewById(rootView, id);
      if (bgBg == null) {
        break missingId;
      }

      id = R.id.decrease_ib;
      ImageView decreaseIb = ViewBindings.findChildViewById(rootView, id);
      if (decreaseIb == null) {
        break missingId;
      }

      id = R.id.increase_ib;
      ImageView increaseIb = ViewBindings.findChildViewById(rootView, id);
      if (increaseIb == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      EditText quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      // Built only when all four children were found. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new VerticalQuantitizerBinding((ConstraintLayout) rootView, bgBg, decreaseIb,
          increaseIb, quantityTv);
    }
    // The message uses the resource name of the failed id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
