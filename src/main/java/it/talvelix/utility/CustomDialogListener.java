/*
 * Callback with one method, onPositive, for a dialog's positive choice.
 */
package it.talvelix.utility;

/**
 *
 * Dialog listener
 *
 */
public interface CustomDialogListener {

    void onPositive();

}
