/*
 * Holds one vehicle's registration and capacity data, filled from a JSON object and written back
 * as one. createOrUpdate copies only the keys that are present, so it both builds a new instance
 * and patches an existing one. isValid and isValidForRide then decide from the stored fields
 * whether the vehicle can be used.
 */
package it.talvelix.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Vehicle implements Serializable {

	private String id;

	private String plate;

	private String brand;

	private String model;

	private String color;

	private int seatsNumber;

	private boolean ensured;

	private boolean inUse;

	public Vehicle() {

	}

	/**
	 * Delegates to createOrUpdate, so a null object yields an instance with every field at its
	 * default.
	 */
	public Vehicle(JSONObject object) throws JSONException {
		createOrUpdate(object);
	}

	/**
	 * A key the JSON lacks leaves its field untouched. Fields are set one after another, so a
	 * value that a getter cannot convert throws JSONException after the earlier fields have
	 * already changed.
	 */
	public void createOrUpdate(JSONObject object) throws JSONException {

		if (object != null) {

			if (object.has("_id")) setId(object.getString("_id"));
			if (object.has("plate")) setPlate(object.getString("plate"));
			if (object.has("brand")) setBrand(object.getString("brand"));
			if (object.has("model")) setModel(object.getString("model"));
			if (object.has("color")) setColor(object.getString("color"));
			if (object.has("seat_number")) setSeatsNumber(object.getInt("seat_number"));
			if (object.has("is_ensured")) setEnsured(object.getBoolean("is_ensured"));
			if (object.has("in_use")) setInUse(object.getBoolean("in_use"));

		}

	}

	public boolean isValid() {
		// Needs every text field non-null, at least two seats and insurance; id and inUse are not
		// checked.
		return brand != null && model != null && plate != null && color != null && seatsNumber > 1 && isEnsured();
	}

	public boolean isValidForRide(int passengers) {
		// One seat is kept out of the count. With 5 seats, 4 passengers gives 4 >= 4 and passes,
		// while 5 passengers fails.
		return isValid() && seatsNumber - 1 >= passengers;
	}

	@Override
	public String toString() {
		return brand + " " + model + ", " + plate;
	}

	public JSONObject buildVehicleJson() throws JSONException {

		JSONObject vehicle = new JSONObject();

		// id and in_use are not written, and is_ensured is sent as the text "true" or "false",
		// which getBoolean in createOrUpdate also accepts.
		vehicle.put("plate", plate)
				.put("brand", brand)
				.put("model", model)
				.put("color", color)
				.put("seat_number", seatsNumber)
				.put("is_ensured", String.valueOf(isEnsured()));

		return vehicle;

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getSeatsNumber() {
		return seatsNumber;
	}

	public void setSeatsNumber(int seatsNumber) {
		this.seatsNumber = seatsNumber;
	}

	public boolean isEnsured() {
		return ensured;
	}

	public void setEnsured(boolean ensured) {
		this.ensured = ensured;
	}

	public boolean isInUse() {
		return inUse;
	}

	public void setInUse(boolean inUse) {
		this.inUse = inUse;
	}
}
