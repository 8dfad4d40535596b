/*
 * Binds the activity_negative_feedback layout: text inputs for a description and an email, a title
 * text and an anomaly description text, several LinearLayout containers, two small buttons bound
 * through CustomButtonSmallBinding, and a white toolbar binding. inflate produces the hierarchy
 * and hands its root to bind, which checks ten ids in order. The object is built only when every
 * one of those views is present. The root RelativeLayout appears twice: as the private rootView
 * returned by getRoot and as the public rootContent field.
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
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSSemiBEditText;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class ActivityNegativeFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonSection;

  @NonNull
  public final OSREditText descriptionEdittext;

  @NonNull
  public final OSSemiBEditText emailEdit;

  @NonNull
  public final CustomButtonSmallBinding feedbackAnomalyButton;

  @NonNull
  public final LinearLayout feedbackAnomalyButtonContainer;

  @NonNull
  public final LinearLayout feedbackAnomalyContainer;

  @NonNull
  public final OSSemiBTextView feedbackAnomalyDescription;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final CustomButtonSmallBinding sendComplaint;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final OSSemiBTextView tvTitle;

  private ActivityNegativeFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonSection, @NonNull OSREditText descriptionEdittext,
      @NonNull OSSemiBEditText emailEdit, @NonNull CustomButtonSmallBinding feedbackAnomalyButton,
      @NonNull LinearLayout feedbackAnomalyButtonContainer,
      @NonNull LinearLayout feedbackAnomalyContainer,
      @NonNull OSSemiBTextView feedbackAnomalyDescription, @NonNull RelativeLayout rootContent,
      @NonNull CustomButtonSmallBinding sendComplaint, @NonNull ToolbarWhiteBinding toolbar,
      @NonNull OSSemiBTextView tvTitle) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.descriptionEdittext = descriptionEdittext;
    this.emailEdit = emailEdit;
    this.feedbackAnomalyButton = feedbackAnomalyButton;
    this.feedbackAnomalyButtonContainer = feedbackAnomalyButtonContainer;
    this.feedbackAnomalyContainer = feedbackAnomalyContainer;
    this.feedbackAnomalyDescription = feedbackAnomalyDescription;
    this.rootContent = rootContent;
    this.sendComplaint = sendComplaint;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this call returns the layout root rather than parent. parent
    // must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_negative_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNegativeFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every null lookup breaks out here with id naming the view that was missing, and the throw
    // after the block uses it.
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

      id = R.id.feedback_anomaly_button;
      // feedback_anomaly_button and send_complaint are each bound with CustomButtonSmallBinding,
      // giving two separate binding instances over different views.
      View feedbackAnomalyButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAnomalyButton == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_feedbackAnomalyButton = CustomButtonSmallBinding.bind(feedbackAnomalyButton);

      id = R.id.feedback_anomaly_button_container;
      LinearLayout feedbackAnomalyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAnomalyButtonContainer == null) {
        break missingId;
      }

      id = R.id.feedback_anomaly_container;
      LinearLayout feedbackAnomalyContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAnomalyContainer == null) {
        break missingId;
      }

      id = R.id.feedback_anomaly_description;
      OSSemiBTextView feedbackAnomalyDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAnomalyDescription == null) {
        break missingId;
      }

      // No id is set or checked for rootContent; it is the root cast, so an unexpected root type
      // throws ClassCastException here rather than the missing-view exception.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.send_complaint;
      View sendComplaint = ViewBindings.findChildViewById(rootView, id);
      if (sendComplaint == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_sendComplaint = CustomButtonSmallBinding.bind(sendComplaint);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // tv_title is the last lookup, so its absence is reported only once all nine earlier views
      // were found.
      id = R.id.tv_title;
      OSSemiBTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNegativeFeedbackBinding((RelativeLayout) rootView, buttonSection,
          descriptionEdittext, emailEdit, binding_feedbackAnomalyButton,
          feedbackAnomalyButtonContainer, feedbackAnomalyContainer, feedbackAnomalyDescription,
          rootContent, binding_sendComplaint, binding_toolbar, tvTitle);
    }
    // For example, if email_edit is missing, id stays R.id.email_edit and the message ends with
    // its "package:id/email_edit" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
