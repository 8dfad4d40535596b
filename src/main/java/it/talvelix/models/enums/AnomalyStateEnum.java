package it.talvelix.models.enums;

import it.talvelix.R;
import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * Lookup ignores case, and any unrecognised state is treated as OPEN.
 */
public enum AnomalyStateEnum implements Serializable {
    OPEN("OPEN"),
    WORKING("WORKING"),
    SOLVED("SOLVED");

    private final String value;

    /**
     * Instantiates a new Anomaly state enum.
     *
     * @param value the value
     */
    private AnomalyStateEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static AnomalyStateEnum toEnum(String value) {

        // Empty or invalid input counts as OPEN, the initial state.
        if(!Utils.isFieldValid(value))
            return OPEN;
        for(AnomalyStateEnum state : AnomalyStateEnum.values()){
            if(state.getValue().equalsIgnoreCase(value)) return state;
        }
        return OPEN;
    }

    /**
     * This method is used to return an array of all the resources in R for the given state of an anomaly.
     *
     * @param anomalyStateEnum the anomaly state enum
     * @return the resources for state (id of a string, id of a drawable and id of a color).
     */
    public static int[] getResourcesForState(AnomalyStateEnum anomalyStateEnum){
        // OPEN and any unlisted state share the default branch. A null argument throws before the
        // switch is reached.
        switch (anomalyStateEnum){
            case WORKING:
                return new int[]{R.string.anomaly_state_working, R.drawable.background_complaint_working, R.color.accent};
            case SOLVED:
                return new int[]{R.string.anomaly_state_solved, R.drawable.background_complaint_solved, R.color.talvelix_complaint_status_solved};
            // Matches the OPEN fallback used by toEnum.
            default:
                return new int[]{R.string.anomaly_state_open, R.drawable.background_complaint_open, R.color.talvelix_complaint_status_open};
        }
    }

    /**
     * Gets the value related to the enum.
     *
     * @return The value related to the enum (obviously).
     */
    public String getValue(){
        return value;
    }

    @Override
    public String toString() {
        return getValue().toUpperCase();
    }
}
