/*
 * Gives typed, non-null access to the views the activity_delivery layout must contain, two of them
 * (divider and toolbar) wrapped in their own bindings for included layouts. inflate builds the
 * tree from R.layout.activity_delivery and always hands it to bind; bind can also be called on an
 * existing tree. bind looks up nineteen ids in a fixed order, casting each result to the type its
 * field declares. It stops at the first absent id with a NullPointerException carrying that id's
 * resource name. The root itself must be a RelativeLayout, since rootView and rootContent are that
 * same object.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;
import it.talvelix.ui.view.components.TripStagesDefinerLargeItem;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class ActivityDeliveryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot() returns it, and rootContent points to the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind requires the view at call_now_button to be a WTButtonView, or the assignment there throws
   * ClassCastException.
   */
  @NonNull
  public final WTButtonView callNowButton;

  @NonNull
  public final LinearLayout configPanel;

  @NonNull
  public final TextView deliveryEstimateHint;

  /**
   * Typed as TextView, unlike the three other delivery_icon_* fields, which are ImageView; the
   * layout must match each declared type.
   */
  @NonNull
  public final TextView deliveryIconAdd;

  @NonNull
  public final ImageView deliveryIconNotes;

  @NonNull
  public final ImageView deliveryIconPayment;

  @NonNull
  public final ImageView deliveryIconWhenTime;

  @NonNull
  public final TextView deliveryMaxCost;

  @NonNull
  public final ConstraintLayout deliveryNotes;

  @NonNull
  public final RelativeLayout deliveryPayment;

  @NonNull
  public final TextView deliveryRationale;

  @NonNull
  public final ScrollView deliveryScrollView;

  @NonNull
  public final TextView deliveryTxtNotes;

  @NonNull
  public final OSSemiBTextView deliveryTxtPayment;

  @NonNull
  public final TextView deliveryTxtWhen;

  @NonNull
  public final RelativeLayout deliveryWhenTime;

  /**
   * Binding for the included divider layout, built in bind from the view found under id divider.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RelativeLayout rootContent;

  /**
   * Custom view found by id stages; it is stored as found, with no nested binding.
   */
  @NonNull
  public final TripStagesDefinerLargeItem stages;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Takes views that are already resolved; being private, it is called only from bind, after every
   * lookup has passed.
   */
  private ActivityDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull WTButtonView callNowButton, @NonNull LinearLayout configPanel,
      @NonNull TextView deliveryEstimateHint, @NonNull TextView deliveryIconAdd,
      @NonNull ImageView deliveryIconNotes, @NonNull ImageView deliveryIconPayment,
      @NonNull ImageView deliveryIconWhenTime, @NonNull TextView deliveryMaxCost,
      @NonNull ConstraintLayout deliveryNotes, @NonNull RelativeLayout deliveryPayment,
      @NonNull TextView deliveryRationale, @NonNull ScrollView deliveryScrollView,
      @NonNull TextView deliveryTxtNotes, @NonNull OSSemiBTextView deliveryTxtPayment,
      @NonNull TextView deliveryTxtWhen, @NonNull RelativeLayout deliveryWhenTime,
      @NonNull DividerBinding divider, @NonNull RelativeLayout rootContent,
      @NonNull TripStagesDefinerLargeItem stages, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.callNowButton = callNowButton;
    this.configPanel = configPanel;
    this.deliveryEstimateHint = deliveryEstimateHint;
    this.deliveryIconAdd = deliveryIconAdd;
    this.deliveryIconNotes = deliveryIconNotes;
    this.deliveryIconPayment = deliveryIconPayment;
    this.deliveryIconWhenTime = deliveryIconWhenTime;
    this.deliveryMaxCost = deliveryMaxCost;
    this.deliveryNotes = deliveryNotes;
    this.deliveryPayment = deliveryPayment;
    this.deliveryRationale = deliveryRationale;
    this.deliveryScrollView = deliveryScrollView;
    this.deliveryTxtNotes = deliveryTxtNotes;
    this.deliveryTxtPayment = deliveryTxtPayment;
    this.deliveryTxtWhen = deliveryTxtWhen;
    this.deliveryWhenTime = deliveryWhenTime;
    this.divider = divider;
    this.rootContent = rootContent;
    this.stages = stages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; when attachToParent is true the view is added with addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the constructor call, to the
    // error path after it.
    missingId: {
      // Ids are assigned before each lookup, so id always holds the one being checked; if
      // call_now_button and config_panel are both absent, the error names call_now_button because
      // it is checked first.
      id = R.id.call_now_button;
      // findChildViewById returns the requested type through an unchecked cast, so a view of
      // another class under this id fails here with ClassCastException rather than with the
      // missing-id error.
      WTButtonView callNowButton = ViewBindings.findChildViewById(rootView, id);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.config_panel;
      LinearLayout configPanel = ViewBindings.findChildViewById(rootView, id);
      if (configPanel == null) {
        break missingId;
      }

      id = R.id.delivery_estimate_hint;
      TextView deliveryEstimateHint = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEstimateHint == null) {
        break missingId;
      }

      id = R.id.delivery_icon_add;
      TextView deliveryIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIconAdd == null) {
        break missingId;
      }

      id = R.id.delivery_icon_notes;
      ImageView deliveryIconNotes = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIconNotes == null) {
        break missingId;
      }

      id = R.id.delivery_icon_payment;
      ImageView deliveryIconPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIconPayment == null) {
        break missingId;
      }

      id = R.id.delivery_icon_when_time;
      ImageView deliveryIconWhenTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIconWhenTime == null) {
        break missingId;
      }

      id = R.id.delivery_max_cost;
      TextView deliveryMaxCost = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMaxCost == null) {
        break missingId;
      }

      id = R.id.delivery_notes;
      ConstraintLayout deliveryNotes = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotes == null) {
        break missingId;
      }

      id = R.id.delivery_payment;
      RelativeLayout deliveryPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPayment == null) {
        break missingId;
      }

      id = R.id.delivery_rationale;
      TextView deliveryRationale = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRationale == null) {
        break missingId;
      }

      id = R.id.delivery_scroll_view;
      ScrollView deliveryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryScrollView == null) {
        break missingId;
      }

      id = R.id.delivery_txt_notes;
      TextView deliveryTxtNotes = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTxtNotes == null) {
        break missingId;
      }

      id = R.id.delivery_txt_payment;
      OSSemiBTextView deliveryTxtPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTxtPayment == null) {
        break missingId;
      }

      id = R.id.delivery_txt_when;
      TextView deliveryTxtWhen = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTxtWhen == null) {
        break missingId;
      }

      id = R.id.delivery_when_time;
      RelativeLayout deliveryWhenTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWhenTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The include is first found as a plain View, so the null check covers the include's root,
      // and DividerBinding.bind then checks the views inside it.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      // No lookup: the root doubles as rootContent, and this cast throws ClassCastException if the
      // root is not a RelativeLayout, after the seventeen lookups above have passed.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.stages;
      TripStagesDefinerLargeItem stages = ViewBindings.findChildViewById(rootView, id);
      if (stages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Last lookup; control reaches the constructor only when all nineteen ids resolve.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      return new ActivityDeliveryBinding((RelativeLayout) rootView, callNowButton, configPanel,
          deliveryEstimateHint, deliveryIconAdd, deliveryIconNotes, deliveryIconPayment,
          deliveryIconWhenTime, deliveryMaxCost, deliveryNotes, deliveryPayment, deliveryRationale,
          deliveryScrollView, deliveryTxtNotes, deliveryTxtPayment, deliveryTxtWhen, deliveryWhenTime,
          binding_divider, rootContent, stages, binding_toolbar);
    }
    // Reached only by a break; getResourceName turns the int id into package:type/entry, so a
    // missing delivery_max_cost yields a message ending in ":id/delivery_max_cost".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this NullPointerException find the missing id only in its message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
