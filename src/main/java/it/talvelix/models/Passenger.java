/*
 * Passenger is a user with the ride and request it belongs to, and it converts both ways between
 * itself and the PassengerRealm storage object. buildRealmPassenger copies every field into a new
 * realm object and commits it through Utils.commitUpdateRealm before returning it;
 * initFromRealmPassenger copies the same fields back. The two field lists mirror each other, so a
 * new field must be added to both or it will be lost on a save and reload.
 */
package it.talvelix.models;

import it.talvelix.models.realm_objects.PassengerRealm;
import it.talvelix.utility.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Passenger extends EAUser {

    private String rideId;
    private String requestId;

    public Passenger() {}

    /**
     * Parsing is delegated to createOrUpdate, and any JSONException goes to the caller.
     */
    public Passenger(final JSONObject json) throws JSONException {
        createOrUpdate(json);
    }

    public PassengerRealm buildRealmPassenger() {
        PassengerRealm passengerRealm = new PassengerRealm();

        // The user id is stored as the realm object's _id, and initFromRealmPassenger reads it
        // back from there.
        passengerRealm.set_id(this.getId());

        passengerRealm.setSimpleId(this.getSimpleId());

        passengerRealm.setRideId(this.getRideId());
        passengerRealm.setRequestId(this.getRequestId());

        passengerRealm.setName(this.getName());
        passengerRealm.setSurname(this.getSurname());
        passengerRealm.setMobilePrefix(this.getMobilePrefix());
        passengerRealm.setMobileNumber(this.getMobileNumber());
        passengerRealm.setCumulativeRating(this.getCumulativeRating());
        passengerRealm.setRatingDivisor(this.getRatingDivisor());
        passengerRealm.setProfileImgThumb(this.getProfileImgThumb());
        passengerRealm.setProfileImgUrl(this.getProfileImgUrl());
        passengerRealm.setProfileImgUrlBase64(this.getProfileImgUrlBase64());

        // The commit happens before return, so the caller gets an object that has already been
        // written.
        Utils.commitUpdateRealm(passengerRealm);

        return passengerRealm;
    }

    public void initFromRealmPassenger(PassengerRealm passengerRealm) {
        // A null argument leaves every current value unchanged, with no error.
        if (passengerRealm != null) {
            this.setId(passengerRealm.get_id());

            this.setSimpleId(passengerRealm.getSimpleId());

            this.setRideId(passengerRealm.getRideId());
            this.setRequestId(passengerRealm.getRequestId());

            this.setName(passengerRealm.getName());
            this.setSurname(passengerRealm.getSurname());
            this.setMobilePrefix(passengerRealm.getMobilePrefix());
            this.setMobileNumber(passengerRealm.getMobileNumber());
            this.setCumulativeRating(passengerRealm.getCumulativeRating());
            this.setRatingDivisor(passengerRealm.getRatingDivisor());
            this.setProfileImgThumb(passengerRealm.getProfileImgThumb());
            this.setProfileImgUrl(passengerRealm.getProfileImgUrl());
            this.setProfileImgUrlBase64(passengerRealm.getProfileImgUrlBase64());
        }
    }

    public String getRideId() {
        return this.rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
