/*
 * Binds the success complaint dialog: an AppCompatButton and two OSRTextView fields, held on a
 * LinearLayout root. Either inflate overload builds the tree and ends in bind, which can also be
 * called directly on an existing view. bind finds the button, then the content and the title, and
 * either returns an instance holding all three or throws a NullPointerException naming the first
 * ID it could not find. The fields are final, so an instance keeps the same views for its whole
 * life.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;

public final class CustomDialogSuccessComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button of this layout; the binding attaches no click handling to it.
   */
  @NonNull
  public final AppCompatButton welcomeDialogBtn;

  @NonNull
  public final OSRTextView welcomeDialogContent;

  @NonNull
  public final OSRTextView welcomeDialogTitle;

  private CustomDialogSuccessComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton welcomeDialogBtn, @NonNull OSRTextView welcomeDialogContent,
      @NonNull OSRTextView welcomeDialogTitle) {
    this.rootView = rootView;
    this.welcomeDialogBtn = welcomeDialogBtn;
    this.welcomeDialogContent = welcomeDialogContent;
    this.welcomeDialogTitle = welcomeDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSuccessComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSuccessComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root; adding it to the parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.custom_dialog_success_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSuccessComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The button is looked up first, so if all three views are missing the error names
      // welcome_dialog_btn.
      id = R.id.welcome_dialog_btn;
      AppCompatButton welcomeDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDialogBtn == null) {
        break missingId;
      }

      id = R.id.welcome_dialog_content;
      OSRTextView welcomeDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDialogContent == null) {
        break missingId;
      }

      id = R.id.welcome_dialog_title;
      OSRTextView welcomeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDialogTitle == null) {
        break missingId;
      }

      // Only a tree with all three IDs and a LinearLayout root gets here.
      return new CustomDialogSuccessComplaintBinding((LinearLayout) rootView, welcomeDialogBtn,
          welcomeDialogContent, welcomeDialogTitle);
    }
    // Turns the ID left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
