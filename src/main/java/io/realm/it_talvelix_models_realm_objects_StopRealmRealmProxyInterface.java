/*
 * Declares getter and setter pairs for the StopRealm model's fields: Strings, two doubles and one
 * boolean.
 */
package io.realm;

public interface it_talvelix_models_realm_objects_StopRealmRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$simpleId();
    public void realmSet$simpleId(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$lastUpdate();
    public void realmSet$lastUpdate(String value);
    /**
     * Names and descriptions come in IT and EN pairs, each stored as its own String field.
     */
    public String realmGet$nameIT();
    public void realmSet$nameIT(String value);
    public String realmGet$nameEN();
    public void realmSet$nameEN(String value);
    public String realmGet$descriptionIT();
    public void realmSet$descriptionIT(String value);
    public String realmGet$descriptionEN();
    public void realmSet$descriptionEN(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * latitude and longitude are primitive doubles, so an unset stop reads as a number rather than
     * null.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$town();
    public void realmSet$town(String value);
    public String realmGet$province();
    public void realmSet$province(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    /**
     * ztl is the only boolean pair.
     */
    public boolean realmGet$ztl();
    public void realmSet$ztl(boolean value);
    /**
     * timeRulesJson is kept as one String, so any structure inside it is handled outside these
     * accessors.
     */
    public String realmGet$timeRulesJson();
    public void realmSet$timeRulesJson(String value);
}
