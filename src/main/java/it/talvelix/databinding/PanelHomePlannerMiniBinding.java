/*
 * Gives typed access to the two required children of the panel_home_planner_mini layout, whose
 * root is a LinearLayout. Both inflate overloads build the tree from that layout and pass the root
 * to bind. bind finds both children by id and either returns an instance holding them or throws
 * and names the first one that is absent.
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
import it.talvelix.ui.view.components.TripStagesDefinerCompactItem;

public final class PanelHomePlannerMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTButtonView button;

  @NonNull
  public final TripStagesDefinerCompactItem stages;

  private PanelHomePlannerMiniBinding(@NonNull LinearLayout rootView,
      @NonNull WTButtonView button, @NonNull TripStagesDefinerCompactItem stages) {
    this.rootView = rootView;
    this.button = button;
    this.stages = stages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelHomePlannerMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelHomePlannerMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because attaching happens through
    // parent.addView and not inside the inflater.
    View root = inflater.inflate(R.layout.panel_home_planner_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelHomePlannerMiniBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // button is looked up before stages, so when both are absent the error names R.id.button and
    // stages is never tried.
    missingId: {
      id = R.id.button;
      WTButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.stages;
      TripStagesDefinerCompactItem stages = ViewBindings.findChildViewById(rootView, id);
      if (stages == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new PanelHomePlannerMiniBinding((LinearLayout) rootView, button, stages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
