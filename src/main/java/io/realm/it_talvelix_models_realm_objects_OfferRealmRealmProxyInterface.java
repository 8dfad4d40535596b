/*
 * Describes the accessor pairs Realm uses for an offer record, which is read and written through
 * realmGet$/realmSet$ rather than through fields. The fields fall into groups: a header of id,
 * state, dates, creator and driver; two matching groups for the end point and the start point,
 * each with id, type, address parts and coordinates; and cost, length, vehicle and repeat details.
 * Dates and address parts are Strings, while coordinates, cost and length are doubles. Any setter
 * on a managed object must be called inside a write transaction.
 */
package io.realm;

public interface it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$lastUpdate();
    public void realmSet$lastUpdate(String value);
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public String realmGet$creatorRole();
    public void realmSet$creatorRole(String value);
    public String realmGet$creationDate();
    public void realmSet$creationDate(String value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$driverId();
    public void realmSet$driverId(String value);
    /**
     * The end-point group has the same nine fields, in the same order, as the start-point group
     * further down. Keeping the two groups aligned means changing both together.
     */
    public String realmGet$endPntId();
    public void realmSet$endPntId(String value);
    public String realmGet$endPntType();
    public void realmSet$endPntType(String value);
    public String realmGet$endPntAddress();
    public void realmSet$endPntAddress(String value);
    public String realmGet$endPntTown();
    public void realmSet$endPntTown(String value);
    public String realmGet$endPntZip();
    public void realmSet$endPntZip(String value);
    public String realmGet$endPntCountry();
    public void realmSet$endPntCountry(String value);
    public String realmGet$endPntState();
    public void realmSet$endPntState(String value);
    public double realmGet$endPntLat();
    public void realmSet$endPntLat(double value);
    public double realmGet$endPntLng();
    public void realmSet$endPntLng(double value);
    /**
     * rideCost and rideLength are doubles that read as 0.0 when never set, so a zero value cannot
     * be told apart from a missing one.
     */
    public double realmGet$rideCost();
    public void realmSet$rideCost(double value);
    public double realmGet$rideLength();
    public void realmSet$rideLength(double value);
    public String realmGet$startPntId();
    public void realmSet$startPntId(String value);
    public String realmGet$startPntType();
    public void realmSet$startPntType(String value);
    public String realmGet$startPntAddress();
    public void realmSet$startPntAddress(String value);
    public String realmGet$startPntTown();
    public void realmSet$startPntTown(String value);
    public String realmGet$startPntZip();
    public void realmSet$startPntZip(String value);
    public String realmGet$startPntCountry();
    public void realmSet$startPntCountry(String value);
    public String realmGet$startPntState();
    public void realmSet$startPntState(String value);
    public double realmGet$startPntLat();
    public void realmSet$startPntLat(double value);
    public double realmGet$startPntLng();
    public void realmSet$startPntLng(double value);
    public String realmGet$vehicle();
    public void realmSet$vehicle(String value);
    /**
     * offerRepeated is a String, while flexible is a primitive boolean that defaults to false.
     */
    public String realmGet$offerRepeated();
    public void realmSet$offerRepeated(String value);
    public boolean realmGet$flexible();
    public void realmSet$flexible(boolean value);
    public String realmGet$simpleId();
    public void realmSet$simpleId(String value);
}
