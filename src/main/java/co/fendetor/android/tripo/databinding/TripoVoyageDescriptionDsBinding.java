/*
 * Binds tripo_voyage_description_ds, a LinearLayout root with one required CardCardOverView child
 * found by the id cardOverviewHeader. inflate builds the view tree and defers to bind, which
 * validates the child before casting the root and constructing the holder.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.CardCardOverView;

public final class TripoVoyageDescriptionDsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardCardOverView cardOverviewHeader;

  private TripoVoyageDescriptionDsBinding(@NonNull LinearLayout rootView,
      @NonNull CardCardOverView cardOverviewHeader) {
    this.rootView = rootView;
    this.cardOverviewHeader = cardOverviewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoVoyageDescriptionDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoVoyageDescriptionDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params. addView then
    // attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_voyage_description_ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoVoyageDescriptionDsBinding bind(@NonNull View rootView) {
    // Field definitions.
    CardCardOverView cardOverviewHeader;

    // Looks the required views up among the root's children.
    cardOverviewHeader = ViewBindings.findChildViewById(rootView, R.id.cardOverviewHeader);
    // Binding stops here with a NullPointerException naming the missing id resource. The
    // LinearLayout cast comes afterwards, so a root of another type fails with ClassCastException
    // only once the child has been found.
    if (cardOverviewHeader == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.cardOverviewHeader));
    }

    // Checks done. Return new binding object.
    return new TripoVoyageDescriptionDsBinding((LinearLayout) rootView, cardOverviewHeader);
  }
}
