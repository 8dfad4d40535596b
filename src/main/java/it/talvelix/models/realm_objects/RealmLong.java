/*
 * Wraps one long in a Realm object, so a bare number can be stored as its own row or list element.
 */
package it.talvelix.models.realm_objects;

import io.realm.RealmObject;

public class RealmLong extends RealmObject {
    long value;

    public RealmLong() { }
    public RealmLong(long value) { this.value = value; }

    //// GETTERS / SETTERS
    public long getValue()       { return value; }          public void setValue(long value)   { this.value = value; }
}
