/*
 * Holds typed references to the four views of the fragment_card_certificates_check_upos layout: a
 * button, an image and two message texts under a ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up each view by id in order and throws a NullPointerException naming the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;

public final class FragmentCardCertificatesCheckUposBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkCardCertificatesBtn;

  @NonNull
  public final AppCompatImageView checkCardCertificatesImg;

  @NonNull
  public final TextView checkResultMessageDesc;

  @NonNull
  public final TextView checkResultMessageText;

  private FragmentCardCertificatesCheckUposBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkCardCertificatesBtn,
      @NonNull AppCompatImageView checkCardCertificatesImg,
      @NonNull TextView checkResultMessageDesc, @NonNull TextView checkResultMessageText) {
    this.rootView = rootView;
    this.checkCardCertificatesBtn = checkCardCertificatesBtn;
    this.checkCardCertificatesImg = checkCardCertificatesImg;
    this.checkResultMessageDesc = checkResultMessageDesc;
    this.checkResultMessageText = checkResultMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardCertificatesCheckUposBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCertificatesCheckUposBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it only uses the parent for layout params; the root is
    // attached below, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_certificates_check_upos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCertificatesCheckUposBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Leaving this block early means the view with the current id was not found, so the code after
    // it reports that id by resource name.
    missingId: {
      id = R.id.checkCardCertificatesBtn;
      MaterialButton checkCardCertificatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkCardCertificatesBtn == null) {
        break missingId;
      }

      id = R.id.checkCardCertificatesImg;
      AppCompatImageView checkCardCertificatesImg = ViewBindings.findChildViewById(rootView, id);
      if (checkCardCertificatesImg == null) {
        break missingId;
      }

      id = R.id.checkResultMessageDesc;
      TextView checkResultMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (checkResultMessageDesc == null) {
        break missingId;
      }

      id = R.id.checkResultMessageText;
      TextView checkResultMessageText = ViewBindings.findChildViewById(rootView, id);
      if (checkResultMessageText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentCardCertificatesCheckUposBinding((ConstraintLayout) rootView,
          checkCardCertificatesBtn, checkCardCertificatesImg, checkResultMessageDesc,
          checkResultMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
