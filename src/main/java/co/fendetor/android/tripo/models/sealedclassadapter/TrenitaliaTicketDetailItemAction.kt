/*
 * Closed set of actions offered from a Trenitalia ticket detail item; actions without data are
 * singletons, while actions that carry data compare by value.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import com.quaderio.android.model.v3.Document

sealed class TrenitaliaTicketDetailItemAction {
    object ShowQrCode : TrenitaliaTicketDetailItemAction()
    object AddToGoogleWalletPassAction : TrenitaliaTicketDetailItemAction()
    data class DownloadPdf(val documentList: kotlin.collections.List<Document>, val shopItemId: Int) :
        TrenitaliaTicketDetailItemAction()

    /**
     * travelId may be null, but shopItemId and tripTitle must always be supplied.
     */
    data class ModifyBookingAction(val shopItemId: Int, val travelId: String?, val tripTitle: String) :
        TrenitaliaTicketDetailItemAction()

    object NotEditableTrip : TrenitaliaTicketDetailItemAction()
}
