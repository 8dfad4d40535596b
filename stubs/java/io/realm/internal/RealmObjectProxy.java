// Stand-in for the interface of Realm's generated proxies (see ../Realm.java: Realm's native engine
// replaced by an in-memory store, which needs no proxies: the app's objects are stored as they are).
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
