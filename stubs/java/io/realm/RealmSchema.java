// Stand-in for Realm's schema (see Realm.java: Realm's native engine replaced by an in-memory store):
// the classes a store holds, by name, each with its fields.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /** Adds a model class, with its persisted fields, the first time an object of it is stored. */
    void register(Class<?> clazz) {
        if (classes.containsKey(clazz.getSimpleName())) {
            return;
        }
        RealmObjectSchema schema = create(clazz.getSimpleName());
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !schema.hasField(f.getName())) {
                    schema.addField(f.getName(), f.getType());
                }
            }
        }
    }
}
