/*
 * Maps OfferRealm objects onto rows of the OfferRealm table in a Realm database. Each realmGet$
 * and realmSet$ accessor reads or writes one column of the row held in proxyState, using the
 * column keys cached in OfferRealmColumnInfo. A proxy may only be built after the thread's
 * BaseRealm.objectContext holds the realm, the row and the column info: realm$injectObjectContext
 * copies them into the new instance, and the constructor needs proxyState to be set already. The
 * static methods move data in and out of the table. JSON objects and streams become managed
 * objects; copyOrUpdate, copy and update turn an unmanaged OfferRealm into a row; insert and
 * insertOrUpdate write rows through native table calls; createDetachedCopy reads a row back into a
 * plain OfferRealm. Every lookup of an existing row searches the string primary key _id, and the
 * schema makes the six double columns and flexible required while all 27 string columns, _id
 * included, allow null.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import it.talvelix.models.realm_objects.OfferRealm;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of OfferRealm whose instances are bound to one row; fields of the superclass are not
 * used for storage, because every accessor overridden here goes to the row in proxyState instead.
 */
@SuppressWarnings("all")
public class it_talvelix_models_realm_objects_OfferRealmRealmProxy extends OfferRealm
    implements RealmObjectProxy, it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface {

    /**
     * Caches one column key per persisted field, resolved by name from the schema of the opened
     * file, so accessors never search columns by name. The 34 key fields must stay in step with
     * the names in createExpectedObjectSchemaInfo and with the field list in copy below; a key
     * left out of copy would hold the Java default of zero in every copied instance.
     */
    static final class OfferRealmColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; copyOrUpdate, insert, insertOrUpdate and the JSON import
         * all search this column to decide whether a row already exists.
         */
        long _idColKey;
        long simpleIdColKey;
        long stateColKey;
        long creationDateColKey;
        long creatorRoleColKey;
        long creatorIdColKey;
        long offerRepeatedColKey;
        long locationColKey;
        long driverIdColKey;
        long startPntIdColKey;
        long startPntTypeColKey;
        long startPntAddressColKey;
        long startPntTownColKey;
        long startPntZipColKey;
        long startPntStateColKey;
        long startPntCountryColKey;
        /**
         * startPntLatColKey and the other keys of double columns (startPntLng, endPntLat,
         * endPntLng, rideLength, rideCost) point at required columns, like flexibleColKey; the
         * JSON readers refuse null for all seven.
         */
        long startPntLatColKey;
        long startPntLngColKey;
        long endPntIdColKey;
        long endPntTypeColKey;
        long endPntAddressColKey;
        long endPntTownColKey;
        long endPntZipColKey;
        long endPntStateColKey;
        long endPntCountryColKey;
        long endPntLatColKey;
        long endPntLngColKey;
        long startDateColKey;
        long endDateColKey;
        long flexibleColKey;
        long rideLengthColKey;
        long rideCostColKey;
        long vehicleColKey;
        long lastUpdateColKey;

        /**
         * Resolves every key from the OfferRealm object schema of schemaInfo; 34 matches the
         * number of addColumnDetails calls that follow, one per persisted field.
         */
        OfferRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(34);
            // Both name arguments of each addColumnDetails call below are identical, so each Java
            // field name is also its column name in the table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OfferRealm");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.simpleIdColKey = addColumnDetails("simpleId", "simpleId", objectSchemaInfo);
            this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
            this.creationDateColKey = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.creatorRoleColKey = addColumnDetails("creatorRole", "creatorRole", objectSchemaInfo);
            this.creatorIdColKey = addColumnDetails("creatorId", "creatorId", objectSchemaInfo);
            this.offerRepeatedColKey = addColumnDetails("offerRepeated", "offerRepeated", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.driverIdColKey = addColumnDetails("driverId", "driverId", objectSchemaInfo);
            this.startPntIdColKey = addColumnDetails("startPntId", "startPntId", objectSchemaInfo);
            this.startPntTypeColKey = addColumnDetails("startPntType", "startPntType", objectSchemaInfo);
            this.startPntAddressColKey = addColumnDetails("startPntAddress", "startPntAddress", objectSchemaInfo);
            this.startPntTownColKey = addColumnDetails("startPntTown", "startPntTown", objectSchemaInfo);
            this.startPntZipColKey = addColumnDetails("startPntZip", "startPntZip", objectSchemaInfo);
            this.startPntStateColKey = addColumnDetails("startPntState", "startPntState", objectSchemaInfo);
            this.startPntCountryColKey = addColumnDetails("startPntCountry", "startPntCountry", objectSchemaInfo);
            this.startPntLatColKey = addColumnDetails("startPntLat", "startPntLat", objectSchemaInfo);
            this.startPntLngColKey = addColumnDetails("startPntLng", "startPntLng", objectSchemaInfo);
            this.endPntIdColKey = addColumnDetails("endPntId", "endPntId", objectSchemaInfo);
            this.endPntTypeColKey = addColumnDetails("endPntType", "endPntType", objectSchemaInfo);
            this.endPntAddressColKey = addColumnDetails("endPntAddress", "endPntAddress", objectSchemaInfo);
            this.endPntTownColKey = addColumnDetails("endPntTown", "endPntTown", objectSchemaInfo);
            this.endPntZipColKey = addColumnDetails("endPntZip", "endPntZip", objectSchemaInfo);
            this.endPntStateColKey = addColumnDetails("endPntState", "endPntState", objectSchemaInfo);
            this.endPntCountryColKey = addColumnDetails("endPntCountry", "endPntCountry", objectSchemaInfo);
            this.endPntLatColKey = addColumnDetails("endPntLat", "endPntLat", objectSchemaInfo);
            this.endPntLngColKey = addColumnDetails("endPntLng", "endPntLng", objectSchemaInfo);
            this.startDateColKey = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateColKey = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.flexibleColKey = addColumnDetails("flexible", "flexible", objectSchemaInfo);
            this.rideLengthColKey = addColumnDetails("rideLength", "rideLength", objectSchemaInfo);
            this.rideCostColKey = addColumnDetails("rideCost", "rideCost", objectSchemaInfo);
            this.vehicleColKey = addColumnDetails("vehicle", "vehicle", objectSchemaInfo);
            this.lastUpdateColKey = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
        }

        /**
         * super(src, mutable) carries over what the base class holds, then copy(src, this) fills
         * in the 34 keys of this subclass, which the base constructor does not know about.
         */
        OfferRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same keys as this one; mutable is passed on to the base
         * constructor unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfferRealmColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to OfferRealmColumnInfo, so column info of any other model class
         * makes this throw ClassCastException; each key field has to be listed here, or copies
         * keep it at zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfferRealmColumnInfo src = (OfferRealmColumnInfo) rawSrc;
            final OfferRealmColumnInfo dst = (OfferRealmColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.simpleIdColKey = src.simpleIdColKey;
            dst.stateColKey = src.stateColKey;
            dst.creationDateColKey = src.creationDateColKey;
            dst.creatorRoleColKey = src.creatorRoleColKey;
            dst.creatorIdColKey = src.creatorIdColKey;
            dst.offerRepeatedColKey = src.offerRepeatedColKey;
            dst.locationColKey = src.locationColKey;
            dst.driverIdColKey = src.driverIdColKey;
            dst.startPntIdColKey = src.startPntIdColKey;
            dst.startPntTypeColKey = src.startPntTypeColKey;
            dst.startPntAddressColKey = src.startPntAddressColKey;
            dst.startPntTownColKey = src.startPntTownColKey;
            dst.startPntZipColKey = src.startPntZipColKey;
            dst.startPntStateColKey = src.startPntStateColKey;
            dst.startPntCountryColKey = src.startPntCountryColKey;
            dst.startPntLatColKey = src.startPntLatColKey;
            dst.startPntLngColKey = src.startPntLngColKey;
            dst.endPntIdColKey = src.endPntIdColKey;
            dst.endPntTypeColKey = src.endPntTypeColKey;
            dst.endPntAddressColKey = src.endPntAddressColKey;
            dst.endPntTownColKey = src.endPntTownColKey;
            dst.endPntZipColKey = src.endPntZipColKey;
            dst.endPntStateColKey = src.endPntStateColKey;
            dst.endPntCountryColKey = src.endPntCountryColKey;
            dst.endPntLatColKey = src.endPntLatColKey;
            dst.endPntLngColKey = src.endPntLngColKey;
            dst.startDateColKey = src.startDateColKey;
            dst.endDateColKey = src.endDateColKey;
            dst.flexibleColKey = src.flexibleColKey;
            dst.rideLengthColKey = src.rideLengthColKey;
            dst.rideCostColKey = src.rideCostColKey;
            dst.vehicleColKey = src.vehicleColKey;
            dst.lastUpdateColKey = src.lastUpdateColKey;
        }
    }

    /**
     * Passed as the first argument of every addPersistedProperty call in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext and null before that; every accessor reads a key from
     * it, so a proxy used before injection throws NullPointerException.
     */
    private OfferRealmColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the accept-default flag, the excluded fields and the construction
     * state; the under-construction flag decides which branch each realmSet$ method takes.
     */
    private ProxyState<OfferRealm> proxyState;

    /**
     * proxyState must already be set when this body runs, or this call throws
     * NullPointerException. realm$injectObjectContext is what sets it from the thread's
     * objectContext, which every creation site in this file fills before calling new and clears
     * afterwards.
     */
    it_talvelix_models_realm_objects_OfferRealmRealmProxy() {
        // Marks construction as over; from here on each realmSet$ call checks the realm and writes
        // straight to the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy the first time it is called; the
     * early return keeps that first context for the life of the object, even if the thread context
     * changes later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // proxyState is not set up yet, so everything is read from the thread's objectContext.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with OfferRealm column info, which holds for
        // every caller in this file, since each passes getColumnInfo(OfferRealm.class) or the
        // columnInfo argument of copyOrUpdate.
        this.columnInfo = (OfferRealmColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<OfferRealm>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        // The row is the one the creating code put into the context, either an existing row found
        // by _id or one just created.
        proxyState.setRow$realm(objectContext.getRow());
        // Kept so the realmSet$ methods know whether a write made while the proxy is under
        // construction is stored or dropped.
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * realmGet$_id runs checkIfValid first, which throws if the realm can't be used from here, so
     * a read on a closed realm fails instead of returning a value; the other getters do the same.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the stored key is null, which the schema permits because the key
        // column is not marked required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is fixed when the row is created. During construction any assignment is
     * ignored, so initial values of _id cannot disturb the row. After construction every call
     * throws RealmException once the realm passes its validity check.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads simpleId from the row in proxyState with the cached key; a null cell comes back as
     * null because the schema leaves this column optional.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$simpleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.simpleIdColKey);
    }

    /**
     * Writes go one of two ways. While under construction, the value is stored only if the context
     * accepted default values, and then through the row's Table with a final true that marks it as
     * a default value; otherwise it is dropped. After construction the realm is checked and the
     * value goes straight to the row. Null clears the column on both routes, e.g.
     * realmSet$simpleId(null) on a finished proxy ends in Row.setNull on simpleIdColKey.
     */
    @Override
    public void realmSet$simpleId(String value) {
        if (proxyState.isUnderConstruction()) {
            // With default values turned off, an assignment made while the proxy is still being
            // set up must not reach the row, so the call returns having written nothing.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the value goes through the row's Table with the object key, not
            // through Row, so that the final flag can mark it as a default value rather than an
            // ordinary edit.
            final Row row = proxyState.getRow$realm();
            // Null is stored with setNull, since setString is only ever called with non-null text
            // in this class.
            if (value == null) {
                row.getTable().setNull(columnInfo.simpleIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.simpleIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Only the finished-object route checks that the realm is usable; the construction route
        // above writes through Table without that check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.simpleIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.simpleIdColKey, value);
    }

    /**
     * Returns the state text exactly as stored; nothing in this class checks it against a fixed
     * set of values.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColKey);
    }

    /**
     * Same two routes as realmSet$simpleId, aimed at stateColKey. The proxy that
     * createOrUpdateUsingJsonObject builds for an existing row has already called
     * setConstructionFinished, so JSON updates take the direct row route.
     */
    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.stateColKey, row.getObjectKey(), value, true);
            return;
        }

        // e.g. realmSet$state(null) on a finished proxy passes this check and then clears the
        // column through Row.setNull.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stateColKey, value);
    }

    /**
     * Returns creationDate as a plain string; no date parsing or formatting happens in this class,
     * so whatever format the writer used comes back unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creationDateColKey);
    }

    /**
     * Stores creationDate unchanged as text, so sorting or comparing dates is up to the code that
     * reads it; null clears the column.
     */
    @Override
    public void realmSet$creationDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.creationDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creationDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.creationDateColKey, value);
    }

    /**
     * Reads creatorRole from its nullable string column, so callers have to handle null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$creatorRole() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creatorRoleColKey);
    }

    /**
     * Writes creatorRole; a null argument never reaches setString on either route and always
     * becomes setNull on the same column key.
     */
    @Override
    public void realmSet$creatorRole(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creatorRoleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.creatorRoleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creatorRoleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.creatorRoleColKey, value);
    }

    /**
     * Reads creatorId through creatorIdColKey; if the realm is closed or used from the wrong
     * thread, checkIfValid throws before the row is touched.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$creatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creatorIdColKey);
    }

    /**
     * Writes creatorId; during construction without accepted defaults the call does nothing, so
     * the row keeps the value it was built with.
     */
    @Override
    public void realmSet$creatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creatorIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.creatorIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creatorIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.creatorIdColKey, value);
    }

    /**
     * Reads offerRepeated, which is kept as text in a nullable string column rather than as a flag
     * or a count.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$offerRepeated() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerRepeatedColKey);
    }

    /**
     * Writes offerRepeated as given; any text is accepted and null clears the column.
     */
    @Override
    public void realmSet$offerRepeated(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offerRepeatedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.offerRepeatedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offerRepeatedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.offerRepeatedColKey, value);
    }

    /**
     * Reads location as a single string column, separate from the start and end point coordinate
     * columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationColKey);
    }

    /**
     * Writes location; as with the other optional strings, null clears the column rather than
     * storing an empty string.
     */
    @Override
    public void realmSet$location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.locationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.locationColKey, value);
    }

    /**
     * Reads driverId; the column is optional, so a row may hold no value here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$driverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driverIdColKey);
    }

    /**
     * Writes driverId; on the construction route with defaults accepted the final true marks the
     * write as a default value.
     */
    @Override
    public void realmSet$driverId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driverIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.driverIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driverIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.driverIdColKey, value);
    }

    /**
     * Reads startPntId, the first of nine start-point columns that mirror the nine end-point
     * columns further down.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startPntId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startPntIdColKey);
    }

    /**
     * Writes startPntId through the same two routes; null clears it and any other text is stored
     * unchanged.
     */
    @Override
    public void realmSet$startPntId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startPntIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startPntIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startPntIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startPntIdColKey, value);
    }

    /**
     * Reads startPntType as stored text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startPntType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startPntTypeColKey);
    }

    /**
     * Writes startPntType; once construction is over the realm must be valid, or checkIfValid
     * throws before anything is written.
     */
    @Override
    public void realmSet$startPntType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startPntTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startPntTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startPntTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startPntTypeColKey, value);
    }

    /**
     * Reads startPntAddress from its nullable string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startPntAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startPntAddressColKey);
    }

    /**
     * Writes startPntAddress; null is turned into setNull and any other value into setString on
     * the same column.
     */
    @Override
    public void realmSet$startPntAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startPntAddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startPntAddressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startPntAddressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startPntAddressColKey, value);
    }

    /**
     * Reads startPntTown as plain text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startPntTown() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startPntTownColKey);
    }

    /**
     * Writes startPntTown; under construction with defaults refused the value is dropped rather
     * than stored.
     */
    @Override
    public void realmSet$startPntTown(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startPntTownColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startPntTownColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startPntTownColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startPntTownColKey, value);
    }

    /**
     * Reads startPntZip as text, so a code with leading zeros such as "00184" keeps them.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startPntZip() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startPntZipColKey);
    }

    /**
     * Writes startPntZip as a string; no number conversion is applied, which is what keeps leading
     * zeros.
     */
    @Override
    public void realmSet$startPntZip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startPntZipColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startPntZipColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startPntZipColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startPntZipColKey, value);
    }

    /**
     * Reads startPntState, a nullable text column separate from the state column of the offer
     * itself.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startPntState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startPntStateColKey);
    }

    /**
     * Writes startPntState; on both routes null clears the column.
     */
    @Override
    public void realmSet$startPntState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startPntStateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startPntStateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startPntStateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startPntStateColKey, value);
    }

    /**
     * Reads startPntCountry from its string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startPntCountry() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startPntCountryColKey);
    }

    /**
     * Writes startPntCountry; the check-then-write order on the finished route means nothing is
     * written when the realm is not usable.
     */
    @Override
    public void realmSet$startPntCountry(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startPntCountryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startPntCountryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startPntCountryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startPntCountryColKey, value);
    }

    /**
     * Reads startPntLat with Row.getDouble; the column is required, so there is no null case and a
     * double always comes back.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$startPntLat() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.startPntLatColKey);
    }

    /**
     * No null branch: a double is written on both routes. E.g. realmSet$startPntLat(45.46) on a
     * finished proxy calls Row.setDouble on startPntLatColKey; under construction with defaults
     * accepted it goes through Table.setDouble marked as a default value.
     */
    @Override
    public void realmSet$startPntLat(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.startPntLatColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.startPntLatColKey, value);
    }

    /**
     * Reads startPntLng as a required double.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$startPntLng() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.startPntLngColKey);
    }

    /**
     * Writes startPntLng; like startPntLat, it has only the double write and no null case.
     */
    @Override
    public void realmSet$startPntLng(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.startPntLngColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.startPntLngColKey, value);
    }

    /**
     * Reads endPntId, the first of the nine end-point columns laid out like the start-point ones.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endPntId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endPntIdColKey);
    }

    /**
     * Writes endPntId; null clears the column on both routes.
     */
    @Override
    public void realmSet$endPntId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endPntIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endPntIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endPntIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endPntIdColKey, value);
    }

    /**
     * Reads endPntType as stored text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endPntType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endPntTypeColKey);
    }

    /**
     * Writes endPntType; the construction route writes without checking the realm, the finished
     * route checks first.
     */
    @Override
    public void realmSet$endPntType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endPntTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endPntTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endPntTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endPntTypeColKey, value);
    }

    /**
     * Reads endPntAddress from its nullable string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endPntAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endPntAddressColKey);
    }

    /**
     * Writes endPntAddress; null becomes setNull, other text becomes setString.
     */
    @Override
    public void realmSet$endPntAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endPntAddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endPntAddressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endPntAddressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endPntAddressColKey, value);
    }

    /**
     * Reads endPntTown as plain text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endPntTown() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endPntTownColKey);
    }

    /**
     * Writes endPntTown; dropped during construction when the context refuses default values.
     */
    @Override
    public void realmSet$endPntTown(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endPntTownColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endPntTownColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endPntTownColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endPntTownColKey, value);
    }

    /**
     * Reads endPntZip as text, keeping any leading zeros just as startPntZip does.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endPntZip() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endPntZipColKey);
    }

    /**
     * Writes endPntZip unchanged as a string.
     */
    @Override
    public void realmSet$endPntZip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endPntZipColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endPntZipColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endPntZipColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endPntZipColKey, value);
    }

    /**
     * Reads endPntState from its nullable string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endPntState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endPntStateColKey);
    }

    /**
     * Writes endPntState; null clears the column.
     */
    @Override
    public void realmSet$endPntState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endPntStateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endPntStateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endPntStateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endPntStateColKey, value);
    }

    /**
     * Reads endPntCountry as stored text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endPntCountry() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endPntCountryColKey);
    }

    /**
     * Writes endPntCountry; once construction is over an invalid realm makes the call throw before
     * any write.
     */
    @Override
    public void realmSet$endPntCountry(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endPntCountryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endPntCountryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endPntCountryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endPntCountryColKey, value);
    }

    /**
     * Reads endPntLat as a required double with no null case.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$endPntLat() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.endPntLatColKey);
    }

    /**
     * Writes endPntLat; only a double write on either route, since the column can't hold null.
     */
    @Override
    public void realmSet$endPntLat(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.endPntLatColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.endPntLatColKey, value);
    }

    /**
     * Reads endPntLng as a required double.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$endPntLng() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.endPntLngColKey);
    }

    /**
     * Writes endPntLng; e.g. realmSet$endPntLng(9.19) during construction with defaults accepted
     * goes through Table.setDouble with the default flag set.
     */
    @Override
    public void realmSet$endPntLng(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.endPntLngColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.endPntLngColKey, value);
    }

    /**
     * Reads startDate as text; no date parsing happens here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startDateColKey);
    }

    /**
     * Writes startDate unchanged; null clears the column.
     */
    @Override
    public void realmSet$startDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startDateColKey, value);
    }

    /**
     * Reads endDate as text, with the same handling as startDate.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endDateColKey);
    }

    /**
     * Writes endDate; nothing here compares it with startDate, so any pair of values is accepted.
     */
    @Override
    public void realmSet$endDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endDateColKey, value);
    }

    /**
     * Reads flexible with Row.getBoolean; the column is required, so the result is always true or
     * false.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$flexible() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.flexibleColKey);
    }

    /**
     * Writes flexible; as a required boolean it has no null branch, only setBoolean through Table
     * under construction or through Row afterwards.
     */
    @Override
    public void realmSet$flexible(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.flexibleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.flexibleColKey, value);
    }

    /**
     * Reads rideLength as a required double.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$rideLength() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.rideLengthColKey);
    }

    /**
     * Writes rideLength; no range check is applied, so a negative value is stored just like any
     * other.
     */
    @Override
    public void realmSet$rideLength(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.rideLengthColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.rideLengthColKey, value);
    }

    /**
     * Reads rideCost as a required double.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$rideCost() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.rideCostColKey);
    }

    /**
     * Writes rideCost as given, with no rounding and no range check.
     */
    @Override
    public void realmSet$rideCost(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.rideCostColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.rideCostColKey, value);
    }

    /**
     * Reads vehicle from its nullable string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$vehicle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vehicleColKey);
    }

    /**
     * Writes vehicle; null clears the column on both routes.
     */
    @Override
    public void realmSet$vehicle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vehicleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vehicleColKey, value);
    }

    /**
     * Reads lastUpdate as text, the last of the 34 columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastUpdateColKey);
    }

    /**
     * Writes lastUpdate; like the other string fields it takes setNull for null and setString
     * otherwise.
     */
    @Override
    public void realmSet$lastUpdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastUpdateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastUpdateColKey, value);
    }

    /**
     * Describes the OfferRealm table this class expects, one addPersistedProperty per field in the
     * same order as OfferRealmColumnInfo. The three booleans after the type are the primary-key,
     * indexed and required flags, which the rest of the file bears out: _id is the key that
     * realmSet$_id guards, and the columns marked required are the ones the JSON readers refuse to
     * set to null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 34 equals the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OfferRealm", false, 34, 0);
        // _id is the only primary key; it is not indexed and not required, so a null key is
        // allowed and the lookups elsewhere handle it with findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "_id", RealmFieldType.STRING, true, false, false);
        // The other string columns all pass false, false, false: no key, no index, null allowed.
        builder.addPersistedProperty(NO_ALIAS, "simpleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "state", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "creationDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "creatorRole", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "creatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "offerRepeated", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "driverId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "startPntId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "startPntType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "startPntAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "startPntTown", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "startPntZip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "startPntState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "startPntCountry", RealmFieldType.STRING, false, false, false);
        // Required double: the JSON importers throw IllegalArgumentException when this field is
        // null.
        builder.addPersistedProperty(NO_ALIAS, "startPntLat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "startPntLng", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "endPntId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endPntType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endPntAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endPntTown", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endPntZip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endPntState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endPntCountry", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endPntLat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "endPntLng", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "startDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endDate", RealmFieldType.STRING, false, false, false);
        // flexible is the one boolean column and is required, like the doubles.
        builder.addPersistedProperty(NO_ALIAS, "flexible", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "rideLength", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "rideCost", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "vehicle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "lastUpdate", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema built once at class initialization; every caller gets the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info by resolving each key against the given schema, through the
     * name-based constructor.
     */
    public static OfferRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfferRealmColumnInfo(schemaInfo);
    }

    /**
     * Same name as the table and the internal class name used throughout this class.
     */
    public static String getSimpleClassName() {
        return "OfferRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OfferRealm";
    }

    /**
     * Imports one JSON object as a managed OfferRealm. With update true it first looks for a row
     * whose _id matches and wraps it; when update is false or nothing matches, it creates a row
     * keyed by the JSON _id. Only keys present in the JSON are written afterwards, so on update an
     * absent key leaves the stored value as it was, while a JSON null clears a string column.
     */
    @SuppressWarnings("cast")
    public static OfferRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Handed to createObjectInternal as the list of excluded fields; it is always empty here.
        final List<String> excludeFields = Collections.<String> emptyList();
        io.realm.it_talvelix_models_realm_objects_OfferRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OfferRealm.class);
            OfferRealmColumnInfo columnInfo = (OfferRealmColumnInfo) realm.getSchema().getColumnInfo(OfferRealm.class);
            long pkColumnKey = columnInfo._idColKey;
            // colKey holds the object key of the matching row, or Table.NO_MATCH when none is
            // found.
            long colKey = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so update with no _id in the JSON
            // searches for a row with a null key before the missing-key check below runs.
            if (json.isNull("_id")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                // getString coerces non-string values, so a JSON number 12 is searched for as the
                // string "12".
                colKey = table.findFirstString(pkColumnKey, json.getString("_id"));
            }
            // A match is wrapped in a proxy built from the thread context; the finally clears the
            // context even if construction throws, so it can't leak into the next proxy made on
            // this thread.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false means values assigned while the proxy is set up are not accepted as
                    // defaults, so construction can't overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(OfferRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.it_talvelix_models_realm_objects_OfferRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update was false or no row matched. The has check comes first, so
        // JSON without _id fails with this message instead of creating a row.
        if (obj == null) {
            if (!json.has("_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
            if (json.isNull("_id")) {
                // A JSON null _id asks for a row whose key is null, which the nullable key column
                // permits.
                obj = (io.realm.it_talvelix_models_realm_objects_OfferRealmRealmProxy) realm.createObjectInternal(OfferRealm.class, null, true, excludeFields);
            } else {
                obj = (io.realm.it_talvelix_models_realm_objects_OfferRealmRealmProxy) realm.createObjectInternal(OfferRealm.class, json.getString("_id"), true, excludeFields);
            }
        }

        // Each field block runs only when its key is present; JSON null clears the column, any
        // other value is read with getString and passed to the proxy's setter.
        if (json.has("simpleId")) {
            if (json.isNull("simpleId")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$simpleId(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$simpleId((String) json.getString("simpleId"));
            }
        }
        // state follows the same present, null or value rule; absent means untouched.
        if (json.has("state")) {
            if (json.isNull("state")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$state(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$state((String) json.getString("state"));
            }
        }
        // creationDate is stored as whatever text the JSON holds, with no date check.
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$creationDate(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$creationDate((String) json.getString("creationDate"));
            }
        }
        // creatorRole: a JSON null clears the column, a missing key leaves it as it was.
        if (json.has("creatorRole")) {
            if (json.isNull("creatorRole")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$creatorRole(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$creatorRole((String) json.getString("creatorRole"));
            }
        }
        // creatorId is read with getString, so a numeric JSON id is stored in its string form.
        if (json.has("creatorId")) {
            if (json.isNull("creatorId")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$creatorId(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$creatorId((String) json.getString("creatorId"));
            }
        }
        // offerRepeated is read as text even if the JSON sends it as a number or boolean, since
        // getString coerces.
        if (json.has("offerRepeated")) {
            if (json.isNull("offerRepeated")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$offerRepeated(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$offerRepeated((String) json.getString("offerRepeated"));
            }
        }
        // location: present keys only, null clears.
        if (json.has("location")) {
            if (json.isNull("location")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$location(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$location((String) json.getString("location"));
            }
        }
        // driverId: same rule; getString coerces a numeric id to text.
        if (json.has("driverId")) {
            if (json.isNull("driverId")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$driverId(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$driverId((String) json.getString("driverId"));
            }
        }
        // The start-point string blocks that follow all use the same present, null or value rule.
        if (json.has("startPntId")) {
            if (json.isNull("startPntId")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntId(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntId((String) json.getString("startPntId"));
            }
        }
        if (json.has("startPntType")) {
            if (json.isNull("startPntType")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntType(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntType((String) json.getString("startPntType"));
            }
        }
        if (json.has("startPntAddress")) {
            if (json.isNull("startPntAddress")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntAddress(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntAddress((String) json.getString("startPntAddress"));
            }
        }
        if (json.has("startPntTown")) {
            if (json.isNull("startPntTown")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntTown(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntTown((String) json.getString("startPntTown"));
            }
        }
        if (json.has("startPntZip")) {
            if (json.isNull("startPntZip")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntZip(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntZip((String) json.getString("startPntZip"));
            }
        }
        if (json.has("startPntState")) {
            if (json.isNull("startPntState")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntState(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntState((String) json.getString("startPntState"));
            }
        }
        if (json.has("startPntCountry")) {
            if (json.isNull("startPntCountry")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntCountry(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntCountry((String) json.getString("startPntCountry"));
            }
        }
        // Required double: a JSON null throws IllegalArgumentException, and fields set before this
        // point stay written on obj. A non-numeric value makes getDouble throw JSONException.
        if (json.has("startPntLat")) {
            if (json.isNull("startPntLat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startPntLat' to null.");
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntLat((double) json.getDouble("startPntLat"));
            }
        }
        // startPntLng has the same null rule as startPntLat.
        if (json.has("startPntLng")) {
            if (json.isNull("startPntLng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startPntLng' to null.");
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startPntLng((double) json.getDouble("startPntLng"));
            }
        }
        // The end-point string blocks mirror the start-point ones.
        if (json.has("endPntId")) {
            if (json.isNull("endPntId")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntId(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntId((String) json.getString("endPntId"));
            }
        }
        if (json.has("endPntType")) {
            if (json.isNull("endPntType")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntType(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntType((String) json.getString("endPntType"));
            }
        }
        if (json.has("endPntAddress")) {
            if (json.isNull("endPntAddress")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntAddress(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntAddress((String) json.getString("endPntAddress"));
            }
        }
        if (json.has("endPntTown")) {
            if (json.isNull("endPntTown")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntTown(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntTown((String) json.getString("endPntTown"));
            }
        }
        if (json.has("endPntZip")) {
            if (json.isNull("endPntZip")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntZip(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntZip((String) json.getString("endPntZip"));
            }
        }
        if (json.has("endPntState")) {
            if (json.isNull("endPntState")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntState(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntState((String) json.getString("endPntState"));
            }
        }
        if (json.has("endPntCountry")) {
            if (json.isNull("endPntCountry")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntCountry(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntCountry((String) json.getString("endPntCountry"));
            }
        }
        // endPntLat is required; null throws, a number is written with realmSet$endPntLat.
        if (json.has("endPntLat")) {
            if (json.isNull("endPntLat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endPntLat' to null.");
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntLat((double) json.getDouble("endPntLat"));
            }
        }
        // endPntLng: same handling as endPntLat.
        if (json.has("endPntLng")) {
            if (json.isNull("endPntLng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endPntLng' to null.");
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endPntLng((double) json.getDouble("endPntLng"));
            }
        }
        // startDate is kept as text, and null clears it.
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startDate(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$startDate((String) json.getString("startDate"));
            }
        }
        // endDate: same rule as startDate.
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endDate(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$endDate((String) json.getString("endDate"));
            }
        }
        // flexible is required; null throws, and getBoolean throws JSONException for a value it
        // can't read as a boolean.
        if (json.has("flexible")) {
            if (json.isNull("flexible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flexible' to null.");
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$flexible((boolean) json.getBoolean("flexible"));
            }
        }
        // rideLength: required double, null throws.
        if (json.has("rideLength")) {
            if (json.isNull("rideLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rideLength' to null.");
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$rideLength((double) json.getDouble("rideLength"));
            }
        }
        // rideCost: required double, null throws; e.g. {"_id":"a","rideCost":null} creates or
        // finds row "a" and then throws here.
        if (json.has("rideCost")) {
            if (json.isNull("rideCost")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rideCost' to null.");
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$rideCost((double) json.getDouble("rideCost"));
            }
        }
        // vehicle: optional string, null clears.
        if (json.has("vehicle")) {
            if (json.isNull("vehicle")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$vehicle(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$vehicle((String) json.getString("vehicle"));
            }
        }
        // lastUpdate: optional string, null clears; this is the last field handled.
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$lastUpdate(null);
            } else {
                ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj).realmSet$lastUpdate((String) json.getString("lastUpdate"));
            }
        }
        // Returns the managed proxy, either wrapping the existing row or the one just created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged OfferRealm and then hands it to
     * copyToRealmOrUpdate, so a row with the same _id is updated rather than duplicated. Keys may
     * come in any order; unknown keys are skipped, and _id must appear, even if only as null.
     */
    @SuppressWarnings("cast")
    public static OfferRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain OfferRealm, so the realmSet$ calls below run OfferRealm's own setters and
        // nothing reaches the database until the final copy.
        OfferRealm obj = new OfferRealm();
        it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) obj;
        // Records that _id appeared at all; an explicit JSON null also counts as set.
        boolean _idHasBeenSet = false;
        // Throws if the next token is not the start of an object, so a top-level array is rejected
        // here.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek chooses between reading the value and consuming a null; nextString on a
                // JSON null token would throw, so nulls go through skipValue.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns numbers in their string form, so a numeric _id
                    // becomes text.
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                // Set after either branch, so {"_id":null} passes the final presence check.
                _idHasBeenSet = true;
            } else if (name.equals("simpleId")) {
                // simpleId: a value is read as a string, a null is consumed and then stored as
                // null on the unmanaged object.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$simpleId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$simpleId(null);
                }
            } else if (name.equals("state")) {
                // state follows the same read-or-skip pattern.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("creationDate")) {
                // creationDate is taken as text with no date parsing.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$creationDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$creationDate(null);
                }
            } else if (name.equals("creatorRole")) {
                // creatorRole: same pattern.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$creatorRole((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$creatorRole(null);
                }
            } else if (name.equals("creatorId")) {
                // creatorId: nextString returns a numeric id as text.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$creatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$creatorId(null);
                }
            } else if (name.equals("offerRepeated")) {
                // offerRepeated is read as a string whatever the JSON token's type, as long as
                // nextString accepts it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$offerRepeated((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$offerRepeated(null);
                }
            } else if (name.equals("location")) {
                // location: same pattern.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                }
            } else if (name.equals("driverId")) {
                // driverId: same pattern.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$driverId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$driverId(null);
                }
            } else if (name.equals("startPntId")) {
                // The start-point string fields repeat the read-or-skip pattern one by one.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startPntId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startPntId(null);
                }
            } else if (name.equals("startPntType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startPntType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startPntType(null);
                }
            } else if (name.equals("startPntAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startPntAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startPntAddress(null);
                }
            } else if (name.equals("startPntTown")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startPntTown((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startPntTown(null);
                }
            } else if (name.equals("startPntZip")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startPntZip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startPntZip(null);
                }
            } else if (name.equals("startPntState")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startPntState((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startPntState(null);
                }
            } else if (name.equals("startPntCountry")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startPntCountry((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startPntCountry(null);
                }
            } else if (name.equals("startPntLat")) {
                // nextDouble throws NumberFormatException for a value it can't parse as a double.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startPntLat((double) reader.nextDouble());
                } else {
                    // skipValue consumes the null first, then the import stops with an exception;
                    // nothing has been written to realm at that point, because obj is still
                    // unmanaged.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startPntLat' to null.");
                }
            } else if (name.equals("startPntLng")) {
                // startPntLng: required, so null is rejected just as for startPntLat.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startPntLng((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startPntLng' to null.");
                }
            } else if (name.equals("endPntId")) {
                // The end-point string fields repeat the same pattern.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endPntId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endPntId(null);
                }
            } else if (name.equals("endPntType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endPntType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endPntType(null);
                }
            } else if (name.equals("endPntAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endPntAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endPntAddress(null);
                }
            } else if (name.equals("endPntTown")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endPntTown((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endPntTown(null);
                }
            } else if (name.equals("endPntZip")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endPntZip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endPntZip(null);
                }
            } else if (name.equals("endPntState")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endPntState((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endPntState(null);
                }
            } else if (name.equals("endPntCountry")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endPntCountry((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endPntCountry(null);
                }
            } else if (name.equals("endPntLat")) {
                // endPntLat: required double, so null throws after being skipped.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endPntLat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endPntLat' to null.");
                }
            } else if (name.equals("endPntLng")) {
                // endPntLng: same as endPntLat.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endPntLng((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endPntLng' to null.");
                }
            } else if (name.equals("startDate")) {
                // startDate is read as text.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startDate(null);
                }
            } else if (name.equals("endDate")) {
                // endDate is read as text.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endDate(null);
                }
            } else if (name.equals("flexible")) {
                // flexible: nextBoolean reads the value and a null is rejected, as the column is
                // required.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$flexible((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flexible' to null.");
                }
            } else if (name.equals("rideLength")) {
                // rideLength: required double.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rideLength((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rideLength' to null.");
                }
            } else if (name.equals("rideCost")) {
                // rideCost: required double.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rideCost((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rideCost' to null.");
                }
            } else if (name.equals("vehicle")) {
                // vehicle: optional string.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vehicle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vehicle(null);
                }
            } else if (name.equals("lastUpdate")) {
                // lastUpdate: optional string, the last known key.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastUpdate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastUpdate(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra fields in the input do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the loop ran until hasNext was false, so that brace comes
        // next.
        reader.endObject();
        // Presence of _id is checked only after the whole object has been read, e.g.
        // {"rideCost":3.5} is parsed fully and then rejected here.
        if (!_idHasBeenSet) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // The returned object is the managed one; obj itself stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the thread context is filled, the constructor copies
     * it through realm$injectObjectContext, then the context is cleared so the next proxy on this
     * thread can't pick it up.
     */
    static it_talvelix_models_realm_objects_OfferRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false and the empty list mean no default values are accepted and no field is excluded
        // for this proxy.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OfferRealm.class), false, Collections.<String> emptyList());
        io.realm.it_talvelix_models_realm_objects_OfferRealmRealmProxy obj = new io.realm.it_talvelix_models_realm_objects_OfferRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns object into a managed OfferRealm in realm. A live object already stored at realm's
     * path is returned as it is; otherwise, with update true and a row holding the same _id, that
     * row is overwritten through update, and in every other case copy creates a new row. cache
     * keeps one result per source object for the whole operation.
     */
    public static OfferRealm copyOrUpdate(Realm realm, OfferRealmColumnInfo columnInfo, OfferRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are copied like unmanaged ones, even when they come
        // from this realm's file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Proxies of a realm opened on another thread are refused before anything is read from
            // them.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread: the object already lives in realm, so it is returned
            // unchanged and no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object met earlier in the same operation returns the managed object made for it
        // then.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfferRealm) cachedRealmObject;
        }

        it_talvelix_models_realm_objects_OfferRealmRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(OfferRealm.class);
            long pkColumnKey = columnInfo._idColKey;
            // The key is read from the source object, so for an unmanaged OfferRealm this is
            // whatever its own field holds.
            String value = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$_id();
            long objKey = Table.NO_MATCH;
            // A null key is searched with findFirstNull, as the key column allows null.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No row with this key: update becomes false, so the dispatch below takes the copy
            // path and creates a new row.
            if (objKey == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.it_talvelix_models_realm_objects_OfferRealmRealmProxy();
                    // Cached before update runs, so a later visit to the same source object in
                    // this operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update is true only if a matching row was found above.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's 34 field values and returns a proxy for it; an object
     * already in cache returns its earlier copy instead.
     */
    public static OfferRealm copy(Realm realm, OfferRealmColumnInfo columnInfo, OfferRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfferRealm) cachedRealmObject;
        }

        it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(OfferRealm.class);
        // flags go to the builder unchanged; the builder gathers all 34 values and writes them in
        // one createNewObject call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id goes in like any other column; createNewObject then builds the row with this key
        // value.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.simpleIdColKey, realmObjectSource.realmGet$simpleId());
        builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.creationDateColKey, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.creatorRoleColKey, realmObjectSource.realmGet$creatorRole());
        builder.addString(columnInfo.creatorIdColKey, realmObjectSource.realmGet$creatorId());
        builder.addString(columnInfo.offerRepeatedColKey, realmObjectSource.realmGet$offerRepeated());
        builder.addString(columnInfo.locationColKey, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.driverIdColKey, realmObjectSource.realmGet$driverId());
        builder.addString(columnInfo.startPntIdColKey, realmObjectSource.realmGet$startPntId());
        builder.addString(columnInfo.startPntTypeColKey, realmObjectSource.realmGet$startPntType());
        builder.addString(columnInfo.startPntAddressColKey, realmObjectSource.realmGet$startPntAddress());
        builder.addString(columnInfo.startPntTownColKey, realmObjectSource.realmGet$startPntTown());
        builder.addString(columnInfo.startPntZipColKey, realmObjectSource.realmGet$startPntZip());
        builder.addString(columnInfo.startPntStateColKey, realmObjectSource.realmGet$startPntState());
        builder.addString(columnInfo.startPntCountryColKey, realmObjectSource.realmGet$startPntCountry());
        // Doubles and the boolean are added with their typed methods; the string columns use
        // addString, which also receives nulls.
        builder.addDouble(columnInfo.startPntLatColKey, realmObjectSource.realmGet$startPntLat());
        builder.addDouble(columnInfo.startPntLngColKey, realmObjectSource.realmGet$startPntLng());
        builder.addString(columnInfo.endPntIdColKey, realmObjectSource.realmGet$endPntId());
        builder.addString(columnInfo.endPntTypeColKey, realmObjectSource.realmGet$endPntType());
        builder.addString(columnInfo.endPntAddressColKey, realmObjectSource.realmGet$endPntAddress());
        builder.addString(columnInfo.endPntTownColKey, realmObjectSource.realmGet$endPntTown());
        builder.addString(columnInfo.endPntZipColKey, realmObjectSource.realmGet$endPntZip());
        builder.addString(columnInfo.endPntStateColKey, realmObjectSource.realmGet$endPntState());
        builder.addString(columnInfo.endPntCountryColKey, realmObjectSource.realmGet$endPntCountry());
        builder.addDouble(columnInfo.endPntLatColKey, realmObjectSource.realmGet$endPntLat());
        builder.addDouble(columnInfo.endPntLngColKey, realmObjectSource.realmGet$endPntLng());
        builder.addString(columnInfo.startDateColKey, realmObjectSource.realmGet$startDate());
        builder.addString(columnInfo.endDateColKey, realmObjectSource.realmGet$endDate());
        builder.addBoolean(columnInfo.flexibleColKey, realmObjectSource.realmGet$flexible());
        builder.addDouble(columnInfo.rideLengthColKey, realmObjectSource.realmGet$rideLength());
        builder.addDouble(columnInfo.rideCostColKey, realmObjectSource.realmGet$rideCost());
        builder.addString(columnInfo.vehicleColKey, realmObjectSource.realmGet$vehicle());
        builder.addString(columnInfo.lastUpdateColKey, realmObjectSource.realmGet$lastUpdate());

        // newProxyInstance wraps the new row; the source is mapped to it in cache, so repeated
        // references in one operation copy it only once.
        io.realm.it_talvelix_models_realm_objects_OfferRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row straight through native table calls without building a proxy, and
     * returns its object key. A live object already at realm's path is not written again; its
     * existing key is returned.
     */
    public static long insert(Realm realm, OfferRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // Already managed by a realm at the same path: nothing to insert, so the existing key
            // is returned.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OfferRealm.class);
        // The native pointer lets the writes below call static Table methods without Row objects.
        long tableNativePtr = table.getNativePtr();
        OfferRealmColumnInfo columnInfo = (OfferRealmColumnInfo) realm.getSchema().getColumnInfo(OfferRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        long objKey = Table.NO_MATCH;
        // The key comes from the object's getter, so for an unmanaged object it is the value of
        // its own field.
        String primaryKeyValue = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // insert never overwrites: if a row with this _id exists,
        // throwDuplicatePrimaryKeyException throws before any new value is written.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are written, so the map already holds the key if a later
        // write fails.
        cache.put(object, objKey);
        String realmGet$simpleId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$simpleId();
        // Null strings are skipped, not written as null; the column keeps whatever
        // createRowWithPrimaryKey gave the new row.
        if (realmGet$simpleId != null) {
            // The final false marks an ordinary write, unlike the true passed by the setters
            // during construction.
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, objKey, realmGet$simpleId, false);
        }
        String realmGet$state = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$state();
        // state: written only when non-null, like every string column in this method.
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, realmGet$state, false);
        }
        String realmGet$creationDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateColKey, objKey, realmGet$creationDate, false);
        }
        String realmGet$creatorRole = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creatorRole();
        if (realmGet$creatorRole != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorRoleColKey, objKey, realmGet$creatorRole, false);
        }
        String realmGet$creatorId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creatorId();
        if (realmGet$creatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIdColKey, objKey, realmGet$creatorId, false);
        }
        String realmGet$offerRepeated = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$offerRepeated();
        if (realmGet$offerRepeated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerRepeatedColKey, objKey, realmGet$offerRepeated, false);
        }
        String realmGet$location = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, objKey, realmGet$location, false);
        }
        String realmGet$driverId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$driverId();
        if (realmGet$driverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverIdColKey, objKey, realmGet$driverId, false);
        }
        // Start-point strings follow the same skip-if-null rule.
        String realmGet$startPntId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntId();
        if (realmGet$startPntId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntIdColKey, objKey, realmGet$startPntId, false);
        }
        String realmGet$startPntType = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntType();
        if (realmGet$startPntType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntTypeColKey, objKey, realmGet$startPntType, false);
        }
        String realmGet$startPntAddress = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntAddress();
        if (realmGet$startPntAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntAddressColKey, objKey, realmGet$startPntAddress, false);
        }
        String realmGet$startPntTown = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntTown();
        if (realmGet$startPntTown != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntTownColKey, objKey, realmGet$startPntTown, false);
        }
        String realmGet$startPntZip = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntZip();
        if (realmGet$startPntZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntZipColKey, objKey, realmGet$startPntZip, false);
        }
        String realmGet$startPntState = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntState();
        if (realmGet$startPntState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntStateColKey, objKey, realmGet$startPntState, false);
        }
        String realmGet$startPntCountry = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntCountry();
        if (realmGet$startPntCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntCountryColKey, objKey, realmGet$startPntCountry, false);
        }
        // Required numeric columns have no null case and are always written with whatever the
        // getter returns.
        Table.nativeSetDouble(tableNativePtr, columnInfo.startPntLatColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.startPntLngColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntLng(), false);
        // End-point strings follow, again skipped when null.
        String realmGet$endPntId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntId();
        if (realmGet$endPntId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntIdColKey, objKey, realmGet$endPntId, false);
        }
        String realmGet$endPntType = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntType();
        if (realmGet$endPntType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntTypeColKey, objKey, realmGet$endPntType, false);
        }
        String realmGet$endPntAddress = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntAddress();
        if (realmGet$endPntAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntAddressColKey, objKey, realmGet$endPntAddress, false);
        }
        String realmGet$endPntTown = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntTown();
        if (realmGet$endPntTown != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntTownColKey, objKey, realmGet$endPntTown, false);
        }
        String realmGet$endPntZip = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntZip();
        if (realmGet$endPntZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntZipColKey, objKey, realmGet$endPntZip, false);
        }
        String realmGet$endPntState = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntState();
        if (realmGet$endPntState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntStateColKey, objKey, realmGet$endPntState, false);
        }
        String realmGet$endPntCountry = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntCountry();
        if (realmGet$endPntCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntCountryColKey, objKey, realmGet$endPntCountry, false);
        }
        // End-point coordinates are always written, like the start-point ones.
        Table.nativeSetDouble(tableNativePtr, columnInfo.endPntLatColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.endPntLngColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntLng(), false);
        String realmGet$startDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateColKey, objKey, realmGet$startDate, false);
        }
        String realmGet$endDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateColKey, objKey, realmGet$endDate, false);
        }
        // flexible, rideLength and rideCost are always written, since the schema requires them.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flexibleColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$flexible(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rideLengthColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$rideLength(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rideCostColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$rideCost(), false);
        String realmGet$vehicle = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$vehicle();
        if (realmGet$vehicle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleColKey, objKey, realmGet$vehicle, false);
        }
        String realmGet$lastUpdate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, objKey, realmGet$lastUpdate, false);
        }
        // Returns the key of the row created for this object.
        return objKey;
    }

    /**
     * Batch form of insert: table, native pointer and column info are looked up once, then each
     * object goes through the same find-create-write steps. Objects already in cache are skipped,
     * so an object that appears twice in the iterator is inserted once, while a different object
     * whose _id is already in the table, including one inserted earlier in this loop, makes the
     * duplicate check throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OfferRealm.class);
        long tableNativePtr = table.getNativePtr();
        OfferRealmColumnInfo columnInfo = (OfferRealmColumnInfo) realm.getSchema().getColumnInfo(OfferRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            OfferRealm object = (OfferRealm) objects.next();
            // Covers objects handled earlier in this call or earlier in the same cache's life.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object at the same path is only recorded with its existing key;
                    // nothing is written for it.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = Table.NO_MATCH;
            String primaryKeyValue = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Throws on the first duplicate; rows created for earlier objects in the loop are
                // not removed here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the columns are written, as in the single insert.
            cache.put(object, objKey);
            String realmGet$simpleId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$simpleId();
            // Null strings are skipped here too, leaving the new row's column as created.
            if (realmGet$simpleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, objKey, realmGet$simpleId, false);
            }
            String realmGet$state = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, realmGet$state, false);
            }
            String realmGet$creationDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationDateColKey, objKey, realmGet$creationDate, false);
            }
            String realmGet$creatorRole = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creatorRole();
            if (realmGet$creatorRole != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorRoleColKey, objKey, realmGet$creatorRole, false);
            }
            String realmGet$creatorId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creatorId();
            if (realmGet$creatorId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorIdColKey, objKey, realmGet$creatorId, false);
            }
            String realmGet$offerRepeated = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$offerRepeated();
            if (realmGet$offerRepeated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerRepeatedColKey, objKey, realmGet$offerRepeated, false);
            }
            String realmGet$location = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, objKey, realmGet$location, false);
            }
            String realmGet$driverId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$driverId();
            if (realmGet$driverId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverIdColKey, objKey, realmGet$driverId, false);
            }
            String realmGet$startPntId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntId();
            if (realmGet$startPntId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntIdColKey, objKey, realmGet$startPntId, false);
            }
            String realmGet$startPntType = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntType();
            if (realmGet$startPntType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntTypeColKey, objKey, realmGet$startPntType, false);
            }
            String realmGet$startPntAddress = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntAddress();
            if (realmGet$startPntAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntAddressColKey, objKey, realmGet$startPntAddress, false);
            }
            String realmGet$startPntTown = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntTown();
            if (realmGet$startPntTown != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntTownColKey, objKey, realmGet$startPntTown, false);
            }
            String realmGet$startPntZip = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntZip();
            if (realmGet$startPntZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntZipColKey, objKey, realmGet$startPntZip, false);
            }
            String realmGet$startPntState = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntState();
            if (realmGet$startPntState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntStateColKey, objKey, realmGet$startPntState, false);
            }
            String realmGet$startPntCountry = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntCountry();
            if (realmGet$startPntCountry != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntCountryColKey, objKey, realmGet$startPntCountry, false);
            }
            // Required doubles are always written.
            Table.nativeSetDouble(tableNativePtr, columnInfo.startPntLatColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.startPntLngColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntLng(), false);
            String realmGet$endPntId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntId();
            if (realmGet$endPntId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntIdColKey, objKey, realmGet$endPntId, false);
            }
            String realmGet$endPntType = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntType();
            if (realmGet$endPntType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntTypeColKey, objKey, realmGet$endPntType, false);
            }
            String realmGet$endPntAddress = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntAddress();
            if (realmGet$endPntAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntAddressColKey, objKey, realmGet$endPntAddress, false);
            }
            String realmGet$endPntTown = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntTown();
            if (realmGet$endPntTown != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntTownColKey, objKey, realmGet$endPntTown, false);
            }
            String realmGet$endPntZip = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntZip();
            if (realmGet$endPntZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntZipColKey, objKey, realmGet$endPntZip, false);
            }
            String realmGet$endPntState = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntState();
            if (realmGet$endPntState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntStateColKey, objKey, realmGet$endPntState, false);
            }
            String realmGet$endPntCountry = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntCountry();
            if (realmGet$endPntCountry != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntCountryColKey, objKey, realmGet$endPntCountry, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.endPntLatColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.endPntLngColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntLng(), false);
            String realmGet$startDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateColKey, objKey, realmGet$startDate, false);
            }
            String realmGet$endDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endDate();
            if (realmGet$endDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endDateColKey, objKey, realmGet$endDate, false);
            }
            // flexible, rideLength and rideCost are always written for each object.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flexibleColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$flexible(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.rideLengthColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$rideLength(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.rideCostColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$rideCost(), false);
            String realmGet$vehicle = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$vehicle();
            if (realmGet$vehicle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleColKey, objKey, realmGet$vehicle, false);
            }
            String realmGet$lastUpdate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$lastUpdate();
            if (realmGet$lastUpdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, objKey, realmGet$lastUpdate, false);
            }
        }
    }

    /**
     * Like insert, but a row with a matching _id is reused instead of rejected, and null strings
     * are written as null, so stale values from the earlier row are cleared. Each of the 33
     * non-key columns is therefore overwritten from the object, and the row ends up holding
     * exactly the object's values.
     */
    public static long insertOrUpdate(Realm realm, OfferRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // A live object at the same path is already stored; its key is returned without any
            // write.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OfferRealm.class);
        long tableNativePtr = table.getNativePtr();
        OfferRealmColumnInfo columnInfo = (OfferRealmColumnInfo) realm.getSchema().getColumnInfo(OfferRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        long objKey = Table.NO_MATCH;
        String primaryKeyValue = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing match is kept and overwritten below, with
        // no duplicate error.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before writing, as in insert.
        cache.put(object, objKey);
        String realmGet$simpleId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$simpleId();
        if (realmGet$simpleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, objKey, realmGet$simpleId, false);
        } else {
            // Clearing the column here is what separates this from insert: an old value doesn't
            // survive when the new object holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdColKey, objKey, false);
        }
        String realmGet$state = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, realmGet$state, false);
        } else {
            // state is cleared when null, for the same reason.
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, objKey, false);
        }
        String realmGet$creationDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateColKey, objKey, realmGet$creationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, objKey, false);
        }
        String realmGet$creatorRole = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creatorRole();
        if (realmGet$creatorRole != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorRoleColKey, objKey, realmGet$creatorRole, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorRoleColKey, objKey, false);
        }
        String realmGet$creatorId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creatorId();
        if (realmGet$creatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIdColKey, objKey, realmGet$creatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorIdColKey, objKey, false);
        }
        String realmGet$offerRepeated = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$offerRepeated();
        if (realmGet$offerRepeated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerRepeatedColKey, objKey, realmGet$offerRepeated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerRepeatedColKey, objKey, false);
        }
        String realmGet$location = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, objKey, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, objKey, false);
        }
        String realmGet$driverId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$driverId();
        if (realmGet$driverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverIdColKey, objKey, realmGet$driverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverIdColKey, objKey, false);
        }
        // Start-point strings are set or cleared one by one in the same way.
        String realmGet$startPntId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntId();
        if (realmGet$startPntId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntIdColKey, objKey, realmGet$startPntId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startPntIdColKey, objKey, false);
        }
        String realmGet$startPntType = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntType();
        if (realmGet$startPntType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntTypeColKey, objKey, realmGet$startPntType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startPntTypeColKey, objKey, false);
        }
        String realmGet$startPntAddress = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntAddress();
        if (realmGet$startPntAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntAddressColKey, objKey, realmGet$startPntAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startPntAddressColKey, objKey, false);
        }
        String realmGet$startPntTown = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntTown();
        if (realmGet$startPntTown != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntTownColKey, objKey, realmGet$startPntTown, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startPntTownColKey, objKey, false);
        }
        String realmGet$startPntZip = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntZip();
        if (realmGet$startPntZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntZipColKey, objKey, realmGet$startPntZip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startPntZipColKey, objKey, false);
        }
        String realmGet$startPntState = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntState();
        if (realmGet$startPntState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntStateColKey, objKey, realmGet$startPntState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startPntStateColKey, objKey, false);
        }
        String realmGet$startPntCountry = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntCountry();
        if (realmGet$startPntCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startPntCountryColKey, objKey, realmGet$startPntCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startPntCountryColKey, objKey, false);
        }
        // Required doubles are overwritten on every call.
        Table.nativeSetDouble(tableNativePtr, columnInfo.startPntLatColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.startPntLngColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntLng(), false);
        // End-point strings are set or cleared.
        String realmGet$endPntId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntId();
        if (realmGet$endPntId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntIdColKey, objKey, realmGet$endPntId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endPntIdColKey, objKey, false);
        }
        String realmGet$endPntType = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntType();
        if (realmGet$endPntType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntTypeColKey, objKey, realmGet$endPntType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endPntTypeColKey, objKey, false);
        }
        String realmGet$endPntAddress = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntAddress();
        if (realmGet$endPntAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntAddressColKey, objKey, realmGet$endPntAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endPntAddressColKey, objKey, false);
        }
        String realmGet$endPntTown = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntTown();
        if (realmGet$endPntTown != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntTownColKey, objKey, realmGet$endPntTown, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endPntTownColKey, objKey, false);
        }
        String realmGet$endPntZip = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntZip();
        if (realmGet$endPntZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntZipColKey, objKey, realmGet$endPntZip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endPntZipColKey, objKey, false);
        }
        String realmGet$endPntState = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntState();
        if (realmGet$endPntState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntStateColKey, objKey, realmGet$endPntState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endPntStateColKey, objKey, false);
        }
        String realmGet$endPntCountry = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntCountry();
        if (realmGet$endPntCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPntCountryColKey, objKey, realmGet$endPntCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endPntCountryColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.endPntLatColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.endPntLngColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntLng(), false);
        String realmGet$startDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateColKey, objKey, realmGet$startDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, objKey, false);
        }
        String realmGet$endDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateColKey, objKey, realmGet$endDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateColKey, objKey, false);
        }
        // flexible, rideLength and rideCost are overwritten unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flexibleColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$flexible(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rideLengthColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$rideLength(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rideCostColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$rideCost(), false);
        String realmGet$vehicle = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$vehicle();
        if (realmGet$vehicle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleColKey, objKey, realmGet$vehicle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleColKey, objKey, false);
        }
        String realmGet$lastUpdate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, objKey, realmGet$lastUpdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateColKey, objKey, false);
        }
        // Returns the key of the reused or newly created row.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: column info and pointers are looked up once, cached or
     * same-path live objects are skipped, and every other object either overwrites the row with
     * its _id or creates one. Two objects with the same _id in one iterator both write to that
     * row, so the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OfferRealm.class);
        long tableNativePtr = table.getNativePtr();
        OfferRealmColumnInfo columnInfo = (OfferRealmColumnInfo) realm.getSchema().getColumnInfo(OfferRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        while (objects.hasNext()) {
            // The cast throws ClassCastException for any model other than OfferRealm.
            OfferRealm object = (OfferRealm) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recorded with its existing key and skipped, since it already lives in this
                    // realm's file.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = Table.NO_MATCH;
            String primaryKeyValue = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Reuses a matching row, otherwise creates one; no duplicate error is raised.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$simpleId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$simpleId();
            if (realmGet$simpleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, objKey, realmGet$simpleId, false);
            } else {
                // Clears simpleId when the object holds null, so no stale value remains on a
                // reused row.
                Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdColKey, objKey, false);
            }
            String realmGet$state = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, realmGet$state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, objKey, false);
            }
            String realmGet$creationDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationDateColKey, objKey, realmGet$creationDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, objKey, false);
            }
            String realmGet$creatorRole = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creatorRole();
            if (realmGet$creatorRole != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorRoleColKey, objKey, realmGet$creatorRole, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creatorRoleColKey, objKey, false);
            }
            String realmGet$creatorId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$creatorId();
            if (realmGet$creatorId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorIdColKey, objKey, realmGet$creatorId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creatorIdColKey, objKey, false);
            }
            String realmGet$offerRepeated = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$offerRepeated();
            if (realmGet$offerRepeated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerRepeatedColKey, objKey, realmGet$offerRepeated, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offerRepeatedColKey, objKey, false);
            }
            String realmGet$location = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, objKey, realmGet$location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, objKey, false);
            }
            String realmGet$driverId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$driverId();
            if (realmGet$driverId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverIdColKey, objKey, realmGet$driverId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverIdColKey, objKey, false);
            }
            // Start-point strings are set or cleared in turn.
            String realmGet$startPntId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntId();
            if (realmGet$startPntId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntIdColKey, objKey, realmGet$startPntId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startPntIdColKey, objKey, false);
            }
            String realmGet$startPntType = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntType();
            if (realmGet$startPntType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntTypeColKey, objKey, realmGet$startPntType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startPntTypeColKey, objKey, false);
            }
            String realmGet$startPntAddress = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntAddress();
            if (realmGet$startPntAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntAddressColKey, objKey, realmGet$startPntAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startPntAddressColKey, objKey, false);
            }
            String realmGet$startPntTown = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntTown();
            if (realmGet$startPntTown != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntTownColKey, objKey, realmGet$startPntTown, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startPntTownColKey, objKey, false);
            }
            String realmGet$startPntZip = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntZip();
            if (realmGet$startPntZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntZipColKey, objKey, realmGet$startPntZip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startPntZipColKey, objKey, false);
            }
            String realmGet$startPntState = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntState();
            if (realmGet$startPntState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntStateColKey, objKey, realmGet$startPntState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startPntStateColKey, objKey, false);
            }
            String realmGet$startPntCountry = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntCountry();
            if (realmGet$startPntCountry != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startPntCountryColKey, objKey, realmGet$startPntCountry, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startPntCountryColKey, objKey, false);
            }
            // Required doubles are always overwritten.
            Table.nativeSetDouble(tableNativePtr, columnInfo.startPntLatColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.startPntLngColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startPntLng(), false);
            // End-point strings are set or cleared.
            String realmGet$endPntId = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntId();
            if (realmGet$endPntId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntIdColKey, objKey, realmGet$endPntId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endPntIdColKey, objKey, false);
            }
            String realmGet$endPntType = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntType();
            if (realmGet$endPntType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntTypeColKey, objKey, realmGet$endPntType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endPntTypeColKey, objKey, false);
            }
            String realmGet$endPntAddress = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntAddress();
            if (realmGet$endPntAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntAddressColKey, objKey, realmGet$endPntAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endPntAddressColKey, objKey, false);
            }
            String realmGet$endPntTown = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntTown();
            if (realmGet$endPntTown != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntTownColKey, objKey, realmGet$endPntTown, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endPntTownColKey, objKey, false);
            }
            String realmGet$endPntZip = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntZip();
            if (realmGet$endPntZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntZipColKey, objKey, realmGet$endPntZip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endPntZipColKey, objKey, false);
            }
            String realmGet$endPntState = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntState();
            if (realmGet$endPntState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntStateColKey, objKey, realmGet$endPntState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endPntStateColKey, objKey, false);
            }
            String realmGet$endPntCountry = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntCountry();
            if (realmGet$endPntCountry != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endPntCountryColKey, objKey, realmGet$endPntCountry, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endPntCountryColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.endPntLatColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.endPntLngColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endPntLng(), false);
            String realmGet$startDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateColKey, objKey, realmGet$startDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, objKey, false);
            }
            String realmGet$endDate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$endDate();
            if (realmGet$endDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endDateColKey, objKey, realmGet$endDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endDateColKey, objKey, false);
            }
            // flexible, rideLength and rideCost are always overwritten.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flexibleColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$flexible(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.rideLengthColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$rideLength(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.rideCostColKey, objKey, ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$rideCost(), false);
            String realmGet$vehicle = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$vehicle();
            if (realmGet$vehicle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleColKey, objKey, realmGet$vehicle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vehicleColKey, objKey, false);
            }
            String realmGet$lastUpdate = ((it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) object).realmGet$lastUpdate();
            if (realmGet$lastUpdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, objKey, realmGet$lastUpdate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed OfferRealm into a new plain OfferRealm that has no link to the database.
     * cache records each source with the shallowest depth at which it was copied, so the same
     * source reached again at that depth or deeper returns the same instance, while a shallower
     * visit refills it.
     */
    public static OfferRealm createDetachedCopy(OfferRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit or for a null source the result is null; e.g. currentDepth 1 with
        // maxDepth 0 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        OfferRealm unmanagedObject;
        if (cachedObject != null) {
            // e.g. a source cached at minDepth 2 reached again at depth 3 returns the cached copy;
            // reached at depth 1 it falls through, minDepth becomes 1 and the same instance is
            // refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (OfferRealm) cachedObject.object;
            }
            unmanagedObject = (OfferRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a fresh plain object, recorded at the current depth before its fields
            // are filled.
            unmanagedObject = new OfferRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        // unmanagedCopy is a plain OfferRealm, so its realmSet$ calls run OfferRealm's own setters
        // rather than the row-writing ones in this class.
        it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface unmanagedCopy = (it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) unmanagedObject;
        // The source's getters read the row, so each one throws if the source's realm is not
        // valid.
        it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface realmSource = (it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Setting _id works here because the target is a plain object; the proxy's own
        // realmSet$_id would throw after construction.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$simpleId(realmSource.realmGet$simpleId());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$creatorRole(realmSource.realmGet$creatorRole());
        unmanagedCopy.realmSet$creatorId(realmSource.realmGet$creatorId());
        unmanagedCopy.realmSet$offerRepeated(realmSource.realmGet$offerRepeated());
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());
        unmanagedCopy.realmSet$driverId(realmSource.realmGet$driverId());
        unmanagedCopy.realmSet$startPntId(realmSource.realmGet$startPntId());
        unmanagedCopy.realmSet$startPntType(realmSource.realmGet$startPntType());
        unmanagedCopy.realmSet$startPntAddress(realmSource.realmGet$startPntAddress());
        unmanagedCopy.realmSet$startPntTown(realmSource.realmGet$startPntTown());
        unmanagedCopy.realmSet$startPntZip(realmSource.realmGet$startPntZip());
        unmanagedCopy.realmSet$startPntState(realmSource.realmGet$startPntState());
        unmanagedCopy.realmSet$startPntCountry(realmSource.realmGet$startPntCountry());
        // Required coordinates are copied as plain doubles.
        unmanagedCopy.realmSet$startPntLat(realmSource.realmGet$startPntLat());
        unmanagedCopy.realmSet$startPntLng(realmSource.realmGet$startPntLng());
        unmanagedCopy.realmSet$endPntId(realmSource.realmGet$endPntId());
        unmanagedCopy.realmSet$endPntType(realmSource.realmGet$endPntType());
        unmanagedCopy.realmSet$endPntAddress(realmSource.realmGet$endPntAddress());
        unmanagedCopy.realmSet$endPntTown(realmSource.realmGet$endPntTown());
        unmanagedCopy.realmSet$endPntZip(realmSource.realmGet$endPntZip());
        unmanagedCopy.realmSet$endPntState(realmSource.realmGet$endPntState());
        unmanagedCopy.realmSet$endPntCountry(realmSource.realmGet$endPntCountry());
        unmanagedCopy.realmSet$endPntLat(realmSource.realmGet$endPntLat());
        unmanagedCopy.realmSet$endPntLng(realmSource.realmGet$endPntLng());
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());
        unmanagedCopy.realmSet$endDate(realmSource.realmGet$endDate());
        // flexible, rideLength and rideCost are copied as primitives.
        unmanagedCopy.realmSet$flexible(realmSource.realmGet$flexible());
        unmanagedCopy.realmSet$rideLength(realmSource.realmGet$rideLength());
        unmanagedCopy.realmSet$rideCost(realmSource.realmGet$rideCost());
        unmanagedCopy.realmSet$vehicle(realmSource.realmGet$vehicle());
        unmanagedCopy.realmSet$lastUpdate(realmSource.realmGet$lastUpdate());
        // The returned object is detached: later changes to the row don't reach it, and changes to
        // it don't reach the row.
        return unmanagedObject;
    }

    /**
     * Overwrites the stored object for newObject with all 34 values of newObject, via
     * OsObjectBuilder.updateExistingTopLevelObject, then returns realmObject, the proxy
     * copyOrUpdate built for that row.
     */
    static OfferRealm update(Realm realm, OfferRealmColumnInfo columnInfo, OfferRealm realmObject, OfferRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface realmObjectTarget = (it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) realmObject;
        it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_OfferRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(OfferRealm.class);
        // flags go to the builder unchanged, as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is sent with the other columns; its value equals the key copyOrUpdate used to find
        // realmObject.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.simpleIdColKey, realmObjectSource.realmGet$simpleId());
        builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.creationDateColKey, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.creatorRoleColKey, realmObjectSource.realmGet$creatorRole());
        builder.addString(columnInfo.creatorIdColKey, realmObjectSource.realmGet$creatorId());
        builder.addString(columnInfo.offerRepeatedColKey, realmObjectSource.realmGet$offerRepeated());
        builder.addString(columnInfo.locationColKey, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.driverIdColKey, realmObjectSource.realmGet$driverId());
        builder.addString(columnInfo.startPntIdColKey, realmObjectSource.realmGet$startPntId());
        builder.addString(columnInfo.startPntTypeColKey, realmObjectSource.realmGet$startPntType());
        builder.addString(columnInfo.startPntAddressColKey, realmObjectSource.realmGet$startPntAddress());
        builder.addString(columnInfo.startPntTownColKey, realmObjectSource.realmGet$startPntTown());
        builder.addString(columnInfo.startPntZipColKey, realmObjectSource.realmGet$startPntZip());
        builder.addString(columnInfo.startPntStateColKey, realmObjectSource.realmGet$startPntState());
        builder.addString(columnInfo.startPntCountryColKey, realmObjectSource.realmGet$startPntCountry());
        // The required doubles and the boolean are added with their typed builder methods.
        builder.addDouble(columnInfo.startPntLatColKey, realmObjectSource.realmGet$startPntLat());
        builder.addDouble(columnInfo.startPntLngColKey, realmObjectSource.realmGet$startPntLng());
        builder.addString(columnInfo.endPntIdColKey, realmObjectSource.realmGet$endPntId());
        builder.addString(columnInfo.endPntTypeColKey, realmObjectSource.realmGet$endPntType());
        builder.addString(columnInfo.endPntAddressColKey, realmObjectSource.realmGet$endPntAddress());
        builder.addString(columnInfo.endPntTownColKey, realmObjectSource.realmGet$endPntTown());
        builder.addString(columnInfo.endPntZipColKey, realmObjectSource.realmGet$endPntZip());
        builder.addString(columnInfo.endPntStateColKey, realmObjectSource.realmGet$endPntState());
        builder.addString(columnInfo.endPntCountryColKey, realmObjectSource.realmGet$endPntCountry());
        builder.addDouble(columnInfo.endPntLatColKey, realmObjectSource.realmGet$endPntLat());
        builder.addDouble(columnInfo.endPntLngColKey, realmObjectSource.realmGet$endPntLng());
        builder.addString(columnInfo.startDateColKey, realmObjectSource.realmGet$startDate());
        builder.addString(columnInfo.endDateColKey, realmObjectSource.realmGet$endDate());
        builder.addBoolean(columnInfo.flexibleColKey, realmObjectSource.realmGet$flexible());
        builder.addDouble(columnInfo.rideLengthColKey, realmObjectSource.realmGet$rideLength());
        builder.addDouble(columnInfo.rideCostColKey, realmObjectSource.realmGet$rideCost());
        builder.addString(columnInfo.vehicleColKey, realmObjectSource.realmGet$vehicle());
        builder.addString(columnInfo.lastUpdateColKey, realmObjectSource.realmGet$lastUpdate());
        // Writes all collected values in one call; string columns whose source value is null are
        // passed as null.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside "OfferRealm = proxy[...]", e.g. "OfferRealm =
     * proxy[{_id:a},{simpleId:null},...]"; string fields that are null print as "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm gives "Invalid object" instead of letting the getters
        // below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OfferRealm = proxy[");
        stringBuilder.append("{_id:");
        // Each string getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{simpleId:");
        stringBuilder.append(realmGet$simpleId() != null ? realmGet$simpleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatorRole:");
        stringBuilder.append(realmGet$creatorRole() != null ? realmGet$creatorRole() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatorId:");
        stringBuilder.append(realmGet$creatorId() != null ? realmGet$creatorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerRepeated:");
        stringBuilder.append(realmGet$offerRepeated() != null ? realmGet$offerRepeated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverId:");
        stringBuilder.append(realmGet$driverId() != null ? realmGet$driverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPntId:");
        stringBuilder.append(realmGet$startPntId() != null ? realmGet$startPntId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPntType:");
        stringBuilder.append(realmGet$startPntType() != null ? realmGet$startPntType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPntAddress:");
        stringBuilder.append(realmGet$startPntAddress() != null ? realmGet$startPntAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPntTown:");
        stringBuilder.append(realmGet$startPntTown() != null ? realmGet$startPntTown() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPntZip:");
        stringBuilder.append(realmGet$startPntZip() != null ? realmGet$startPntZip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPntState:");
        stringBuilder.append(realmGet$startPntState() != null ? realmGet$startPntState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPntCountry:");
        stringBuilder.append(realmGet$startPntCountry() != null ? realmGet$startPntCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPntLat:");
        // Doubles are appended directly, as there is no null case.
        stringBuilder.append(realmGet$startPntLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPntLng:");
        stringBuilder.append(realmGet$startPntLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPntId:");
        stringBuilder.append(realmGet$endPntId() != null ? realmGet$endPntId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPntType:");
        stringBuilder.append(realmGet$endPntType() != null ? realmGet$endPntType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPntAddress:");
        stringBuilder.append(realmGet$endPntAddress() != null ? realmGet$endPntAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPntTown:");
        stringBuilder.append(realmGet$endPntTown() != null ? realmGet$endPntTown() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPntZip:");
        stringBuilder.append(realmGet$endPntZip() != null ? realmGet$endPntZip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPntState:");
        stringBuilder.append(realmGet$endPntState() != null ? realmGet$endPntState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPntCountry:");
        stringBuilder.append(realmGet$endPntCountry() != null ? realmGet$endPntCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPntLat:");
        stringBuilder.append(realmGet$endPntLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPntLng:");
        stringBuilder.append(realmGet$endPntLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flexible:");
        // flexible prints as true or false.
        stringBuilder.append(realmGet$flexible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rideLength:");
        stringBuilder.append(realmGet$rideLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rideCost:");
        stringBuilder.append(realmGet$rideCost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicle:");
        stringBuilder.append(realmGet$vehicle() != null ? realmGet$vehicle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        stringBuilder.append(realmGet$lastUpdate() != null ? realmGet$lastUpdate() : "null");
        stringBuilder.append("}");
        // The closing bracket follows lastUpdate with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run on this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the object key, the same identity equals compares,
     * so equal proxies always get equal hashes. Frozen state and version are left out, which keeps
     * the hash the same across versions of one row.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 for each part; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits, e.g. a key of 5 adds 5, and a key of 4294967299 (2^32
        // + 3) adds 3 XOR 1 = 2 after the cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class, come from realms with the same
     * path, frozen state and version, and point at the same object key in the same table.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        // Same instance: equal without touching the realms.
        if (this == o) return true;
        // getClass, not instanceof, so a plain OfferRealm never equals a proxy even with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;
        it_talvelix_models_realm_objects_OfferRealmRealmProxy aOfferRealm = (it_talvelix_models_realm_objects_OfferRealmRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aOfferRealm.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Different file paths mean different databases.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from realms at different versions are not equal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOfferRealm.proxyState.getRow$realm().getTable().getName();
        // The table names are compared before the keys, since a key is only meaningful within its
        // table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and same object key: the same row.
        if (this.proxyState.getRow$realm().getObjectKey() != aOfferRealm.proxyState.getRow$realm().getObjectKey())  return false;

        return true;
    }
}
