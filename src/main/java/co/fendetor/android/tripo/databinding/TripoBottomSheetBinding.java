/*
 * Binds the tripo_bottom_sheet layout, a ConstraintLayout root with a list, a label and a swipe
 * image. inflate builds the tree and bind resolves each child by id under the root, reusing the
 * root itself as bottomSheet. The holder is created only if all three children are found; the
 * first one missing ends binding with a NullPointerException naming it.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final RecyclerView bottomSheetRv;

  @NonNull
  public final AppCompatTextView cabinsLabel;

  @NonNull
  public final AppCompatImageView swipe;

  private TripoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull RecyclerView bottomSheetRv,
      @NonNull AppCompatTextView cabinsLabel, @NonNull AppCompatImageView swipe) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetRv = bottomSheetRv;
    this.cabinsLabel = cabinsLabel;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params without being attached. The later
    // addView attaches it when asked, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.tripo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root doubles as bottomSheet, so this field needs no lookup. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: bottom_sheet_rv, then cabins_label, then swipe. If both
      // cabins_label and swipe are missing, the error names cabins_label, because it is checked
      // first.
      id = R.id.bottom_sheet_rv;
      RecyclerView bottomSheetRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRv == null) {
        break missingId;
      }

      id = R.id.cabins_label;
      AppCompatTextView cabinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (cabinsLabel == null) {
        break missingId;
      }

      id = R.id.swipe;
      AppCompatImageView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new TripoBottomSheetBinding((ConstraintLayout) rootView, bottomSheet, bottomSheetRv,
          cabinsLabel, swipe);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
