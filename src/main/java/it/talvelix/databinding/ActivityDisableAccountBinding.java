/*
 * Wraps the views of the disable-account layout in typed fields. inflate loads the layout and
 * hands its root to bind, which finds each required child by id, wraps the included button and
 * toolbar in their own bindings, and builds the holder. Callers then read the fields, and getRoot
 * supplies the view to show. If a child is missing, bind throws instead of returning a partly
 * filled holder.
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

public final class ActivityDisableAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonSmallBinding confirmDisable;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityDisableAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonSmallBinding confirmDisable,
      @NonNull LinearLayout footerContainer, @NonNull LinearLayout rootContent,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.confirmDisable = confirmDisable;
    this.footerContainer = footerContainer;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisableAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisableAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the call returns the layout's own
    // root rather than the parent, and it is then attached by hand. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_disable_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisableAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and only then checks the result. Breaking out of this
    // labeled block therefore leaves id holding exactly the view that was not found, which the
    // code after the block reports.
    missingId: {
      id = R.id.confirm_disable;
      View confirmDisable = ViewBindings.findChildViewById(rootView, id);
      if (confirmDisable == null) {
        break missingId;
      }
      // The found view is handed to the small-button binding, which resolves the button's own
      // children.
      CustomButtonSmallBinding binding_confirmDisable = CustomButtonSmallBinding.bind(confirmDisable);

      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // rootContent is the root itself, not a child, so it needs no lookup. The cast throws a
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      return new ActivityDisableAccountBinding((LinearLayout) rootView, binding_confirmDisable,
          footerContainer, rootContent, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
