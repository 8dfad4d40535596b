/*
 * Binds the views of the paged_qr_code_activity layout: a progress bar, toolbar, tab strip and
 * view pager under a LinearLayout root. inflate creates the view tree, adds it to the parent only
 * on request, and passes the root to bind. bind fetches the four children in a fixed order and
 * builds the binding, or throws naming the first id that was not found.
 */
package com.quaderio.android.ticketlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaderio.android.ticketlib.R;
import com.google.android.material.tabs.TabLayout;

public final class PagedQrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar qrCodeProgressbar;

  @NonNull
  public final Toolbar qrCodeToolbar;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPager;

  private PagedQrCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar qrCodeProgressbar, @NonNull Toolbar qrCodeToolbar,
      @NonNull TabLayout tabDots, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.qrCodeProgressbar = qrCodeProgressbar;
    this.qrCodeToolbar = qrCodeToolbar;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagedQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagedQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's LinearLayout, so bind's cast and
    // child lookups act on it rather than on the parent.
    View root = inflater.inflate(R.layout.paged_qr_code_activity, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagedQrCodeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the throw,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.qr_code_progressbar;
      ProgressBar qrCodeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeProgressbar == null) {
        break missingId;
      }

      // Java field names are camel case while resource ids keep their underscores, so
      // qrCodeToolbar maps to R.id.qr_code_toolbar.
      id = R.id.qr_code_toolbar;
      Toolbar qrCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeToolbar == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout needs the layout root; binding any other view type throws
      // ClassCastException.
      return new PagedQrCodeActivityBinding((LinearLayout) rootView, qrCodeProgressbar,
          qrCodeToolbar, tabDots, viewPager);
    }
    // For example, if view_pager is absent after the first three succeed, id is R.id.view_pager
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
