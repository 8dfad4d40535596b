/*
 * Lists the identification modes, with a lenient parser that maps strings to them.
 */
package com.quaderio.android.model.v3enum

enum class IdentificationMode {
    none,
    plateNumber,
    qrcode;

    companion object {
        fun getModeByString(mode: String) : IdentificationMode {
            // Only exact, case-sensitive matches count, so "QRCODE" or any unknown text yields
            // none.
            return if(mode == "plateNumber") plateNumber else if (mode == "qrcode") qrcode else none
        }
    }
}
