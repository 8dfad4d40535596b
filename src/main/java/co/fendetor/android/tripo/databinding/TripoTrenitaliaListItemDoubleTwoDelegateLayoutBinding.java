/*
 * Binds a layout with a LinearLayout root wrapping one required ListItemDoubleTwo found by id. The
 * inflate overloads end in bind, which throws when the child is absent, so any returned binding
 * always has listItemDoubleTwo set.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemDoubleTwo;

public final class TripoTrenitaliaListItemDoubleTwoDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemDoubleTwo listItemDoubleTwo;

  private TripoTrenitaliaListItemDoubleTwoDelegateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemDoubleTwo listItemDoubleTwo) {
    this.rootView = rootView;
    this.listItemDoubleTwo = listItemDoubleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrenitaliaListItemDoubleTwoDelegateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrenitaliaListItemDoubleTwoDelegateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the view layout params from it; the view is attached
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_trenitalia_list_item_double_two_delegate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrenitaliaListItemDoubleTwoDelegateLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.listItemDoubleTwo;
    // The search runs over the root's children and their subtrees, not the root itself, so the id
    // must be on a descendant; when it is not found, bind throws a NullPointerException naming the
    // id.
    ListItemDoubleTwo listItemDoubleTwo = ViewBindings.findChildViewById(rootView, id);
    if (listItemDoubleTwo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found; a root that is not a LinearLayout then fails
    // with ClassCastException.
    return new TripoTrenitaliaListItemDoubleTwoDelegateLayoutBinding((LinearLayout) rootView, listItemDoubleTwo);
  }
}
