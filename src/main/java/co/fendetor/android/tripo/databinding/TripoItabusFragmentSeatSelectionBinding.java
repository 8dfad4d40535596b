/*
 * Holds typed references to the views of the seat selection screen layout, so callers reach them
 * without repeated lookups. A caller gets an instance from one of the inflate methods or from bind
 * on an already inflated view. Both inflate paths end in bind, which looks up each of ten child
 * views by id and builds the object only when all of them are present. The fields are final and
 * set once in the private constructor, so a binding always refers to the view tree it was built
 * from.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;

public final class TripoItabusFragmentSeatSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandardButton confirmSeatSelection;

  @NonNull
  public final ConstraintLayout itabusSeatSelectionBottomButtonLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView seatSelection;

  @NonNull
  public final RecyclerView seatSelectionRV;

  @NonNull
  public final AppCompatTextView seatSelectionTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tripSelection;

  @NonNull
  public final AppCompatTextView tripSelectionTwo;

  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private TripoItabusFragmentSeatSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardButton confirmSeatSelection,
      @NonNull ConstraintLayout itabusSeatSelectionBottomButtonLayout,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView seatSelection,
      @NonNull RecyclerView seatSelectionRV, @NonNull AppCompatTextView seatSelectionTwo,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tripSelection,
      @NonNull AppCompatTextView tripSelectionTwo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.confirmSeatSelection = confirmSeatSelection;
    this.itabusSeatSelectionBottomButtonLayout = itabusSeatSelectionBottomButtonLayout;
    this.progressBar = progressBar;
    this.seatSelection = seatSelection;
    this.seatSelectionRV = seatSelectionRV;
    this.seatSelectionTwo = seatSelectionTwo;
    this.toolbar = toolbar;
    this.tripSelection = tripSelection;
    this.tripSelectionTwo = tripSelectionTwo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoItabusFragmentSeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the inflater has no parent to take layout params
    // from, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoItabusFragmentSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so the
    // returned root is the inflated view rather than the parent. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tripo_itabus_fragment_seat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoItabusFragmentSeatSelectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup, which the code after the block needs for its message.
    int id;
    missingId: {
      id = R.id.confirmSeatSelection;
      // Lookups run in a fixed order and stop at the first missing view, so only that one is
      // reported even if several are absent.
      StandardButton confirmSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (confirmSeatSelection == null) {
        break missingId;
      }

      id = R.id.itabus_seat_selection_bottom_button_layout;
      ConstraintLayout itabusSeatSelectionBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itabusSeatSelectionBottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seatSelection;
      AppCompatTextView seatSelection = ViewBindings.findChildViewById(rootView, id);
      if (seatSelection == null) {
        break missingId;
      }

      id = R.id.seatSelectionRV;
      RecyclerView seatSelectionRV = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectionRV == null) {
        break missingId;
      }

      id = R.id.seatSelectionTwo;
      AppCompatTextView seatSelectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectionTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tripSelection;
      AppCompatTextView tripSelection = ViewBindings.findChildViewById(rootView, id);
      if (tripSelection == null) {
        break missingId;
      }

      id = R.id.tripSelectionTwo;
      AppCompatTextView tripSelectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tripSelectionTwo == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TripoItabusFragmentSeatSelectionBinding((ConstraintLayout) rootView,
          confirmSeatSelection, itabusSeatSelectionBottomButtonLayout, progressBar, seatSelection,
          seatSelectionRV, seatSelectionTwo, toolbar, tripSelection, tripSelectionTwo, viewLine);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing
    // seatSelectionRV yields a message ending in id/seatSelectionRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
