/*
 * Holds a direct reference to the single ImageView inside the tripo_google_pay_pass_layout layout,
 * whose root is a ConstraintLayout. inflate builds the tree and calls bind. bind finds the image
 * by id and throws a NullPointerException naming that id if it is absent.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoGooglePayPassLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView googlePayPassBtn;

  private TripoGooglePayPassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView googlePayPassBtn) {
    this.rootView = rootView;
    this.googlePayPassBtn = googlePayPassBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoGooglePayPassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoGooglePayPassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.tripo_google_pay_pass_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoGooglePayPassLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, any failure here always reports google_pay_pass_btn.
      id = R.id.google_pay_pass_btn;
      ImageView googlePayPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (googlePayPassBtn == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new TripoGooglePayPassLayoutBinding((ConstraintLayout) rootView, googlePayPassBtn);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
