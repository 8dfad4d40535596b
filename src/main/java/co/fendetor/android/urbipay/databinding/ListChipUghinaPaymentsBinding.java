/*
 * Wraps the list_chip_ughina_payments layout, whose root is a ListItemChips and the only view it
 * exposes; inflate builds the tree and bind checks and casts it.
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

public final class ListChipUghinaPaymentsBinding implements ViewBinding {
  @NonNull
  private final ListItemChips rootView;

  private ListChipUghinaPaymentsBinding(@NonNull ListItemChips rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListItemChips getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChipUghinaPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChipUghinaPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the binding wraps the layout root; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_chip_ughina_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChipUghinaPaymentsBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, using the parameter name as the message, before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ListItemChips.
    return new ListChipUghinaPaymentsBinding((ListItemChips) rootView);
  }
}
