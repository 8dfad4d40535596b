/*
 * View binding for the price detail screen. It inflates the layout and resolves each required
 * child by ID into public final fields, so callers can fill the rows without doing their own
 * lookups. The six rows are ListItemWithIcon views, while the three dividers and the toolbar are
 * included layouts wrapped in their own binding classes. Both inflate overloads end in bind, which
 * either returns a complete binding or throws an exception naming the first missing view.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.view.components.ListItemWithIcon;

public final class ActivityPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerBinding divider1;

  @NonNull
  public final DividerBinding divider2;

  @NonNull
  public final DividerBinding divider3;

  @NonNull
  public final ListItemWithIcon itemDiscount;

  @NonNull
  public final ListItemWithIcon itemMaxPrice;

  @NonNull
  public final ListItemWithIcon itemPaymentMethod;

  @NonNull
  public final ListItemWithIcon itemTassametro;

  @NonNull
  public final ListItemWithIcon itemTotal;

  @NonNull
  public final ListItemWithIcon tmgCost;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DividerBinding divider1, @NonNull DividerBinding divider2,
      @NonNull DividerBinding divider3, @NonNull ListItemWithIcon itemDiscount,
      @NonNull ListItemWithIcon itemMaxPrice, @NonNull ListItemWithIcon itemPaymentMethod,
      @NonNull ListItemWithIcon itemTassametro, @NonNull ListItemWithIcon itemTotal,
      @NonNull ListItemWithIcon tmgCost, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.itemDiscount = itemDiscount;
    this.itemMaxPrice = itemMaxPrice;
    this.itemPaymentMethod = itemPaymentMethod;
    this.itemTassametro = itemTassametro;
    this.itemTotal = itemTotal;
    this.tmgCost = tmgCost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's root LinearLayout, which is the view to set as content or add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no container layout params until it is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because inflating with attach set to true would return the parent
    // instead of the layout root that bind needs; attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.activity_price_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written, and the first one that finds nothing breaks out with id
    // still set to that view's ID. So if itemTotal is absent, the error names itemTotal even when
    // tmg_cost is also missing.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // Each divider is bound right after it is found; if a later view is missing, these bindings
      // are discarded with the rest and no partial binding is returned.
      DividerBinding bindingDivider1 = DividerBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      DividerBinding bindingDivider2 = DividerBinding.bind(divider2);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      DividerBinding bindingDivider3 = DividerBinding.bind(divider3);

      id = R.id.itemDiscount;
      // Unlike the dividers, the rows are custom views used directly, without a wrapping binding.
      ListItemWithIcon itemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.item_max_price;
      ListItemWithIcon itemMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMaxPrice == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethod;
      ListItemWithIcon itemPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethod == null) {
        break missingId;
      }

      id = R.id.itemTassametro;
      ListItemWithIcon itemTassametro = ViewBindings.findChildViewById(rootView, id);
      if (itemTassametro == null) {
        break missingId;
      }

      id = R.id.itemTotal;
      ListItemWithIcon itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.tmg_cost;
      ListItemWithIcon tmgCost = ViewBindings.findChildViewById(rootView, id);
      if (tmgCost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding bindingToolbar = ToolbarWhiteBinding.bind(toolbar);

      // The root is cast to LinearLayout here, so a layout with a different root type would throw
      // a ClassCastException.
      return new ActivityPriceDetailBinding((LinearLayout) rootView, bindingDivider1, bindingDivider2,
          bindingDivider3, itemDiscount, itemMaxPrice, itemPaymentMethod, itemTassametro, itemTotal,
          tmgCost, bindingToolbar);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
