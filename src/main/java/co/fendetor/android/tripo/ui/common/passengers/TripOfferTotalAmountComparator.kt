/*
 * Orders trip offers by totalAmount, smallest first, with compareValues returning zero when the
 * amounts are equal.
 */
package co.fendetor.android.tripo.ui.common.passengers

import com.quaderio.android.model.v3.TripOffer

import kotlin.comparisons.compareValues

class TripOfferTotalAmountComparator : Comparator<TripOffer> {
    override fun compare(o1: TripOffer, o2: TripOffer): Int {
        return compareValues(o1.totalAmount, o2.totalAmount)
    }
}
