/*
 * Immutable request with app, locale, name, payment mode id and user id; none of them may be null.
 */
package com.quaderio.android.model.v3

data class OcpiSystemUserProfileRequest(
        val app: App,
        val locale: String,
        val name: String,
        val paymentModeId: Int,
        val userId: Long
) {
    /**
     * Constants are lowercase, so name() returns them exactly as written.
     */
    enum class App {
        urbi,
        tpay,
        tevo,
        bicincitta,
        viaggiami,
        opmatka,
        tier,
        imove
    }
}
