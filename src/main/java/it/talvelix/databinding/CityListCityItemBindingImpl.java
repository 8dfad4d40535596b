/*
 * Binds one city row. The root LinearLayout, the city_name TextView and the icon ImageView are
 * found by id, and the name from a CityUiState is pushed into the TextView. setCityUiState stores
 * the state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object's lock, then writes the name when
 * either bit is set; no value is written to the icon here.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class CityListCityItemBindingImpl extends CityListCityItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the array that mapBindings fills; slot 0 is kept for the root, so
    // the slot count passed below is 3.
    sViewsWithIds.put(R.id.city_name, 1);
    sViewsWithIds.put(R.id.icon, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CityListCityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CityListCityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces the all-ones start value, so after construction only
      // the 0x2 bit is pending.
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
    // Only id 3 is accepted; any other id leaves the state untouched and returns false.
    if (3 == variableId) {
      setCityUiState((it.talvelix.feature.tpl.ui.CityUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCityUiState(@Nullable it.talvelix.feature.tpl.ui.CityUiState CityUiState) {
    this.mCityUiState = CityUiState;
    synchronized(this) {
      // OR keeps any pending 0x2 bit; both bits are cleared together by the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
    it.talvelix.feature.tpl.ui.CityUiState cityUiState = mCityUiState;
    // Mask 0x3 covers both bits: after setCityUiState alone the flags are 0x1, and 0x1 & 0x3 = 1,
    // so the text is set; a null state sets null text.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, cityUiState == null ? null : cityUiState.getName());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
