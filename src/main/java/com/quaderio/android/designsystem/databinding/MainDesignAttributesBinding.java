/*
 * Binds the views of the main_design_attributes layout to typed fields so callers reach them
 * without their own id lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds every required child by id in a fixed order and passes them, with the root, to
 * the private constructor; it can also be called directly on a view inflated elsewhere. The result
 * is all-or-nothing: if any child is absent, bind throws a NullPointerException naming that id and
 * no binding is created. All fields are final, so a binding never changes which views it refers
 * to.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.CardList;
import com.quaderio.android.designsystem.components.IconButtonGroup;
import com.quaderio.android.designsystem.components.SelectionHeader;
import com.quaderio.android.designsystem.components.controls.DoubleChoice;
import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.quaderio.android.designsystem.components.listitem.ListItemStepper;
import com.quaderio.android.designsystem.molecules.IconButton;
import com.quaderio.android.designsystem.molecules.Stepper;
import com.quaderio.android.designsystem.molecules.content.Selection;

public final class MainDesignAttributesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed RelativeLayout, so bind works only
   * on a tree whose root is that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardList cardList;

  /**
   * Refers to the same object as rootView: bind fills it from a cast of the root rather than by id
   * lookup, so it can never be missing and has no place in the missing-id chain.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DoubleChoice doubleChoice;

  @NonNull
  public final IconButtonGroup iconButtonGroup;

  @NonNull
  public final StandardButton inputLayoutButton;

  @NonNull
  public final StandardButton inputLayoutButton2;

  @NonNull
  public final StandardButton inputLayoutButton3;

  @NonNull
  public final ListItemStepper listStepper;

  @NonNull
  public final ListItemStepper listStepper2;

  @NonNull
  public final StandardButton modalButton;

  @NonNull
  public final StandardButton modalButtonT;

  @NonNull
  public final StandardButton onboardingBulletLayoutButton;

  @NonNull
  public final StandardButton onboardingDialogF;

  @NonNull
  public final StandardButton onboardingLayoutButton;

  @NonNull
  public final IconButton reveal;

  @NonNull
  public final AppCompatTextView revealLayout;

  @NonNull
  public final Selection selection;

  @NonNull
  public final SelectionHeader selectionHeader;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final Stepper stepper2;

  @NonNull
  public final IconButton ticketQrButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before the fields are set.
   */
  private MainDesignAttributesBinding(@NonNull RelativeLayout rootView, @NonNull CardList cardList,
      @NonNull RelativeLayout container, @NonNull DoubleChoice doubleChoice,
      @NonNull IconButtonGroup iconButtonGroup, @NonNull StandardButton inputLayoutButton,
      @NonNull StandardButton inputLayoutButton2, @NonNull StandardButton inputLayoutButton3,
      @NonNull ListItemStepper listStepper, @NonNull ListItemStepper listStepper2,
      @NonNull StandardButton modalButton, @NonNull StandardButton modalButtonT,
      @NonNull StandardButton onboardingBulletLayoutButton,
      @NonNull StandardButton onboardingDialogF, @NonNull StandardButton onboardingLayoutButton,
      @NonNull IconButton reveal, @NonNull AppCompatTextView revealLayout,
      @NonNull Selection selection, @NonNull SelectionHeader selectionHeader,
      @NonNull Stepper stepper, @NonNull Stepper stepper2, @NonNull IconButton ticketQrButton) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.container = container;
    this.doubleChoice = doubleChoice;
    this.iconButtonGroup = iconButtonGroup;
    this.inputLayoutButton = inputLayoutButton;
    this.inputLayoutButton2 = inputLayoutButton2;
    this.inputLayoutButton3 = inputLayoutButton3;
    this.listStepper = listStepper;
    this.listStepper2 = listStepper2;
    this.modalButton = modalButton;
    this.modalButtonT = modalButtonT;
    this.onboardingBulletLayoutButton = onboardingBulletLayoutButton;
    this.onboardingDialogF = onboardingDialogF;
    this.onboardingLayoutButton = onboardingLayoutButton;
    this.reveal = reveal;
    this.revealLayout = revealLayout;
    this.selection = selection;
    this.selectionHeader = selectionHeader;
    this.stepper = stepper;
    this.stepper2 = stepper2;
    this.ticketQrButton = ticketQrButton;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root with its narrower RelativeLayout
   * type, so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static MainDesignAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static MainDesignAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: when asked to attach, LayoutInflater returns the parent instead of
    // the inflated view, and bind needs the inflated root. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.main_design_attributes, parent, false);
    if (attachToParent) {
      // Attaching after inflation has the same effect as letting the inflater attach, while
      // keeping a reference to the new root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, cardList first and ticketQrButton last, so when several ids are
   * absent only the earliest is reported. A root that is not a RelativeLayout fails with a
   * ClassCastException at the container cast, once the cardList lookup has succeeded.
   */
  @NonNull
  public static MainDesignAttributesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes the next id into id before looking it up, so a break always leaves id
    // holding the id that failed.
    missingId: {
      id = R.id.cardList;
      CardList cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      // The root serves as its own container field; no lookup is needed and id is left unchanged,
      // so this step can never cause a break.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.doubleChoice;
      DoubleChoice doubleChoice = ViewBindings.findChildViewById(rootView, id);
      if (doubleChoice == null) {
        break missingId;
      }

      id = R.id.iconButtonGroup;
      IconButtonGroup iconButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonGroup == null) {
        break missingId;
      }

      id = R.id.inputLayoutButton;
      StandardButton inputLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutButton == null) {
        break missingId;
      }

      id = R.id.inputLayoutButton2;
      StandardButton inputLayoutButton2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutButton2 == null) {
        break missingId;
      }

      id = R.id.inputLayoutButton3;
      StandardButton inputLayoutButton3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutButton3 == null) {
        break missingId;
      }

      id = R.id.listStepper;
      ListItemStepper listStepper = ViewBindings.findChildViewById(rootView, id);
      if (listStepper == null) {
        break missingId;
      }

      id = R.id.listStepper2;
      ListItemStepper listStepper2 = ViewBindings.findChildViewById(rootView, id);
      if (listStepper2 == null) {
        break missingId;
      }

      id = R.id.modalButton;
      StandardButton modalButton = ViewBindings.findChildViewById(rootView, id);
      if (modalButton == null) {
        break missingId;
      }

      id = R.id.modalButtonT;
      StandardButton modalButtonT = ViewBindings.findChildViewById(rootView, id);
      if (modalButtonT == null) {
        break missingId;
      }

      id = R.id.onboardingBulletLayoutButton;
      StandardButton onboardingBulletLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBulletLayoutButton == null) {
        break missingId;
      }

      id = R.id.onboardingDialogF;
      StandardButton onboardingDialogF = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDialogF == null) {
        break missingId;
      }

      id = R.id.onboardingLayoutButton;
      StandardButton onboardingLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLayoutButton == null) {
        break missingId;
      }

      id = R.id.reveal;
      IconButton reveal = ViewBindings.findChildViewById(rootView, id);
      if (reveal == null) {
        break missingId;
      }

      id = R.id.revealLayout;
      AppCompatTextView revealLayout = ViewBindings.findChildViewById(rootView, id);
      if (revealLayout == null) {
        break missingId;
      }

      id = R.id.selection;
      Selection selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.selectionHeader;
      SelectionHeader selectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectionHeader == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.stepper2;
      Stepper stepper2 = ViewBindings.findChildViewById(rootView, id);
      if (stepper2 == null) {
        break missingId;
      }

      id = R.id.ticketQrButton;
      IconButton ticketQrButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketQrButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast again because
      // rootView and container are stored as separate fields holding the same object.
      return new MainDesignAttributesBinding((RelativeLayout) rootView, cardList, container,
          doubleChoice, iconButtonGroup, inputLayoutButton, inputLayoutButton2, inputLayoutButton3,
          listStepper, listStepper2, modalButton, modalButtonT, onboardingBulletLayoutButton,
          onboardingDialogF, onboardingLayoutButton, reveal, revealLayout, selection,
          selectionHeader, stepper, stepper2, ticketQrButton);
    }
    // Converts the numeric id into its resource name for a readable message. Example: if the
    // layout has cardList but no doubleChoice, the block breaks right after id is set to
    // R.id.doubleChoice, and the message ends with that entry's full name in the
    // package:id/doubleChoice form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail when the binding is built instead of later, when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
