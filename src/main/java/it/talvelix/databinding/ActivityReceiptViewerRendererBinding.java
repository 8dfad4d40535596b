/*
 * Binds the activity_receipt_viewer_renderer layout, rooted in a LinearLayout, to an ImageView
 * field named pdf and a white-toolbar include. bind looks up the two children by ID, reuses the
 * root itself as rootContent, and throws naming the first one that is absent.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivityReceiptViewerRendererBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pdf;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityReceiptViewerRendererBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pdf, @NonNull LinearLayout rootContent,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.pdf = pdf;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptViewerRendererBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptViewerRendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the addView below attaches the view,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt_viewer_renderer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptViewerRendererBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.pdf;
      ImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      // The root is cast rather than searched for, as findChildViewById skips the view it is
      // given, so rootContent and getRoot() are the same object.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      return new ActivityReceiptViewerRendererBinding((LinearLayout) rootView, pdf, rootContent,
          binding_toolbar);
    }
    // Example: without a toolbar child, id is R.id.toolbar here and its full resource name goes
    // into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
