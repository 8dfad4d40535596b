/*
 * Binds a row layout with a LinearLayout root and one required text view found by id. inflate
 * creates the view and hands it to bind, which either returns the binding or throws if the text
 * view is absent.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView linkItemLayout;

  private TripoLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView linkItemLayout) {
    this.rootView = rootView;
    this.linkItemLayout = linkItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and addView below does the attaching, so parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoLinkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.link_item_layout;
      AppCompatTextView linkItemLayout = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, the id reported after the break is always R.id.link_item_layout.
      if (linkItemLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new TripoLinkItemBinding((LinearLayout) rootView, linkItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
