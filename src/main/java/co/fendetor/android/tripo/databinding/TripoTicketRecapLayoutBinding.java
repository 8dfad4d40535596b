/*
 * Binds the tripo_ticket_recap_layout screen, a CoordinatorLayout root holding four required
 * children. The included bottom sheet is exposed as a nested TripoDownloadTicketBinding rather
 * than as a plain view. The other three children are a LinearProgressIndicator, a RecyclerView and
 * a ProgressBar. bind looks the children up in a fixed order, and the first one missing ends the
 * search with a NullPointerException naming its id.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class TripoTicketRecapLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding for the included layout, so its children are reached through this object
   * rather than by looking them up again.
   */
  @NonNull
  public final TripoDownloadTicketBinding bottomsheetLayout;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final RecyclerView ticketRecapRv;

  @NonNull
  public final ProgressBar trenitaliaTicketRecapProgressbar;

  private TripoTicketRecapLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TripoDownloadTicketBinding bottomsheetLayout,
      @NonNull LinearProgressIndicator linearProgress, @NonNull RecyclerView ticketRecapRv,
      @NonNull ProgressBar trenitaliaTicketRecapProgressbar) {
    this.rootView = rootView;
    this.bottomsheetLayout = bottomsheetLayout;
    this.linearProgress = linearProgress;
    this.ticketRecapRv = ticketRecapRv;
    this.trenitaliaTicketRecapProgressbar = trenitaliaTicketRecapProgressbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTicketRecapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTicketRecapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind validates a standalone tree. Attaching follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tripo_ticket_recap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTicketRecapLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bottomsheet_layout, linearProgress, ticket_recap_rv, then the ProgressBar.
    // For example, if ticket_recap_rv is absent, id holds its value when the code breaks out, and
    // the message names it. Any views later in the order are never looked up.
    missingId: {
      id = R.id.bottomsheet_layout;
      View bottomsheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and can throw its own error about a
      // child missing inside the included layout. That error arrives before any check on this
      // layout's later views.
      TripoDownloadTicketBinding binding_bottomsheetLayout = TripoDownloadTicketBinding.bind(bottomsheetLayout);

      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.ticket_recap_rv;
      RecyclerView ticketRecapRv = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecapRv == null) {
        break missingId;
      }

      id = R.id.trenitalia_ticket_recap_progressbar;
      ProgressBar trenitaliaTicketRecapProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaTicketRecapProgressbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child is found. A root of the wrong
      // type therefore throws a ClassCastException only when all lookups succeed.
      return new TripoTicketRecapLayoutBinding((CoordinatorLayout) rootView,
          binding_bottomsheetLayout, linearProgress, ticketRecapRv, trenitaliaTicketRecapProgressbar);
    }
    // getResourceName returns the full package:type/entry name, which is joined onto the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
