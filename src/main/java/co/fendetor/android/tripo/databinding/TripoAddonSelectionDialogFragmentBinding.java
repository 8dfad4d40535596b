/*
 * Gives typed access to a layout with a ConstraintLayout root holding a RecyclerView, a
 * StandardButton, a progress bar and a Toolbar. Both inflate overloads end in bind, which can also
 * be used on a view inflated elsewhere. bind finds the four children once and returns an immutable
 * holder exposing them through public fields.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;

@SuppressWarnings("ConstantConditions")
public final class TripoAddonSelectionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addOnSelectionRV;

  @NonNull
  public final StandardButton button;

  /**
   * Bound to R.id.progressBar with a capital B, which is a different ID from the progressbar used
   * by the other layouts. A layout that uses the lowercase ID therefore fails bind here.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private TripoAddonSelectionDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addOnSelectionRV, @NonNull StandardButton button,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addOnSelectionRV = addOnSelectionRV;
    this.button = button;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoAddonSelectionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoAddonSelectionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent true then adds the root, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tripo_addon_selection_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoAddonSelectionDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Any break below leaves the constructor unreached and drops to the throw, with id set to the
    // failed lookup.
    missingId: {
      id = R.id.addOnSelectionRV;
      RecyclerView addOnSelectionRV = ViewBindings.findChildViewById(rootView, id);
      if (addOnSelectionRV == null) {
        break missingId;
      }

      id = R.id.button;
      StandardButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout. Arguments must
      // stay in the constructor's parameter order.
      return new TripoAddonSelectionDialogFragmentBinding((ConstraintLayout) rootView,
          addOnSelectionRV, button, progressBar, toolbar);
    }
    // If the toolbar alone is missing, the first three lookups pass and the message ends with the
    // resource name for id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
