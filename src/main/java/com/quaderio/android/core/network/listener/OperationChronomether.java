/*
 * Single-method callback whose implementers act when finishChronomether() is invoked.
 */
package com.quaderio.android.core.network.listener;

public interface OperationChronomether {
    void finishChronomether();
}
