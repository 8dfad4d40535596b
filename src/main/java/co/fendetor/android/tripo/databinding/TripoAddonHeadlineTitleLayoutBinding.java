/*
 * Wraps a layout whose root is itself a ListItemCompact, the only bound view. bind performs no
 * child lookups: it casts the root and stores it twice, once as the root and once as the named
 * field, so both refer to the same object.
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

@SuppressWarnings("ConstantConditions")
public final class TripoAddonHeadlineTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ListItemCompact rootView;

  @NonNull
  public final ListItemCompact tripoAddonHeadline;

  private TripoAddonHeadlineTitleLayoutBinding(@NonNull ListItemCompact rootView,
      @NonNull ListItemCompact tripoAddonHeadline) {
    this.rootView = rootView;
    this.tripoAddonHeadline = tripoAddonHeadline;
  }

  @Override
  @NonNull
  public ListItemCompact getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoAddonHeadlineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoAddonHeadlineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_addon_headline_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoAddonHeadlineTitleLayoutBinding bind(@NonNull View rootView) {
    // This explicit check runs despite @NonNull, so a null root fails immediately instead of
    // producing a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if the inflated root is a ListItemCompact; any other view throws
    // ClassCastException.
    ListItemCompact tripoAddonHeadline = (ListItemCompact) rootView;

    return new TripoAddonHeadlineTitleLayoutBinding((ListItemCompact) rootView, tripoAddonHeadline);
  }
}
