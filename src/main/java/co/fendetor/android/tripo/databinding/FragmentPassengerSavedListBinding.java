/*
 * Gives typed access to a layout with a FrameLayout root that holds a progress bar and a
 * RecyclerView. Both inflate overloads end in bind, and callers may also call bind on a view that
 * is already inflated. bind resolves each child once and returns an immutable holder, so later
 * code reads its public fields instead of searching the view tree.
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

@SuppressWarnings("ConstantConditions")
public final class FragmentPassengerSavedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPassengerSavedListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengerSavedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengerSavedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attachment happens separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passenger_saved_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengerSavedListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      return new FragmentPassengerSavedListBinding((FrameLayout) rootView, progressbar,
          recyclerView);
    }
    // This line is reached only by a break, and id still names the lookup that failed. For
    // example, if recyclerView is absent the message ends with the resource name for
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
