/*
 * Binds the component_card_update_layout layout, whose root is a CardView, to typed fields for
 * that root, a TabLayout and a ViewPager2. inflate builds the tree and passes it to bind. bind
 * finds the tab layout and the pager by id and returns the binding, or throws a
 * NullPointerException that names the first id it did not find.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaderio.android.designsystem.R;
import com.google.android.material.tabs.TabLayout;

public final class ComponentCardUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardUpdateLayout;

  @NonNull
  public final TabLayout cardUpdateTabLayout;

  @NonNull
  public final ViewPager2 cardUpdateViewpager;

  private ComponentCardUpdateLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardUpdateLayout, @NonNull TabLayout cardUpdateTabLayout,
      @NonNull ViewPager2 cardUpdateViewpager) {
    this.rootView = rootView;
    this.cardUpdateLayout = cardUpdateLayout;
    this.cardUpdateTabLayout = cardUpdateTabLayout;
    this.cardUpdateViewpager = cardUpdateViewpager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCardUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCardUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens below on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_card_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCardUpdateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself this view, so it needs no id lookup and can never be reported missing.
      // cardUpdateLayout and rootView are the same object.
      CardView cardUpdateLayout = (CardView) rootView;

      // id is set before each lookup, so after a break it holds the id that failed. The tab layout
      // is checked before the pager.
      id = R.id.card_update_tab_layout;
      TabLayout cardUpdateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateTabLayout == null) {
        break missingId;
      }

      id = R.id.card_update_viewpager;
      ViewPager2 cardUpdateViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateViewpager == null) {
        break missingId;
      }

      return new ComponentCardUpdateLayoutBinding((CardView) rootView, cardUpdateLayout,
          cardUpdateTabLayout, cardUpdateViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
