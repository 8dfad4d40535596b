/*
 * Holds typed references to the views of the dralelia_date_selector layout: day, hour and minute
 * RecyclerViews, a selection view and top and bottom transparency views. Unlike the other bindings
 * here, it has a single inflate that needs a parent. That method inflates the layout into the
 * parent and binds from the parent, so the parent becomes the root. bind searches the root for
 * each child by id and throws for the first one it cannot find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class DraleliaDateSelectorBinding implements ViewBinding {
  /**
   * Refers to whatever view bind received; after inflate this is the caller's container rather
   * than a view declared in the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomTransparency;

  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final RecyclerView hoursList;

  @NonNull
  public final RecyclerView minutesList;

  @NonNull
  public final View selection;

  @NonNull
  public final View topTransparency;

  private DraleliaDateSelectorBinding(@NonNull View rootView, @NonNull View bottomTransparency,
      @NonNull RecyclerView daysList, @NonNull RecyclerView hoursList,
      @NonNull RecyclerView minutesList, @NonNull View selection, @NonNull View topTransparency) {
    this.rootView = rootView;
    this.bottomTransparency = bottomTransparency;
    this.daysList = daysList;
    this.hoursList = hoursList;
    this.minutesList = minutesList;
    this.selection = selection;
    this.topTransparency = topTransparency;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DraleliaDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here, with the message
    // "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag the inflater adds the inflated views to parent;
    // its return value is dropped and parent is bound instead.
    inflater.inflate(R.layout.dralelia_date_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static DraleliaDateSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, so breaking out of this block leaves id set to the view
    // that was not found.
    missingId: {
      id = R.id.bottom_transparency;
      View bottomTransparency = ViewBindings.findChildViewById(rootView, id);
      if (bottomTransparency == null) {
        break missingId;
      }

      id = R.id.days_list;
      RecyclerView daysList = ViewBindings.findChildViewById(rootView, id);
      if (daysList == null) {
        break missingId;
      }

      id = R.id.hours_list;
      RecyclerView hoursList = ViewBindings.findChildViewById(rootView, id);
      if (hoursList == null) {
        break missingId;
      }

      id = R.id.minutes_list;
      RecyclerView minutesList = ViewBindings.findChildViewById(rootView, id);
      if (minutesList == null) {
        break missingId;
      }

      id = R.id.selection;
      View selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.top_transparency;
      View topTransparency = ViewBindings.findChildViewById(rootView, id);
      if (topTransparency == null) {
        break missingId;
      }

      return new DraleliaDateSelectorBinding(rootView, bottomTransparency, daysList, hoursList,
          minutesList, selection, topTransparency);
    }
    // Only the first absent view is reported: with both days_list and hours_list missing, the
    // block exits at days_list and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
