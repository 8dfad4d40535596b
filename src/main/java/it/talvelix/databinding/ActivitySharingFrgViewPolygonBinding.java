/*
 * Binds the polygon view screen, whose root is a RelativeLayout, to a header, a map container, a
 * footer, a divider, a close button and a tall white toolbar. The close button, the divider and
 * the toolbar are included layouts, so bind wraps each one in its own binding; the rest are plain
 * views. inflate builds the tree, and bind checks the ids one by one, then builds the instance
 * through the private constructor. rootContent is the root view itself.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivitySharingFrgViewPolygonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding for the included button layout, not a Button; reach the clickable view through its
   * fields.
   */
  @NonNull
  public final CustomButtonSmallBinding closeBtn;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout map;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ToolbarWhiteTallBackBinding toolbar;

  private ActivitySharingFrgViewPolygonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonSmallBinding closeBtn, @NonNull DividerBinding divider,
      @NonNull RelativeLayout footer, @NonNull LinearLayout header, @NonNull LinearLayout map,
      @NonNull RelativeLayout rootContent, @NonNull ToolbarWhiteTallBackBinding toolbar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.map = map;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingFrgViewPolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingFrgViewPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sharing_frg_view_polygon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharingFrgViewPolygonBinding bind(@NonNull View rootView) {
    int id;
    // A break skips construction and goes to the exception, with id set to the lookup that failed.
    missingId: {
      id = R.id.close_btn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      // The included layout's bind runs at once, so a missing view inside the button layout throws
      // here, before footer, header and map are checked.
      CustomButtonSmallBinding binding_closeBtn = CustomButtonSmallBinding.bind(closeBtn);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.map;
      LinearLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // No lookup is needed: the root RelativeLayout serves as rootContent, so it is the same view
      // that getRoot() returns.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteTallBackBinding binding_toolbar = ToolbarWhiteTallBackBinding.bind(toolbar);

      // The root must be a RelativeLayout for this cast; each other argument has already been
      // checked for null.
      return new ActivitySharingFrgViewPolygonBinding((RelativeLayout) rootView, binding_closeBtn,
          binding_divider, footer, header, map, rootContent, binding_toolbar);
    }
    // getResourceName maps the int id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
