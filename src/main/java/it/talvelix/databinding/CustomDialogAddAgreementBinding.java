/*
 * Holds typed references to the views of the custom_dialog_add_agreement layout: a LinearLayout
 * root, an OSSemiBEditText, an ImageView, an error LinearLayout and an included small button
 * wrapped in its own CustomButtonSmallBinding. Both inflate overloads end in bind, which looks up
 * each child by id and stops at the first one that is absent; when all are present it builds the
 * immutable holder, whose getRoot returns the root it was given.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSSemiBEditText;

public final class CustomDialogAddAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OSSemiBEditText agreementCodeEt;

  @NonNull
  public final ImageView dialogIconAgreement;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final CustomButtonSmallBinding saveAgreementCode;

  private CustomDialogAddAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull OSSemiBEditText agreementCodeEt, @NonNull ImageView dialogIconAgreement,
      @NonNull LinearLayout layoutError, @NonNull CustomButtonSmallBinding saveAgreementCode) {
    this.rootView = rootView;
    this.agreementCodeEt = agreementCodeEt;
    this.dialogIconAgreement = dialogIconAgreement;
    this.layoutError = layoutError;
    this.saveAgreementCode = saveAgreementCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAddAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAddAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params, while false defers attaching; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_add_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAddAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break it still names the view that
    // was not found; a missing agreement_code_et, for example, leaves R.id.agreement_code_et in id
    // and the other three are never looked up.
    missingId: {
      id = R.id.agreement_code_et;
      OSSemiBEditText agreementCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (agreementCodeEt == null) {
        break missingId;
      }

      id = R.id.dialog_icon_agreement;
      ImageView dialogIconAgreement = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconAgreement == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.save_agreement_code;
      View saveAgreementCode = ViewBindings.findChildViewById(rootView, id);
      if (saveAgreementCode == null) {
        break missingId;
      }
      // The included button is found as a plain View and then wrapped as a nested binding, so
      // callers reach its views through saveAgreementCode rather than through a view field.
      CustomButtonSmallBinding binding_saveAgreementCode = CustomButtonSmallBinding.bind(saveAgreementCode);

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new CustomDialogAddAgreementBinding((LinearLayout) rootView, agreementCodeEt,
          dialogIconAgreement, layoutError, binding_saveAgreementCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
