/*
 * Binds a TplDetailUiState to the six text views of the detail lines layout. Setting the state
 * marks a dirty bit and asks for a rebind. executeBindings later takes and clears the bits under
 * the same lock and writes ticket, zone, date, validity, payment method and cost into their views.
 * Bit 0x1 means the state changed and bit 0x2 means everything is invalid, so either one rebinds
 * all six texts.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class ActivitiesTplDetailLinesViewBindingImpl extends ActivitiesTplDetailLinesViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
    // LinearLayout, hence seven slots for six views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_tv, 1);
    sViewsWithIds.put(R.id.payment_tv, 2);
    sViewsWithIds.put(R.id.payment_value_tv, 3);
    sViewsWithIds.put(R.id.ticket_tv, 4);
    sViewsWithIds.put(R.id.validity_tv, 5);
    sViewsWithIds.put(R.id.zone_tv, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitiesTplDetailLinesViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitiesTplDetailLinesViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, and setRootTag then tags the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer leaves every bit set; this resets the flags to 0x2, so the first pass
    // writes all views even before a state is given.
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
    // Only variable id 14 belongs to this layout; any other id returns false, so the caller knows
    // the value was not taken.
    if (14 == variableId) {
      setTplDetailUiState((it.talvelix.feature.activities.ui.tpl.detail.TplDetailUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTplDetailUiState(@Nullable it.talvelix.feature.activities.ui.tpl.detail.TplDetailUiState TplDetailUiState) {
    this.mTplDetailUiState = TplDetailUiState;
    // Locked because executeBindings reads and clears the flags as one step; a state set during a
    // pass leaves a fresh bit for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    it.talvelix.feature.activities.ui.tpl.detail.TplDetailUiState tplDetailUiState = mTplDetailUiState;
    // Example: a state set after a finished pass leaves the flags at 0x1, and 0x1 & 0x3 is
    // nonzero, so all six views are written; with a null state every text is set to null, blanking
    // the views.
    if ((dirtyFlags & 0x3L) != 0) {
      it.talvelix.feature.activities.ui.tpl.detail.TplDetailUiState s = tplDetailUiState;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketTv, s == null ? null : s.getTicket());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneTv, s == null ? null : s.getZone());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, s == null ? null : s.getDate());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityTv, s == null ? null : s.getValidity());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTv, s == null ? null : s.getPaymentMethod());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentValueTv, s == null ? null : s.getCost());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
