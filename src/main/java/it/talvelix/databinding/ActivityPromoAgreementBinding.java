/*
 * Binds the views of the activity_promo_agreement layout, whose root is a FrameLayout, to typed
 * fields. inflate builds the tree and calls bind, which looks up ten children by ID in a fixed
 * sequence. bind wraps the add-agreement button, divider and toolbar includes in their nested
 * bindings, and only then calls the private constructor. If any lookup returns null, bind stops at
 * that view and throws, so a returned binding always has every field set.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;

public final class ActivityPromoAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included small custom button, not a View; its widgets are reached
   * through that binding's own fields.
   */
  @NonNull
  public final CustomButtonSmallBinding addAgreementBtn;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final AppCompatTextView emptyListFallback;

  @NonNull
  public final LinearLayout fallbackContainer;

  @NonNull
  public final LinearLayout layoutAddAgreement;

  @NonNull
  public final ListView promoList;

  /**
   * Here rootContent is a descendant found by its ID, not the root itself, so it is a different
   * object from getRoot().
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityPromoAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonSmallBinding addAgreementBtn, @NonNull LottieAnimationView animation,
      @NonNull DividerBinding divider, @NonNull AppCompatTextView emptyListFallback,
      @NonNull LinearLayout fallbackContainer, @NonNull LinearLayout layoutAddAgreement,
      @NonNull ListView promoList, @NonNull RelativeLayout rootContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.addAgreementBtn = addAgreementBtn;
    this.animation = animation;
    this.divider = divider;
    this.emptyListFallback = emptyListFallback;
    this.fallbackContainer = fallbackContainer;
    this.layoutAddAgreement = layoutAddAgreement;
    this.promoList = promoList;
    this.rootContent = rootContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and attaching happens
    // below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_promo_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoAgreementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks to the throw below with id set to that view's ID, so later
    // views in the sequence are never searched.
    missingId: {
      id = R.id.add_agreement_btn;
      View addAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAgreementBtn == null) {
        break missingId;
      }
      // The found view is handed to CustomButtonSmallBinding.bind to build the nested binding.
      CustomButtonSmallBinding binding_addAgreementBtn = CustomButtonSmallBinding.bind(addAgreementBtn);

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.empty_list_fallback;
      AppCompatTextView emptyListFallback = ViewBindings.findChildViewById(rootView, id);
      if (emptyListFallback == null) {
        break missingId;
      }

      id = R.id.fallback_container;
      LinearLayout fallbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (fallbackContainer == null) {
        break missingId;
      }

      id = R.id.layout_add_agreement;
      LinearLayout layoutAddAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAgreement == null) {
        break missingId;
      }

      id = R.id.promo_list;
      ListView promoList = ViewBindings.findChildViewById(rootView, id);
      if (promoList == null) {
        break missingId;
      }

      // Searched below the root, since the root here is a FrameLayout and root_content sits inside
      // it. A layout that made root_content the root would fail this lookup, because
      // findChildViewById skips the view it is given.
      id = R.id.root_content;
      RelativeLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The cast assumes the inflated root is a FrameLayout; otherwise ClassCastException is
      // thrown here after all lookups succeed.
      return new ActivityPromoAgreementBinding((FrameLayout) rootView, binding_addAgreementBtn,
          animation, binding_divider, emptyListFallback, fallbackContainer, layoutAddAgreement,
          promoList, rootContent, swipeRefreshLayout, binding_toolbar);
    }
    // Reached only through a break. For example, a missing promo_list leaves id at
    // R.id.promo_list, and getResourceName turns it into the full resource name quoted in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
