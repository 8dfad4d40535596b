/*
 * Dialog for choosing taxi extras: bag count, POS, blind, low car, wheelchair and pets. Each
 * show() runs configure(), which reads the supported extras to hide rows and set the bag limit,
 * then loads the current ExtrasInfo into the switches, selectors and counter. On confirm, the
 * widget state is written back into the extras object from the provider and handed to the setter
 * before the dialog closes. Providers and the setter are plain fields, so set them before show().
 */
package it.talvelix.components;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import it.talvelix.R;
import it.talvelix.models.WTExtras;
import it.talvelix.models.enums.ExtrasPetEnum;
import it.talvelix.models.enums.ExtrasWheelchairEnum;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.utility.DialogUtils;

/**
 * Dialogo delle estra opzioni del taxi.
 */
public class WTOptionsDialog extends MaterialDialog implements WTComponent.WTConfigurable {
  /**
   * Upper limit for the plus button. It is 4 until configure() copies the supported maximum.
   */
  private int                 maxBags = 4;
  private View                bagsView;
  private View                posView;
  private View                blindView;
  private View                wheelchairView;
  private View                lowCarView;
  private View                petView;
  private TextView            extraBaggageValue;
  private Switch              extraPos;
  private Switch              extraBlind;
  private Switch              extraLowCar;
  private LinearLayout        segmentWheelchairContainer;
  private Switch              extraDisabled;
  private View                extraWheelFold;
  private View                extraWheelNotFold;
  private LinearLayout        segmentPetsContainer;
  private Switch              extraPets;
  private View                extraPetsSmall;
  private View                extraPetsLarge;
  /**
   * Extras come in from extrasProvider and go back out through extrasSetter.
   * supportedExtrasProvider only decides which rows show and the bag limit.
   */
  private WTComponent.ExtrasSetter        extrasSetter;
  private WTComponent.ExtrasProvider      extrasProvider;
  private WTComponent.SupportedExtrasProvider supportedExtrasProvider;

  public WTOptionsDialog(Context context) {
    // cancelable(true) lets the user dismiss the dialog without confirming, and that path saves
    // nothing.
    super(new MaterialDialog.Builder(context)
        .customView(R.layout.custom_dialog_extra_options, false)
        .cancelable(true)
    );
    View mView = getCustomView();
    if (mView != null) {
      bagsView = mView.findViewById(R.id.dialog_baggage);
      posView = mView.findViewById(R.id.dialog_pos);
      blindView = mView.findViewById(R.id.dialog_blind);
      wheelchairView = mView.findViewById(R.id.wheelchair_container);
      lowCarView = mView.findViewById(R.id.dialog_low_car);
      petView = mView.findViewById(R.id.dialog_pets_container);

      extraBaggageValue = mView.findViewById(R.id.dialog_value_baggage);
      // Minus and plus only change the displayed number; the count is read back from that text on
      // confirm.
      mView.findViewById(R.id.dialog_minus_baggage).setOnClickListener(v -> decrementBaggage());
      mView.findViewById(R.id.dialog_plus_baggage).setOnClickListener(v -> incBaggage());

      extraPos = mView.findViewById(R.id.dialog_switch_pos);
      extraBlind = mView.findViewById(R.id.dialog_switch_blind);
      extraLowCar = mView.findViewById(R.id.dialog_switch_low_car);

      segmentWheelchairContainer = mView.findViewById(R.id.segment_wheelchair_container);
      extraDisabled = mView.findViewById(R.id.dialog_switch_disabled);
      // Turning the wheelchair switch on shows the foldable/non-foldable choice, and turning it
      // off hides it. The selection itself is kept while hidden.
      extraDisabled.setOnCheckedChangeListener((buttonView, isChecked) -> segmentWheelchairContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE));
      extraWheelFold = mView.findViewById(R.id.wheelchair_fold);
      extraWheelFold.setOnClickListener(v -> setRightWheelchair(ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE));
      extraWheelNotFold = mView.findViewById(R.id.wheelchair_not_fold);
      extraWheelNotFold.setOnClickListener(v -> setRightWheelchair(ExtrasWheelchairEnum.WHEELCHAIR_NOT_FOLDABLE));

      segmentPetsContainer = mView.findViewById(R.id.segment_pets_container);
      extraPets = mView.findViewById(R.id.dialog_switch_pets);
      extraPets.setOnCheckedChangeListener((buttonView, isChecked) -> segmentPetsContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE));
      extraPetsSmall = mView.findViewById(R.id.dialog_pets_little);
      extraPetsSmall.setOnClickListener(v -> setRightPets(ExtrasPetEnum.ANIMAL_SMALL));
      extraPetsLarge = mView.findViewById(R.id.dialog_pets_big);
      extraPetsLarge.setOnClickListener(v -> setRightPets(ExtrasPetEnum.ANIMAL_LARGE));

      {
        Button confirmButton = mView.findViewById(R.id.dialog_button_confirm);
        confirmButton.setText(R.string.confirm);
        confirmButton.setOnClickListener(v -> {
          setExtras();
          DialogUtils.closeDialog(this);
        });

        Button closeButton = mView.findViewById(R.id.dialog_button_close);
        closeButton.setText(R.string.close);
        closeButton.setOnClickListener(v -> DialogUtils.closeDialog(this));
      }
    }
  }

  private RequestConfiguration.ExtrasInfo getExtras() {
    if (extrasProvider != null) {
      return extrasProvider.getExtras();
    }
    return null;
  }

  private WTExtras getSupportedExtras() {
    if (supportedExtrasProvider != null) {
      return supportedExtrasProvider.getSupportedExtras();
    }
    // With no provider, a fresh WTExtras decides row visibility and the bag limit.
    return new WTExtras();
  }

  /**
   * Nothing is written unless a setter is set and the provider returns an extras object. That
   * returned object is updated field by field and then passed to the setter.
   */
  private void setExtras() {
    if (extrasSetter == null) {
      return;
    }
    RequestConfiguration.ExtrasInfo extras = getExtras();
    if (extras != null) {
      extras.setBlind(extraBlind.isChecked());
      extras.setPos(extraPos.isChecked());
      extras.setLowCar(extraLowCar.isChecked());
      extras.setWheelchairType(getRightWheelchair());
      extras.setAnimalType(getRightPets());
      // The bag count is parsed back from the counter label's text.
      extras.setBags(Integer.parseInt(extraBaggageValue.getText().toString()));
      extrasSetter.setExtras(extras);
    }
  }

  /**
   * Runs on every show(). It first hides the rows the supported extras disallow, then copies the
   * current extras into the widgets. If the provider returns null, the widgets keep their previous
   * state.
   */
  @Override public void configure() {
    WTExtras supportedExtras = getSupportedExtras();
    maxBags = supportedExtras.getMaxBags();
    bagsView.setVisibility(supportedExtras.canBags() ? View.VISIBLE : View.GONE);
    posView.setVisibility(supportedExtras.canPos() ? View.VISIBLE : View.GONE);
    blindView.setVisibility(supportedExtras.canBlind() ? View.VISIBLE : View.GONE);
    wheelchairView.setVisibility(supportedExtras.canWheelchair() ? View.VISIBLE : View.GONE);
    lowCarView.setVisibility(supportedExtras.canLowCar() ? View.VISIBLE : View.GONE);
    petView.setVisibility(supportedExtras.canAnimals() ? View.VISIBLE : View.GONE);

    RequestConfiguration.ExtrasInfo extras = getExtras();
    if (extras != null) {
      extraBlind.setChecked(extras.isBlind());
      extraLowCar.setChecked(extras.isLowCar());
      extraPos.setChecked(extras.isPos());

      // Each sub-choice is set right after its switch, so the selection is restored even while its
      // segment is hidden. For example, ANIMAL_LARGE selects the large option and clears the small
      // one.
      extraPets.setChecked(extras.isAnimals());
      setRightPets(extras.getAnimalType());

      extraDisabled.setChecked(extras.isWheelchair());
      setRightWheelchair(extras.getWheelchairType());

      extraBaggageValue.setText(String.valueOf(extras.getBags()));
    }
  }

  public void setSupportedExtrasProvider(WTComponent.SupportedExtrasProvider supportedExtrasProvider) {
    this.supportedExtrasProvider = supportedExtrasProvider;
  }

  public void setExtrasProvider(WTComponent.ExtrasProvider provider) {
    this.extrasProvider = provider;
  }

  public void setExtrasSetter(WTComponent.ExtrasSetter setter) {
    this.extrasSetter = setter;
  }

  /**
   * Configuring first means each opening reflects the current providers rather than leftover
   * edits.
   */
  @Override public void show() {
    configure();
    super.show();
  }

  /**
   * Increments only while below maxBags: with maxBags 4, a shown 3 becomes 4 and a shown 4 stays
   * 4.
   */
  private void incBaggage() {
    int value = Integer.parseInt(extraBaggageValue.getText().toString());
    if (value < maxBags) {
      value++;
    }
    extraBaggageValue.setText(String.valueOf(value));
  }

  /**
   * Never goes below zero: a shown 0 stays 0.
   */
  private void decrementBaggage() {
    int value = Integer.parseInt(extraBaggageValue.getText().toString());
    if (value > 0) {
      value--;
    }
    extraBaggageValue.setText(String.valueOf(value));
  }

  /**
   * A type is reported only when the switch is on. With the switch on and neither option selected,
   * the result is NONE.
   */
  private ExtrasWheelchairEnum getRightWheelchair() {
    if (!extraDisabled.isChecked()) {
      return ExtrasWheelchairEnum.NONE;
    }
    if (extraWheelFold.isSelected()) {
      return ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE;
    } else if (extraWheelNotFold.isSelected()) {
      return ExtrasWheelchairEnum.WHEELCHAIR_NOT_FOLDABLE;
    }
    return ExtrasWheelchairEnum.NONE;
  }

  /**
   * NONE and FOLDABLE both select the foldable option, and any other value selects the
   * non-foldable one. After this call exactly one of the two is selected.
   */
  private void setRightWheelchair(ExtrasWheelchairEnum e) {
    boolean isSelected = e == ExtrasWheelchairEnum.NONE
        || e == ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE;

    extraWheelFold.setSelected(isSelected);
    extraWheelNotFold.setSelected(!isSelected);
  }

  private ExtrasPetEnum getRightPets() {
    if (!extraPets.isChecked()) {
      return ExtrasPetEnum.NONE;
    }
    if (extraPetsSmall.isSelected()) {
      return ExtrasPetEnum.ANIMAL_SMALL;
    } else if (extraPetsLarge.isSelected()) {
      return ExtrasPetEnum.ANIMAL_LARGE;
    }
    return ExtrasPetEnum.NONE;
  }

  /**
   * Same rule as for wheelchairs: NONE and ANIMAL_SMALL select the small option, and any other
   * value selects the large one.
   */
  private void setRightPets(ExtrasPetEnum e) {
    boolean isSelected = e == ExtrasPetEnum.NONE || e == ExtrasPetEnum.ANIMAL_SMALL;
    extraPetsSmall.setSelected(isSelected);
    extraPetsLarge.setSelected(!isSelected);
  }
}
