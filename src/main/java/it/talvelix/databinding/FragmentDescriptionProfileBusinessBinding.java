/*
 * Binds the business-profile description layout: a ScrollView root with a description container, a
 * text view and an included small button. inflate builds the layout unattached and calls bind.
 * bind finds the three required children in order and wraps the button view in a
 * CustomButtonSmallBinding. A missing id ends the search with a NullPointerException naming it.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentDescriptionProfileBusinessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView fromCompany;

  /**
   * A nested binding; the button's inner views are reached through it, not through fields on this
   * class.
   */
  @NonNull
  public final CustomButtonSmallBinding nextBtn;

  private FragmentDescriptionProfileBusinessBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout descriptionContainer, @NonNull TextView fromCompany,
      @NonNull CustomButtonSmallBinding nextBtn) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.fromCompany = fromCompany;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescriptionProfileBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescriptionProfileBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_description_profile_business, parent, false);
    // With the null parent that the one-argument inflate passes, this branch is skipped. Passing
    // true with a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescriptionProfileBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.fromCompany;
      TextView fromCompany = ViewBindings.findChildViewById(rootView, id);
      if (fromCompany == null) {
        break missingId;
      }

      id = R.id.next_btn;
      View nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }
      // Called only after the null check above, so a missing next_btn is reported by its id rather
      // than failing inside the nested bind.
      CustomButtonSmallBinding binding_nextBtn = CustomButtonSmallBinding.bind(nextBtn);

      // The cast assumes the root is a ScrollView and throws ClassCastException otherwise.
      return new FragmentDescriptionProfileBusinessBinding((ScrollView) rootView,
          descriptionContainer, fromCompany, binding_nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
