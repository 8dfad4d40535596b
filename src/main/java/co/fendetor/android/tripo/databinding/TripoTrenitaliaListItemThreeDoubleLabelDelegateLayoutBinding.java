/*
 * Binds the tripo_trenitalia_list_item_three_double_label_delegate_layout layout. It either
 * inflates the layout or takes an already inflated root, finds the single ListItemColumn child
 * with the id listItem, and returns an immutable holder of the LinearLayout root and that child.
 * Both inflate overloads end in bind, so every instance passes the same required-view check.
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

import com.quaderio.android.designsystem.components.listitem.ListItemColumn;

public final class TripoTrenitaliaListItemThreeDoubleLabelDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemColumn listItem;

  private TripoTrenitaliaListItemThreeDoubleLabelDelegateLayoutBinding(
      @NonNull LinearLayout rootView, @NonNull ListItemColumn listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrenitaliaListItemThreeDoubleLabelDelegateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrenitaliaListItemThreeDoubleLabelDelegateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root, and attaching is left
    // to the next step. When attachToParent is true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.tripo_trenitalia_list_item_three_double_label_delegate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrenitaliaListItemThreeDoubleLabelDelegateLayoutBinding bind(
      @NonNull View rootView) {
    // Field definitions.
    ListItemColumn listItem;

    // Looks the required views up among the root's children.
    listItem = ViewBindings.findChildViewById(rootView, R.id.listItem);
    // A missing child stops binding with a NullPointerException whose message carries the full
    // resource name, ending in :id/listItem. The LinearLayout cast that follows runs only after
    // the child is found.
    if (listItem == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.listItem));
    }

    // Checks done. Return new binding object.
    return new TripoTrenitaliaListItemThreeDoubleLabelDelegateLayoutBinding(
        (LinearLayout) rootView, listItem
    );
  }
}
