/*
 * Wraps the tripo_headline_title_layout layout, whose root is a ListItemCompact with no child
 * lookups. The root is exposed both through getRoot and as tripbookingStartHeadline, which are the
 * same object. bind throws on a null root and casts everything else, so any non-ListItemCompact
 * root fails with ClassCastException.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemCompact;

public final class TripoHeadlineTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ListItemCompact rootView;

  @NonNull
  public final ListItemCompact tripbookingStartHeadline;

  private TripoHeadlineTitleLayoutBinding(@NonNull ListItemCompact rootView,
      @NonNull ListItemCompact tripbookingStartHeadline) {
    this.rootView = rootView;
    this.tripbookingStartHeadline = tripbookingStartHeadline;
  }

  @Override
  @NonNull
  public ListItemCompact getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoHeadlineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoHeadlineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ListItemCompact root that bind casts. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.tripo_headline_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoHeadlineTitleLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root with a message naming the parameter, because the @NonNull annotation is
    // not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the headline, so both fields end up pointing at the same ListItemCompact.
    ListItemCompact tripbookingStartHeadline = (ListItemCompact) rootView;

    return new TripoHeadlineTitleLayoutBinding((ListItemCompact) rootView, tripbookingStartHeadline);
  }
}
