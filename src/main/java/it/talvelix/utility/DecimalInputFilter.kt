package it.talvelix.utility

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

/**
 * Allows at most two decimal places and shows '.' or ',' as the locale's separator.
 */
object DecimalInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val destPart1 = dest.toString().substring(0, dstart)
        val destPart2 = dest.toString().substring(dend)
        val newValue = destPart1 + source.subSequence(start, end)
          .toString() + destPart2

        if (newValue.isEmpty()) {
            // On delete, do nothing
            return null
        }

        // BigDecimal only parses '.', so "12,34" becomes "12.34" (scale 2, accepted) and "12,345"
        // has scale 3 and is rejected.
        val newValueTreState = newValue.replace(',', '.')

        return try {
            // Any typed '.' or ',' is turned into the locale's decimal separator
            DecimalFormatSymbols.getInstance().decimalSeparator
            val re = "[.,]".toRegex()
            //don't show more than two decimal
            // if the entered value have more than two decimal
            if (BigDecimal(newValueTreState).scale() > 2) {
                // Returning the replaced text rejects the edit and leaves the field as it was.
                dest.subSequence(dstart, dend).toString()
            } else re.replace(
                source.subSequence(start, end).toString(),
                DecimalFormatSymbols.getInstance().decimalSeparator.toString()
            )
        } catch (e: Exception) {
            // Text that doesn't parse, like "1.2.3" or "-", is rejected the same way.
            dest.subSequence(dstart, dend).toString()
        }
    }
}
