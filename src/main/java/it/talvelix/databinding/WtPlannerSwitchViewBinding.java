/*
 * Binds a planner switch row: a SwitchCompat with left and right texts, an icon, an error text,
 * and an included divider, with the root also kept as estimationPayment. Inflate builds the tree
 * and passes it to bind. Bind checks six ids in order and wraps the divider in its own
 * DividerBinding. It returns a holder once all are found, or throws a NullPointerException that
 * names the first absent id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtPlannerSwitchViewBinding implements ViewBinding {
  /**
   * The row's top view; estimationPayment holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id, because the child lookup never returns the root; bind assigns the root
   * itself here.
   */
  @NonNull
  public final ConstraintLayout estimationPayment;

  /**
   * A nested binding for the included divider; its view is reached through
   * plannerSwitchDivider.getRoot().
   */
  @NonNull
  public final DividerBinding plannerSwitchDivider;

  @NonNull
  public final TextView plannerSwitchErrorTv;

  @NonNull
  public final ImageView plannerSwitchIv;

  @NonNull
  public final TextView plannerSwitchLeftTv;

  @NonNull
  public final TextView plannerSwitchRightTv;

  @NonNull
  public final SwitchCompat plannerSwitchSc;

  private WtPlannerSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout estimationPayment, @NonNull DividerBinding plannerSwitchDivider,
      @NonNull TextView plannerSwitchErrorTv, @NonNull ImageView plannerSwitchIv,
      @NonNull TextView plannerSwitchLeftTv, @NonNull TextView plannerSwitchRightTv,
      @NonNull SwitchCompat plannerSwitchSc) {
    this.rootView = rootView;
    this.estimationPayment = estimationPayment;
    this.plannerSwitchDivider = plannerSwitchDivider;
    this.plannerSwitchErrorTv = plannerSwitchErrorTv;
    this.plannerSwitchIv = plannerSwitchIv;
    this.plannerSwitchLeftTv = plannerSwitchLeftTv;
    this.plannerSwitchRightTv = plannerSwitchRightTv;
    this.plannerSwitchSc = plannerSwitchSc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtPlannerSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtPlannerSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView rather than the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wt_planner_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtPlannerSwitchViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a top view that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout estimationPayment = (ConstraintLayout) rootView;

      id = R.id.planner_switch_divider;
      // Fetched as a plain View and passed to DividerBinding.bind, which resolves the divider's
      // own children.
      View plannerSwitchDivider = ViewBindings.findChildViewById(rootView, id);
      if (plannerSwitchDivider == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the divider is reported ahead of any
      // missing switch, icon or text.
      DividerBinding binding_plannerSwitchDivider = DividerBinding.bind(plannerSwitchDivider);

      id = R.id.planner_switch_error_tv;
      TextView plannerSwitchErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (plannerSwitchErrorTv == null) {
        break missingId;
      }

      id = R.id.planner_switch_iv;
      ImageView plannerSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (plannerSwitchIv == null) {
        break missingId;
      }

      id = R.id.planner_switch_left_tv;
      TextView plannerSwitchLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (plannerSwitchLeftTv == null) {
        break missingId;
      }

      id = R.id.planner_switch_right_tv;
      TextView plannerSwitchRightTv = ViewBindings.findChildViewById(rootView, id);
      if (plannerSwitchRightTv == null) {
        break missingId;
      }

      id = R.id.planner_switch_sc;
      // Declared as SwitchCompat, so the view under planner_switch_sc must be one; the assignment
      // cast throws ClassCastException otherwise.
      SwitchCompat plannerSwitchSc = ViewBindings.findChildViewById(rootView, id);
      if (plannerSwitchSc == null) {
        break missingId;
      }

      // rootView and estimationPayment receive the same object.
      return new WtPlannerSwitchViewBinding((ConstraintLayout) rootView, estimationPayment,
          binding_plannerSwitchDivider, plannerSwitchErrorTv, plannerSwitchIv,
          plannerSwitchLeftTv, plannerSwitchRightTv, plannerSwitchSc);
    }
    // Names the first absent id in check order, e.g. planner_switch_error_tv when it and
    // planner_switch_sc are both missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
