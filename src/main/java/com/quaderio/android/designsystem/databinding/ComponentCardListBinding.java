/*
 * Binds the component_card_list layout to typed fields for a CardView, an image view and a
 * DoubleLabel under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves each child by id in the order card, image, labels, and returns the binding or throws
 * and names the first id it did not find.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class ComponentCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final DoubleLabel labels;

  private ComponentCardListBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView image, @NonNull DoubleLabel labels) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.labels = labels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters. The view is
    // attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCardListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every lookup, a break leaves it on the id that failed. If
    // image and labels are both missing, the message names only image.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labels;
      DoubleLabel labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      return new ComponentCardListBinding((LinearLayout) rootView, card, image, labels);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
