/*
 * Binds the edit-business-profile layout, a FrameLayout root with a banner, a delete text, an icon
 * and an icon frame, a label, and a payment row with a count text and an image, plus an included
 * save button. inflate builds the layout unattached and passes its root to bind. bind looks up
 * nine ids in a fixed order and keeps each one in id, so the first missing view ends the labeled
 * block and is named in a NullPointerException. Only save_button is wrapped in a nested binding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentEditBusinessProfileBinding implements ViewBinding {
  /**
   * Private; callers reach the FrameLayout root through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView banner;

  @NonNull
  public final TextView deleteBusinessProfileEt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView paymentMethodCountTv;

  @NonNull
  public final ImageView paymentMethodNoTv;

  @NonNull
  public final ConstraintLayout paymentRow;

  /**
   * A nested binding; the button's inner views are reached through it.
   */
  @NonNull
  public final CustomButtonSmallBinding saveButton;

  /**
   * Private, so bind is the only way to create an instance, and every field is set once here and
   * never reassigned.
   */
  private FragmentEditBusinessProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView banner, @NonNull TextView deleteBusinessProfileEt,
      @NonNull ImageView icon, @NonNull FrameLayout iconLayout, @NonNull TextView label,
      @NonNull TextView paymentMethodCountTv, @NonNull ImageView paymentMethodNoTv,
      @NonNull ConstraintLayout paymentRow, @NonNull CustomButtonSmallBinding saveButton) {
    this.rootView = rootView;
    this.banner = banner;
    this.deleteBusinessProfileEt = deleteBusinessProfileEt;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.label = label;
    this.paymentMethodCountTv = paymentMethodCountTv;
    this.paymentMethodNoTv = paymentMethodNoTv;
    this.paymentRow = paymentRow;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBusinessProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBusinessProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that addView below attaches only on request. A true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_edit_business_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBusinessProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      AppCompatTextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.delete_business_profile_et;
      TextView deleteBusinessProfileEt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBusinessProfileEt == null) {
        break missingId;
      }

      // icon is looked up before icon_layout, so if both are missing the exception names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.payment_method_count_tv;
      TextView paymentMethodCountTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCountTv == null) {
        break missingId;
      }

      id = R.id.payment_method_no_tv;
      ImageView paymentMethodNoTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNoTv == null) {
        break missingId;
      }

      id = R.id.payment_row;
      ConstraintLayout paymentRow = ViewBindings.findChildViewById(rootView, id);
      if (paymentRow == null) {
        break missingId;
      }

      id = R.id.save_button;
      // Fetched as a plain View because only its nested binding is stored.
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_saveButton = CustomButtonSmallBinding.bind(saveButton);

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after all nine lookups succeed.
      return new FragmentEditBusinessProfileBinding((FrameLayout) rootView, banner,
          deleteBusinessProfileEt, icon, iconLayout, label, paymentMethodCountTv,
          paymentMethodNoTv, paymentRow, binding_saveButton);
    }
    // For example, a root without payment_row leaves id at R.id.payment_row, and the message ends
    // with id/payment_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
