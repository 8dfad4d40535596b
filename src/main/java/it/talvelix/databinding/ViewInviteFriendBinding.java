/*
 * Binds the invite-a-friend layout to typed view references. inflate builds the layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each required child by id and
 * builds the holder, or throws naming the first child it cannot find. The holder keeps the root
 * frame, two text buttons, a floating action button, a constraint container and a label, each set
 * once in the private constructor, so callers go through inflate or bind.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.talvelix.R;

public final class ViewInviteFriendBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonCloseTv;

  @NonNull
  public final TextView buttonShareTv;

  @NonNull
  public final FloatingActionButton iconFl;

  @NonNull
  public final ConstraintLayout inviteFriendContainerCl;

  @NonNull
  public final TextView labelTv;

  private ViewInviteFriendBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonCloseTv,
      @NonNull TextView buttonShareTv, @NonNull FloatingActionButton iconFl,
      @NonNull ConstraintLayout inviteFriendContainerCl, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.buttonCloseTv = buttonCloseTv;
    this.buttonShareTv = buttonShareTv;
    this.iconFl = iconFl;
    this.inviteFriendContainerCl = inviteFriendContainerCl;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below attaches the root, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several children are absent the error names the first in
   * that order. For example, if button_close_tv exists but button_share_tv does not, id still
   * holds R.id.button_share_tv when the block is left.
   */
  @NonNull
  public static ViewInviteFriendBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_close_tv;
      TextView buttonCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseTv == null) {
        break missingId;
      }

      id = R.id.button_share_tv;
      TextView buttonShareTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareTv == null) {
        break missingId;
      }

      id = R.id.icon_fl;
      FloatingActionButton iconFl = ViewBindings.findChildViewById(rootView, id);
      if (iconFl == null) {
        break missingId;
      }

      id = R.id.invite_friend_container_cl;
      ConstraintLayout inviteFriendContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendContainerCl == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      return new ViewInviteFriendBinding((FrameLayout) rootView, buttonCloseTv, buttonShareTv,
          iconFl, inviteFriendContainerCl, labelTv);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
