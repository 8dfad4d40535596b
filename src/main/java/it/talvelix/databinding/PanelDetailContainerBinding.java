/*
 * Wraps the panel_detail_container layout: a FrameLayout root holding a LinearLayout and an
 * included detail section whose own binding is built from the found view. Both inflate overloads
 * route through bind, which resolves panel_container before panel_detail, so with both absent the
 * error names panel_container.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class PanelDetailContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelContainer;

  @NonNull
  public final PanelDetailInfoBinding panelDetail;

  private PanelDetailContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout panelContainer, @NonNull PanelDetailInfoBinding panelDetail) {
    this.rootView = rootView;
    this.panelContainer = panelContainer;
    this.panelDetail = panelDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater give the root layout params matching the
   * parent's type, while adding it to the parent stays a separate step; parent must be non-null if
   * attachToParent is true.
   */
  @NonNull
  public static PanelDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_detail_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelDetailContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.panel_container;
      LinearLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_detail;
      View panelDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelDetail == null) {
        break missingId;
      }
      // The found view is handed to PanelDetailInfoBinding.bind rather than stored raw, so callers
      // reach the included layout's children through panelDetail.
      PanelDetailInfoBinding binding_panelDetail = PanelDetailInfoBinding.bind(panelDetail);

      // The cast requires a FrameLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new PanelDetailContainerBinding((FrameLayout) rootView, panelContainer, binding_panelDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
