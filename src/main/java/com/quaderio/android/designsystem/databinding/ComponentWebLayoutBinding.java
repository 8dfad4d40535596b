/*
 * Turns the component_web_layout resource into a typed holder for a RelativeLayout root and its
 * ProgressBar, FloatingActionButton, Toolbar and WebView children. Both inflate methods end in
 * bind, which also accepts a root inflated elsewhere. bind finds each child once and stores it in
 * a final field, so callers reach the views afterwards without further id searches.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ComponentWebLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final FloatingActionButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private ComponentWebLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull FloatingActionButton saveButton,
      @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params. The addView
    // below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWebLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first absent child. For
    // example, with progressbar and saveButton found but toolbar absent, id ends as R.id.toolbar
    // and webview is never searched.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      FloatingActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ComponentWebLayoutBinding((RelativeLayout) rootView, progressbar, saveButton,
          toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
