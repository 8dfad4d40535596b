/*
 * Binds shared_help_item_text, a layout whose root is itself a TextView. With no children to look
 * up, bind only checks for null and casts, and getRoot returns that TextView.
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

public final class SharedHelpItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SharedHelpItemTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedHelpItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedHelpItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.shared_help_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedHelpItemTextBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no child lookups that would fail first; a non-null
    // view that is not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SharedHelpItemTextBinding((TextView) rootView);
  }
}
