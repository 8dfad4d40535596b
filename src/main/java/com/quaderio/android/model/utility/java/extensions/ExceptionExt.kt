/*
 * Logs an exception through Helper.traceE, tagged with its class name.
 */
package com.quaderio.android.model.utility.java.extensions

import com.quaderio.android.model.utility.java.Helper

fun Exception.logError() {
    Helper.traceE(this.javaClass.name, this.message ?: "", true)
}
