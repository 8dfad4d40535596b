/*
 * Binds the wt_lws2_planner layout, whose LinearLayout root is also exposed as panel. It finds the
 * call-now WTButtonView, a divider wrapped in a DividerBinding and a WTOptionsView. The inflate
 * overloads inflate detached, add the view to parent only when attachToParent is true, and pass it
 * to bind. bind checks the three children in order and throws naming the first missing id.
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
import it.talvelix.components.WTButtonView;
import it.talvelix.components.WTOptionsView;

public final class WtLws2PlannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTButtonView callNowButton;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final WTOptionsView optionsView;

  /**
   * Same object as rootView; bind takes it from a cast of the root instead of an id lookup.
   */
  @NonNull
  public final LinearLayout panel;

  private WtLws2PlannerBinding(@NonNull LinearLayout rootView,
      @NonNull WTButtonView callNowButton, @NonNull DividerBinding divider,
      @NonNull WTOptionsView optionsView, @NonNull LinearLayout panel) {
    this.rootView = rootView;
    this.callNowButton = callNowButton;
    this.divider = divider;
    this.optionsView = optionsView;
    this.panel = panel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtLws2PlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtLws2PlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wt_lws2_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtLws2PlannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.call_now_button;
      WTButtonView callNowButton = ViewBindings.findChildViewById(rootView, id);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Reached only after the divider view was found, so DividerBinding.bind is never handed
      // null.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.options_view;
      WTOptionsView optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      // panel is cast after the lookups and without an id check, so it cannot produce the
      // missing-view error.
      LinearLayout panel = (LinearLayout) rootView;

      return new WtLws2PlannerBinding((LinearLayout) rootView, callNowButton, binding_divider,
          optionsView, panel);
    }
    // For example, a layout lacking options_view reaches here with id equal to R.id.options_view,
    // after callNowButton and divider were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
