package it.talvelix.models;

import it.talvelix.models.enums.AnomalyStateEnum;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The anomaly reported on a ride, as the request JSON carries it under "anomaly"; its state is the
 * one the backend keeps (open, working, solved).
 */
public class EAAnomaly implements Serializable {

    private final AnomalyStateEnum state;

    public EAAnomaly(JSONObject anomaly) {
        this.state = AnomalyStateEnum.toEnum(anomaly.optString("state"));
    }

    public AnomalyStateEnum getState() {
        return state;
    }
}
