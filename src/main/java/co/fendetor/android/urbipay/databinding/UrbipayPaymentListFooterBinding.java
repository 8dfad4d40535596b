/*
 * Binds the payment list footer layout, whose only bound view is its own LinearLayout root.
 * inflate hands the inflated root to bind, which wraps it without any child lookups.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.urbipay.R;

public final class UrbipayPaymentListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both come from the single view passed to bind.
   */
  @NonNull
  public final LinearLayout rootFooterView;

  private UrbipayPaymentListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootFooterView) {
    this.rootView = rootView;
    this.rootFooterView = rootFooterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrbipayPaymentListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbipayPaymentListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the footer root itself; attaching happens
    // below only when asked, and then parent must be non-null.
    @NonNull View view = inflater.inflate(R.layout.urbipay_payment_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static UrbipayPaymentListFooterBinding bind(@NonNull View rootView) {
    // Rejected up front because casting null succeeds silently and would leave null in both
    // non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootFooterView = (LinearLayout) rootView;

    return new UrbipayPaymentListFooterBinding((LinearLayout) rootView, rootFooterView);
  }
}
