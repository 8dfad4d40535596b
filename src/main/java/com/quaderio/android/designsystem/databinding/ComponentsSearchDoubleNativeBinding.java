package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class ComponentsSearchDoubleNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root again under its own field name; it is the object rootView holds.
   */
  @NonNull
  public final RelativeLayout componentSearchLayout;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView invertButton;

  @NonNull
  public final FrameLayout searchContainerStart;

  /**
   * Distinct from searchViewSearch: the two fields are filled from different IDs,
   * R.id.searchToViewSearch and R.id.searchViewSearch.
   */
  @NonNull
  public final SearchView searchToViewSearch;

  @NonNull
  public final SearchView searchViewSearch;

  private ComponentsSearchDoubleNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout componentSearchLayout, @NonNull AppCompatImageView iconEnd,
      @NonNull AppCompatImageView iconStart, @NonNull AppCompatImageView invertButton,
      @NonNull FrameLayout searchContainerStart, @NonNull SearchView searchToViewSearch,
      @NonNull SearchView searchViewSearch) {
    this.rootView = rootView;
    this.componentSearchLayout = componentSearchLayout;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.invertButton = invertButton;
    this.searchContainerStart = searchContainerStart;
    this.searchToViewSearch = searchToViewSearch;
    this.searchViewSearch = searchViewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsSearchDoubleNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsSearchDoubleNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while the false flag leaves attaching
    // to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.components_search_double_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsSearchDoubleNativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before the six
      // ID checks.
      RelativeLayout componentSearchLayout = (RelativeLayout) rootView;

      // Six lookups follow in a fixed order, iconEnd, iconStart, invertButton,
      // searchContainerStart, searchToViewSearch, searchViewSearch; with the first four present
      // and searchToViewSearch absent, id ends as R.id.searchToViewSearch and searchViewSearch is
      // never looked up.
      id = R.id.iconEnd;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconStart;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.invertButton;
      AppCompatImageView invertButton = ViewBindings.findChildViewById(rootView, id);
      if (invertButton == null) {
        break missingId;
      }

      id = R.id.searchContainerStart;
      FrameLayout searchContainerStart = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerStart == null) {
        break missingId;
      }

      id = R.id.searchToViewSearch;
      SearchView searchToViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchToViewSearch == null) {
        break missingId;
      }

      id = R.id.searchViewSearch;
      SearchView searchViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchViewSearch == null) {
        break missingId;
      }

      return new ComponentsSearchDoubleNativeBinding((RelativeLayout) rootView, componentSearchLayout,
          iconEnd, iconStart, invertButton, searchContainerStart, searchToViewSearch,
          searchViewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
