/*
 * Backs the PassengerRealm model with a Realm-managed proxy: each instance wraps one row of the
 * PassengerRealm table and reads and writes its thirteen columns through a ProxyState that holds
 * the Realm and the Row. Column keys come from PassengerRealmColumnInfo, which looks them up by
 * name in the opened schema, while createExpectedObjectSchemaInfo declares the columns that schema
 * should contain. Static helpers bring data in from a JSONObject, a JsonReader or unmanaged
 * objects (copyOrUpdate, copy, update), or write it straight into the native table (insert,
 * insertOrUpdate); createDetachedCopy copies data back out into an unmanaged PassengerRealm.
 * Building a proxy depends on a thread-local object context that callers fill just before calling
 * the constructor and clear right after.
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

import it.talvelix.models.realm_objects.PassengerRealm;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one PassengerRealm row. Every accessor is overridden to go to the database
 * instead of the inherited fields, so values are always read live from the row. The identity used
 * by equals and hashCode is the row itself, not the field values.
 */
@SuppressWarnings("all")
public class it_talvelix_models_realm_objects_PassengerRealmRealmProxy extends PassengerRealm
        implements RealmObjectProxy, it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface {

     /**
      * Maps each model field to its column key in the opened Realm file. Keys are found by column
      * name, so they can differ from one file to another; they must always come from the schema
      * the proxy is bound to and are never fixed numbers.
      */
     static final class PassengerRealmColumnInfo extends ColumnInfo {
        /**
         * Primary-key column; every lookup by _id in the static helpers below goes through this
         * key.
         */
        long _idColKey;
        long simpleIdColKey;
        long rideIdColKey;
        long requestIdColKey;
        long nameColKey;
        long surnameColKey;
        long mobilePrefixColKey;
        long mobileNumberColKey;
        /**
         * The two rating columns are stored as 64-bit integers but exposed as int, so reads narrow
         * the stored value, as described on the getters.
         */
        long cumulativeRatingColKey;
        long ratingDivisorColKey;
        long profileImgThumbColKey;
        long profileImgUrlColKey;
        long profileImgUrlBase64ColKey;

        /**
         * Resolves all thirteen keys from the schema entry named PassengerRealm. The 13 passed to
         * super matches the number of addColumnDetails calls below, so adding a field means
         * changing both, plus the copy method and the expected schema.
         */
        PassengerRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PassengerRealm");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.simpleIdColKey = addColumnDetails("simpleId", "simpleId", objectSchemaInfo);
            this.rideIdColKey = addColumnDetails("rideId", "rideId", objectSchemaInfo);
            this.requestIdColKey = addColumnDetails("requestId", "requestId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.surnameColKey = addColumnDetails("surname", "surname", objectSchemaInfo);
            this.mobilePrefixColKey = addColumnDetails("mobilePrefix", "mobilePrefix", objectSchemaInfo);
            this.mobileNumberColKey = addColumnDetails("mobileNumber", "mobileNumber", objectSchemaInfo);
            this.cumulativeRatingColKey = addColumnDetails("cumulativeRating", "cumulativeRating", objectSchemaInfo);
            this.ratingDivisorColKey = addColumnDetails("ratingDivisor", "ratingDivisor", objectSchemaInfo);
            this.profileImgThumbColKey = addColumnDetails("profileImgThumb", "profileImgThumb", objectSchemaInfo);
            this.profileImgUrlColKey = addColumnDetails("profileImgUrl", "profileImgUrl", objectSchemaInfo);
            this.profileImgUrlBase64ColKey = addColumnDetails("profileImgUrlBase64", "profileImgUrlBase64", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives the source and the
         * mutable flag, then the local copy transfers every key from src.
         */
        PassengerRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a new column map holding the same keys, passing the mutable flag on to the
            // base class.
            return new PassengerRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be PassengerRealmColumnInfo instances or these casts throw
            // ClassCastException. Each of the thirteen keys is copied one by one, so a new field
            // needs a matching line here or it keeps its Java default value in every copy.
            final PassengerRealmColumnInfo src = (PassengerRealmColumnInfo) rawSrc;
            final PassengerRealmColumnInfo dst = (PassengerRealmColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.simpleIdColKey = src.simpleIdColKey;
            dst.rideIdColKey = src.rideIdColKey;
            dst.requestIdColKey = src.requestIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.surnameColKey = src.surnameColKey;
            dst.mobilePrefixColKey = src.mobilePrefixColKey;
            dst.mobileNumberColKey = src.mobileNumberColKey;
            dst.cumulativeRatingColKey = src.cumulativeRatingColKey;
            dst.ratingDivisorColKey = src.ratingDivisorColKey;
            dst.profileImgThumbColKey = src.profileImgThumbColKey;
            dst.profileImgUrlColKey = src.profileImgUrlColKey;
            dst.profileImgUrlBase64ColKey = src.profileImgUrlBase64ColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The constructor does not set this field or proxyState; realm$injectObjectContext fills both,
     * and every accessor dereferences them without a null check.
     */
    private  PassengerRealmColumnInfo columnInfo;
    private  ProxyState<PassengerRealm> proxyState;

    /**
     * Package-private; proxies are built by newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject after they fill the thread-local object context. proxyState
     * has to be set by realm$injectObjectContext before this body runs, or this line throws
     * NullPointerException. setConstructionFinished switches the setters from their construction
     * branch to the normal validated writes.
     */
    it_talvelix_models_realm_objects_PassengerRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row, column map and import options found in the thread-local
     * context. The null check turns any second call into a no-op, so a proxy that is already bound
     * is never moved to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context holds only what the last objectContext.set call stored on this thread, which
        // is why every caller sets it immediately before constructing a proxy and clears it right
        // after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PassengerRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // While the proxy is under construction, setters write to the row only when this flag is
        // true. newProxyInstance and the branches that bind an existing row pass false, so such
        // writes leave the stored row unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$_id() {
        // checkIfValid throws before the row is touched if the Realm can no longer be used, for
        // example after it was closed. The value is read from the row on every call and never
        // cached in the proxy.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // While the object is under construction the value is simply dropped, so an assignment
        // made during construction never replaces the key chosen when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the primary-key error, so using a closed Realm reports that
        // problem first; on a valid Realm this setter always throws.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed once set.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$simpleId() {
        // Returns null when the optional column holds null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.simpleIdColKey);
    }

    @Override
    public void realmSet$simpleId(String value) {
        // Construction branch: when defaults are not accepted the call is dropped. Otherwise the
        // value is written through the table using the row's object key, with the trailing true
        // passed to setNull or setString, which the normal branch below does not pass.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.simpleIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.simpleIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal branch: validates the Realm, then stores null or the string through the row. Null
        // is allowed because this column is declared optional in createExpectedObjectSchemaInfo.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.simpleIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.simpleIdColKey, value);
    }

    @Override
    public String realmGet$rideId() {
        // Reads the live rideId column; null when the optional column is empty.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rideIdColKey);
    }

    @Override
    public void realmSet$rideId(String value) {
        // Same two-branch pattern as realmSet$simpleId, applied to the rideId column; outside
        // construction null clears the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rideIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rideIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rideIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rideIdColKey, value);
    }

    @Override
    public String realmGet$requestId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.requestIdColKey);
    }

    @Override
    public void realmSet$requestId(String value) {
        // During construction the requestId write depends on the accept-default flag; afterwards
        // it is validated and written, with null clearing the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.requestIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requestIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.requestIdColKey, value);
    }

    @Override
    public String realmGet$name() {
        // Like every getter here, throws before reading if the Realm is closed or otherwise
        // invalid.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // Follows the same construction and normal branches as realmSet$simpleId for the name
        // column; null is a legal value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public String realmGet$surname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.surnameColKey);
    }

    @Override
    public void realmSet$surname(String value) {
        // Construction-time writes to surname reach the row only when defaults are accepted; later
        // writes always go through the validated row setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.surnameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.surnameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.surnameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.surnameColKey, value);
    }

    @Override
    public String realmGet$mobilePrefix() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mobilePrefixColKey);
    }

    @Override
    public void realmSet$mobilePrefix(String value) {
        // Same pattern for mobilePrefix; the column is optional, so null is stored as a database
        // null, not as an empty string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobilePrefixColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mobilePrefixColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobilePrefixColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mobilePrefixColKey, value);
    }

    @Override
    public String realmGet$mobileNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mobileNumberColKey);
    }

    @Override
    public void realmSet$mobileNumber(String value) {
        // Same pattern for mobileNumber, stored as a string column, so any leading zeros in the
        // text are kept as written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobileNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mobileNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobileNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mobileNumberColKey, value);
    }

    @Override
    public int realmGet$cumulativeRating() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and this cast keeps only its low 32 bits: a stored
        // 4294967301 (2^32 + 5) reads back as 5. Values written through the int setter always fit,
        // so they read back exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.cumulativeRatingColKey);
    }

    @Override
    public void realmSet$cumulativeRating(int value) {
        // No null branch, since the column is required. The int widens to long on the way in, so
        // any int round-trips exactly through the getter.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cumulativeRatingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cumulativeRatingColKey, value);
    }

    @Override
    public int realmGet$ratingDivisor() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int exactly like cumulativeRating.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingDivisorColKey);
    }

    @Override
    public void realmSet$ratingDivisor(int value) {
        // Same construction and normal branches as realmSet$cumulativeRating for the required
        // ratingDivisor column; any int value is accepted and stored as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ratingDivisorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ratingDivisorColKey, value);
    }

    @Override
    public String realmGet$profileImgThumb() {
        // Reads the profileImgThumb string column; null when unset.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profileImgThumbColKey);
    }

    @Override
    public void realmSet$profileImgThumb(String value) {
        // Same two-branch pattern as the other optional string setters, writing the
        // profileImgThumb column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileImgThumbColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.profileImgThumbColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileImgThumbColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profileImgThumbColKey, value);
    }

    @Override
    public String realmGet$profileImgUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profileImgUrlColKey);
    }

    @Override
    public void realmSet$profileImgUrl(String value) {
        // Construction-time writes to profileImgUrl depend on the accept-default flag; afterwards
        // null clears the column and any string is stored as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileImgUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.profileImgUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileImgUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profileImgUrlColKey, value);
    }

    @Override
    public String realmGet$profileImgUrlBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profileImgUrlBase64ColKey);
    }

    @Override
    public void realmSet$profileImgUrlBase64(String value) {
        // Same pattern for profileImgUrlBase64; the text is stored as an ordinary string with no
        // conversion.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileImgUrlBase64ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.profileImgUrlBase64ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileImgUrlBase64ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profileImgUrlBase64ColKey, value);
    }

    /**
     * Declares the 13 persisted properties in the same order as the column-map fields, and the 13
     * passed to the builder matches the number of addPersistedProperty calls. The three trailing
     * booleans on each property are the primary-key, indexed and required flags: only _id is a
     * primary key, none is indexed, and only the two integer columns are required, which is why
     * their setters have no null branch and the JSON readers reject null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 13, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "simpleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rideId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "requestId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "surname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mobilePrefix", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mobileNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cumulativeRating", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ratingDivisor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "profileImgThumb", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "profileImgUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "profileImgUrlBase64", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, never a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema;
     * realm.getSchema().getColumnInfo(PassengerRealm.class) is cast back to this type throughout
     * the class.
     */
    public static PassengerRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PassengerRealmColumnInfo(schemaInfo);
    }

    /**
     * Same literal as ClassNameHelper.INTERNAL_CLASS_NAME and the schema lookup in
     * PassengerRealmColumnInfo; renaming the table means changing all three together.
     */
    public static String getSimpleClassName() {
        return "PassengerRealm";
    }

    /**
     * With update true it first looks for a row whose _id equals the JSON value and, if one
     * exists, binds a proxy to it without defaults; otherwise it creates a new row keyed by the
     * JSON _id. Afterwards only keys present in the JSON are written, so an update leaves absent
     * fields as stored. Example: {"_id":"a","name":null} against an existing row a clears name and
     * keeps every other column.
     */
    public static PassengerRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        PassengerRealm obj = null;
        if (update) {
            Table table = realm.getTable(PassengerRealm.class);
            long pkColumnKey = ((PassengerRealmColumnInfo) realm.getSchema().getColumnInfo(PassengerRealm.class))._idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so with update set and no
            // _id in the JSON this searches for a row whose key is null. If such a row exists it
            // gets updated, and the missing-key error below is not thrown.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The try/finally clears the thread-local context even if constructing the proxy
                // throws, so a stale row cannot be picked up by the next proxy built on this
                // thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PassengerRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.it_talvelix_models_realm_objects_PassengerRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. createObjectInternal receives the key
        // directly, since _id cannot be set through the proxy afterwards, and the true argument
        // lets construction-time defaults reach the new row.
        if (obj == null) {
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (io.realm.it_talvelix_models_realm_objects_PassengerRealmRealmProxy) realm.createObjectInternal(PassengerRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.it_talvelix_models_realm_objects_PassengerRealmRealmProxy) realm.createObjectInternal(PassengerRealm.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                // Thrown only when no existing row was found, so the JSON must name _id
                // explicitly, even as null, to create a new object.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // From here on every write goes through the proxy setters, so each one is checked against
        // the Realm, and a JSON null for an optional string clears its column.
        final it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) obj;
        if (json.has("simpleId")) {
            if (json.isNull("simpleId")) {
                objProxy.realmSet$simpleId(null);
            } else {
                objProxy.realmSet$simpleId((String) json.getString("simpleId"));
            }
        }
        if (json.has("rideId")) {
            if (json.isNull("rideId")) {
                objProxy.realmSet$rideId(null);
            } else {
                objProxy.realmSet$rideId((String) json.getString("rideId"));
            }
        }
        if (json.has("requestId")) {
            if (json.isNull("requestId")) {
                objProxy.realmSet$requestId(null);
            } else {
                objProxy.realmSet$requestId((String) json.getString("requestId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("surname")) {
            if (json.isNull("surname")) {
                objProxy.realmSet$surname(null);
            } else {
                objProxy.realmSet$surname((String) json.getString("surname"));
            }
        }
        if (json.has("mobilePrefix")) {
            if (json.isNull("mobilePrefix")) {
                objProxy.realmSet$mobilePrefix(null);
            } else {
                objProxy.realmSet$mobilePrefix((String) json.getString("mobilePrefix"));
            }
        }
        if (json.has("mobileNumber")) {
            if (json.isNull("mobileNumber")) {
                objProxy.realmSet$mobileNumber(null);
            } else {
                objProxy.realmSet$mobileNumber((String) json.getString("mobileNumber"));
            }
        }
        // The two integer columns are required, so a JSON null throws. Fields handled earlier in
        // this method have already been written to the object by the time it throws.
        if (json.has("cumulativeRating")) {
            if (json.isNull("cumulativeRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cumulativeRating' to null.");
            } else {
                // org.json's getInt converts any number and numeric strings, truncating fractions:
                // a JSON value of 4.7 is stored as 4.
                objProxy.realmSet$cumulativeRating((int) json.getInt("cumulativeRating"));
            }
        }
        if (json.has("ratingDivisor")) {
            if (json.isNull("ratingDivisor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ratingDivisor' to null.");
            } else {
                objProxy.realmSet$ratingDivisor((int) json.getInt("ratingDivisor"));
            }
        }
        if (json.has("profileImgThumb")) {
            if (json.isNull("profileImgThumb")) {
                objProxy.realmSet$profileImgThumb(null);
            } else {
                objProxy.realmSet$profileImgThumb((String) json.getString("profileImgThumb"));
            }
        }
        if (json.has("profileImgUrl")) {
            if (json.isNull("profileImgUrl")) {
                objProxy.realmSet$profileImgUrl(null);
            } else {
                objProxy.realmSet$profileImgUrl((String) json.getString("profileImgUrl"));
            }
        }
        if (json.has("profileImgUrlBase64")) {
            if (json.isNull("profileImgUrlBase64")) {
                objProxy.realmSet$profileImgUrlBase64(null);
            } else {
                objProxy.realmSet$profileImgUrlBase64((String) json.getString("profileImgUrlBase64"));
            }
        }

        // Either the proxy of the existing row or the newly created managed object; never an
        // unmanaged instance.
        return obj;
    }

    /**
     * Reads the whole JSON object into an unmanaged PassengerRealm first, then hands it to
     * copyToRealmOrUpdate, so the database is written only after the reader has finished the
     * object. Keys may come in any order.
     */
    public static PassengerRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final PassengerRealm obj = new PassengerRealm();
        final it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek is checked before consuming, so a JSON null is skipped rather than read
                // with nextString, which throws on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    // Setting _id works here because obj is a plain PassengerRealm, not a proxy,
                    // so the primary-key guard in realmSet$_id does not apply.
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                // An explicit null _id still counts as present; only a missing key triggers the
                // error after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("simpleId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$simpleId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$simpleId(null);
                }
            } else if (name.equals("rideId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rideId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rideId(null);
                }
            } else if (name.equals("requestId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$requestId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$requestId(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("surname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$surname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$surname(null);
                }
            } else if (name.equals("mobilePrefix")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mobilePrefix((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mobilePrefix(null);
                }
            } else if (name.equals("mobileNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mobileNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mobileNumber(null);
                }
            } else if (name.equals("cumulativeRating")) {
                // The null token is consumed before throwing, so the reader is not left positioned
                // on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cumulativeRating' to null.");
                } else {
                    // nextInt also accepts a quoted number such as "5"; a value with a fraction or
                    // outside int range throws NumberFormatException.
                    objProxy.realmSet$cumulativeRating((int) reader.nextInt());
                }
            } else if (name.equals("ratingDivisor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ratingDivisor' to null.");
                } else {
                    objProxy.realmSet$ratingDivisor((int) reader.nextInt());
                }
            } else if (name.equals("profileImgThumb")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profileImgThumb((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profileImgThumb(null);
                }
            } else if (name.equals("profileImgUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profileImgUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profileImgUrl(null);
                }
            } else if (name.equals("profileImgUrlBase64")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profileImgUrlBase64((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profileImgUrlBase64(null);
                }
            } else {
                // Unknown keys, including nested objects or arrays, are consumed whole by
                // skipValue and otherwise ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the loop, so a stream without _id is read to the end of the object
        // before this fails.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // copyToRealmOrUpdate finds the row by _id, updating an existing one or creating a new
        // one, and the managed result is returned instead of obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row: the context is filled, the constructor picks it up in
     * realm$injectObjectContext, and it is cleared right after so later proxies on this thread do
     * not see this row. No fields are excluded.
     */
    static it_talvelix_models_realm_objects_PassengerRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PassengerRealm.class), false, Collections.<String> emptyList());
        it_talvelix_models_realm_objects_PassengerRealmRealmProxy obj = new io.realm.it_talvelix_models_realm_objects_PassengerRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Chooses among returning the object as it is, reusing an earlier result from cache, updating
     * the row with the same _id, or creating a new row. Example: an unmanaged passenger with _id
     * "p1" and update true, where p1 already exists, goes to update; when no p1 row exists, or
     * update is false, it goes to copy.
     */
    public static PassengerRealm copyOrUpdate(Realm realm, PassengerRealmColumnInfo columnInfo, PassengerRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are treated like unmanaged ones, so their values get
        // copied into this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object from a different thread is rejected outright; one from the same
                // thread and the same file already lives here and is returned unchanged, while one
                // from another file falls through and is copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts within one operation, so an
        // object reached twice yields the same managed proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PassengerRealm) cachedRealmObject;
        }

        PassengerRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PassengerRealm.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row carries this key, so the decision below falls back to copy, which creates
                // one.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.it_talvelix_models_realm_objects_PassengerRealmRealmProxy();
                    // Cached before update runs, so any later reference to the same source object
                    // in this operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all thirteen values of newObject through OsObjectBuilder, then wraps
     * it with newProxyInstance. Returns the earlier result when newObject was already copied
     * during the same operation.
     */
    public static PassengerRealm copy(Realm realm, PassengerRealmColumnInfo columnInfo, PassengerRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PassengerRealm) cachedRealmObject;
        }
        it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface unmanagedSource = (it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(PassengerRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, unmanagedSource.realmGet$_id());
        builder.addString(columnInfo.simpleIdColKey, unmanagedSource.realmGet$simpleId());
        builder.addString(columnInfo.rideIdColKey, unmanagedSource.realmGet$rideId());
        builder.addString(columnInfo.requestIdColKey, unmanagedSource.realmGet$requestId());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.surnameColKey, unmanagedSource.realmGet$surname());
        builder.addString(columnInfo.mobilePrefixColKey, unmanagedSource.realmGet$mobilePrefix());
        builder.addString(columnInfo.mobileNumberColKey, unmanagedSource.realmGet$mobileNumber());
        // Integer columns go through addInteger and every string column through addString,
        // matching the column types declared in createExpectedObjectSchemaInfo.
        builder.addInteger(columnInfo.cumulativeRatingColKey, unmanagedSource.realmGet$cumulativeRating());
        builder.addInteger(columnInfo.ratingDivisorColKey, unmanagedSource.realmGet$ratingDivisor());
        builder.addString(columnInfo.profileImgThumbColKey, unmanagedSource.realmGet$profileImgThumb());
        builder.addString(columnInfo.profileImgUrlColKey, unmanagedSource.realmGet$profileImgUrl());
        builder.addString(columnInfo.profileImgUrlBase64ColKey, unmanagedSource.realmGet$profileImgUrlBase64());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built only after createNewObject has inserted the row with every collected
        // value.
        it_talvelix_models_realm_objects_PassengerRealmRealmProxy managedCopy = newProxyInstance(realm, row);
        // Recording the copy lets later lookups in copyOrUpdate and copy return this proxy for
        // repeated references to newObject.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes the object straight into the native table without building a proxy and returns the
     * object key of its row. An object already managed by a Realm at the same path just returns
     * its existing key. Unlike insertOrUpdate, an existing row with the same _id ends in the
     * duplicate-key exception, and null strings are skipped because the row was created in this
     * call.
     */
    public static long insert(Realm realm, PassengerRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Whether the object is already managed here is decided by comparing the Realm file
            // paths.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PassengerRealm.class);
        long tableNativePtr = table.getNativePtr();
        PassengerRealmColumnInfo columnInfo = (PassengerRealmColumnInfo) realm.getSchema().getColumnInfo(PassengerRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Either a fresh row keyed by the object's _id or the duplicate-key exception; the fields
        // below therefore always go to a row created in this call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is recorded in cache before any column is filled.
        cache.put(object, rowIndex);
        String realmGet$simpleId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$simpleId();
        if (realmGet$simpleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, realmGet$simpleId, false);
        }
        String realmGet$rideId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$rideId();
        if (realmGet$rideId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rideIdColKey, rowIndex, realmGet$rideId, false);
        }
        String realmGet$requestId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$requestId();
        if (realmGet$requestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, realmGet$requestId, false);
        }
        String realmGet$name = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$surname = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$surname();
        if (realmGet$surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
        }
        String realmGet$mobilePrefix = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$mobilePrefix();
        if (realmGet$mobilePrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobilePrefixColKey, rowIndex, realmGet$mobilePrefix, false);
        }
        String realmGet$mobileNumber = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$mobileNumber();
        if (realmGet$mobileNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberColKey, rowIndex, realmGet$mobileNumber, false);
        }
        // Integer columns are written unconditionally, since an int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.cumulativeRatingColKey, rowIndex, ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$cumulativeRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingDivisorColKey, rowIndex, ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$ratingDivisor(), false);
        String realmGet$profileImgThumb = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgThumb();
        if (realmGet$profileImgThumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, realmGet$profileImgThumb, false);
        }
        String realmGet$profileImgUrl = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgUrl();
        if (realmGet$profileImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, realmGet$profileImgUrl, false);
        }
        String realmGet$profileImgUrlBase64 = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
        if (realmGet$profileImgUrlBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, realmGet$profileImgUrlBase64, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each object of the iterator, reusing one table pointer
     * and column map. Objects already in cache are skipped, so an object appearing twice is
     * written once: for [a, b, a], a and b are written and the second a is ignored. Managed
     * objects from the same file only have their existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PassengerRealm.class);
        long tableNativePtr = table.getNativePtr();
        PassengerRealmColumnInfo columnInfo = (PassengerRealmColumnInfo) realm.getSchema().getColumnInfo(PassengerRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        PassengerRealm object = null;
        while (objects.hasNext()) {
            object = (PassengerRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A key that already exists stops the batch at this object; objects earlier in
                    // the iterator have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$simpleId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$simpleId();
                if (realmGet$simpleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, realmGet$simpleId, false);
                }
                String realmGet$rideId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$rideId();
                if (realmGet$rideId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rideIdColKey, rowIndex, realmGet$rideId, false);
                }
                String realmGet$requestId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$requestId();
                if (realmGet$requestId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, realmGet$requestId, false);
                }
                String realmGet$name = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$surname = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$surname();
                if (realmGet$surname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
                }
                String realmGet$mobilePrefix = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$mobilePrefix();
                if (realmGet$mobilePrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobilePrefixColKey, rowIndex, realmGet$mobilePrefix, false);
                }
                String realmGet$mobileNumber = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$mobileNumber();
                if (realmGet$mobileNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberColKey, rowIndex, realmGet$mobileNumber, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cumulativeRatingColKey, rowIndex, ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$cumulativeRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingDivisorColKey, rowIndex, ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$ratingDivisor(), false);
                String realmGet$profileImgThumb = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgThumb();
                if (realmGet$profileImgThumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, realmGet$profileImgThumb, false);
                }
                String realmGet$profileImgUrl = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgUrl();
                if (realmGet$profileImgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, realmGet$profileImgUrl, false);
                }
                String realmGet$profileImgUrlBase64 = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
                if (realmGet$profileImgUrlBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, realmGet$profileImgUrlBase64, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same _id is reused rather than rejected, and every
     * column is overwritten. That is why null strings are written as explicit nulls here: skipping
     * them would keep the old row's values. Example: an object with _id "p1" and name null turns a
     * stored name on row p1 into null.
     */
    public static long insertOrUpdate(Realm realm, PassengerRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PassengerRealm.class);
        long tableNativePtr = table.getNativePtr();
        PassengerRealmColumnInfo columnInfo = (PassengerRealmColumnInfo) realm.getSchema().getColumnInfo(PassengerRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$simpleId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$simpleId();
        if (realmGet$simpleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, realmGet$simpleId, false);
        } else {
            // The explicit null clears any value left from an earlier write to this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, false);
        }
        String realmGet$rideId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$rideId();
        if (realmGet$rideId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rideIdColKey, rowIndex, realmGet$rideId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rideIdColKey, rowIndex, false);
        }
        String realmGet$requestId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$requestId();
        if (realmGet$requestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, realmGet$requestId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestIdColKey, rowIndex, false);
        }
        String realmGet$name = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$surname = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$surname();
        if (realmGet$surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surnameColKey, rowIndex, false);
        }
        String realmGet$mobilePrefix = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$mobilePrefix();
        if (realmGet$mobilePrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobilePrefixColKey, rowIndex, realmGet$mobilePrefix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobilePrefixColKey, rowIndex, false);
        }
        String realmGet$mobileNumber = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$mobileNumber();
        if (realmGet$mobileNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberColKey, rowIndex, realmGet$mobileNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileNumberColKey, rowIndex, false);
        }
        // The two integer columns are always overwritten with the object's current values.
        Table.nativeSetLong(tableNativePtr, columnInfo.cumulativeRatingColKey, rowIndex, ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$cumulativeRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingDivisorColKey, rowIndex, ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$ratingDivisor(), false);
        String realmGet$profileImgThumb = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgThumb();
        if (realmGet$profileImgThumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, realmGet$profileImgThumb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, false);
        }
        String realmGet$profileImgUrl = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgUrl();
        if (realmGet$profileImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, realmGet$profileImgUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, false);
        }
        String realmGet$profileImgUrlBase64 = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
        if (realmGet$profileImgUrlBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, realmGet$profileImgUrlBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs the per-object logic of the single insertOrUpdate inside the loop, with the skip rules
     * of the batch insert: objects already in cache are handled once, and managed objects from the
     * same file only have their key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PassengerRealm.class);
        long tableNativePtr = table.getNativePtr();
        PassengerRealmColumnInfo columnInfo = (PassengerRealmColumnInfo) realm.getSchema().getColumnInfo(PassengerRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        PassengerRealm object = null;
        while (objects.hasNext()) {
            object = (PassengerRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Unlike the batch insert, an existing key is not an error here; the row is reused
                // and overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$simpleId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$simpleId();
                if (realmGet$simpleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, realmGet$simpleId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, false);
                }
                String realmGet$rideId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$rideId();
                if (realmGet$rideId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rideIdColKey, rowIndex, realmGet$rideId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rideIdColKey, rowIndex, false);
                }
                String realmGet$requestId = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$requestId();
                if (realmGet$requestId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, realmGet$requestId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestIdColKey, rowIndex, false);
                }
                String realmGet$name = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$surname = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$surname();
                if (realmGet$surname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.surnameColKey, rowIndex, false);
                }
                String realmGet$mobilePrefix = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$mobilePrefix();
                if (realmGet$mobilePrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobilePrefixColKey, rowIndex, realmGet$mobilePrefix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobilePrefixColKey, rowIndex, false);
                }
                String realmGet$mobileNumber = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$mobileNumber();
                if (realmGet$mobileNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberColKey, rowIndex, realmGet$mobileNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobileNumberColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cumulativeRatingColKey, rowIndex, ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$cumulativeRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingDivisorColKey, rowIndex, ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$ratingDivisor(), false);
                String realmGet$profileImgThumb = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgThumb();
                if (realmGet$profileImgThumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, realmGet$profileImgThumb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, false);
                }
                String realmGet$profileImgUrl = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgUrl();
                if (realmGet$profileImgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, realmGet$profileImgUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, false);
                }
                String realmGet$profileImgUrlBase64 = ((it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
                if (realmGet$profileImgUrlBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, realmGet$profileImgUrlBase64, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into an unmanaged PassengerRealm, or returns null when realmObject
     * is null or currentDepth exceeds maxDepth. The cache, keyed by source, keeps the copy
     * together with the smallest depth at which it was reached. Example with maxDepth 2: depth 3
     * returns null; a first visit at depth 2 creates and caches a copy; a later visit at depth 2
     * or deeper returns it unchanged; a visit at depth 1 refills that same copy and lowers
     * minDepth to 1.
     */
    public static PassengerRealm createDetachedCopy(PassengerRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        // Is it the right depth?
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PassengerRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PassengerRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // We have already been here before. Stop recursing for now if we do not have to update the cached values
            if (currentDepth >= cachedObject.minDepth) {
                return (PassengerRealm) cachedObject.object;
            }
            unmanagedObject = (PassengerRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Copy data
        it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface unmanagedCopy = (it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) unmanagedObject;
        it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface realmSource = (it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy's setters are plain PassengerRealm setters, so the primary key can be set here,
        // while every getter on realmSource reads the live row, so the source's Realm must still
        // be valid during the copy.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$simpleId(realmSource.realmGet$simpleId());
        unmanagedCopy.realmSet$rideId(realmSource.realmGet$rideId());
        unmanagedCopy.realmSet$requestId(realmSource.realmGet$requestId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$surname(realmSource.realmGet$surname());
        unmanagedCopy.realmSet$mobilePrefix(realmSource.realmGet$mobilePrefix());
        unmanagedCopy.realmSet$mobileNumber(realmSource.realmGet$mobileNumber());
        unmanagedCopy.realmSet$cumulativeRating(realmSource.realmGet$cumulativeRating());
        unmanagedCopy.realmSet$ratingDivisor(realmSource.realmGet$ratingDivisor());
        unmanagedCopy.realmSet$profileImgThumb(realmSource.realmGet$profileImgThumb());
        unmanagedCopy.realmSet$profileImgUrl(realmSource.realmGet$profileImgUrl());
        unmanagedCopy.realmSet$profileImgUrlBase64(realmSource.realmGet$profileImgUrlBase64());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values
     * through OsObjectBuilder, and returns realmObject itself. _id is included; copyOrUpdate calls
     * this only after finding the row by that same key.
     */
    static PassengerRealm update(Realm realm, PassengerRealmColumnInfo columnInfo, PassengerRealm realmObject, PassengerRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface realmObjectTarget = (it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) realmObject;
        it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_PassengerRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(PassengerRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.simpleIdColKey, realmObjectSource.realmGet$simpleId());
        builder.addString(columnInfo.rideIdColKey, realmObjectSource.realmGet$rideId());
        builder.addString(columnInfo.requestIdColKey, realmObjectSource.realmGet$requestId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.surnameColKey, realmObjectSource.realmGet$surname());
        builder.addString(columnInfo.mobilePrefixColKey, realmObjectSource.realmGet$mobilePrefix());
        builder.addString(columnInfo.mobileNumberColKey, realmObjectSource.realmGet$mobileNumber());
        builder.addInteger(columnInfo.cumulativeRatingColKey, realmObjectSource.realmGet$cumulativeRating());
        builder.addInteger(columnInfo.ratingDivisorColKey, realmObjectSource.realmGet$ratingDivisor());
        builder.addString(columnInfo.profileImgThumbColKey, realmObjectSource.realmGet$profileImgThumb());
        builder.addString(columnInfo.profileImgUrlColKey, realmObjectSource.realmGet$profileImgUrl());
        builder.addString(columnInfo.profileImgUrlBase64ColKey, realmObjectSource.realmGet$profileImgUrlBase64());

        // Applies all collected values in one call rather than one setter per field.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces a string like PassengerRealm = proxy[{_id:p1},{simpleId:null},...] with each field
     * in braces. Null strings print as the word null, and a deleted row or closed Realm gives
     * "Invalid object" instead of throwing.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PassengerRealm = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{simpleId:");
        stringBuilder.append(realmGet$simpleId() != null ? realmGet$simpleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rideId:");
        stringBuilder.append(realmGet$rideId() != null ? realmGet$rideId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestId:");
        stringBuilder.append(realmGet$requestId() != null ? realmGet$requestId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surname:");
        stringBuilder.append(realmGet$surname() != null ? realmGet$surname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobilePrefix:");
        stringBuilder.append(realmGet$mobilePrefix() != null ? realmGet$mobilePrefix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileNumber:");
        stringBuilder.append(realmGet$mobileNumber() != null ? realmGet$mobileNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cumulativeRating:");
        stringBuilder.append(realmGet$cumulativeRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratingDivisor:");
        stringBuilder.append(realmGet$ratingDivisor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileImgThumb:");
        stringBuilder.append(realmGet$profileImgThumb() != null ? realmGet$profileImgThumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileImgUrl:");
        stringBuilder.append(realmGet$profileImgUrl() != null ? realmGet$profileImgUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileImgUrlBase64:");
        stringBuilder.append(realmGet$profileImgUrlBase64() != null ? realmGet$profileImgUrlBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Null until realm$injectObjectContext has run; copyOrUpdate and the insert methods read the
     * Realm and row from it to decide whether an object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the file path, table name and object key, which equals also compares, so equal
     * proxies hash equally. Field values play no part, so editing a passenger leaves its hash
     * unchanged. The key is folded as in Long.hashCode: key 5 contributes 5, while 4294967297
     * (2^32 + 1) folds to 4294967297 ^ 1 = 4294967296, whose int cast is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key of the same table in the same
     * Realm file, with the same frozen state and the same database version. Field values are not
     * compared, so two rows with identical data are still unequal, and a frozen snapshot never
     * equals a live proxy of the same row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain PassengerRealm holding the same values is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        it_talvelix_models_realm_objects_PassengerRealmRealmProxy aPassengerRealm = (it_talvelix_models_realm_objects_PassengerRealmRealmProxy)o;

        BaseRealm otherRealm = aPassengerRealm.proxyState.getRealm$realm();
        BaseRealm realm = this.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check separates proxies read at different points in time, such as two frozen
        // snapshots taken before and after a write.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPassengerRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys identify the row inside its table, so this final check decides equality once
        // file, state, version and table all match.
        if (proxyState.getRow$realm().getObjectKey() != aPassengerRealm.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Holds the table name used when declaring the expected schema; keep it the same as
     * getSimpleClassName and the schema lookup in PassengerRealmColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PassengerRealm";
    }
}
