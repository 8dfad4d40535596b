/*
 * Gives typed access to the views of the activity_tariffalibera_payment_mode_selection layout: a
 * WTButtonView and a Button, each paired with a hint TextView, plus a rationale text, a divider
 * and a toolbar. inflate creates the tree and always ends in bind, which is the only way to get an
 * instance. bind checks the required children in a fixed order and throws a NullPointerException
 * naming the first absent one. Included layouts are returned as their own bindings, and the public
 * final fields are read directly after binding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;

/**
 * Keeps no state beyond the view references captured at bind time.
 */
public final class ActivityTariffaliberaPaymentModeSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final WTButtonView modeConfirmButton;

  @NonNull
  public final TextView modeConfirmHint;

  @NonNull
  public final Button modeDirectButton;

  @NonNull
  public final TextView modeDirectHint;

  @NonNull
  public final TextView rationale;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityTariffaliberaPaymentModeSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull DividerBinding divider, @NonNull WTButtonView modeConfirmButton,
      @NonNull TextView modeConfirmHint, @NonNull Button modeDirectButton,
      @NonNull TextView modeDirectHint, @NonNull TextView rationale,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.modeConfirmButton = modeConfirmButton;
    this.modeConfirmHint = modeConfirmHint;
    this.modeDirectButton = modeDirectButton;
    this.modeDirectHint = modeDirectHint;
    this.rationale = rationale;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTariffaliberaPaymentModeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTariffaliberaPaymentModeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tariffalibera_payment_mode_selection, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; a null parent with attachToParent true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTariffaliberaPaymentModeSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: a break jumps to the error path with id still holding the lookup that failed,
    // and falling through to the return skips the error path entirely.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider view is checked for null before it is wrapped, so a missing include is
      // reported with R.id.divider.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.mode_confirm_button;
      WTButtonView modeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (modeConfirmButton == null) {
        break missingId;
      }

      id = R.id.mode_confirm_hint;
      TextView modeConfirmHint = ViewBindings.findChildViewById(rootView, id);
      if (modeConfirmHint == null) {
        break missingId;
      }

      id = R.id.mode_direct_button;
      Button modeDirectButton = ViewBindings.findChildViewById(rootView, id);
      if (modeDirectButton == null) {
        break missingId;
      }

      id = R.id.mode_direct_hint;
      TextView modeDirectHint = ViewBindings.findChildViewById(rootView, id);
      if (modeDirectHint == null) {
        break missingId;
      }

      id = R.id.rationale;
      TextView rationale = ViewBindings.findChildViewById(rootView, id);
      if (rationale == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern for the toolbar include, which is wrapped as ToolbarWhiteBinding.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      return new ActivityTariffaliberaPaymentModeSelectionBinding((FrameLayout) rootView,
          binding_divider, modeConfirmButton, modeConfirmHint, modeDirectButton, modeDirectHint,
          rationale, binding_toolbar);
    }
    // Reached only through a break; for example, if rationale is absent, id is R.id.rationale and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
