/*
 * Declares the view fields and the ticket state variable for the tpl_ticket_item layout, and
 * leaves the state setter to a concrete subclass. Static inflate and bind methods create instances
 * through ViewDataBinding, which supplies the concrete binding for that layout. The overloads
 * without a component argument pass DataBindingUtil's default component to the matching overload
 * that takes one.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.feature.tpl.ui.TicketUiState;

public abstract class TplTicketItemBinding extends ViewDataBinding {

    // bindable
    @Bindable
    protected TicketUiState mTicketUiState;
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout labels;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    // variables
    public abstract void setTicketUiState(@Nullable it.talvelix.feature.tpl.ui.TicketUiState TicketUiState);


    /**
     * Called by the concrete subclass with views already cast from its slot array.
     * _localFieldCount is the number of observable fields that subclass tracks, and it is handed
     * straight to ViewDataBinding.
     */
    protected TplTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout card
        , TextView description
        , ImageView icon
        , LinearLayout labels
        , TextView name
        , TextView price
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.description = description;
        this.icon = icon;
        this.labels = labels;
        this.name = name;
        this.price = price;
    }

    /**
     * Returns the last value given to setTicketUiState, or null before any call.
     */
    public it.talvelix.feature.tpl.ui.TicketUiState getTicketUiState() {
        return mTicketUiState;
    }


    // Inflate & Bind
    @NonNull
    public static TplTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TplTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates tpl_ticket_item under root; when attachToRoot is true the new view is also
        // added to root.
        return ViewDataBinding.<TplTicketItemBinding>inflateInternal(inflater, it.talvelix.R.layout.tpl_ticket_item, root, attachToRoot, component);
    }
    @NonNull
    public static TplTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, then creates the view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TplTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view is created detached and without layout params
        // from a parent.
        return ViewDataBinding.<TplTicketItemBinding>inflateInternal(inflater, it.talvelix.R.layout.tpl_ticket_item, null, false, component);
    }
    @NonNull
    public static TplTicketItemBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TplTicketItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view and the tpl_ticket_item layout id, then casts it to
        // this type.
        return (TplTicketItemBinding)bind(component, view, it.talvelix.R.layout.tpl_ticket_item);
    }
}
