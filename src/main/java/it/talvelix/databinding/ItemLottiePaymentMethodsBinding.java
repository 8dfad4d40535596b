/*
 * Inflates or wraps item_lottie_payment_methods, a FrameLayout with one required
 * LottieAnimationView child exposed as animation. Either inflate overload ends in bind, which
 * looks the child up by id and throws if it is absent; getRoot returns the FrameLayout root.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.talvelix.R;

public final class ItemLottiePaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  private ItemLottiePaymentMethodsBinding(@NonNull final FrameLayout rootView,
      @NonNull final LottieAnimationView animation) {
    this.rootView = rootView;
    this.animation = animation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLottiePaymentMethodsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLottiePaymentMethodsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets parent for layout parameters but false so it returns the inflated root,
    // not parent.
    final View root = inflater.inflate(R.layout.item_lottie_payment_methods, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLottiePaymentMethodsBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block routes a failed lookup to the shared error code below, with id still set
    // to the id searched for.
    missingId: {
      id = R.id.animation;
      // A matching id on a view that is not a LottieAnimationView throws ClassCastException here.
      final LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException on this cast.
      return new ItemLottiePaymentMethodsBinding((FrameLayout) rootView, animation);
    }
    // Example: with no animation child, id stays R.id.animation and getResourceName turns it into
    // the name shown in the exception.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
