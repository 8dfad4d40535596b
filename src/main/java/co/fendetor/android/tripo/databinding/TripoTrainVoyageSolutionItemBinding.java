/*
 * Wraps a layout whose root is a CardBooking that serves as both rootView and voyageLayout, so
 * both accessors return the same object. Inflation and direct binding both end in bind, which does
 * no child lookup.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.CardBooking;

public final class TripoTrainVoyageSolutionItemBinding implements ViewBinding {
  @NonNull
  private final CardBooking rootView;

  @NonNull
  public final CardBooking voyageLayout;

  private TripoTrainVoyageSolutionItemBinding(@NonNull CardBooking rootView,
      @NonNull CardBooking voyageLayout) {
    this.rootView = rootView;
    this.voyageLayout = voyageLayout;
  }

  @Override
  @NonNull
  public CardBooking getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTrainVoyageSolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTrainVoyageSolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, rather than through the inflater, keeps root pointing at the
    // inflated card that bind casts; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tripo_train_voyage_solution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTrainVoyageSolutionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    CardBooking voyageLayout = (CardBooking) rootView;

    return new TripoTrainVoyageSolutionItemBinding((CardBooking) rootView, voyageLayout);
  }
}
