/*
 * Holds direct references to the views of the tripo_fragment_show_trip_from_transaction layout: a
 * FrameLayout root with an image, a design-system list item, a LinearLayout, a progress bar and a
 * RecyclerView. inflate creates the tree without attaching it through the inflater, optionally
 * adds it to a parent, and then delegates to bind. bind finds the five children by id in a fixed
 * order and throws a NullPointerException naming the first missing one. It never returns a partly
 * filled instance, so callers can use every field without null checks.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemUrbi;

/**
 * Classe generata da View Binding
 */
public final class TripoFragmentShowTripFromTransactionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconPaxDetail;

  @NonNull
  public final ListItemUrbi showTripFromTransactionDownloadPdfLayout;

  @NonNull
  public final LinearLayout showTripFromTransactionEmptyview;

  @NonNull
  public final ProgressBar showTripFromTransactionProgressbar;

  @NonNull
  public final RecyclerView showTripFromTransactionRv;

  /**
   * Only bind calls this; it receives views that bind has already found, so no field is ever null.
   */
  private TripoFragmentShowTripFromTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconPaxDetail,
      @NonNull ListItemUrbi showTripFromTransactionDownloadPdfLayout,
      @NonNull LinearLayout showTripFromTransactionEmptyview,
      @NonNull ProgressBar showTripFromTransactionProgressbar,
      @NonNull RecyclerView showTripFromTransactionRv) {
    this.rootView = rootView;
    this.iconPaxDetail = iconPaxDetail;
    this.showTripFromTransactionDownloadPdfLayout = showTripFromTransactionDownloadPdfLayout;
    this.showTripFromTransactionEmptyview = showTripFromTransactionEmptyview;
    this.showTripFromTransactionProgressbar = showTripFromTransactionProgressbar;
    this.showTripFromTransactionRv = showTripFromTransactionRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoFragmentShowTripFromTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoFragmentShowTripFromTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root. Passing parent still lets
    // the root's layout attributes be resolved against that container type.
    View root = inflater.inflate(R.layout.tripo_fragment_show_trip_from_transaction, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoFragmentShowTripFromTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each block sets id, looks the view up under rootView and breaks out on null. id therefore
      // identifies the failing view when control leaves the labelled block.
      id = R.id.icon_pax_detail;
      AppCompatImageView iconPaxDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconPaxDetail == null) {
        break missingId;
      }

      id = R.id.show_trip_from_transaction_download_pdf_layout;
      // The lookup is generic, so the result is typed by the variable it is assigned to; a view
      // with this id but an incompatible class throws ClassCastException instead of yielding null.
      ListItemUrbi showTripFromTransactionDownloadPdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTripFromTransactionDownloadPdfLayout == null) {
        break missingId;
      }

      id = R.id.show_trip_from_transaction_emptyview;
      LinearLayout showTripFromTransactionEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (showTripFromTransactionEmptyview == null) {
        break missingId;
      }

      id = R.id.show_trip_from_transaction_progressbar;
      ProgressBar showTripFromTransactionProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (showTripFromTransactionProgressbar == null) {
        break missingId;
      }

      id = R.id.show_trip_from_transaction_rv;
      RecyclerView showTripFromTransactionRv = ViewBindings.findChildViewById(rootView, id);
      if (showTripFromTransactionRv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast requires the layout's top
      // element to be a FrameLayout.
      return new TripoFragmentShowTripFromTransactionBinding((FrameLayout) rootView, iconPaxDetail,
          showTripFromTransactionDownloadPdfLayout, showTripFromTransactionEmptyview,
          showTripFromTransactionProgressbar, showTripFromTransactionRv);
    }
    // Converts the numeric id left from the failed step into a resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
