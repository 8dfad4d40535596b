/*
 * Wraps the add_payment_layout layout, whose root is a LinearLayoutCompat holding an IconLabel and
 * a Label. inflate builds the view tree and hands it to bind, which looks up both children by id
 * and fails at the first one that is absent. A binding that is returned therefore always has both
 * fields set.
 */
package co.fendetor.android.urbipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.urbipay.R;

import com.quaderio.android.designsystem.molecules.content.IconLabel;
import com.quaderio.android.designsystem.molecules.content.Label;

public final class AddPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IconLabel addCardIcon;

  @NonNull
  public final Label swipeDelete;

  private AddPaymentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IconLabel addCardIcon, @NonNull Label swipeDelete) {
    this.rootView = rootView;
    this.addCardIcon = addCardIcon;
    this.swipeDelete = swipeDelete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root itself; when attachToParent
    // is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.add_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so a break leaves id naming the first
    // missing child for the message below; if addCardIcon is absent, swipeDelete is never looked
    // up.
    missingId: {
      id = R.id.addCardIcon;
      IconLabel addCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCardIcon == null) {
        break missingId;
      }

      id = R.id.swipeDelete;
      Label swipeDelete = ViewBindings.findChildViewById(rootView, id);
      if (swipeDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, and it runs
      // only after both children were found.
      return new AddPaymentLayoutBinding((LinearLayoutCompat) rootView, addCardIcon, swipeDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
