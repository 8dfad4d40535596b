/*
 * Wraps the views of the activity_comment_driver_anomaly layout in one object whose fields give
 * typed, non-null access to each required view. Callers either inflate the layout through an
 * inflate method, which always ends in bind, or call bind on a view tree they already hold. bind
 * resolves every required id under the root and turns the two included sub-layouts into their own
 * bindings. It stops with a NullPointerException naming the first id it cannot find, so a
 * constructed instance never holds a null view.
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
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSSemiBEditText;

public final class ActivityCommentDriverAnomalyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonSection;

  @NonNull
  public final OSREditText descriptionEdittext;

  @NonNull
  public final OSSemiBEditText emailEdit;

  /**
   * Same object as rootView: bind casts the root itself, so getRoot() and rootContent return one
   * instance.
   */
  @NonNull
  public final RelativeLayout rootContent;

  /**
   * Nested binding over the included layout whose root carries the id send_complaint; its own bind
   * checks that sub-layout's views.
   */
  @NonNull
  public final CustomButtonSmallBinding sendComplaint;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityCommentDriverAnomalyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonSection, @NonNull OSREditText descriptionEdittext,
      @NonNull OSSemiBEditText emailEdit, @NonNull RelativeLayout rootContent,
      @NonNull CustomButtonSmallBinding sendComplaint, @NonNull ToolbarWhiteBinding toolbar,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.descriptionEdittext = descriptionEdittext;
    this.emailEdit = emailEdit;
    this.rootContent = rootContent;
    this.sendComplaint = sendComplaint;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDriverAnomalyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDriverAnomalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params, and the view is added by hand
    // below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_driver_anomaly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDriverAnomalyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after any break id holds the first missing view, and
    // the checks run in the order written.
    missingId: {
      id = R.id.button_section;
      LinearLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.description_edittext;
      OSREditText descriptionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdittext == null) {
        break missingId;
      }

      id = R.id.email_edit;
      OSSemiBEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a RelativeLayout or this cast throws
      // ClassCastException.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.send_complaint;
      View sendComplaint = ViewBindings.findChildViewById(rootView, id);
      if (sendComplaint == null) {
        break missingId;
      }
      // The include's root is found as a plain View first, then CustomButtonSmallBinding.bind
      // checks the views inside it and may throw on its own.
      CustomButtonSmallBinding binding_sendComplaint = CustomButtonSmallBinding.bind(sendComplaint);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCommentDriverAnomalyBinding((RelativeLayout) rootView, buttonSection,
          descriptionEdittext, emailEdit, rootContent, binding_sendComplaint, binding_toolbar,
          tvMessage, tvTitle);
    }
    // getResourceName gives the package:type/entry form; a layout without email_edit arrives here
    // with id set to R.id.email_edit, and the message ends in ":id/email_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
