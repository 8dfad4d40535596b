/*
 * A no-argument contract that produces a value of type T on each call.
 */
package it.talvelix.utility.functions;

public interface Supplier<T> {
    T get();
}
