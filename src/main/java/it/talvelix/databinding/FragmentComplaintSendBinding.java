/*
 * Binds the complaint-send layout, whose RelativeLayout root holds three LinearLayouts, two text
 * views and two included small-button layouts. inflate creates the layout without attaching it and
 * passes the root to bind. bind checks each required id in turn and wraps the two button views
 * through CustomButtonSmallBinding.bind. It returns one object holding all of them. When an id is
 * not found, the labeled block is left and a NullPointerException names that id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentComplaintSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included button rather than the raw view, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final CustomButtonSmallBinding actionButton;

  @NonNull
  public final LinearLayout buttonSection;

  @NonNull
  public final LinearLayout dynamicFields;

  @NonNull
  public final CustomButtonSmallBinding infoButton;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final AppCompatTextView infoLabel;

  /**
   * The same object as rootView, since bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final AppCompatTextView title;

  private FragmentComplaintSendBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonSmallBinding actionButton, @NonNull LinearLayout buttonSection,
      @NonNull LinearLayout dynamicFields, @NonNull CustomButtonSmallBinding infoButton,
      @NonNull LinearLayout infoContainer, @NonNull AppCompatTextView infoLabel,
      @NonNull RelativeLayout rootContent, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonSection = buttonSection;
    this.dynamicFields = dynamicFields;
    this.infoButton = infoButton;
    this.infoContainer = infoContainer;
    this.infoLabel = infoLabel;
    this.rootContent = rootContent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent give layout params while addView below
    // does the attaching. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_complaint_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so it is thrown away if
      // a later lookup fails.
      CustomButtonSmallBinding binding_actionButton = CustomButtonSmallBinding.bind(actionButton);

      id = R.id.button_section;
      LinearLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.dynamic_fields;
      LinearLayout dynamicFields = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFields == null) {
        break missingId;
      }

      id = R.id.info_button;
      View infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_infoButton = CustomButtonSmallBinding.bind(infoButton);

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_label;
      AppCompatTextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by id. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentComplaintSendBinding((RelativeLayout) rootView, binding_actionButton,
          buttonSection, dynamicFields, binding_infoButton, infoContainer, infoLabel, rootContent,
          title);
    }
    // Here id holds the last id tried. For instance, if info_label is missing, id equals
    // R.id.info_label and the message ends with id/info_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
