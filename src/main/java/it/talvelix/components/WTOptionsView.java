/*
 * Shows a compact summary of a request's options: a passenger label, a bag count with its icon,
 * and a "more" icon that appears when extras are set. Values come from three optional providers
 * assigned through setters, and configure() reads them and refreshes the child views, so it must
 * run again after a provider or its data changes. A missing provider falls back to a default: one
 * passenger, a small-vehicle limit of 4, zero bags and no extras. Click listeners go to the inner
 * container rather than to this view.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.talvelix.R;
import it.talvelix.models.temp.RequestConfiguration;

public class WTOptionsView extends WTComponent implements WTComponent.WTConfigurable {

    private TextView labelPeople;
    private ImageView iconBags;
    private TextView labelBags;
    private ImageView iconMore;
    private View container;

    private ExtrasProvider extrasProvider = null;
    private PassengersProvider passengersProvider = null;
    private SupportedExtrasProvider supportExtrasProvider;

    public WTOptionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WTOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTOptionsView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates the layout into this view and caches its children; every constructor calls it, so
     * the fields are set before configure() or setOnClickListener() can use them.
     */
    private void init(@NonNull Context context) {
        inflate(context, R.layout.wt_options_view, this);

        container = findViewById(R.id.other_options);
        labelPeople = findViewById(R.id.label_num_people);

        iconBags = findViewById(R.id.icon_num_bags);
        labelBags = findViewById(R.id.label_num_bags);

        iconMore = findViewById(R.id.icon_more);
    }

    @Override
    public void configure() {
        labelPeople.setText(getPassengersText());

        int bags = getBags();
        labelBags.setText(String.valueOf(bags));
        // With no extras provider getBags() returns 0, so the bag icon and label stay visible;
        // they are hidden only when the extras report a negative count.
        showHideBags(bags >= 0);
        showHideMore(areExtrasSet());
    }

    private RequestConfiguration.ExtrasInfo getExtras() {
        return extrasProvider != null ? extrasProvider.getExtras() : null;
    }

    private int getPassengers() {
        return passengersProvider != null ? passengersProvider.getPassengers() : 1;
    }

    private int getMaxPassengersSmallVehicle() {
        // When a provider is set, its getSupportedExtras() must not return null, or this line
        // throws a NullPointerException.
        return supportExtrasProvider != null ? supportExtrasProvider.getSupportedExtras().getMaxPassengersSmallVehicle() : 4;
    }

    private boolean areExtrasSet() {
        return getExtras() != null && getExtras().areExtrasSet();
    }

    private int getBags() {
        return getExtras() != null ? getExtras().getBags() : 0;
    }

    private String getPassengersText() {
        int maxPassengersSmallVehicle = getMaxPassengersSmallVehicle();
        int passengers = getPassengers();
        // Counts up to the limit show a range: with a limit of 4, 3 passengers gives "1-4", while
        // 6 passengers gives "6".
        return passengers <= maxPassengersSmallVehicle ? "1-" + maxPassengersSmallVehicle : String.valueOf(passengers);
    }

    private void showHideBags(boolean toShow) {
        iconBags.setVisibility(toShow ? View.VISIBLE : View.GONE);
        labelBags.setVisibility(!toShow ? View.GONE : View.VISIBLE);
    }

    private void showHideMore(boolean toShow) {
        iconMore.setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    public void setExtrasProvider(ExtrasProvider extrasProvider) {
        this.extrasProvider = extrasProvider;
    }

    public void setPassengersProvider(PassengersProvider passengersProvider) {
        this.passengersProvider = passengersProvider;
    }

    public void setSupportExtrasProvider(SupportedExtrasProvider supportExtrasProvider) {
        this.supportExtrasProvider = supportExtrasProvider;
    }

    /**
     * The listener goes to the inner container, so only that area reacts to taps; passing null
     * clears the container's listener.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        container.setOnClickListener(l);
    }
}
