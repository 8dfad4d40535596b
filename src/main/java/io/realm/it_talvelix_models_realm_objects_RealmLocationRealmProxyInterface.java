/*
 * Gives Realm accessor pairs for a stored position: a String provider, double latitude and
 * longitude, a long time and a float accuracy, with no id field.
 */
package io.realm;

public interface it_talvelix_models_realm_objects_RealmLocationRealmProxyInterface {
    public String realmGet$provider();
    public void realmSet$provider(String value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public long realmGet$time();
    public void realmSet$time(long value);
    public float realmGet$accuracy();
    public void realmSet$accuracy(float value);
}
