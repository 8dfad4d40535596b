/*
 * Binds the first tutorial page layout to typed fields by looking each view up once by id in bind.
 * Both inflate overloads end in bind, so a caller gets either a complete binding or a
 * NullPointerException naming the first missing view. No data binding runtime is involved. The
 * fields are plain view references that stay valid for as long as the inflated tree exists.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.talvelix.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of R.layout.fragment_tutorial_page1, a tutorial page: its title and description with their
 * separators, the icon in its circled container, and the buttons container the page's actions go in.
 */
public final class FragmentTutorialPage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FrameLayout imageContainerFl;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView decriptionTv;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  private FragmentTutorialPage1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons, @NonNull FrameLayout imageContainerFl, @NonNull ImageView icon, @NonNull TextView titleTv, @NonNull TextView decriptionTv, @NonNull View separator, @NonNull View separator2, @NonNull View separator3) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.imageContainerFl = imageContainerFl;
    this.icon = icon;
    this.titleTv = titleTv;
    this.decriptionTv = decriptionTv;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same instance that was passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentTutorialPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the page root. Passing
    // parent still lets the inflater build layout params from it, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_tutorial_page1, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than through the inflater, keeps root pointing at the page
      // instead of at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialPage1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id always holds the id of
    // the lookup in progress, so after a break it names the view that is missing.
    missingId: {
      id = R.id.buttons;
      // Looks the id up under rootView. A null result means the layout bound here has no view with
      // that id.
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.image_container_fl;
      FrameLayout imageContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerFl == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first missing id is reported. For example, if icon
      // is present but title_tv is absent, the three earlier checks pass and the break leaves id
      // equal to R.id.title_tv.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.decription_tv;
      TextView decriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (decriptionTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      // Reached only when all eight views were found. rootView must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentTutorialPage1Binding((LinearLayout) rootView, buttons, imageContainerFl, icon, titleTv, decriptionTv, separator, separator2, separator3);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable. For the title_tv case it ends in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
