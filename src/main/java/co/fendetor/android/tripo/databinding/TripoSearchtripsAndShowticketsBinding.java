/*
 * Binds a screen whose FrameLayout root holds a StandardButton, a ProgressBar and a RecyclerView,
 * all required. bind finds them below the root in that order and builds the binding, or throws
 * naming the first ID it could not find. The inflate overloads inflate the layout, optionally add
 * it to a parent and then call bind.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;

public final class TripoSearchtripsAndShowticketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StandardButton button;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  private TripoSearchtripsAndShowticketsBinding(@NonNull FrameLayout rootView,
      @NonNull StandardButton button, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoSearchtripsAndShowticketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoSearchtripsAndShowticketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_searchtrips_and_showtickets, parent, false);
    // Adding happens after inflating with attachToRoot false, so even when attached, bind gets the
    // inflated root and not the parent; the parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoSearchtripsAndShowticketsBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor, and id keeps the last ID assigned, which is the one just
    // found absent: for example recyclerView when button and progressbar exist but it does not.
    missingId: {
      id = R.id.button;
      StandardButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TripoSearchtripsAndShowticketsBinding((FrameLayout) rootView, button, progressbar,
          recyclerView);
    }
    // Runs only after a break, turning id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
