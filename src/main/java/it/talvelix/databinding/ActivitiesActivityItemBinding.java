/*
 * Holds a typed handle to one row of the activities_activity_item layout: title, state, two
 * addresses, two times, payment and footer texts, plus a divider. It carries a single bindable
 * ActivityUiState variable. Rows are created with inflate or attached with bind, and each row
 * receives its state through setActivityUiState. The subclass then schedules a pass that writes
 * that state's footer and state text.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;
import it.talvelix.feature.activities.ui.list.ActivityUiState;

public abstract class ActivitiesActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address1Tv;

  @NonNull
  public final TextView address2Tv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView footerTv;

  @NonNull
  public final TextView paymentTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeEventTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The row's bound state, null until set. Only the subclass's executeBindings reads it.
   */
  @Bindable
  protected ActivityUiState mActivityUiState;

  protected ActivitiesActivityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address1Tv, TextView address2Tv, View divider1,
      TextView footerTv, TextView paymentTv, TextView stateTv, TextView timeEventTv, TextView timeTv,
      TextView titleTv) {
    // Zero observed local fields, so edits inside the state object do not refresh the row. Only
    // calling the setter again does.
    super(_bindingComponent, _root, _localFieldCount);
    this.address1Tv = address1Tv;
    this.address2Tv = address2Tv;
    this.divider1 = divider1;
    this.footerTv = footerTv;
    this.paymentTv = paymentTv;
    this.stateTv = stateTv;
    this.timeEventTv = timeEventTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  /**
   * Implemented by the subclass, which also marks the row dirty and schedules a rebind.
   */
  public abstract void setActivityUiState(@Nullable ActivityUiState activityUiState);

  @Nullable
  public ActivityUiState getActivityUiState() {
    return mActivityUiState;
  }

  @NonNull
  public static ActivitiesActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent the new row is measured against, and attachToRoot decides whether
    // the row is added to it.
    return ViewDataBinding.<ActivitiesActivityItemBinding>inflateInternal(inflater, R.layout.activities_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitiesActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivitiesActivityItemBinding>inflateInternal(inflater, R.layout.activities_activity_item, null, false, component);
  }

  public static ActivitiesActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and it is cast to this layout's type here.
    return (ActivitiesActivityItemBinding)bind(component, view, R.layout.activities_activity_item);
  }
}
