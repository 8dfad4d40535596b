/*
 * Declares realmGet$/realmSet$ accessor pairs for the RequestRealm model's fields, with one getter
 * and one same-typed setter per field. The types are String, int, double and boolean, following
 * the same pattern the RealmLong proxy implements for its single value field.
 */
package io.realm;

public interface it_talvelix_models_realm_objects_RequestRealmRealmProxyInterface {
    /**
     * _id, simpleId and state are the first three pairs, in the same order as in the RideRealm and
     * StopRealm interfaces.
     */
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
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public String realmGet$promoString();
    public void realmSet$promoString(String value);
    public String realmGet$organizerId();
    public void realmSet$organizerId(String value);
    public String realmGet$creatorRole();
    public void realmSet$creatorRole(String value);
    /**
     * creatorOnBoard is typed int while the later onBoard pair is boolean, so the two do not hold
     * the same kind of value.
     */
    public int realmGet$creatorOnBoard();
    public void realmSet$creatorOnBoard(int value);
    public String realmGet$contactsString();
    public void realmSet$contactsString(String value);
    /**
     * The startPnt* block holds text fields plus Lat and Lng as doubles. The endPnt* block that
     * follows repeats the same nine fields in the same order.
     */
    public String realmGet$startPntType();
    public void realmSet$startPntType(String value);
    public String realmGet$startPntId();
    public void realmSet$startPntId(String value);
    public String realmGet$startPntAddress();
    public void realmSet$startPntAddress(String value);
    public double realmGet$startPntLat();
    public void realmSet$startPntLat(double value);
    public double realmGet$startPntLng();
    public void realmSet$startPntLng(double value);
    public String realmGet$startPntTown();
    public void realmSet$startPntTown(String value);
    public String realmGet$startPntZip();
    public void realmSet$startPntZip(String value);
    public String realmGet$startPntState();
    public void realmSet$startPntState(String value);
    public String realmGet$startPntCountry();
    public void realmSet$startPntCountry(String value);
    public String realmGet$endPntType();
    public void realmSet$endPntType(String value);
    public String realmGet$endPntId();
    public void realmSet$endPntId(String value);
    public String realmGet$endPntAddress();
    public void realmSet$endPntAddress(String value);
    public double realmGet$endPntLat();
    public void realmSet$endPntLat(double value);
    public double realmGet$endPntLng();
    public void realmSet$endPntLng(double value);
    public String realmGet$endPntTown();
    public void realmSet$endPntTown(String value);
    public String realmGet$endPntZip();
    public void realmSet$endPntZip(String value);
    public String realmGet$endPntState();
    public void realmSet$endPntState(String value);
    public String realmGet$endPntCountry();
    public void realmSet$endPntCountry(String value);
    /**
     * Like creationDate and lastUpdate, date, dueDate and dueDateR are plain Strings, so any
     * parsing or ordering of them happens outside these accessors.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$dueDate();
    public void realmSet$dueDate(String value);
    public String realmGet$dueDateR();
    public void realmSet$dueDateR(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public double realmGet$rideLength();
    public void realmSet$rideLength(double value);
    /**
     * numberMinors, numberPassengers and payment use primitive int, so the getters cannot return
     * null and an unset value reads as a number.
     */
    public int realmGet$numberMinors();
    public void realmSet$numberMinors(int value);
    public int realmGet$numberPassengers();
    public void realmSet$numberPassengers(int value);
    public int realmGet$payment();
    public void realmSet$payment(int value);
    /**
     * splittable and flexible use primitive boolean, so each one is always true or false.
     */
    public boolean realmGet$splittable();
    public void realmSet$splittable(boolean value);
    public boolean realmGet$flexible();
    public void realmSet$flexible(boolean value);
    /**
     * The five ride cost and refund figures are doubles, while rideRefundMethod below is a String.
     */
    public double realmGet$rideFinalCost();
    public void realmSet$rideFinalCost(double value);
    public double realmGet$rideFullCost();
    public void realmSet$rideFullCost(double value);
    public double realmGet$rideRefundedCost();
    public void realmSet$rideRefundedCost(double value);
    public double realmGet$rideRefundFactor();
    public void realmSet$rideRefundFactor(double value);
    public double realmGet$rideRefundFacMorePers();
    public void realmSet$rideRefundFacMorePers(double value);
    public String realmGet$rideRefundMethod();
    public void realmSet$rideRefundMethod(String value);
    public boolean realmGet$onBoard();
    public void realmSet$onBoard(boolean value);
    public String realmGet$requestRepeated();
    public void realmSet$requestRepeated(String value);
    /**
     * ticketsString is held as a single String rather than as a list type.
     */
    public String realmGet$ticketsString();
    public void realmSet$ticketsString(String value);
}
