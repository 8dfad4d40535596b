/*
 * Declares accessor pairs for the RideRealm model's fields, with one getter and one same-typed
 * setter per field. Apart from passengers, each pair carries a String, int, double or boolean.
 */
package io.realm;

import it.talvelix.models.realm_objects.PassengerRealm;

public interface it_talvelix_models_realm_objects_RideRealmRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$simpleId();
    public void realmSet$simpleId(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$creationDate();
    public void realmSet$creationDate(String value);
    public String realmGet$lastUpdate();
    public void realmSet$lastUpdate(String value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$rideDate();
    public void realmSet$rideDate(String value);
    public int realmGet$currentPeopleOn();
    public void realmSet$currentPeopleOn(int value);
    public String realmGet$vehicle();
    public void realmSet$vehicle(String value);
    public String realmGet$driverId();
    public void realmSet$driverId(String value);
    /**
     * passengers is the only list-typed pair; it holds PassengerRealm objects in a RealmList
     * instead of a scalar value.
     */
    public RealmList<PassengerRealm> realmGet$passengers();
    public void realmSet$passengers(RealmList<PassengerRealm> value);
    /**
     * numPassengers is a separate int field, so nothing in this interface ties it to the size of
     * the passengers list.
     */
    public int realmGet$numPassengers();
    public void realmSet$numPassengers(int value);
    public int realmGet$maxTime();
    public void realmSet$maxTime(int value);
    public double realmGet$cost();
    public void realmSet$cost(double value);
    public double realmGet$length();
    public void realmSet$length(double value);
    public double realmGet$duration();
    public void realmSet$duration(double value);
    /**
     * late, payOnBoard, publishable and disputable are primitive booleans and cannot be null.
     */
    public boolean realmGet$late();
    public void realmSet$late(boolean value);
    public boolean realmGet$payOnBoard();
    public void realmSet$payOnBoard(boolean value);
    public boolean realmGet$publishable();
    public void realmSet$publishable(boolean value);
    public boolean realmGet$disputable();
    public void realmSet$disputable(boolean value);
    /**
     * trips is a single String rather than a list type.
     */
    public String realmGet$trips();
    public void realmSet$trips(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$offerId();
    public void realmSet$offerId(String value);
    public String realmGet$proposalId();
    public void realmSet$proposalId(String value);
    /**
     * amountFee and amountDriver are doubles, like cost, length and duration above.
     */
    public double realmGet$amountFee();
    public void realmSet$amountFee(double value);
    public double realmGet$amountDriver();
    public void realmSet$amountDriver(double value);
}
