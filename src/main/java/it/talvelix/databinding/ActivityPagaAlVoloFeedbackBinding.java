/*
 * Binds the activity_paga_al_volo_feedback layout: a Lottie animation, hint, message and subtitle
 * texts, a ConstraintLayout footer, a scroll view, positive and negative image buttons, and a
 * nested toolbar binding. inflate creates the views and passes the root to bind, which resolves
 * nine ids in a fixed order and throws on the first one absent. Unlike
 * ActivityInfoTemplateBinding, its toolbar is bound with ToolbarCloseBinding instead of
 * ToolbarWhiteBinding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;

public final class ActivityPagaAlVoloFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView feedbackHint;

  /**
   * A ConstraintLayout found by id inside the root, separate from the root ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageButton negativeButton;

  @NonNull
  public final ImageButton positiveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ToolbarCloseBinding toolbar;

  private ActivityPagaAlVoloFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView feedbackHint,
      @NonNull ConstraintLayout footer, @NonNull TextView message,
      @NonNull ImageButton negativeButton, @NonNull ImageButton positiveButton,
      @NonNull ScrollView scrollView, @NonNull TextView subTitle,
      @NonNull ToolbarCloseBinding toolbar) {
    this.rootView = rootView;
    this.animation = animation;
    this.feedbackHint = feedbackHint;
    this.footer = footer;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagaAlVoloFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagaAlVoloFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root. The optional addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paga_al_volo_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagaAlVoloFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null result at any step breaks out here, leaving id as the failed lookup for the exception
    // below.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.feedback_hint;
      TextView feedbackHint = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHint == null) {
        break missingId;
      }

      id = R.id.footer;
      // footer is assigned as a ConstraintLayout, so a footer view of another type fails with
      // ClassCastException at this assignment.
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_button;
      ImageButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      ImageButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCloseBinding binding_toolbar = ToolbarCloseBinding.bind(toolbar);

      // Reached only after all nine lookups succeed; the root itself must be a ConstraintLayout
      // for the cast.
      return new ActivityPagaAlVoloFeedbackBinding((ConstraintLayout) rootView, animation,
          feedbackHint, footer, message, negativeButton, positiveButton, scrollView, subTitle,
          binding_toolbar);
    }
    // For example, a hierarchy with every view but sub_title stops at that step, id is
    // R.id.sub_title, and the message ends with its "package:id/sub_title" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
