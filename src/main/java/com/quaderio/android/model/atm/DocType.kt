/*
 * Pairs a display label with a value; toString shows the label, while equality and hashing use
 * only value.
 */
package com.quaderio.android.model.atm

data class DocType (
        var label: String,
        var value: String
){
    override fun toString(): String {
        return  label
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DocType) return false
        return  (this.value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
