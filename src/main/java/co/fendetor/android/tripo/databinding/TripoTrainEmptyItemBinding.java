/*
 * Wraps the tripo_train_empty_item layout, whose root is a ConstraintLayout with no bound
 * children. That view is exposed both by getRoot and as emptyLayout. bind only validates and casts
 * the root.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

public final class TripoTrainEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  private TripoTrainEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrainEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrainEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView follows only when attachToParent is true.
    // That call fails if parent is null.
    View root = inflater.inflate(R.layout.tripo_train_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrainEmptyItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // emptyLayout aliases the root. A root that is not a ConstraintLayout throws a
    // ClassCastException here, so no binding is built.
    ConstraintLayout emptyLayout = (ConstraintLayout) rootView;
    return new TripoTrainEmptyItemBinding((ConstraintLayout) rootView, emptyLayout);
  }
}
