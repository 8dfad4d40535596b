/*
 * Finds the views of ticket_purchase_activity once, in the constructor, and keeps the showLoading
 * flag in step with the screen. Setting the flag sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the lock, then shows or hides the inner
 * frame mboundView3. Two bits are used, 0x1 for showLoading and 0x2 for a full invalidation, and
 * either one refreshes the frame.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class TicketPurchaseActivityBindingImpl extends TicketPurchaseActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids take slots 1 and 2 of the bindings array. The root and the inner frame are
    // not in this map and fill slots 0 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView3;

  public TicketPurchaseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots in all: the root, the fragment container, the toolbar and the inner frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TicketPurchaseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar slot holds an included layout's root, so it is wrapped in its own binding; a
    // null slot leaves toolbar null.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (bindings[2] != null) ? it.talvelix.databinding.ToolbarWhiteBinding.bind((android.view.View) bindings[2]) : null
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Forces the first bind. Because showLoading defaults to false, the frame starts out GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR: a pending 0x1 is replaced, but 0x2 alone already
      // refreshes everything.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the id of the showLoading variable, the same id that notifyPropertyChanged sends. Any
    // other id returns false, telling the caller that this layout has no such variable.
    if (11 == variableId) {
      setShowLoading((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowLoading(@Nullable boolean ShowLoading) {
    this.mShowLoading = ShowLoading;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    // Only schedules the rebind; the view changes when executeBindings runs.
    super.requestRebind();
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
    // The flags are copied and cleared under the lock. A setter that runs during this bind then
    // sets a fresh bit and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showLoading = mShowLoading;
    // 0x3 covers both bits. Example: after setShowLoading(true) the flags are 0x1, 0x1 & 0x3 is
    // not zero, and the frame becomes VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView3.setVisibility(showLoading ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
