/*
 * Inflates toolbar_layout straight into a given parent and then binds using that parent as the
 * root. As a result, the toolbar, progress indicator and status text are looked up under the
 * parent. bind checks the ids one by one and fails on the first missing view, naming it in the
 * exception.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.renmevia.socpayment.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialToolbar evotorToolbar;

  @NonNull
  public final LinearProgressIndicator evotorToolbarPb;

  @NonNull
  public final TextView evotorToolbarStatus;

  private ToolbarLayoutBinding(@NonNull View rootView, @NonNull MaterialToolbar evotorToolbar,
      @NonNull LinearProgressIndicator evotorToolbarPb,
      @NonNull TextView evotorToolbarStatus) {
    this.rootView = rootView;
    this.evotorToolbar = evotorToolbar;
    this.evotorToolbarPb = evotorToolbarPb;
    this.evotorToolbarStatus = evotorToolbarStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, which is why parent, not a returned view, is
    // passed to bind.
    inflater.inflate(R.layout.toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // view that was not found.
    missingId: {
      id = R.id.evotor_toolbar;
      MaterialToolbar evotorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (evotorToolbar == null) {
        break missingId;
      }

      id = R.id.evotor_toolbar_pb;
      LinearProgressIndicator evotorToolbarPb = ViewBindings.findChildViewById(rootView, id);
      if (evotorToolbarPb == null) {
        break missingId;
      }

      id = R.id.evotor_toolbar_status;
      TextView evotorToolbarStatus = ViewBindings.findChildViewById(rootView, id);
      if (evotorToolbarStatus == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ToolbarLayoutBinding(rootView, evotorToolbar, evotorToolbarPb, evotorToolbarStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
