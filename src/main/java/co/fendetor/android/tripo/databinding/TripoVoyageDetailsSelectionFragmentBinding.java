/*
 * Binds tripo_voyage_details_selection_fragment, whose FrameLayout root also acts as the container
 * field. It has eight required children: a progress bar, a bottom ConstraintLayout, a
 * StandardButton, a RecyclerView, a plain View and three text views. Inflation always goes through
 * bind, which casts the root first, then looks up the children by id in a fixed order and throws
 * on the first one missing. The result is an immutable holder whose public fields callers use
 * directly, and it tracks no state of its own.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;

public final class TripoVoyageDetailsSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, not a separate child, so adding a fragment or view to
   * it adds to the root.
   */
  @NonNull
  public final FrameLayout trenitaliaDetailsFragmentContainer;

  @NonNull
  public final ProgressBar tripbookingBookingDetailsProgressbar;

  @NonNull
  public final ConstraintLayout tripbookingBottomButtonLayout;

  @NonNull
  public final StandardButton tripbookingDetailsGotoNext;

  /**
   * The RecyclerView is only bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView tripbookingSolutionDetailsRv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View tripbookingViewLine;

  @NonNull
  public final AppCompatTextView tripbookingVoyageTotalLabel;

  @NonNull
  public final AppCompatTextView tripbookingVoyageTotalPrice;

  @NonNull
  public final AppCompatTextView tripbookingVoyageTotalPriceDetails;

  /**
   * Takes the root and the container as separate parameters, though bind passes the same instance
   * for both.
   */
  private TripoVoyageDetailsSelectionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout trenitaliaDetailsFragmentContainer,
      @NonNull ProgressBar tripbookingBookingDetailsProgressbar,
      @NonNull ConstraintLayout tripbookingBottomButtonLayout,
      @NonNull StandardButton tripbookingDetailsGotoNext,
      @NonNull RecyclerView tripbookingSolutionDetailsRv, @NonNull View tripbookingViewLine,
      @NonNull AppCompatTextView tripbookingVoyageTotalLabel,
      @NonNull AppCompatTextView tripbookingVoyageTotalPrice,
      @NonNull AppCompatTextView tripbookingVoyageTotalPriceDetails) {
    this.rootView = rootView;
    this.trenitaliaDetailsFragmentContainer = trenitaliaDetailsFragmentContainer;
    this.tripbookingBookingDetailsProgressbar = tripbookingBookingDetailsProgressbar;
    this.tripbookingBottomButtonLayout = tripbookingBottomButtonLayout;
    this.tripbookingDetailsGotoNext = tripbookingDetailsGotoNext;
    this.tripbookingSolutionDetailsRv = tripbookingSolutionDetailsRv;
    this.tripbookingViewLine = tripbookingViewLine;
    this.tripbookingVoyageTotalLabel = tripbookingVoyageTotalLabel;
    this.tripbookingVoyageTotalPrice = tripbookingVoyageTotalPrice;
    this.tripbookingVoyageTotalPriceDetails = tripbookingVoyageTotalPriceDetails;
  }

  /**
   * Returns the same object as trenitaliaDetailsFragmentContainer.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoVoyageDetailsSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no ViewGroup to be interpreted
    // against until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoVoyageDetailsSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching is a separate step
    // afterwards. attachToParent true therefore requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.tripo_voyage_details_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoVoyageDetailsSelectionFragmentBinding bind(@NonNull View rootView) {
    // Field definitions.
    ProgressBar tripbookingBookingDetailsProgressbar;
    ConstraintLayout tripbookingBottomButtonLayout;
    StandardButton tripbookingDetailsGotoNext;
    RecyclerView tripbookingSolutionDetailsRv;
    View tripbookingViewLine;
    AppCompatTextView tripbookingVoyageTotalLabel;
    AppCompatTextView tripbookingVoyageTotalPrice;
    AppCompatTextView tripbookingVoyageTotalPriceDetails;

    // The root itself serves as the details fragment container.
    final FrameLayout castedRootView = (FrameLayout) rootView;

    // The root was cast before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any child is checked. This differs from bindings that cast the
    // root last.
    tripbookingBookingDetailsProgressbar =
        ViewBindings.findChildViewById(rootView, R.id.tripbooking_booking_details_progressbar);
    // The checks stop at the first missing id. If the button and the price text were both absent,
    // only tripbooking_details_goto_next would be reported.
    if (tripbookingBookingDetailsProgressbar == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tripbooking_booking_details_progressbar));
    }

    tripbookingBottomButtonLayout =
        ViewBindings.findChildViewById(rootView, R.id.tripbooking_bottom_button_layout);
    if (tripbookingBottomButtonLayout == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tripbooking_bottom_button_layout));
    }

    // A view carrying this id but not of class StandardButton fails with ClassCastException at the
    // assignment, because the generic return value is cast to the target's type.
    tripbookingDetailsGotoNext =
        ViewBindings.findChildViewById(rootView, R.id.tripbooking_details_goto_next);
    if (tripbookingDetailsGotoNext == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tripbooking_details_goto_next));
    }

    tripbookingSolutionDetailsRv =
        ViewBindings.findChildViewById(rootView, R.id.tripbooking_solution_details_rv);
    if (tripbookingSolutionDetailsRv == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tripbooking_solution_details_rv));
    }

    // Any View subclass satisfies this lookup, because the target type is View itself.
    tripbookingViewLine = ViewBindings.findChildViewById(rootView, R.id.tripbooking_view_line);
    if (tripbookingViewLine == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tripbooking_view_line));
    }

    tripbookingVoyageTotalLabel =
        ViewBindings.findChildViewById(rootView, R.id.tripbooking_voyage_total_label);
    if (tripbookingVoyageTotalLabel == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tripbooking_voyage_total_label));
    }

    tripbookingVoyageTotalPrice =
        ViewBindings.findChildViewById(rootView, R.id.tripbooking_voyage_total_price);
    if (tripbookingVoyageTotalPrice == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tripbooking_voyage_total_price));
    }

    tripbookingVoyageTotalPriceDetails =
        ViewBindings.findChildViewById(rootView, R.id.tripbooking_voyage_total_price_details);
    // This is the last check. Once it passes, all eight children are non-null, so the NonNull
    // field annotations hold for every instance.
    if (tripbookingVoyageTotalPriceDetails == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tripbooking_voyage_total_price_details));
    }

    // Checks done. Return new binding object.
    return new TripoVoyageDetailsSelectionFragmentBinding(
        castedRootView, castedRootView,
        tripbookingBookingDetailsProgressbar, tripbookingBottomButtonLayout,
        tripbookingDetailsGotoNext, tripbookingSolutionDetailsRv, tripbookingViewLine,
        tripbookingVoyageTotalLabel, tripbookingVoyageTotalPrice,
        tripbookingVoyageTotalPriceDetails
    );
  }
}
