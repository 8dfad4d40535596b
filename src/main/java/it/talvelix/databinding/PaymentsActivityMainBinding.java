/*
 * Binds payments_activity_main, a RelativeLayout root holding a FragmentContainerView and a second
 * RelativeLayout. The two children share one id, so bind finds the fragment container by id and
 * takes the second view by its position under the same parent. Failures report R.id.container
 * either way.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class PaymentsActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final RelativeLayout container1;

  private PaymentsActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView container, @NonNull RelativeLayout container1) {
    this.rootView = rootView;
    this.container = container;
    this.container1 = container1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when asked, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.payments_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The RelativeLayout shares R.id.container with the FragmentContainerView before it, so a
    // lookup by that id returns the fragment container; container1 is the view that follows it.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // id is set to the same value again, so a failure of the positional lookup below also
      // reports container.
      id = R.id.container;
      // getChildAt returns null when the parent has fewer than two children, which reaches the
      // missing-view error; a second child that is not a RelativeLayout throws ClassCastException
      // instead.
      RelativeLayout container1 = (RelativeLayout) ((ViewGroup) container.getParent()).getChildAt(1);
      if (container1 == null) {
        break missingId;
      }

      return new PaymentsActivityMainBinding((RelativeLayout) rootView, container, container1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
