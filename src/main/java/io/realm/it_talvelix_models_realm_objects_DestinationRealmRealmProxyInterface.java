/*
 * Declares how Realm reads and writes each persisted field of a destination record, with one
 * realmGet$ and realmSet$ pair per field, so that a database-backed proxy can stand in for the
 * plain object. Most fields are Strings, including every date and time field and the stops field.
 * The rating, the two rating counters, the coordinates and the flags are primitives. Callers go
 * through these pairs rather than through fields, and on a managed object any setter must run
 * inside a Realm write transaction.
 */
package io.realm;

public interface it_talvelix_models_realm_objects_DestinationRealmRealmProxyInterface {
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
    public String realmGet$stopSmsId();
    public void realmSet$stopSmsId(String value);
    public String realmGet$creationDate();
    public void realmSet$creationDate(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    public String realmGet$town();
    public void realmSet$town(String value);
    public String realmGet$province();
    public void realmSet$province(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$coverUrl();
    public void realmSet$coverUrl(String value);
    /**
     * rating is a float, while ratingDivisor and cumulativeRating below are ints. Because all
     * three are primitives, none can be null, so an unset value reads as zero rather than as
     * missing.
     */
    public float realmGet$rating();
    public void realmSet$rating(float value);
    public int realmGet$ratingDivisor();
    public void realmSet$ratingDivisor(int value);
    public int realmGet$cumulativeRating();
    public void realmSet$cumulativeRating(int value);
    /**
     * Latitude and longitude are two separate doubles, not a single location object.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * stops is one String, not a Realm list, so any list structure inside it must be encoded and
     * decoded by the caller.
     */
    public String realmGet$stops();
    public void realmSet$stops(String value);
    public String realmGet$titleIT();
    public void realmSet$titleIT(String value);
    public String realmGet$descriptionIT();
    public void realmSet$descriptionIT(String value);
    public String realmGet$titleEN();
    public void realmSet$titleEN(String value);
    public String realmGet$descriptionEN();
    public void realmSet$descriptionEN(String value);
    /**
     * The booleans reachable, ztl and suggested are primitives and read as false until they are
     * set.
     */
    public boolean realmGet$reachable();
    public void realmSet$reachable(boolean value);
    public boolean realmGet$ztl();
    public void realmSet$ztl(boolean value);
    public String realmGet$simpleId();
    public void realmSet$simpleId(String value);
    public boolean realmGet$suggested();
    public void realmSet$suggested(boolean value);
}
