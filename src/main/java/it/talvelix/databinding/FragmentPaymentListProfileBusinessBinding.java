/*
 * Holds typed references to the views of the fragment_payment_list_profile_business layout: three
 * LinearLayout containers, a RecyclerView, an AppCompatButton and the binding of an included save
 * button. Callers get an instance from inflate, which inflates the layout and calls bind, or from
 * bind on an existing root. bind checks six ids in order and returns an instance only when every
 * one resolves; otherwise it throws NullPointerException naming the first absent id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentPaymentListProfileBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerSaveButton;

  @NonNull
  public final LinearLayout containerSv;

  @NonNull
  public final LinearLayout emptyMessageContainer;

  @NonNull
  public final RecyclerView paymentMethodsList;

  /**
   * Binding of the included layout found under save_button; containerSaveButton is a separate
   * LinearLayout lookup.
   */
  @NonNull
  public final CustomButtonSmallBinding saveButton;

  @NonNull
  public final AppCompatButton skip;

  private FragmentPaymentListProfileBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerSaveButton, @NonNull LinearLayout containerSv,
      @NonNull LinearLayout emptyMessageContainer, @NonNull RecyclerView paymentMethodsList,
      @NonNull CustomButtonSmallBinding saveButton, @NonNull AppCompatButton skip) {
    this.rootView = rootView;
    this.containerSaveButton = containerSaveButton;
    this.containerSv = containerSv;
    this.emptyMessageContainer = emptyMessageContainer;
    this.paymentMethodsList = paymentMethodsList;
    this.saveButton = saveButton;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentListProfileBusinessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentListProfileBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView below, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_list_profile_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentListProfileBusinessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.container_save_button;
      LinearLayout containerSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (containerSaveButton == null) {
        break missingId;
      }

      id = R.id.container_sv;
      LinearLayout containerSv = ViewBindings.findChildViewById(rootView, id);
      if (containerSv == null) {
        break missingId;
      }

      id = R.id.empty_message_container;
      LinearLayout emptyMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageContainer == null) {
        break missingId;
      }

      id = R.id.payment_methods_list;
      RecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsList == null) {
        break missingId;
      }

      id = R.id.save_button;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // Built right after its view is found; a later failure on skip discards it and the message
      // names skip.
      CustomButtonSmallBinding binding_saveButton = CustomButtonSmallBinding.bind(saveButton);

      id = R.id.skip;
      AppCompatButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The three LinearLayout arguments share a type, so their order must match the
      // constructor's, or views land in the wrong fields without a compile error.
      return new FragmentPaymentListProfileBusinessBinding((ConstraintLayout) rootView,
          containerSaveButton, containerSv, emptyMessageContainer, paymentMethodsList,
          binding_saveButton, skip);
    }
    // Example: a layout lacking only payment_methods_list passes the first three checks, stops at
    // the fourth with id set to R.id.payment_methods_list, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
