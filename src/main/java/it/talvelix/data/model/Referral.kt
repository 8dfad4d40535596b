/*
 * Holds a referral's type, code, localized tickets and message, plus counts of registrations,
 * first rides and credits received.
 */
package it.talvelix.data.model

data class Referral(
    val type: String,
    val code: String,
    val tickets: List<Multilanguage>,
    val statistics: Statistics,
    val message: Multilanguage
) {
    data class Statistics(
        val registered: Int = 0,
        val firstRides: Int = 0,
        val creditsOwnerReceived: Int = 0,
        val currency: String?
    )
}
