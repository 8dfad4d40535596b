/*
 * Wraps an inflated sharing view so callers reach its text, icon, switch and two constraint groups
 * through typed fields. inflate inflates the layout resource and defers to bind, which can also be
 * used on a view inflated elsewhere. bind resolves each required child by id in a fixed order and
 * wraps the divider in its own DividerBinding. It then builds the instance through the private
 * constructor, so every field is set once at creation. A missing child ends the bind with an
 * exception carrying that child's resource name.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtSharingViewBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; estimationPayment holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made by DividerBinding.bind from the view under the divider id, not the view
   * itself.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final TextView errorText;

  /**
   * Assigned from the root by cast in bind rather than found by id among the children.
   */
  @NonNull
  public final ConstraintLayout estimationPayment;

  @NonNull
  public final ImageView iconPayment;

  @NonNull
  public final TextView labelMaxSearchTime;

  @NonNull
  public final TextView labelShared;

  @NonNull
  public final Group sharedContentGroupError;

  @NonNull
  public final Group sharedContentGroupOk;

  @NonNull
  public final Switch switchShared;

  private WtSharingViewBinding(@NonNull ConstraintLayout rootView, @NonNull DividerBinding divider,
      @NonNull TextView errorText, @NonNull ConstraintLayout estimationPayment,
      @NonNull ImageView iconPayment, @NonNull TextView labelMaxSearchTime,
      @NonNull TextView labelShared, @NonNull Group sharedContentGroupError,
      @NonNull Group sharedContentGroupOk, @NonNull Switch switchShared) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorText = errorText;
    this.estimationPayment = estimationPayment;
    this.iconPayment = iconPayment;
    this.labelMaxSearchTime = labelMaxSearchTime;
    this.labelShared = labelShared;
    this.sharedContentGroupError = sharedContentGroupError;
    this.sharedContentGroupOk = sharedContentGroupOk;
    this.switchShared = switchShared;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtSharingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so root layout params from the resource are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtSharingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case and adds the view itself when attachToParent is
    // true, which then requires parent to be non-null or addView throws.
    View root = inflater.inflate(R.layout.wt_sharing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtSharingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so any break out of this block leaves the id of the
    // first missing view for the message below; later views are not checked once one is absent.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding dividerBinding = DividerBinding.bind(divider);

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Uses the root itself because findChildViewById searches only its descendants; the cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout estimationPayment = (ConstraintLayout) rootView;

      id = R.id.icon_payment;
      ImageView iconPayment = ViewBindings.findChildViewById(rootView, id);
      if (iconPayment == null) {
        break missingId;
      }

      id = R.id.label_max_search_time;
      TextView labelMaxSearchTime = ViewBindings.findChildViewById(rootView, id);
      if (labelMaxSearchTime == null) {
        break missingId;
      }

      id = R.id.label_shared;
      TextView labelShared = ViewBindings.findChildViewById(rootView, id);
      if (labelShared == null) {
        break missingId;
      }

      id = R.id.sharedContentGroupError;
      Group sharedContentGroupError = ViewBindings.findChildViewById(rootView, id);
      if (sharedContentGroupError == null) {
        break missingId;
      }

      id = R.id.sharedContentGroupOk;
      Group sharedContentGroupOk = ViewBindings.findChildViewById(rootView, id);
      if (sharedContentGroupOk == null) {
        break missingId;
      }

      id = R.id.switch_shared;
      Switch switchShared = ViewBindings.findChildViewById(rootView, id);
      if (switchShared == null) {
        break missingId;
      }

      return new WtSharingViewBinding((ConstraintLayout) rootView, dividerBinding, errorText,
          estimationPayment, iconPayment, labelMaxSearchTime, labelShared, sharedContentGroupError,
          sharedContentGroupOk, switchShared);
    }
    // Reached only when a lookup broke out; the exception names the full resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
