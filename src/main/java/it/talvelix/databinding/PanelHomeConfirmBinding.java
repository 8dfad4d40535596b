/*
 * Holds typed references to the confirmation panel: departure, destination and time rows with
 * their icons, a badge, an explanatory text, a progress bar, a cancel button from an included
 * layout, and two inner containers. Both inflate overloads end in bind, which looks up thirteen
 * children in declaration order and either returns a fully populated instance or throws naming the
 * first absent one. PanelHomeContainerBinding also calls bind on the view it finds under
 * panel_home_confirm, so the same checks apply when this panel is embedded there.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class PanelHomeConfirmBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind, returned unchanged by getRoot; it is not among the looked-up
   * children.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included cancel button layout, built from the view found under
   * confirm_cancel_button; its own children are reached through this object.
   */
  @NonNull
  public final CustomButtonLightNoBorderBinding confirmCancelButton;

  @NonNull
  public final OSSemiBTextView confirmContentDeparture;

  @NonNull
  public final OSSemiBTextView confirmContentDestination;

  @NonNull
  public final TextView confirmContentMultitappaBadge;

  @NonNull
  public final ConstraintLayout confirmDestination;

  @NonNull
  public final OSRTextView confirmExplain;

  @NonNull
  public final ImageView confirmIconDeparture;

  @NonNull
  public final ImageView confirmIconDestination;

  @NonNull
  public final ImageView confirmIconWhen;

  @NonNull
  public final ProgressBar confirmProgress;

  @NonNull
  public final OSRTextView confirmTxtWhen;

  @NonNull
  public final RelativeLayout contentCcPaypal;

  @NonNull
  public final LinearLayout mainContent;

  private PanelHomeConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonLightNoBorderBinding confirmCancelButton,
      @NonNull OSSemiBTextView confirmContentDeparture,
      @NonNull OSSemiBTextView confirmContentDestination,
      @NonNull TextView confirmContentMultitappaBadge,
      @NonNull ConstraintLayout confirmDestination, @NonNull OSRTextView confirmExplain,
      @NonNull ImageView confirmIconDeparture, @NonNull ImageView confirmIconDestination,
      @NonNull ImageView confirmIconWhen, @NonNull ProgressBar confirmProgress,
      @NonNull OSRTextView confirmTxtWhen, @NonNull RelativeLayout contentCcPaypal,
      @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.confirmCancelButton = confirmCancelButton;
    this.confirmContentDeparture = confirmContentDeparture;
    this.confirmContentDestination = confirmContentDestination;
    this.confirmContentMultitappaBadge = confirmContentMultitappaBadge;
    this.confirmDestination = confirmDestination;
    this.confirmExplain = confirmExplain;
    this.confirmIconDeparture = confirmIconDeparture;
    this.confirmIconDestination = confirmIconDestination;
    this.confirmIconWhen = confirmIconWhen;
    this.confirmProgress = confirmProgress;
    this.confirmTxtWhen = confirmTxtWhen;
    this.contentCcPaypal = contentCcPaypal;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelHomeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end here; the one-argument form passes a null parent and no attach, so the root
   * gets no parent-derived layout params and stays detached until the caller adds it.
   */
  @NonNull
  public static PanelHomeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_home_confirm, parent, false);
    // Attaching after inflation keeps the returned view the layout root in both cases; with
    // attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelHomeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cancel button is checked first, so if it and any later view are both missing, the
      // exception names confirm_cancel_button.
      id = R.id.confirm_cancel_button;
      View confirmCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelButton == null) {
        break missingId;
      }
      // CustomButtonLightNoBorderBinding.bind runs before the remaining lookups, so any exception
      // it throws surfaces before a later child of this panel is checked.
      CustomButtonLightNoBorderBinding binding_confirmCancelButton = CustomButtonLightNoBorderBinding.bind(confirmCancelButton);

      id = R.id.confirm_content_departure;
      OSSemiBTextView confirmContentDeparture = ViewBindings.findChildViewById(rootView, id);
      if (confirmContentDeparture == null) {
        break missingId;
      }

      id = R.id.confirm_content_destination;
      OSSemiBTextView confirmContentDestination = ViewBindings.findChildViewById(rootView, id);
      if (confirmContentDestination == null) {
        break missingId;
      }

      id = R.id.confirm_content_multitappa_badge;
      TextView confirmContentMultitappaBadge = ViewBindings.findChildViewById(rootView, id);
      if (confirmContentMultitappaBadge == null) {
        break missingId;
      }

      id = R.id.confirm_destination;
      ConstraintLayout confirmDestination = ViewBindings.findChildViewById(rootView, id);
      if (confirmDestination == null) {
        break missingId;
      }

      id = R.id.confirm_explain;
      OSRTextView confirmExplain = ViewBindings.findChildViewById(rootView, id);
      if (confirmExplain == null) {
        break missingId;
      }

      id = R.id.confirm_icon_departure;
      ImageView confirmIconDeparture = ViewBindings.findChildViewById(rootView, id);
      if (confirmIconDeparture == null) {
        break missingId;
      }

      id = R.id.confirm_icon_destination;
      ImageView confirmIconDestination = ViewBindings.findChildViewById(rootView, id);
      if (confirmIconDestination == null) {
        break missingId;
      }

      id = R.id.confirm_icon_when;
      ImageView confirmIconWhen = ViewBindings.findChildViewById(rootView, id);
      if (confirmIconWhen == null) {
        break missingId;
      }

      id = R.id.confirm_progress;
      ProgressBar confirmProgress = ViewBindings.findChildViewById(rootView, id);
      if (confirmProgress == null) {
        break missingId;
      }

      id = R.id.confirm_txt_when;
      OSRTextView confirmTxtWhen = ViewBindings.findChildViewById(rootView, id);
      if (confirmTxtWhen == null) {
        break missingId;
      }

      id = R.id.content_cc_paypal;
      RelativeLayout contentCcPaypal = ViewBindings.findChildViewById(rootView, id);
      if (contentCcPaypal == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which the @NonNull fields rely
      // on; the cast assumes a FrameLayout root.
      return new PanelHomeConfirmBinding((FrameLayout) rootView, binding_confirmCancelButton,
          confirmContentDeparture, confirmContentDestination, confirmContentMultitappaBadge,
          confirmDestination, confirmExplain, confirmIconDeparture, confirmIconDestination,
          confirmIconWhen, confirmProgress, confirmTxtWhen, contentCcPaypal, mainContent);
    }
    // getResourceName turns the int id into its full package:id/entry name, for example ending in
    // confirm_progress when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
