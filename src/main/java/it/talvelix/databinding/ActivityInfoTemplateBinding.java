/*
 * Binds the activity_info_template layout: a Lottie animation with its message text, a button,
 * footer and message texts, a header image, a scroll view and a nested toolbar binding. inflate
 * creates the views and bind then resolves them, checking eight ids one after another. The binding
 * is returned only when every one of those views is present. Callers then reach each view through
 * the final fields instead of looking it up again.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;

public final class ActivityInfoTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView animationMessage;

  @NonNull
  public final WTButtonView button;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityInfoTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView animationMessage,
      @NonNull WTButtonView button, @NonNull TextView footer, @NonNull ImageView headerImage,
      @NonNull TextView message, @NonNull ScrollView scrollView,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.animation = animation;
    this.animationMessage = animationMessage;
    this.button = button;
    this.footer = footer;
    this.headerImage = headerImage;
    this.message = message;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, and the explicit addView then attaches
    // it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_info_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block used as a jump target: any null lookup breaks to the throw after it, with id
    // naming the missing view.
    missingId: {
      id = R.id.animation;
      // findChildViewById returns the view through a generic cast. A view with this id but of
      // another class therefore fails here with ClassCastException, not with the missing-view
      // message.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animation_message;
      TextView animationMessage = ViewBindings.findChildViewById(rootView, id);
      if (animationMessage == null) {
        break missingId;
      }

      id = R.id.button;
      WTButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View and bound with ToolbarWhiteBinding, the same
      // binding type ActivityFragmentContainerBinding uses for its toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityInfoTemplateBinding((ConstraintLayout) rootView, animation,
          animationMessage, button, footer, headerImage, message, scrollView, binding_toolbar);
    }
    // Given the lookup order above, a missing scrollView is reported only after the six earlier
    // views were found. The message names just that one id, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
