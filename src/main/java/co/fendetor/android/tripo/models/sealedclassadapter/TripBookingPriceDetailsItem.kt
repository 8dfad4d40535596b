/*
 * Row types for a trip price-details list: headlines, separator lines, detail entries, price
 * summaries, empty spacers and a voyage overview card; because the class is sealed, every row kind
 * can be matched exhaustively.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.VoyageContainer
import java.math.BigDecimal

sealed class TripBookingPriceDetailsItem {
    data class HeadLine(val headlineText: String) : TripBookingPriceDetailsItem()
    object Line : TripBookingPriceDetailsItem()
    data class DetailItem(val detailContainer: DetailContainer) : TripBookingPriceDetailsItem()
    data class TripPrice(val tripPriceNoDiscount: String?, val tripPrice: String) : TripBookingPriceDetailsItem()
    /**
     * The two prices are held as strings, next to a numeric Double total and a BigDecimal loyalty
     * points count.
     */
    data class PriceHeader(val priceWithDiscount: String, val priceTextNoDiscount: String?, val priceTotal: Double, val loyaltyPoints: BigDecimal) : TripBookingPriceDetailsItem()
    data class EmptySelector(val type: EmptySpaceType) : TripBookingPriceDetailsItem()
    data class CardOverviewItem(val voyageContainer: VoyageContainer) : TripBookingPriceDetailsItem()
}
