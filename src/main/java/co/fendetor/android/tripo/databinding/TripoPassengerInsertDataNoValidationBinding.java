/*
 * Binds the passenger data-entry layout to typed fields: text inputs with their wrapping layouts,
 * a done button, a nested toolbar binding, a message, an image, a scroll container and a progress
 * bar. Both inflate overloads end in bind. bind looks up each required view by ID in a fixed
 * order, then either builds the binding or throws, naming the first ID it could not find.
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TripoPassengerInsertDataNoValidationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the given view to RelativeLayout, so
   * a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each TextInputEditText field has a matching TextInputLayout field with the same name stem;
   * bind looks up each one by its own ID, so they are two separate references.
   */
  @NonNull
  public final TextInputEditText birthdayInput;

  @NonNull
  public final TextInputLayout birthdayInputLayout;

  @NonNull
  public final TextInputEditText cartafrecciaInput;

  @NonNull
  public final TextInputLayout cartafrecciaInputLayout;

  @NonNull
  public final StandardButton doneButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AppCompatImageView insertDataLoyaltyCard;

  /**
   * Held as the nested binding of the included toolbar layout rather than as a plain view, so the
   * toolbar's inner views are reached through that object's fields.
   */
  @NonNull
  public final TripoToolbarGradientBlueBinding insertPaxDataToolbar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextInputEditText surnameInput;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  @NonNull
  public final ProgressBar trenitaliaSetPaxProgressbar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * succeeded; no argument is null here.
   */
  private TripoPassengerInsertDataNoValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText birthdayInput, @NonNull TextInputLayout birthdayInputLayout,
      @NonNull TextInputEditText cartafrecciaInput,
      @NonNull TextInputLayout cartafrecciaInputLayout, @NonNull StandardButton doneButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull AppCompatImageView insertDataLoyaltyCard,
      @NonNull TripoToolbarGradientBlueBinding insertPaxDataToolbar,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView message,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameInputLayout,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneInputLayout,
      @NonNull ScrollView scrollLayout, @NonNull TextInputEditText surnameInput,
      @NonNull TextInputLayout surnameInputLayout,
      @NonNull ProgressBar trenitaliaSetPaxProgressbar) {
    this.rootView = rootView;
    this.birthdayInput = birthdayInput;
    this.birthdayInputLayout = birthdayInputLayout;
    this.cartafrecciaInput = cartafrecciaInput;
    this.cartafrecciaInputLayout = cartafrecciaInputLayout;
    this.doneButton = doneButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.insertDataLoyaltyCard = insertDataLoyaltyCard;
    this.insertPaxDataToolbar = insertPaxDataToolbar;
    this.linearLayout = linearLayout;
    this.message = message;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.scrollLayout = scrollLayout;
    this.surnameInput = surnameInput;
    this.surnameInputLayout = surnameInputLayout;
    this.trenitaliaSetPaxProgressbar = trenitaliaSetPaxProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static TripoPassengerInsertDataNoValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoPassengerInsertDataNoValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false, so the returned view is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.tripo_passenger_insert_data_no_validation, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoPassengerInsertDataNoValidationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, it still holds the ID
    // that was not found.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the throw
    // below. Views are checked in field order, so if both nameInput and phoneInput are absent, the
    // error names nameInput.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when the ID is absent.
      id = R.id.birthdayInput;
      TextInputEditText birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.birthdayInputLayout;
      TextInputLayout birthdayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.cartafrecciaInput;
      TextInputEditText cartafrecciaInput = ViewBindings.findChildViewById(rootView, id);
      if (cartafrecciaInput == null) {
        break missingId;
      }

      id = R.id.cartafrecciaInputLayout;
      TextInputLayout cartafrecciaInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartafrecciaInputLayout == null) {
        break missingId;
      }

      id = R.id.doneButton;
      StandardButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.insert_data_loyalty_card;
      AppCompatImageView insertDataLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (insertDataLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.insert_pax_data_toolbar;
      // Looked up as a plain View because it is the root of an included layout; its typed fields
      // come from the nested bind call below.
      View insertPaxDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (insertPaxDataToolbar == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups from linearLayout onward.
      TripoToolbarGradientBlueBinding binding_insertPaxDataToolbar = TripoToolbarGradientBlueBinding.bind(insertPaxDataToolbar);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.surnameInput;
      TextInputEditText surnameInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.surnameInputLayout;
      TextInputLayout surnameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameInputLayout == null) {
        break missingId;
      }

      id = R.id.trenitalia_set_pax_progressbar;
      ProgressBar trenitaliaSetPaxProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaSetPaxProgressbar == null) {
        break missingId;
      }

      return new TripoPassengerInsertDataNoValidationBinding((RelativeLayout) rootView, birthdayInput,
          birthdayInputLayout, cartafrecciaInput, cartafrecciaInputLayout, doneButton, emailInput,
          emailInputLayout, insertDataLoyaltyCard, binding_insertPaxDataToolbar, linearLayout,
          message, nameInput, nameInputLayout, phoneInput, phoneInputLayout, scrollLayout,
          surnameInput, surnameInputLayout, trenitaliaSetPaxProgressbar);
    }
    // Turns the numeric ID left in id into its package:type/entry resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
