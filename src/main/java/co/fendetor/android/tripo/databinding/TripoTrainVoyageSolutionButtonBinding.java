/*
 * Binds a layout with a LinearLayout root and one required text view, moreResults, found by id
 * below the root. Both inflate overloads delegate to bind, which either returns a binding with
 * both fields set or throws, so a returned binding never holds a null view.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoTrainVoyageSolutionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView moreResults;

  private TripoTrainVoyageSolutionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView moreResults) {
    this.rootView = rootView;
    this.moreResults = moreResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrainVoyageSolutionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrainVoyageSolutionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the view from it; the later addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_train_voyage_solution_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrainVoyageSolutionButtonBinding bind(@NonNull View rootView) {
    int id = R.id.more_results;
    // The search covers the root's descendants; when the id is absent, bind throws a
    // NullPointerException whose message ends with the resource name of that id.
    AppCompatTextView moreResults = ViewBindings.findChildViewById(rootView, id);
    if (moreResults == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a root that is not a LinearLayout is reported only
    // once the text view exists.
    return new TripoTrainVoyageSolutionButtonBinding((LinearLayout) rootView, moreResults);
  }
}
