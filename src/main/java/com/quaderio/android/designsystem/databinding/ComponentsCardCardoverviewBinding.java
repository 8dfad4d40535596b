/*
 * Turns the components_card_cardoverview resource into a holder for a RelativeLayout root with two
 * body text views, a CardHeader, and a more-info image and text pair. Both inflate methods funnel
 * into bind. bind checks the five ids in alphabetical order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.CardHeader;

public final class ComponentsCardCardoverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView bodyBoldText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final CardHeader header;

  @NonNull
  public final AppCompatImageView moreInfoImg;

  @NonNull
  public final AppCompatTextView moreInfoText;

  /**
   * Only bind calls this, after all five lookups succeed, so each field is non-null once an
   * instance exists.
   */
  private ComponentsCardCardoverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView bodyBoldText, @NonNull AppCompatTextView bodyText,
      @NonNull CardHeader header, @NonNull AppCompatImageView moreInfoImg,
      @NonNull AppCompatTextView moreInfoText) {
    this.rootView = rootView;
    this.bodyBoldText = bodyBoldText;
    this.bodyText = bodyText;
    this.header = header;
    this.moreInfoImg = moreInfoImg;
    this.moreInfoText = moreInfoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsCardCardoverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsCardCardoverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the layout params for the parent. Attaching is
    // left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.components_card_cardoverview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsCardCardoverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // bodyBoldText sorts before bodyText because B precedes T, so with both absent the exception
      // names bodyBoldText.
      id = R.id.bodyBoldText;
      AppCompatTextView bodyBoldText = ViewBindings.findChildViewById(rootView, id);
      if (bodyBoldText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // R.id.header is the same id used by the booking card layout. Each bind searches only inside
      // its own root, so the shared id causes no conflict.
      id = R.id.header;
      CardHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.moreInfoImg;
      AppCompatImageView moreInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoImg == null) {
        break missingId;
      }

      id = R.id.moreInfoText;
      AppCompatTextView moreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoText == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails this cast with ClassCastException.
      return new ComponentsCardCardoverviewBinding((RelativeLayout) rootView, bodyBoldText, bodyText,
          header, moreInfoImg, moreInfoText);
    }
    // This is reached only through a break, and id still holds the failed lookup. For example, it
    // holds R.id.moreInfoImg when the image is absent but the three earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
