// Stand-in for Realm's native database engine (realm-android-library, whose librealm-jni core loads
// only on Android, not on the JVM the app runs on here): it keeps the objects in memory, one store per
// configuration, and offers only the members the app calls.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes go straight into the shared store as they are made, so an exception inside
 * executeTransaction keeps the writes made before it instead of rolling them back as Realm does.
 * copyToRealmOrUpdate keeps and returns the caller's own object rather than a managed copy.
 * where() queries a copy of the table taken at call time instead of live results. close only marks
 * this one instance, deleteRealm drops the store even while instances are open, and no thread
 * checks are made.
 */
public class Realm {

    /** What runs inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** The objects of one configuration, by class and primary key, and the schema they were written with. */
    static final class Store {
        final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
        final RealmSchema schema = new RealmSchema();
        long schemaVersion;

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /** Opens the store of the configuration; a store written with an older schema version is migrated first. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new Store(configuration.getSchemaVersion());
            STORES.put(configuration.getRealmFileName(), store);
        } else if (store.schemaVersion < configuration.getSchemaVersion()) {
            if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(configuration.getRealmFileName(),
                        "Migration is required due to schema version change from " + store.schemaVersion
                                + " to " + configuration.getSchemaVersion());
            }
            configuration.getMigration().migrate(new DynamicRealm(store.schema), store.schemaVersion,
                    configuration.getSchemaVersion());
            store.schemaVersion = configuration.getSchemaVersion();
        } else if (store.schemaVersion > configuration.getSchemaVersion()) {
            throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                    + " is less than last set version " + store.schemaVersion + ".");
        }
        return new Realm(configuration, store);
    }

    /** Deletes every object of the configuration's store. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        return STORES.remove(configuration.getRealmFileName()) != null;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        synchronized (store) {
            if (inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } finally {
                inTransaction = false;
            }
        }
    }

    /** Stores the object under its primary key, replacing the one stored with the same key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        Object id;
        try {
            id = key.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        table(object.getClass()).put(id, object);
        store.schema.register(object.getClass());
        object.realm = this;
        return object;
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        checkWrite();
        LinkedHashMap<Object, RealmObject> table = store.tables.remove(clazz);
        if (table != null) {
            for (RealmObject o : table.values()) {
                o.realm = null;
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz, snapshot(clazz));
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
        synchronized (store) {
            LinkedHashMap<Object, RealmObject> table = store.tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>((java.util.Collection<E>) table.values());
        }
    }

    boolean remove(RealmObject object) {
        checkWrite();
        LinkedHashMap<Object, RealmObject> table = store.tables.get(object.getClass());
        return table != null && table.values().remove(object);
    }

    private LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        return store.tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}
