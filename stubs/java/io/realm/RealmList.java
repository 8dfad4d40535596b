// Stand-in for Realm's list field type (see Realm.java: Realm's native engine replaced by an in-memory
// store): a plain list kept with the object that holds it.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        for (E o : objects) {
            add(o);
        }
    }

    public RealmList(Collection<? extends E> objects) {
        super(objects);
    }

    public boolean isManaged() {
        return false;
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }
}
