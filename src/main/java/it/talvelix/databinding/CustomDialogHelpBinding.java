/*
 * Binds the custom_dialog_help layout, whose root is a ScrollView rather than a LinearLayout, so
 * getRoot and the cast in bind use ScrollView. It exposes an OSRTextView, a WTButtonView
 * referenced directly, and an included button wrapped in CustomButtonDarkerBorderBinding.
 * Inflation runs through the inflate overloads into bind, which fails with a NullPointerException
 * naming the first id it cannot find.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;
import it.talvelix.ui.widgets.OSRTextView;

public final class CustomDialogHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OSRTextView helpClaimComplaint;

  /**
   * Held as the view itself, unlike sendSuggestion, which is held through its binding.
   */
  @NonNull
  public final WTButtonView sendComplaint;

  @NonNull
  public final CustomButtonDarkerBorderBinding sendSuggestion;

  private CustomDialogHelpBinding(@NonNull ScrollView rootView,
      @NonNull OSRTextView helpClaimComplaint, @NonNull WTButtonView sendComplaint,
      @NonNull CustomButtonDarkerBorderBinding sendSuggestion) {
    this.rootView = rootView;
    this.helpClaimComplaint = helpClaimComplaint;
    this.sendComplaint = sendComplaint;
    this.sendSuggestion = sendSuggestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is help_claim_complaint, send_complaint, send_suggestion, and id tracks the
    // current one for the error message.
    missingId: {
      id = R.id.help_claim_complaint;
      OSRTextView helpClaimComplaint = ViewBindings.findChildViewById(rootView, id);
      if (helpClaimComplaint == null) {
        break missingId;
      }

      id = R.id.send_complaint;
      WTButtonView sendComplaint = ViewBindings.findChildViewById(rootView, id);
      if (sendComplaint == null) {
        break missingId;
      }

      id = R.id.send_suggestion;
      View sendSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (sendSuggestion == null) {
        break missingId;
      }
      // Wraps the included send_suggestion root; the stored field is this binding.
      CustomButtonDarkerBorderBinding binding_sendSuggestion = CustomButtonDarkerBorderBinding.bind(sendSuggestion);

      // Throws ClassCastException if the view given to bind is not a ScrollView.
      return new CustomDialogHelpBinding((ScrollView) rootView, helpClaimComplaint, sendComplaint,
          binding_sendSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
