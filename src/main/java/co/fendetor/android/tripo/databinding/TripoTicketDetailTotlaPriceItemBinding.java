/*
 * Wraps the tripo_ticket_detail_totla_price_item layout, whose root is a single ListItem. That
 * view is published both through getRoot and as tripBookingTicketDetailTotalPriceItemLayout. The
 * inflate overloads differ only in whether the root is added to a parent, and both hand the root
 * to bind, which only casts it and searches for no children.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItem;

public final class TripoTicketDetailTotlaPriceItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final ListItem tripBookingTicketDetailTotalPriceItemLayout;

  private TripoTicketDetailTotlaPriceItemBinding(@NonNull ListItem rootView,
      @NonNull ListItem tripBookingTicketDetailTotalPriceItemLayout) {
    this.rootView = rootView;
    this.tripBookingTicketDetailTotalPriceItemLayout = tripBookingTicketDetailTotalPriceItemLayout;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTicketDetailTotlaPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTicketDetailTotlaPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so bind sees the root alone. The explicit
    // addView afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_ticket_detail_totla_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTicketDetailTotlaPriceItemBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The public field aliases the root, so changes made through either reference affect the same
    // ListItem. A root of another type throws a ClassCastException here.
    ListItem tripBookingTicketDetailTotalPriceItemLayout = (ListItem) rootView;
    return new TripoTicketDetailTotlaPriceItemBinding((ListItem) rootView,
        tripBookingTicketDetailTotalPriceItemLayout);
  }
}
