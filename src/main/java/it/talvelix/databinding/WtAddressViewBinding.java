/*
 * Binds the wt_address_view layout, whose LinearLayout root doubles as addressContainer, and
 * locates content, icon and textAddressContainer below it. Both inflate overloads create the view
 * detached, attach it with addView only on request and hand it to bind. bind checks the three
 * children in that order and throws naming the first id it cannot find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtAddressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout textAddressContainer;

  private WtAddressViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull TextView content,
      @NonNull ImageView icon, @NonNull RelativeLayout textAddressContainer) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.content = content;
    this.icon = icon;
    this.textAddressContainer = textAddressContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.wt_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtAddressViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout addressContainer = (LinearLayout) rootView;
    int id;
    // Leaving this block by break skips the return and falls through to the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_address_container;
      RelativeLayout textAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (textAddressContainer == null) {
        break missingId;
      }

      return new WtAddressViewBinding((LinearLayout) rootView, addressContainer, content, icon,
          textAddressContainer);
    }
    // For example, a layout that lacks icon ends here with id set to R.id.icon, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
