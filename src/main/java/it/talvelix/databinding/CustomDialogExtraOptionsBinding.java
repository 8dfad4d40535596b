/*
 * Holds typed references to every view the custom_dialog_extra_options layout needs: a
 * RelativeLayout root and 38 children, among them five Switch toggles with their rows, icons and
 * labels, baggage TextViews, pet and wheelchair containers, and two included buttons wrapped in
 * their own bindings. Both inflate overloads funnel into bind. bind looks up every child by id in
 * a fixed order and either builds the holder through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once,
 * so the holder reflects the views that existed when bind ran.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomDialogExtraOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first id that bind checks, so a layout without it reports button_section no matter
   * what else is absent.
   */
  @NonNull
  public final LinearLayout buttonSection;

  @NonNull
  public final LinearLayout dialogBaggage;

  @NonNull
  public final RelativeLayout dialogBlind;

  /**
   * Not a raw view: the view found under R.id.dialog_button_close is wrapped by
   * CustomButtonLightNoBorderBinding.bind, so its inner views are reached through this binding.
   */
  @NonNull
  public final CustomButtonLightNoBorderBinding dialogButtonClose;

  /**
   * Likewise, the view under R.id.dialog_button_confirm is wrapped, here by
   * CustomButtonSmallBinding.bind, so the two nested buttons use different binding types.
   */
  @NonNull
  public final CustomButtonSmallBinding dialogButtonConfirm;

  @NonNull
  public final RelativeLayout dialogDisabled;

  @NonNull
  public final ImageView dialogIconBaggage;

  @NonNull
  public final ImageView dialogIconBlind;

  @NonNull
  public final ImageView dialogIconLowCar;

  @NonNull
  public final ImageView dialogIconPets;

  @NonNull
  public final ImageView dialogIconPos;

  @NonNull
  public final RelativeLayout dialogLowCar;

  @NonNull
  public final TextView dialogMinusBaggage;

  @NonNull
  public final RelativeLayout dialogPets;

  @NonNull
  public final TextView dialogPetsBig;

  @NonNull
  public final LinearLayout dialogPetsContainer;

  @NonNull
  public final TextView dialogPetsLittle;

  @NonNull
  public final TextView dialogPlusBaggage;

  @NonNull
  public final RelativeLayout dialogPos;

  /**
   * The five Switch fields (blind, disabled, low car, pets and pos) are only located by this
   * class; any listener or checked state has to be set by the caller after bind.
   */
  @NonNull
  public final Switch dialogSwitchBlind;

  @NonNull
  public final Switch dialogSwitchDisabled;

  @NonNull
  public final Switch dialogSwitchLowCar;

  @NonNull
  public final Switch dialogSwitchPets;

  @NonNull
  public final Switch dialogSwitchPos;

  @NonNull
  public final TextView dialogTxtBaggage;

  @NonNull
  public final TextView dialogTxtBlind;

  @NonNull
  public final TextView dialogTxtLowCar;

  @NonNull
  public final TextView dialogTxtPets;

  @NonNull
  public final TextView dialogTxtPos;

  /**
   * This is a TextView like dialogPlusBaggage and dialogMinusBaggage; this class stores no count,
   * so any value shown comes from whoever writes to these views.
   */
  @NonNull
  public final TextView dialogValueBaggage;

  @NonNull
  public final TextView extraDialogTitle;

  @NonNull
  public final ImageView iconDisabled;

  /**
   * This is distinct from dialogPetsContainer: both are LinearLayouts resolved by their own ids,
   * so swapping the ids in the layout would swap the fields without any cast error.
   */
  @NonNull
  public final LinearLayout segmentPetsContainer;

  @NonNull
  public final LinearLayout segmentWheelchairContainer;

  @NonNull
  public final TextView txtDisabled;

  /**
   * wheelchairContainer and segmentWheelchairContainer are both LinearLayouts, so the ids, not the
   * types, decide which field receives which view.
   */
  @NonNull
  public final LinearLayout wheelchairContainer;

  @NonNull
  public final TextView wheelchairFold;

  @NonNull
  public final TextView wheelchairNotFold;

  /**
   * Private, so instances come only from bind; it just stores its arguments. The argument order in
   * bind must match this parameter list, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private CustomDialogExtraOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonSection, @NonNull LinearLayout dialogBaggage,
      @NonNull RelativeLayout dialogBlind,
      @NonNull CustomButtonLightNoBorderBinding dialogButtonClose,
      @NonNull CustomButtonSmallBinding dialogButtonConfirm,
      @NonNull RelativeLayout dialogDisabled, @NonNull ImageView dialogIconBaggage,
      @NonNull ImageView dialogIconBlind, @NonNull ImageView dialogIconLowCar,
      @NonNull ImageView dialogIconPets, @NonNull ImageView dialogIconPos,
      @NonNull RelativeLayout dialogLowCar, @NonNull TextView dialogMinusBaggage,
      @NonNull RelativeLayout dialogPets, @NonNull TextView dialogPetsBig,
      @NonNull LinearLayout dialogPetsContainer, @NonNull TextView dialogPetsLittle,
      @NonNull TextView dialogPlusBaggage, @NonNull RelativeLayout dialogPos,
      @NonNull Switch dialogSwitchBlind, @NonNull Switch dialogSwitchDisabled,
      @NonNull Switch dialogSwitchLowCar, @NonNull Switch dialogSwitchPets,
      @NonNull Switch dialogSwitchPos, @NonNull TextView dialogTxtBaggage,
      @NonNull TextView dialogTxtBlind, @NonNull TextView dialogTxtLowCar,
      @NonNull TextView dialogTxtPets, @NonNull TextView dialogTxtPos,
      @NonNull TextView dialogValueBaggage, @NonNull TextView extraDialogTitle,
      @NonNull ImageView iconDisabled, @NonNull LinearLayout segmentPetsContainer,
      @NonNull LinearLayout segmentWheelchairContainer, @NonNull TextView txtDisabled,
      @NonNull LinearLayout wheelchairContainer, @NonNull TextView wheelchairFold,
      @NonNull TextView wheelchairNotFold) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.dialogBaggage = dialogBaggage;
    this.dialogBlind = dialogBlind;
    this.dialogButtonClose = dialogButtonClose;
    this.dialogButtonConfirm = dialogButtonConfirm;
    this.dialogDisabled = dialogDisabled;
    this.dialogIconBaggage = dialogIconBaggage;
    this.dialogIconBlind = dialogIconBlind;
    this.dialogIconLowCar = dialogIconLowCar;
    this.dialogIconPets = dialogIconPets;
    this.dialogIconPos = dialogIconPos;
    this.dialogLowCar = dialogLowCar;
    this.dialogMinusBaggage = dialogMinusBaggage;
    this.dialogPets = dialogPets;
    this.dialogPetsBig = dialogPetsBig;
    this.dialogPetsContainer = dialogPetsContainer;
    this.dialogPetsLittle = dialogPetsLittle;
    this.dialogPlusBaggage = dialogPlusBaggage;
    this.dialogPos = dialogPos;
    this.dialogSwitchBlind = dialogSwitchBlind;
    this.dialogSwitchDisabled = dialogSwitchDisabled;
    this.dialogSwitchLowCar = dialogSwitchLowCar;
    this.dialogSwitchPets = dialogSwitchPets;
    this.dialogSwitchPos = dialogSwitchPos;
    this.dialogTxtBaggage = dialogTxtBaggage;
    this.dialogTxtBlind = dialogTxtBlind;
    this.dialogTxtLowCar = dialogTxtLowCar;
    this.dialogTxtPets = dialogTxtPets;
    this.dialogTxtPos = dialogTxtPos;
    this.dialogValueBaggage = dialogValueBaggage;
    this.extraDialogTitle = extraDialogTitle;
    this.iconDisabled = iconDisabled;
    this.segmentPetsContainer = segmentPetsContainer;
    this.segmentWheelchairContainer = segmentWheelchairContainer;
    this.txtDisabled = txtDisabled;
    this.wheelchairContainer = wheelchairContainer;
    this.wheelchairFold = wheelchairFold;
    this.wheelchairNotFold = wheelchairNotFold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogExtraOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root receives no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogExtraOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which bind
    // needs in order to cast it to RelativeLayout; attaching then happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_extra_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogExtraOptionsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after any break it is the first one not
    // found, which the message below reports.
    int id;
    // Lookups run in alphabetical order of the id names. If dialog_pos and wheelchair_fold are
    // both absent, only dialog_pos is reported, and wheelchair_fold surfaces only after dialog_pos
    // is restored.
    missingId: {
      id = R.id.button_section;
      // findChildViewById searches below rootView, not rootView itself, and the match is cast to
      // the declared type; a view with this id but another class fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.dialog_baggage;
      LinearLayout dialogBaggage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaggage == null) {
        break missingId;
      }

      id = R.id.dialog_blind;
      RelativeLayout dialogBlind = ViewBindings.findChildViewById(rootView, id);
      if (dialogBlind == null) {
        break missingId;
      }

      id = R.id.dialog_button_close;
      // Found as a plain View because the included layout's root is wrapped in a binding on the
      // next step rather than stored directly.
      View dialogButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonClose == null) {
        break missingId;
      }
      // Built before the later lookups succeed; if any later id is missing, this nested binding is
      // dropped along with the rest.
      CustomButtonLightNoBorderBinding binding_dialogButtonClose = CustomButtonLightNoBorderBinding.bind(dialogButtonClose);

      id = R.id.dialog_button_confirm;
      View dialogButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonConfirm == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_dialogButtonConfirm = CustomButtonSmallBinding.bind(dialogButtonConfirm);

      id = R.id.dialog_disabled;
      RelativeLayout dialogDisabled = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisabled == null) {
        break missingId;
      }

      id = R.id.dialog_icon_baggage;
      ImageView dialogIconBaggage = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconBaggage == null) {
        break missingId;
      }

      id = R.id.dialog_icon_blind;
      ImageView dialogIconBlind = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconBlind == null) {
        break missingId;
      }

      id = R.id.dialog_icon_low_car;
      ImageView dialogIconLowCar = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconLowCar == null) {
        break missingId;
      }

      id = R.id.dialog_icon_pets;
      ImageView dialogIconPets = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconPets == null) {
        break missingId;
      }

      id = R.id.dialog_icon_pos;
      ImageView dialogIconPos = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconPos == null) {
        break missingId;
      }

      id = R.id.dialog_low_car;
      RelativeLayout dialogLowCar = ViewBindings.findChildViewById(rootView, id);
      if (dialogLowCar == null) {
        break missingId;
      }

      id = R.id.dialog_minus_baggage;
      TextView dialogMinusBaggage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMinusBaggage == null) {
        break missingId;
      }

      id = R.id.dialog_pets;
      RelativeLayout dialogPets = ViewBindings.findChildViewById(rootView, id);
      if (dialogPets == null) {
        break missingId;
      }

      // dialogPetsBig, dialogPetsLittle and the two pets containers each have separate ids, and
      // every lookup is mandatory, so a hidden view still has to be present in the layout.
      id = R.id.dialog_pets_big;
      TextView dialogPetsBig = ViewBindings.findChildViewById(rootView, id);
      if (dialogPetsBig == null) {
        break missingId;
      }

      id = R.id.dialog_pets_container;
      LinearLayout dialogPetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogPetsContainer == null) {
        break missingId;
      }

      id = R.id.dialog_pets_little;
      TextView dialogPetsLittle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPetsLittle == null) {
        break missingId;
      }

      id = R.id.dialog_plus_baggage;
      TextView dialogPlusBaggage = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlusBaggage == null) {
        break missingId;
      }

      id = R.id.dialog_pos;
      RelativeLayout dialogPos = ViewBindings.findChildViewById(rootView, id);
      if (dialogPos == null) {
        break missingId;
      }

      // The Switch lookups start here; the declared type means the layout must use Switch or a
      // subclass at these ids.
      id = R.id.dialog_switch_blind;
      Switch dialogSwitchBlind = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchBlind == null) {
        break missingId;
      }

      id = R.id.dialog_switch_disabled;
      Switch dialogSwitchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchDisabled == null) {
        break missingId;
      }

      id = R.id.dialog_switch_low_car;
      Switch dialogSwitchLowCar = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchLowCar == null) {
        break missingId;
      }

      id = R.id.dialog_switch_pets;
      Switch dialogSwitchPets = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchPets == null) {
        break missingId;
      }

      id = R.id.dialog_switch_pos;
      Switch dialogSwitchPos = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchPos == null) {
        break missingId;
      }

      id = R.id.dialog_txt_baggage;
      TextView dialogTxtBaggage = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtBaggage == null) {
        break missingId;
      }

      id = R.id.dialog_txt_blind;
      TextView dialogTxtBlind = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtBlind == null) {
        break missingId;
      }

      id = R.id.dialog_txt_low_car;
      TextView dialogTxtLowCar = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtLowCar == null) {
        break missingId;
      }

      id = R.id.dialog_txt_pets;
      TextView dialogTxtPets = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtPets == null) {
        break missingId;
      }

      id = R.id.dialog_txt_pos;
      TextView dialogTxtPos = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtPos == null) {
        break missingId;
      }

      id = R.id.dialog_value_baggage;
      TextView dialogValueBaggage = ViewBindings.findChildViewById(rootView, id);
      if (dialogValueBaggage == null) {
        break missingId;
      }

      id = R.id.extra_dialog_title;
      TextView extraDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraDialogTitle == null) {
        break missingId;
      }

      // In the lookup order, icon_disabled and txt_disabled come after every dialog_ id and the
      // title, so they are reported only when all of those are present.
      id = R.id.icon_disabled;
      ImageView iconDisabled = ViewBindings.findChildViewById(rootView, id);
      if (iconDisabled == null) {
        break missingId;
      }

      id = R.id.segment_pets_container;
      LinearLayout segmentPetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentPetsContainer == null) {
        break missingId;
      }

      id = R.id.segment_wheelchair_container;
      LinearLayout segmentWheelchairContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentWheelchairContainer == null) {
        break missingId;
      }

      id = R.id.txt_disabled;
      TextView txtDisabled = ViewBindings.findChildViewById(rootView, id);
      if (txtDisabled == null) {
        break missingId;
      }

      id = R.id.wheelchair_container;
      LinearLayout wheelchairContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairContainer == null) {
        break missingId;
      }

      id = R.id.wheelchair_fold;
      TextView wheelchairFold = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairFold == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all 38 children were found.
      id = R.id.wheelchair_not_fold;
      TextView wheelchairNotFold = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairNotFold == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the root passed to bind to be a RelativeLayout; otherwise
      // ClassCastException is thrown even when every child was found.
      return new CustomDialogExtraOptionsBinding((RelativeLayout) rootView, buttonSection,
          dialogBaggage, dialogBlind, binding_dialogButtonClose, binding_dialogButtonConfirm,
          dialogDisabled, dialogIconBaggage, dialogIconBlind, dialogIconLowCar, dialogIconPets,
          dialogIconPos, dialogLowCar, dialogMinusBaggage, dialogPets, dialogPetsBig,
          dialogPetsContainer, dialogPetsLittle, dialogPlusBaggage, dialogPos, dialogSwitchBlind,
          dialogSwitchDisabled, dialogSwitchLowCar, dialogSwitchPets, dialogSwitchPos,
          dialogTxtBaggage, dialogTxtBlind, dialogTxtLowCar, dialogTxtPets, dialogTxtPos,
          dialogValueBaggage, extraDialogTitle, iconDisabled, segmentPetsContainer,
          segmentWheelchairContainer, txtDisabled, wheelchairContainer, wheelchairFold,
          wheelchairNotFold);
    }
    // Reached only through a break; getResourceName expands the numeric id to its full
    // package:type/name form for the message, for example one ending in id/dialog_pets_big.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
