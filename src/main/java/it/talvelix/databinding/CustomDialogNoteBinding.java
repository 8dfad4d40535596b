/*
 * Binds the custom_dialog_note layout: a LinearLayout with a title, an OSREditText for the note, a
 * counter, an erase label, a button section and two included buttons. The close and confirm
 * buttons are found by id and wrapped in CustomButtonLightNoBorderBinding and
 * CustomButtonSmallBinding, so callers use those bindings to reach the buttons' views. Both
 * inflate overloads end in bind, which resolves seven ids in order. It either returns a fully
 * populated instance or throws a NullPointerException naming the first absent id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSRTextView;

public final class CustomDialogNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonSection;

  /**
   * Binding for the included close button, not the view itself.
   */
  @NonNull
  public final CustomButtonLightNoBorderBinding dialogButtonClose;

  /**
   * Binding for the included confirm button, built with a different wrapper class from the close
   * button.
   */
  @NonNull
  public final CustomButtonSmallBinding dialogButtonConfirm;

  @NonNull
  public final OSRTextView extraDialogTitle;

  @NonNull
  public final OSRTextView noteCount;

  @NonNull
  public final OSREditText noteEdittext;

  @NonNull
  public final OSRTextView noteEraseBtn;

  private CustomDialogNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonSection,
      @NonNull CustomButtonLightNoBorderBinding dialogButtonClose,
      @NonNull CustomButtonSmallBinding dialogButtonConfirm,
      @NonNull OSRTextView extraDialogTitle, @NonNull OSRTextView noteCount,
      @NonNull OSREditText noteEdittext, @NonNull OSRTextView noteEraseBtn) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.dialogButtonClose = dialogButtonClose;
    this.dialogButtonConfirm = dialogButtonConfirm;
    this.extraDialogTitle = extraDialogTitle;
    this.noteCount = noteCount;
    this.noteEdittext = noteEdittext;
    this.noteEraseBtn = noteEraseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and its layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in field order, each assigning id first, so a null result leaves id naming
    // that view. Example: if the first four resolve but note_edittext does not, the block exits at
    // its check and the message names note_edittext.
    missingId: {
      id = R.id.button_section;
      LinearLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.dialog_button_close;
      View dialogButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonClose == null) {
        break missingId;
      }
      // The close button's binding is built before the confirm button is looked up, so this nested
      // bind runs even when a later id turns out to be missing.
      CustomButtonLightNoBorderBinding binding_dialogButtonClose = CustomButtonLightNoBorderBinding.bind(dialogButtonClose);

      id = R.id.dialog_button_confirm;
      View dialogButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonConfirm == null) {
        break missingId;
      }
      // Same wrapping step for the confirm button, with its own binding class.
      CustomButtonSmallBinding binding_dialogButtonConfirm = CustomButtonSmallBinding.bind(dialogButtonConfirm);

      id = R.id.extra_dialog_title;
      OSRTextView extraDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraDialogTitle == null) {
        break missingId;
      }

      id = R.id.note_count;
      OSRTextView noteCount = ViewBindings.findChildViewById(rootView, id);
      if (noteCount == null) {
        break missingId;
      }

      id = R.id.note_edittext;
      OSREditText noteEdittext = ViewBindings.findChildViewById(rootView, id);
      if (noteEdittext == null) {
        break missingId;
      }

      id = R.id.note_erase_btn;
      OSRTextView noteEraseBtn = ViewBindings.findChildViewById(rootView, id);
      if (noteEraseBtn == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CustomDialogNoteBinding((LinearLayout) rootView, buttonSection,
          binding_dialogButtonClose, binding_dialogButtonConfirm, extraDialogTitle, noteCount,
          noteEdittext, noteEraseBtn);
    }
    // getResourceName is called only on the failure path, after the labelled block has been left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
