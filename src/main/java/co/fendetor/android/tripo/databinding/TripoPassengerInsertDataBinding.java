/*
 * Binds the passenger data entry form: a RelativeLayout root holding a scroll area, paired text
 * input layouts and fields for name, surname, birthday, email, phone and one more input pair, plus
 * a done button, a progress bar and an included toolbar. bind looks up seventeen children by id in
 * a fixed order and builds the binding only when all of them exist; otherwise it throws with the
 * resource name of the first missing id. The toolbar is the one child not kept as a view: its
 * found view is passed to the toolbar layout's own bind, and the field holds that nested binding.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TripoPassengerInsertDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each edit text is bound separately from the TextInputLayout that wraps it. In the Material
   * text field components the layout carries hint and error display, while the edit text holds the
   * typed text.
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
  public final RelativeLayout humanLayout;

  /**
   * Holds a nested binding object rather than a view, built by bind from the included toolbar's
   * root.
   */
  @NonNull
  public final TripoToolbarGradientBlueBinding insertPaxDataToolbar;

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
   * Private; bind is the only caller, and it supplies the toolbar binding already built.
   */
  private TripoPassengerInsertDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText birthdayInput, @NonNull TextInputLayout birthdayInputLayout,
      @NonNull TextInputEditText cartafrecciaInput,
      @NonNull TextInputLayout cartafrecciaInputLayout, @NonNull StandardButton doneButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull RelativeLayout humanLayout,
      @NonNull TripoToolbarGradientBlueBinding insertPaxDataToolbar,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameInputLayout,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneInputLayout,
      @NonNull ScrollView scrollLayout, @NonNull TextInputEditText surnameInput,
      @NonNull TextInputLayout surnameInputLayout, @NonNull ProgressBar trenitaliaSetPaxProgressbar) {
    this.rootView = rootView;
    this.birthdayInput = birthdayInput;
    this.birthdayInputLayout = birthdayInputLayout;
    this.cartafrecciaInput = cartafrecciaInput;
    this.cartafrecciaInputLayout = cartafrecciaInputLayout;
    this.doneButton = doneButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.humanLayout = humanLayout;
    this.insertPaxDataToolbar = insertPaxDataToolbar;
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

  @NonNull
  public static TripoPassengerInsertDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout params from, so the caller is
    // responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoPassengerInsertDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root itself; attachment, when
    // requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_passenger_insert_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoPassengerInsertDataBinding bind(@NonNull View rootView) {
    // Shared across every lookup below; after a break it names the step that failed, which the
    // code after the block turns into the error message.
    int id;
    missingId: {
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

      id = R.id.humanLayout;
      RelativeLayout humanLayout = ViewBindings.findChildViewById(rootView, id);
      if (humanLayout == null) {
        break missingId;
      }

      id = R.id.insert_pax_data_toolbar;
      // Found as a plain View because the included layout is wrapped by its own binding class
      // rather than exposed directly.
      View insertPaxDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (insertPaxDataToolbar == null) {
        break missingId;
      }
      // Built right after the null check and before the remaining lookups, so any exception from
      // this nested bind propagates before nameInput and later ids are checked, and it leaves this
      // method directly; the missing-id message below never reports a failure inside the toolbar.
      TripoToolbarGradientBlueBinding binding_insertPaxDataToolbar = TripoToolbarGradientBlueBinding.bind(insertPaxDataToolbar);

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

      // Last lookup: reaching the constructor call below means all seventeen children were found.
      id = R.id.trenitalia_set_pax_progressbar;
      ProgressBar trenitaliaSetPaxProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (trenitaliaSetPaxProgressbar == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes after every lookup, and the toolbar argument is the
      // nested binding, not the view found for its id.
      return new TripoPassengerInsertDataBinding((RelativeLayout) rootView, birthdayInput,
          birthdayInputLayout, cartafrecciaInput, cartafrecciaInputLayout, doneButton, emailInput,
          emailInputLayout, humanLayout, binding_insertPaxDataToolbar, nameInput, nameInputLayout,
          phoneInput, phoneInputLayout, scrollLayout, surnameInput, surnameInputLayout,
          trenitaliaSetPaxProgressbar);
    }
    // Example: if the layout lacked phoneInputLayout, the lookups through phoneInput succeed, the
    // break leaves id at R.id.phoneInputLayout, and the thrown message ends in
    // id/phoneInputLayout; scrollLayout and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
