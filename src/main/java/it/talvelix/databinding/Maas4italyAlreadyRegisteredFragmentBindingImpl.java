/*
 * Concrete binding for the already-registered layout, which includes the back toolbar as a child
 * binding. The constructor maps four slots, registers the toolbar as contained, then invalidates
 * everything. mDirtyFlags holds the shared dirty state: bit 0x1 marks a toolbar change reported
 * through onFieldChange, and bit 0x2 marks a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the toolbar, so both bindings stay in
 * step.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class Maas4italyAlreadyRegisteredFragmentBindingImpl extends Maas4italyAlreadyRegisteredFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: the root is 0, the image 1, the text 2 and the include 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    // Declares that the view in slot 0 includes toolbar_back. That include's binding goes into
    // slot 3 and is built from the toolbar_back layout id.
    sIncludes.setIncludes(0,
        new String[] {"toolbar_back"},
        new int[] {3},
        new int[] {it.talvelix.R.layout.toolbar_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageview, 1);
    sViewsWithIds.put(R.id.textview, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public Maas4italyAlreadyRegisteredFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private Maas4italyAlreadyRegisteredFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable local field. onFieldChange treats local id 0 as the toolbar.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (it.talvelix.databinding.ToolbarBackBinding) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar's container, so the toolbar rebinds as part of this binding's
    // pass instead of on its own.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-invalidation bit and drops any pending toolbar bit, since the whole
      // tree is rebound anyway.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar as well, so a full rebind also refreshes the included views.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // zero.
    if (toolbar.hasPendingBindings()) {
      return true;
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
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar observes the same lifecycle as this binding.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((it.talvelix.databinding.ToolbarBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(it.talvelix.databinding.ToolbarBackBinding toolbar, int fieldId) {
    // Only field id 0, the id reported for a change to the whole object, sets the toolbar bit.
    // Other field ids return false and mark nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock. The toolbar's bindings then run within this same
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
