/*
 * Binds the tripo_choose_stations layout, a ConstraintLayout root holding a toolbar, a search box,
 * a progress bar, a station list and an empty-state block. inflate creates the tree and passes it
 * to bind. bind resolves ten children by id, one after another. It builds the holder only when all
 * are found, and otherwise throws naming the first missing id. Every field is final and refers to
 * a view inside the one root.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.KeyboardDismissingRecyclerView;
import co.fendetor.android.tripo.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Unlike several other bindings here, the root is not exposed as a named field. It is reachable
 * only through getRoot.
 */
public final class TripoChooseStationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, cancelText is an AppCompatImageView, matching the view declared under
   * cancel_text.
   */
  @NonNull
  public final AppCompatImageView cancelText;

  @NonNull
  public final Toolbar chooseStationToolbar;

  @NonNull
  public final AppCompatImageView emptyStateLogo;

  @NonNull
  public final AppCompatTextView emptyStateText;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout searchStationEmptyState;

  @NonNull
  public final AppCompatEditText searchStationsEditText;

  /**
   * The list is typed as the app's KeyboardDismissingRecyclerView. A plain RecyclerView under this
   * id fails the cast in bind rather than returning null.
   */
  @NonNull
  public final KeyboardDismissingRecyclerView stationsRecyclerView;

  @NonNull
  public final LinearLayout stationsSearchLayout;

  private TripoChooseStationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancelText, @NonNull Toolbar chooseStationToolbar,
      @NonNull AppCompatImageView emptyStateLogo, @NonNull AppCompatTextView emptyStateText,
      @NonNull LinearProgressIndicator linearProgress, @NonNull ConstraintLayout searchLayout,
      @NonNull LinearLayout searchStationEmptyState,
      @NonNull AppCompatEditText searchStationsEditText,
      @NonNull KeyboardDismissingRecyclerView stationsRecyclerView,
      @NonNull LinearLayout stationsSearchLayout) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.chooseStationToolbar = chooseStationToolbar;
    this.emptyStateLogo = emptyStateLogo;
    this.emptyStateText = emptyStateText;
    this.linearProgress = linearProgress;
    this.searchLayout = searchLayout;
    this.searchStationEmptyState = searchStationEmptyState;
    this.searchStationsEditText = searchStationsEditText;
    this.stationsRecyclerView = stationsRecyclerView;
    this.stationsSearchLayout = stationsSearchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoChooseStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoChooseStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but detached. It is added with addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tripo_choose_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All lookups run before anything is constructed. A partly bound holder is never returned.
   */
  @NonNull
  public static TripoChooseStationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step first stores the id, then looks the view up, then breaks out if it is null. That
      // order is what lets the error report the right id.
      id = R.id.cancel_text;
      AppCompatImageView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.choose_station_toolbar;
      Toolbar chooseStationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseStationToolbar == null) {
        break missingId;
      }

      id = R.id.empty_state_logo;
      AppCompatImageView emptyStateLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLogo == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      AppCompatTextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // Ids mix styles, such as linearProgress and search_stations_editText. The R.id names must
      // match them exactly.
      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_station_empty_state;
      LinearLayout searchStationEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (searchStationEmptyState == null) {
        break missingId;
      }

      id = R.id.search_stations_editText;
      AppCompatEditText searchStationsEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchStationsEditText == null) {
        break missingId;
      }

      // Lookups search the root's whole subtree. For example, the list is found even if it sits
      // inside stations_search_layout.
      id = R.id.stations_recycler_view;
      KeyboardDismissingRecyclerView stationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.stations_search_layout;
      LinearLayout stationsSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationsSearchLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root must be a ConstraintLayout for this
      // final cast.
      return new TripoChooseStationsBinding((ConstraintLayout) rootView, cancelText,
          chooseStationToolbar, emptyStateLogo, emptyStateText, linearProgress, searchLayout,
          searchStationEmptyState, searchStationsEditText, stationsRecyclerView,
          stationsSearchLayout);
    }
    // At this point id holds the id of the first view that was not found, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
