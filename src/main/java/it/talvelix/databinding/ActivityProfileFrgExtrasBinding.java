/*
 * Holds typed references to the views of the activity_profile_frg_extras layout, so callers reach
 * each widget through a field instead of repeated findViewById calls. Either inflate method builds
 * the view tree and hands its root to bind. bind finds each required child by ID, wraps the two
 * divider includes and the toolbar include in their own binding objects, and passes everything to
 * the private constructor. Any absent view makes bind throw before construction, so every binding
 * it returns has all of its fields set. Callers then read the public fields and attach getRoot()
 * wherever the layout belongs.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSSemiBTextView;

/**
 * Every field is final and assigned once in the constructor, so a binding never changes which
 * views it points to after bind returns.
 */
public final class ActivityProfileFrgExtrasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogDisabled;

  @NonNull
  public final ImageView dialogIconDisabled;

  @NonNull
  public final Switch dialogSwitchDisabled;

  @NonNull
  public final OSSemiBTextView dialogTxtDisabled;

  @NonNull
  public final LinearLayout dialogWheelchairContainer;

  /**
   * A nested binding for an included divider layout rather than a View, so the divider's own view
   * is reached through that binding. divider1 and divider3 are separate instances built from two
   * different views.
   */
  @NonNull
  public final DividerBinding divider1;

  @NonNull
  public final DividerBinding divider3;

  @NonNull
  public final ImageView profileIconBlind;

  @NonNull
  public final RelativeLayout profileOtherOptions;

  @NonNull
  public final Switch profileSwitchBlind;

  @NonNull
  public final OSSemiBTextView profileTxtBlind;

  @NonNull
  public final RelativeLayout rootContent;

  /**
   * Nested binding for the included white toolbar, built in bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final LinearLayout wheelchairContainer;

  @NonNull
  public final OSSemiBTextView wheelchairFold;

  @NonNull
  public final OSSemiBTextView wheelchairNotFold;

  /**
   * Private, so instances come only from bind, which has already checked each argument. The
   * argument order must match the order in which bind passes them.
   */
  private ActivityProfileFrgExtrasBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogDisabled, @NonNull ImageView dialogIconDisabled,
      @NonNull Switch dialogSwitchDisabled, @NonNull OSSemiBTextView dialogTxtDisabled,
      @NonNull LinearLayout dialogWheelchairContainer, @NonNull DividerBinding divider1,
      @NonNull DividerBinding divider3, @NonNull ImageView profileIconBlind,
      @NonNull RelativeLayout profileOtherOptions, @NonNull Switch profileSwitchBlind,
      @NonNull OSSemiBTextView profileTxtBlind, @NonNull RelativeLayout rootContent,
      @NonNull ToolbarWhiteBinding toolbar, @NonNull LinearLayout wheelchairContainer,
      @NonNull OSSemiBTextView wheelchairFold, @NonNull OSSemiBTextView wheelchairNotFold) {
    this.rootView = rootView;
    this.dialogDisabled = dialogDisabled;
    this.dialogIconDisabled = dialogIconDisabled;
    this.dialogSwitchDisabled = dialogSwitchDisabled;
    this.dialogTxtDisabled = dialogTxtDisabled;
    this.dialogWheelchairContainer = dialogWheelchairContainer;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.profileIconBlind = profileIconBlind;
    this.profileOtherOptions = profileOtherOptions;
    this.profileSwitchBlind = profileSwitchBlind;
    this.profileTxtBlind = profileTxtBlind;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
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
  public static ActivityProfileFrgExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-supplied layout params and is
    // left detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFrgExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params. attachToRoot
    // stays false so that the view is added in just one place, the addView below.
    View root = inflater.inflate(R.layout.activity_profile_frg_extras, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileFrgExtrasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.dialog_disabled;
      RelativeLayout dialogDisabled = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisabled == null) {
        break missingId;
      }

      id = R.id.dialog_icon_disabled;
      ImageView dialogIconDisabled = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconDisabled == null) {
        break missingId;
      }

      id = R.id.dialog_switch_disabled;
      Switch dialogSwitchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchDisabled == null) {
        break missingId;
      }

      id = R.id.dialog_txt_disabled;
      OSSemiBTextView dialogTxtDisabled = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtDisabled == null) {
        break missingId;
      }

      id = R.id.dialog_wheelchair_container;
      LinearLayout dialogWheelchairContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogWheelchairContainer == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The found view is the root of the included divider layout, and it is wrapped in its own
      // binding before the next lookup.
      DividerBinding binding_divider1 = DividerBinding.bind(divider1);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      DividerBinding binding_divider3 = DividerBinding.bind(divider3);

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

      id = R.id.profile_switch_blind;
      Switch profileSwitchBlind = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchBlind == null) {
        break missingId;
      }

      id = R.id.profile_txt_blind;
      OSSemiBTextView profileTxtBlind = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtBlind == null) {
        break missingId;
      }

      // The root itself is used rather than searched for, since findChildViewById looks only below
      // the view it is given. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      id = R.id.wheelchair_container;
      LinearLayout wheelchairContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairContainer == null) {
        break missingId;
      }

      id = R.id.wheelchair_fold;
      OSSemiBTextView wheelchairFold = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairFold == null) {
        break missingId;
      }

      id = R.id.wheelchair_not_fold;
      OSSemiBTextView wheelchairNotFold = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairNotFold == null) {
        break missingId;
      }

      return new ActivityProfileFrgExtrasBinding((RelativeLayout) rootView, dialogDisabled,
          dialogIconDisabled, dialogSwitchDisabled, dialogTxtDisabled, dialogWheelchairContainer,
          binding_divider1, binding_divider3, profileIconBlind, profileOtherOptions,
          profileSwitchBlind, profileTxtBlind, rootContent, binding_toolbar, wheelchairContainer,
          wheelchairFold, wheelchairNotFold);
    }
    // Example: if wheelchair_fold is absent, id equals R.id.wheelchair_fold when the break runs,
    // and getResourceName turns it into a full name ending in id/wheelchair_fold for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
