/*
 * Binds the edit-profile layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_edit_profile and hands its root to bind. bind looks up each required child by
 * ID and passes them all to the private constructor. The lookups run in a fixed order and stop at
 * the first absent view, which becomes a NullPointerException naming that resource. The root is
 * not looked up but cast from the view passed in, and it is exposed both through getRoot and as
 * rootContent. The save_profile child is wrapped in its own CustomButtonSmallBinding instead of
 * being kept as a plain View.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import it.talvelix.R;
import it.talvelix.ui.view.components.ViewAddressComponent;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all of
 * its null checks pass. So a returned instance never holds a null view.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buttonSection;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final ImageButton floatingBtn;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LinearLayout otherOptionsLl;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ConstraintLayout profImg;

  @NonNull
  public final ViewAddressComponent profileAddressComponent;

  @NonNull
  public final TextView profileBillingAddressTv;

  @NonNull
  public final LinearLayout profileBusinessBtn;

  @NonNull
  public final ImageView profileIconBlind;

  @NonNull
  public final ImageView profileIconBusiness;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LottieAnimationView profileImageFallback;

  @NonNull
  public final ScrollView profileScrollView;

  @NonNull
  public final LinearLayout profileSocialNumberAddressContainer;

  @NonNull
  public final EditText profileSocialNumberEt;

  @NonNull
  public final SwitchCompat profileSocialNumberSc;

  @NonNull
  public final TextView profileTxtBlind;

  @NonNull
  public final TextView profileTxtBusiness;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it, so this
   * field and getRoot() return one instance.
   */
  @NonNull
  public final RelativeLayout rootContent;

  /**
   * Typed as the nested button binding, not as a View, so callers use that binding's fields for
   * the included button.
   */
  @NonNull
  public final CustomButtonSmallBinding saveProfile;

  @NonNull
  public final EditText surnameEt;

  /**
   * Only stores references; every lookup and null check has already happened in bind.
   */
  private FragmentEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonSection, @NonNull EditText emailEt,
      @NonNull ImageButton floatingBtn, @NonNull EditText nameEt,
      @NonNull LinearLayout otherOptionsLl, @NonNull EditText phoneEt,
      @NonNull ConstraintLayout profImg, @NonNull ViewAddressComponent profileAddressComponent,
      @NonNull TextView profileBillingAddressTv, @NonNull LinearLayout profileBusinessBtn,
      @NonNull ImageView profileIconBlind, @NonNull ImageView profileIconBusiness,
      @NonNull CircleImageView profileImage, @NonNull LottieAnimationView profileImageFallback,
      @NonNull ScrollView profileScrollView,
      @NonNull LinearLayout profileSocialNumberAddressContainer,
      @NonNull EditText profileSocialNumberEt, @NonNull SwitchCompat profileSocialNumberSc,
      @NonNull TextView profileTxtBlind, @NonNull TextView profileTxtBusiness,
      @NonNull RelativeLayout rootContent, @NonNull CustomButtonSmallBinding saveProfile,
      @NonNull EditText surnameEt) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.emailEt = emailEt;
    this.floatingBtn = floatingBtn;
    this.nameEt = nameEt;
    this.otherOptionsLl = otherOptionsLl;
    this.phoneEt = phoneEt;
    this.profImg = profImg;
    this.profileAddressComponent = profileAddressComponent;
    this.profileBillingAddressTv = profileBillingAddressTv;
    this.profileBusinessBtn = profileBusinessBtn;
    this.profileIconBlind = profileIconBlind;
    this.profileIconBusiness = profileIconBusiness;
    this.profileImage = profileImage;
    this.profileImageFallback = profileImageFallback;
    this.profileScrollView = profileScrollView;
    this.profileSocialNumberAddressContainer = profileSocialNumberAddressContainer;
    this.profileSocialNumberEt = profileSocialNumberEt;
    this.profileSocialNumberSc = profileSocialNumberSc;
    this.profileTxtBlind = profileTxtBlind;
    this.profileTxtBusiness = profileTxtBusiness;
    this.rootContent = rootContent;
    this.saveProfile = saveProfile;
    this.surnameEt = surnameEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and attachToRoot is always false, because
    // LayoutInflater would otherwise return parent instead of the layout root and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; a failed lookup breaks out with it still set, so the message
    // below names exactly the view that was missing.
    int id;
    // The labeled block lets every failed lookup jump past the return to the throw. Because the
    // checks run in order, if email_et and name_et are both absent, only email_et is reported.
    missingId: {
      id = R.id.button_section;
      // findChildViewById searches only beneath rootView, and the assignment casts to the declared
      // type. A view with this ID but of another class fails with ClassCastException, not the
      // missing-view error.
      FrameLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.floating_btn;
      ImageButton floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.other_options_ll;
      LinearLayout otherOptionsLl = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsLl == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.prof_img;
      ConstraintLayout profImg = ViewBindings.findChildViewById(rootView, id);
      if (profImg == null) {
        break missingId;
      }

      id = R.id.profile_address_component;
      ViewAddressComponent profileAddressComponent = ViewBindings.findChildViewById(rootView, id);
      if (profileAddressComponent == null) {
        break missingId;
      }

      id = R.id.profile_billing_address_tv;
      TextView profileBillingAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (profileBillingAddressTv == null) {
        break missingId;
      }

      id = R.id.profile_business_btn;
      LinearLayout profileBusinessBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessBtn == null) {
        break missingId;
      }

      id = R.id.profile_icon_blind;
      ImageView profileIconBlind = ViewBindings.findChildViewById(rootView, id);
      if (profileIconBlind == null) {
        break missingId;
      }

      id = R.id.profile_icon_business;
      ImageView profileIconBusiness = ViewBindings.findChildViewById(rootView, id);
      if (profileIconBusiness == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_fallback;
      LottieAnimationView profileImageFallback = ViewBindings.findChildViewById(rootView, id);
      if (profileImageFallback == null) {
        break missingId;
      }

      id = R.id.profile_scroll_view;
      ScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.profile_social_number_address_container;
      LinearLayout profileSocialNumberAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileSocialNumberAddressContainer == null) {
        break missingId;
      }

      id = R.id.profile_social_number_et;
      EditText profileSocialNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (profileSocialNumberEt == null) {
        break missingId;
      }

      id = R.id.profile_social_number_sc;
      SwitchCompat profileSocialNumberSc = ViewBindings.findChildViewById(rootView, id);
      if (profileSocialNumberSc == null) {
        break missingId;
      }

      id = R.id.profile_txt_blind;
      TextView profileTxtBlind = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtBlind == null) {
        break missingId;
      }

      id = R.id.profile_txt_business;
      TextView profileTxtBusiness = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtBusiness == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById only examines descendants. The
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.save_profile;
      View saveProfile = ViewBindings.findChildViewById(rootView, id);
      if (saveProfile == null) {
        break missingId;
      }
      // Only the included view's presence is checked here before it is wrapped in the nested
      // button binding.
      CustomButtonSmallBinding binding_saveProfile = CustomButtonSmallBinding.bind(saveProfile);

      id = R.id.surname_et;
      EditText surnameEt = ViewBindings.findChildViewById(rootView, id);
      if (surnameEt == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all arguments are non-null.
      return new FragmentEditProfileBinding((RelativeLayout) rootView, buttonSection, emailEt,
          floatingBtn, nameEt, otherOptionsLl, phoneEt, profImg, profileAddressComponent,
          profileBillingAddressTv, profileBusinessBtn, profileIconBlind, profileIconBusiness,
          profileImage, profileImageFallback, profileScrollView,
          profileSocialNumberAddressContainer, profileSocialNumberEt, profileSocialNumberSc,
          profileTxtBlind, profileTxtBusiness, rootContent, binding_saveProfile, surnameEt);
    }
    // Converts the numeric ID to its resource name so the exception message is readable, for
    // example "it.talvelix:id/surname_et".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
