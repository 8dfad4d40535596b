package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.Document
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripPassenger

/**
 * Struttura dati che raccoglie la tratta, la lista di passeggeri, l'id dello shop item,
 * i documenti fiscali e le tratte dello shop item.
 */
data class TicketAndVoyageRecap(
    val tripOption: TripOption,
    val paxList: MutableList<TripPassenger>,
    val shopItemId: Int,
    val fiscalDocs: MutableList<Document>?,
    val shopItemTripOptions: MutableList<TripOption>
)
