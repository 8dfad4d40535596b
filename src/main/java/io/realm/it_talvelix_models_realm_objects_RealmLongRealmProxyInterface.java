/*
 * Declares the getter and setter pair through which RealmLong's long value is accessed.
 */
package io.realm;

public interface it_talvelix_models_realm_objects_RealmLongRealmProxyInterface {
    public long realmGet$value();
    public void realmSet$value(long value);
}
