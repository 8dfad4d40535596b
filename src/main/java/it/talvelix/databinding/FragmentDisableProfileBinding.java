/*
 * Binds the disable-profile layout: a RelativeLayout root with a FrameLayout button section, an
 * included small button and a ScrollView. inflate builds the layout unattached and passes it to
 * bind. bind checks the three ids in order, wraps the button in a CustomButtonSmallBinding, and
 * throws a NullPointerException naming the first id not found.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentDisableProfileBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buttonSection;

  @NonNull
  public final CustomButtonSmallBinding disableProfile;

  @NonNull
  public final ScrollView profileScrollView;

  private FragmentDisableProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonSection, @NonNull CustomButtonSmallBinding disableProfile,
      @NonNull ScrollView profileScrollView) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.disableProfile = disableProfile;
    this.profileScrollView = profileScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisableProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisableProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_disable_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisableProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_section;
      FrameLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.disable_profile;
      View disableProfile = ViewBindings.findChildViewById(rootView, id);
      if (disableProfile == null) {
        break missingId;
      }
      // Built before profile_scroll_view is checked, so a later failure throws it away.
      CustomButtonSmallBinding binding_disableProfile = CustomButtonSmallBinding.bind(disableProfile);

      id = R.id.profile_scroll_view;
      ScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      return new FragmentDisableProfileBinding((RelativeLayout) rootView, buttonSection,
          binding_disableProfile, profileScrollView);
    }
    // For example, if disable_profile is missing, id still holds R.id.disable_profile and the
    // message ends with id/disable_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
