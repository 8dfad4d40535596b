/*
 * Holds passenger-count settings for four passenger categories, each with default, minimum and
 * maximum amounts, selectable and show flags, optional inclusive age bounds, an optional info link
 * and a PaxType tag, plus one overall maximum amount.
 */
package co.fendetor.android.tripo.models.conf

/**
 * Each category is its own nested class, so settings for one category cannot be passed where
 * another is expected.
 */
data class Passengerconf(
        val adult: Adult,
        val senior: Senior,
        val child: Child,
        val infant: Infant,
        val totalPassengerMaxAmount: Int
) {
    /**
     * Age bounds are nullable, so either end of the age range may be absent.
     */
    data class Adult(
            val defaultAmount: Int,
            val isSelectable: Boolean,
            val isToshow: Boolean,
            val maxAmount: Int,
            val minAmount: Int,
            val maxAgeInclusive: Int?,
            val minAgeInclusive: Int?,
            val showInfo: Boolean,
            val type: PaxType,
            val infoLink: String?
    )

    data class Senior(
            val defaultAmount: Int,
            val isSelectable: Boolean,
            val isToshow: Boolean,
            val maxAmount: Int,
            val minAmount: Int,
            val maxAgeInclusive: Int?,
            val minAgeInclusive: Int?,
            val showInfo: Boolean,
            val type: PaxType,
            val infoLink: String?
    )


    /**
     * Infant and Child declare infoLink second rather than last, so positional constructor calls
     * differ from Adult and Senior.
     */
    data class Infant(
            val defaultAmount: Int,
            val infoLink: String?,
            val isSelectable: Boolean,
            val isToshow: Boolean,
            val maxAmount: Int,
            val minAmount: Int,
            val maxAgeInclusive: Int?,
            val minAgeInclusive: Int?,
            val showInfo: Boolean,
            val type: PaxType
    )

    data class Child(
            val defaultAmount: Int,
            val infoLink: String?,
            val isSelectable: Boolean,
            val isToshow: Boolean,
            val maxAmount: Int,
            val minAmount: Int,
            val maxAgeInclusive: Int?,
            val minAgeInclusive: Int?,
            val showInfo: Boolean,
            val type: PaxType
    )


    /**
     * Each category's type field is set independently, so nothing here ties Adult.type to ADULT.
     */
    enum class PaxType { ADULT, CHILD, SENIOR, INFANT }
}
