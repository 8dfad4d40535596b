/*
 * Models one country record; equality and hashing use only code3, and toString gives the
 * nationality or empty text.
 */
package com.quaderio.android.model.atm

data class CountryCode(
        var id: Int,
        var country: String?,
        var code2: String?,
        var code3: String?,
        var nationality: String?
) {
    /**
     * True when the argument equals either the two- or three-letter code.
     */
    fun isEqualsFromCode(code:String):Boolean{
        return code == code2 || code == code3
    }

    override fun equals(other: Any?): Boolean {
        if(other !is CountryCode) return false
        // Entries are compared by their three-letter code, consistent with hashCode.
        return other.code3 == code3
    }

    override fun hashCode(): Int {
        return code3.hashCode()
    }

    override fun toString(): String {
        return nationality ?: ""
    }

}
