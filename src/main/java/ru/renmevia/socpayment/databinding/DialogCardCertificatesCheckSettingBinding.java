/*
 * Holds direct references to the views of the card-certificate check settings dialog: a content
 * container, a description text, two guidelines and a status toolbar under a ConstraintLayout
 * root. inflate builds the layout and passes it to bind. bind looks each view up by id and creates
 * the holder only when all five are found, otherwise it throws.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public final class DialogCardCertificatesCheckSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardCertificateCheckContainer;

  @NonNull
  public final TextView cardCertificatesCheckSettingDescription;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final StatusToolbar settingsToolbar;

  private DialogCardCertificatesCheckSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardCertificateCheckContainer,
      @NonNull TextView cardCertificatesCheckSettingDescription, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull StatusToolbar settingsToolbar) {
    this.rootView = rootView;
    this.cardCertificateCheckContainer = cardCertificateCheckContainer;
    this.cardCertificatesCheckSettingDescription = cardCertificatesCheckSettingDescription;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardCertificatesCheckSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardCertificatesCheckSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards. parent must be non-null
    // whenever attachToParent is true, or addView fails on null.
    View root = inflater.inflate(R.layout.dialog_card_certificates_check_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardCertificatesCheckSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. The first view not found breaks out of this block with id
    // still naming it, and the code after the block reports that name.
    missingId: {
      id = R.id.card_certificate_check_container;
      FrameLayout cardCertificateCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCertificateCheckContainer == null) {
        break missingId;
      }

      id = R.id.cardCertificatesCheckSettingDescription;
      TextView cardCertificatesCheckSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardCertificatesCheckSettingDescription == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.settingsToolbar;
      StatusToolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects the ConstraintLayout root of this
      // layout.
      return new DialogCardCertificatesCheckSettingBinding((ConstraintLayout) rootView,
          cardCertificateCheckContainer, cardCertificatesCheckSettingDescription, guidelineEnd,
          guidelineStart, settingsToolbar);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
