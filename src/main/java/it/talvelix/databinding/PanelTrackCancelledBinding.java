/*
 * Wraps the panel_track_cancelled layout, whose root is a FrameLayout, in typed references to a
 * call button, a title and a text view, an inner LinearLayout and the binding of an included
 * small-button layout. Both inflate overloads lead to bind. bind looks up every child by id, and
 * it either builds the holder or throws naming the first id it could not find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class PanelTrackCancelledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton ctaCall;

  /**
   * This is a nested binding, not a view; reach the included layout's views through its own
   * fields.
   */
  @NonNull
  public final CustomButtonSmallBinding ctaCancelledButton;

  @NonNull
  public final TextView ctaCancelledText;

  @NonNull
  public final TextView ctaCancelledTitle;

  @NonNull
  public final LinearLayout panelTrackCancelled;

  private PanelTrackCancelledBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton ctaCall, @NonNull CustomButtonSmallBinding ctaCancelledButton,
      @NonNull TextView ctaCancelledText, @NonNull TextView ctaCancelledTitle,
      @NonNull LinearLayout panelTrackCancelled) {
    this.rootView = rootView;
    this.ctaCall = ctaCall;
    this.ctaCancelledButton = ctaCancelledButton;
    this.ctaCancelledText = ctaCancelledText;
    this.ctaCancelledTitle = ctaCancelledTitle;
    this.panelTrackCancelled = panelTrackCancelled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTrackCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTrackCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment happens only through the explicit
    // addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.panel_track_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTrackCancelledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the failing
    // resource and falls through to the throw; a full success returns from inside the block, so
    // the throw is never reached.
    missingId: {
      id = R.id.cta_call;
      AppCompatButton ctaCall = ViewBindings.findChildViewById(rootView, id);
      if (ctaCall == null) {
        break missingId;
      }

      id = R.id.cta_cancelled_button;
      View ctaCancelledButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaCancelledButton == null) {
        break missingId;
      }
      // The included layout's own bind runs right away, so a view missing inside it throws from
      // CustomButtonSmallBinding before the remaining lookups here are tried.
      CustomButtonSmallBinding binding_ctaCancelledButton = CustomButtonSmallBinding.bind(ctaCancelledButton);

      id = R.id.cta_cancelled_text;
      TextView ctaCancelledText = ViewBindings.findChildViewById(rootView, id);
      if (ctaCancelledText == null) {
        break missingId;
      }

      id = R.id.cta_cancelled_title;
      TextView ctaCancelledTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctaCancelledTitle == null) {
        break missingId;
      }

      id = R.id.panel_track_cancelled;
      LinearLayout panelTrackCancelled = ViewBindings.findChildViewById(rootView, id);
      if (panelTrackCancelled == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new PanelTrackCancelledBinding((FrameLayout) rootView, ctaCall,
          binding_ctaCancelledButton, ctaCancelledText, ctaCancelledTitle, panelTrackCancelled);
    }
    // getResourceName expands the int id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
