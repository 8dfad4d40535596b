/*
 * A stepper that shows a passenger count with minus and plus buttons. It stores no count of its
 * own: each button reads the current value from the provider and passes the new value to the
 * setter. The label changes only when configure() runs again. The count is kept between 1 and the
 * provider's maximum, which defaults to 4.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.talvelix.R;

public class WTPassengersView extends WTComponent implements WTComponent.WTConfigurable {

    private TextView passengersTv;
    private PassengersProvider passengersProvider = null;

    private PassengersSetter passengersSetter = null;
    private MaxPassengersProvider maxPassengersProvider = null;

    public WTPassengersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WTPassengersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTPassengersView(Context context) {
        super(context);
        init(context);
    }

    private void init(@NonNull Context context) {
        inflate(context, R.layout.wt_passengers_view, this);

        passengersTv = findViewById(R.id.value_passengers);
        // At 1 the tap is ignored, so the count never drops below one; with no setter the tap does
        // nothing at all.
        findViewById(R.id.minus_passengers).setOnClickListener(v -> {
            int passengers = getPassengers();
            if (passengers > 1) setPassengers(--passengers);
        });

        findViewById(R.id.plus_passengers).setOnClickListener(v -> {
            int passengers = getPassengers();
            // The count stops at the maximum: with the default of 4, a tap at 4 is ignored.
            if (passengers < getMaxPassengers()) setPassengers(++passengers);
        });
    }

    private int getPassengers() {
        return passengersProvider != null ? passengersProvider.getPassengers() : 1;
    }

    private void setPassengers(final int passengers) {
        if (passengersSetter != null) passengersSetter.setPassengers(passengers);
    }

    private int getMaxPassengers() {
        return maxPassengersProvider != null ? maxPassengersProvider.getMaxPassengers() : 4;
    }

    @Override
    public void configure() {
        // The label shows the provider's value, which is 1 when no provider is set, not a value
        // cached from the last button tap.
        passengersTv.setText(Integer.toString(getPassengers()));
    }


    public void setPassengersProvider(PassengersProvider passengersProvider) {
        this.passengersProvider = passengersProvider;
    }

    public void setMaxPassengersProvider(MaxPassengersProvider maxPassengersProvider) {
        this.maxPassengersProvider = maxPassengersProvider;
    }

    public void setPassengersSetter(PassengersSetter passengersSetter) {
        this.passengersSetter = passengersSetter;
    }
}
