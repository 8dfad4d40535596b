/*
 * Wraps the tripo_headline_layout layout, whose root is itself a ListItem with no child lookups.
 * The same root object is stored both as rootView and as voyageHeadline, so bind can fail only on
 * a null or non-ListItem root.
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

public final class TripoHeadlineLayoutBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final ListItem voyageHeadline;

  private TripoHeadlineLayoutBinding(@NonNull ListItem rootView,
      @NonNull ListItem voyageHeadline) {
    this.rootView = rootView;
    this.voyageHeadline = voyageHeadline;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoHeadlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoHeadlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ListItem root itself; attaching, if asked for, is done on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_headline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoHeadlineLayoutBinding bind(@NonNull View rootView) {
    // This explicit check throws with the parameter name, even though the parameter is annotated
    // @NonNull, because the annotation alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ListItem.
    ListItem voyageHeadline = (ListItem) rootView;

    // Both arguments are the same object, so getRoot() and voyageHeadline always refer to one
    // view.
    return new TripoHeadlineLayoutBinding((ListItem) rootView, voyageHeadline);
  }
}
