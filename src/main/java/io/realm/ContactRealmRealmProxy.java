/*
 * Binds the ContactRealm model to a Realm table of twelve nullable string columns, keyed by the
 * string column _id. Each proxy instance reads and writes one row through a ProxyState (the realm
 * plus the row) and a ContactRealmColumnInfo (the column indexes). realm$injectObjectContext takes
 * both from the thread's object context before any accessor runs. Static helpers create or update
 * rows from JSON objects or streams, copy plain objects into the realm (reusing a row with the
 * same _id when updating), bulk-insert through native table calls, and copy managed rows back out
 * as plain objects. A caller-supplied identity map in each helper stops one source object from
 * being written twice in one operation.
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

import it.talvelix.models.realm_objects.ContactRealm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of ContactRealm: every property getter and setter is overridden so values are read
 * from and written to the bound row. Equality and hashing follow the row's location, not the field
 * values.
 */
public class ContactRealmRealmProxy extends ContactRealm
        implements RealmObjectProxy, ContactRealmRealmProxyInterface {

    /**
     * Column indexes for the twelve ContactRealm properties, resolved by name against the schema
     * once, so the accessors index columns directly instead of looking them up by name on each
     * call.
     */
    static final class ContactRealmColumnInfo extends ColumnInfo {
        /**
         * The primary-key column; the key lookups in createOrUpdateUsingJsonObject, copyOrUpdate,
         * insert and insertOrUpdate all search this column.
         */
        long _idIndex;
        /**
         * The remaining eleven indexes are plain data columns, each written by the matching setter
         * and by the native writes in insert and insertOrUpdate.
         */
        long simpleIdIndex;
        long stateIndex;
        long nameIndex;
        long surnameIndex;
        long profileImgOrigIndex;
        long profileImgThumbIndex;
        long profileImgUrlIndex;
        long profileImgUrlBase64Index;
        long profileImgLastUpIndex;
        long qrCodeIndex;
        long lastUpdateIndex;

        /**
         * Resolves every index from the ContactRealm object schema. The 12 passed to the
         * superclass matches the number of addColumnDetails calls below, so adding a property
         * means raising that count, adding a call here and extending copy together.
         */
        ContactRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContactRealm");
            // addColumnDetails looks the property up by name in the object schema and returns its
            // column index, which is stored for the accessors.
            this._idIndex = this.addColumnDetails("_id", objectSchemaInfo);
            this.simpleIdIndex = this.addColumnDetails("simpleId", objectSchemaInfo);
            this.stateIndex = this.addColumnDetails("state", objectSchemaInfo);
            this.nameIndex = this.addColumnDetails("name", objectSchemaInfo);
            this.surnameIndex = this.addColumnDetails("surname", objectSchemaInfo);
            this.profileImgOrigIndex = this.addColumnDetails("profileImgOrig", objectSchemaInfo);
            this.profileImgThumbIndex = this.addColumnDetails("profileImgThumb", objectSchemaInfo);
            this.profileImgUrlIndex = this.addColumnDetails("profileImgUrl", objectSchemaInfo);
            this.profileImgUrlBase64Index = this.addColumnDetails("profileImgUrlBase64", objectSchemaInfo);
            this.profileImgLastUpIndex = this.addColumnDetails("profileImgLastUp", objectSchemaInfo);
            this.qrCodeIndex = this.addColumnDetails("qrCode", objectSchemaInfo);
            this.lastUpdateIndex = this.addColumnDetails("lastUpdate", objectSchemaInfo);
        }

        /**
         * Copy constructor: the superclass handles the mutable flag, then copy fills this class's
         * twelve index fields from src.
         */
        ContactRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call, the new instance would keep zero in every index field and all
            // accessors would hit whatever column sits at index zero.
            this.copy(src, this);
        }

        /**
         * Returns a new instance with the same indexes and the requested mutability, through the
         * copy constructor above.
         */
        protected final ColumnInfo copy(boolean mutable) {
            return new ContactRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ContactRealmColumnInfo instances, or the casts throw
         * ClassCastException. Every index field has to be listed here, or the copy would keep a
         * zero index for the missing one.
         */
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ContactRealmColumnInfo src = (ContactRealmColumnInfo)rawSrc;
            ContactRealmColumnInfo dst = (ContactRealmColumnInfo)rawDst;
            dst._idIndex = src._idIndex;
            dst.simpleIdIndex = src.simpleIdIndex;
            dst.stateIndex = src.stateIndex;
            dst.nameIndex = src.nameIndex;
            dst.surnameIndex = src.surnameIndex;
            dst.profileImgOrigIndex = src.profileImgOrigIndex;
            dst.profileImgThumbIndex = src.profileImgThumbIndex;
            dst.profileImgUrlIndex = src.profileImgUrlIndex;
            dst.profileImgUrlBase64Index = src.profileImgUrlBase64Index;
            dst.profileImgLastUpIndex = src.profileImgLastUpIndex;
            dst.qrCodeIndex = src.qrCodeIndex;
            dst.lastUpdateIndex = src.lastUpdateIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo; it
     * must stay in step with ContactRealmColumnInfo and FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this instance's table, set by realm$injectObjectContext from the thread's
     * object context and used by every getter and setter.
     */
    private ContactRealmRealmProxy.ContactRealmColumnInfo columnInfo;
    /**
     * Holds the realm and row this proxy is bound to, plus the construction and default-value
     * flags. It is null until realm$injectObjectContext runs, and that null check also makes
     * injection run only once.
     */
    private ProxyState<ContactRealm> proxyState;

    /**
     * Property names in the same order as the schema builder and the column info. The anonymous
     * ArrayList subclass fills the list once, and the unmodifiable wrapper stops callers of
     * getFieldNames from changing it.
     */
    private static final List<String> FIELD_NAMES = Collections.unmodifiableList(new ArrayList<String>(12) {{
        add("_id");
        add("simpleId");
        add("state");
        add("name");
        add("surname");
        add("profileImgOrig");
        add("profileImgThumb");
        add("profileImgUrl");
        add("profileImgUrlBase64");
        add("profileImgLastUp");
        add("qrCode");
        add("lastUpdate");
    }});

    /**
     * Package-private: the helpers below create proxies only after they have filled the thread's
     * object context. The body dereferences proxyState, so realm$injectObjectContext must already
     * have run on this instance. Marking construction finished switches the setters from the
     * construction path to validated direct writes.
     */
    ContactRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info stored in the thread-local object
     * context. A non-null proxyState returns at once, so a second call cannot rebind the proxy to
     * another row.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, and callers such as copyOrUpdate fill it just before they
        // construct the proxy and clear it in a finally block. It therefore has to be read during
        // construction; read later, it would be empty or describe another row.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContactRealmRealmProxy.ContactRealmColumnInfo)context.getColumnInfo();
        // The realm, row and flags are copied into the new ProxyState one at a time right after it
        // is created.
        this.proxyState = new ProxyState(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the proxy is still under construction
        // are stored or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning realm before each read, so a realm that is no longer valid fails here
     * instead of returning stale data. The result is null when the key column holds null, since
     * the key column is not required.
     */
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo._idIndex);
    }

    /**
     * The primary key is fixed once the row exists. While the proxy is under construction the call
     * is ignored, because the key was already supplied when the row was created. After
     * construction, any call throws RealmException once the realm check passes, even one that
     * repeats the current value.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Reads simpleId from the bound row after the validity check; null comes back unchanged, with
     * no default substituted.
     */
    public String realmGet$simpleId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.simpleIdIndex);
    }

    /**
     * Setter pattern shared by all eleven non-key properties. Under construction, the value is
     * dropped if acceptDefaultValue is false; otherwise it is written through the table with the
     * final argument set to true. Once construction has finished, the realm is validated and the
     * row is written directly. A null argument always becomes setNull rather than being ignored,
     * because every one of these columns is nullable.
     */
    public void realmSet$simpleId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, the write goes through the row's Table by row index and passes
            // true as the last argument, marking it as a default value.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.simpleIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.simpleIdIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction, a realm that is no longer valid fails here before any write is
            // tried.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.simpleIdIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.simpleIdIndex, value);
            }
        }
    }

    /**
     * Same read pattern as realmGet$simpleId, against the state column.
     */
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.stateIndex);
    }

    /**
     * Follows realmSet$simpleId against stateIndex; for example, passing null after construction
     * clears the stored state.
     */
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.stateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.stateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.stateIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.stateIndex, value);
            }
        }
    }

    /**
     * Reads the name column; toString calls this twice per print when the value is not null.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    /**
     * Same three-way logic as realmSet$simpleId; during construction with acceptDefaultValue
     * false, a name set by the object's own initialisation is discarded.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Reads the surname column of the bound row after validating the realm.
     */
    public String realmGet$surname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.surnameIndex);
    }

    /**
     * Same pattern as the other setters, writing the surname column; null clears it.
     */
    public void realmSet$surname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.surnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.surnameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.surnameIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.surnameIndex, value);
            }
        }
    }

    /**
     * Reads the profileImgOrig column; the value is whatever string was stored, with no parsing
     * here.
     */
    public String realmGet$profileImgOrig() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.profileImgOrigIndex);
    }

    /**
     * Same pattern as realmSet$simpleId, against profileImgOrigIndex.
     */
    public void realmSet$profileImgOrig(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.profileImgOrigIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.profileImgOrigIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.profileImgOrigIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.profileImgOrigIndex, value);
            }
        }
    }

    /**
     * Reads the profileImgThumb column of the bound row.
     */
    public String realmGet$profileImgThumb() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.profileImgThumbIndex);
    }

    /**
     * Same pattern as realmSet$simpleId, against profileImgThumbIndex.
     */
    public void realmSet$profileImgThumb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.profileImgThumbIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.profileImgThumbIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.profileImgThumbIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.profileImgThumbIndex, value);
            }
        }
    }

    /**
     * Reads the profileImgUrl column of the bound row.
     */
    public String realmGet$profileImgUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.profileImgUrlIndex);
    }

    /**
     * Same pattern as realmSet$simpleId, against profileImgUrlIndex.
     */
    public void realmSet$profileImgUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.profileImgUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.profileImgUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.profileImgUrlIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.profileImgUrlIndex, value);
            }
        }
    }

    /**
     * Reads the profileImgUrlBase64 column; the string is returned as stored, with nothing decoded
     * here.
     */
    public String realmGet$profileImgUrlBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.profileImgUrlBase64Index);
    }

    /**
     * Same pattern as realmSet$simpleId, against profileImgUrlBase64Index.
     */
    public void realmSet$profileImgUrlBase64(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.profileImgUrlBase64Index, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.profileImgUrlBase64Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.profileImgUrlBase64Index);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.profileImgUrlBase64Index, value);
            }
        }
    }

    /**
     * Reads the profileImgLastUp column, which is stored as a string, not a date type.
     */
    public String realmGet$profileImgLastUp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.profileImgLastUpIndex);
    }

    /**
     * Same pattern as realmSet$simpleId, against profileImgLastUpIndex.
     */
    public void realmSet$profileImgLastUp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.profileImgLastUpIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.profileImgLastUpIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.profileImgLastUpIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.profileImgLastUpIndex, value);
            }
        }
    }

    /**
     * Reads the qrCode column of the bound row.
     */
    public String realmGet$qrCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.qrCodeIndex);
    }

    /**
     * Same pattern as realmSet$simpleId, against qrCodeIndex.
     */
    public void realmSet$qrCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.qrCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.qrCodeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.qrCodeIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.qrCodeIndex, value);
            }
        }
    }

    /**
     * Reads the lastUpdate column, stored as a string like the rest.
     */
    public String realmGet$lastUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.lastUpdateIndex);
    }

    /**
     * Last of the eleven setters; same pattern as realmSet$simpleId, against lastUpdateIndex.
     */
    public void realmSet$lastUpdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.lastUpdateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.lastUpdateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.lastUpdateIndex);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.lastUpdateIndex, value);
            }
        }
    }

    /**
     * Declares the expected table with 12 persisted properties and 0 computed ones. The three
     * booleans are primary key, indexed and required, so only _id is the key and indexed, and no
     * column is required; that is why every setter and native write here accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ContactRealm", 12, 0);
        // Although _id is the primary key, it is not required, so a null key is a legal value and
        // the key lookups search for null explicitly.
        builder.addPersistedProperty("_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("simpleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("state", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("surname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profileImgOrig", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profileImgThumb", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profileImgUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profileImgUrlBase64", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profileImgLastUp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("qrCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastUpdate", RealmFieldType.STRING, false, false, false);
        // The order of the calls above fixes the property order, which FIELD_NAMES and the column
        // info follow.
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against the given schema; each call returns a new, separate
     * instance.
     */
    public static ContactRealmRealmProxy.ContactRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContactRealmRealmProxy.ContactRealmColumnInfo(schemaInfo);
    }

    /**
     * The storage table name is the model name with a class_ prefix, unlike the object-schema name
     * ContactRealm used by the builder and the column info.
     */
    public static String getTableName() {
        return "class_ContactRealm";
    }

    /**
     * Returns the same unmodifiable list on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSON object into a managed ContactRealm. With update set, it first looks for a row
     * whose _id equals the JSON _id and, if one is found, wraps that row in a proxy; otherwise it
     * creates a row with that key. Only keys present in the JSON are written: an absent key leaves
     * the column as it was (or unset on a new row), while an explicit JSON null clears it.
     */
    @SuppressWarnings("cast")
    public static ContactRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Nothing is excluded when creating the object from JSON.
        final List<String> excludeFields = Collections.emptyList();
        ContactRealm obj = null;
        if (update) {
            Table table = realm.getTable(ContactRealm.class);
            // Column info is taken from the realm's schema, so the key index matches the open file
            // and not a freshly built instance.
            ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
            long pkColumnIndex = columnInfo._idIndex;
            long rowIndex = -1L;
            // org.json's isNull is true both for a JSON null and for a missing key, so an update
            // request without _id searches for the row whose key is null. If no such row exists,
            // the has check further down rejects the input.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("_id"));
            }
            // -1 means no row matched, which leaves obj null so the creation path below runs.
            if (rowIndex != -1L) {
                // The proxy constructor reads the thread's object context, so the context is
                // filled just before new and cleared in finally even if construction throws.
                // Passing false for default values means setter calls made during construction
                // cannot overwrite the existing row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ContactRealm.class), false, Collections.<String>emptyList());
                    obj = new io.realm.ContactRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The key is handed to
        // createObjectInternal at creation because realmSet$_id refuses changes once the object
        // exists.
        if (obj == null) {
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (io.realm.ContactRealmRealmProxy) realm.createObjectInternal(ContactRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ContactRealmRealmProxy) realm.createObjectInternal(ContactRealm.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                // Creating a row needs a key, so input without _id fails here instead of producing
                // a row with no key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // From here on obj is a finished proxy, so each setter validates the realm and writes the
        // row directly.
        final ContactRealmRealmProxyInterface objProxy = (ContactRealmRealmProxyInterface) obj;
        // Each property uses the same has and isNull tests. For example, {"_id":"a","name":null}
        // clears name and leaves every other stored column unchanged on an updated row.
        if (json.has("simpleId")) {
            if (json.isNull("simpleId")) {
                objProxy.realmSet$simpleId(null);
            } else {
                objProxy.realmSet$simpleId((String) json.getString("simpleId"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((String) json.getString("state"));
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
        if (json.has("profileImgOrig")) {
            if (json.isNull("profileImgOrig")) {
                objProxy.realmSet$profileImgOrig(null);
            } else {
                objProxy.realmSet$profileImgOrig((String) json.getString("profileImgOrig"));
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
        if (json.has("profileImgLastUp")) {
            if (json.isNull("profileImgLastUp")) {
                objProxy.realmSet$profileImgLastUp(null);
            } else {
                objProxy.realmSet$profileImgLastUp((String) json.getString("profileImgLastUp"));
            }
        }
        if (json.has("qrCode")) {
            if (json.isNull("qrCode")) {
                objProxy.realmSet$qrCode(null);
            } else {
                objProxy.realmSet$qrCode((String) json.getString("qrCode"));
            }
        }
        // Last property handled; JSON keys other than the twelve known names are ignored.
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                objProxy.realmSet$lastUpdate(null);
            } else {
                objProxy.realmSet$lastUpdate((String) json.getString("lastUpdate"));
            }
        }
        // The returned object is managed and bound to the created or matched row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain ContactRealm, then hands it to
     * copyToRealm, so unlike createOrUpdateUsingJsonObject it never asks to update an existing
     * row. Unknown names are skipped, JSON nulls become null fields, and the object must contain
     * _id, even as null.
     */
    @SuppressWarnings("cast")
    public static ContactRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model object collects the values first; nothing reaches the realm until
        // copyToRealm at the end.
        ContactRealm obj = new ContactRealm();
        final ContactRealmRealmProxyInterface objProxy = (ContactRealmRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        // The stream must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // A JSON null still has to be consumed with skipValue so that the reader moves on
                // to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                // Set for both a string key and a null key, so {"_id":null} passes the check after
                // the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("simpleId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$simpleId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$simpleId(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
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
            } else if (name.equals("profileImgOrig")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profileImgOrig((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profileImgOrig(null);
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
            } else if (name.equals("profileImgLastUp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profileImgLastUp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profileImgLastUp(null);
                }
            } else if (name.equals("qrCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qrCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qrCode(null);
                }
            } else if (name.equals("lastUpdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastUpdate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastUpdate(null);
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays, without
                // failing.
                reader.skipValue();
            }
        }
        // Closing the object leaves the reader after it, ready for whatever the caller reads next.
        reader.endObject();
        // Checked only after the whole object has been read, so a missing key fails with the
        // stream already past the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // Nothing is written to the realm before this line; input without a key throws above
        // without touching storage.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies a ContactRealm into this realm, or returns it unchanged when it already belongs to a
     * realm at the same path on the same thread. With update, an existing row with the same _id is
     * overwritten through update; with no match, or without update, copy creates a new row. The
     * cache maps each source object to the proxy already made for it in this operation.
     */
    public static ContactRealm copyOrUpdate(Realm realm, ContactRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object managed on another
                // thread is rejected even when both realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file: the object is already stored there, so no copy is made and the cache
                // is left unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here for the update branch, which fills and clears it around proxy construction.
        io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied earlier in the same operation, so the earlier
        // proxy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContactRealm) cachedRealmObject;
        }

        ContactRealm realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has the source's
        // key.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ContactRealm.class);
            ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
            long pkColumnIndex = columnInfo._idIndex;
            long rowIndex = -1L;
            // The key comes from the source object, which may be plain or managed by another
            // realm.
            String value = ((ContactRealmRealmProxyInterface) object).realmGet$_id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    // Same context pattern as in createOrUpdateUsingJsonObject: filled before the
                    // proxy is built and cleared in finally, so a later construction on this
                    // thread does not pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ContactRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ContactRealmRealmProxy();
                    // Cached before the fields are copied, so a second lookup for the same source
                    // in this operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No stored row has this key, so the request falls back to creating one through
                // copy.
                canUpdate = false;
            }
        }

        // update overwrites the eleven non-key columns of the matched row; copy creates a new
        // keyed row.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's _id and copies the other eleven properties into it
     * through the managed setters. The key goes in at creation because realmSet$_id throws on a
     * finished proxy.
     */
    public static ContactRealm copy(Realm realm, ContactRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContactRealm) cachedRealmObject;
        }

        ContactRealm realmObject = realm.createObjectInternal(ContactRealm.class, ((ContactRealmRealmProxyInterface) newObject).realmGet$_id(), false, Collections.<String>emptyList());
        // Registered before the field copies, so a repeat of the same source within this operation
        // returns this object instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ContactRealmRealmProxyInterface realmObjectSource = (ContactRealmRealmProxyInterface) newObject;
        ContactRealmRealmProxyInterface realmObjectCopy = (ContactRealmRealmProxyInterface) realmObject;

        // realmObject is finished by now, so each setter validates the realm and writes the row
        // directly; null source values become null columns.
        realmObjectCopy.realmSet$simpleId(realmObjectSource.realmGet$simpleId());
        realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$surname(realmObjectSource.realmGet$surname());
        realmObjectCopy.realmSet$profileImgOrig(realmObjectSource.realmGet$profileImgOrig());
        realmObjectCopy.realmSet$profileImgThumb(realmObjectSource.realmGet$profileImgThumb());
        realmObjectCopy.realmSet$profileImgUrl(realmObjectSource.realmGet$profileImgUrl());
        realmObjectCopy.realmSet$profileImgUrlBase64(realmObjectSource.realmGet$profileImgUrlBase64());
        realmObjectCopy.realmSet$profileImgLastUp(realmObjectSource.realmGet$profileImgLastUp());
        realmObjectCopy.realmSet$qrCode(realmObjectSource.realmGet$qrCode());
        realmObjectCopy.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index,
     * without building a proxy. An object already managed by a realm at the same path simply
     * returns its current row index. If a row with the same key already exists, the duplicate-key
     * path runs instead of creating a row. Null properties are skipped, so those columns keep
     * whatever the new row holds.
     */
    public static long insert(Realm realm, ContactRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ContactRealm.class);
        // The native pointer is fetched once and reused for every find and set call below.
        long tableNativePtr = table.getNativePtr();
        ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
        long pkColumnIndex = columnInfo._idIndex;
        String primaryKeyValue = ((ContactRealmRealmProxyInterface) object).realmGet$_id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            // A null key is a legal key value here, so the lookup searches the key column for null
            // instead of skipping the check.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key; createRowWithPrimaryKey adds one with the key already set
        // and returns its index.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source against its row index; this single-object form writes the cache but
        // never reads it.
        cache.put(object, rowIndex);
        // The final false on each native write marks it as an ordinary value, not a default.
        String realmGet$simpleId = ((ContactRealmRealmProxyInterface) object).realmGet$simpleId();
        if (realmGet$simpleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, realmGet$simpleId, false);
        }
        String realmGet$state = ((ContactRealmRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        }
        String realmGet$name = ((ContactRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$surname = ((ContactRealmRealmProxyInterface) object).realmGet$surname();
        if (realmGet$surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surnameIndex, rowIndex, realmGet$surname, false);
        }
        String realmGet$profileImgOrig = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgOrig();
        if (realmGet$profileImgOrig != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgOrigIndex, rowIndex, realmGet$profileImgOrig, false);
        }
        String realmGet$profileImgThumb = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgThumb();
        if (realmGet$profileImgThumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbIndex, rowIndex, realmGet$profileImgThumb, false);
        }
        String realmGet$profileImgUrl = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgUrl();
        if (realmGet$profileImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlIndex, rowIndex, realmGet$profileImgUrl, false);
        }
        String realmGet$profileImgUrlBase64 = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
        if (realmGet$profileImgUrlBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64Index, rowIndex, realmGet$profileImgUrlBase64, false);
        }
        String realmGet$profileImgLastUp = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgLastUp();
        if (realmGet$profileImgLastUp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgLastUpIndex, rowIndex, realmGet$profileImgLastUp, false);
        }
        String realmGet$qrCode = ((ContactRealmRealmProxyInterface) object).realmGet$qrCode();
        if (realmGet$qrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrCodeIndex, rowIndex, realmGet$qrCode, false);
        }
        String realmGet$lastUpdate = ((ContactRealmRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate, false);
        }
        // For a new row, this is the index createRowWithPrimaryKey returned.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator. Objects already in the cache are skipped, so the same instance appearing
     * twice is written once. Objects stored in a realm at the same path are cached with their row
     * index and not rewritten. A key already in the table, including one written earlier in this
     * loop by a different instance, takes the duplicate-key path.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContactRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
        long pkColumnIndex = columnInfo._idIndex;
        ContactRealm object = null;
        while (objects.hasNext()) {
            // The cast expects every element to be a ContactRealm; any other model type throws
            // ClassCastException.
            object = (ContactRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // continue skips the key lookup and all column writes for an object that
                    // already lives in this realm.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((ContactRealmRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // A new row gets its key at creation; the data columns are filled by the
                    // native writes that follow.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row is chosen, so a later repeat of this instance in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                String realmGet$simpleId = ((ContactRealmRealmProxyInterface) object).realmGet$simpleId();
                if (realmGet$simpleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, realmGet$simpleId, false);
                }
                String realmGet$state = ((ContactRealmRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
                }
                String realmGet$name = ((ContactRealmRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$surname = ((ContactRealmRealmProxyInterface) object).realmGet$surname();
                if (realmGet$surname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.surnameIndex, rowIndex, realmGet$surname, false);
                }
                String realmGet$profileImgOrig = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgOrig();
                if (realmGet$profileImgOrig != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgOrigIndex, rowIndex, realmGet$profileImgOrig, false);
                }
                String realmGet$profileImgThumb = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgThumb();
                if (realmGet$profileImgThumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbIndex, rowIndex, realmGet$profileImgThumb, false);
                }
                String realmGet$profileImgUrl = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgUrl();
                if (realmGet$profileImgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlIndex, rowIndex, realmGet$profileImgUrl, false);
                }
                String realmGet$profileImgUrlBase64 = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
                if (realmGet$profileImgUrlBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64Index, rowIndex, realmGet$profileImgUrlBase64, false);
                }
                String realmGet$profileImgLastUp = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgLastUp();
                if (realmGet$profileImgLastUp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgLastUpIndex, rowIndex, realmGet$profileImgLastUp, false);
                }
                String realmGet$qrCode = ((ContactRealmRealmProxyInterface) object).realmGet$qrCode();
                if (realmGet$qrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qrCodeIndex, rowIndex, realmGet$qrCode, false);
                }
                String realmGet$lastUpdate = ((ContactRealmRealmProxyInterface) object).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused instead of rejected, and every
     * non-key column is written, with null properties stored as null. For example, a stored
     * contact whose surname is set, written again from an object whose surname is null, ends up
     * with a null surname.
     */
    public static long insertOrUpdate(Realm realm, ContactRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, pointer and column info are fetched per call in this single-object form; the
        // bulk form fetches them once for the whole iterator.
        Table table = realm.getTable(ContactRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
        long pkColumnIndex = columnInfo._idIndex;
        String primaryKeyValue = ((ContactRealmRealmProxyInterface) object).realmGet$_id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is overwritten in place, with its key
        // unchanged.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The same map type as insert's cache, recording source to row index.
        cache.put(object, rowIndex);
        String realmGet$simpleId = ((ContactRealmRealmProxyInterface) object).realmGet$simpleId();
        if (realmGet$simpleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, realmGet$simpleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, false);
        }
        String realmGet$state = ((ContactRealmRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
        }
        String realmGet$name = ((ContactRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$surname = ((ContactRealmRealmProxyInterface) object).realmGet$surname();
        if (realmGet$surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surnameIndex, rowIndex, realmGet$surname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surnameIndex, rowIndex, false);
        }
        String realmGet$profileImgOrig = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgOrig();
        if (realmGet$profileImgOrig != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgOrigIndex, rowIndex, realmGet$profileImgOrig, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImgOrigIndex, rowIndex, false);
        }
        String realmGet$profileImgThumb = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgThumb();
        if (realmGet$profileImgThumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbIndex, rowIndex, realmGet$profileImgThumb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImgThumbIndex, rowIndex, false);
        }
        String realmGet$profileImgUrl = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgUrl();
        if (realmGet$profileImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlIndex, rowIndex, realmGet$profileImgUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlIndex, rowIndex, false);
        }
        String realmGet$profileImgUrlBase64 = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
        if (realmGet$profileImgUrlBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64Index, rowIndex, realmGet$profileImgUrlBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlBase64Index, rowIndex, false);
        }
        String realmGet$profileImgLastUp = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgLastUp();
        if (realmGet$profileImgLastUp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImgLastUpIndex, rowIndex, realmGet$profileImgLastUp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImgLastUpIndex, rowIndex, false);
        }
        String realmGet$qrCode = ((ContactRealmRealmProxyInterface) object).realmGet$qrCode();
        if (realmGet$qrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrCodeIndex, rowIndex, realmGet$qrCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qrCodeIndex, rowIndex, false);
        }
        String realmGet$lastUpdate = ((ContactRealmRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
        }
        // Either the reused row's index or the new row's index.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache check and same-realm skipping as the bulk
     * insert. Because existing keys are reused, two different instances with the same _id in one
     * iterator both write to one row, and the later one's values win column by column.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContactRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
        long pkColumnIndex = columnInfo._idIndex;
        ContactRealm object = null;
        while (objects.hasNext()) {
            object = (ContactRealm) objects.next();
            // The cache check only spots the same instance again; different instances with equal
            // keys reach the key lookup below.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((ContactRealmRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // Only keys missing from the table create rows; any found row, whether stored
                    // earlier or written earlier in this loop, is overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before the column writes, like the bulk insert.
                cache.put(object, rowIndex);
                String realmGet$simpleId = ((ContactRealmRealmProxyInterface) object).realmGet$simpleId();
                if (realmGet$simpleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, realmGet$simpleId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, false);
                }
                String realmGet$state = ((ContactRealmRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
                }
                String realmGet$name = ((ContactRealmRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$surname = ((ContactRealmRealmProxyInterface) object).realmGet$surname();
                if (realmGet$surname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.surnameIndex, rowIndex, realmGet$surname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.surnameIndex, rowIndex, false);
                }
                String realmGet$profileImgOrig = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgOrig();
                if (realmGet$profileImgOrig != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgOrigIndex, rowIndex, realmGet$profileImgOrig, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImgOrigIndex, rowIndex, false);
                }
                String realmGet$profileImgThumb = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgThumb();
                if (realmGet$profileImgThumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbIndex, rowIndex, realmGet$profileImgThumb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImgThumbIndex, rowIndex, false);
                }
                String realmGet$profileImgUrl = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgUrl();
                if (realmGet$profileImgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlIndex, rowIndex, realmGet$profileImgUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlIndex, rowIndex, false);
                }
                String realmGet$profileImgUrlBase64 = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
                if (realmGet$profileImgUrlBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64Index, rowIndex, realmGet$profileImgUrlBase64, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlBase64Index, rowIndex, false);
                }
                String realmGet$profileImgLastUp = ((ContactRealmRealmProxyInterface) object).realmGet$profileImgLastUp();
                if (realmGet$profileImgLastUp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImgLastUpIndex, rowIndex, realmGet$profileImgLastUp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImgLastUpIndex, rowIndex, false);
                }
                String realmGet$qrCode = ((ContactRealmRealmProxyInterface) object).realmGet$qrCode();
                if (realmGet$qrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qrCodeIndex, rowIndex, realmGet$qrCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qrCodeIndex, rowIndex, false);
                }
                String realmGet$lastUpdate = ((ContactRealmRealmProxyInterface) object).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed row into a plain ContactRealm built with new. currentDepth and maxDepth
     * bound how deep the copy goes; since every property here is a string, depth only decides
     * whether this object is copied at all. The cache maps each source to its copy and the
     * shallowest depth it was copied at.
     */
    public static ContactRealm createDetachedCopy(ContactRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null, not an empty object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Keyed by the source object, so the same row reached twice in one call shares one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContactRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContactRealm();
            // Cached before the fields are filled, so a later visit to this source returns this
            // same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy cached at depth 2 and met again at depth 3 is returned as
                // is; met at depth 1, it is refilled below and minDepth drops to 1.
                return (ContactRealm)cachedObject.object;
            }
            unmanagedObject = (ContactRealm)cachedObject.object;
            // Recording the shallower depth makes later visits at that depth or deeper return at
            // once.
            cachedObject.minDepth = currentDepth;
        }
        ContactRealmRealmProxyInterface unmanagedCopy = (ContactRealmRealmProxyInterface) unmanagedObject;
        // Each getter on realmSource validates its realm, so a realm that is no longer valid fails
        // on the first property copied, leaving a partly filled copy in the cache.
        ContactRealmRealmProxyInterface realmSource = (ContactRealmRealmProxyInterface) realmObject;

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of simpleId
        unmanagedCopy.realmSet$simpleId(realmSource.realmGet$simpleId());

        // Deep copy of state
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of surname
        unmanagedCopy.realmSet$surname(realmSource.realmGet$surname());

        // Deep copy of profileImgOrig
        unmanagedCopy.realmSet$profileImgOrig(realmSource.realmGet$profileImgOrig());

        // Deep copy of profileImgThumb
        unmanagedCopy.realmSet$profileImgThumb(realmSource.realmGet$profileImgThumb());

        // Deep copy of profileImgUrl
        unmanagedCopy.realmSet$profileImgUrl(realmSource.realmGet$profileImgUrl());

        // Deep copy of profileImgUrlBase64
        unmanagedCopy.realmSet$profileImgUrlBase64(realmSource.realmGet$profileImgUrlBase64());

        // Deep copy of profileImgLastUp
        unmanagedCopy.realmSet$profileImgLastUp(realmSource.realmGet$profileImgLastUp());

        // Deep copy of qrCode
        unmanagedCopy.realmSet$qrCode(realmSource.realmGet$qrCode());

        // Deep copy of lastUpdate
        unmanagedCopy.realmSet$lastUpdate(realmSource.realmGet$lastUpdate());

        return unmanagedObject;
    }

    /**
     * Overwrites the eleven non-key columns of the managed realmObject with newObject's values,
     * nulls included, and returns the same managed object. The key is not copied: copyOrUpdate
     * matched both objects on it, and the managed key setter would throw.
     */
    static ContactRealm update(Realm realm, ContactRealm realmObject, ContactRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ContactRealmRealmProxyInterface realmObjectTarget = (ContactRealmRealmProxyInterface) realmObject;
        ContactRealmRealmProxyInterface realmObjectSource = (ContactRealmRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$simpleId(realmObjectSource.realmGet$simpleId());
        realmObjectTarget.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$surname(realmObjectSource.realmGet$surname());
        realmObjectTarget.realmSet$profileImgOrig(realmObjectSource.realmGet$profileImgOrig());
        realmObjectTarget.realmSet$profileImgThumb(realmObjectSource.realmGet$profileImgThumb());
        realmObjectTarget.realmSet$profileImgUrl(realmObjectSource.realmGet$profileImgUrl());
        realmObjectTarget.realmSet$profileImgUrlBase64(realmObjectSource.realmGet$profileImgUrlBase64());
        realmObjectTarget.realmSet$profileImgLastUp(realmObjectSource.realmGet$profileImgLastUp());
        realmObjectTarget.realmSet$qrCode(realmObjectSource.realmGet$qrCode());
        realmObjectTarget.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
        // The returned object is the one passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Lists all twelve properties in schema order, printing null values as the text null, for
     * example ContactRealm = proxy[{_id:a1},{simpleId:null},...]. A row that is no longer valid
     * prints Invalid object instead of failing in the getters.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContactRealm = proxy[");
        stringBuilder.append("{_id:");
        // Each getter runs twice when its value is not null, once for the test and once for the
        // append; both calls read the row.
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
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surname:");
        stringBuilder.append(realmGet$surname() != null ? realmGet$surname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileImgOrig:");
        stringBuilder.append(realmGet$profileImgOrig() != null ? realmGet$profileImgOrig() : "null");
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
        stringBuilder.append(",");
        stringBuilder.append("{profileImgLastUp:");
        stringBuilder.append(realmGet$profileImgLastUp() != null ? realmGet$profileImgLastUp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrCode:");
        stringBuilder.append(realmGet$qrCode() != null ? realmGet$qrCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        stringBuilder.append(realmGet$lastUpdate() != null ? realmGet$lastUpdate() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the proxy[ opened on the builder's first text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives access to the bound realm and row; copyOrUpdate, insert and insertOrUpdate call it on
     * incoming objects to tell whether they are already stored in this realm.
     */
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, matching equals, so two proxies for the
     * same row hash alike whatever their field values. For example, with both names null and row
     * index 5: 17, then 31*17+0 = 527, then 31*527+0 = 16337, then 31*16337+5 = 506452.
     */
    @Override
    public int hashCode() {
        // Throws NullPointerException if called before realm$injectObjectContext has set
        // proxyState.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The shift and XOR fold the 64-bit row index into 32 bits, so high bits still affect the
        // hash; for an index below 2^32 the term is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they sit on the same row index of the same-named table in a realm
     * at the same path; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain ContactRealm with identical values is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.ContactRealmRealmProxy aContactRealm = (io.realm.ContactRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aContactRealm.proxyState.getRealm$realm().getPath();
        // The ternary treats two null paths as equal and a null against a non-null path as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContactRealm.proxyState.getRow$realm().getTable().getName();
        // Same null-tolerant comparison as for the path, applied to the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index means a different stored contact.
        if (proxyState.getRow$realm().getIndex() != aContactRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
