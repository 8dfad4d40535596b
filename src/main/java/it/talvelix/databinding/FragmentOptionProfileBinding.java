/*
 * Holds typed references to fourteen views of the fragment_option_profile layout, among them two
 * Switch widgets, three image views, five text views, a nested ScrollView and several containers,
 * plus the binding of an included save button. inflate produces the root and passes it to bind,
 * and bind resolves fifteen ids in the alphabetical order of their field names. It builds the
 * instance only when all fifteen are found. Fields are final and public, so callers read the views
 * straight from the binding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentOptionProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buttonSection;

  @NonNull
  public final ImageView disableIv;

  @NonNull
  public final TextView disableTv;

  @NonNull
  public final ImageView iconDisabled;

  @NonNull
  public final ImageView profileIconBlind;

  @NonNull
  public final RelativeLayout profileOtherOptions;

  /**
   * A ScrollView found inside the root, not the root itself, which is a RelativeLayout.
   */
  @NonNull
  public final ScrollView profileScrollView;

  @NonNull
  public final Switch profileSwitchBlind;

  @NonNull
  public final TextView profileTxtBlind;

  /**
   * Nested binding built from the view found under save_profile; it is the only field here that is
   * not a widget.
   */
  @NonNull
  public final CustomButtonSmallBinding saveProfile;

  @NonNull
  public final Switch switchDisabled;

  @NonNull
  public final TextView txtDisabled;

  @NonNull
  public final LinearLayout wheelchairContainer;

  @NonNull
  public final TextView wheelchairFold;

  @NonNull
  public final TextView wheelchairNotFold;

  private FragmentOptionProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonSection, @NonNull ImageView disableIv,
      @NonNull TextView disableTv, @NonNull ImageView iconDisabled,
      @NonNull ImageView profileIconBlind, @NonNull RelativeLayout profileOtherOptions,
      @NonNull ScrollView profileScrollView, @NonNull Switch profileSwitchBlind,
      @NonNull TextView profileTxtBlind, @NonNull CustomButtonSmallBinding saveProfile,
      @NonNull Switch switchDisabled, @NonNull TextView txtDisabled,
      @NonNull LinearLayout wheelchairContainer, @NonNull TextView wheelchairFold,
      @NonNull TextView wheelchairNotFold) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.disableIv = disableIv;
    this.disableTv = disableTv;
    this.iconDisabled = iconDisabled;
    this.profileIconBlind = profileIconBlind;
    this.profileOtherOptions = profileOtherOptions;
    this.profileScrollView = profileScrollView;
    this.profileSwitchBlind = profileSwitchBlind;
    this.profileTxtBlind = profileTxtBlind;
    this.saveProfile = saveProfile;
    this.switchDisabled = switchDisabled;
    this.txtDisabled = txtDisabled;
    this.wheelchairContainer = wheelchairContainer;
    this.wheelchairFold = wheelchairFold;
    this.wheelchairNotFold = wheelchairNotFold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only provides layout params; the manual addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_option_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.button_section;
      FrameLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.disable_iv;
      ImageView disableIv = ViewBindings.findChildViewById(rootView, id);
      if (disableIv == null) {
        // findChildViewById is generic and the cast happens at this assignment, so a view with
        // this id but another class throws ClassCastException rather than yielding null.
        break missingId;
      }

      id = R.id.disable_tv;
      TextView disableTv = ViewBindings.findChildViewById(rootView, id);
      if (disableTv == null) {
        break missingId;
      }

      id = R.id.icon_disabled;
      ImageView iconDisabled = ViewBindings.findChildViewById(rootView, id);
      if (iconDisabled == null) {
        break missingId;
      }

      id = R.id.profile_icon_blind;
      ImageView profileIconBlind = ViewBindings.findChildViewById(rootView, id);
      if (profileIconBlind == null) {
        break missingId;
      }

      id = R.id.profile_other_options;
      RelativeLayout profileOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (profileOtherOptions == null) {
        break missingId;
      }

      id = R.id.profile_scroll_view;
      ScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.profile_switch_blind;
      Switch profileSwitchBlind = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchBlind == null) {
        break missingId;
      }

      id = R.id.profile_txt_blind;
      TextView profileTxtBlind = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtBlind == null) {
        break missingId;
      }

      id = R.id.save_profile;
      View saveProfile = ViewBindings.findChildViewById(rootView, id);
      if (saveProfile == null) {
        break missingId;
      }
      // The save button's nested binding is built as soon as its view is found, before the
      // remaining lookups; if switch_disabled is then missing, that nested binding is discarded
      // and the exception names switch_disabled.
      CustomButtonSmallBinding binding_saveProfile = CustomButtonSmallBinding.bind(saveProfile);

      id = R.id.switch_disabled;
      Switch switchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (switchDisabled == null) {
        break missingId;
      }

      id = R.id.txt_disabled;
      TextView txtDisabled = ViewBindings.findChildViewById(rootView, id);
      if (txtDisabled == null) {
        break missingId;
      }

      id = R.id.wheelchair_container;
      LinearLayout wheelchairContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairContainer == null) {
        break missingId;
      }

      id = R.id.wheelchair_fold;
      TextView wheelchairFold = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairFold == null) {
        break missingId;
      }

      id = R.id.wheelchair_not_fold;
      TextView wheelchairNotFold = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairNotFold == null) {
        break missingId;
      }

      // Arguments must follow the constructor order; neighbours such as wheelchairFold and
      // wheelchairNotFold, or the three ImageViews, share a type, so a swap would still compile
      // and bind the wrong widget.
      return new FragmentOptionProfileBinding((RelativeLayout) rootView, buttonSection, disableIv,
          disableTv, iconDisabled, profileIconBlind, profileOtherOptions, profileScrollView,
          profileSwitchBlind, profileTxtBlind, binding_saveProfile, switchDisabled, txtDisabled,
          wheelchairContainer, wheelchairFold, wheelchairNotFold);
    }
    // Example: if all views through wheelchair_container exist but wheelchair_fold does not, id
    // holds R.id.wheelchair_fold and getResourceName turns it into the resource's full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
