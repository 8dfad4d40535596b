/*
 * Binds the views of the component_card_code_layout layout to typed fields: a compact button, a
 * background LinearLayout, and three TextViews for the code, the link action and the message.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id and returns a
 * binding that holds them all, or throws and names the first id it could not find. The root must
 * be a LinearLayout, because bind casts it.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.controls.ButtonCompact;

public final class ComponentCardCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCompact cardCodeButton;

  @NonNull
  public final LinearLayout cardCodeCodeBackground;

  @NonNull
  public final TextView cardCodeCodeText;

  @NonNull
  public final TextView cardCodeLinkAction;

  @NonNull
  public final TextView cardCodeMessage;

  private ComponentCardCodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCompact cardCodeButton, @NonNull LinearLayout cardCodeCodeBackground,
      @NonNull TextView cardCodeCodeText, @NonNull TextView cardCodeLinkAction,
      @NonNull TextView cardCodeMessage) {
    this.rootView = rootView;
    this.cardCodeButton = cardCodeButton;
    this.cardCodeCodeBackground = cardCodeCodeBackground;
    this.cardCodeCodeText = cardCodeCodeText;
    this.cardCodeLinkAction = cardCodeLinkAction;
    this.cardCodeMessage = cardCodeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCardCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCardCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout parameters
    // without adding the view. The view is added just below when requested, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_card_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCardCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id names the missing view.
    // Lookups run in field order, so if both codeText and message are absent, only
    // cardCode_codeText is reported.
    missingId: {
      id = R.id.cardCode_button;
      ButtonCompact cardCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeButton == null) {
        break missingId;
      }

      id = R.id.cardCode_codeBackground;
      LinearLayout cardCodeCodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeCodeBackground == null) {
        break missingId;
      }

      id = R.id.cardCode_codeText;
      TextView cardCodeCodeText = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeCodeText == null) {
        break missingId;
      }

      id = R.id.cardCode_linkAction;
      TextView cardCodeLinkAction = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeLinkAction == null) {
        break missingId;
      }

      id = R.id.cardCode_message;
      TextView cardCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeMessage == null) {
        break missingId;
      }

      return new ComponentCardCodeLayoutBinding((LinearLayout) rootView, cardCodeButton,
          cardCodeCodeBackground, cardCodeCodeText, cardCodeLinkAction, cardCodeMessage);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
