/*
 * Opens a platform date picker preset to the day of startDate and reports the chosen day back as
 * epoch milliseconds.
 */
package co.fendetor.composeds.utils

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

fun Context.showMaterialDatePicker(startDate: Long, updatedDate: (Long) -> Unit) {
    Calendar.getInstance().apply {
        timeInMillis = startDate
    }.run {
        DatePickerDialog(
            this@showMaterialDatePicker,
            { _, year: Int, month: Int, dayOfMonth: Int ->
                val selectedDate =
                    Calendar.getInstance().apply { set(year, month, dayOfMonth) }.timeInMillis
                // The new Calendar keeps the current time of day, because set changes only the
                // year, month and day.
                updatedDate(selectedDate)
            },
            this.get(Calendar.YEAR),
            this.get(Calendar.MONTH),
            this.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
