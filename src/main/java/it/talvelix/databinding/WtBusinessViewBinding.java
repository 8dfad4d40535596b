/*
 * Binds the wt_business_view layout around a RelativeLayout root that also serves as
 * businessActive, exposing an icon, a title, a plus text view and a Switch. The inflate overloads
 * create the view detached, optionally add it to parent, and delegate to bind. bind verifies the
 * four children in turn and throws on the first absent one, so a returned binding has every field
 * set.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtBusinessViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind gets it by casting the root, so no lookup can fail for it.
   */
  @NonNull
  public final RelativeLayout businessActive;

  @NonNull
  public final ImageView iconBusiness;

  @NonNull
  public final TextView plusBusiness;

  @NonNull
  public final Switch switchBusiness;

  @NonNull
  public final TextView titleBusiness;

  private WtBusinessViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout businessActive, @NonNull ImageView iconBusiness,
      @NonNull TextView plusBusiness, @NonNull Switch switchBusiness,
      @NonNull TextView titleBusiness) {
    this.rootView = rootView;
    this.businessActive = businessActive;
    this.iconBusiness = iconBusiness;
    this.plusBusiness = plusBusiness;
    this.switchBusiness = switchBusiness;
    this.titleBusiness = titleBusiness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtBusinessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtBusinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; a true
    // attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.wt_business_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtBusinessViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout businessActive = (RelativeLayout) rootView;
    int id;
    // id is reassigned before each search so that after a break it identifies the view that was
    // missing.
    missingId: {
      id = R.id.icon_business;
      ImageView iconBusiness = ViewBindings.findChildViewById(rootView, id);
      if (iconBusiness == null) {
        break missingId;
      }

      id = R.id.plus_business;
      TextView plusBusiness = ViewBindings.findChildViewById(rootView, id);
      if (plusBusiness == null) {
        break missingId;
      }

      id = R.id.switch_business;
      Switch switchBusiness = ViewBindings.findChildViewById(rootView, id);
      if (switchBusiness == null) {
        break missingId;
      }

      id = R.id.title_business;
      TextView titleBusiness = ViewBindings.findChildViewById(rootView, id);
      if (titleBusiness == null) {
        break missingId;
      }

      // This cast repeats the one made for businessActive on the same view, so both fields point
      // to the root.
      return new WtBusinessViewBinding((RelativeLayout) rootView, businessActive, iconBusiness,
          plusBusiness, switchBusiness, titleBusiness);
    }
    // If switch_business is absent, for example, the message carries its resource name and
    // title_business is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
