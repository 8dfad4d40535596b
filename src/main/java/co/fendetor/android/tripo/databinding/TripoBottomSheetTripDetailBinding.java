/*
 * Binds the tripo_bottom_sheet_trip_detail layout, whose LinearLayoutCompat root holds a list, a
 * header, a swipe image, a divider and a bottom bar. The bottom bar has a next button and a total
 * label and price. inflate hands the tree to bind. bind fetches the eight children by id, in a
 * fixed order, and reuses the root as bottomSheet. Callers get either a holder whose every field
 * is non-null or a NullPointerException naming the first id not found.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;

/**
 * Each public field is final and set once in the private constructor. A holder therefore always
 * matches the single root it was bound from.
 */
public final class TripoBottomSheetTripDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final RecyclerView bottomSheetRv;

  @NonNull
  public final AppCompatImageView swipe;

  @NonNull
  public final AppCompatTextView tripSolutionDetailHeader;

  @NonNull
  public final ConstraintLayout tripbookingBottomButtonLayout;

  @NonNull
  public final StandardButton tripbookingDetailsGotoNext;

  /**
   * The divider is typed as a plain View, so any view class in the layout under this id satisfies
   * the binding.
   */
  @NonNull
  public final View tripbookingViewLine;

  @NonNull
  public final AppCompatTextView tripbookingVoyageTotalLabel;

  @NonNull
  public final AppCompatTextView tripbookingVoyageTotalPrice;

  private TripoBottomSheetTripDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull RecyclerView bottomSheetRv,
      @NonNull AppCompatImageView swipe, @NonNull AppCompatTextView tripSolutionDetailHeader,
      @NonNull ConstraintLayout tripbookingBottomButtonLayout,
      @NonNull StandardButton tripbookingDetailsGotoNext, @NonNull View tripbookingViewLine,
      @NonNull AppCompatTextView tripbookingVoyageTotalLabel,
      @NonNull AppCompatTextView tripbookingVoyageTotalPrice) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetRv = bottomSheetRv;
    this.swipe = swipe;
    this.tripSolutionDetailHeader = tripSolutionDetailHeader;
    this.tripbookingBottomButtonLayout = tripbookingBottomButtonLayout;
    this.tripbookingDetailsGotoNext = tripbookingDetailsGotoNext;
    this.tripbookingViewLine = tripbookingViewLine;
    this.tripbookingVoyageTotalLabel = tripbookingVoyageTotalLabel;
    this.tripbookingVoyageTotalPrice = tripbookingVoyageTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoBottomSheetTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoBottomSheetTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching with addView keeps a single path through
    // bind, whether attachToParent is true or false. A true value needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_bottom_sheet_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoBottomSheetTripDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // bottomSheet is the root itself and needs no lookup. The root must be a LinearLayoutCompat,
      // or this cast throws ClassCastException.
      LinearLayoutCompat bottomSheet = (LinearLayoutCompat) rootView;

      // The order of lookups sets which id the error reports. For example, if swipe and the header
      // are both absent, swipe is reported, because it is checked earlier.
      id = R.id.bottom_sheet_rv;
      RecyclerView bottomSheetRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRv == null) {
        break missingId;
      }

      id = R.id.swipe;
      AppCompatImageView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.trip_solution_detail_header;
      AppCompatTextView tripSolutionDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tripSolutionDetailHeader == null) {
        break missingId;
      }

      // The button layout, button, divider, label and price are each looked up directly under the
      // root. Any of them nested at any depth inside it is found.
      id = R.id.tripbooking_bottom_button_layout;
      ConstraintLayout tripbookingBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingBottomButtonLayout == null) {
        break missingId;
      }

      // The lookup's return type is inferred from the variable. A view with this id that is not a
      // StandardButton fails with ClassCastException, not with the missing-view error.
      id = R.id.tripbooking_details_goto_next;
      StandardButton tripbookingDetailsGotoNext = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingDetailsGotoNext == null) {
        break missingId;
      }

      id = R.id.tripbooking_view_line;
      View tripbookingViewLine = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingViewLine == null) {
        break missingId;
      }

      id = R.id.tripbooking_voyage_total_label;
      AppCompatTextView tripbookingVoyageTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingVoyageTotalLabel == null) {
        break missingId;
      }

      id = R.id.tripbooking_voyage_total_price;
      AppCompatTextView tripbookingVoyageTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingVoyageTotalPrice == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups returned non-null, so every field
      // handed to the constructor is set.
      return new TripoBottomSheetTripDetailBinding((LinearLayoutCompat) rootView, bottomSheet,
          bottomSheetRv, swipe, tripSolutionDetailHeader, tripbookingBottomButtonLayout,
          tripbookingDetailsGotoNext, tripbookingViewLine, tripbookingVoyageTotalLabel,
          tripbookingVoyageTotalPrice);
    }
    // id holds the failed lookup's id, because each lookup assigns id before calling
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
