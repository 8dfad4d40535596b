/*
 * Wraps the tripo_headline_layout_two_ds layout, whose root is itself a ListItem, so no child
 * views are looked up. rootView and headlineLayoutDs hold the same object. bind fails only on a
 * null root (NullPointerException) or on a root that is not a ListItem (ClassCastException).
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItem;

public final class TripoHeadlineLayoutTwoDsBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final ListItem headlineLayoutDs;

  private TripoHeadlineLayoutTwoDsBinding(@NonNull ListItem rootView,
      @NonNull ListItem headlineLayoutDs) {
    this.rootView = rootView;
    this.headlineLayoutDs = headlineLayoutDs;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoHeadlineLayoutTwoDsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the ListItem root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoHeadlineLayoutTwoDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ListItem root rather than parent. When attachToParent is
    // true, the next lines need a non-null parent.
    View root = inflater.inflate(R.layout.tripo_headline_layout_two_ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoHeadlineLayoutTwoDsBinding bind(@NonNull View rootView) {
    // Makes a null argument fail at once with the parameter name, despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reuses the root instead of searching for a child, so the cast is the only type check.
    ListItem headlineLayoutDs = (ListItem) rootView;

    return new TripoHeadlineLayoutTwoDsBinding((ListItem) rootView, headlineLayoutDs);
  }
}
