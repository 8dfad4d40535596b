// Stand-in for the schema of one Realm class (see Realm.java: Realm's native engine replaced by an
// in-memory store): its fields, which of them are required or indexed, and its primary key.
package io.realm;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Set<String> required = new HashSet<>();
    private final Set<String> indexed = new HashSet<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, fieldType);
        if (fieldType.isPrimitive()) {
            required.add(fieldName);
        }
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                addPrimaryKey(fieldName);
            } else if (attribute == FieldAttribute.INDEXED) {
                addIndex(fieldName);
            } else if (attribute == FieldAttribute.REQUIRED) {
                setRequired(fieldName, true);
            }
        }
        return this;
    }

    /**
     * This stub ignores the linked class schema and records only a RealmList type, while Realm
     * stores the field as a list that links to that class.
     */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmList.class);
    }

    /**
     * The target schema is ignored here as well: the field gets the RealmObject type, not a link
     * to the given class as in Realm.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmObject.class);
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        check(fieldName);
        fields.remove(fieldName);
        required.remove(fieldName);
        indexed.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public boolean isRequired(String fieldName) {
        check(fieldName);
        return required.contains(fieldName);
    }

    public RealmObjectSchema setRequired(String fieldName, boolean isRequired) {
        check(fieldName);
        if (isRequired) {
            required.add(fieldName);
        } else {
            required.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        check(fieldName);
        if (!indexed.add(fieldName)) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        check(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        primaryKey = fieldName;
        indexed.add(fieldName);
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        indexed.remove(primaryKey);
        primaryKey = null;
        return this;
    }

    private void check(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
