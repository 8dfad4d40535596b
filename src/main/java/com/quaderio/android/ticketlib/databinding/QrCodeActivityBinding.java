/*
 * Binds the ten views of the qr_code_activity layout, which has a LinearLayout root: text fields,
 * a toolbar, an image and a plain View. inflate creates the tree detached, adds it to the parent
 * only when asked, and calls bind. bind checks each child in field order and builds the binding
 * only if all are present. Otherwise it throws a NullPointerException naming the first absent id,
 * so every public field is non-null on any binding it returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.ticketlib.R;

public final class QrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTicket;

  /**
   * Declared as plain View, so the layout can use any view class under this id.
   */
  @NonNull
  public final View expireImage;

  @NonNull
  public final TextView expired;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView paxInfo;

  @NonNull
  public final Toolbar qrCodeToolbar;

  /**
   * An ImageView here, while the ticket layout's qrImage is an AppCompatImageView, so code shared
   * between the two must use the common ImageView type.
   */
  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView ticketSerialNumber;

  @NonNull
  public final TextView titleTicket;

  @NonNull
  public final TextView validFrom;

  private QrCodeActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView descTicket,
      @NonNull View expireImage, @NonNull TextView expired, @NonNull TextView messageText,
      @NonNull TextView paxInfo, @NonNull Toolbar qrCodeToolbar, @NonNull ImageView qrImage,
      @NonNull TextView ticketSerialNumber, @NonNull TextView titleTicket,
      @NonNull TextView validFrom) {
    this.rootView = rootView;
    this.descTicket = descTicket;
    this.expireImage = expireImage;
    this.expired = expired;
    this.messageText = messageText;
    this.paxInfo = paxInfo;
    this.qrCodeToolbar = qrCodeToolbar;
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
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced false so that root is the layout root passed to bind; attaching,
    // if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.qr_code_activity, parent, false);
    // With attachToParent true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, after a break, it identifies the missing view
    // for the error below.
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

      // expired and expireImage are separate ids, so each lookup can fail independently.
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

      // The resource id keeps underscores while the field is camel case; renaming it in the layout
      // changes this constant.
      id = R.id.qr_code_toolbar;
      Toolbar qrCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeToolbar == null) {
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

      // All ten lookups succeeded; the cast still requires that rootView is the LinearLayout root
      // of this layout.
      return new QrCodeActivityBinding((LinearLayout) rootView, descTicket, expireImage, expired,
          messageText, paxInfo, qrCodeToolbar, qrImage, ticketSerialNumber, titleTicket, validFrom);
    }
    // getResourceName gives the full resource name for id. For example, a missing paxInfo after
    // the first four succeed yields a message naming paxInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly filled binding; any missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
