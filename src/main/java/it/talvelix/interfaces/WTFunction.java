/*
 * A callback that takes no arguments and returns nothing when executed.
 */
package it.talvelix.interfaces;

public interface WTFunction {
    void execute();
}
