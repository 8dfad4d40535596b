/*
 * Wraps the tripo_invoice_field_item layout: a LinearLayout root holding a TextInputEditText and a
 * TextInputLayout, both required. inflate builds the tree and passes it to bind. bind finds the
 * input and then the layout, throwing at the first missing ID, and stores both with the root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TripoInvoiceFieldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText invoiceFieldInput;

  @NonNull
  public final TextInputLayout invoiceFieldLayout;

  private TripoInvoiceFieldItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText invoiceFieldInput,
      @NonNull TextInputLayout invoiceFieldLayout) {
    this.rootView = rootView;
    this.invoiceFieldInput = invoiceFieldInput;
    this.invoiceFieldLayout = invoiceFieldLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoInvoiceFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoInvoiceFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_invoice_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoInvoiceFieldItemBinding bind(@NonNull View rootView) {
    // The input is searched for under the root, not under invoiceFieldLayout, so it is found
    // wherever it sits in the tree. Because the input is looked up first, a layout missing both
    // views reports invoiceFieldInput.
    TextInputEditText invoiceFieldInput = ViewBindings.findChildViewById(rootView, R.id.invoiceFieldInput);
    if (invoiceFieldInput == null) {
      String missingId = rootView.getResources().getResourceName(R.id.invoiceFieldInput);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A view with this ID that is not a TextInputLayout throws ClassCastException on assignment
    // instead of the missing-view exception.
    TextInputLayout invoiceFieldLayout = ViewBindings.findChildViewById(rootView, R.id.invoiceFieldLayout);
    if (invoiceFieldLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.invoiceFieldLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after both lookups, so a root that is not a LinearLayout is reported
    // only when both children exist.
    return new TripoInvoiceFieldItemBinding((LinearLayout) rootView, invoiceFieldInput,
        invoiceFieldLayout);
  }
}
