/*
 * Holds companion-object constants: the Int codes 995, 996 and 997, and the deprecated string
 * codes ADULTCODE, CHILDRENCODE and INFANTSCODE, valued "0", "1" and "2".
 */
package co.fendetor.android.tripo.util

class BookingCodes {
    companion object {
        val TRIPO_TEC_CODE_RESPONSE: Int = 995
        val passengersInfoLinkCodeResponse: Int = 997
        val TRAIN_PAX_COST_SELECTION: Int = 996

        // new pax management
        @Deprecated("nex pax management")
        val ADULTCODE = "0"
        @Deprecated("nex pax management")
        val CHILDRENCODE = "1"
        @Deprecated("nex pax management")
        val INFANTSCODE = "2"

    }
}
