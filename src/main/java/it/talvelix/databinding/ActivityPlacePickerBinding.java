/*
 * View binding for the place picker screen. It inflates the layout and resolves every required
 * child by ID into public final fields, so callers get non-null references without doing their own
 * lookups. Both inflate overloads end in bind, which checks the views one by one and fails on the
 * first missing ID. The two included layouts, divider and toolbar, are wrapped in their own
 * binding classes, and the layout root itself serves as the rootContent field.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;

public final class ActivityPlacePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout map;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final WTButtonView selectBtn;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityPlacePickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressContainer, @NonNull DividerBinding divider,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout map, @NonNull RelativeLayout rootContent,
      @NonNull WTButtonView selectBtn, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressContainer = addressContainer;
    this.divider = divider;
    this.fab = fab;
    this.infoContainer = infoContainer;
    this.map = map;
    this.rootContent = rootContent;
    this.selectBtn = selectBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even with a parent, because attaching during inflation would return the
    // parent rather than the layout root that bind needs; the root still gets layout params
    // matching the parent.
    View root = inflater.inflate(R.layout.activity_place_picker, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a missing view leaves id holding that
    // view's ID when the break exits the block. For example, if fab is absent, id equals R.id.fab
    // and the later lookups never run.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is an included layout, so its root is wrapped in DividerBinding to expose that
      // layout's own views.
      DividerBinding bindingDivider = DividerBinding.bind(divider);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.map;
      LinearLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The root view is itself rootContent, so no lookup is needed; the cast fails if the layout
      // root is not a RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.select_btn;
      WTButtonView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding bindingToolbar = ToolbarWhiteBinding.bind(toolbar);

      return new ActivityPlacePickerBinding((RelativeLayout) rootView, address, addressContainer,
          bindingDivider, fab, infoContainer, map, rootContent, selectBtn, bindingToolbar);
    }
    // Converts the failing numeric ID into its package:type/entry resource name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
