/*
 * Wraps the molecule_panel_handle layout, whose RelativeLayout root has no children bound by id,
 * so the binding holds only the root.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaderio.android.designsystem.R;

public final class MoleculePanelHandleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MoleculePanelHandleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculePanelHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculePanelHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind receives the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.molecule_panel_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculePanelHandleBinding bind(@NonNull View rootView) {
    // With no child lookups there is no step that would fail on a null view, so this check is what
    // keeps a binding from being built around null; a cast alone would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MoleculePanelHandleBinding((RelativeLayout) rootView);
  }
}
