/*
 * Gives typed access to a layout with a RelativeLayout root that holds a WebView, a Toolbar, two
 * separate progress bars, a StandardButton and a Material FloatingActionButton. Both inflate
 * overloads end in bind, which resolves all six children once and returns an immutable holder.
 * Callers then read the public fields instead of searching the view tree.
 */
package co.fendetor.android.tripo.databinding;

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

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("ConstantConditions")
public final class TripoActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StandardButton agreementButton;

  /**
   * Bound to its own ID, separate from progressbar below, so the two fields refer to different
   * ProgressBar views.
   */
  @NonNull
  public final ProgressBar progressBarWeb;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final FloatingActionButton saveButton;

  @NonNull
  public final Toolbar webToolbar;

  @NonNull
  public final WebView webview;

  private TripoActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull StandardButton agreementButton, @NonNull ProgressBar progressBarWeb,
      @NonNull ProgressBar progressbar, @NonNull FloatingActionButton saveButton,
      @NonNull Toolbar webToolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.agreementButton = agreementButton;
    this.progressBarWeb = progressBarWeb;
    this.progressbar = progressbar;
    this.saveButton = saveButton;
    this.webToolbar = webToolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching follows separately, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoActivityWebBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the throw below, with id still naming the lookup that
    // failed.
    missingId: {
      id = R.id.agreementButton;
      StandardButton agreementButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      id = R.id.progressBarWeb;
      ProgressBar progressBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeb == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      // The unchecked generic result is cast on assignment, so a view with this ID that is not a
      // FloatingActionButton throws ClassCastException rather than returning null.
      FloatingActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.webToolbar;
      Toolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new TripoActivityWebBinding((RelativeLayout) rootView, agreementButton,
          progressBarWeb, progressbar, saveButton, webToolbar, webview);
    }
    // For example, if only webview is absent, the five earlier lookups succeed and the message
    // ends with the resource name for id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
