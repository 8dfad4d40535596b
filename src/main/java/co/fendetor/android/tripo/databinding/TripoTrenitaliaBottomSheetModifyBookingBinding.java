/*
 * Binds a bottom-sheet layout whose LinearLayout root is exposed twice, as rootView and
 * bottomSheet, plus five required text views found by id below it. bind looks the views up in a
 * fixed order inside a labelled block; the first failed lookup leaves its id in the local variable
 * and jumps to one shared throw, so any returned binding has every field filled. Both inflate
 * overloads delegate to bind after inflating.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoTrenitaliaBottomSheetModifyBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView cancelTrip;

  @NonNull
  public final AppCompatTextView changeBooking;

  @NonNull
  public final AppCompatTextView changeTrip;

  @NonNull
  public final AppCompatTextView tripLabel;

  private TripoTrenitaliaBottomSheetModifyBookingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView cancelTrip, @NonNull AppCompatTextView changeBooking,
      @NonNull AppCompatTextView changeTrip, @NonNull AppCompatTextView tripLabel) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cancel = cancel;
    this.cancelTrip = cancelTrip;
    this.changeBooking = changeBooking;
    this.changeTrip = changeTrip;
    this.tripLabel = tripLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrenitaliaBottomSheetModifyBookingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrenitaliaBottomSheetModifyBookingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params; addView attaches the view afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_trenitalia_bottom_sheet_modify_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrenitaliaBottomSheetModifyBookingBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child exists.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // Holds the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id names exactly the view that failed;
    // if cancel and change_booking are both missing, only cancel is reported because the search
    // stops at the first miss.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_trip;
      AppCompatTextView cancelTrip = ViewBindings.findChildViewById(rootView, id);
      if (cancelTrip == null) {
        break missingId;
      }

      id = R.id.change_booking;
      AppCompatTextView changeBooking = ViewBindings.findChildViewById(rootView, id);
      if (changeBooking == null) {
        break missingId;
      }

      id = R.id.change_trip;
      AppCompatTextView changeTrip = ViewBindings.findChildViewById(rootView, id);
      if (changeTrip == null) {
        break missingId;
      }

      id = R.id.trip_label;
      AppCompatTextView tripLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the same root object is passed as both
      // rootView and bottomSheet.
      return new TripoTrenitaliaBottomSheetModifyBookingBinding((LinearLayout) rootView, bottomSheet,
          cancel, cancelTrip, changeBooking, changeTrip, tripLabel);
    }
    // Turns the failing id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
