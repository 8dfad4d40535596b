/*
 * Wraps the tripo_toolbar_gradient_blue layout, whose root is a Toolbar. That view is exposed both
 * as the root and as the toolbar field. bind does not search for children and only checks and
 * casts the root.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

public final class TripoToolbarGradientBlueBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private TripoToolbarGradientBlueBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoToolbarGradientBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoToolbarGradientBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The toolbar is inflated unattached and added to parent only when attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.tripo_toolbar_gradient_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoToolbarGradientBlueBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Both fields refer to the same Toolbar. A root that is not a Toolbar throws a
    // ClassCastException here.
    Toolbar toolbar = (Toolbar) rootView;
    return new TripoToolbarGradientBlueBinding((Toolbar) rootView, toolbar);
  }
}
