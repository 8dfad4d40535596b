/*
 * Binds the component_card_info_layout layout, a LinearLayout root that holds a compact button and
 * a message TextView, to typed fields. inflate creates the views and passes the root to bind. bind
 * finds both children by id and returns the binding, or throws a NullPointerException that names
 * the missing id.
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

public final class ComponentCardInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCompact cardInfoButton;

  @NonNull
  public final TextView cardInfoMessage;

  private ComponentCardInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCompact cardInfoButton, @NonNull TextView cardInfoMessage) {
    this.rootView = rootView;
    this.cardInfoButton = cardInfoButton;
    this.cardInfoMessage = cardInfoMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_card_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCardInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id.
    // cardInfo_button is checked first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.cardInfo_button;
      ButtonCompact cardInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoButton == null) {
        break missingId;
      }

      id = R.id.cardInfo_message;
      TextView cardInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ComponentCardInfoLayoutBinding((LinearLayout) rootView, cardInfoButton,
          cardInfoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
