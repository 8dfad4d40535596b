package it.talvelix.models;

import org.json.JSONObject;

import java.io.Serializable;

/** A parking of a location, one entry of the asset file db/parkings_<province>.json. */
public class Parking implements Serializable {

    private final String json;

    public Parking(JSONObject parking) {
        this.json = parking.toString();
    }
}
