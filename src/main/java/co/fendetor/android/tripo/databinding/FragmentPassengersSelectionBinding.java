/*
 * Gives typed access to a layout with a FrameLayout root holding a StandardButton, a progress bar
 * and a RecyclerView. Either inflate overload ends in bind, and callers may also call bind on an
 * existing view. bind finds all three children once and wraps them, with the root, in an immutable
 * holder that is read through its public fields.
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

@SuppressWarnings("ConstantConditions")
public final class FragmentPassengersSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StandardButton button;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPassengersSelectionBinding(@NonNull FrameLayout rootView,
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
  public static FragmentPassengersSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's XML layout parameters are not applied, and
    // the caller must add the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_passengers_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button;
      // The button is checked first, so when it and later views are all absent, only the button's
      // ID appears in the exception.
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

      // Arguments must match the constructor's order. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentPassengersSelectionBinding((FrameLayout) rootView, button, progressbar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
