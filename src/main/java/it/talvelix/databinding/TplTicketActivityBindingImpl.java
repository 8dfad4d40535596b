/*
 * Implements the activity binding. The constructor collects the layout's three views into an
 * array, clears their tags and marks everything dirty. setShowLoading sets flag bit 0x1 and
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the flags
 * and, when either bit is set, shows the LinearLayout if showLoading is true and sets it to GONE
 * otherwise. All flag reads and writes happen while holding the instance's lock.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import it.talvelix.R;

public class TplTicketActivityBindingImpl extends TplTicketActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The fragment container is the only view collected by ID; mapBindings puts it in slot 2 of
    // the array that the private constructor reads.
    sViewsWithIds.put(R.id.fragment_container, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  // Instance Data

  private long mDirtyFlags = -1L;
  // End of instance data. Start of Constructor bodies.

  public TplTicketActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the array mapBindings fills: slot 0 holds the root ConstraintLayout, slot 1
    // the LinearLayout and slot 2 the fragment container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TplTicketActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields are registered, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        );

    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks all bindings dirty so the first pass sets the LinearLayout's visibility even if
    // setShowLoading is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // 11: showLoading
    if (11 == variableId) {
      setShowLoading((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowLoading(boolean ShowLoading) {
    this.mShowLoading = ShowLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 11 are notified before the rebind is scheduled; the view itself
    // changes only when executeBindings runs.
    notifyPropertyChanged(11);
    super.requestRebind();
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
    // Flags are read and reset together under the lock, so a setter running during this pass marks
    // its change for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showLoading = mShowLoading;
    int androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewVISIBLEViewGONE = 0;

    // Mask 0x3 covers a showLoading change (0x1) and invalidateAll (0x2). For example, after
    // setShowLoading(true) alone, 0x1 & 0x3 is non-zero and the LinearLayout becomes VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {



        if ((dirtyFlags & 0x3L) != 0) {
            if (showLoading) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(ShowLoading) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showLoading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // GONE removes the LinearLayout from layout entirely rather than leaving empty space as
        // INVISIBLE would.
        this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewVISIBLEViewGONE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): showLoading
      flag 1 (0x2L): null
      flag 2 (0x4L): showLoading ? View.VISIBLE : View.GONE
      flag 3 (0x8L): showLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
