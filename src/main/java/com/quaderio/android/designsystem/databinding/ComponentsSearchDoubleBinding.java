package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.SearchBar;

public final class ComponentsSearchDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchBar searchOne;

  @NonNull
  public final SearchBar searchTwo;

  @NonNull
  public final AppCompatImageView switchPlaces;

  /**
   * Holds the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout voyageLayout;

  private ComponentsSearchDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBar searchOne, @NonNull SearchBar searchTwo,
      @NonNull AppCompatImageView switchPlaces, @NonNull ConstraintLayout voyageLayout) {
    this.rootView = rootView;
    this.searchOne = searchOne;
    this.searchTwo = searchTwo;
    this.switchPlaces = switchPlaces;
    this.voyageLayout = voyageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsSearchDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsSearchDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so the view is added at most once, by addView below; a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.components_search_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsSearchDoubleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run searchOne, searchTwo, switch_places, each storing its ID first; with searchOne
      // present and searchTwo absent, the break leaves id at R.id.searchTwo and the exception
      // names that resource.
      id = R.id.searchOne;
      SearchBar searchOne = ViewBindings.findChildViewById(rootView, id);
      if (searchOne == null) {
        break missingId;
      }

      id = R.id.searchTwo;
      SearchBar searchTwo = ViewBindings.findChildViewById(rootView, id);
      if (searchTwo == null) {
        break missingId;
      }

      id = R.id.switch_places;
      AppCompatImageView switchPlaces = ViewBindings.findChildViewById(rootView, id);
      if (switchPlaces == null) {
        break missingId;
      }

      // Cast only after all three children are found, so a wrongly typed root surfaces as
      // ClassCastException only when no ID is missing.
      ConstraintLayout voyageLayout = (ConstraintLayout) rootView;

      return new ComponentsSearchDoubleBinding((ConstraintLayout) rootView, searchOne, searchTwo,
          switchPlaces, voyageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
