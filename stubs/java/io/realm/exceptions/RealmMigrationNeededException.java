// Stand-in for Realm's migration error (see ../Realm.java: Realm's native engine replaced by an
// in-memory store): a store's schema version is older than the configuration's and nothing migrates it.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
