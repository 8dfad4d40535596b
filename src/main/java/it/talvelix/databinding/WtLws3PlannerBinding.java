/*
 * Binds the wt_lws3_planner layout, whose LinearLayout root is also exposed as panel, to its taxi
 * buttons, divider, options, payment, sharing and switch-planner components. The inflate overloads
 * inflate without attaching, add the view to parent only when attachToParent is true, and then
 * call bind. bind searches the children in field order and wraps the divider view in a
 * DividerBinding. It throws naming the first id it cannot find, so a returned binding has every
 * field filled.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTOptionsView;
import it.talvelix.components.WTPaymentView;
import it.talvelix.components.WTSharingView;
import it.talvelix.components.WTSwitchPlannerView;
import it.talvelix.components.WTTaxiButtonsView;

public final class WtLws3PlannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTTaxiButtonsView buttonsView;

  /**
   * Nested binding built from the view with id divider rather than the view itself.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final WTOptionsView optionsView;

  /**
   * Same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final WTPaymentView paymentView;

  @NonNull
  public final WTSharingView sharingView;

  @NonNull
  public final WTSwitchPlannerView switchPlannerView;

  private WtLws3PlannerBinding(@NonNull LinearLayout rootView,
      @NonNull WTTaxiButtonsView buttonsView, @NonNull DividerBinding divider,
      @NonNull WTOptionsView optionsView, @NonNull LinearLayout panel,
      @NonNull WTPaymentView paymentView, @NonNull WTSharingView sharingView,
      @NonNull WTSwitchPlannerView switchPlannerView) {
    this.rootView = rootView;
    this.buttonsView = buttonsView;
    this.divider = divider;
    this.optionsView = optionsView;
    this.panel = panel;
    this.paymentView = paymentView;
    this.sharingView = sharingView;
    this.switchPlannerView = switchPlannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtLws3PlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtLws3PlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.wt_lws3_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtLws3PlannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttons_view;
      WTTaxiButtonsView buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs only once the divider view is known to exist, so DividerBinding.bind never receives
      // null.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.options_view;
      WTOptionsView optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      // The cast sits between lookups but does not change id, so a later failure still reports its
      // own id.
      LinearLayout panel = (LinearLayout) rootView;

      id = R.id.payment_view;
      WTPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.sharing_view;
      WTSharingView sharingView = ViewBindings.findChildViewById(rootView, id);
      if (sharingView == null) {
        break missingId;
      }

      id = R.id.switch_planner_view;
      WTSwitchPlannerView switchPlannerView = ViewBindings.findChildViewById(rootView, id);
      if (switchPlannerView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed: buttons_view, divider, options_view,
      // payment_view, sharing_view and switch_planner_view were each checked.
      return new WtLws3PlannerBinding((LinearLayout) rootView, buttonsView, binding_divider,
          optionsView, panel, paymentView, sharingView, switchPlannerView);
    }
    // If sharing_view is absent, for instance, the four lookups before it have succeeded and the
    // message names sharing_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
