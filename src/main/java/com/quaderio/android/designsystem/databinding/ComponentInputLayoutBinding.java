/*
 * Binds the input layout, whose root is a CoordinatorLayout, to typed references for its app bar,
 * toolbar, title and subtitle texts, edit field, note view and confirm button. Both inflate
 * overloads inflate the same layout without letting the inflater attach it, then hand the root to
 * bind. bind resolves the children by id one after another. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. The root is held
 * twice: as the private rootView returned by getRoot and as the public inputLayoutRoot field.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.quaderio.android.designsystem.molecules.content.Notes;
import com.google.android.material.appbar.AppBarLayout;

public final class ComponentInputLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final StandardButton confirmButton;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final CoordinatorLayout inputLayoutRoot;

  @NonNull
  public final Notes noteIdText;

  @NonNull
  public final AppCompatTextView subInputText;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * When called from bind, rootView and inputLayoutRoot are the same object.
   */
  private ComponentInputLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull StandardButton confirmButton,
      @NonNull AppCompatEditText inputEditText, @NonNull CoordinatorLayout inputLayoutRoot,
      @NonNull Notes noteIdText, @NonNull AppCompatTextView subInputText,
      @NonNull AppCompatTextView subTitleText, @NonNull AppCompatTextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.confirmButton = confirmButton;
    this.inputEditText = inputEditText;
    this.inputLayoutRoot = inputLayoutRoot;
    this.noteIdText = noteIdText;
    this.subInputText = subInputText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment, so the returned root sits in no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing false keeps attaching to the one
    // addView call below while parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.component_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputLayoutBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Lookups run in this order, so when several children are missing only the first one listed
    // here is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      StandardButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // Taken from rootView rather than by id lookup: findChildViewById searches only the root's
      // children, so the root's own id would never match there. This cast throws if the root is
      // not a CoordinatorLayout.
      CoordinatorLayout inputLayoutRoot = (CoordinatorLayout) rootView;

      id = R.id.noteIdText;
      Notes noteIdText = ViewBindings.findChildViewById(rootView, id);
      if (noteIdText == null) {
        break missingId;
      }

      id = R.id.subInputText;
      AppCompatTextView subInputText = ViewBindings.findChildViewById(rootView, id);
      if (subInputText == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // By this point the cast has already succeeded once, at the inputLayoutRoot line, so only
      // the child lookups can still fail.
      return new ComponentInputLayoutBinding((CoordinatorLayout) rootView, appBar, confirmButton,
          inputEditText, inputLayoutRoot, noteIdText, subInputText, subTitleText, titleText,
          toolbar);
    }
    // Reached only through a break, so id holds the failing lookup, for example R.id.toolbar when
    // every other child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
