/*
 * Inflates the post-sale cancellation layout and binds nine refund views under a RelativeLayout
 * root: a button, a card overview, a progress bar, a section title, a total-price item, and
 * compact items for the non-refundable price, the request and the withholdings, plus the
 * withholdings text. inflate always inflates unattached, adds the root to the parent only when
 * asked, and then calls bind. bind resolves the nine children one by one in a fixed order and
 * stops at the first that is absent. It then throws a NullPointerException carrying that id's
 * resource name, so no instance exists with a null field. The views' types come from a
 * design-system library, and each lookup also relies on the view under that id being of the
 * declared type.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.CardCardOverView;
import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.quaderio.android.designsystem.components.listitem.ListItem;
import com.quaderio.android.designsystem.components.listitem.ListItemCompact;
import com.quaderio.android.designsystem.components.sectiontitle.SectionTitle;

public final class TripoFragmentPostSaleCancellationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StandardButton trenitaliaRefundButton;

  @NonNull
  public final CardCardOverView trenitaliaRefundCardOverview;

  /**
   * Compact item type, unlike the total-price field, which uses the full ListItem type; the layout
   * must use the matching type for each id.
   */
  @NonNull
  public final ListItemCompact trenitaliaRefundNotRefundablePrice;

  @NonNull
  public final ProgressBar trenitaliaRefundProgressbar;

  @NonNull
  public final ListItemCompact trenitaliaRefundRequest;

  @NonNull
  public final SectionTitle trenitaliaRefundSectionTitle;

  @NonNull
  public final ListItem trenitaliaRefundTotalPrice;

  @NonNull
  public final ListItemCompact trenitaliaRefundWithholdings;

  @NonNull
  public final AppCompatTextView trenitaliaRefundWithholdingsText;

  /**
   * Private; only bind creates instances, after all nine lookups have succeeded, with parameters
   * in the same order as those lookups.
   */
  private TripoFragmentPostSaleCancellationBinding(@NonNull RelativeLayout rootView,
      @NonNull StandardButton trenitaliaRefundButton,
      @NonNull CardCardOverView trenitaliaRefundCardOverview,
      @NonNull ListItemCompact trenitaliaRefundNotRefundablePrice,
      @NonNull ProgressBar trenitaliaRefundProgressbar,
      @NonNull ListItemCompact trenitaliaRefundRequest,
      @NonNull SectionTitle trenitaliaRefundSectionTitle,
      @NonNull ListItem trenitaliaRefundTotalPrice,
      @NonNull ListItemCompact trenitaliaRefundWithholdings,
      @NonNull AppCompatTextView trenitaliaRefundWithholdingsText) {
    this.rootView = rootView;
    this.trenitaliaRefundButton = trenitaliaRefundButton;
    this.trenitaliaRefundCardOverview = trenitaliaRefundCardOverview;
    this.trenitaliaRefundNotRefundablePrice = trenitaliaRefundNotRefundablePrice;
    this.trenitaliaRefundProgressbar = trenitaliaRefundProgressbar;
    this.trenitaliaRefundRequest = trenitaliaRefundRequest;
    this.trenitaliaRefundSectionTitle = trenitaliaRefundSectionTitle;
    this.trenitaliaRefundTotalPrice = trenitaliaRefundTotalPrice;
    this.trenitaliaRefundWithholdings = trenitaliaRefundWithholdings;
    this.trenitaliaRefundWithholdingsText = trenitaliaRefundWithholdingsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoFragmentPostSaleCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoFragmentPostSaleCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the explicit branch so the
    // inflated root is what gets returned.
    View root = inflater.inflate(R.layout.tripo_fragment_post_sale_cancellation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoFragmentPostSaleCancellationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      // The button is checked first; if several views are absent, the one earliest in this
      // sequence is the one reported.
      id = R.id.trenitalia_refund_button;
      StandardButton trenitaliaRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaRefundButton == null) {
        break missingId;
      }

      id = R.id.trenitalia_refund_cardOverview;
      // findChildViewById infers its return type, so a view of another class under this id throws
      // ClassCastException rather than breaking to the error path.
      CardCardOverView trenitaliaRefundCardOverview = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaRefundCardOverview == null) {
        break missingId;
      }

      id = R.id.trenitalia_refund_not_refundable_price;
      ListItemCompact trenitaliaRefundNotRefundablePrice = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaRefundNotRefundablePrice == null) {
        break missingId;
      }

      id = R.id.trenitalia_refund_progressbar;
      ProgressBar trenitaliaRefundProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaRefundProgressbar == null) {
        break missingId;
      }

      id = R.id.trenitalia_refund_request;
      ListItemCompact trenitaliaRefundRequest = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaRefundRequest == null) {
        break missingId;
      }

      id = R.id.trenitalia_refund_sectionTitle;
      SectionTitle trenitaliaRefundSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaRefundSectionTitle == null) {
        break missingId;
      }

      // The only lookup typed as the full ListItem; the compact lookups around it expect
      // ListItemCompact.
      id = R.id.trenitalia_refund_total_price;
      ListItem trenitaliaRefundTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaRefundTotalPrice == null) {
        break missingId;
      }

      id = R.id.trenitalia_refund_withholdings;
      ListItemCompact trenitaliaRefundWithholdings = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaRefundWithholdings == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all nine views were found.
      id = R.id.trenitalia_refund_withholdings_text;
      AppCompatTextView trenitaliaRefundWithholdingsText = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaRefundWithholdingsText == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another layout type throws ClassCastException
      // here even though every child was found.
      return new TripoFragmentPostSaleCancellationBinding((RelativeLayout) rootView,
          trenitaliaRefundButton, trenitaliaRefundCardOverview, trenitaliaRefundNotRefundablePrice,
          trenitaliaRefundProgressbar, trenitaliaRefundRequest, trenitaliaRefundSectionTitle,
          trenitaliaRefundTotalPrice, trenitaliaRefundWithholdings,
          trenitaliaRefundWithholdingsText);
    }
    // Resolves the failed id to its resource name for the message; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
