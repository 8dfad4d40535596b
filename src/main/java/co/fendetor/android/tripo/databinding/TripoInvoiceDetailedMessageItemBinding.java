/*
 * Wraps the tripo_invoice_detailed_message_item layout, whose root is a single AppCompatTextView.
 * inflate creates and optionally attaches it, and bind null-checks and casts it with no child
 * lookups.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

public final class TripoInvoiceDetailedMessageItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView invoiceDetailedMessage;

  private TripoInvoiceDetailedMessageItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView invoiceDetailedMessage) {
    this.rootView = rootView;
    this.invoiceDetailedMessage = invoiceDetailedMessage;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoInvoiceDetailedMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoInvoiceDetailedMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false attaches nothing; the branch below attaches, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_invoice_detailed_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoInvoiceDetailedMessageItemBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, rather than passing the cast as null
    // and producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException; the one text view then becomes both the root
    // and invoiceDetailedMessage.
    AppCompatTextView invoiceDetailedMessage = (AppCompatTextView) rootView;

    return new TripoInvoiceDetailedMessageItemBinding(invoiceDetailedMessage, invoiceDetailedMessage);
  }
}
