/*
 * Wraps the item_payment_on_board layout in typed references to its seven named child views. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by ID
 * and creates the instance, so a layout missing any child never produces a binding. Every field is
 * final and set once in the private constructor, and the class holds no other state.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class ItemPaymentOnBoardBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View disableOverlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView iconTick;

  @NonNull
  public final OSRTextView text;

  @NonNull
  public final Switch withPosSwitch;

  @NonNull
  public final OSSemiBTextView withPosTv;

  private ItemPaymentOnBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull View disableOverlay, @NonNull ImageView icon, @NonNull FrameLayout iconLayout,
      @NonNull ImageView iconTick, @NonNull OSRTextView text, @NonNull Switch withPosSwitch,
      @NonNull OSSemiBTextView withPosTv) {
    this.rootView = rootView;
    this.disableOverlay = disableOverlay;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.iconTick = iconTick;
    this.text = text;
    this.withPosSwitch = withPosSwitch;
    this.withPosTv = withPosTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ItemPaymentOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root rather than the parent, which
    // bind needs. The parent is still given so the root's layout params can be built.
    View root = inflater.inflate(R.layout.item_payment_on_board, parent, false);
    // When attachToParent is true, parent must be non-null because it receives the view here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentOnBoardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found. For example, if icon_tick is absent, the first three lookups succeed and id is left
    // at R.id.icon_tick.
    missingId: {
      id = R.id.disable_overlay;
      View disableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlay == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_tick;
      ImageView iconTick = ViewBindings.findChildViewById(rootView, id);
      if (iconTick == null) {
        break missingId;
      }

      id = R.id.text;
      OSRTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.with_pos_switch;
      Switch withPosSwitch = ViewBindings.findChildViewById(rootView, id);
      if (withPosSwitch == null) {
        break missingId;
      }

      id = R.id.with_pos_tv;
      OSSemiBTextView withPosTv = ViewBindings.findChildViewById(rootView, id);
      if (withPosTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new ItemPaymentOnBoardBinding((RelativeLayout) rootView, disableOverlay, icon,
          iconLayout, iconTick, text, withPosSwitch, withPosTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
