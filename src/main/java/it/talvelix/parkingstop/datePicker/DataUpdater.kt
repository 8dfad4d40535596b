/*
 * Holds the date picker's optional data: timezone, selected date, list of days and selector step
 * in minutes. Values are set at construction or later through chainable setters that each return
 * this same instance. Each field stays null until it is given, and the getters only read the
 * current values.
 */
package it.talvelix.parkingstop.datePicker

import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

internal class DataUpdater(
    timezone: TimeZone? = null,
    selectedDate: Date? = null,
    days: ArrayList<Date>? = null,
    selectorStepInMinutes: Int? = null
) {
    private var _timezone: TimeZone? = timezone
    private var _selectedDate: Date? = selectedDate
    private var _days: ArrayList<Date>? = days
    private var _selectorStepInMinutes: Int? = selectorStepInMinutes

    fun setTimezone(timezone: TimeZone): DataUpdater {
        this._timezone = timezone
        return this
    }

    fun setSelectedDate(selectedDate: Date): DataUpdater {
        this._selectedDate = selectedDate
        return this
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through days.
     */
    fun setDays(days: ArrayList<Date>): DataUpdater {
        this._days = days
        return this
    }

    fun setSelectorStepInMinutes(selectorStepInMinutes: Int): DataUpdater {
        this._selectorStepInMinutes = selectorStepInMinutes
        return this
    }

    val timezone: TimeZone? get() = _timezone

    val selectedDate: Date? get() = _selectedDate

    val days: ArrayList<Date>? get() = _days

    val selectorStepInMinutes: Int? get() = _selectorStepInMinutes

}
