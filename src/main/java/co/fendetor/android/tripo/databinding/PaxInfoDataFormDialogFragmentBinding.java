/*
 * Gives typed access to a form layout with a RelativeLayout root and twenty-one required
 * descendants: seven text inputs each with its own TextInputLayout, two text views, a
 * StandardButton, a ListItemSwitch, a progress bar, a ScrollView and a LinearLayoutCompat. Both
 * inflate overloads end in bind, which callers may also use on an existing view. bind searches for
 * each child by ID and stops at the first one it cannot find; otherwise it passes all of them to
 * the private constructor. The result is an immutable holder, so code that fills or reads the form
 * uses its public fields rather than looking views up again.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.quaderio.android.designsystem.components.listitem.ListItemSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Suppresses nullness inspections, for example on parent.addView, where parent is marked nullable.
 */
@SuppressWarnings("ConstantConditions")
public final class PaxInfoDataFormDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each text input field has a matching field for its own TextInputLayout. The two are looked up
   * by separate IDs, so a layout change that drops either one makes bind fail.
   */
  @NonNull
  public final TextInputEditText birthdayInput;

  @NonNull
  public final TextInputLayout birthdayInputLayout;

  @NonNull
  public final StandardButton button;

  @NonNull
  public final TextInputEditText cartafrecciaInput;

  @NonNull
  public final TextInputLayout cartafrecciaInputLayout;

  /**
   * The two AppCompatTextView fields, detailPassenger and titlePassenger, are bound to separate
   * IDs and are not interchangeable.
   */
  @NonNull
  public final AppCompatTextView detailPassenger;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LinearLayoutCompat humanLayout;

  @NonNull
  public final TextInputEditText italoPiuInput;

  @NonNull
  public final TextInputLayout italoPiuInputLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ListItemSwitch savePax;

  /**
   * The ScrollView is a descendant looked up by ID, not the root. The root is always the
   * RelativeLayout cast in bind.
   */
  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextInputEditText surnameInput;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  @NonNull
  public final AppCompatTextView titlePassenger;

  /**
   * Seven parameters share the type TextInputEditText and seven share TextInputLayout. Swapping
   * two of them in a call still compiles but binds the wrong views, so keep this order aligned
   * with the call in bind.
   */
  private PaxInfoDataFormDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText birthdayInput, @NonNull TextInputLayout birthdayInputLayout,
      @NonNull StandardButton button, @NonNull TextInputEditText cartafrecciaInput,
      @NonNull TextInputLayout cartafrecciaInputLayout, @NonNull AppCompatTextView detailPassenger,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull LinearLayoutCompat humanLayout, @NonNull TextInputEditText italoPiuInput,
      @NonNull TextInputLayout italoPiuInputLayout, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneInputLayout, @NonNull ProgressBar progressbar,
      @NonNull ListItemSwitch savePax, @NonNull ScrollView scrollLayout,
      @NonNull TextInputEditText surnameInput, @NonNull TextInputLayout surnameInputLayout,
      @NonNull AppCompatTextView titlePassenger) {
    // Every field is final and assigned once here, so a holder never changes which views it points
    // to.
    this.rootView = rootView;
    this.birthdayInput = birthdayInput;
    this.birthdayInputLayout = birthdayInputLayout;
    this.button = button;
    this.cartafrecciaInput = cartafrecciaInput;
    this.cartafrecciaInputLayout = cartafrecciaInputLayout;
    this.detailPassenger = detailPassenger;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.humanLayout = humanLayout;
    this.italoPiuInput = italoPiuInput;
    this.italoPiuInputLayout = italoPiuInputLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.progressbar = progressbar;
    this.savePax = savePax;
    this.scrollLayout = scrollLayout;
    this.surnameInput = surnameInput;
    this.surnameInputLayout = surnameInputLayout;
    this.titlePassenger = titlePassenger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaxInfoDataFormDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied, and the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaxInfoDataFormDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without attaching. Attachment
    // follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pax_info_data_form_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaxInfoDataFormDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // In this labeled block, any break skips the constructor call and falls through to the throw,
    // carrying the last ID assigned.
    missingId: {
      // IDs are tried in alphabetical order, which also fixes which one is reported when several
      // views are missing. For example, if both the name input and the title text are absent, only
      // the name input's ID appears.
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

      id = R.id.button;
      StandardButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.detailPassenger;
      AppCompatTextView detailPassenger = ViewBindings.findChildViewById(rootView, id);
      if (detailPassenger == null) {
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
      LinearLayoutCompat humanLayout = ViewBindings.findChildViewById(rootView, id);
      if (humanLayout == null) {
        break missingId;
      }

      id = R.id.italoPiuInput;
      TextInputEditText italoPiuInput = ViewBindings.findChildViewById(rootView, id);
      if (italoPiuInput == null) {
        break missingId;
      }

      id = R.id.italoPiuInputLayout;
      TextInputLayout italoPiuInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (italoPiuInputLayout == null) {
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

      // The progress bar is required like the form fields, so a layout without it cannot be bound.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The generic lookup result is cast on assignment, so a view with this ID that is not a
      // ListItemSwitch throws ClassCastException rather than yielding null.
      id = R.id.savePax;
      ListItemSwitch savePax = ViewBindings.findChildViewById(rootView, id);
      if (savePax == null) {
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

      id = R.id.titlePassenger;
      AppCompatTextView titlePassenger = ViewBindings.findChildViewById(rootView, id);
      if (titlePassenger == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. The twenty-one
      // found views follow in the constructor's parameter order.
      return new PaxInfoDataFormDialogFragmentBinding((RelativeLayout) rootView, birthdayInput,
          birthdayInputLayout, button, cartafrecciaInput, cartafrecciaInputLayout, detailPassenger,
          emailInput, emailInputLayout, humanLayout, italoPiuInput, italoPiuInputLayout, nameInput,
          nameInputLayout, phoneInput, phoneInputLayout, progressbar, savePax, scrollLayout,
          surnameInput, surnameInputLayout, titlePassenger);
    }
    // getResourceName returns the package-qualified name, so a missing phone layout yields a
    // message ending in id/phoneInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
