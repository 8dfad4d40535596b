/*
 * Maps the RealmLong model onto a one-column Realm table that holds a single integer named
 * "value". A proxy instance is tied to a row when newProxyInstance loads the realm, row and column
 * info into the thread-local object context, builds the proxy, and then clears the context.
 * realm$injectObjectContext copies that context into the proxy's own state, and the accessors then
 * use it to read and write the row through the stored column key. Static helpers build the
 * expected schema, create objects from JSON, copy unmanaged objects into a Realm, insert rows
 * through native table calls and produce detached unmanaged copies. Each copy or insert call
 * shares a caller-supplied cache, so a source object met twice maps to one result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import it.talvelix.models.realm_objects.RealmLong;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class it_talvelix_models_realm_objects_RealmLongRealmProxy extends RealmLong
    implements RealmObjectProxy, it_talvelix_models_realm_objects_RealmLongRealmProxyInterface {

    /**
     * Holds the resolved column key for the table's single column, which is why the base class is
     * sized with 1.
     */
    static final class RealmLongColumnInfo extends ColumnInfo {
        long valueColKey;

        /**
         * Resolves the key of the "value" column from the "RealmLong" entry of the live schema, so
         * the key matches the opened file rather than a fixed number.
         */
        RealmLongColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLong");
            this.valueColKey = addColumnDetails("value", "value", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class receives the mutable flag and
         * copy(src, this) then carries over the column key.
         */
        RealmLongColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmLongColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmLongColumnInfo src = (RealmLongColumnInfo) rawSrc;
            final RealmLongColumnInfo dst = (RealmLongColumnInfo) rawDst;
            dst.valueColKey = src.valueColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Set only by realm$injectObjectContext; every accessor reads the column key from here.
     */
    private RealmLongColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row and construction flags; every getter and setter goes through
     * it.
     */
    private ProxyState<RealmLong> proxyState;
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marks construction as finished, so from here on realmSet$value writes straight to the row
     * instead of taking the default-value path.
     */
    it_talvelix_models_realm_objects_RealmLongRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early if the state already exists, so a second call keeps the first row binding
        // instead of replacing it with whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance filled just before constructing
        // this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final ProxyState<RealmLong> realmSource = new ProxyState<RealmLong>(this);
        this.proxyState = realmSource;
        this.columnInfo = (RealmLongColumnInfo) context.getColumnInfo();
        realmSource.setRealm$realm(context.getRealm());
        realmSource.setRow$realm(context.getRow());
        realmSource.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        realmSource.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$value() {
        // Checks that the owning Realm can still be used before the native row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.valueColKey);
    }

    @Override
    public void realmSet$value(long value) {
        // While the proxy is under construction, a field initializer may call this setter; it
        // writes only if the context allowed default values, and the trailing true marks the write
        // as a default.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.valueColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction every set first validates the realm, then writes to the row directly.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.valueColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for one persisted property and no computed ones, which matches the
        // single column in RealmLongColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmLong", false, 1, 0);
        // "value" is declared as a non-nullable INTEGER, which is why both JSON readers reject a
        // null for it.
        builder.addPersistedProperty(NO_ALIAS, "value", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmLongColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmLongColumnInfo(schemaInfo);
    }

    /**
     * Creates the managed object first and then fills it. A missing "value" key leaves the column
     * at its default, and an explicit null throws. For example, {"value": 42} stores 42.
     */
    public static RealmLong createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        RealmLong obj = realm.createObjectInternal(RealmLong.class, true, Collections.<String>emptyList());
        final it_talvelix_models_realm_objects_RealmLongRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_RealmLongRealmProxyInterface) obj;
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                objProxy.realmSet$value((long) json.getLong("value"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged RealmLong from the stream, skips unknown keys and copies the result into
     * the realm only once the whole object has been read.
     */
    public static RealmLong createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        RealmLong obj = new RealmLong();
        final it_talvelix_models_realm_objects_RealmLongRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_RealmLongRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader is left positioned
                    // after the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                } else {
                    objProxy.realmSet$value((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the argument itself when it is already a live proxy of a Realm at the same path. It
     * throws if that Realm belongs to another thread. Frozen and unmanaged objects fall through
     * and are copied.
     */
    public static RealmLong copyOrUpdate(Realm realm, RealmLongColumnInfo columnInfo,
            RealmLong object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) cachedRealmObject.realmGet$proxyState().getRealm$realm());
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Checks the per-call cache so an object seen earlier in the same operation returns the
        // copy already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLong) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the source's value into a new row with OsObjectBuilder, wraps the row in a fresh
     * proxy and records the source-to-proxy pair in the cache.
     */
    public static RealmLong copy(Realm realm, RealmLongColumnInfo columnInfo,
            RealmLong newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmLong) cachedRealmObject;
        }

        it_talvelix_models_realm_objects_RealmLongRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_RealmLongRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmLong.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.valueColKey, realmObjectSource.realmGet$value());

        Row row = builder.createNewObject();
        it_talvelix_models_realm_objects_RealmLongRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the new proxy lets later references to the same source object in this operation
        // reuse this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Adds a row without building a managed proxy and returns only its object key. An object
     * already managed by a Realm at the same path returns its existing key and creates no row.
     */
    public static long insert(Realm realm, RealmLong object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmLong.class);
        long tableNativePtr = table.getNativePtr();
        RealmLongColumnInfo columnInfo = (RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class);
        long objKey = OsObject.createRow(table);
        // The source-to-key entry is recorded before the column is written, so callers sharing the
        // cache can look the key up.
        cache.put(object, objKey);
        it_talvelix_models_realm_objects_RealmLongRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_RealmLongRealmProxyInterface) object;

        // The final false writes the value as an explicit, non-default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, objKey, objProxy.realmGet$value(), false);
        return objKey;
    }

    /**
     * Batch form of insert that resolves the table, native pointer and column info once for the
     * whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLong.class);
        long tableNativePtr = table.getNativePtr();
        RealmLongColumnInfo columnInfo = (RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class);
        RealmLong object = null;
        while (objects.hasNext()) {
            object = (RealmLong) objects.next();
            // Objects already in the cache are skipped, so an iterator that yields the same
            // instance twice inserts one row, with the first key kept.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Records the existing key of an object already managed here and moves on
                        // without creating a row.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                it_talvelix_models_realm_objects_RealmLongRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_RealmLongRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, objKey, objProxy.realmGet$value(), false);
            }
        }
    }

    /**
     * Follows the same steps as the single-object insert: it reuses the key of an object already
     * managed at this path and otherwise creates a new row and writes the value.
     */
    public static long insertOrUpdate(Realm realm, RealmLong object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmLong.class);
        long tableNativePtr = table.getNativePtr();
        RealmLongColumnInfo columnInfo = (RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        it_talvelix_models_realm_objects_RealmLongRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_RealmLongRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, objKey, objProxy.realmGet$value(), false);
        return objKey;
    }

    /**
     * Follows the same per-object steps as the batch insert, including skipping objects already in
     * the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLong.class);
        long tableNativePtr = table.getNativePtr();
        RealmLongColumnInfo columnInfo = (RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class);
        RealmLong object = null;
        while (objects.hasNext()) {
            object = (RealmLong) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                it_talvelix_models_realm_objects_RealmLongRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_RealmLongRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, objKey, objProxy.realmGet$value(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. The cache stores each detached copy along
     * with the shallowest depth at which it was reached.
     */
    public static RealmLong createDetachedCopy(RealmLong realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLong unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmLong();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmLong) cachedObject.object;
            }
            unmanagedObject = (RealmLong) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        it_talvelix_models_realm_objects_RealmLongRealmProxyInterface unmanagedCopy = (it_talvelix_models_realm_objects_RealmLongRealmProxyInterface) unmanagedObject;
        it_talvelix_models_realm_objects_RealmLongRealmProxyInterface realmSource = (it_talvelix_models_realm_objects_RealmLongRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep value copy of all fields except for RealmObject and RealmList fields
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());

        return unmanagedObject;
    }

    /**
     * The context must be set before the constructor runs, because construction reads it through
     * realm$injectObjectContext. It is cleared afterwards so a later construction on this thread
     * does not pick up this row.
     */
    static it_talvelix_models_realm_objects_RealmLongRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmLong.class), false, Collections.emptyList());
        it_talvelix_models_realm_objects_RealmLongRealmProxy obj = new it_talvelix_models_realm_objects_RealmLongRealmProxy();
        realmObjectContext.clear();
        return obj;
    }

    /**
     * Two proxies are equal only if they share the realm path, the frozen state, the shared-realm
     * version, the table name and the object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        it_talvelix_models_realm_objects_RealmLongRealmProxy aRealmLong = (it_talvelix_models_realm_objects_RealmLongRealmProxy)o;

        BaseRealm otherRealm = ((BaseRealm) aRealmLong.proxyState.getRealm$realm());
        BaseRealm realm = ((BaseRealm) proxyState.getRealm$realm());
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
        } else {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLong.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmLong.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines realm path, table name and object key, so objects that are equal under equals hash
     * alike. The key is folded as objKey ^ (objKey >>> 32), so both 32-bit halves contribute.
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

    @Override
    public String toString() {
        // An invalid object prints "Invalid object"; a valid one with value 5 prints "RealmLong =
        // proxy[{value:5}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLong = proxy[");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static String getSimpleClassName() {
        return "RealmLong";
    }

    /**
     * Holds the same "RealmLong" name used as the schema class name above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmLong";
    }
}
