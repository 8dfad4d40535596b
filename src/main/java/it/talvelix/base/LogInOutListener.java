/*
 * Callback interface for reacting when the user logs out.
 */
package it.talvelix.base;

public interface LogInOutListener {
    void loggingOut();
}
