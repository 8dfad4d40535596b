/*
 * Holds a span as two Long bounds and implements Serializable.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class OcpiExceptionalPeriod(val period_begin: Long, val period_end: Long): Serializable {
}
