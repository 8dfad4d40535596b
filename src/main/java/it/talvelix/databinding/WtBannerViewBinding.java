/*
 * Gives typed access to the wt_banner_view layout under a LinearLayout root: a title, a body text,
 * an icon and its container, and a negative and a positive button. Both inflate overloads inflate
 * detached, attach through addView only when attachToParent is set, and pass the result to bind.
 * bind looks up the six children one by one and stops at the first missing id with a
 * NullPointerException naming it.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNegativeBanner;

  @NonNull
  public final Button buttonPositiveBanner;

  @NonNull
  public final ImageView iconBanner;

  /**
   * Found by its own id, separately from iconBanner; bind requires both to be present.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final TextView titleBanner;

  private WtBannerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNegativeBanner, @NonNull Button buttonPositiveBanner,
      @NonNull ImageView iconBanner, @NonNull FrameLayout iconContainer,
      @NonNull TextView textBanner, @NonNull TextView titleBanner) {
    this.rootView = rootView;
    this.buttonNegativeBanner = buttonNegativeBanner;
    this.buttonPositiveBanner = buttonPositiveBanner;
    this.iconBanner = iconBanner;
    this.iconContainer = iconContainer;
    this.textBanner = textBanner;
    this.titleBanner = titleBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching happens below, so root is the
    // layout's own root view.
    View root = inflater.inflate(R.layout.wt_banner_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtBannerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order negative button, positive button, icon, icon container, text,
    // title, so a missing button is reported before any missing icon or text view.
    missingId: {
      id = R.id.button_negative_banner;
      Button buttonNegativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeBanner == null) {
        break missingId;
      }

      id = R.id.button_positive_banner;
      Button buttonPositiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositiveBanner == null) {
        break missingId;
      }

      id = R.id.icon_banner;
      ImageView iconBanner = ViewBindings.findChildViewById(rootView, id);
      if (iconBanner == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.text_banner;
      TextView textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.title_banner;
      TextView titleBanner = ViewBindings.findChildViewById(rootView, id);
      if (titleBanner == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded; the root itself is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new WtBannerViewBinding((LinearLayout) rootView, buttonNegativeBanner,
          buttonPositiveBanner, iconBanner, iconContainer, textBanner, titleBanner);
    }
    // The full resource name of the failing id, for example title_banner's, is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
