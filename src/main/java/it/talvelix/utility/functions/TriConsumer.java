/*
 * A contract that takes three values, each of its own type, and returns nothing.
 */
package it.talvelix.utility.functions;

public interface TriConsumer<T, U, V> {
    void accept(T t, U u, V v);
}
