package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class ComponentsSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout componentSearchLayout;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final SearchView searchViewSearch;

  private ComponentsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout componentSearchLayout, @NonNull AppCompatImageView iconStart,
      @NonNull SearchView searchViewSearch) {
    this.rootView = rootView;
    this.componentSearchLayout = componentSearchLayout;
    this.iconStart = iconStart;
    this.searchViewSearch = searchViewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before either lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException and never reaches the missing-ID message.
      RelativeLayout componentSearchLayout = (RelativeLayout) rootView;

      id = R.id.iconStart;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.searchViewSearch;
      SearchView searchViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchViewSearch == null) {
        break missingId;
      }

      return new ComponentsSearchBinding((RelativeLayout) rootView, componentSearchLayout, iconStart,
          searchViewSearch);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName gives its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
