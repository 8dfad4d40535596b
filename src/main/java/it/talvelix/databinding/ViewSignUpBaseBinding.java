/*
 * Binds the base sign-up layout: a LinearLayout root holding back and close image buttons, a
 * Lottie animation view, and title and text views. inflate builds the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up the five children in a fixed order and
 * throws naming the first missing one. All references are final and set once in the private
 * constructor.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;

public final class ViewSignUpBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is f_sign_in_btn_back, unlike the sign_up ids of the others, so the layout must use
   * that exact id for bind to find it.
   */
  @NonNull
  public final ImageButton fSignInBtnBack;

  @NonNull
  public final ImageButton signUpBtnClose;

  @NonNull
  public final LottieAnimationView signUpLav;

  @NonNull
  public final TextView signUpTvText;

  @NonNull
  public final TextView signUpTvTitle;

  private ViewSignUpBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton fSignInBtnBack, @NonNull ImageButton signUpBtnClose,
      @NonNull LottieAnimationView signUpLav, @NonNull TextView signUpTvText,
      @NonNull TextView signUpTvTitle) {
    this.rootView = rootView;
    this.fSignInBtnBack = fSignInBtnBack;
    this.signUpBtnClose = signUpBtnClose;
    this.signUpLav = signUpLav;
    this.signUpTvText = signUpTvText;
    this.signUpTvTitle = signUpTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignUpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ViewSignUpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below attaches the root, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_sign_up_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignUpBaseBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run back, close, animation, text, then title. For example, with both the animation
    // and the title missing, the message names sign_up_lav.
    missingId: {
      id = R.id.f_sign_in_btn_back;
      ImageButton fSignInBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (fSignInBtnBack == null) {
        break missingId;
      }

      id = R.id.sign_up_btn_close;
      ImageButton signUpBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtnClose == null) {
        break missingId;
      }

      id = R.id.sign_up_lav;
      LottieAnimationView signUpLav = ViewBindings.findChildViewById(rootView, id);
      if (signUpLav == null) {
        break missingId;
      }

      id = R.id.sign_up_tv_text;
      TextView signUpTvText = ViewBindings.findChildViewById(rootView, id);
      if (signUpTvText == null) {
        break missingId;
      }

      id = R.id.sign_up_tv_title;
      TextView signUpTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpTvTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type shows up only once every child
      // has been found.
      return new ViewSignUpBaseBinding((LinearLayout) rootView, fSignInBtnBack, signUpBtnClose,
          signUpLav, signUpTvText, signUpTvTitle);
    }
    // getResourceName gives the full name, so the message shows the package, type and entry of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
