// Stand-in for Realm's queries (see Realm.java: Realm's native engine replaced by an in-memory store):
// filters the stored objects of one class by field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private List<E> items;

    RealmQuery(Class<E> clazz, List<E> items) {
        this.clazz = clazz;
        this.items = items;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    /**
     * Results here are a fixed list of what the filters kept when they ran, unlike Realm, whose
     * RealmResults update live as the store changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(items);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        Field field = field(fieldName);
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            try {
                Object v = field.get(item);
                if (v instanceof Number && value instanceof Number) {
                    if (((Number) v).longValue() == ((Number) value).longValue()) {
                        kept.add(item);
                    }
                } else if (Objects.equals(v, value)) {
                    kept.add(item);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        items = kept;
        return this;
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }
}
