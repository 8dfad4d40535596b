/*
 * Binds the credit-card payment layout to typed fields. inflate builds the view tree and passes it
 * to bind. bind finds each required child by id, wraps the included sub-layouts in their own
 * binding classes and builds the holder. The first child that cannot be found stops binding with a
 * NullPointerException naming that id, so a caller gets either every field set or no object.
 * getRoot returns the outer FrameLayout, which rootContent also refers to.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.view.CardInputWidget;

import it.talvelix.R;
import it.talvelix.ui.view.components.CustomEditText;

public final class ActivityPaymentCreditCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditText cardHolderName;

  @NonNull
  public final ScrollView containerSv;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final CustomButtonSmallBinding saveButton;

  @NonNull
  public final CardInputWidget stripeWidget;

  @NonNull
  public final ToolbarTitleCenterBinding toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  private ActivityPaymentCreditCardBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditText cardHolderName, @NonNull ScrollView containerSv,
      @NonNull DividerBinding divider, @NonNull FrameLayout rootContent,
      @NonNull CustomButtonSmallBinding saveButton, @NonNull CardInputWidget stripeWidget,
      @NonNull ToolbarTitleCenterBinding toolbar, @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.cardHolderName = cardHolderName;
    this.containerSv = containerSv;
    this.divider = divider;
    this.rootContent = rootContent;
    this.saveButton = saveButton;
    this.stripeWidget = stripeWidget;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent, when given, only supplies layout params, and
    // the add is done explicitly below. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_payment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id and
    // skips the constructor call at the end. For example, if card_holder_name exists but
    // container_sv does not, id is R.id.container_sv when the block exits.
    missingId: {
      id = R.id.card_holder_name;
      CustomEditText cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.container_sv;
      ScrollView containerSv = ViewBindings.findChildViewById(rootView, id);
      if (containerSv == null) {
        break missingId;
      }

      id = R.id.divider;
      // Included layouts are fetched as a plain View and then wrapped by their own binding's bind,
      // which runs that layout's lookups in turn.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding dividerBinding = DividerBinding.bind(divider);

      // No lookup is needed because rootContent is the root itself. A root that is not a
      // FrameLayout fails here with ClassCastException, not with the missing-view message.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = R.id.save_button;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      CustomButtonSmallBinding saveButtonBinding = CustomButtonSmallBinding.bind(saveButton);

      id = R.id.stripe_widget;
      CardInputWidget stripeWidget = ViewBindings.findChildViewById(rootView, id);
      if (stripeWidget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTitleCenterBinding toolbarBinding = ToolbarTitleCenterBinding.bind(toolbar);

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ActivityPaymentCreditCardBinding((FrameLayout) rootView, cardHolderName,
          containerSv, dividerBinding, rootContent, saveButtonBinding, stripeWidget, toolbarBinding,
          toolbarContainer);
    }
    // Reached only after a failed lookup. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
