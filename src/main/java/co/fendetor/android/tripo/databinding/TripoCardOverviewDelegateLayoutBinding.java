/*
 * Binds the tripo_card_overview_delegate_layout layout, a LinearLayout root wrapping one
 * CardCardOverView. inflate builds the views and calls bind. bind finds the card by id before
 * casting the root. If the card is absent, binding fails with an error that names its id, and no
 * holder is created.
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

/**
 * getRoot returns the LinearLayout wrapper. cardOverview is the child found inside it, so the two
 * are distinct views.
 */
public final class TripoCardOverviewDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardCardOverView cardOverview;

  private TripoCardOverviewDelegateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardCardOverView cardOverview) {
    this.rootView = rootView;
    this.cardOverview = cardOverview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoCardOverviewDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoCardOverviewDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent contributes only layout params. addView
    // attaches it afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_card_overview_delegate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoCardOverviewDelegateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This id is written in camelCase, unlike most ids in this package, so the R.id name must
      // stay cardOverview.
      id = R.id.cardOverview;
      CardCardOverView cardOverview = ViewBindings.findChildViewById(rootView, id);
      if (cardOverview == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new TripoCardOverviewDelegateLayoutBinding((LinearLayout) rootView, cardOverview);
    }
    // getResourceName turns the stored id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
