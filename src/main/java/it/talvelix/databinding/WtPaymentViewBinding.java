/*
 * Binds a payment row: an icon, a label, a payment text, and the root kept as estimationPayment.
 * Inflate builds the tree, optionally attaches it, and calls bind. Bind returns a holder once all
 * three child ids resolve, or throws naming the first one missing.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtPaymentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout estimationPayment;

  @NonNull
  public final ImageView iconPayment;

  @NonNull
  public final TextView labelPayment;

  @NonNull
  public final TextView txtPayment;

  private WtPaymentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout estimationPayment, @NonNull ImageView iconPayment,
      @NonNull TextView labelPayment, @NonNull TextView txtPayment) {
    this.rootView = rootView;
    this.estimationPayment = estimationPayment;
    this.iconPayment = iconPayment;
    this.labelPayment = labelPayment;
    this.txtPayment = txtPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, so a null parent is acceptable only with
    // false.
    View root = inflater.inflate(R.layout.wt_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtPaymentViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a top view that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout estimationPayment = (RelativeLayout) rootView;

      id = R.id.icon_payment;
      ImageView iconPayment = ViewBindings.findChildViewById(rootView, id);
      if (iconPayment == null) {
        break missingId;
      }

      id = R.id.label_payment;
      TextView labelPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelPayment == null) {
        break missingId;
      }

      id = R.id.txt_payment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      // Reached only after icon_payment, label_payment and txt_payment were all found.
      return new WtPaymentViewBinding((RelativeLayout) rootView, estimationPayment, iconPayment,
          labelPayment, txtPayment);
    }
    // The message names the first absent id in check order, e.g. a missing label_payment when
    // icon_payment exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
