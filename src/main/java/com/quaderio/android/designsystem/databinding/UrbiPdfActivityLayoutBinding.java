/*
 * Binds the PDF activity layout, exposing a PDF viewer, a web view, two progress bars and a
 * toolbar on a RelativeLayout root. Both inflate paths end in bind, which looks up the five
 * children one after another and throws a NullPointerException naming the first one not found. All
 * five must be present in the layout for bind to succeed, since none is optional. The fields are
 * final, so a binding is tied to the view tree it was built from and must be rebuilt after
 * re-inflating.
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
import com.quaderio.android.designsystem.components.layouts.pdfviewer.UrbiPDFViewer;

public final class UrbiPdfActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UrbiPDFViewer pdfView;

  /**
   * progressBarWeb and progressbar are separate views with separate ids despite their close names,
   * so using the wrong field acts on the other bar.
   */
  @NonNull
  public final ProgressBar progressBarWeb;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private UrbiPdfActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UrbiPDFViewer pdfView, @NonNull ProgressBar progressBarWeb,
      @NonNull ProgressBar progressbar, @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progressBarWeb = progressBarWeb;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrbiPdfActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbiPdfActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.urbi_pdf_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrbiPdfActivityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // The lookup order is pdfView, progressBarWeb, progressbar, toolbar, webview. If toolbar and
      // webview were both absent, the message would name only toolbar.
      id = R.id.pdfView;
      UrbiPDFViewer pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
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

      // The RelativeLayout cast runs only after all five lookups succeed, so a wrong root type
      // surfaces as a ClassCastException rather than a missing-view message.
      return new UrbiPdfActivityLayoutBinding((RelativeLayout) rootView, pdfView, progressBarWeb,
          progressbar, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
