/*
 * Wraps the list_chip_payments layout, whose root is itself a ListItemChips with no bound
 * children; inflate creates the view and bind only checks and casts the root.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.urbipay.R;

import com.quaderio.android.designsystem.components.listitem.ListItemChips;

public final class ListChipPaymentsBinding implements ViewBinding {
  @NonNull
  private final ListItemChips rootView;

  private ListChipPaymentsBinding(@NonNull ListItemChips rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListItemChips getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChipPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChipPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the binding wraps the layout root; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_chip_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChipPaymentsBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ListItemChips, for example when bind is
    // handed the root of a different layout.
    return new ListChipPaymentsBinding((ListItemChips) rootView);
  }
}
