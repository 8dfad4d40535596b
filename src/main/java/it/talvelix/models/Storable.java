/*
 * Package-private contract for saving, initialising, loading, updating and deleting items of type
 * T.
 */
package it.talvelix.models;

interface Storable<T> {

    void save(T item);

    void init();

    void load();

    void update(T item);

    void delete();

}
