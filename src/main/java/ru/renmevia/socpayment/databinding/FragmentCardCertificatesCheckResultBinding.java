/*
 * Holds typed references to the views of the fragment_card_certificates_check_result layout and
 * builds them either by inflating that layout or from an existing view tree. Inflation never
 * attaches through the inflater: the root is added to the parent afterwards on request, and both
 * paths end in bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one not found. Callers therefore get either a fully
 * populated binding or an exception.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;

public final class FragmentCardCertificatesCheckResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardCertificatesTitleText;

  @NonNull
  public final Group certificatesGroup;

  @NonNull
  public final ProgressBar certificatesListPB;

  @NonNull
  public final RecyclerView certificatesListRV;

  @NonNull
  public final AppCompatImageView checkCardCertificatesImg;

  @NonNull
  public final TextView checkResultMessageDesc;

  @NonNull
  public final TextView checkResultMessageText;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final MaterialButton repeatRequest;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentCardCertificatesCheckResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardCertificatesTitleText, @NonNull Group certificatesGroup,
      @NonNull ProgressBar certificatesListPB, @NonNull RecyclerView certificatesListRV,
      @NonNull AppCompatImageView checkCardCertificatesImg, @NonNull TextView checkResultMessageDesc,
      @NonNull TextView checkResultMessageText, @NonNull Group errorGroup,
      @NonNull Group loadingGroup, @NonNull MaterialButton repeatRequest) {
    this.rootView = rootView;
    this.cardCertificatesTitleText = cardCertificatesTitleText;
    this.certificatesGroup = certificatesGroup;
    this.certificatesListPB = certificatesListPB;
    this.certificatesListRV = certificatesListRV;
    this.checkCardCertificatesImg = checkCardCertificatesImg;
    this.checkResultMessageDesc = checkResultMessageDesc;
    this.checkResultMessageText = checkResultMessageText;
    this.errorGroup = errorGroup;
    this.loadingGroup = loadingGroup;
    this.repeatRequest = repeatRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentCardCertificatesCheckResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCertificatesCheckResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the parent is used to build the root's
    // layout params while attachment follows the caller's flag. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_card_certificates_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCertificatesCheckResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. A
    // complete set of views returns from inside the block instead.
    missingId: {
      id = R.id.cardCertificatesTitleText;
      TextView cardCertificatesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardCertificatesTitleText == null) {
        break missingId;
      }

      id = R.id.certificatesGroup;
      Group certificatesGroup = ViewBindings.findChildViewById(rootView, id);
      if (certificatesGroup == null) {
        break missingId;
      }

      id = R.id.certificatesListPB;
      ProgressBar certificatesListPB = ViewBindings.findChildViewById(rootView, id);
      if (certificatesListPB == null) {
        break missingId;
      }

      id = R.id.certificatesListRV;
      RecyclerView certificatesListRV = ViewBindings.findChildViewById(rootView, id);
      if (certificatesListRV == null) {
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

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.repeat_request;
      MaterialButton repeatRequest = ViewBindings.findChildViewById(rootView, id);
      if (repeatRequest == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new FragmentCardCertificatesCheckResultBinding((ConstraintLayout) rootView,
          cardCertificatesTitleText, certificatesGroup, certificatesListPB, certificatesListRV,
          checkCardCertificatesImg, checkResultMessageDesc, checkResultMessageText, errorGroup,
          loadingGroup, repeatRequest);
    }
    // Converts the numeric id into its resource name, in package:id/name form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
