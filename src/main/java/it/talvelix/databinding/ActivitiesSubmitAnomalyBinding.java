/*
 * Abstract data binding for the submit anomaly layout. It exposes a cancel and a submit button, a
 * description field of type OSREditText, an email field of type OSSemiBEditText, and a bindable
 * ParkingDetailUiState. The inflate overloads go through inflateInternal with
 * activities_submit_anomaly, and the bind overloads wrap an existing view. The overloads without a
 * component use the default component from DataBindingUtil. The concrete subclass implements the
 * state setter, and the getter returns the stored field.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;
import it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState;
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSSemiBEditText;

public abstract class ActivitiesSubmitAnomalyBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final OSREditText descriptionEdittext;

    @NonNull
    public final OSSemiBEditText emailEdit;

    @NonNull
    public final Button submitButton;

    /**
     * Holds the state from the last setter call and stays null until one is made.
     */
    @Bindable
    protected ParkingDetailUiState mParkingDetailUiState;

    protected ActivitiesSubmitAnomalyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button cancelButton, OSREditText descriptionEdittext,
        OSSemiBEditText emailEdit, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.descriptionEdittext = descriptionEdittext;
        this.emailEdit = emailEdit;
        this.submitButton = submitButton;
    }

    /**
     * The implementing class decides whether storing a state also triggers a rebind.
     */
    public abstract void setParkingDetailUiState(@Nullable ParkingDetailUiState parkingDetailUiState);

    @Nullable
    public ParkingDetailUiState getParkingDetailUiState() {
        return mParkingDetailUiState;
    }

    @NonNull
    public static ActivitiesSubmitAnomalyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitiesSubmitAnomalyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root provides layout params, and it becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<ActivitiesSubmitAnomalyBinding>inflateInternal(inflater, R.layout.activities_submit_anomaly, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitiesSubmitAnomalyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitiesSubmitAnomalyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view hierarchy.
        return ViewDataBinding.<ActivitiesSubmitAnomalyBinding>inflateInternal(inflater, R.layout.activities_submit_anomaly, null, false, component);
    }

    public static ActivitiesSubmitAnomalyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitiesSubmitAnomalyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from activities_submit_anomaly, the layout id
        // passed here.
        return (ActivitiesSubmitAnomalyBinding)bind(component, view, R.layout.activities_submit_anomaly);
    }
}
