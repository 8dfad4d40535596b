/*
 * Defines the accessor pairs Realm uses for a session record: token strings, several long
 * timestamp fields, two lists of RealmLong and a linked RealmLocation. Setters on a managed
 * instance need a write transaction.
 */
package io.realm;

import it.talvelix.models.realm_objects.RealmLocation;
import it.talvelix.models.realm_objects.RealmLong;

public interface it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$refreshToken();
    public void realmSet$refreshToken(String value);
    public String realmGet$ridRunning();
    public void realmSet$ridRunning(String value);
    public long realmGet$lastCallGetUserAPIms();
    public void realmSet$lastCallGetUserAPIms(long value);
    public long realmGet$lastCallGetLocationAPIms();
    public void realmSet$lastCallGetLocationAPIms(long value);
    public long realmGet$lastCallAPIms_ELC0();
    public void realmSet$lastCallAPIms_ELC0(long value);
    public long realmGet$lastCallAPIms_ELC1();
    public void realmSet$lastCallAPIms_ELC1(long value);
    /**
     * lastCallGetWelcomeAPIms and lastCallGetNewsAPIms each hold a RealmList of RealmLong objects,
     * so each can carry many values. The other lastCall fields hold a single primitive long.
     */
    public RealmList<RealmLong> realmGet$lastCallGetWelcomeAPIms();
    public void realmSet$lastCallGetWelcomeAPIms(RealmList<RealmLong> value);
    public RealmList<RealmLong> realmGet$lastCallGetNewsAPIms();
    public void realmSet$lastCallGetNewsAPIms(RealmList<RealmLong> value);
    public long realmGet$lastCallGCMms();
    public void realmSet$lastCallGCMms(long value);
    public String realmGet$currentLocationId();
    public void realmSet$currentLocationId(String value);
    /**
     * lastLocation links to a RealmLocation object instead of copying its fields, and unlike the
     * primitive fields it can be null.
     */
    public RealmLocation realmGet$lastLocation();
    public void realmSet$lastLocation(RealmLocation value);
}
