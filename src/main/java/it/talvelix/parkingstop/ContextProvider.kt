/*
 * Abstraction that returns an Android Context whenever one is needed.
 */
package it.talvelix.parkingstop

import android.content.Context

interface ContextProvider {
    fun get(): Context
}
