/*
 * Maps the shop services screen into 21 slots. Slot 0 holds the root LinearLayout, and slots 1 to
 * 20 hold twenty views with ids, among them a Lottie animation, a loading layout with its
 * TextView, and five groups of FloatingActionButton, TextView and LinearLayout. The base
 * constructor receives slots 1 to 20 in order. No variables exist, so setVariable returns false
 * for every id and executeBindings only clears the dirty flags; the single 0x1 bit from
 * invalidateAll is what hasPendingBindings reports until then.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class FragmentShopServicesBindingImpl extends FragmentShopServicesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the ids in alphabetical order and must match the argument order of the
    // base constructor below; a swap there would cast a view to the wrong type.
    sViewsWithIds.put(R.id.animation, 1);
    sViewsWithIds.put(R.id.call_operator_button, 2);
    sViewsWithIds.put(R.id.call_operator_label, 3);
    sViewsWithIds.put(R.id.call_operator_layout, 4);
    sViewsWithIds.put(R.id.loading_layout, 5);
    sViewsWithIds.put(R.id.loading_tv, 6);
    sViewsWithIds.put(R.id.paga_al_volo_button, 7);
    sViewsWithIds.put(R.id.paga_al_volo_label, 8);
    sViewsWithIds.put(R.id.paga_al_volo_layout, 9);
    sViewsWithIds.put(R.id.parking_button, 10);
    sViewsWithIds.put(R.id.parking_label, 11);
    sViewsWithIds.put(R.id.parking_layout, 12);
    sViewsWithIds.put(R.id.services_layout, 13);
    sViewsWithIds.put(R.id.services_linear_layout, 14);
    sViewsWithIds.put(R.id.tpl_button, 15);
    sViewsWithIds.put(R.id.tpl_label, 16);
    sViewsWithIds.put(R.id.tpl_layout, 17);
    sViewsWithIds.put(R.id.train_button, 18);
    sViewsWithIds.put(R.id.train_label, 19);
    sViewsWithIds.put(R.id.train_layout, 20);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentShopServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 21 is twenty id slots plus slot 0 for the root; it must cover the highest slot,
    // 20, plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentShopServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout. For example, bindings[2] is
    // call_operator_button and must be a FloatingActionButton, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        );
    // The root sits in slot 0 and is kept privately because no public field exposes it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x1 over the all-ones start value, so after construction exactly one bit is
      // pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The screen declares no variables, so no id is accepted.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // With no observed fields, no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Only the reset matters: with no expressions, clearing the flags is the whole binding pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
