/*
 * Wraps the welcome dialog layout and gives typed access to its title, content text, icon, button
 * row and three embedded button layouts. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind directly on a view already inflated from
 * that layout. bind looks up every required child in a fixed order and stops at the first one that
 * is absent, throwing with that view's resource name. The resulting object is immutable and only
 * keeps references into the inflated hierarchy.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;
import it.talvelix.ui.widgets.OSRTextView;

public final class CustomDialogWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout doubleButtonLayout;

  /**
   * Holds a binding for the embedded button layout rather than a plain view; the button's own
   * views are reached through that binding.
   */
  @NonNull
  public final CustomButtonDarkerBorderBinding welcomeDialogBtn;

  @NonNull
  public final OSRTextView welcomeDialogContent;

  @NonNull
  public final OSBTextView welcomeDialogTitle;

  @NonNull
  public final CustomButtonInvertedSmallBinding welcomeFirstButton;

  @NonNull
  public final CustomButtonLightNoBorderBinding welcomeSecondButton;

  @NonNull
  public final ImageView draleliaIcon;

  private CustomDialogWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout doubleButtonLayout,
      @NonNull CustomButtonDarkerBorderBinding welcomeDialogBtn,
      @NonNull OSRTextView welcomeDialogContent, @NonNull OSBTextView welcomeDialogTitle,
      @NonNull CustomButtonInvertedSmallBinding welcomeFirstButton,
      @NonNull CustomButtonLightNoBorderBinding welcomeSecondButton, @NonNull ImageView draleliaIcon) {
    this.rootView = rootView;
    this.doubleButtonLayout = doubleButtonLayout;
    this.welcomeDialogBtn = welcomeDialogBtn;
    this.welcomeDialogContent = welcomeDialogContent;
    this.welcomeDialogTitle = welcomeDialogTitle;
    this.welcomeFirstButton = welcomeFirstButton;
    this.welcomeSecondButton = welcomeSecondButton;
    this.draleliaIcon = draleliaIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout
    // parameters, while the attach itself is done explicitly below.
    View root = inflater.inflate(R.layout.custom_dialog_welcome, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier of the lookup in progress, so a break out of this block
    // reports exactly the first view that was not found.
    missingId: {
      id = R.id.double_button_layout;
      LinearLayout doubleButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonLayout == null) {
        break missingId;
      }

      id = R.id.welcome_dialog_btn;
      View welcomeDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDialogBtn == null) {
        break missingId;
      }
      // The nested bind checks the embedded layout's own children and can throw for a view missing
      // there, before the remaining lookups in this method run.
      CustomButtonDarkerBorderBinding binding_welcomeDialogBtn = CustomButtonDarkerBorderBinding.bind(welcomeDialogBtn);

      id = R.id.welcome_dialog_content;
      OSRTextView welcomeDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDialogContent == null) {
        break missingId;
      }

      id = R.id.welcome_dialog_title;
      OSBTextView welcomeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDialogTitle == null) {
        break missingId;
      }

      id = R.id.welcome_first_button;
      View welcomeFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeFirstButton == null) {
        break missingId;
      }
      CustomButtonInvertedSmallBinding binding_welcomeFirstButton = CustomButtonInvertedSmallBinding.bind(welcomeFirstButton);

      id = R.id.welcome_second_button;
      View welcomeSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSecondButton == null) {
        break missingId;
      }
      CustomButtonLightNoBorderBinding binding_welcomeSecondButton = CustomButtonLightNoBorderBinding.bind(welcomeSecondButton);

      id = R.id.dralelia_icon;
      ImageView draleliaIcon = ViewBindings.findChildViewById(rootView, id);
      if (draleliaIcon == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with a
      // ClassCastException even after every child was found.
      return new CustomDialogWelcomeBinding((LinearLayout) rootView, doubleButtonLayout,
          binding_welcomeDialogBtn, welcomeDialogContent, welcomeDialogTitle,
          binding_welcomeFirstButton, binding_welcomeSecondButton, draleliaIcon);
    }
    // For example, if welcome_second_button is absent, id still equals R.id.welcome_second_button
    // and the message ends with a name of the form package:id/welcome_second_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
