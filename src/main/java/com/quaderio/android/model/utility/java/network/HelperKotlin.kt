/*
 * Exposes Tempo library setup and its initialization check through @JvmStatic companion methods,
 * so Java code can call them as static methods on HelperKotlin.
 */
package com.quaderio.android.model.utility.java.network

import android.app.Application
import io.tempo.Tempo

class HelperKotlin {

    companion object {
        @JvmStatic
        fun initializeTempo(app: Application) = Tempo.initialize(app)

        @JvmStatic
        fun isTempoInitialized() : Boolean {
            return Tempo.isInitialized()
        }
    }
}
