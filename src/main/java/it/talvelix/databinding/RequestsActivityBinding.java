/*
 * Binds requests_activity, a RelativeLayout screen holding a list with pull-to-refresh, an
 * animation, an empty-list fallback inside a container, and two included layouts (a divider and a
 * toolbar) held as nested bindings. inflate leads to bind, which resolves each child by id in
 * field order and throws naming the first missing one.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;

public final class RequestsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * Nested bindings: divider and toolbar give access to the included layouts' own views, not to
   * single views.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final AppCompatTextView emptyListFallback;

  @NonNull
  public final LinearLayout fallbackContainer;

  @NonNull
  public final ListView listView;

  /**
   * The same object as the root view, not a separate child, so changes made through rootContent
   * affect getRoot() too.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private RequestsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull DividerBinding divider,
      @NonNull AppCompatTextView emptyListFallback, @NonNull LinearLayout fallbackContainer,
      @NonNull ListView listView, @NonNull RelativeLayout rootContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.animation = animation;
    this.divider = divider;
    this.emptyListFallback = emptyListFallback;
    this.fallbackContainer = fallbackContainer;
    this.listView = listView;
    this.rootContent = rootContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.requests_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside the divider layout
      // throws from DividerBinding and the remaining ids are never checked.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.empty_list_fallback;
      AppCompatTextView emptyListFallback = ViewBindings.findChildViewById(rootView, id);
      if (emptyListFallback == null) {
        break missingId;
      }

      id = R.id.fallback_container;
      LinearLayout fallbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (fallbackContainer == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself, so it can never be missing and id is
      // left unchanged.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with the divider, a failure inside the toolbar layout is reported by
      // ToolbarWhiteBinding rather than here.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The root cast requires a RelativeLayout; a root of another type throws ClassCastException.
      return new RequestsActivityBinding((RelativeLayout) rootView, animation, binding_divider,
          emptyListFallback, fallbackContainer, listView, rootContent, swipeRefreshLayout,
          binding_toolbar);
    }
    // Reports only the first id that failed, since the labeled block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
