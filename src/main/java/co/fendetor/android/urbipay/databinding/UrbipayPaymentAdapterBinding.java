/*
 * Wraps the urbipay_payment_adapter layout, whose root is a ListItemUrbi and the only view it
 * exposes; inflate creates it and bind checks and casts it.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.urbipay.R;

import com.quaderio.android.designsystem.components.listitem.ListItemUrbi;

public final class UrbipayPaymentAdapterBinding implements ViewBinding {
  @NonNull
  private final ListItemUrbi rootView;

  private UrbipayPaymentAdapterBinding(@NonNull ListItemUrbi rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListItemUrbi getRoot() {
    return rootView;
  }

  @NonNull
  public static UrbipayPaymentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbipayPaymentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the binding wraps the layout root; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.urbipay_payment_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrbipayPaymentAdapterBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ListItemUrbi.
    return new UrbipayPaymentAdapterBinding((ListItemUrbi) rootView);
  }
}
