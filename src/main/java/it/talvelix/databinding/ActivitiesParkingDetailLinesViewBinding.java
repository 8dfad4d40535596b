/*
 * Abstract data binding for the parking detail lines layout. It holds six TextViews and a bindable
 * ParkingDetailUiState, which a concrete subclass copies into those views. The static inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that is already inflated. Each overload that takes no component falls back to the
 * default component from DataBindingUtil. The subclass implements the setter, so the getter just
 * returns whatever the last setter call stored.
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
import it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState;

public abstract class ActivitiesParkingDetailLinesViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressTv;

    @NonNull
    public final TextView paymentTv;

    @NonNull
    public final TextView paymentValueTv;

    @NonNull
    public final TextView rateTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView vehicleDetailTv;

    /**
     * Holds the state last passed to setParkingDetailUiState. It is null until a state is set, and
     * getParkingDetailUiState returns it unchanged.
     */
    @Bindable
    protected ParkingDetailUiState mParkingDetailUiState;

    protected ActivitiesParkingDetailLinesViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView addressTv, TextView paymentTv, TextView paymentValueTv,
        TextView rateTv, TextView timeTv, TextView vehicleDetailTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTv = addressTv;
        this.paymentTv = paymentTv;
        this.paymentValueTv = paymentValueTv;
        this.rateTv = rateTv;
        this.timeTv = timeTv;
        this.vehicleDetailTv = vehicleDetailTv;
    }

    /**
     * Implemented by the concrete binding, which stores the state and schedules a rebind so the
     * TextViews show its values.
     */
    public abstract void setParkingDetailUiState(@Nullable ParkingDetailUiState parkingDetailUiState);

    @Nullable
    public ParkingDetailUiState getParkingDetailUiState() {
        return mParkingDetailUiState;
    }

    @NonNull
    public static ActivitiesParkingDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so the deprecated four-argument overload below does the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitiesParkingDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activities_parking_detail_lines_view. Root supplies layout params and, when
        // attachToRoot is true, receives the inflated view as a child.
        return ViewDataBinding.<ActivitiesParkingDetailLinesViewBinding>inflateInternal(inflater, R.layout.activities_parking_detail_lines_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitiesParkingDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitiesParkingDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the view is returned unattached and gets no layout params
        // from a parent.
        return ViewDataBinding.<ActivitiesParkingDetailLinesViewBinding>inflateInternal(inflater, R.layout.activities_parking_detail_lines_view, null, false, component);
    }

    public static ActivitiesParkingDetailLinesViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitiesParkingDetailLinesViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets the library pick the binding for this layout. The cast assumes the
        // view was inflated from this same layout.
        return (ActivitiesParkingDetailLinesViewBinding)bind(component, view, R.layout.activities_parking_detail_lines_view);
    }
}
