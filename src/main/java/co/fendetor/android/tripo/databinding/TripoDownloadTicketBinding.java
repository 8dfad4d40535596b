/*
 * Inflates the ticket download layout and binds its ticket RecyclerView together with the
 * LinearLayout root. inflate creates the view unattached, attaches it only on request, and passes
 * it to bind. Only the ticket list is looked up by id. The second bound layout is the root itself,
 * so a missing ticket list is the only failure that produces the missing-id exception.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoDownloadTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ticketList;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout tripBookingDownloadTicketLayout;

  private TripoDownloadTicketBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ticketList, @NonNull LinearLayout tripBookingDownloadTicketLayout) {
    this.rootView = rootView;
    this.ticketList = ticketList;
    this.tripBookingDownloadTicketLayout = tripBookingDownloadTicketLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoDownloadTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoDownloadTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from parent
    // while leaving the attachment to the check below.
    View root = inflater.inflate(R.layout.tripo_download_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoDownloadTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ticket_list;
      RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      // No lookup is needed here because the root view fills this field; a root of another type
      // throws ClassCastException.
      LinearLayout tripBookingDownloadTicketLayout = (LinearLayout) rootView;

      return new TripoDownloadTicketBinding((LinearLayout) rootView, ticketList,
          tripBookingDownloadTicketLayout);
    }
    // id can only be R.id.ticket_list here, as it is the sole lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
