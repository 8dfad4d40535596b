/*
 * Gives typed access to the nine child views of the qr_code_fragment layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind, which looks
 * up each child by ID in a fixed order and builds the holder only when every one is found. The
 * first absent ID ends the lookup and is reported by resource name through a NullPointerException,
 * so no instance ever holds a null view.
 */
package com.quaderio.android.ticketlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.ticketlib.R;

public final class QrCodeFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to this type, so that
   * view must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTicket;

  @NonNull
  public final View expireImage;

  @NonNull
  public final TextView expired;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView paxInfo;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView ticketSerialNumber;

  @NonNull
  public final TextView titleTicket;

  @NonNull
  public final TextView validFrom;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all fields are non-null
   * once an instance exists.
   */
  private QrCodeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView descTicket,
      @NonNull View expireImage, @NonNull TextView expired, @NonNull TextView messageText,
      @NonNull TextView paxInfo, @NonNull ImageView qrImage, @NonNull TextView ticketSerialNumber,
      @NonNull TextView titleTicket, @NonNull TextView validFrom) {
    this.rootView = rootView;
    this.descTicket = descTicket;
    this.expireImage = expireImage;
    this.expired = expired;
    this.messageText = messageText;
    this.paxInfo = paxInfo;
    this.qrImage = qrImage;
    this.ticketSerialNumber = ticketSerialNumber;
    this.titleTicket = titleTicket;
    this.validFrom = validFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent rather
    // than the inflated view, and bind needs the inflated view.
    View root = inflater.inflate(R.layout.qr_code_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this block and skips the return; since checks run in field
    // order, if expireImage and qrImage are both absent only expireImage is reported.
    missingId: {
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

      id = R.id.expired;
      TextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.paxInfo;
      TextView paxInfo = ViewBindings.findChildViewById(rootView, id);
      if (paxInfo == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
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

      id = R.id.validFrom;
      TextView validFrom = ViewBindings.findChildViewById(rootView, id);
      if (validFrom == null) {
        break missingId;
      }

      return new QrCodeFragmentBinding((LinearLayout) rootView, descTicket, expireImage, expired,
          messageText, paxInfo, qrImage, ticketSerialNumber, titleTicket, validFrom);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
