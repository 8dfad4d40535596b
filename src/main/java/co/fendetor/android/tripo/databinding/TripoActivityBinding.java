/*
 * Gives typed access to a layout with a LinearLayout root that contains a Toolbar and a
 * FrameLayout container. Both inflate overloads end in bind, which finds the two children once and
 * returns an immutable holder exposing them through public fields.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

@SuppressWarnings("ConstantConditions")
public final class TripoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through an ID written in snake_case; the field uses the camelCase form of that ID.
   */
  @NonNull
  public final FrameLayout trenitaliaActivityContainer;

  @NonNull
  public final Toolbar tripoToolbar;

  private TripoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout trenitaliaActivityContainer, @NonNull Toolbar tripoToolbar) {
    this.rootView = rootView;
    this.trenitaliaActivityContainer = trenitaliaActivityContainer;
    this.tripoToolbar = tripoToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root unattached, with its XML layout parameters
    // unapplied, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tripo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.trenitalia_activity_container;
      FrameLayout trenitaliaActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaActivityContainer == null) {
        break missingId;
      }

      id = R.id.tripo_toolbar;
      Toolbar tripoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tripoToolbar == null) {
        break missingId;
      }

      // The container is checked before the toolbar, so when both are missing only the container's
      // ID is reported. The cast throws ClassCastException unless rootView is a LinearLayout.
      return new TripoActivityBinding((LinearLayout) rootView, trenitaliaActivityContainer,
          tripoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
