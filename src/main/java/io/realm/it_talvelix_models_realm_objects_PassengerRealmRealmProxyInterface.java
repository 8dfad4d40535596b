/*
 * Gives the accessor pairs Realm uses for a passenger record: ids linking it to a request and a
 * ride, name and phone parts, profile image strings and rating counters. Writes through the
 * setters on a managed object need a write transaction.
 */
package io.realm;

public interface it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$requestId();
    public void realmSet$requestId(String value);
    public String realmGet$rideId();
    public void realmSet$rideId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    public String realmGet$mobilePrefix();
    public void realmSet$mobilePrefix(String value);
    public String realmGet$mobileNumber();
    public void realmSet$mobileNumber(String value);
    public String realmGet$profileImgThumb();
    public void realmSet$profileImgThumb(String value);
    public String realmGet$profileImgUrl();
    public void realmSet$profileImgUrl(String value);
    /**
     * profileImgUrlBase64 is a String like the other image fields, so any image data it carries is
     * stored as text.
     */
    public String realmGet$profileImgUrlBase64();
    public void realmSet$profileImgUrlBase64(String value);
    /**
     * ratingDivisor and cumulativeRating are ints, like the destination record's counters, and
     * read as zero when unset.
     */
    public int realmGet$ratingDivisor();
    public void realmSet$ratingDivisor(int value);
    public int realmGet$cumulativeRating();
    public void realmSet$cumulativeRating(int value);
    public String realmGet$simpleId();
    public void realmSet$simpleId(String value);
}
