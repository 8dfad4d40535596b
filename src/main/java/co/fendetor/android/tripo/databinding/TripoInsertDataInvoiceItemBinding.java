/*
 * Wraps the tripo_insert_data_invoice_item layout: a LinearLayout root containing one required
 * ListItemButtonDouble. inflate builds the tree and delegates to bind. bind finds the child by ID,
 * throws when it is missing, and keeps both the root and the child.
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

import com.quaderio.android.designsystem.components.listitem.ListItemButtonDouble;

public final class TripoInsertDataInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemButtonDouble tripbookingInsertDataInvoiceItem;

  private TripoInsertDataInvoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemButtonDouble tripbookingInsertDataInvoiceItem) {
    this.rootView = rootView;
    this.tripbookingInsertDataInvoiceItem = tripbookingInsertDataInvoiceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoInsertDataInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoInsertDataInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is attached separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tripo_insert_data_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoInsertDataInvoiceItemBinding bind(@NonNull View rootView) {
    // The lookup's return type is inferred from this variable. A view with this ID but a different
    // class therefore throws ClassCastException on assignment, while a missing view yields null
    // and is handled below.
    ListItemButtonDouble tripbookingInsertDataInvoiceItem = ViewBindings.findChildViewById(rootView, R.id.tripbooking_insert_data_invoice_item);
    if (tripbookingInsertDataInvoiceItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tripbooking_insert_data_invoice_item);
      // Failing here means no binding is returned with a null field, so every public field can be
      // used without a null check.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the child lookup. A non-LinearLayout root is therefore reported as
    // ClassCastException only when the child was found.
    return new TripoInsertDataInvoiceItemBinding((LinearLayout) rootView, tripbookingInsertDataInvoiceItem);
  }
}
