/*
 * Wraps the section_divider_payments layout, whose root is a SectionDivider with no other bound
 * views; inflate creates it and bind checks and casts it.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.urbipay.R;

import com.quaderio.android.designsystem.SectionDivider;

public final class SectionDividerPaymentsBinding implements ViewBinding {
  @NonNull
  private final SectionDivider rootView;

  private SectionDividerPaymentsBinding(@NonNull SectionDivider rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SectionDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDividerPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDividerPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the binding wraps the layout root; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.section_divider_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDividerPaymentsBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a SectionDivider.
    return new SectionDividerPaymentsBinding((SectionDivider) rootView);
  }
}
