/*
 * Binds an info layout with a RelativeLayout root, two ListItem views, a ScrollView and an
 * included toolbar that is wrapped in its own binding. bind searches the four ids in order inside
 * a labelled block, breaking to a shared throw on the first miss, and builds the binding only when
 * all four are found. Both inflate overloads delegate to bind after inflating.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItem;

public final class TripoTrenitaliaFragmentSeatSelectionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListItem moreInfo;

  @NonNull
  public final TripoToolbarGradientBlueBinding seatSelectionInfoToolbar;

  @NonNull
  public final ListItem test;

  @NonNull
  public final ScrollView webviewLayout;

  private TripoTrenitaliaFragmentSeatSelectionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ListItem moreInfo,
      @NonNull TripoToolbarGradientBlueBinding seatSelectionInfoToolbar, @NonNull ListItem test,
      @NonNull ScrollView webviewLayout) {
    this.rootView = rootView;
    this.moreInfo = moreInfo;
    this.seatSelectionInfoToolbar = seatSelectionInfoToolbar;
    this.test = test;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrenitaliaFragmentSeatSelectionInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrenitaliaFragmentSeatSelectionInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView attaches afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_trenitalia_fragment_seat_selection_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrenitaliaFragmentSeatSelectionInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.more_info;
      ListItem moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.seat_selection_info_toolbar;
      // Fetched as a plain View because the nested binding's bind consumes it; that nested bind
      // runs before test and webviewLayout are searched.
      View seatSelectionInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectionInfoToolbar == null) {
        break missingId;
      }
      TripoToolbarGradientBlueBinding binding_seatSelectionInfoToolbar = TripoToolbarGradientBlueBinding.bind(seatSelectionInfoToolbar);

      // The view with id test is required like the others, so a layout without it makes bind throw
      // naming that id.
      id = R.id.test;
      ListItem test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      ScrollView webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a wrong root type is
      // reported after any missing child.
      return new TripoTrenitaliaFragmentSeatSelectionInfoBinding((RelativeLayout) rootView, moreInfo,
          binding_seatSelectionInfoToolbar, test, webviewLayout);
    }
    // The id from the failed step becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
