/*
 * Defines a Realm-persisted session record. It holds access and refresh tokens, the current
 * location id, the ridRunning value, a last-known RealmLocation, and timestamps of the latest
 * calls to several APIs. The constructor always sets _id to one fixed value, so every instance
 * carries the same primary key and the table can hold at most one session row. Public getters and
 * setters delegate to realmGet$ and realmSet$ accessors so a Realm proxy subclass can route
 * managed reads and writes to the database.
 */
package it.talvelix.models.realm_objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface;

public class EA_SessionRealm extends RealmObject
        implements it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface {

    /**
     * Because the constructor fixes this key to one constant, storing a second instance with
     * copyToRealm fails, while copyToRealmOrUpdate replaces the existing session.
     */
    @PrimaryKey
    private String _id;
    /**
     * Tokens are stored as plain String columns exactly as set; null is accepted.
     */
    private String token;
    private String refreshToken;
    /**
     * An id kept as a string, so any relation to a location record is by value only, not a Realm
     * link.
     */
    private String currentLocationId;
    private String ridRunning;
    /**
     * Stored as a Realm link, so the referenced object lives in its own table and the link may be
     * null.
     */
    private RealmLocation lastLocation;
    /**
     * These timestamps are primitive longs, so a value never written reads 0 rather than null; the
     * unit is not checked here.
     */
    private long lastCallGetLocationAPIms;
    private long lastCallGetUserAPIms;
    private long lastCallAPIms_ELC0;
    private long lastCallAPIms_ELC1;
    private long lastCallGCMms;
    /**
     * Unlike the single-value timestamps, these keep lists of RealmLong entries. On an unmanaged
     * instance they start null because the constructor does not create them.
     */
    private RealmList<RealmLong> lastCallGetWelcomeAPIms;
    private RealmList<RealmLong> lastCallGetNewsAPIms;

    /**
     * Context injection runs first so a proxy instance is bound to its Realm before any accessor
     * call.
     */
    public EA_SessionRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This runs on every construction path, managed or not, so each new session object gets
        // the same fixed key.
        this.realmSet$_id("SESSION_001");
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        this.realmSet$_id(_id);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        this.realmSet$token(token);
    }

    public String getRefreshToken() {
        return realmGet$refreshToken();
    }

    public void setRefreshToken(String refreshToken) {
        this.realmSet$refreshToken(refreshToken);
    }

    public String getCurrentLocationId() {
        return realmGet$currentLocationId();
    }

    public void setCurrentLocationId(String currentLocationId) {
        this.realmSet$currentLocationId(currentLocationId);
    }

    public String getRidRunning() {
        return realmGet$ridRunning();
    }

    public void setRidRunning(String ridRunning) {
        this.realmSet$ridRunning(ridRunning);
    }

    public long getLastCallGetLocationAPIms() {
        return realmGet$lastCallGetLocationAPIms();
    }

    public void setLastCallGetLocationAPIms(long lastCallGetLocationAPIms) {
        this.realmSet$lastCallGetLocationAPIms(lastCallGetLocationAPIms);
    }

    public long getLastCallAPIms_ELC0() {
        return realmGet$lastCallAPIms_ELC0();
    }

    public void setLastCallAPIms_ELC0(long lastCallAPIms_ELC0) {
        this.realmSet$lastCallAPIms_ELC0(lastCallAPIms_ELC0);
    }

    public long getLastCallAPIms_ELC1() {
        return realmGet$lastCallAPIms_ELC1();
    }

    public void setLastCallAPIms_ELC1(long lastCallAPIms_ELC1) {
        this.realmSet$lastCallAPIms_ELC1(lastCallAPIms_ELC1);
    }

    public long getLastCallGetUserAPIms() {
        return realmGet$lastCallGetUserAPIms();
    }

    public void setLastCallGetUserAPIms(long lastCallGetUserAPIms) {
        this.realmSet$lastCallGetUserAPIms(lastCallGetUserAPIms);
    }

    public long getLastCallGCMms() {
        return realmGet$lastCallGCMms();
    }

    public void setLastCallGCMms(long lastCallGCMms) {
        this.realmSet$lastCallGCMms(lastCallGCMms);
    }

    /**
     * Returns the stored list itself, so on a managed object adding to it changes the database and
     * needs a write transaction.
     */
    public RealmList<RealmLong> getLastCallGetNewsAPIms() {
        return realmGet$lastCallGetNewsAPIms();
    }

    public void setLastCallGetNewsAPIms(RealmList<RealmLong> lastCallGetNewsAPIms) {
        this.realmSet$lastCallGetNewsAPIms(lastCallGetNewsAPIms);
    }

    public RealmList<RealmLong> getLastCallGetWelcomeAPIms() {
        return realmGet$lastCallGetWelcomeAPIms();
    }

    public void setLastCallGetWelcomeAPIms(RealmList<RealmLong> lastCallGetWelcomeAPIms) {
        this.realmSet$lastCallGetWelcomeAPIms(lastCallGetWelcomeAPIms);
    }

    public RealmLocation getLastLocation() {
        return realmGet$lastLocation();
    }

    public void setLastLocation(RealmLocation lastLocation) {
        this.realmSet$lastLocation(lastLocation);
    }

    public String realmGet$_id() {
        return _id;
    }

    public String realmGet$currentLocationId() {
        return currentLocationId;
    }

    public long realmGet$lastCallAPIms_ELC0() {
        return lastCallAPIms_ELC0;
    }

    public long realmGet$lastCallAPIms_ELC1() {
        return lastCallAPIms_ELC1;
    }

    public long realmGet$lastCallGCMms() {
        return lastCallGCMms;
    }

    public long realmGet$lastCallGetLocationAPIms() {
        return lastCallGetLocationAPIms;
    }

    /**
     * The accessor uses the raw RealmList type, so the typed getters rely on an unchecked
     * conversion and the element type is not checked at this boundary.
     */
    public RealmList realmGet$lastCallGetNewsAPIms() {
        return lastCallGetNewsAPIms;
    }

    public long realmGet$lastCallGetUserAPIms() {
        return lastCallGetUserAPIms;
    }

    public RealmList realmGet$lastCallGetWelcomeAPIms() {
        return lastCallGetWelcomeAPIms;
    }

    public RealmLocation realmGet$lastLocation() {
        return lastLocation;
    }

    public String realmGet$refreshToken() {
        return refreshToken;
    }

    public String realmGet$ridRunning() {
        return ridRunning;
    }

    public String realmGet$token() {
        return token;
    }

    /**
     * Assigns directly like the other realmSet$ methods; it is also what the constructor calls to
     * install the fixed key.
     */
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    public void realmSet$currentLocationId(String currentLocationId) {
        this.currentLocationId = currentLocationId;
    }

    public void realmSet$lastCallAPIms_ELC0(long lastCallAPIms_ELC0) {
        this.lastCallAPIms_ELC0 = lastCallAPIms_ELC0;
    }

    public void realmSet$lastCallAPIms_ELC1(long lastCallAPIms_ELC1) {
        this.lastCallAPIms_ELC1 = lastCallAPIms_ELC1;
    }

    public void realmSet$lastCallGCMms(long lastCallGCMms) {
        this.lastCallGCMms = lastCallGCMms;
    }

    public void realmSet$lastCallGetLocationAPIms(long lastCallGetLocationAPIms) {
        this.lastCallGetLocationAPIms = lastCallGetLocationAPIms;
    }

    public void realmSet$lastCallGetNewsAPIms(RealmList lastCallGetNewsAPIms) {
        this.lastCallGetNewsAPIms = lastCallGetNewsAPIms;
    }

    public void realmSet$lastCallGetUserAPIms(long lastCallGetUserAPIms) {
        this.lastCallGetUserAPIms = lastCallGetUserAPIms;
    }

    public void realmSet$lastCallGetWelcomeAPIms(RealmList lastCallGetWelcomeAPIms) {
        this.lastCallGetWelcomeAPIms = lastCallGetWelcomeAPIms;
    }

    public void realmSet$lastLocation(RealmLocation lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void realmSet$refreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void realmSet$ridRunning(String ridRunning) {
        this.ridRunning = ridRunning;
    }

    /**
     * Stores the token as given, including null; no format check is applied.
     */
    public void realmSet$token(String token) {
        this.token = token;
    }
}
