// Stand-in for Realm's schema-level view of a store during a migration (see Realm.java: Realm's native
// engine replaced by an in-memory store).
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
