/*
 * Wraps the tripo_invoice_insert_data layout: a RelativeLayout root with a nested toolbar layout,
 * a StandardButton, a RecyclerView and a ProgressBar, all required. inflate builds the tree and
 * passes it to bind. bind looks these up in that order and throws at the first missing ID. The
 * toolbar view is handed to TripoToolbarGradientBlueBinding.bind, so insertInvoiceDataToolbar
 * holds a nested binding rather than a view.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;

public final class TripoInvoiceInsertDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers reach the toolbar's own views through this nested binding; its getRoot gives the
   * toolbar view itself.
   */
  @NonNull
  public final TripoToolbarGradientBlueBinding insertInvoiceDataToolbar;

  @NonNull
  public final StandardButton invoiceButton;

  @NonNull
  public final RecyclerView tripbookingInvoiceRv;

  @NonNull
  public final ProgressBar tripbookingSetInvoiceProgressbar;

  private TripoInvoiceInsertDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TripoToolbarGradientBlueBinding insertInvoiceDataToolbar,
      @NonNull StandardButton invoiceButton, @NonNull RecyclerView tripbookingInvoiceRv,
      @NonNull ProgressBar tripbookingSetInvoiceProgressbar) {
    this.rootView = rootView;
    this.insertInvoiceDataToolbar = insertInvoiceDataToolbar;
    this.invoiceButton = invoiceButton;
    this.tripbookingInvoiceRv = tripbookingInvoiceRv;
    this.tripbookingSetInvoiceProgressbar = tripbookingSetInvoiceProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoInvoiceInsertDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoInvoiceInsertDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the branch below, so attachToParent true requires a non-null
    // parent while a null parent simply gives no layout parameters.
    View root = inflater.inflate(R.layout.tripo_invoice_insert_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoInvoiceInsertDataBinding bind(@NonNull View rootView) {
    // The toolbar is fetched as a plain View because its concrete type is handled by the nested
    // binding, not here.
    View insertInvoiceDataToolbar = ViewBindings.findChildViewById(rootView, R.id.insert_invoice_data_toolbar);
    if (insertInvoiceDataToolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.insert_invoice_data_toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested bind runs before the remaining lookups. If invoiceButton is then missing, the
    // exception names invoiceButton even though the toolbar binding was already built.
    TripoToolbarGradientBlueBinding binding_insertInvoiceDataToolbar = TripoToolbarGradientBlueBinding.bind(insertInvoiceDataToolbar);

    // Lookups after the toolbar follow the order button, list and progress bar, so with several
    // views missing the message names the earliest in that order.
    StandardButton invoiceButton = ViewBindings.findChildViewById(rootView, R.id.invoiceButton);
    if (invoiceButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.invoiceButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only the reference is kept; this class sets no adapter or layout manager on the list.
    RecyclerView tripbookingInvoiceRv = ViewBindings.findChildViewById(rootView, R.id.tripbooking_invoice_rv);
    if (tripbookingInvoiceRv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tripbooking_invoice_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A view with this ID that is not a ProgressBar throws ClassCastException on assignment rather
    // than the missing-view exception.
    ProgressBar tripbookingSetInvoiceProgressbar = ViewBindings.findChildViewById(rootView, R.id.tripbooking_set_invoice_progressbar);
    if (tripbookingSetInvoiceProgressbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tripbooking_set_invoice_progressbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast last, so a root that is not a RelativeLayout fails only after all four
    // lookups and the nested bind succeed.
    return new TripoInvoiceInsertDataBinding((RelativeLayout) rootView,
        binding_insertInvoiceDataToolbar, invoiceButton, tripbookingInvoiceRv,
        tripbookingSetInvoiceProgressbar);
  }
}
