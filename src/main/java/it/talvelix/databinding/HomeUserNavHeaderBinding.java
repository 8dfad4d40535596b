/*
 * Gives typed access to the views of the home_user_nav_header layout, so callers reach them
 * without their own lookups. Both inflate overloads build R.layout.home_user_nav_header and pass
 * its root to bind. bind looks up each required child by id and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. HomeUserNavViewBinding also
 * calls bind directly on a header view that is already inflated.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class HomeUserNavHeaderBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the passed view to LinearLayout, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OSSemiBTextView infoLogin;

  @NonNull
  public final OSSemiBTextView name;

  @NonNull
  public final OSSemiBTextView phone;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout userinfoContainer;

  private HomeUserNavHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull OSSemiBTextView infoLogin, @NonNull OSSemiBTextView name,
      @NonNull OSSemiBTextView phone, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout userinfoContainer) {
    this.rootView = rootView;
    this.infoLogin = infoLogin;
    this.name = name;
    this.phone = phone;
    this.profileImage = profileImage;
    this.userinfoContainer = userinfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUserNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUserNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, which always gets false; the parent only
    // supplies layout params. Attaching happens in the addView below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.home_user_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUserNavHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so on any break id still names the view that was
    // missing. Lookups run in field order, so when several views are absent only the first is
    // reported: with name and phone both gone, the message names name.
    missingId: {
      id = R.id.info_login;
      OSSemiBTextView infoLogin = ViewBindings.findChildViewById(rootView, id);
      if (infoLogin == null) {
        break missingId;
      }

      id = R.id.name;
      OSSemiBTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      OSSemiBTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.userinfo_container;
      RelativeLayout userinfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userinfoContainer == null) {
        break missingId;
      }

      return new HomeUserNavHeaderBinding((LinearLayout) rootView, infoLogin, name, phone,
          profileImage, userinfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
