/*
 * Holds direct references to the views of the tripo_fragment_voyage_solution_selection layout: a
 * CoordinatorLayout root and its required children. One of these children is not a plain view but
 * a nested TripoBottomSheetTripDetailBinding, created by binding an included sub-tree. The root is
 * exposed twice, privately as rootView and publicly as voyageSolutionRoot. inflate builds the tree
 * and hands it to bind. bind resolves ten children by id in a fixed order, reuses the root without
 * a lookup, and then binds the nested sub-tree. A missing id ends the process with a
 * NullPointerException naming it, while a failure inside the nested bind propagates unchanged.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class TripoFragmentVoyageSolutionSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final LinearLayoutCompat searchSolution;

  @NonNull
  public final AppCompatTextView textSearch;

  @NonNull
  public final AppCompatTextView tribookingDeparturePlaces;

  @NonNull
  public final AppCompatImageView tripbookingIconService;

  @NonNull
  public final AppCompatTextView tripbookingTripDateTextview;

  @NonNull
  public final LinearLayout tripbookingVoyageDescriptionLayout;

  @NonNull
  public final ProgressBar tripbookingVoyageSolutionsProgressbar;

  @NonNull
  public final RecyclerView tripbookingVoyageSolutionsRv;

  @NonNull
  public final AppCompatImageView vehicleBackgroundImage;

  /**
   * Refers to the same object as rootView; it needs no id lookup because the root itself carries
   * this id.
   */
  @NonNull
  public final CoordinatorLayout voyageSolutionRoot;

  /**
   * A binding object rather than a View: its fields reach into the included sub-tree, and its
   * getRoot gives the sub-tree's root view.
   */
  @NonNull
  public final TripoBottomSheetTripDetailBinding voyageSolutionTripDetail;

  private TripoFragmentVoyageSolutionSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearProgressIndicator linearProgress,
      @NonNull LinearLayoutCompat searchSolution, @NonNull AppCompatTextView textSearch,
      @NonNull AppCompatTextView tribookingDeparturePlaces,
      @NonNull AppCompatImageView tripbookingIconService,
      @NonNull AppCompatTextView tripbookingTripDateTextview,
      @NonNull LinearLayout tripbookingVoyageDescriptionLayout,
      @NonNull ProgressBar tripbookingVoyageSolutionsProgressbar,
      @NonNull RecyclerView tripbookingVoyageSolutionsRv,
      @NonNull AppCompatImageView vehicleBackgroundImage,
      @NonNull CoordinatorLayout voyageSolutionRoot,
      @NonNull TripoBottomSheetTripDetailBinding voyageSolutionTripDetail) {
    this.rootView = rootView;
    this.linearProgress = linearProgress;
    this.searchSolution = searchSolution;
    this.textSearch = textSearch;
    this.tribookingDeparturePlaces = tribookingDeparturePlaces;
    this.tripbookingIconService = tripbookingIconService;
    this.tripbookingTripDateTextview = tripbookingTripDateTextview;
    this.tripbookingVoyageDescriptionLayout = tripbookingVoyageDescriptionLayout;
    this.tripbookingVoyageSolutionsProgressbar = tripbookingVoyageSolutionsProgressbar;
    this.tripbookingVoyageSolutionsRv = tripbookingVoyageSolutionsRv;
    this.vehicleBackgroundImage = vehicleBackgroundImage;
    this.voyageSolutionRoot = voyageSolutionRoot;
    this.voyageSolutionTripDetail = voyageSolutionTripDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoFragmentVoyageSolutionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoFragmentVoyageSolutionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CoordinatorLayout root itself, which
    // bind casts. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.tripo_fragment_voyage_solution_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoFragmentVoyageSolutionSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ten child lookups run in this order, and id is overwritten before each one. After a
      // break it holds the first missing id. For example, with textSearch and
      // vehicleBackgroundImage both absent, only textSearch is reported.
      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.searchSolution;
      LinearLayoutCompat searchSolution = ViewBindings.findChildViewById(rootView, id);
      if (searchSolution == null) {
        break missingId;
      }

      id = R.id.textSearch;
      AppCompatTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.tribooking_departure_places;
      AppCompatTextView tribookingDeparturePlaces = ViewBindings.findChildViewById(rootView, id);
      if (tribookingDeparturePlaces == null) {
        break missingId;
      }

      id = R.id.tripbooking_icon_service;
      AppCompatImageView tripbookingIconService = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingIconService == null) {
        break missingId;
      }

      id = R.id.tripbooking_trip_date_textview;
      AppCompatTextView tripbookingTripDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingTripDateTextview == null) {
        break missingId;
      }

      id = R.id.tripbooking_voyage_description_layout;
      LinearLayout tripbookingVoyageDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingVoyageDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.tripbooking_voyage_solutions_progressbar;
      ProgressBar tripbookingVoyageSolutionsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingVoyageSolutionsProgressbar == null) {
        break missingId;
      }

      id = R.id.tripbooking_voyage_solutions_rv;
      RecyclerView tripbookingVoyageSolutionsRv = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingVoyageSolutionsRv == null) {
        break missingId;
      }

      id = R.id.vehicleBackgroundImage;
      AppCompatImageView vehicleBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBackgroundImage == null) {
        break missingId;
      }

      // Taken directly from rootView with no id check; a root that is not a CoordinatorLayout
      // throws ClassCastException here, before the nested lookup.
      CoordinatorLayout voyageSolutionRoot = (CoordinatorLayout) rootView;

      // Looked up as a plain View because its fields are resolved by the nested binding's own
      // bind, not here.
      id = R.id.voyage_solution_trip_detail;
      View voyageSolutionTripDetail = ViewBindings.findChildViewById(rootView, id);
      if (voyageSolutionTripDetail == null) {
        break missingId;
      }
      // Any exception from the nested bind, such as a view missing inside the sub-tree, is not
      // caught here and leaves this method directly, so the missingId message below is not
      // produced for it.
      TripoBottomSheetTripDetailBinding binding_voyageSolutionTripDetail = TripoBottomSheetTripDetailBinding.bind(voyageSolutionTripDetail);

      // rootView and voyageSolutionRoot are passed as the same object, which keeps getRoot and the
      // public field in step.
      return new TripoFragmentVoyageSolutionSelectionBinding((CoordinatorLayout) rootView,
          linearProgress, searchSolution, textSearch, tribookingDeparturePlaces,
          tripbookingIconService, tripbookingTripDateTextview, tripbookingVoyageDescriptionLayout,
          tripbookingVoyageSolutionsProgressbar, tripbookingVoyageSolutionsRv, vehicleBackgroundImage,
          voyageSolutionRoot, binding_voyageSolutionTripDetail);
    }
    // Reached only by a break from a failed lookup; the resource name of the failing id becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
