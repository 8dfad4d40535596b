/*
 * Wraps tripo_user_data_title_layout, whose root is itself a ListItemCompact, and exposes it both
 * through getRoot and as userSavedData. Both inflate overloads end in bind, which only null-checks
 * and casts the given view.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemCompact;

public final class TripoUserDataTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ListItemCompact rootView;

  @NonNull
  public final ListItemCompact userSavedData;

  private TripoUserDataTitleLayoutBinding(@NonNull ListItemCompact rootView,
      @NonNull ListItemCompact userSavedData) {
    this.rootView = rootView;
    this.userSavedData = userSavedData;
  }

  @Override
  @NonNull
  public ListItemCompact getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoUserDataTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoUserDataTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it. With false, the
    // parent only lends its layout params to the inflated root.
    View root = inflater.inflate(R.layout.tripo_user_data_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoUserDataTitleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ListItemCompact fails here with ClassCastException. When the cast
    // succeeds, the two fields refer to the same object.
    ListItemCompact userSavedData = (ListItemCompact) rootView;

    return new TripoUserDataTitleLayoutBinding((ListItemCompact) rootView, userSavedData);
  }
}
