/*
 * Binds a TrainDetailUiState to the five text views of the train detail lines layout.
 * setTrainDetailUiState marks bit 0x1 and schedules a rebind, and invalidateAll marks bit 0x2.
 * executeBindings takes and clears both bits under the lock and writes trip, ticket, date, payment
 * method and cost. hasPendingBindings reports true while any bit is still set.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class ActivitiesTrainDetailLinesViewBindingImpl extends ActivitiesTrainDetailLinesViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 of the bindings array hold these views in this order, and the constructor
    // passes them to the superclass in that order; slot 0 is the root, so mapBindings is given six
    // slots.
    sViewsWithIds.put(R.id.date_tv, 1);
    sViewsWithIds.put(R.id.payment_tv, 2);
    sViewsWithIds.put(R.id.payment_value_tv, 3);
    sViewsWithIds.put(R.id.ticket_tv, 4);
    sViewsWithIds.put(R.id.trip_tv, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitiesTrainDetailLinesViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitiesTrainDetailLinesViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2, so the first pass writes every view whether
    // or not a state was set.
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
    // Accepts only variable id 17, the same id setTrainDetailUiState announces to observers; any
    // other id returns false.
    if (17 == variableId) {
      setTrainDetailUiState((it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTrainDetailUiState(@Nullable it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState TrainDetailUiState) {
    this.mTrainDetailUiState = TrainDetailUiState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    // The rebind is only requested here; the views change on the next executeBindings pass, not
    // inside this call.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a state set while this pass runs leaves its
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState trainDetailUiState = mTrainDetailUiState;
    if ((dirtyFlags & 0x3L) != 0) {
      it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState s = trainDetailUiState;
      // A null state sets each of the five texts to null, clearing what was shown before.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripTv, s == null ? null : s.getTrip());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketTv, s == null ? null : s.getTicket());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, s == null ? null : s.getDate());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTv, s == null ? null : s.getPaymentMethod());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentValueTv, s == null ? null : s.getCost());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
