/*
 * Concrete binding for the ticket options sheet. The constructor maps five slots in one walk of
 * the tree, passes the four named views to the parent, tags the root and schedules a first rebind.
 * The layout has no variables, observed fields or includes. So setVariable rejects every id,
 * onFieldChange ignores every change, and executeBindings only takes and clears the pending flag
 * under the object lock.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class TicketOptionsBottomSheetContentBindingImpl extends TicketOptionsBottomSheetContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids take slots 1 to 4 after the root's slot 0, and mapBindings below allocates 5 slots
    // to match.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout_options, 1);
    sViewsWithIds.put(R.id.textView_cancel, 2);
    sViewsWithIds.put(R.id.textView_description, 3);
    sViewsWithIds.put(R.id.textView_title, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public TicketOptionsBottomSheetContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TicketOptionsBottomSheetContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, so onFieldChange never has a registered field to handle.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind on that view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used, and it marks the whole layout for rebinding.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending exactly when the flag is nonzero, since there is no nested binding to check.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only the base class tracks the owner, because there is no included binding to forward it to.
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
    // Copy and clear happen together under the lock. No view is updated, because the layout binds
    // no expressions.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
