/*
 * Inflates the passenger-data screen layout and binds a button, a progress bar and a RecyclerView
 * under a RelativeLayout root. Both inflate overloads funnel into bind, which resolves the three
 * children by id in that order. If one is missing, bind throws a NullPointerException naming that
 * view's resource and builds no holder. Every public field is therefore non-null on any instance a
 * caller receives.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;

public final class TripoFragmentPassengerDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StandardButton button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already checked every child.
   */
  private TripoFragmentPassengerDataBinding(@NonNull RelativeLayout rootView,
      @NonNull StandardButton button, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoFragmentPassengerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: root layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoFragmentPassengerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_fragment_passenger_data, parent, false);
    // Attaching after inflation needs a non-null parent; a null parent with true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoFragmentPassengerDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // A view under R.id.button that is not a StandardButton throws ClassCastException here
      // instead of being reported as missing.
      StandardButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked last, so a layout missing both progressBar and recyclerView reports only
      // progressBar.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TripoFragmentPassengerDataBinding((RelativeLayout) rootView, button, progressBar,
          recyclerView);
    }
    // id still holds the failed lookup, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
