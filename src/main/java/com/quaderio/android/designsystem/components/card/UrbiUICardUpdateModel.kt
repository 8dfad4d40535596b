/*
 * Holds the data for one update card: identifiers, display texts, start and end times, and
 * optional callbacks, with a custom equality check.
 */
package com.quaderio.android.designsystem.components.card

data class UrbiUICardUpdateModel(
    val id: String,
    val provider: String,
    val icon: Int? = null,
    val title: String,
    val secondLineText: String? = null,
    val thirdLineTextA: String? = null,
    val thirdLineTextB: String? = null,
    val endTime: Long = 0L,
    val closeAllowed: Boolean,
    val doEndChronometer: (() -> Unit)? = null,
    val startTime: Long = 0L,
    val getDataTime: (() -> Long)? = null,
    val type: String,
    val timeFormat: String? = null
) {

    /**
     * Equality matches id, provider, title and thirdLineTextA ignoring letter case, plus exact
     * startTime, endTime and closeAllowed, so models differing only in icon, secondLineText,
     * thirdLineTextB, type, timeFormat or the lambdas compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is UrbiUICardUpdateModel) {
            return this.id.equals(other.id, true)
                    && this.provider.equals(other.provider, true)
                    && this.startTime == other.startTime
                    && this.closeAllowed == other.closeAllowed
                    && this.endTime == other.endTime
                    && this.title.equals(other.title, true)
                    && this.thirdLineTextA.equals(other.thirdLineTextA, true)
        }
        // Objects of any other type fall back to identity equality.
        return super.equals(other)
    }

}
