// Stand-in for Realm's migration interface (see Realm.java: Realm's native engine replaced by an
// in-memory store): brings a store written with an older schema version up to the configured one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
