// Stand-in for Realm's model base class (see Realm.java: Realm's native engine replaced by an in-memory
// store): an object is managed once a Realm stored it, until it is deleted from it.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public static boolean isFrozen(Object object) {
        return false;
    }

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (realm.remove(this)) {
            realm = null;
        }
    }
}
