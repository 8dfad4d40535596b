/*
 * Finds the fragment layout's views in one pass and hands them to the base class. The layout binds
 * no expressions: setVariable accepts no id, no field is observed, and executeBindings only clears
 * the dirty flags. Those flags still drive hasPendingBindings, which reports true from
 * construction until the first bind runs.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class TicketPurchaseFragmentBindingImpl extends TicketPurchaseFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array, in the order the base constructor takes the
    // views. Slot 0, the root LinearLayout, is not listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_quantity, 1);
    sViewsWithIds.put(R.id.button_confirm, 2);
    sViewsWithIds.put(R.id.footer_section, 3);
    sViewsWithIds.put(R.id.progress, 4);
    sViewsWithIds.put(R.id.quantity_count, 5);
    sViewsWithIds.put(R.id.quantity_section, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.remove_quantity, 8);
    sViewsWithIds.put(R.id.ticket_description, 9);
    sViewsWithIds.put(R.id.ticket_title, 10);
    sViewsWithIds.put(R.id.tickets_title, 11);
    sViewsWithIds.put(R.id.total_price, 12);
    sViewsWithIds.put(R.id.tpl_section, 13);
    sViewsWithIds.put(R.id.tv_code, 14);
    sViewsWithIds.put(R.id.zone_section, 15);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public TicketPurchaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus the fifteen views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private TicketPurchaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the slot numbers above. Moving an id to another slot without moving its
    // cast here would throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first bind, which only clears the flags because nothing is bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only bit this binding uses.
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
    // No variable id belongs to this layout, so every call returns false.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock is the whole bind; afterwards
    // hasPendingBindings returns false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
