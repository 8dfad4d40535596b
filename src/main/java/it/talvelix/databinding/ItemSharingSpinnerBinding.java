/*
 * Wraps the item_sharing_spinner layout, whose root is itself an OSSemiBTextView with no named
 * children. bind only checks and casts the root.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class ItemSharingSpinnerBinding implements ViewBinding {
  @NonNull
  private final OSSemiBTextView rootView;

  private ItemSharingSpinnerBinding(@NonNull OSSemiBTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OSSemiBTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the text view root itself. Optional attaching follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sharing_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharingSpinnerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not an OSSemiBTextView.
    return new ItemSharingSpinnerBinding((OSSemiBTextView) rootView);
  }
}
