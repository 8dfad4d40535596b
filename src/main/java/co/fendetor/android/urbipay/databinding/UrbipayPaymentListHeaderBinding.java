/*
 * Binds the payment list header layout: a section divider and two list items under a LinearLayout
 * root. inflate inflates the layout detached, adds it to the parent only when asked, and passes it
 * to bind. bind looks up the three children by id and builds the binding only if all are found.
 * Otherwise it throws with the resource name of the first child it could not find.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.urbipay.R;

import com.quaderio.android.designsystem.SectionDivider;
import com.quaderio.android.designsystem.components.listitem.ListItemUrbi;

public final class UrbipayPaymentListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemUrbi googlePayListItem;

  @NonNull
  public final SectionDivider orderText;

  @NonNull
  public final ListItemUrbi satispayListItem;

  private UrbipayPaymentListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemUrbi googlePayListItem, @NonNull SectionDivider orderText,
      @NonNull ListItemUrbi satispayListItem) {
    this.rootView = rootView;
    this.googlePayListItem = googlePayListItem;
    this.orderText = orderText;
    this.satispayListItem = satispayListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrbipayPaymentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbipayPaymentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the header root, not the parent; with attachToParent
    // true the parent must be non-null.
    @NonNull View view = inflater.inflate(R.layout.urbipay_payment_list_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static UrbipayPaymentListHeaderBinding bind(@NonNull View view) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the order below and id is set before each, so a break leaves id at the first
    // missing view; for example, with the first item found and orderText absent, id is
    // R.id.orderText and satispay_listItem is never searched.
    missingId: {
      id = R.id.google_pay_listItem;
      ListItemUrbi googlePayListItem = ViewBindings.findChildViewById(view, id);
      if (googlePayListItem == null) {
        break missingId;
      }

      id = R.id.orderText;
      SectionDivider orderText = ViewBindings.findChildViewById(view, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.satispay_listItem;
      ListItemUrbi satispayListItem = ViewBindings.findChildViewById(view, id);
      if (satispayListItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found; a root of
      // another type throws ClassCastException here.
      return new UrbipayPaymentListHeaderBinding((LinearLayout) view, googlePayListItem, orderText,
          satispayListItem);
    }
    // Resolves the id to its resource name so the exception message identifies the absent view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
