/*
 * Holds typed references to the views of the custom_dialog_fleet_selection layout: a LinearLayout
 * root with a confirm button, a FleetRadioGroupItem and three TextViews. Callers either use one of
 * the inflate overloads, both of which end in bind, or call bind on a view they inflated
 * themselves. bind resolves every required child by id and builds the instance only after all of
 * them are found. A returned object therefore has all five views set, and a missing view stops the
 * call with a NullPointerException naming its id instead of leaving a null field.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.view.components.FleetRadioGroupItem;

public final class CustomDialogFleetSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final FleetRadioGroupItem fleetRadioGroup;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView title;

  private CustomDialogFleetSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull FleetRadioGroupItem fleetRadioGroup,
      @NonNull TextView footer, @NonNull TextView textTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.fleetRadioGroup = fleetRadioGroup;
    this.footer = footer;
    this.textTv = textTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFleetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFleetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // always requested as false here and done by addView below, so attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_fleet_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFleetSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and breaks
    // out, id still names that view. Example: if confirm_button and fleet_radio_group are found
    // but footer is not, the block exits at the footer check and the exception below names footer.
    missingId: {
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fleet_radio_group;
      FleetRadioGroupItem fleetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fleetRadioGroup == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new CustomDialogFleetSelectionBinding((LinearLayout) rootView, confirmButton,
          fleetRadioGroup, footer, textTv, title);
    }
    // Turns the failing numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
