/*
 * Callback interface for handling a back press.
 */
package it.talvelix.base;

public interface OnBackPressedListener {
    void onBackPressed();
}
