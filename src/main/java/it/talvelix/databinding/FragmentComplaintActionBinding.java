/*
 * Binds the fragment_complaint_action layout, whose RelativeLayout root also serves as the
 * rootContent field. bind looks up the action button and wraps it in a
 * CustomButtonDarkerBorderBinding, then finds the button section and the two text views. It either
 * returns the filled binding or throws a NullPointerException naming the first id it could not
 * resolve.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class FragmentComplaintActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonDarkerBorderBinding actionButton;

  @NonNull
  public final LinearLayout buttonSection;

  /**
   * Same object as the root view; bind reuses the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final OSRTextView tvText;

  @NonNull
  public final OSSemiBTextView tvTitle;

  private FragmentComplaintActionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonDarkerBorderBinding actionButton, @NonNull LinearLayout buttonSection,
      @NonNull RelativeLayout rootContent, @NonNull OSRTextView tvText,
      @NonNull OSSemiBTextView tvTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonSection = buttonSection;
    this.rootContent = rootContent;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters based on parent, while
    // inflate still returns the root for bind.
    View root = inflater.inflate(R.layout.fragment_complaint_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Stores the binding of the action_button view rather than the view itself.
      CustomButtonDarkerBorderBinding binding_actionButton = CustomButtonDarkerBorderBinding.bind(actionButton);

      id = R.id.button_section;
      LinearLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      // No lookup and no id assignment: rootContent is the root itself, which cannot fail a null
      // check, so it is never the id reported below.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.tv_text;
      OSRTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      OSSemiBTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument and rootContent are the same root; a root of another type has already
      // thrown ClassCastException at the earlier cast.
      return new FragmentComplaintActionBinding((RelativeLayout) rootView, binding_actionButton,
          buttonSection, rootContent, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
