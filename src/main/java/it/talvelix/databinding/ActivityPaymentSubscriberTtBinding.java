/*
 * Binds the subscriber payment layout, with its three code and password inputs, to typed fields.
 * inflate builds the tree and passes it to bind, which finds each required child by id, wraps the
 * included button, divider and toolbar layouts in their own bindings, and builds the holder. The
 * first child that cannot be found stops binding with a NullPointerException naming that id.
 * rootContent and getRoot return the same outer FrameLayout.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivityPaymentSubscriberTtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of an included small-button layout, not the button view itself.
   */
  @NonNull
  public final CustomButtonSmallBinding confirmButton;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ScrollView profileScrollView;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final EditText subscriptionCode;

  @NonNull
  public final EditText subscriptionPassword;

  @NonNull
  public final EditText subscriptionUserCode;

  @NonNull
  public final ToolbarTitleCenterBinding toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  private ActivityPaymentSubscriberTtBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonSmallBinding confirmButton, @NonNull DividerBinding divider,
      @NonNull ImageView headerImage, @NonNull ScrollView profileScrollView,
      @NonNull FrameLayout rootContent, @NonNull EditText subscriptionCode,
      @NonNull EditText subscriptionPassword, @NonNull EditText subscriptionUserCode,
      @NonNull ToolbarTitleCenterBinding toolbar, @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.headerImage = headerImage;
    this.profileScrollView = profileScrollView;
    this.rootContent = rootContent;
    this.subscriptionCode = subscriptionCode;
    this.subscriptionPassword = subscriptionPassword;
    this.subscriptionUserCode = subscriptionUserCode;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSubscriberTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSubscriberTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree. parent only supplies layout params, and the add is
    // done explicitly, so attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_payment_subscriber_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSubscriberTtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id.
    // For example, if confirm_button and divider are found but header_image is not, id is
    // R.id.header_image on exit, and the constructor call is skipped.
    missingId: {
      id = R.id.confirm_button;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The included layout is wrapped at once, so its own bind runs before the later ids here are
      // checked.
      CustomButtonSmallBinding confirmButtonBinding = CustomButtonSmallBinding.bind(confirmButton);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding dividerBinding = DividerBinding.bind(divider);

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.profile_scroll_view;
      ScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      // No lookup is needed because rootContent is the root itself. A root that is not a
      // FrameLayout fails with ClassCastException, not with the missing-view message.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = R.id.subscription_code;
      EditText subscriptionCode = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCode == null) {
        break missingId;
      }

      id = R.id.subscription_password;
      EditText subscriptionPassword = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPassword == null) {
        break missingId;
      }

      id = R.id.subscription_user_code;
      EditText subscriptionUserCode = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionUserCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTitleCenterBinding toolbarBinding = ToolbarTitleCenterBinding.bind(toolbar);

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root is passed both as rootView and, through
      // rootContent, as a public field.
      return new ActivityPaymentSubscriberTtBinding((FrameLayout) rootView, confirmButtonBinding,
          dividerBinding, headerImage, profileScrollView, rootContent, subscriptionCode,
          subscriptionPassword, subscriptionUserCode, toolbarBinding, toolbarContainer);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
