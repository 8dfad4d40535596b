package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

/**
 * Declares the binding for the train detail lines layout: the five text views it exposes, the
 * bindable TrainDetailUiState, and static inflate and bind helpers. The non-deprecated helpers
 * pass the default binding component on to the deprecated ones, which create the binding for
 * activities_train_detail_lines_view. ActivitiesTrainDetailLinesViewBindingImpl supplies
 * setTrainDetailUiState and writes the state into the views.
 */
public abstract class ActivitiesTrainDetailLinesViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.TextView paymentTv;

  @NonNull
  public final android.widget.TextView paymentValueTv;

  @NonNull
  public final android.widget.TextView ticketTv;

  @NonNull
  public final android.widget.TextView tripTv;

  /**
   * Holds the last state given to setTrainDetailUiState and is returned by the getter; it is null
   * until one is set, and a null state leaves the views empty.
   */
  @Bindable
  protected it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState mTrainDetailUiState;

  protected ActivitiesTrainDetailLinesViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dateTv, android.widget.TextView paymentTv, android.widget.TextView paymentValueTv, android.widget.TextView ticketTv, android.widget.TextView tripTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.paymentTv = paymentTv;
    this.paymentValueTv = paymentValueTv;
    this.ticketTv = ticketTv;
    this.tripTv = tripTv;
  }

  public abstract void setTrainDetailUiState(@Nullable it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState trainDetailUiState);

  @Nullable
  public it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState getTrainDetailUiState() {
    return mTrainDetailUiState;
  }

  /**
   * attachToRoot decides whether the new view is added to root; when it is false, root is still
   * used to build the view's layout params.
   */
  @NonNull
  public static ActivitiesTrainDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitiesTrainDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitiesTrainDetailLinesViewBinding>inflateInternal(inflater, R.layout.activities_train_detail_lines_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is inflated unattached, and layout params that a parent would supply
   * are not applied to its root.
   */
  @NonNull
  public static ActivitiesTrainDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitiesTrainDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitiesTrainDetailLinesViewBinding>inflateInternal(inflater, R.layout.activities_train_detail_lines_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivitiesTrainDetailLinesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesTrainDetailLinesViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitiesTrainDetailLinesViewBinding)bind(component, view, R.layout.activities_train_detail_lines_view);
  }
}
