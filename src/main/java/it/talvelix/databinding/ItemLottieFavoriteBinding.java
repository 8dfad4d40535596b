/*
 * Inflates or wraps item_lottie_favorite, a FrameLayout whose one required child is a
 * LottieAnimationView exposed as animation. Both inflate overloads end in bind, which performs the
 * lookup and builds the binding; getRoot returns the FrameLayout.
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

public final class ItemLottieFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  private ItemLottieFavoriteBinding(@NonNull final FrameLayout rootView,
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
  public static ItemLottieFavoriteBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLottieFavoriteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only for layout parameters; with false the inflater returns the layout
    // root, which bind expects.
    final View root = inflater.inflate(R.layout.item_lottie_favorite, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLottieFavoriteBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup the label still gives a single failure path that reports which id was
    // missing.
    missingId: {
      id = R.id.animation;
      // A view with this id but a different class throws ClassCastException here rather than
      // taking the missing-id path.
      final LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemLottieFavoriteBinding((FrameLayout) rootView, animation);
    }
    // Example: when no child has the animation id, id still equals R.id.animation, the only lookup
    // made, and its resource name becomes the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
