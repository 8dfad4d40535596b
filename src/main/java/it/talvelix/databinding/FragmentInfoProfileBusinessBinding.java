/*
 * Binds the info business-profile layout, whose only required child is save_button, wrapped in a
 * CustomButtonSmallBinding. inflate builds the tree from R.layout.fragment_info_profile_business
 * unattached, adds it to parent when asked, then calls bind. bind returns a complete binding or
 * throws a NullPointerException naming the missing ID.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentInfoProfileBusinessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButtonSmallBinding saveButton;

  private FragmentInfoProfileBusinessBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonSmallBinding saveButton) {
    this.rootView = rootView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoProfileBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoProfileBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root rather than parent. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_info_profile_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoProfileBusinessBinding bind(@NonNull View rootView) {
    int id;
    // A missing save_button breaks out with id still equal to R.id.save_button, which the message
    // below resolves to its name.
    missingId: {
      id = R.id.save_button;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_saveButton = CustomButtonSmallBinding.bind(saveButton);

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentInfoProfileBusinessBinding((FrameLayout) rootView, binding_saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
