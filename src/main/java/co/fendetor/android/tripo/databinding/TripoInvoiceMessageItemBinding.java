/*
 * Wraps the tripo_invoice_message_item layout, whose root is a single ListItemDynamicHeight.
 * inflate creates and optionally attaches it, and bind null-checks and casts it with no child
 * lookups.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemDynamicHeight;

public final class TripoInvoiceMessageItemBinding implements ViewBinding {
  @NonNull
  private final ListItemDynamicHeight rootView;

  @NonNull
  public final ListItemDynamicHeight invoiceMessage;

  private TripoInvoiceMessageItemBinding(@NonNull ListItemDynamicHeight rootView,
      @NonNull ListItemDynamicHeight invoiceMessage) {
    this.rootView = rootView;
    this.invoiceMessage = invoiceMessage;
  }

  @Override
  @NonNull
  public ListItemDynamicHeight getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoInvoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoInvoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here only takes layout parameters from the parent; the branch below attaches and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tripo_invoice_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoInvoiceMessageItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check makes a null argument fail with the message
    // rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here. The same view is used as both root
    // and invoiceMessage, so getRoot and the field return one instance.
    ListItemDynamicHeight invoiceMessage = (ListItemDynamicHeight) rootView;

    return new TripoInvoiceMessageItemBinding(invoiceMessage, invoiceMessage);
  }
}
