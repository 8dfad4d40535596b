// Stand-in for Realm's field attributes (see Realm.java: Realm's native engine replaced by an in-memory store).
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
