/*
 * Binds ride_settings_layout, a LinearLayout root holding six ImageViews and two OSSemiBTextViews.
 * inflate leads to bind, which looks up each child by id in declaration order, builds the holder
 * when all eight are present, and otherwise throws naming the first missing id.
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
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class RideSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPanelBlind;

  @NonNull
  public final ImageView ivPanelBuoni;

  @NonNull
  public final ImageView ivPanelHandicap;

  @NonNull
  public final ImageView ivPanelPets;

  @NonNull
  public final ImageView ivPanelPos;

  @NonNull
  public final ImageView ivPanelSuitcase;

  @NonNull
  public final OSSemiBTextView tvPanelSuitcase;

  @NonNull
  public final OSSemiBTextView tvPanelUser;

  private RideSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPanelBlind, @NonNull ImageView ivPanelBuoni,
      @NonNull ImageView ivPanelHandicap, @NonNull ImageView ivPanelPets,
      @NonNull ImageView ivPanelPos, @NonNull ImageView ivPanelSuitcase,
      @NonNull OSSemiBTextView tvPanelSuitcase, @NonNull OSSemiBTextView tvPanelUser) {
    this.rootView = rootView;
    this.ivPanelBlind = ivPanelBlind;
    this.ivPanelBuoni = ivPanelBuoni;
    this.ivPanelHandicap = ivPanelHandicap;
    this.ivPanelPets = ivPanelPets;
    this.ivPanelPos = ivPanelPos;
    this.ivPanelSuitcase = ivPanelSuitcase;
    this.tvPanelSuitcase = tvPanelSuitcase;
    this.tvPanelUser = tvPanelUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ride_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups stop at the first failure, so the message names a single id; if both iv_panel_pets
    // and tv_panel_user were absent, the error would name iv_panel_pets only, because it is
    // checked first.
    missingId: {
      id = R.id.iv_panel_blind;
      ImageView ivPanelBlind = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelBlind == null) {
        break missingId;
      }

      id = R.id.iv_panel_buoni;
      ImageView ivPanelBuoni = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelBuoni == null) {
        break missingId;
      }

      id = R.id.iv_panel_handicap;
      ImageView ivPanelHandicap = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelHandicap == null) {
        break missingId;
      }

      id = R.id.iv_panel_pets;
      ImageView ivPanelPets = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelPets == null) {
        break missingId;
      }

      id = R.id.iv_panel_pos;
      ImageView ivPanelPos = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelPos == null) {
        break missingId;
      }

      id = R.id.iv_panel_suitcase;
      ImageView ivPanelSuitcase = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelSuitcase == null) {
        break missingId;
      }

      id = R.id.tv_panel_suitcase;
      // findChildViewById returns a generic type, so a view with this id that is not an
      // OSSemiBTextView throws ClassCastException at this assignment rather than the missing-view
      // error.
      OSSemiBTextView tvPanelSuitcase = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelSuitcase == null) {
        break missingId;
      }

      id = R.id.tv_panel_user;
      OSSemiBTextView tvPanelUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException for any other root
      // type.
      return new RideSettingsLayoutBinding((LinearLayout) rootView, ivPanelBlind, ivPanelBuoni,
          ivPanelHandicap, ivPanelPets, ivPanelPos, ivPanelSuitcase, tvPanelSuitcase, tvPanelUser);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
