/*
 * Inflates the post-sale date and time change layout and binds six views under a ConstraintLayout
 * root: an action button, two date-choice columns for the outbound and return legs, a switch, a
 * progress bar and a double station search. Both inflate overloads inflate without attaching,
 * attach by hand when asked, and return the result of bind. bind resolves the six children in a
 * fixed order (button, goingChooseDate, noChangeCheck, progressBar, returnChooseDate,
 * searchStations). It stops at the first absent one and throws a NullPointerException naming that
 * id's resource, so every field of a returned instance is non-null.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.SearchDouble;
import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.quaderio.android.designsystem.components.listitem.ListItemButtonColumn;
import com.quaderio.android.designsystem.components.listitem.ListItemSwitch;

public final class TripoFragmentPostSaleChangeDateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandardButton button;

  /**
   * goingChooseDate and returnChooseDate share the ListItemButtonColumn type and differ only by
   * id.
   */
  @NonNull
  public final ListItemButtonColumn goingChooseDate;

  @NonNull
  public final ListItemSwitch noChangeCheck;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListItemButtonColumn returnChooseDate;

  @NonNull
  public final SearchDouble searchStations;

  /**
   * Private; construction goes through bind, whose lookup order the parameters follow.
   */
  private TripoFragmentPostSaleChangeDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardButton button, @NonNull ListItemButtonColumn goingChooseDate,
      @NonNull ListItemSwitch noChangeCheck, @NonNull ProgressBar progressBar,
      @NonNull ListItemButtonColumn returnChooseDate, @NonNull SearchDouble searchStations) {
    this.rootView = rootView;
    this.button = button;
    this.goingChooseDate = goingChooseDate;
    this.noChangeCheck = noChangeCheck;
    this.progressBar = progressBar;
    this.returnChooseDate = returnChooseDate;
    this.searchStations = searchStations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoFragmentPostSaleChangeDateTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with a null parent and no attachment; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoFragmentPostSaleChangeDateTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.tripo_fragment_post_sale_change_date_time, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoFragmentPostSaleChangeDateTimeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; if goingChooseDate is absent, id remains R.id.goingChooseDate
    // when control leaves the block.
    int id;
    missingId: {
      id = R.id.button;
      // The id names R.id.button and R.id.progressBar also appear in the passenger-data binding;
      // each lookup searches only under the rootView passed in.
      StandardButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.goingChooseDate;
      ListItemButtonColumn goingChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (goingChooseDate == null) {
        break missingId;
      }

      id = R.id.noChangeCheck;
      // A view under this id that is not a ListItemSwitch throws ClassCastException rather than
      // taking the missing-id path.
      ListItemSwitch noChangeCheck = ViewBindings.findChildViewById(rootView, id);
      if (noChangeCheck == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.returnChooseDate;
      ListItemButtonColumn returnChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (returnChooseDate == null) {
        break missingId;
      }

      id = R.id.searchStations;
      SearchDouble searchStations = ViewBindings.findChildViewById(rootView, id);
      if (searchStations == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TripoFragmentPostSaleChangeDateTimeBinding((ConstraintLayout) rootView, button,
          goingChooseDate, noChangeCheck, progressBar, returnChooseDate, searchStations);
    }
    // Reached only by a break from one of the six lookups, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
