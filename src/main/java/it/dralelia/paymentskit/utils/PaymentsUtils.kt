package it.dralelia.paymentskit.utils

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PaymentsUtils {

    companion object {

        fun getCurrency() : Currency = getCurrency(null)
        fun getCurrency(code: String?) : Currency {
            // A null code falls back to euro; an unknown code makes Currency.getInstance throw
            // IllegalArgumentException.
            val currencyCode: String = if (code == null) {
                "EUR"
            } else {
                code
            }
            return Currency.getInstance(currencyCode)
        }

        /**
         * Get the price by locale without symbol
         * @param number Double
         * @return String
         */
        fun getPriceByLocate(number: Double): String {
            // Separators follow the device locale, e.g. 1234.5 gives "1,234.50" in English and
            // "1.234,50" in Italian.
            val format = NumberFormat.getInstance(Locale.getDefault())
            format.minimumFractionDigits = 2
            format.maximumFractionDigits = 2
            // FLOOR rounds toward negative infinity, so 9.999 shows as "9.99" and -1.001 as
            // "-1.01".
            format.roundingMode = RoundingMode.FLOOR
            return format.format(number)
        }

        /**
         * Get the price by locale with symbol ex. $
         * @param number Double
         * @param currency Currency
         * @return String
         */
        fun getPriceByLocate(number: Double,currency: Currency): String = getPriceByLocate(number) + currency.symbol
    }
}
