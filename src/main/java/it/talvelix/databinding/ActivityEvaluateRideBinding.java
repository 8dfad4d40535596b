/*
 * Holds typed references to the views of the evaluate-ride layout: a Lottie animation, the scroll
 * content, a rating bar, title and subtitle text, a toolbar container, and an included small
 * button wrapped in its own binding. inflate loads the layout and passes its root to bind. bind
 * looks up each required view in a fixed order and throws, naming the first missing id. getRoot
 * and rootContent both give the RelativeLayout root.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;

public final class ActivityEvaluateRideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ScrollView content;

  /**
   * The button is an included layout, so its inner views are reached through this nested binding.
   */
  @NonNull
  public final CustomButtonSmallBinding evalRideButton;

  /**
   * This holder only exposes the rating bar; reading or listening to the rating is left to the
   * code that uses it.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout toolbarContainer;

  private ActivityEvaluateRideBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ScrollView content,
      @NonNull CustomButtonSmallBinding evalRideButton, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rootContent, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.animation = animation;
    this.content = content;
    this.evalRideButton = evalRideButton;
    this.ratingBar = ratingBar;
    this.rootContent = rootContent;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_evaluate_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateRideBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order animation, content, eval_ride_button, rating_bar, subtitle,
    // title, toolbar_container. Each stores its id before checking, so if several views are
    // absent, the exception names the first of them in this order.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.eval_ride_button;
      View evalRideButton = ViewBindings.findChildViewById(rootView, id);
      if (evalRideButton == null) {
        break missingId;
      }
      // The found view is handed to the small-button binding, which can throw on its own if the
      // button's children are missing.
      CustomButtonSmallBinding binding_evalRideButton = CustomButtonSmallBinding.bind(evalRideButton);

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // rootContent is the root itself, so it needs no lookup. The cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The constructor receives its arguments in this order, with the root passed both as the
      // root view and as rootContent.
      return new ActivityEvaluateRideBinding((RelativeLayout) rootView, animation, content,
          binding_evalRideButton, ratingBar, rootContent, subtitle, title, toolbarContainer);
    }
    // Reached only through a break. getResourceName turns the id left in id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
