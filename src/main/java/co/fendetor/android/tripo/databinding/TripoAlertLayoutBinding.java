/*
 * Binds the tripo_alert_layout layout, a LinearLayout root holding one text view, to typed fields.
 * inflate creates the view tree and hands it to bind. bind looks up alert_label under the root and
 * reuses the root as alertLayout. It builds the holder only when every lookup succeeds, and
 * otherwise throws with the missing view's resource name.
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

public final class TripoAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alertLabel;

  @NonNull
  public final LinearLayout alertLayout;

  private TripoAlertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alertLabel, @NonNull LinearLayout alertLayout) {
    this.rootView = rootView;
    this.alertLabel = alertLabel;
    this.alertLayout = alertLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params. The caller must
    // add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoAlertLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, after the break, it still names the view that was
      // not found.
      id = R.id.alert_label;
      AppCompatTextView alertLabel = ViewBindings.findChildViewById(rootView, id);
      if (alertLabel == null) {
        break missingId;
      }

      // alertLayout needs no lookup because it is the root itself. The root must be a
      // LinearLayout, or this cast throws ClassCastException.
      LinearLayout alertLayout = (LinearLayout) rootView;

      return new TripoAlertLayoutBinding((LinearLayout) rootView, alertLabel, alertLayout);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
