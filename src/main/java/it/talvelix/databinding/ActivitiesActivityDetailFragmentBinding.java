/*
 * Holds a typed handle to the activities_activity_detail_fragment layout: the badge, PNR text,
 * receipt and feedback buttons, the scroll view, the loading and container frames, a barrier and a
 * spacer. It also holds one bindable ActivityDetailUiState variable that drives the texts and
 * visibilities. Callers inflate or bind through the static methods, then push state with
 * setActivityDetailUiState. The subclass records the change and schedules a pass that copies the
 * state's fields into the views.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import it.talvelix.R;
import it.talvelix.feature.activities.ui.ActivityDetailUiState;

public abstract class ActivitiesActivityDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier badgeBarrier;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final FrameLayout layoutActivityContainer;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final Button receiptButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final TextView tvPnr;

  /**
   * The bound state, read by the subclass's executeBindings. It is null until a state is set, and
   * null renders with default values.
   */
  @Bindable
  protected ActivityDetailUiState mActivityDetailUiState;

  protected ActivitiesActivityDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier badgeBarrier, TextView badgeView, Button feedbackButton,
      FrameLayout layoutActivityContainer, FrameLayout loadingView, Button receiptButton,
      ScrollView scrollView, Space spacer1, TextView tvPnr) {
    // Zero observed local fields, so changes inside the state object itself do not trigger
    // rebinds. Only a new call to the setter does.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeBarrier = badgeBarrier;
    this.badgeView = badgeView;
    this.feedbackButton = feedbackButton;
    this.layoutActivityContainer = layoutActivityContainer;
    this.loadingView = loadingView;
    this.receiptButton = receiptButton;
    this.scrollView = scrollView;
    this.spacer1 = spacer1;
    this.tvPnr = tvPnr;
  }

  /**
   * Implemented by the concrete subclass, which also marks the binding dirty and schedules a
   * rebind. Assigning the field directly would skip the rebind.
   */
  public abstract void setActivityDetailUiState(@Nullable ActivityDetailUiState activityDetailUiState);

  @Nullable
  public ActivityDetailUiState getActivityDetailUiState() {
    // Returns whatever the setter last stored, including null.
    return mActivityDetailUiState;
  }

  @NonNull
  public static ActivitiesActivityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent the new tree is measured against, and attachToRoot decides whether
    // the tree is added to it.
    return ViewDataBinding.<ActivitiesActivityDetailFragmentBinding>inflateInternal(inflater, R.layout.activities_activity_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitiesActivityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivitiesActivityDetailFragmentBinding>inflateInternal(inflater, R.layout.activities_activity_detail_fragment, null, false, component);
  }

  public static ActivitiesActivityDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesActivityDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and it is cast to this layout's type here.
    return (ActivitiesActivityDetailFragmentBinding)bind(component, view, R.layout.activities_activity_detail_fragment);
  }
}
