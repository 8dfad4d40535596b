/*
 * Wraps the tripo_ticket_item layout, whose whole content is one AppCompatTextView. That view is
 * exposed both as the root and as ticketLayout. bind needs no id lookups and only validates and
 * casts the root it receives.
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

public final class TripoTicketItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView ticketLayout;

  private TripoTicketItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView ticketLayout) {
    this.rootView = rootView;
    this.ticketLayout = ticketLayout;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, and addView is called only when attachToParent is true. That
    // call fails if parent is null.
    View root = inflater.inflate(R.layout.tripo_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTicketItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" instead of reaching
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // ticketLayout and the root are the same view. A root that is not an AppCompatTextView throws
    // a ClassCastException here.
    AppCompatTextView ticketLayout = (AppCompatTextView) rootView;
    return new TripoTicketItemBinding((AppCompatTextView) rootView, ticketLayout);
  }
}
