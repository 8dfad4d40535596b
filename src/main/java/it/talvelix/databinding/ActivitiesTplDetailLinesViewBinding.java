/*
 * Abstract data binding for the TPL detail lines layout. It holds six TextViews for date, payment,
 * payment value, ticket, validity and zone, and a bindable TplDetailUiState that a concrete
 * subclass writes into them. The static inflate overloads inflate activities_tpl_detail_lines_view
 * through inflateInternal, and the bind overloads wrap an existing view. Each overload that omits
 * a component uses the default component from DataBindingUtil. The setter is abstract, and the
 * getter returns what the last call stored.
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
import it.talvelix.feature.activities.ui.tpl.detail.TplDetailUiState;

public abstract class ActivitiesTplDetailLinesViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView paymentTv;

    @NonNull
    public final TextView paymentValueTv;

    @NonNull
    public final TextView ticketTv;

    @NonNull
    public final TextView validityTv;

    @NonNull
    public final TextView zoneTv;

    /**
     * Holds the state from the last setter call and is null until one is made.
     */
    @Bindable
    protected TplDetailUiState mTplDetailUiState;

    protected ActivitiesTplDetailLinesViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView dateTv, TextView paymentTv, TextView paymentValueTv,
        TextView ticketTv, TextView validityTv, TextView zoneTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTv = dateTv;
        this.paymentTv = paymentTv;
        this.paymentValueTv = paymentValueTv;
        this.ticketTv = ticketTv;
        this.validityTv = validityTv;
        this.zoneTv = zoneTv;
    }

    /**
     * The implementing class stores the state and decides how the TextViews are refreshed from it.
     */
    public abstract void setTplDetailUiState(@Nullable TplDetailUiState tplDetailUiState);

    @Nullable
    public TplDetailUiState getTplDetailUiState() {
        return mTplDetailUiState;
    }

    @NonNull
    public static ActivitiesTplDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitiesTplDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root supplies layout params, and it adopts the inflated view only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivitiesTplDetailLinesViewBinding>inflateInternal(inflater, R.layout.activities_tpl_detail_lines_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitiesTplDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitiesTplDetailLinesViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the returned root.
        return ViewDataBinding.<ActivitiesTplDetailLinesViewBinding>inflateInternal(inflater, R.layout.activities_tpl_detail_lines_view, null, false, component);
    }

    public static ActivitiesTplDetailLinesViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitiesTplDetailLinesViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from activities_tpl_detail_lines_view, whose id
        // is passed so the matching binding is created.
        return (ActivitiesTplDetailLinesViewBinding)bind(component, view, R.layout.activities_tpl_detail_lines_view);
    }
}
