/*
 * Inflates or wraps item_history_month_title, a FrameLayout with five required children: an
 * overlay View, an ImageView, two OSBTextViews and a LinearLayout. Both inflate overloads end in
 * bind, which looks each child up by id in a fixed order and throws on the first one absent. The
 * result exposes every child as a public field and the FrameLayout through getRoot.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;

public final class ItemHistoryMonthTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View disableOverlay;

  @NonNull
  public final ImageView downloadInvoiceButton;

  @NonNull
  public final OSBTextView monthPrice;

  @NonNull
  public final OSBTextView monthTitle;

  @NonNull
  public final LinearLayout priceInvoiceLayout;

  private ItemHistoryMonthTitleBinding(@NonNull final FrameLayout rootView,
      @NonNull final View disableOverlay, @NonNull final ImageView downloadInvoiceButton,
      @NonNull final OSBTextView monthPrice, @NonNull final OSBTextView monthTitle,
      @NonNull final LinearLayout priceInvoiceLayout) {
    this.rootView = rootView;
    this.disableOverlay = disableOverlay;
    this.downloadInvoiceButton = downloadInvoiceButton;
    this.monthPrice = monthPrice;
    this.monthTitle = monthTitle;
    this.priceInvoiceLayout = priceInvoiceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryMonthTitleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryMonthTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With parent passed but false, parent only supplies layout parameters, and the returned view
    // is the layout root, which bind needs.
    final View root = inflater.inflate(R.layout.item_history_month_title, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryMonthTitleBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to one shared error path; id always holds the id of the lookup
    // just tried, so the error names the first view that was not found.
    missingId: {
      id = R.id.disable_overlay;
      // findChildViewById is generic, so a view with a matching id but the wrong class throws
      // ClassCastException at the assignment instead of reaching the missing-id path.
      final View disableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlay == null) {
        break missingId;
      }

      id = R.id.download_invoice_button;
      final ImageView downloadInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceButton == null) {
        break missingId;
      }

      id = R.id.month_price;
      final OSBTextView monthPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthPrice == null) {
        break missingId;
      }

      id = R.id.month_title;
      final OSBTextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.price_invoice_layout;
      final LinearLayout priceInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInvoiceLayout == null) {
        break missingId;
      }

      // All five lookups returned non-null by this point; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ItemHistoryMonthTitleBinding((FrameLayout) rootView, disableOverlay,
          downloadInvoiceButton, monthPrice, monthTitle, priceInvoiceLayout);
    }
    // Example: if disable_overlay and download_invoice_button are found but month_price is not, id
    // equals R.id.month_price at the break, and its resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
