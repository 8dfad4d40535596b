/*
 * Payment modes, each with a title string resource, parsed from text by fromString.
 */
package it.talvelix.activities_multitappa

import it.talvelix.R

enum class ChargeType(val title: Int) {
    DIRECT_PAYMENT(R.string.tariffa_libera_payment_mode_direct_title),
    CONFIRM_PAYMENT(R.string.tariffa_libera_payment_mode_confirm_title);

    companion object {

        @JvmStatic
        fun fromString(value: String?): ChargeType? {
            return value?.let {
                // valueOf needs the exact constant name, so "direct_payment" gives null, as does
                // null input.
                try {
                    valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
