/*
 * Shows amounts below 0.01, including negatives, as zero, and falls back to the default currency
 * when none is given.
 */
package it.talvelix.ui.ext

import it.talvelix.utility.Utils
import java.util.Currency

fun Double.getReadableAvailableCredit(currency: Currency?): String {
    return Utils.getPriceByLocate(
        if (this >= 0.01) this else 0.0,
        currency ?: Utils.getCurrency()
    )
}
