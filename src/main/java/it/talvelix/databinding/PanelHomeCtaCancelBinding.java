/*
 * Gives typed access to the three required children of the panel_home_cta_cancel layout, whose
 * root is a FrameLayout. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds each child by id and returns an instance that holds them, or it throws
 * and names the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class PanelHomeCtaCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelTrackCancel;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView reasonTv;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private PanelHomeCtaCancelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout panelTrackCancel, @NonNull RecyclerView reasonRv,
      @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.panelTrackCancel = panelTrackCancel;
    this.reasonRv = reasonRv;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelHomeCtaCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelHomeCtaCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by the addView call below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_home_cta_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelHomeCtaCancelBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // The ids are tried in the order panel_track_cancel, reason_rv, reason_tv. If reason_rv is
    // absent, id still holds R.id.reason_rv when the break happens, so the message names that view
    // and reason_tv is never looked up.
    missingId: {
      id = R.id.panel_track_cancel;
      LinearLayout panelTrackCancel = ViewBindings.findChildViewById(rootView, id);
      if (panelTrackCancel == null) {
        break missingId;
      }

      id = R.id.reason_rv;
      RecyclerView reasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new PanelHomeCtaCancelBinding((FrameLayout) rootView, panelTrackCancel, reasonRv,
          reasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
