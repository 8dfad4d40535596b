/*
 * Holds optional date-selector values, each null until supplied by the constructor or a setter.
 * Every setter returns the same instance, so calls can be chained in one expression.
 */
package it.talvelix.ui.view.components.dateselector

import java.util.Date
import java.util.TimeZone

/**
 * Helper class to effectively update the dataset.
 */
class DataUpdater(
    timezone: TimeZone? = null,
    selectedDate: Date? = null,
    days: ArrayList<Date>? = null,
    selectorStepInMinutes: Int? = null
) {
    /**
     * Read publicly but written only here or through the matching chained setter.
     */
    var timezone: TimeZone? = timezone
        private set

    var selectedDate: Date? = selectedDate
        private set

    var days: ArrayList<Date>? = days
        private set

    var selectorStepInMinutes: Int? = selectorStepInMinutes
        private set

    fun setTimezone(timezone: TimeZone): DataUpdater {
        this.timezone = timezone
        return this
    }

    fun setSelectedDate(selectedDate: Date): DataUpdater {
        this.selectedDate = selectedDate
        return this
    }

    fun setDays(days: ArrayList<Date>): DataUpdater {
        this.days = days
        return this
    }

    fun setSelectorStepInMinutes(selectorStepInMinutes: Int): DataUpdater {
        this.selectorStepInMinutes = selectorStepInMinutes
        return this
    }
}
