/*
 * Binds the Satispay payment layout to typed fields. inflate builds the tree and passes it to
 * bind, which finds twelve children by id in a fixed order. Two of them, the toolbar and the
 * verify button, are included layouts wrapped in their own binding classes. The first missing
 * child ends binding with a NullPointerException naming its id. Otherwise the immutable holder is
 * built with the outer FrameLayout as root.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

import it.talvelix.R;

public final class ActivityPaymentSatispayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttons;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout numberContainerLl;

  @NonNull
  public final EditText numberEt;

  /**
   * Unlike the root, this is a separate child found by the root_content id.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final TextView signupClaim;

  @NonNull
  public final TextView signupTitle;

  @NonNull
  public final ToolbarTitleCenterBinding toolbar;

  /**
   * A plain view with no binding of its own; only its presence is checked.
   */
  @NonNull
  public final View toolbarBorder;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Despite the name, this holds the binding of an included small-button layout, not a TextView.
   */
  @NonNull
  public final CustomButtonSmallBinding verifyNumberTv;

  private ActivityPaymentSatispayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttons, @NonNull CountryCodePicker ccp, @NonNull ImageView imageView,
      @NonNull LinearLayout numberContainerLl, @NonNull EditText numberEt,
      @NonNull LinearLayout rootContent, @NonNull TextView signupClaim, @NonNull TextView signupTitle,
      @NonNull ToolbarTitleCenterBinding toolbar, @NonNull View toolbarBorder,
      @NonNull LinearLayout toolbarContainer, @NonNull CustomButtonSmallBinding verifyNumberTv) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.ccp = ccp;
    this.imageView = imageView;
    this.numberContainerLl = numberContainerLl;
    this.numberEt = numberEt;
    this.rootContent = rootContent;
    this.signupClaim = signupClaim;
    this.signupTitle = signupTitle;
    this.toolbar = toolbar;
    this.toolbarBorder = toolbarBorder;
    this.toolbarContainer = toolbarContainer;
    this.verifyNumberTv = verifyNumberTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSatispayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSatispayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree. parent only supplies layout params, and the add is
    // done below, so attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_payment_satispay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSatispayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view's id. For
    // example, if buttons is found but ccp is not, the block exits with id equal to R.id.ccp, and
    // no later lookups run.
    missingId: {
      id = R.id.buttons;
      FrameLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.number_container_ll;
      LinearLayout numberContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (numberContainerLl == null) {
        break missingId;
      }

      id = R.id.number_et;
      EditText numberEt = ViewBindings.findChildViewById(rootView, id);
      if (numberEt == null) {
        break missingId;
      }

      id = R.id.root_content;
      LinearLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.signup_claim;
      TextView signupClaim = ViewBindings.findChildViewById(rootView, id);
      if (signupClaim == null) {
        break missingId;
      }

      id = R.id.signup_title;
      TextView signupTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and then wrapped by its layout's own bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTitleCenterBinding toolbarBinding = ToolbarTitleCenterBinding.bind(toolbar);

      id = R.id.toolbar_border;
      View toolbarBorder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBorder == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.verify_number_tv;
      // Also fetched as a plain View and wrapped below. A cast to the button type would not fit an
      // included layout's root.
      View verifyNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberTv == null) {
        break missingId;
      }
      CustomButtonSmallBinding verifyNumberTvBinding = CustomButtonSmallBinding.bind(verifyNumberTv);

      // Reached only after all twelve lookups succeed. The root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ActivityPaymentSatispayBinding((FrameLayout) rootView, buttons, ccp, imageView,
          numberContainerLl, numberEt, rootContent, signupClaim, signupTitle, toolbarBinding,
          toolbarBorder, toolbarContainer, verifyNumberTvBinding);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
