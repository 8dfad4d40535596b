/*
 * Gives typed access to every view in the activity_extra_options layout that a caller needs, along
 * with two nested bindings for included layouts (buttonConfirm and toolbar). The abstract class
 * only stores references: its constructor receives already-found views and assigns them to public
 * final fields. The static inflate and bind factories resolve R.layout.activity_extra_options
 * through ViewDataBinding, which returns the concrete subclass registered for that layout. Callers
 * obtain an instance only through these factories and then read the fields directly, with no
 * lookup by id at run time.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

/**
 * Instances come only from the static factories below; the constructor is protected so that the
 * layout's concrete subclass can supply the views it has located.
 */
public abstract class ActivityExtraOptionsBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once in the constructor, so a reference stays tied to the view
   * tree it was taken from; a fresh inflate produces a separate set.
   */
  @NonNull
  public final LinearLayout aExtraOptionsLlNccQuality;

  @NonNull
  public final RelativeLayout aExtraOptionsLlNccQualityDialogDisabled;

  @NonNull
  public final ImageView aExtraOptionsLlNccQualityDialogIconDisabled;

  @NonNull
  public final TextView aExtraOptionsLlNccQualityDialogTxtDisabled;

  @NonNull
  public final TextView aExtraOptionsLlNccQualityFirst;

  @NonNull
  public final TextView aExtraOptionsLlNccQualitySecond;

  @NonNull
  public final LinearLayout aExtraOptionsLlNccQualitySegmentContainer;

  /**
   * Unlike the plain view fields, this holds a whole binding object for an included layout, so its
   * own views and its pending work are reached through it.
   */
  @NonNull
  public final CustomButtonSmallBinding buttonConfirm;

  @NonNull
  public final LinearLayout buttonSection;

  @NonNull
  public final LinearLayout cellNotes;

  @NonNull
  public final LinearLayout dialogBaggage;

  @NonNull
  public final RelativeLayout dialogBlind;

  @NonNull
  public final RelativeLayout dialogBuoni;

  @NonNull
  public final RelativeLayout dialogDisabled;

  @NonNull
  public final RelativeLayout dialogFleet;

  @NonNull
  public final ImageView dialogIconBaggage;

  @NonNull
  public final ImageView dialogIconBlind;

  @NonNull
  public final ImageView dialogIconBuoni;

  @NonNull
  public final ImageView dialogIconDisabled;

  @NonNull
  public final ImageView dialogIconFleet;

  @NonNull
  public final ImageView dialogIconLowCar;

  @NonNull
  public final ImageView dialogIconPassengers;

  @NonNull
  public final ImageView dialogIconPets;

  @NonNull
  public final ImageView dialogIconPos;

  @NonNull
  public final RelativeLayout dialogLowCar;

  @NonNull
  public final TextView dialogMinusBaggage;

  @NonNull
  public final TextView dialogMinusPassengers;

  @NonNull
  public final LinearLayout dialogPassengers;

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
  public final TextView dialogPlusPassengers;

  @NonNull
  public final RelativeLayout dialogPos;

  @NonNull
  public final TextView dialogSelectedFleet;

  /**
   * These fields are declared as SwitchCompat rather than View, so callers can read or change the
   * checked state without casting.
   */
  @NonNull
  public final SwitchCompat dialogSwitchBlind;

  @NonNull
  public final SwitchCompat dialogSwitchBuoni;

  @NonNull
  public final SwitchCompat dialogSwitchDisabled;

  @NonNull
  public final SwitchCompat dialogSwitchLowCar;

  @NonNull
  public final SwitchCompat dialogSwitchPets;

  @NonNull
  public final SwitchCompat dialogSwitchPos;

  @NonNull
  public final TextView dialogTxtBaggage;

  @NonNull
  public final TextView dialogTxtBlind;

  @NonNull
  public final TextView dialogTxtBuoni;

  @NonNull
  public final TextView dialogTxtDisabled;

  @NonNull
  public final TextView dialogTxtFleet;

  @NonNull
  public final TextView dialogTxtLowCar;

  @NonNull
  public final TextView dialogTxtPassengers;

  @NonNull
  public final TextView dialogTxtPets;

  @NonNull
  public final TextView dialogTxtPos;

  @NonNull
  public final TextView dialogValueBaggage;

  @NonNull
  public final TextView dialogValuePassengers;

  @NonNull
  public final ImageView iconNotes;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final LinearLayout segmentPetsContainer;

  @NonNull
  public final LinearLayout segmentWheelchairContainer;

  @NonNull
  public final TextView sharedHint;

  /**
   * This is a nested binding object like buttonConfirm, not a View, so code that needs the
   * toolbar's root view goes through it.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final LinearLayout wheelchairContainer;

  @NonNull
  public final TextView wheelchairFold;

  @NonNull
  public final TextView wheelchairNotFold;

  /**
   * Arguments are positional and must arrive in exactly the order the subclass passes them;
   * swapping two parameters of the same type would silently attach the wrong view to a field.
   * _localFieldCount is the number of observable slots the base class reserves for change
   * listeners.
   */
  protected ActivityExtraOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aExtraOptionsLlNccQuality,
      RelativeLayout aExtraOptionsLlNccQualityDialogDisabled,
      ImageView aExtraOptionsLlNccQualityDialogIconDisabled,
      TextView aExtraOptionsLlNccQualityDialogTxtDisabled, TextView aExtraOptionsLlNccQualityFirst,
      TextView aExtraOptionsLlNccQualitySecond,
      LinearLayout aExtraOptionsLlNccQualitySegmentContainer, CustomButtonSmallBinding buttonConfirm,
      LinearLayout buttonSection, LinearLayout cellNotes, LinearLayout dialogBaggage,
      RelativeLayout dialogBlind, RelativeLayout dialogBuoni, RelativeLayout dialogDisabled,
      RelativeLayout dialogFleet, ImageView dialogIconBaggage, ImageView dialogIconBlind,
      ImageView dialogIconBuoni, ImageView dialogIconDisabled, ImageView dialogIconFleet,
      ImageView dialogIconLowCar, ImageView dialogIconPassengers, ImageView dialogIconPets,
      ImageView dialogIconPos, RelativeLayout dialogLowCar, TextView dialogMinusBaggage,
      TextView dialogMinusPassengers, LinearLayout dialogPassengers, RelativeLayout dialogPets,
      TextView dialogPetsBig, LinearLayout dialogPetsContainer, TextView dialogPetsLittle,
      TextView dialogPlusBaggage, TextView dialogPlusPassengers, RelativeLayout dialogPos,
      TextView dialogSelectedFleet, SwitchCompat dialogSwitchBlind, SwitchCompat dialogSwitchBuoni,
      SwitchCompat dialogSwitchDisabled, SwitchCompat dialogSwitchLowCar,
      SwitchCompat dialogSwitchPets, SwitchCompat dialogSwitchPos, TextView dialogTxtBaggage,
      TextView dialogTxtBlind, TextView dialogTxtBuoni, TextView dialogTxtDisabled,
      TextView dialogTxtFleet, TextView dialogTxtLowCar, TextView dialogTxtPassengers,
      TextView dialogTxtPets, TextView dialogTxtPos, TextView dialogValueBaggage,
      TextView dialogValuePassengers, ImageView iconNotes, LinearLayout rootContent,
      LinearLayout segmentPetsContainer, LinearLayout segmentWheelchairContainer,
      TextView sharedHint, ToolbarWhiteBinding toolbar, LinearLayout wheelchairContainer,
      TextView wheelchairFold, TextView wheelchairNotFold) {
    // The super call must come first; the base class uses _localFieldCount to size its listener
    // storage before any field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.aExtraOptionsLlNccQuality = aExtraOptionsLlNccQuality;
    this.aExtraOptionsLlNccQualityDialogDisabled = aExtraOptionsLlNccQualityDialogDisabled;
    this.aExtraOptionsLlNccQualityDialogIconDisabled = aExtraOptionsLlNccQualityDialogIconDisabled;
    this.aExtraOptionsLlNccQualityDialogTxtDisabled = aExtraOptionsLlNccQualityDialogTxtDisabled;
    this.aExtraOptionsLlNccQualityFirst = aExtraOptionsLlNccQualityFirst;
    this.aExtraOptionsLlNccQualitySecond = aExtraOptionsLlNccQualitySecond;
    this.aExtraOptionsLlNccQualitySegmentContainer = aExtraOptionsLlNccQualitySegmentContainer;
    this.buttonConfirm = buttonConfirm;
    this.buttonSection = buttonSection;
    this.cellNotes = cellNotes;
    this.dialogBaggage = dialogBaggage;
    this.dialogBlind = dialogBlind;
    this.dialogBuoni = dialogBuoni;
    this.dialogDisabled = dialogDisabled;
    this.dialogFleet = dialogFleet;
    this.dialogIconBaggage = dialogIconBaggage;
    this.dialogIconBlind = dialogIconBlind;
    this.dialogIconBuoni = dialogIconBuoni;
    this.dialogIconDisabled = dialogIconDisabled;
    this.dialogIconFleet = dialogIconFleet;
    this.dialogIconLowCar = dialogIconLowCar;
    this.dialogIconPassengers = dialogIconPassengers;
    this.dialogIconPets = dialogIconPets;
    this.dialogIconPos = dialogIconPos;
    this.dialogLowCar = dialogLowCar;
    this.dialogMinusBaggage = dialogMinusBaggage;
    this.dialogMinusPassengers = dialogMinusPassengers;
    this.dialogPassengers = dialogPassengers;
    this.dialogPets = dialogPets;
    this.dialogPetsBig = dialogPetsBig;
    this.dialogPetsContainer = dialogPetsContainer;
    this.dialogPetsLittle = dialogPetsLittle;
    this.dialogPlusBaggage = dialogPlusBaggage;
    this.dialogPlusPassengers = dialogPlusPassengers;
    this.dialogPos = dialogPos;
    this.dialogSelectedFleet = dialogSelectedFleet;
    this.dialogSwitchBlind = dialogSwitchBlind;
    this.dialogSwitchBuoni = dialogSwitchBuoni;
    this.dialogSwitchDisabled = dialogSwitchDisabled;
    this.dialogSwitchLowCar = dialogSwitchLowCar;
    this.dialogSwitchPets = dialogSwitchPets;
    this.dialogSwitchPos = dialogSwitchPos;
    this.dialogTxtBaggage = dialogTxtBaggage;
    this.dialogTxtBlind = dialogTxtBlind;
    this.dialogTxtBuoni = dialogTxtBuoni;
    this.dialogTxtDisabled = dialogTxtDisabled;
    this.dialogTxtFleet = dialogTxtFleet;
    this.dialogTxtLowCar = dialogTxtLowCar;
    this.dialogTxtPassengers = dialogTxtPassengers;
    this.dialogTxtPets = dialogTxtPets;
    this.dialogTxtPos = dialogTxtPos;
    this.dialogValueBaggage = dialogValueBaggage;
    this.dialogValuePassengers = dialogValuePassengers;
    this.iconNotes = iconNotes;
    this.rootContent = rootContent;
    this.segmentPetsContainer = segmentPetsContainer;
    this.segmentWheelchairContainer = segmentWheelchairContainer;
    this.sharedHint = sharedHint;
    this.toolbar = toolbar;
    this.wheelchairContainer = wheelchairContainer;
    this.wheelchairFold = wheelchairFold;
    this.wheelchairNotFold = wheelchairNotFold;
  }

  /**
   * This is the usual entry point when a parent is known; with attachToRoot true, the inflated
   * tree is added to root.
   */
  @NonNull
  public static ActivityExtraOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so the deprecated overload does the real
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtraOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; the generic type argument ties
    // the result to this class, so no cast is needed here.
    return ViewDataBinding.<ActivityExtraOptionsBinding>inflateInternal(inflater, R.layout.activity_extra_options, root, attachToRoot, component);
  }

  /**
   * Use this when there is no parent yet; it delegates with the default component.
   */
  @NonNull
  public static ActivityExtraOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtraOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters are not resolved
    // against any container; the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityExtraOptionsBinding>inflateInternal(inflater, R.layout.activity_extra_options, null, false, component);
  }

  /**
   * For a view tree that is already inflated, such as one set through setContentView; the view
   * must be the root of this layout.
   */
  public static ActivityExtraOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtraOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast depends on the layout id
    // mapping to this class's implementation.
    return (ActivityExtraOptionsBinding)bind(component, view, R.layout.activity_extra_options);
  }
}
