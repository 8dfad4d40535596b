/*
 * Wraps the tripo_invoice_type_item layout, whose root is a single SegmentedBar. inflate creates
 * and optionally attaches it, and bind null-checks, casts and stores it with no child lookups.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.SegmentedBar;

public final class TripoInvoiceTypeItemBinding implements ViewBinding {
  @NonNull
  private final SegmentedBar rootView;

  @NonNull
  public final SegmentedBar tripbookingInvoiceTypeSelector;

  private TripoInvoiceTypeItemBinding(@NonNull SegmentedBar rootView,
      @NonNull SegmentedBar tripbookingInvoiceTypeSelector) {
    this.rootView = rootView;
    this.tripbookingInvoiceTypeSelector = tripbookingInvoiceTypeSelector;
  }

  @Override
  @NonNull
  public SegmentedBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoInvoiceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoInvoiceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only provides layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_invoice_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoInvoiceTypeItemBinding bind(@NonNull View rootView) {
    // This check exists because a null passes the cast silently; here it is rejected with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SegmentedBar throws ClassCastException. The one bar fills both
    // constructor arguments, so getRoot and tripbookingInvoiceTypeSelector are the same object.
    SegmentedBar tripbookingInvoiceTypeSelector = (SegmentedBar) rootView;

    return new TripoInvoiceTypeItemBinding(tripbookingInvoiceTypeSelector,
        tripbookingInvoiceTypeSelector);
  }
}
