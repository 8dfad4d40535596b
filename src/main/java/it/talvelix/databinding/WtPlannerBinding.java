/*
 * Binds the planner screen, a ConstraintLayout holding app component views, two Lottie animations,
 * two extended floating action buttons, a spacer, two containers, and an included divider. Inflate
 * creates the tree, optionally attaches it, and calls bind. Bind looks up thirteen children in
 * order. It wraps the divider in its own DividerBinding rather than storing the raw view. Once
 * every lookup succeeds, it builds a holder whose fields give direct access to each panel. The
 * first absent id stops binding with a NullPointerException that names that id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import it.talvelix.R;
import it.talvelix.components.WTCtaAreaNotCoveredView;
import it.talvelix.components.WTLsw1PlannerView;
import it.talvelix.components.WTLsw3PlannerView;
import it.talvelix.components.WTPlannerMiniView;
import it.talvelix.components.WTPriceView;

public final class WtPlannerBinding implements ViewBinding {
  /**
   * The screen's top view, typed as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WTPlannerMiniView addressesPanel;

  @NonNull
  public final LottieAnimationView animationLeft;

  @NonNull
  public final LottieAnimationView animationRight;

  @NonNull
  public final ExtendedFloatingActionButton callOperatorButton;

  @NonNull
  public final WTCtaAreaNotCoveredView ctaAreaNotCovered;

  /**
   * Holds a nested binding rather than a view; the divider view itself is reached through
   * dividerTop.getRoot().
   */
  @NonNull
  public final DividerBinding dividerTop;

  @NonNull
  public final ExtendedFloatingActionButton homeFabNeedNow;

  @NonNull
  public final WTLsw1PlannerView lsw1Panel;

  @NonNull
  public final WTLsw3PlannerView lsw3Panel;

  @NonNull
  public final Space margin;

  @NonNull
  public final RelativeLayout planner;

  @NonNull
  public final LinearLayout plannerWrapper;

  @NonNull
  public final WTPriceView priceView;

  private WtPlannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WTPlannerMiniView addressesPanel, @NonNull LottieAnimationView animationLeft,
      @NonNull LottieAnimationView animationRight,
      @NonNull ExtendedFloatingActionButton callOperatorButton,
      @NonNull WTCtaAreaNotCoveredView ctaAreaNotCovered, @NonNull DividerBinding dividerTop,
      @NonNull ExtendedFloatingActionButton homeFabNeedNow, @NonNull WTLsw1PlannerView lsw1Panel,
      @NonNull WTLsw3PlannerView lsw3Panel, @NonNull Space margin, @NonNull RelativeLayout planner,
      @NonNull LinearLayout plannerWrapper, @NonNull WTPriceView priceView) {
    this.rootView = rootView;
    this.addressesPanel = addressesPanel;
    this.animationLeft = animationLeft;
    this.animationRight = animationRight;
    this.callOperatorButton = callOperatorButton;
    this.ctaAreaNotCovered = ctaAreaNotCovered;
    this.dividerTop = dividerTop;
    this.homeFabNeedNow = homeFabNeedNow;
    this.lsw1Panel = lsw1Panel;
    this.lsw3Panel = lsw3Panel;
    this.margin = margin;
    this.planner = planner;
    this.plannerWrapper = plannerWrapper;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params; the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; addView attaches afterwards
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wt_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtPlannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Thirteen lookups run in the order below, and the first null ends the block with id still set
    // to that view's resource id.
    missingId: {
      id = R.id.addressesPanel;
      // The generic lookup casts to the declared component type on assignment, so a view under
      // this id of another class throws ClassCastException rather than the missing-id error.
      WTPlannerMiniView addressesPanel = ViewBindings.findChildViewById(rootView, id);
      if (addressesPanel == null) {
        break missingId;
      }

      id = R.id.animation_left;
      LottieAnimationView animationLeft = ViewBindings.findChildViewById(rootView, id);
      if (animationLeft == null) {
        break missingId;
      }

      id = R.id.animation_right;
      LottieAnimationView animationRight = ViewBindings.findChildViewById(rootView, id);
      if (animationRight == null) {
        break missingId;
      }

      id = R.id.call_operator_button;
      ExtendedFloatingActionButton callOperatorButton = ViewBindings.findChildViewById(rootView, id);
      if (callOperatorButton == null) {
        break missingId;
      }

      id = R.id.ctaAreaNotCovered;
      WTCtaAreaNotCoveredView ctaAreaNotCovered = ViewBindings.findChildViewById(rootView, id);
      if (ctaAreaNotCovered == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // Fetched as a plain View because DividerBinding.bind resolves its own children from it.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // Bound before the later lookups, so a fault inside the divider's own bind surfaces even if
      // views checked later are also missing.
      DividerBinding binding_dividerTop = DividerBinding.bind(dividerTop);

      id = R.id.home_fab_need_now;
      ExtendedFloatingActionButton homeFabNeedNow = ViewBindings.findChildViewById(rootView, id);
      if (homeFabNeedNow == null) {
        break missingId;
      }

      id = R.id.lsw1Panel;
      WTLsw1PlannerView lsw1Panel = ViewBindings.findChildViewById(rootView, id);
      if (lsw1Panel == null) {
        break missingId;
      }

      id = R.id.lsw3Panel;
      WTLsw3PlannerView lsw3Panel = ViewBindings.findChildViewById(rootView, id);
      if (lsw3Panel == null) {
        break missingId;
      }

      id = R.id.margin;
      Space margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.planner;
      RelativeLayout planner = ViewBindings.findChildViewById(rootView, id);
      if (planner == null) {
        break missingId;
      }

      id = R.id.planner_wrapper;
      LinearLayout plannerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (plannerWrapper == null) {
        break missingId;
      }

      id = R.id.price_view;
      WTPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another type
      // throws ClassCastException at this point.
      return new WtPlannerBinding((ConstraintLayout) rootView, addressesPanel, animationLeft,
          animationRight, callOperatorButton, ctaAreaNotCovered, binding_dividerTop, homeFabNeedNow,
          lsw1Panel, lsw3Panel, margin, planner, plannerWrapper, priceView);
    }
    // Converts the int id into its resource name, e.g. a missing price_view yields a name ending
    // in id/price_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
