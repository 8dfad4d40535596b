/*
 * Binds the views of the complaint-list layout, whose ScrollView root holds a LinearLayout, a
 * RecyclerView and an OSBTextView. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by id and returns a binding that holds all of them, or
 * throws naming the first id it could not find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;

public final class FragmentComplaintListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout checksSection;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final OSBTextView title;

  private FragmentComplaintListBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout checksSection, @NonNull RecyclerView rv, @NonNull OSBTextView title) {
    this.rootView = rootView;
    this.checksSection = checksSection;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching optional, while a given parent
    // still supplies layout params to the new root. When attachToParent is true the parent must
    // not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checks_section;
      LinearLayout checksSection = ViewBindings.findChildViewById(rootView, id);
      if (checksSection == null) {
        break missingId;
      }

      // Lookups run in this order, so if both rv and title are missing the exception names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      OSBTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ScrollView.
      return new FragmentComplaintListBinding((ScrollView) rootView, checksSection, rv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
