/*
 * A compact trip planner that pairs a stage list (departure, optional waypoints, destination) with
 * a confirm button and runs a small state machine. configure() rebuilds the stage list from the
 * address providers, then picks a target PlannerState from the departure address, the fleet and
 * area coverage. manageState() applies only the change from the current state, which switches the
 * stage input mode and the button's visibility. The state field persists between calls, and each
 * transition method reads the old value before it is overwritten. configure() also calls
 * onMultitappaEnabled when multistop support changes from unavailable to available.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import it.talvelix.R;
import it.talvelix.models.EAAddress;
import it.talvelix.models.WTTaxiFleet;
import it.talvelix.ui.view.components.TripStagesDefinerCompactItem;
import it.talvelix.ui.view.components.TripStagesDefinerItem;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class WTPlannerMiniView extends WTComponent implements WTComponent.WTConfigurable {

    private TripStagesDefinerCompactItem stagesView;
    private WTButtonView confirmButton;

    /**
     * Multistop availability seen by the last configure(); it is compared with the new value to
     * detect a false-to-true change.
     */
    private boolean multitappaAvailable = false;
    /**
     * Starts at TO_CONFIRM, so the first configure(), which has no departure yet, moves to
     * ONLY_DEPARTURE and hides the button.
     */
    private PlannerState state = PlannerState.TO_CONFIRM;

    private AddressProvider departureProvider = null;
    private AddressProvider destinationProvider = null;
    private WaypointsProvider waypointsProvider = null;
    private MultistopSupportedProvider multistopSupportedProvider = null;
    private PlannerProvider plannerProvider = null;
    private Function0<Unit> onMultitappaEnabled;

    public WTPlannerMiniView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WTPlannerMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTPlannerMiniView(Context context) {
        super(context);
        init(context);
    }

    private void init(@NonNull Context context) {
        inflate(context, R.layout.panel_home_planner_mini, this);
        stagesView = findViewById(R.id.stages);

        confirmButton = findViewById(R.id.button);
        // The button is always enabled; whether it is shown is controlled separately through its
        // visibility.
        confirmButton.setEnabler(() -> true);
        // Runs before any provider is set, so the stage list becomes [null, null] and the target
        // state is ONLY_DEPARTURE.
        configure();
    }


    private WTTaxiFleet getFleet() {
        return plannerProvider != null ? plannerProvider.getFleet() : null;
    }

    private boolean isAreaNotCovered() {
        return plannerProvider != null && plannerProvider.isAreaNotCovered();
    }

    /**
     * isLSW2 is checked first, so it wins if both checks are true. No fleet, or a fleet that
     * matches neither check, gives ONLY_DEPARTURE.
     */
    private PlannerState getStateByFleet() {
        WTTaxiFleet fleet = getFleet();
        if (fleet == null) return PlannerState.ONLY_DEPARTURE;
        else if (fleet.isLSW2()) return PlannerState.DEPARTURE_DESTINATION_DISABLED;
        else if (fleet.isLSWGte3()) return PlannerState.DEPARTURE_DESTINATION;
        else return PlannerState.ONLY_DEPARTURE;
    }

    private TripStagesDefinerItem.Stage getStageFrom(AddressProvider addressProvider) {
        // Returns null if the provider, its address or that address's stage is missing;
        // getAddresses() still adds the null, so the departure and destination slots are always
        // present.
        return addressProvider != null && addressProvider.getAddress() != null && addressProvider.getAddress().toStage() != null ? addressProvider.getAddress().toStage() : null;
    }

    private List<TripStagesDefinerItem.Stage> getStagesFrom(MultistopSupportedProvider multistopSupportedProvider, WaypointsProvider waypointsProvider){
        if (multistopSupportedProvider != null && multistopSupportedProvider.isMultistopSupported() && waypointsProvider != null){
            // mapNotNull drops null addresses and addresses whose toStage() is null, so only real
            // stages fill the waypoint slots.
            return CollectionsKt.mapNotNull(waypointsProvider.getWaypointsAddresses(), (eaAddress) -> eaAddress != null ? eaAddress.toStage() : null);
        }

        return CollectionsKt.emptyList();
    }

    @Override
    public void configure() {
        // Addresses
        List<TripStagesDefinerItem.Stage> addresses = getAddresses();
        boolean isMultitappaAvailable = multistopSupportedProvider != null && multistopSupportedProvider.isMultistopSupported();
        TripStagesDefinerItem.State state = stagesView.getState();
        // Allows 4 stages with multistop (departure, two waypoints, destination) and 2 without it.
        state.setMaxStages(isMultitappaAvailable ? 4 : 2);
        state.setStages(addresses);

        confirmButton.configure();

        // State
        EAAddress departure = departureProvider != null ? departureProvider.getAddress() : null;
        PlannerState targetState = PlannerState.TO_CONFIRM;

        // Traced cases: a departure that needs no confirmation takes its state from the fleet; a
        // null departure, or one needing confirmation in an uncovered area, gives ONLY_DEPARTURE;
        // a departure needing confirmation in a covered area stays TO_CONFIRM.
        if (departure != null && !departure.needConfirmButton()) targetState = getStateByFleet();
        else if (isAreaNotCovered() || departure == null) targetState = PlannerState.ONLY_DEPARTURE;

        // manageState() changes the stage state object in place, so it must run before setState()
        // hands that object back to the stages view.
        manageState(targetState, state);
        stagesView.setState(state);

        // Only a false-to-true change fires the callback; during init the multistop provider is
        // null, so nothing fires then.
        boolean isMultitappaChanged = isMultitappaAvailable != multitappaAvailable;
        multitappaAvailable = isMultitappaAvailable;
        if (isMultitappaChanged && isMultitappaAvailable && onMultitappaEnabled != null)
            onMultitappaEnabled.invoke();
    }

    private boolean isButtonActive() {
        // The button counts as active only when the departure address has coordinates.
        return departureProvider != null && departureProvider.getAddress() != null && departureProvider.getAddress().hasLatLng();
    }

    private void manageState(PlannerState targetState, TripStagesDefinerItem.State stagesState) {
        // No transition runs when the state is unchanged, so button visibility is worked out only
        // when TO_CONFIRM is entered. The transition methods switch on the current field value,
        // which is why it is updated only after them.
        if (state == targetState) return;

        switch (targetState) {
            case TO_CONFIRM:
                toConfirm(stagesState);
                break;
            case ONLY_DEPARTURE:
                toOnlyDeparture(stagesState);
                break;
            case DEPARTURE_DESTINATION_DISABLED:
                toDepartureDestinationDisabled(stagesState);
                break;
            case DEPARTURE_DESTINATION:
                toDepartureDestination(stagesState);
                break;
        }

        state = targetState;
    }

    /**
     * Leaving TO_CONFIRM only hides the button and keeps the input mode; leaving either
     * destination state resets the input to DEPARTURE.
     */
    private void toOnlyDeparture(TripStagesDefinerItem.State stagesState) {
        switch (state) {
            case TO_CONFIRM:
                confirmButton.setVisibility(View.GONE);
                break;
            case DEPARTURE_DESTINATION_DISABLED:
            case DEPARTURE_DESTINATION:
                stagesState.setInput(TripStagesDefinerItem.Input.DEPARTURE);
                break;
        }
    }

    /**
     * From TO_CONFIRM the button is also hidden; from the other two states only the input mode
     * changes to DESTINATION_DISABLED.
     */
    private void toDepartureDestinationDisabled(TripStagesDefinerItem.State stagesState) {
        switch (state) {
            case TO_CONFIRM:
                confirmButton.setVisibility(View.GONE);
                stagesState.setInput(TripStagesDefinerItem.Input.DESTINATION_DISABLED);
                break;
            case ONLY_DEPARTURE:
            case DEPARTURE_DESTINATION:
                stagesState.setInput(TripStagesDefinerItem.Input.DESTINATION_DISABLED);
                break;
        }
    }

    /**
     * Same pattern as above, with the input set to COMPLETE.
     */
    private void toDepartureDestination(TripStagesDefinerItem.State stagesState) {
        switch (state) {
            case TO_CONFIRM:
                confirmButton.setVisibility(View.GONE);
                stagesState.setInput(TripStagesDefinerItem.Input.COMPLETE);
                break;
            case ONLY_DEPARTURE:
            case DEPARTURE_DESTINATION_DISABLED:
                stagesState.setInput(TripStagesDefinerItem.Input.COMPLETE);
                break;
        }
    }

    /**
     * On entering TO_CONFIRM the button is shown only if the departure has coordinates; leaving a
     * destination state also sets the input back to DEPARTURE.
     */
    private void toConfirm(TripStagesDefinerItem.State stagesState) {
        switch (state) {
            case ONLY_DEPARTURE:
                confirmButtonVisibleWithDeparture();
                break;
            case DEPARTURE_DESTINATION_DISABLED:
            case DEPARTURE_DESTINATION:
                stagesState.setInput(TripStagesDefinerItem.Input.DEPARTURE);
                confirmButtonVisibleWithDeparture();
                break;
        }
    }

    private void confirmButtonVisibleWithDeparture(){
        if (isButtonActive()) confirmButton.setVisibility(View.VISIBLE);
        else confirmButton.setVisibility(View.GONE);
    }

    public void setAddressClickListener(Function1<Integer, Unit> listener) {
        stagesView.setAddressClickListener(listener);
    }

    public void setAddAddressClickListener(Function1<TripStagesDefinerItem.AddResult, Unit> listener) {
        stagesView.setAddAddressClickListener(listener);
    }

    public void setItemDisableClickListener(Function1<Integer, Unit> listener) {
        stagesView.setItemDisableClickListener(listener);
    }

    public void setDeleteAddressClickListener(Function1<Integer, Unit> listener) {
        stagesView.setAddressDeleteListener(listener);
    }

    public void setInfoClickListener(Function1<Integer, Unit> listener) {
        stagesView.setItemInfoListener(listener);
    }

    public void setOnClearListener(Function1<Integer, Unit> listener) {
        stagesView.setItemClearListener(listener);
    }

    public void setButtonClickListener(OnClickListener onClickListener) {
        confirmButton.setOnClickListener(onClickListener);
    }

    public void setOnMultitappaEnabled(Function0<Unit> onMultitappaEnabled) {
        this.onMultitappaEnabled = onMultitappaEnabled;
    }

    public void setDepartureProvider(AddressProvider processor) {
        departureProvider = processor;
    }

    public void setDestinationProvider(AddressProvider processor) {
        destinationProvider = processor;
    }

    public void setWaypointsProvider(WaypointsProvider processor) {
        waypointsProvider = processor;
    }

    public void setMultistopSupportedProvider(MultistopSupportedProvider processor) {
        multistopSupportedProvider = processor;
    }
    public void setPlannerProvider(PlannerProvider processor) {
        plannerProvider = processor;
    }

    /**
     * Order is departure, waypoints, then destination; with multistop and two waypoints this gives
     * four entries, and null slots are kept. The list is mutable and starts empty.
     */
    public List<TripStagesDefinerItem.Stage> getAddresses() {
        List<TripStagesDefinerItem.Stage> addresses = CollectionsKt.mutableListOf(new TripStagesDefinerItem.Stage[0]);

        addresses.add(getStageFrom(departureProvider));
        addresses.addAll(getStagesFrom(multistopSupportedProvider, waypointsProvider));
        addresses.add(getStageFrom(destinationProvider));

        return addresses;
    }

    /**
     * The current state is kept in the state field; configure() works out the target and
     * manageState() handles each change between them.
     */
    enum PlannerState {
        ONLY_DEPARTURE,
        TO_CONFIRM,
        DEPARTURE_DESTINATION,
        DEPARTURE_DESTINATION_DISABLED
    }
}
