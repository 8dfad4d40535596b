/*
 * Wraps the tripo_insert_data_discount_code_item layout, whose root view is itself a CardList, so
 * there are no child lookups. inflate creates the view, optionally adds it to a parent, and passes
 * it to bind, which checks for null and casts.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.CardList;

public final class TripoInsertDataDiscountCodeItemBinding implements ViewBinding {
  @NonNull
  private final CardList rootView;

  @NonNull
  public final CardList tripbookingInsertDataDiscountCodeItem;

  private TripoInsertDataDiscountCodeItemBinding(@NonNull CardList rootView,
      @NonNull CardList tripbookingInsertDataDiscountCodeItem) {
    this.rootView = rootView;
    this.tripbookingInsertDataDiscountCodeItem = tripbookingInsertDataDiscountCodeItem;
  }

  @Override
  @NonNull
  public CardList getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoInsertDataDiscountCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoInsertDataDiscountCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout parameters without attaching, and attaching is done by
    // the branch below. This means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_insert_data_discount_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoInsertDataDiscountCodeItemBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds silently and would leave a null
    // root. Instead, a null argument fails with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. The same CardList is then passed as
    // both constructor arguments, so getRoot and the public field return one object.
    CardList tripbookingInsertDataDiscountCodeItem = (CardList) rootView;

    return new TripoInsertDataDiscountCodeItemBinding(tripbookingInsertDataDiscountCodeItem,
        tripbookingInsertDataDiscountCodeItem);
  }
}
