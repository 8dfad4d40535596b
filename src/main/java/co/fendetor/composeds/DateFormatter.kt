/*
 * Turns a Long date into text by calling getTextualDate with the "dd/MM/yyyy" pattern.
 */
package co.fendetor.composeds

import com.quaderio.android.model.utility.java.extensions.getTextualDate

object DateFormatter : (Long) -> String {
    override fun invoke(date: Long): String {
        return date.getTextualDate("dd/MM/yyyy")
    }
}
