/*
 * Binds a seat selection screen with a RelativeLayout root holding sixteen required children: a
 * toolbar wrapped in its own binding, a web view inside a scroll view, a horizontal picker, a
 * progress bar, a button, a card, several text views, a layout and a plain view. Both inflate
 * overloads end in bind, which searches the ids in a fixed order inside a labelled block and
 * breaks to one shared throw on the first miss. A returned binding therefore has every field set,
 * and the root is cast only after all lookups have passed.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.HorizontalPicker;
import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.CardCardOverView;
import com.quaderio.android.designsystem.components.controls.StandardButton;

public final class TripoTrenitaliaFragmentSeatSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object built from the found toolbar view, not the view itself, so the
   * toolbar's own children are reached through that object.
   */
  @NonNull
  public final TripoToolbarGradientBlueBinding seatSelectionDetailsToolbar;

  @NonNull
  public final AppCompatTextView seatSelectionHeadline;

  @NonNull
  public final CardCardOverView seatSelectionTripRecap;

  @NonNull
  public final WebView seatSelectionWebview;

  @NonNull
  public final StandardButton trenitaliaSaveSeatSelection;

  @NonNull
  public final AppCompatTextView trenitaliaSeatLabel;

  @NonNull
  public final AppCompatTextView trenitaliaSeatSelection;

  @NonNull
  public final AppCompatTextView trenitaliaSeatSelectionLabel;

  @NonNull
  public final ProgressBar trenitaliaSeatSelectionProgressbar;

  @NonNull
  public final AppCompatTextView trenitaliaSeatSelectionTotalPrice;

  @NonNull
  public final AppCompatTextView trenitaliaWagonLabel;

  @NonNull
  public final AppCompatTextView trenitaliaWagonSelection;

  @NonNull
  public final ConstraintLayout tripbookingBottomButtonLayout;

  @NonNull
  public final View tripbookingViewLine;

  @NonNull
  public final HorizontalPicker wagonPicker;

  @NonNull
  public final ScrollView webviewLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private TripoTrenitaliaFragmentSeatSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TripoToolbarGradientBlueBinding seatSelectionDetailsToolbar,
      @NonNull AppCompatTextView seatSelectionHeadline,
      @NonNull CardCardOverView seatSelectionTripRecap, @NonNull WebView seatSelectionWebview,
      @NonNull StandardButton trenitaliaSaveSeatSelection,
      @NonNull AppCompatTextView trenitaliaSeatLabel,
      @NonNull AppCompatTextView trenitaliaSeatSelection,
      @NonNull AppCompatTextView trenitaliaSeatSelectionLabel,
      @NonNull ProgressBar trenitaliaSeatSelectionProgressbar,
      @NonNull AppCompatTextView trenitaliaSeatSelectionTotalPrice,
      @NonNull AppCompatTextView trenitaliaWagonLabel,
      @NonNull AppCompatTextView trenitaliaWagonSelection,
      @NonNull ConstraintLayout tripbookingBottomButtonLayout, @NonNull View tripbookingViewLine,
      @NonNull HorizontalPicker wagonPicker, @NonNull ScrollView webviewLayout) {
    this.rootView = rootView;
    this.seatSelectionDetailsToolbar = seatSelectionDetailsToolbar;
    this.seatSelectionHeadline = seatSelectionHeadline;
    this.seatSelectionTripRecap = seatSelectionTripRecap;
    this.seatSelectionWebview = seatSelectionWebview;
    this.trenitaliaSaveSeatSelection = trenitaliaSaveSeatSelection;
    this.trenitaliaSeatLabel = trenitaliaSeatLabel;
    this.trenitaliaSeatSelection = trenitaliaSeatSelection;
    this.trenitaliaSeatSelectionLabel = trenitaliaSeatSelectionLabel;
    this.trenitaliaSeatSelectionProgressbar = trenitaliaSeatSelectionProgressbar;
    this.trenitaliaSeatSelectionTotalPrice = trenitaliaSeatSelectionTotalPrice;
    this.trenitaliaWagonLabel = trenitaliaWagonLabel;
    this.trenitaliaWagonSelection = trenitaliaWagonSelection;
    this.tripbookingBottomButtonLayout = tripbookingBottomButtonLayout;
    this.tripbookingViewLine = tripbookingViewLine;
    this.wagonPicker = wagonPicker;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrenitaliaFragmentSeatSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrenitaliaFragmentSeatSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the inflated view layout params; attachment happens below so
    // bind runs on the inflated root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tripo_trenitalia_fragment_seat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: if both the headline and the wagon picker are
   * missing, the headline is named, since the headline is searched before the picker and the
   * search stops at the first miss.
   */
  @NonNull
  public static TripoTrenitaliaFragmentSeatSelectionBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Every step assigns id before its lookup, so when control breaks out of this block, id always
    // holds the view that was not found.
    missingId: {
      id = R.id.seat_selection_details_toolbar;
      // The toolbar is fetched as a plain View because it is handed to the nested binding's bind
      // instead of being stored directly.
      View seatSelectionDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectionDetailsToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises comes before
      // a missing later id would be reported.
      TripoToolbarGradientBlueBinding binding_seatSelectionDetailsToolbar = TripoToolbarGradientBlueBinding.bind(seatSelectionDetailsToolbar);

      id = R.id.seat_selection_headline;
      AppCompatTextView seatSelectionHeadline = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectionHeadline == null) {
        break missingId;
      }

      id = R.id.seat_selection_trip_recap;
      CardCardOverView seatSelectionTripRecap = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectionTripRecap == null) {
        break missingId;
      }

      id = R.id.seat_selection_webview;
      WebView seatSelectionWebview = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectionWebview == null) {
        break missingId;
      }

      id = R.id.trenitalia_save_seat_selection;
      StandardButton trenitaliaSaveSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaSaveSeatSelection == null) {
        break missingId;
      }

      id = R.id.trenitalia_seat_label;
      AppCompatTextView trenitaliaSeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaSeatLabel == null) {
        break missingId;
      }

      id = R.id.trenitalia_seat_selection;
      AppCompatTextView trenitaliaSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaSeatSelection == null) {
        break missingId;
      }

      id = R.id.trenitalia_seat_selection_label;
      AppCompatTextView trenitaliaSeatSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaSeatSelectionLabel == null) {
        break missingId;
      }

      // This id mixes camel case into an otherwise underscore-separated name; the lookup matches
      // only this exact spelling.
      id = R.id.trenitalia_seatSelection_progressbar;
      ProgressBar trenitaliaSeatSelectionProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaSeatSelectionProgressbar == null) {
        break missingId;
      }

      id = R.id.trenitalia_seat_selection_total_price;
      AppCompatTextView trenitaliaSeatSelectionTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaSeatSelectionTotalPrice == null) {
        break missingId;
      }

      id = R.id.trenitalia_wagon_label;
      AppCompatTextView trenitaliaWagonLabel = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaWagonLabel == null) {
        break missingId;
      }

      id = R.id.trenitalia_wagon_selection;
      AppCompatTextView trenitaliaWagonSelection = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaWagonSelection == null) {
        break missingId;
      }

      id = R.id.tripbooking_bottom_button_layout;
      ConstraintLayout tripbookingBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingBottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.tripbooking_view_line;
      // Typed as plain View, so only View methods are available on this field without a cast.
      View tripbookingViewLine = ViewBindings.findChildViewById(rootView, id);
      if (tripbookingViewLine == null) {
        break missingId;
      }

      id = R.id.wagon_picker;
      // The generic lookup casts at this assignment, so a view with this id but of a different
      // type throws ClassCastException here instead of breaking to the missing-id path.
      HorizontalPicker wagonPicker = ViewBindings.findChildViewById(rootView, id);
      if (wagonPicker == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      // Last lookup; once it succeeds, no path remains that leads to the throw below.
      ScrollView webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found, so a wrong root
      // type surfaces only when the layout is otherwise complete.
      return new TripoTrenitaliaFragmentSeatSelectionBinding((RelativeLayout) rootView,
          binding_seatSelectionDetailsToolbar, seatSelectionHeadline, seatSelectionTripRecap,
          seatSelectionWebview, trenitaliaSaveSeatSelection, trenitaliaSeatLabel,
          trenitaliaSeatSelection, trenitaliaSeatSelectionLabel, trenitaliaSeatSelectionProgressbar,
          trenitaliaSeatSelectionTotalPrice, trenitaliaWagonLabel, trenitaliaWagonSelection,
          tripbookingBottomButtonLayout, tripbookingViewLine, wagonPicker, webviewLayout);
    }
    // Converts the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
