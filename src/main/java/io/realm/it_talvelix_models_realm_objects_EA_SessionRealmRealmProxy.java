/*
 * Maps the EA_SessionRealm model onto a row of the Realm table named "EA_SessionRealm". Instance
 * getters and setters read and write that row through the ProxyState's Row, using column keys held
 * in EA_SessionRealmColumnInfo. Static helpers do the rest: they describe the expected schema,
 * build or update rows from a JSONObject or a streamed JsonReader, copy unmanaged objects in,
 * insert rows directly through native calls, and make detached copies. A proxy takes its realm,
 * row and column info from the thread-local BaseRealm.objectContext, so every construction site in
 * this class sets that context, calls new and then clears it. Linked RealmLocation and RealmLong
 * objects are handed to their own proxy classes, and an identity cache passed through those calls
 * makes each source object map to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import it.talvelix.models.realm_objects.EA_SessionRealm;
import it.talvelix.models.realm_objects.RealmLocation;
import it.talvelix.models.realm_objects.RealmLong;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy extends EA_SessionRealm
    implements RealmObjectProxy, it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface {

    /**
     * Holds the native column key for each of the 13 persisted fields, looked up by name in the
     * schema. Every getter and setter in the proxy indexes the row with these keys. A new
     * persisted field therefore needs a key field here, a line in the schema constructor, a line
     * in copy(ColumnInfo, ColumnInfo) and a higher count passed to super.
     */
    static final class EA_SessionRealmColumnInfo extends ColumnInfo {
        /**
         * Each key is filled once by the schema constructor and changed afterwards only by
         * copy(ColumnInfo, ColumnInfo).
         */
        long _idColKey;
        long tokenColKey;
        long refreshTokenColKey;
        long currentLocationIdColKey;
        long ridRunningColKey;
        long lastLocationColKey;
        long lastCallGetLocationAPImsColKey;
        long lastCallAPIms_ELC0ColKey;
        long lastCallAPIms_ELC1ColKey;
        long lastCallGetUserAPImsColKey;
        long lastCallGCMmsColKey;
        long lastCallGetNewsAPImsColKey;
        long lastCallGetWelcomeAPImsColKey;

        EA_SessionRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed to the base class is the number of addColumnDetails calls below. It
            // matches the persisted property count given to the builder in
            // createExpectedObjectSchemaInfo.
            super(13);
            // The class is looked up by the same internal name that
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName() return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EA_SessionRealm");
            // The Java field name and the stored column name are passed as the same string for
            // every field, so no column is stored under a different name.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.tokenColKey = addColumnDetails("token", "token", objectSchemaInfo);
            this.refreshTokenColKey = addColumnDetails("refreshToken", "refreshToken", objectSchemaInfo);
            this.currentLocationIdColKey = addColumnDetails("currentLocationId", "currentLocationId", objectSchemaInfo);
            this.ridRunningColKey = addColumnDetails("ridRunning", "ridRunning", objectSchemaInfo);
            this.lastLocationColKey = addColumnDetails("lastLocation", "lastLocation", objectSchemaInfo);
            this.lastCallGetLocationAPImsColKey = addColumnDetails("lastCallGetLocationAPIms", "lastCallGetLocationAPIms", objectSchemaInfo);
            this.lastCallAPIms_ELC0ColKey = addColumnDetails("lastCallAPIms_ELC0", "lastCallAPIms_ELC0", objectSchemaInfo);
            this.lastCallAPIms_ELC1ColKey = addColumnDetails("lastCallAPIms_ELC1", "lastCallAPIms_ELC1", objectSchemaInfo);
            this.lastCallGetUserAPImsColKey = addColumnDetails("lastCallGetUserAPIms", "lastCallGetUserAPIms", objectSchemaInfo);
            this.lastCallGCMmsColKey = addColumnDetails("lastCallGCMms", "lastCallGCMms", objectSchemaInfo);
            this.lastCallGetNewsAPImsColKey = addColumnDetails("lastCallGetNewsAPIms", "lastCallGetNewsAPIms", objectSchemaInfo);
            this.lastCallGetWelcomeAPImsColKey = addColumnDetails("lastCallGetWelcomeAPIms", "lastCallGetWelcomeAPIms", objectSchemaInfo);
        }

        /**
         * Copy constructor. super records whether the new instance may be changed, and copy(src,
         * this) then transfers all 13 keys.
         */
        EA_SessionRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a mutable or immutable snapshot of these keys for the base class.
            return new EA_SessionRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be EA_SessionRealmColumnInfo instances, or these casts throw
            // ClassCastException.
            final EA_SessionRealmColumnInfo src = (EA_SessionRealmColumnInfo) rawSrc;
            final EA_SessionRealmColumnInfo dst = (EA_SessionRealmColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.tokenColKey = src.tokenColKey;
            dst.refreshTokenColKey = src.refreshTokenColKey;
            dst.currentLocationIdColKey = src.currentLocationIdColKey;
            dst.ridRunningColKey = src.ridRunningColKey;
            dst.lastLocationColKey = src.lastLocationColKey;
            dst.lastCallGetLocationAPImsColKey = src.lastCallGetLocationAPImsColKey;
            dst.lastCallAPIms_ELC0ColKey = src.lastCallAPIms_ELC0ColKey;
            dst.lastCallAPIms_ELC1ColKey = src.lastCallAPIms_ELC1ColKey;
            dst.lastCallGetUserAPImsColKey = src.lastCallGetUserAPImsColKey;
            dst.lastCallGCMmsColKey = src.lastCallGCMmsColKey;
            dst.lastCallGetNewsAPImsColKey = src.lastCallGetNewsAPImsColKey;
            dst.lastCallGetWelcomeAPImsColKey = src.lastCallGetWelcomeAPImsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded. getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext copies it from the thread's object context. It
     * supplies every column key the getters and setters use.
     */
    private EA_SessionRealmColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Because it is non-null afterwards, it also acts
     * as the guard that lets injection happen only once per instance.
     */
    private ProxyState<it.talvelix.models.realm_objects.EA_SessionRealm> proxyState;
    /**
     * Built lazily the first time realm$getlastCallGetNewsAPIms is called and reused after that,
     * so repeated calls on one proxy return the same RealmList instance.
     */
    private RealmList<RealmLong> lastCallGetNewsAPImsRealmList;
    /**
     * Lazily built and reused in the same way as the news list, but for the
     * lastCallGetWelcomeAPIms column.
     */
    private RealmList<RealmLong> lastCallGetWelcomeAPImsRealmList;

    it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy() {
        // proxyState must already be set by realm$injectObjectContext before this body runs.
        // setConstructionFinished ends the phase in which the setters apply the acceptDefaultValue
        // and exclude-list rules, so any setter call after this point writes directly to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so the realm and row bound the first time are never
        // replaced.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local. newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill it just before they construct a proxy, so the values
        // read here come from whichever of them last set it on this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context's column info to be this class's own type. That holds for
        // every context set in this class, since each passes the schema's column info for
        // EA_SessionRealm.
        this.columnInfo = (EA_SessionRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<it.talvelix.models.realm_objects.EA_SessionRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and the exclude list are consulted only while the object is under
        // construction. After that, the setters ignore them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // Fails fast if the owning Realm can no longer be used, before any native read is
        // attempted.
        proxyState.getRealm$realm().checkIfValid();
        // Can return null, because _id is declared as a nullable string in the schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    public void realmSet$_id(String value) {
        // The row already carries its primary key from createObjectInternal or from the object
        // builder, so nothing is written during construction.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes first, so a closed Realm reports that problem rather than the
        // primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every call is rejected, even one that passes the same value,
        // because the row's identity rests on this column.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$token() {
        // Returns null when no token is stored; the column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tokenColKey);
    }

    public void realmSet$token(String value) {
        // While the object is being built, the value is written only when the context allows
        // default values. Otherwise it is silently dropped, and whatever the row already holds
        // stays.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from the proxy state, which was set during injection before
            // construction began.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The Table-level setters take the object key plus a trailing true, which is the
                // Table's isDefault flag. This marks the write as a default value rather than a
                // regular change.
                row.getTable().setNull(columnInfo.tokenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tokenColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal path once construction is finished. A null value clears the nullable
        // column instead of storing a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tokenColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$refreshToken() {
        // Same read rule as the token getter; null means no value is stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.refreshTokenColKey);
    }

    public void realmSet$refreshToken(String value) {
        // Follows the same construction gate and null handling as realmSet$token, but for the
        // refreshToken column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.refreshTokenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.refreshTokenColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the write goes straight to the row after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refreshTokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.refreshTokenColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$currentLocationId() {
        // Returns null when the nullable column holds no value.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currentLocationIdColKey);
    }

    public void realmSet$currentLocationId(String value) {
        // Same default-value gate as the other string setters. A null written during construction
        // is also flagged as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentLocationIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.currentLocationIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the value, or null, is written directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentLocationIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currentLocationIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ridRunning() {
        // Returns null when the nullable column holds no value.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ridRunningColKey);
    }

    public void realmSet$ridRunning(String value) {
        // Same construction gate and null handling as the other string setters, here for the
        // ridRunning column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ridRunningColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ridRunningColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the value, or null, is written directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ridRunningColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ridRunningColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmLocation realmGet$lastLocation() {
        proxyState.getRealm$realm().checkIfValid();
        // A missing link is reported as null, so a caller never receives a proxy for a row that
        // does not exist.
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastLocationColKey)) {
            return null;
        }
        // Resolves the stored object key to a RealmLocation proxy through the Realm. Unlike the
        // two list fields, no instance is cached on this proxy.
        return (RealmLocation) proxyState.getRealm$realm().get(RealmLocation.class, proxyState.getRow$realm().getLink(columnInfo.lastLocationColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$lastLocation(RealmLocation value) {
        // The cast assumes the owning instance is a Realm; copyToRealm below needs it.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "lastLocation" in the exclude list when the JSON
            // carries that key and sets the field itself afterwards. A default written here would
            // be overwritten anyway, so it is skipped.
            if (proxyState.getExcludeFields$realm().contains("lastLocation")) {
                return;
            }
            // A link can only point at a managed row, so an unmanaged RealmLocation given during
            // construction is copied into the Realm first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastLocationColKey);
            } else {
                // Rejects the value unless it is a valid managed object of this proxy's Realm.
                // Only then is its object key read through the cast to RealmObjectProxy.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.lastLocationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction an unmanaged value is not copied in. checkValidObject below rejects
        // it instead.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null value clears the link; the linked RealmLocation row itself is not deleted.
            proxyState.getRow$realm().nullifyLink(columnInfo.lastLocationColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.lastLocationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public long realmGet$lastCallGetLocationAPIms() {
        // The column is a required integer, so every row holds a value and there is no null case
        // to handle.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastCallGetLocationAPImsColKey);
    }

    public void realmSet$lastCallGetLocationAPIms(long value) {
        // Only the construction gate is needed here. The parameter is a primitive long, so there
        // is no null branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the value goes in flagged as a default, like the string fields.
            row.getTable().setLong(columnInfo.lastCallGetLocationAPImsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the value is written straight to the row.
        proxyState.getRow$realm().setLong(columnInfo.lastCallGetLocationAPImsColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$lastCallAPIms_ELC0() {
        // Required integer column; a value is always present.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastCallAPIms_ELC0ColKey);
    }

    public void realmSet$lastCallAPIms_ELC0(long value) {
        // Same construction gate and default flag as the other integer setters, for the ELC0
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastCallAPIms_ELC0ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastCallAPIms_ELC0ColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$lastCallAPIms_ELC1() {
        // Required integer column; a value is always present.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastCallAPIms_ELC1ColKey);
    }

    public void realmSet$lastCallAPIms_ELC1(long value) {
        // Same construction gate and default flag as the other integer setters, for the ELC1
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastCallAPIms_ELC1ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastCallAPIms_ELC1ColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$lastCallGetUserAPIms() {
        // Required integer column; a value is always present.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastCallGetUserAPImsColKey);
    }

    public void realmSet$lastCallGetUserAPIms(long value) {
        // Same construction gate and default flag as the other integer setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastCallGetUserAPImsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastCallGetUserAPImsColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$lastCallGCMms() {
        // Required integer column; a value is always present.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastCallGCMmsColKey);
    }

    public void realmSet$lastCallGCMms(long value) {
        // Same construction gate and default flag as the other integer setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastCallGCMmsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastCallGCMmsColKey, value);
    }

    public RealmList<RealmLong> realmGet$lastCallGetNewsAPIms() {
        // The validity check runs even when the cached list is returned, so a closed Realm is
        // reported on every call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lastCallGetNewsAPImsRealmList != null) {
            return lastCallGetNewsAPImsRealmList;
        } else {
            // getModelList returns the native list bound to this row's column. The RealmList built
            // on it reads and writes the stored list directly, so changes made through it are
            // persisted without going through the setter.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lastCallGetNewsAPImsColKey);
            lastCallGetNewsAPImsRealmList = new RealmList<RealmLong>(RealmLong.class, osList, proxyState.getRealm$realm());
            return lastCallGetNewsAPImsRealmList;
        }
    }

    public void realmSet$lastCallGetNewsAPIms(RealmList<RealmLong> value) {
        // Unlike the scalar setters, the construction branch does not return after preparing the
        // value. It falls through to the shared write further down.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lastCallGetNewsAPIms")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list. Unmanaged items are copied into the
            // Realm, while null and already managed items are kept unchanged. For example,
            // [managed A, unmanaged B] becomes [A, copy of B]. The caller's list is left as it
            // was.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmLong> original = value;
                value = new RealmList<RealmLong>();
                for (RealmLong item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on, both the construction path and the normal path write the native list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lastCallGetNewsAPImsColKey);
        // With equal sizes each slot is overwritten in place. For example, a stored list of 3 and
        // a new value of 3 give three setRow calls and no removal. Any other size, or a null
        // value, clears the list and then appends.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmLong linkedObject = value.get(i);
                // Every element must be a valid managed object of this Realm. Outside
                // construction, unmanaged items are not copied first, so an unmanaged element
                // makes this throw.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the stored list empty. The column itself stays in place.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmLong linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public RealmList<RealmLong> realmGet$lastCallGetWelcomeAPIms() {
        // Same caching and validity rules as the news list getter, applied to the
        // lastCallGetWelcomeAPIms column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lastCallGetWelcomeAPImsRealmList != null) {
            return lastCallGetWelcomeAPImsRealmList;
        } else {
            // Wraps the native list for this row's welcome column; writes through the returned
            // list go straight to storage.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lastCallGetWelcomeAPImsColKey);
            lastCallGetWelcomeAPImsRealmList = new RealmList<RealmLong>(RealmLong.class, osList, proxyState.getRealm$realm());
            return lastCallGetWelcomeAPImsRealmList;
        }
    }

    public void realmSet$lastCallGetWelcomeAPIms(RealmList<RealmLong> value) {
        // Same construction handling as realmSet$lastCallGetNewsAPIms: it honours the default gate
        // and the exclude list, copies unmanaged items in, and then falls through to the write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lastCallGetWelcomeAPIms")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmLong> original = value;
                value = new RealmList<RealmLong>();
                for (RealmLong item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths write the native welcome list from here.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lastCallGetWelcomeAPImsColKey);
        // Equal sizes overwrite slot by slot; any other size, or null, clears the list and appends
        // each item in order.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmLong linkedObject = value.get(i);
                // Each element must be a valid managed object of this Realm, or this throws.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the welcome list empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmLong linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the class the way this proxy expects it: 13 persisted properties, no computed
     * ones, and _id as the primary key. getExpectedObjectSchemaInfo exposes it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 13 and 0 are the persisted and computed property counts. false marks the class as
        // not embedded, which it has to be in order to have a primary key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EA_SessionRealm", false, 13, 0);
        // _id is the primary key and is NOT_REQUIRED, so it may be null. That is why the lookups
        // elsewhere use findFirstNull for a null key.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // The four string fields are all optional and not indexed, so their setters and the insert
        // paths accept null.
        builder.addPersistedProperty("", "token", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "refreshToken", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "currentLocationId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "ridRunning", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // Object links carry no required flag here; a RealmLocation link may be null, as
        // realmGet$lastLocation shows.
        builder.addPersistedLinkProperty("", "lastLocation", RealmFieldType.OBJECT, "RealmLocation");
        // The five integer columns are REQUIRED. This is why both JSON readers throw when one of
        // them is given a null value.
        builder.addPersistedProperty("", "lastCallGetLocationAPIms", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "lastCallAPIms_ELC0", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "lastCallAPIms_ELC1", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "lastCallGetUserAPIms", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "lastCallGCMms", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        // Both lists hold links to RealmLong objects rather than plain integers. Each item is
        // therefore a row in the RealmLong table.
        builder.addPersistedLinkProperty("", "lastCallGetNewsAPIms", RealmFieldType.LIST, "RealmLong");
        builder.addPersistedLinkProperty("", "lastCallGetWelcomeAPIms", RealmFieldType.LIST, "RealmLong");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column keys from the given schema, so the result belongs to that schema and its
     * file.
     */
    public static EA_SessionRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EA_SessionRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Returns the same internal class name used for the schema and for the column lookup.
        return "EA_SessionRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EA_SessionRealm";
    }

    /**
     * If {@code update} is true and an object with the same '_id' exists, that object is updated.
     * Otherwise a new object is created; the {@code json} must contain the '_id' field.
     */
    @SuppressWarnings("cast")
    public static it.talvelix.models.realm_objects.EA_SessionRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Lists the link fields that this method will set from the JSON itself, so that
        // createObjectInternal does not write defaults for them first.
        final List<String> excludeFields = new ArrayList<String>(3);
        it.talvelix.models.realm_objects.EA_SessionRealm obj = null;
        // With update set, an existing row that has the same _id is reused. Without it, a new row
        // is always created, and a duplicate key then fails inside createObjectInternal.
        if (update) {
            Table table = realm.getTable(it.talvelix.models.realm_objects.EA_SessionRealm.class);
            long pkColumnKey = ((EA_SessionRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_SessionRealm.class))._idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the '_id' key is absent. In that case the search
            // looks for the row whose key is null.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
            }
            // When a row is found, a proxy is bound to it through the thread-local context. The
            // context is cleared in finally so that a failed construction does not leave it set
            // for later calls.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_SessionRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A fresh row is then created carrying the
        // key from the JSON.
        if (obj == null) {
            if (json.has("lastLocation")) {
                excludeFields.add("lastLocation");
            }
            if (json.has("lastCallGetNewsAPIms")) {
                excludeFields.add("lastCallGetNewsAPIms");
            }
            if (json.has("lastCallGetWelcomeAPIms")) {
                excludeFields.add("lastCallGetWelcomeAPIms");
            }
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    // The true argument lets setter calls made during construction store default
                    // values, except for the fields in excludeFields.
                    obj = (io.realm.it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy) realm.createObjectInternal(it.talvelix.models.realm_objects.EA_SessionRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy) realm.createObjectInternal(it.talvelix.models.realm_objects.EA_SessionRealm.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                // A JSON object without '_id' can only update an existing row whose key is null;
                // it can never create a new row.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }

        // From here the reused row and the new row are filled in the same way. Keys missing from
        // the JSON leave the stored value untouched, so a partial JSON updates only the fields it
        // names.
        final it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) obj;
        // A JSON null clears a string column, while an absent key leaves it unchanged.
        if (json.has("token")) {
            if (json.isNull("token")) {
                objProxy.realmSet$token(null);
            } else {
                objProxy.realmSet$token((String) json.getString("token"));
            }
        }
        if (json.has("refreshToken")) {
            if (json.isNull("refreshToken")) {
                objProxy.realmSet$refreshToken(null);
            } else {
                objProxy.realmSet$refreshToken((String) json.getString("refreshToken"));
            }
        }
        if (json.has("currentLocationId")) {
            if (json.isNull("currentLocationId")) {
                objProxy.realmSet$currentLocationId(null);
            } else {
                objProxy.realmSet$currentLocationId((String) json.getString("currentLocationId"));
            }
        }
        if (json.has("ridRunning")) {
            if (json.isNull("ridRunning")) {
                objProxy.realmSet$ridRunning(null);
            } else {
                objProxy.realmSet$ridRunning((String) json.getString("ridRunning"));
            }
        }
        // The link is cleared on a JSON null and resolved through RealmLocationRealmProxy
        // otherwise.
        if (json.has("lastLocation")) {
            if (json.isNull("lastLocation")) {
                objProxy.realmSet$lastLocation(null);
            } else {
                // The nested object follows RealmLocationRealmProxy's own create-or-update rules,
                // using the same update flag.
                RealmLocation lastLocationObj = io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastLocation"), update);
                objProxy.realmSet$lastLocation(lastLocationObj);
            }
        }
        if (json.has("lastCallGetLocationAPIms")) {
            if (json.isNull("lastCallGetLocationAPIms")) {
                // A null for a required integer column is rejected, not stored as 0. On an update,
                // fields already written before this point stay written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallGetLocationAPIms' to null.");
            } else {
                // JSONObject.getLong also accepts a number given as a string, and throws
                // JSONException when the value cannot be converted.
                objProxy.realmSet$lastCallGetLocationAPIms((long) json.getLong("lastCallGetLocationAPIms"));
            }
        }
        if (json.has("lastCallAPIms_ELC0")) {
            if (json.isNull("lastCallAPIms_ELC0")) {
                // Same rejection of null as for the other required integer columns.
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallAPIms_ELC0' to null.");
            } else {
                objProxy.realmSet$lastCallAPIms_ELC0((long) json.getLong("lastCallAPIms_ELC0"));
            }
        }
        if (json.has("lastCallAPIms_ELC1")) {
            if (json.isNull("lastCallAPIms_ELC1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallAPIms_ELC1' to null.");
            } else {
                objProxy.realmSet$lastCallAPIms_ELC1((long) json.getLong("lastCallAPIms_ELC1"));
            }
        }
        if (json.has("lastCallGetUserAPIms")) {
            if (json.isNull("lastCallGetUserAPIms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallGetUserAPIms' to null.");
            } else {
                objProxy.realmSet$lastCallGetUserAPIms((long) json.getLong("lastCallGetUserAPIms"));
            }
        }
        if (json.has("lastCallGCMms")) {
            if (json.isNull("lastCallGCMms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallGCMms' to null.");
            } else {
                objProxy.realmSet$lastCallGCMms((long) json.getLong("lastCallGCMms"));
            }
        }
        if (json.has("lastCallGetNewsAPIms")) {
            if (json.isNull("lastCallGetNewsAPIms")) {
                // A JSON null goes through the setter, which empties the stored list.
                objProxy.realmSet$lastCallGetNewsAPIms(null);
            } else {
                // The stored list is emptied and then rebuilt in JSON order, so an empty array
                // leaves an empty list. For example, a JSON array of two objects yields two
                // RealmLong entries, each created or updated by RealmLongRealmProxy.
                objProxy.realmGet$lastCallGetNewsAPIms().clear();
                JSONArray array = json.getJSONArray("lastCallGetNewsAPIms");
                for (int i = 0; i < array.length(); i++) {
                    // JSONArray.getJSONObject throws if an element is not an object, for example a
                    // bare number.
                    RealmLong item = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$lastCallGetNewsAPIms().add(item);
                }
            }
        }
        if (json.has("lastCallGetWelcomeAPIms")) {
            if (json.isNull("lastCallGetWelcomeAPIms")) {
                // A JSON null empties the welcome list through its setter.
                objProxy.realmSet$lastCallGetWelcomeAPIms(null);
            } else {
                // Rebuilt the same way as the news list: cleared first, then filled in array
                // order.
                objProxy.realmGet$lastCallGetWelcomeAPIms().clear();
                JSONArray array = json.getJSONArray("lastCallGetWelcomeAPIms");
                for (int i = 0; i < array.length(); i++) {
                    RealmLong item = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$lastCallGetWelcomeAPIms().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static it.talvelix.models.realm_objects.EA_SessionRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set when an '_id' key is read, even if its value is null. It is checked only after the
        // whole object has been consumed.
        boolean jsonHasPrimaryKey = false;
        // Values are first collected on an unmanaged instance, and only copyToRealmOrUpdate at the
        // end writes this object's row.
        final it.talvelix.models.realm_objects.EA_SessionRealm obj = new it.talvelix.models.realm_objects.EA_SessionRealm();
        final it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek tells a JSON null apart from a value. A null must still be consumed with
                // skipValue so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // A null key is accepted and later matched against the row whose key is null.
                    objProxy.realmSet$_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$token(null);
                }
            } else if (name.equals("refreshToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$refreshToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$refreshToken(null);
                }
            } else if (name.equals("currentLocationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currentLocationId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currentLocationId(null);
                }
            } else if (name.equals("ridRunning")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ridRunning((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ridRunning(null);
                }
            } else if (name.equals("lastLocation")) {
                // The nested RealmLocation is read by its own proxy class, which consumes the
                // whole nested object and leaves the reader at this object's next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastLocation(null);
                } else {
                    RealmLocation lastLocationObj = io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastLocation(lastLocationObj);
                }
            } else if (name.equals("lastCallGetLocationAPIms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw; the required column cannot hold null.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallGetLocationAPIms' to null.");
                } else {
                    objProxy.realmSet$lastCallGetLocationAPIms((long) reader.nextLong());
                }
            } else if (name.equals("lastCallAPIms_ELC0")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallAPIms_ELC0' to null.");
                } else {
                    objProxy.realmSet$lastCallAPIms_ELC0((long) reader.nextLong());
                }
            } else if (name.equals("lastCallAPIms_ELC1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallAPIms_ELC1' to null.");
                } else {
                    objProxy.realmSet$lastCallAPIms_ELC1((long) reader.nextLong());
                }
            } else if (name.equals("lastCallGetUserAPIms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallGetUserAPIms' to null.");
                } else {
                    objProxy.realmSet$lastCallGetUserAPIms((long) reader.nextLong());
                }
            } else if (name.equals("lastCallGCMms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastCallGCMms' to null.");
                } else {
                    objProxy.realmSet$lastCallGCMms((long) reader.nextLong());
                }
            } else if (name.equals("lastCallGetNewsAPIms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastCallGetNewsAPIms(null);
                } else {
                    // An empty list is set before the array is read, so an empty JSON array still
                    // yields an empty list rather than null.
                    objProxy.realmSet$lastCallGetNewsAPIms(new RealmList<RealmLong>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by RealmLongRealmProxy and appended in stream
                        // order.
                        RealmLong item = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lastCallGetNewsAPIms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lastCallGetWelcomeAPIms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastCallGetWelcomeAPIms(null);
                } else {
                    // Same handling as the news list: an empty list first, then one item appended
                    // per array element.
                    objProxy.realmSet$lastCallGetWelcomeAPIms(new RealmList<RealmLong>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmLong item = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lastCallGetWelcomeAPIms().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped along with their whole value, so extra fields in the
                // stream are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after every key has been read, because '_id' may appear anywhere in the
        // object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // Writes the collected values, replacing the row with the same _id if one exists. The
        // managed result is returned, not the unmanaged instance.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is set, the proxy constructor reads it
     * during injection, and it is cleared right after. The empty exclude list and the false flag
     * mean setter calls during construction write nothing.
     */
    static it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_SessionRealm.class), false, Collections.<String>emptyList());
        io.realm.it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy obj = new io.realm.it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static it.talvelix.models.realm_objects.EA_SessionRealm copyOrUpdate(Realm realm, EA_SessionRealmColumnInfo columnInfo, it.talvelix.models.realm_objects.EA_SessionRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object that already belongs to a Realm at the same path is returned as it
        // is. A frozen object skips this check and is always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm instance on another thread are rejected before
                // anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already stored here, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for one copy operation. An object
        // reached twice, for example through a cycle of links, therefore maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (it.talvelix.models.realm_objects.EA_SessionRealm) cachedRealmObject;
        }

        it.talvelix.models.realm_objects.EA_SessionRealm realmObject = null;
        // When update is requested, the presence of a row with the same _id decides the path. For
        // example, if _id "a" exists, that row is updated; for an _id with no row, canUpdate turns
        // false and copy creates a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(it.talvelix.models.realm_objects.EA_SessionRealm.class);
            long pkColumnKey = columnInfo._idColKey;
            Object value = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            // A null key matches the single row whose _id is null, since the primary key column is
            // nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy();
                    // The proxy is cached before update runs, so a link back to this object during
                    // the update resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // A new object goes through copy with the caller's original update flag, which is passed
        // on to linked objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static it.talvelix.models.realm_objects.EA_SessionRealm copy(Realm realm, EA_SessionRealmColumnInfo columnInfo, it.talvelix.models.realm_objects.EA_SessionRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this operation returns the earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (it.talvelix.models.realm_objects.EA_SessionRealm) cachedRealmObject;
        }

        it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        // The builder gathers the scalar values and creates the row in one call. flags are the
        // caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id goes in with the other scalars, so createNewObject creates the row with its primary
        // key already set.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.tokenColKey, realmObjectSource.realmGet$token());
        builder.addString(columnInfo.refreshTokenColKey, realmObjectSource.realmGet$refreshToken());
        builder.addString(columnInfo.currentLocationIdColKey, realmObjectSource.realmGet$currentLocationId());
        builder.addString(columnInfo.ridRunningColKey, realmObjectSource.realmGet$ridRunning());
        builder.addInteger(columnInfo.lastCallGetLocationAPImsColKey, realmObjectSource.realmGet$lastCallGetLocationAPIms());
        builder.addInteger(columnInfo.lastCallAPIms_ELC0ColKey, realmObjectSource.realmGet$lastCallAPIms_ELC0());
        builder.addInteger(columnInfo.lastCallAPIms_ELC1ColKey, realmObjectSource.realmGet$lastCallAPIms_ELC1());
        builder.addInteger(columnInfo.lastCallGetUserAPImsColKey, realmObjectSource.realmGet$lastCallGetUserAPIms());
        builder.addInteger(columnInfo.lastCallGCMmsColKey, realmObjectSource.realmGet$lastCallGCMms());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // Links are set through this proxy after the row exists, because the builder carried only
        // scalar columns.
        it.talvelix.models.realm_objects.EA_SessionRealm realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmLocation lastLocationObj = realmObjectSource.realmGet$lastLocation();
        // The copy is past construction, so its setters write directly. They would reject an
        // unmanaged value, which is why each link below is first resolved to a managed object.
        if (lastLocationObj == null) {
            ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) realmObjectCopy).realmSet$lastLocation(null);
        } else {
            // A RealmLocation already copied in this operation is reused. Otherwise it is copied
            // or updated with the same update flag.
            RealmLocation cachelastLocation = (RealmLocation) cache.get(lastLocationObj);
            if (cachelastLocation != null) {
                ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) realmObjectCopy).realmSet$lastLocation(cachelastLocation);
            } else {
                ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) realmObjectCopy).realmSet$lastLocation(io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.copyOrUpdate(realm, (io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.RealmLocationColumnInfo) realm.getSchema().getColumnInfo(RealmLocation.class), lastLocationObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched. Otherwise that list is cleared
        // and refilled in source order.
        RealmList<RealmLong> lastCallGetNewsAPImsList = realmObjectSource.realmGet$lastCallGetNewsAPIms();
        if (lastCallGetNewsAPImsList != null) {
            RealmList<RealmLong> lastCallGetNewsAPImsRealmList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) realmObjectCopy).realmGet$lastCallGetNewsAPIms();
            lastCallGetNewsAPImsRealmList.clear();
            // Each item is either the copy already made in this operation or a fresh copyOrUpdate
            // result. For example, the same RealmLong appearing twice in the list maps to one row,
            // added twice.
            for (int i = 0; i < lastCallGetNewsAPImsList.size(); i++) {
                RealmLong lastCallGetNewsAPImsItem = lastCallGetNewsAPImsList.get(i);
                RealmLong cachelastCallGetNewsAPIms = (RealmLong) cache.get(lastCallGetNewsAPImsItem);
                if (cachelastCallGetNewsAPIms != null) {
                    lastCallGetNewsAPImsRealmList.add(cachelastCallGetNewsAPIms);
                } else {
                    lastCallGetNewsAPImsRealmList.add(io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.copyOrUpdate(realm, (io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class), lastCallGetNewsAPImsItem, update, cache, flags));
                }
            }
        }

        // Handled the same way as the news list, for the welcome column.
        RealmList<RealmLong> lastCallGetWelcomeAPImsList = realmObjectSource.realmGet$lastCallGetWelcomeAPIms();
        if (lastCallGetWelcomeAPImsList != null) {
            RealmList<RealmLong> lastCallGetWelcomeAPImsRealmList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) realmObjectCopy).realmGet$lastCallGetWelcomeAPIms();
            lastCallGetWelcomeAPImsRealmList.clear();
            // Same per-item resolution through the cache or RealmLongRealmProxy.copyOrUpdate.
            for (int i = 0; i < lastCallGetWelcomeAPImsList.size(); i++) {
                RealmLong lastCallGetWelcomeAPImsItem = lastCallGetWelcomeAPImsList.get(i);
                RealmLong cachelastCallGetWelcomeAPIms = (RealmLong) cache.get(lastCallGetWelcomeAPImsItem);
                if (cachelastCallGetWelcomeAPIms != null) {
                    lastCallGetWelcomeAPImsRealmList.add(cachelastCallGetWelcomeAPIms);
                } else {
                    lastCallGetWelcomeAPImsRealmList.add(io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.copyOrUpdate(realm, (io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class), lastCallGetWelcomeAPImsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, it.talvelix.models.realm_objects.EA_SessionRealm object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path is not inserted again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        // Writes below go through the table's native pointer and static Table calls rather than
        // proxy setters.
        long tableNativePtr = table.getNativePtr();
        EA_SessionRealmColumnInfo columnInfo = (EA_SessionRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$_id();
        // A null key is looked up with the null search, since _id is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // insert never overwrites. A matching key raises a duplicate primary key exception,
        // whereas insertOrUpdate reuses the row instead.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new key is cached before any link is written, so a chain of links that leads back to
        // this object finds its row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$token = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$token();
        // Null strings are skipped, which leaves the new row's column unset.
        if (realmGet$token != null) {
            // The trailing false is the isDefault flag; these are regular writes.
            Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowIndex, realmGet$token, false);
        }
        String realmGet$refreshToken = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$refreshToken();
        if (realmGet$refreshToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColKey, rowIndex, realmGet$refreshToken, false);
        }
        String realmGet$currentLocationId = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$currentLocationId();
        if (realmGet$currentLocationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentLocationIdColKey, rowIndex, realmGet$currentLocationId, false);
        }
        String realmGet$ridRunning = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$ridRunning();
        if (realmGet$ridRunning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ridRunningColKey, rowIndex, realmGet$ridRunning, false);
        }

        // The linked location is inserted through RealmLocationRealmProxy.insert unless it is
        // already cached, then linked by its key. A null link is left unset on the new row.
        RealmLocation lastLocationObj = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastLocation();
        if (lastLocationObj != null) {
            Long cachelastLocation = cache.get(lastLocationObj);
            if (cachelastLocation == null) {
                cachelastLocation = io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.insert(realm, lastLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastLocationColKey, rowIndex, cachelastLocation, false);
        }
        // The required integer columns are always written, including zero values.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGetLocationAPImsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetLocationAPIms(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallAPIms_ELC0ColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallAPIms_ELC0(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallAPIms_ELC1ColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallAPIms_ELC1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGetUserAPImsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetUserAPIms(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGCMmsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGCMms(), false);

        // A null list is skipped. Otherwise each item's row key comes from the cache or from
        // inserting it, and is appended in source order.
        RealmList<RealmLong> lastCallGetNewsAPImsList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetNewsAPIms();
        if (lastCallGetNewsAPImsList != null) {
            // The OsList is bound directly to the new row's list column.
            OsList lastCallGetNewsAPImsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastCallGetNewsAPImsColKey);
            for (RealmLong lastCallGetNewsAPImsItem : lastCallGetNewsAPImsList) {
                Long cachelastCallGetNewsAPIms = cache.get(lastCallGetNewsAPImsItem);
                if (cachelastCallGetNewsAPIms == null) {
                    cachelastCallGetNewsAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insert(realm, lastCallGetNewsAPImsItem, cache);
                }
                lastCallGetNewsAPImsOsList.addRow(cachelastCallGetNewsAPIms);
            }
        }

        // Same handling as the news list, for the welcome column.
        RealmList<RealmLong> lastCallGetWelcomeAPImsList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetWelcomeAPIms();
        if (lastCallGetWelcomeAPImsList != null) {
            OsList lastCallGetWelcomeAPImsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastCallGetWelcomeAPImsColKey);
            for (RealmLong lastCallGetWelcomeAPImsItem : lastCallGetWelcomeAPImsList) {
                Long cachelastCallGetWelcomeAPIms = cache.get(lastCallGetWelcomeAPImsItem);
                if (cachelastCallGetWelcomeAPIms == null) {
                    cachelastCallGetWelcomeAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insert(realm, lastCallGetWelcomeAPImsItem, cache);
                }
                lastCallGetWelcomeAPImsOsList.addRow(cachelastCallGetWelcomeAPIms);
            }
        }

        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, pointer, column info and key column are fetched once for the whole batch.
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        long tableNativePtr = table.getNativePtr();
        EA_SessionRealmColumnInfo columnInfo = (EA_SessionRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        it.talvelix.models.realm_objects.EA_SessionRealm object = null;
        while (objects.hasNext()) {
            object = (it.talvelix.models.realm_objects.EA_SessionRealm) objects.next();
            // An object already handled in this batch, directly or through another object's link,
            // is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this same Realm is recorded in the cache with its
                    // existing key, and nothing is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each object is inserted with the same rules as the single-object insert.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, an existing key is an error rather than an update.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before links are written, so later objects in the batch that link here reuse
            // this row.
            cache.put(object, rowIndex);
            // Null strings are skipped on the new row, as in the single insert.
            String realmGet$token = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$token();
            if (realmGet$token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowIndex, realmGet$token, false);
            }
            String realmGet$refreshToken = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$refreshToken();
            if (realmGet$refreshToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColKey, rowIndex, realmGet$refreshToken, false);
            }
            String realmGet$currentLocationId = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$currentLocationId();
            if (realmGet$currentLocationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currentLocationIdColKey, rowIndex, realmGet$currentLocationId, false);
            }
            String realmGet$ridRunning = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$ridRunning();
            if (realmGet$ridRunning != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ridRunningColKey, rowIndex, realmGet$ridRunning, false);
            }

            // A linked location is resolved through the shared batch cache, so one location linked
            // by several sessions is inserted once.
            RealmLocation lastLocationObj = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastLocation();
            if (lastLocationObj != null) {
                Long cachelastLocation = cache.get(lastLocationObj);
                if (cachelastLocation == null) {
                    cachelastLocation = io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.insert(realm, lastLocationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.lastLocationColKey, rowIndex, cachelastLocation, false);
            }
            // The required integer columns are always written.
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGetLocationAPImsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetLocationAPIms(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallAPIms_ELC0ColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallAPIms_ELC0(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallAPIms_ELC1ColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallAPIms_ELC1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGetUserAPImsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetUserAPIms(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGCMmsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGCMms(), false);

            // Each list item is resolved through the cache or inserted, then appended in source
            // order.
            RealmList<RealmLong> lastCallGetNewsAPImsList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetNewsAPIms();
            if (lastCallGetNewsAPImsList != null) {
                OsList lastCallGetNewsAPImsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastCallGetNewsAPImsColKey);
                for (RealmLong lastCallGetNewsAPImsItem : lastCallGetNewsAPImsList) {
                    Long cachelastCallGetNewsAPIms = cache.get(lastCallGetNewsAPImsItem);
                    if (cachelastCallGetNewsAPIms == null) {
                        cachelastCallGetNewsAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insert(realm, lastCallGetNewsAPImsItem, cache);
                    }
                    lastCallGetNewsAPImsOsList.addRow(cachelastCallGetNewsAPIms);
                }
            }

            // Same handling for the welcome list.
            RealmList<RealmLong> lastCallGetWelcomeAPImsList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetWelcomeAPIms();
            if (lastCallGetWelcomeAPImsList != null) {
                OsList lastCallGetWelcomeAPImsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastCallGetWelcomeAPImsColKey);
                for (RealmLong lastCallGetWelcomeAPImsItem : lastCallGetWelcomeAPImsList) {
                    Long cachelastCallGetWelcomeAPIms = cache.get(lastCallGetWelcomeAPImsItem);
                    if (cachelastCallGetWelcomeAPIms == null) {
                        cachelastCallGetWelcomeAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insert(realm, lastCallGetWelcomeAPImsItem, cache);
                    }
                    lastCallGetWelcomeAPImsOsList.addRow(cachelastCallGetWelcomeAPIms);
                }
            }

        }
    }

    public static long insertOrUpdate(Realm realm, it.talvelix.models.realm_objects.EA_SessionRealm object, Map<RealmModel,Long> cache) {
        // A managed object already in this Realm is left as it is, and its key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        long tableNativePtr = table.getNativePtr();
        EA_SessionRealmColumnInfo columnInfo = (EA_SessionRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Unlike insert, a matching row is reused and overwritten instead of raising a duplicate
        // key error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before links are written, so cycles back to this object resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$token = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowIndex, realmGet$token, false);
        } else {
            // Null is written explicitly here, because the row may be an existing one that still
            // holds an old value. insert can skip this step only because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenColKey, rowIndex, false);
        }
        String realmGet$refreshToken = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$refreshToken();
        if (realmGet$refreshToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColKey, rowIndex, realmGet$refreshToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenColKey, rowIndex, false);
        }
        String realmGet$currentLocationId = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$currentLocationId();
        if (realmGet$currentLocationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentLocationIdColKey, rowIndex, realmGet$currentLocationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentLocationIdColKey, rowIndex, false);
        }
        String realmGet$ridRunning = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$ridRunning();
        if (realmGet$ridRunning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ridRunningColKey, rowIndex, realmGet$ridRunning, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ridRunningColKey, rowIndex, false);
        }

        RealmLocation lastLocationObj = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastLocation();
        if (lastLocationObj != null) {
            Long cachelastLocation = cache.get(lastLocationObj);
            if (cachelastLocation == null) {
                // A cached key is reused; otherwise the location is inserted or updated through
                // its own proxy class.
                cachelastLocation = io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.insertOrUpdate(realm, lastLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastLocationColKey, rowIndex, cachelastLocation, false);
        } else {
            // A null link clears any link left on an existing row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastLocationColKey, rowIndex);
        }
        // The required integer columns are always overwritten.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGetLocationAPImsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetLocationAPIms(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallAPIms_ELC0ColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallAPIms_ELC0(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallAPIms_ELC1ColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallAPIms_ELC1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGetUserAPImsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetUserAPIms(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGCMmsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGCMms(), false);

        // The stored list is reconciled with the source. With equal sizes, slots are overwritten
        // one by one; any other size clears the list and rebuilds it. For example, 2 stored items
        // and 3 source items give removeAll followed by three addRow calls.
        OsList lastCallGetNewsAPImsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastCallGetNewsAPImsColKey);
        RealmList<RealmLong> lastCallGetNewsAPImsList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetNewsAPIms();
        if (lastCallGetNewsAPImsList != null && lastCallGetNewsAPImsList.size() == lastCallGetNewsAPImsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objectCount = lastCallGetNewsAPImsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmLong lastCallGetNewsAPImsItem = lastCallGetNewsAPImsList.get(i);
                Long cachelastCallGetNewsAPIms = cache.get(lastCallGetNewsAPImsItem);
                if (cachelastCallGetNewsAPIms == null) {
                    cachelastCallGetNewsAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insertOrUpdate(realm, lastCallGetNewsAPImsItem, cache);
                }
                lastCallGetNewsAPImsOsList.setRow(i, cachelastCallGetNewsAPIms);
            }
        } else {
            lastCallGetNewsAPImsOsList.removeAll();
            // A null source list leaves the stored list empty.
            if (lastCallGetNewsAPImsList != null) {
                for (RealmLong lastCallGetNewsAPImsItem : lastCallGetNewsAPImsList) {
                    Long cachelastCallGetNewsAPIms = cache.get(lastCallGetNewsAPImsItem);
                    if (cachelastCallGetNewsAPIms == null) {
                        cachelastCallGetNewsAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insertOrUpdate(realm, lastCallGetNewsAPImsItem, cache);
                    }
                    lastCallGetNewsAPImsOsList.addRow(cachelastCallGetNewsAPIms);
                }
            }
        }

        // Same reconciliation for the welcome list.
        OsList lastCallGetWelcomeAPImsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastCallGetWelcomeAPImsColKey);
        RealmList<RealmLong> lastCallGetWelcomeAPImsList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetWelcomeAPIms();
        if (lastCallGetWelcomeAPImsList != null && lastCallGetWelcomeAPImsList.size() == lastCallGetWelcomeAPImsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objectCount = lastCallGetWelcomeAPImsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmLong lastCallGetWelcomeAPImsItem = lastCallGetWelcomeAPImsList.get(i);
                Long cachelastCallGetWelcomeAPIms = cache.get(lastCallGetWelcomeAPImsItem);
                if (cachelastCallGetWelcomeAPIms == null) {
                    cachelastCallGetWelcomeAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insertOrUpdate(realm, lastCallGetWelcomeAPImsItem, cache);
                }
                lastCallGetWelcomeAPImsOsList.setRow(i, cachelastCallGetWelcomeAPIms);
            }
        } else {
            lastCallGetWelcomeAPImsOsList.removeAll();
            // A null source welcome list leaves the stored list empty.
            if (lastCallGetWelcomeAPImsList != null) {
                for (RealmLong lastCallGetWelcomeAPImsItem : lastCallGetWelcomeAPImsList) {
                    Long cachelastCallGetWelcomeAPIms = cache.get(lastCallGetWelcomeAPImsItem);
                    if (cachelastCallGetWelcomeAPIms == null) {
                        cachelastCallGetWelcomeAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insertOrUpdate(realm, lastCallGetWelcomeAPImsItem, cache);
                    }
                    lastCallGetWelcomeAPImsOsList.addRow(cachelastCallGetWelcomeAPIms);
                }
            }
        }

        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table lookups are done once for the batch; each object is then handled with the single
        // insertOrUpdate rules.
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        long tableNativePtr = table.getNativePtr();
        EA_SessionRealmColumnInfo columnInfo = (EA_SessionRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        it.talvelix.models.realm_objects.EA_SessionRealm object = null;
        while (objects.hasNext()) {
            object = (it.talvelix.models.realm_objects.EA_SessionRealm) objects.next();
            // An object already handled in this batch, directly or through a link, is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is cached with its existing key and not
                    // rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // A matching key reuses the row; otherwise a new row is created with the key.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before links, so later objects in the batch that link here find this row.
            cache.put(object, rowIndex);
            String realmGet$token = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$token();
            if (realmGet$token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowIndex, realmGet$token, false);
            } else {
                // Null is written explicitly, since an existing row may still hold an old value.
                Table.nativeSetNull(tableNativePtr, columnInfo.tokenColKey, rowIndex, false);
            }
            String realmGet$refreshToken = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$refreshToken();
            if (realmGet$refreshToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColKey, rowIndex, realmGet$refreshToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenColKey, rowIndex, false);
            }
            String realmGet$currentLocationId = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$currentLocationId();
            if (realmGet$currentLocationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currentLocationIdColKey, rowIndex, realmGet$currentLocationId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currentLocationIdColKey, rowIndex, false);
            }
            String realmGet$ridRunning = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$ridRunning();
            if (realmGet$ridRunning != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ridRunningColKey, rowIndex, realmGet$ridRunning, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ridRunningColKey, rowIndex, false);
            }

            RealmLocation lastLocationObj = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastLocation();
            if (lastLocationObj != null) {
                Long cachelastLocation = cache.get(lastLocationObj);
                if (cachelastLocation == null) {
                    cachelastLocation = io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.insertOrUpdate(realm, lastLocationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.lastLocationColKey, rowIndex, cachelastLocation, false);
            } else {
                // A null link clears any link on a reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.lastLocationColKey, rowIndex);
            }
            // The required integer columns are always overwritten.
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGetLocationAPImsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetLocationAPIms(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallAPIms_ELC0ColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallAPIms_ELC0(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallAPIms_ELC1ColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallAPIms_ELC1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGetUserAPImsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetUserAPIms(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastCallGCMmsColKey, rowIndex, ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGCMms(), false);

            // Same size-based reconciliation of the stored list as in the single insertOrUpdate.
            OsList lastCallGetNewsAPImsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastCallGetNewsAPImsColKey);
            RealmList<RealmLong> lastCallGetNewsAPImsList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetNewsAPIms();
            if (lastCallGetNewsAPImsList != null && lastCallGetNewsAPImsList.size() == lastCallGetNewsAPImsOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectCount = lastCallGetNewsAPImsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmLong lastCallGetNewsAPImsItem = lastCallGetNewsAPImsList.get(i);
                    Long cachelastCallGetNewsAPIms = cache.get(lastCallGetNewsAPImsItem);
                    if (cachelastCallGetNewsAPIms == null) {
                        cachelastCallGetNewsAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insertOrUpdate(realm, lastCallGetNewsAPImsItem, cache);
                    }
                    lastCallGetNewsAPImsOsList.setRow(i, cachelastCallGetNewsAPIms);
                }
            } else {
                lastCallGetNewsAPImsOsList.removeAll();
                if (lastCallGetNewsAPImsList != null) {
                    for (RealmLong lastCallGetNewsAPImsItem : lastCallGetNewsAPImsList) {
                        Long cachelastCallGetNewsAPIms = cache.get(lastCallGetNewsAPImsItem);
                        if (cachelastCallGetNewsAPIms == null) {
                            cachelastCallGetNewsAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insertOrUpdate(realm, lastCallGetNewsAPImsItem, cache);
                        }
                        lastCallGetNewsAPImsOsList.addRow(cachelastCallGetNewsAPIms);
                    }
                }
            }

            // Same reconciliation for the welcome list.
            OsList lastCallGetWelcomeAPImsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastCallGetWelcomeAPImsColKey);
            RealmList<RealmLong> lastCallGetWelcomeAPImsList = ((it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) object).realmGet$lastCallGetWelcomeAPIms();
            if (lastCallGetWelcomeAPImsList != null && lastCallGetWelcomeAPImsList.size() == lastCallGetWelcomeAPImsOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectCount = lastCallGetWelcomeAPImsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmLong lastCallGetWelcomeAPImsItem = lastCallGetWelcomeAPImsList.get(i);
                    Long cachelastCallGetWelcomeAPIms = cache.get(lastCallGetWelcomeAPImsItem);
                    if (cachelastCallGetWelcomeAPIms == null) {
                        cachelastCallGetWelcomeAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insertOrUpdate(realm, lastCallGetWelcomeAPImsItem, cache);
                    }
                    lastCallGetWelcomeAPImsOsList.setRow(i, cachelastCallGetWelcomeAPIms);
                }
            } else {
                lastCallGetWelcomeAPImsOsList.removeAll();
                if (lastCallGetWelcomeAPImsList != null) {
                    for (RealmLong lastCallGetWelcomeAPImsItem : lastCallGetWelcomeAPImsList) {
                        Long cachelastCallGetWelcomeAPIms = cache.get(lastCallGetWelcomeAPImsItem);
                        if (cachelastCallGetWelcomeAPIms == null) {
                            cachelastCallGetWelcomeAPIms = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.insertOrUpdate(realm, lastCallGetWelcomeAPImsItem, cache);
                        }
                        lastCallGetWelcomeAPImsOsList.addRow(cachelastCallGetWelcomeAPIms);
                    }
                }
            }

        }
    }

    public static it.talvelix.models.realm_objects.EA_SessionRealm createDetachedCopy(it.talvelix.models.realm_objects.EA_SessionRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Objects deeper than maxDepth come back as null, which cuts links off at the depth limit
        // in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and to the lowest depth it was
        // reached at, and it is shared with the linked proxies' copy methods.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        it.talvelix.models.realm_objects.EA_SessionRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new it.talvelix.models.realm_objects.EA_SessionRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached before at the same or a lower depth: that copy already holds at least as
                // much of the graph, so it is returned unchanged.
                return (it.talvelix.models.realm_objects.EA_SessionRealm) cachedObject.object;
            }
            // Reached now from a shallower depth: the same unmanaged instance is refilled so it
            // picks up links that the lower depth allows. For example, first seen at depth 2 with
            // maxDepth 3, then again at depth 1, it is refilled and minDepth becomes 1.
            unmanagedObject = (it.talvelix.models.realm_objects.EA_SessionRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface unmanagedCopy = (it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) unmanagedObject;
        it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface realmSource = (it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The scalar fields are copied at every depth up to the limit; only links and lists depend
        // on the depth.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$token(realmSource.realmGet$token());
        unmanagedCopy.realmSet$refreshToken(realmSource.realmGet$refreshToken());
        unmanagedCopy.realmSet$currentLocationId(realmSource.realmGet$currentLocationId());
        unmanagedCopy.realmSet$ridRunning(realmSource.realmGet$ridRunning());

        // Deep copy of lastLocation
        unmanagedCopy.realmSet$lastLocation(io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.createDetachedCopy(realmSource.realmGet$lastLocation(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$lastCallGetLocationAPIms(realmSource.realmGet$lastCallGetLocationAPIms());
        unmanagedCopy.realmSet$lastCallAPIms_ELC0(realmSource.realmGet$lastCallAPIms_ELC0());
        unmanagedCopy.realmSet$lastCallAPIms_ELC1(realmSource.realmGet$lastCallAPIms_ELC1());
        unmanagedCopy.realmSet$lastCallGetUserAPIms(realmSource.realmGet$lastCallGetUserAPIms());
        unmanagedCopy.realmSet$lastCallGCMms(realmSource.realmGet$lastCallGCMms());

        // Deep copy of lastCallGetNewsAPIms
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than empty, because its items would lie
            // one level too deep. For example, with maxDepth 0 only this object's scalars are
            // copied, lastLocation comes back null and both lists are null.
            unmanagedCopy.realmSet$lastCallGetNewsAPIms(null);
        } else {
            RealmList<RealmLong> managedlastCallGetNewsAPImsList = realmSource.realmGet$lastCallGetNewsAPIms();
            RealmList<RealmLong> unmanagedlastCallGetNewsAPImsList = new RealmList<RealmLong>();
            // The empty list is attached before it is filled; items are appended through the local
            // reference.
            unmanagedCopy.realmSet$lastCallGetNewsAPIms(unmanagedlastCallGetNewsAPImsList);
            int nextDepth = currentDepth + 1;
            int size = managedlastCallGetNewsAPImsList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied at nextDepth through the shared cache, so a RealmLong repeated
                // in the list maps to one unmanaged copy.
                RealmLong item = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.createDetachedCopy(managedlastCallGetNewsAPImsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlastCallGetNewsAPImsList.add(item);
            }
        }

        // Deep copy of lastCallGetWelcomeAPIms
        if (currentDepth == maxDepth) {
            // Same depth rule for the welcome list.
            unmanagedCopy.realmSet$lastCallGetWelcomeAPIms(null);
        } else {
            RealmList<RealmLong> managedlastCallGetWelcomeAPImsList = realmSource.realmGet$lastCallGetWelcomeAPIms();
            RealmList<RealmLong> unmanagedlastCallGetWelcomeAPImsList = new RealmList<RealmLong>();
            unmanagedCopy.realmSet$lastCallGetWelcomeAPIms(unmanagedlastCallGetWelcomeAPImsList);
            int nextDepth = currentDepth + 1;
            int size = managedlastCallGetWelcomeAPImsList.size();
            for (int i = 0; i < size; i++) {
                // Welcome items are copied one level deeper through the shared cache.
                RealmLong item = io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.createDetachedCopy(managedlastCallGetWelcomeAPImsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlastCallGetWelcomeAPImsList.add(item);
            }
        }

        return unmanagedObject;
    }

    static it.talvelix.models.realm_objects.EA_SessionRealm update(Realm realm, EA_SessionRealmColumnInfo columnInfo, it.talvelix.models.realm_objects.EA_SessionRealm realmObject, it.talvelix.models.realm_objects.EA_SessionRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface realmObjectTarget = (it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) realmObject;
        it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_EA_SessionRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_SessionRealm.class);
        // Every column of the existing row is rewritten through one builder. This includes _id,
        // which holds the same value as the row that was found.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.tokenColKey, realmObjectSource.realmGet$token());
        builder.addString(columnInfo.refreshTokenColKey, realmObjectSource.realmGet$refreshToken());
        builder.addString(columnInfo.currentLocationIdColKey, realmObjectSource.realmGet$currentLocationId());
        builder.addString(columnInfo.ridRunningColKey, realmObjectSource.realmGet$ridRunning());

        RealmLocation lastLocationObj = realmObjectSource.realmGet$lastLocation();
        if (lastLocationObj == null) {
            // A null source link is written as null, clearing any old link.
            builder.addNull(columnInfo.lastLocationColKey);
        } else {
            RealmLocation cachelastLocation = (RealmLocation) cache.get(lastLocationObj);
            if (cachelastLocation != null) {
                builder.addObject(columnInfo.lastLocationColKey, cachelastLocation);
            } else {
                // Linked locations are resolved with update forced to true, whatever flag the
                // original caller used.
                builder.addObject(columnInfo.lastLocationColKey, io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.copyOrUpdate(realm, (io.realm.it_talvelix_models_realm_objects_RealmLocationRealmProxy.RealmLocationColumnInfo) realm.getSchema().getColumnInfo(RealmLocation.class), lastLocationObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.lastCallGetLocationAPImsColKey, realmObjectSource.realmGet$lastCallGetLocationAPIms());
        builder.addInteger(columnInfo.lastCallAPIms_ELC0ColKey, realmObjectSource.realmGet$lastCallAPIms_ELC0());
        builder.addInteger(columnInfo.lastCallAPIms_ELC1ColKey, realmObjectSource.realmGet$lastCallAPIms_ELC1());
        builder.addInteger(columnInfo.lastCallGetUserAPImsColKey, realmObjectSource.realmGet$lastCallGetUserAPIms());
        builder.addInteger(columnInfo.lastCallGCMmsColKey, realmObjectSource.realmGet$lastCallGCMms());

        // A new list of managed items is assembled, and addObjectList then replaces the stored
        // list with it.
        RealmList<RealmLong> lastCallGetNewsAPImsList = realmObjectSource.realmGet$lastCallGetNewsAPIms();
        if (lastCallGetNewsAPImsList != null) {
            RealmList<RealmLong> lastCallGetNewsAPImsManagedCopy = new RealmList<RealmLong>();
            for (int i = 0; i < lastCallGetNewsAPImsList.size(); i++) {
                RealmLong lastCallGetNewsAPImsItem = lastCallGetNewsAPImsList.get(i);
                RealmLong cachelastCallGetNewsAPIms = (RealmLong) cache.get(lastCallGetNewsAPImsItem);
                if (cachelastCallGetNewsAPIms != null) {
                    lastCallGetNewsAPImsManagedCopy.add(cachelastCallGetNewsAPIms);
                } else {
                    // RealmLong items are resolved through the cache, or by copyOrUpdate with
                    // update forced to true.
                    lastCallGetNewsAPImsManagedCopy.add(io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.copyOrUpdate(realm, (io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class), lastCallGetNewsAPImsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.lastCallGetNewsAPImsColKey, lastCallGetNewsAPImsManagedCopy);
        } else {
            // A null source list becomes an empty list, so the stored list is cleared.
            builder.addObjectList(columnInfo.lastCallGetNewsAPImsColKey, new RealmList<RealmLong>());
        }

        RealmList<RealmLong> lastCallGetWelcomeAPImsList = realmObjectSource.realmGet$lastCallGetWelcomeAPIms();
        if (lastCallGetWelcomeAPImsList != null) {
            RealmList<RealmLong> lastCallGetWelcomeAPImsManagedCopy = new RealmList<RealmLong>();
            for (int i = 0; i < lastCallGetWelcomeAPImsList.size(); i++) {
                RealmLong lastCallGetWelcomeAPImsItem = lastCallGetWelcomeAPImsList.get(i);
                RealmLong cachelastCallGetWelcomeAPIms = (RealmLong) cache.get(lastCallGetWelcomeAPImsItem);
                if (cachelastCallGetWelcomeAPIms != null) {
                    lastCallGetWelcomeAPImsManagedCopy.add(cachelastCallGetWelcomeAPIms);
                } else {
                    lastCallGetWelcomeAPImsManagedCopy.add(io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.copyOrUpdate(realm, (io.realm.it_talvelix_models_realm_objects_RealmLongRealmProxy.RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class), lastCallGetWelcomeAPImsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.lastCallGetWelcomeAPImsColKey, lastCallGetWelcomeAPImsManagedCopy);
        } else {
            // A null source welcome list likewise clears the stored list.
            builder.addObjectList(columnInfo.lastCallGetWelcomeAPImsColKey, new RealmList<RealmLong>());
        }

        // Writes the collected values onto the row that has this primary key. The proxy passed in
        // is returned and now reads the new values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed text instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the shape EA_SessionRealm =
        // proxy[{_id:x},{token:null},...,{lastCallGetWelcomeAPIms:RealmList<RealmLong>[0]}].
        StringBuilder stringBuilder = new StringBuilder("EA_SessionRealm = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshToken:");
        stringBuilder.append(realmGet$refreshToken() != null ? realmGet$refreshToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentLocationId:");
        stringBuilder.append(realmGet$currentLocationId() != null ? realmGet$currentLocationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ridRunning:");
        stringBuilder.append(realmGet$ridRunning() != null ? realmGet$ridRunning() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastLocation:");
        // The linked location prints only its type name, not its contents, so the output stays
        // limited to this object.
        stringBuilder.append(realmGet$lastLocation() != null ? "RealmLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCallGetLocationAPIms:");
        stringBuilder.append(realmGet$lastCallGetLocationAPIms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCallAPIms_ELC0:");
        stringBuilder.append(realmGet$lastCallAPIms_ELC0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCallAPIms_ELC1:");
        stringBuilder.append(realmGet$lastCallAPIms_ELC1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCallGetUserAPIms:");
        stringBuilder.append(realmGet$lastCallGetUserAPIms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCallGCMms:");
        stringBuilder.append(realmGet$lastCallGCMms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCallGetNewsAPIms:");
        // Each list prints only its size, for example RealmList<RealmLong>[3].
        stringBuilder.append("RealmList<RealmLong>[").append(realmGet$lastCallGetNewsAPIms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCallGetWelcomeAPIms:");
        stringBuilder.append("RealmList<RealmLong>[").append(realmGet$lastCallGetWelcomeAPIms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm file path, the table name and the object key. equals also
        // compares these, so two equal proxies always hash the same. The frozen state and the
        // version are left out of the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded into an int by XOR-ing its two halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged EA_SessionRealm never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy aEA_SessionRealm = (it_talvelix_models_realm_objects_EA_SessionRealmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEA_SessionRealm.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Objects from different Realm files are never equal, even if they have the same object
        // key.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen object and a live object of the same row differ, as do objects read at
        // different Realm versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEA_SessionRealm.proxyState.getRow$realm().getTable().getName();
        // The table names must match as well.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Finally, the rows must have the same object key.
        if (proxyState.getRow$realm().getObjectKey() != aEA_SessionRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
