/*
 * Holds typed references to the views of the activity_rheinbahn_ticket layout, whose root is a
 * LinearLayout. inflate builds the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each required child by id in a fixed order. It returns a binding only when
 * all thirteen are found, and otherwise throws naming the first id it could not find.
 */
package com.quaderio.android.ticketlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.ticketlib.R;

public final class ActivityRheinbahnTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer chronometerRheib;

  @NonNull
  public final TextView descRheText;

  @NonNull
  public final TextView descTicket;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View expireImage;

  @NonNull
  public final FrameLayout frameProgressbar;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final NestedScrollView successLayout;

  @NonNull
  public final TextView ticketPersonText;

  @NonNull
  public final TextView ticketSerialNumber;

  @NonNull
  public final TextView titleTicket;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView validFromText;

  @NonNull
  public final TextView validateAt;

  private ActivityRheinbahnTicketBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer chronometerRheib, @NonNull TextView descRheText,
      @NonNull TextView descTicket, @NonNull View expireImage,
      @NonNull FrameLayout frameProgressbar, @NonNull AppCompatImageView qrImage,
      @NonNull NestedScrollView successLayout, @NonNull TextView ticketPersonText,
      @NonNull TextView ticketSerialNumber, @NonNull TextView titleTicket, @NonNull Toolbar toolbar,
      @NonNull TextView validFromText, @NonNull TextView validateAt) {
    this.rootView = rootView;
    this.chronometerRheib = chronometerRheib;
    this.descRheText = descRheText;
    this.descTicket = descTicket;
    this.expireImage = expireImage;
    this.frameProgressbar = frameProgressbar;
    this.qrImage = qrImage;
    this.successLayout = successLayout;
    this.ticketPersonText = ticketPersonText;
    this.ticketSerialNumber = ticketSerialNumber;
    this.titleTicket = titleTicket;
    this.toolbar = toolbar;
    this.validFromText = validFromText;
    this.validateAt = validateAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRheinbahnTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without a parent's layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRheinbahnTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout's own root
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_rheinbahn_ticket, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRheinbahnTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // pointing at the view that was missing.
    missingId: {
      // For example, if chronometerRheib and descRheText are found but descTicket is absent, id
      // holds R.id.descTicket at the break and the message names it.
      id = R.id.chronometerRheib;
      Chronometer chronometerRheib = ViewBindings.findChildViewById(rootView, id);
      if (chronometerRheib == null) {
        break missingId;
      }

      id = R.id.descRheText;
      TextView descRheText = ViewBindings.findChildViewById(rootView, id);
      if (descRheText == null) {
        break missingId;
      }

      id = R.id.descTicket;
      TextView descTicket = ViewBindings.findChildViewById(rootView, id);
      if (descTicket == null) {
        break missingId;
      }

      id = R.id.expireImage;
      View expireImage = ViewBindings.findChildViewById(rootView, id);
      if (expireImage == null) {
        break missingId;
      }

      id = R.id.frameProgressbar;
      FrameLayout frameProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressbar == null) {
        break missingId;
      }

      id = R.id.qrImage;
      AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.successLayout;
      NestedScrollView successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.ticketPersonText;
      TextView ticketPersonText = ViewBindings.findChildViewById(rootView, id);
      if (ticketPersonText == null) {
        break missingId;
      }

      id = R.id.ticketSerialNumber;
      TextView ticketSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketSerialNumber == null) {
        break missingId;
      }

      id = R.id.titleTicket;
      TextView titleTicket = ViewBindings.findChildViewById(rootView, id);
      if (titleTicket == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validFromText;
      TextView validFromText = ViewBindings.findChildViewById(rootView, id);
      if (validFromText == null) {
        break missingId;
      }

      id = R.id.validateAt;
      TextView validateAt = ViewBindings.findChildViewById(rootView, id);
      if (validateAt == null) {
        break missingId;
      }

      // The cast requires that bind was given the layout root; passing any non-LinearLayout view
      // throws ClassCastException here.
      return new ActivityRheinbahnTicketBinding((LinearLayout) rootView, chronometerRheib,
          descRheText, descTicket, expireImage, frameProgressbar, qrImage, successLayout,
          ticketPersonText, ticketSerialNumber, titleTicket, toolbar, validFromText, validateAt);
    }
    // Converts the numeric id into its full resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always receive a binding with every field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
