/*
 * View binding for a layout that consists of a single TextView. inflate builds it detached and
 * optionally adds it to a parent, and bind wraps it so that both the root and actionBuy refer to
 * that same view.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;

public final class MenuVoucherActionViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView actionBuy;

  private MenuVoucherActionViewBinding(@NonNull TextView rootView, @NonNull TextView actionBuy) {
    this.rootView = rootView;
    this.actionBuy = actionBuy;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuVoucherActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuVoucherActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView after inflation; if attachToParent is true with a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.menu_voucher_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuVoucherActionViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the buy action, so no child lookup runs and both fields hold the same
    // object; a root that is not a TextView throws ClassCastException.
    TextView actionBuy = (TextView) rootView;

    return new MenuVoucherActionViewBinding((TextView) rootView, actionBuy);
  }
}
