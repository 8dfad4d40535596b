/*
 * Defines a closed set of item variants, each a Kotlin data class carrying only the values that
 * kind of item needs, or a singleton object when it needs none. Code that consumes these items can
 * branch on the variant and read its fields directly. Nothing here holds shared state or requires
 * any call order.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.conf.TripoProvider

import com.quaderio.android.model.v3.ReservationDetail
import com.quaderio.android.model.v3.Trip

/**
 * Being sealed, every direct subtype is declared right here, so a when expression over this type
 * can be exhaustive without an else branch.
 */
sealed class TrenitaliaTicketDetailItem {
    data class CardOverviewItem(val trip: Trip, val paxListSize: Int) : TrenitaliaTicketDetailItem()
    data class ServiceItem(val serviceName: String) : TrenitaliaTicketDetailItem()
    data class SectionTitleItem(val title: String) : TrenitaliaTicketDetailItem()
    /**
     * Only the passenger and provider may be null; the reservation detail is always required.
     */
    data class PaxContainerItem(
        val pax: TripoPassenger?,
        val paxIndex: Int,
        val detail: ReservationDetail,
        val provider: TripoProvider?) : TrenitaliaTicketDetailItem()
    data class PaxItem(
        val icon: Int,
        val name: String,
        val type: String) : TrenitaliaTicketDetailItem()
    data class PaxDetailSeatItem(val detail: ReservationDetail, val provider: TripoProvider?) : TrenitaliaTicketDetailItem()
    data class PnrItem(val pnr: String?, val ticketNumber: String?) : TrenitaliaTicketDetailItem()
    data class DownloadPdf(val pdfContainer: PdfRecap) : TrenitaliaTicketDetailItem()
    data class EmptySelector(val type: EmptySpaceType) : TrenitaliaTicketDetailItem()
    /**
     * Objects have no fields, so one shared instance stands for every occurrence of that item.
     */
    object Line: TrenitaliaTicketDetailItem()
    object GoogleWalletPass: TrenitaliaTicketDetailItem()
    /**
     * The icon defaults to null, so callers may leave it out.
     */
    data class EditTripItem(
        val isWholeVoyageEdit: Boolean,
        val isActive: Boolean,
        val container: TravelDataContainerForLabel,
        val icon: Int? = null) : TrenitaliaTicketDetailItem()
    data class TotalPriceItem(val price: Int) : TrenitaliaTicketDetailItem()
    object ChangeHeader : TrenitaliaTicketDetailItem()
    object NoDetailsItem : TrenitaliaTicketDetailItem()
}
