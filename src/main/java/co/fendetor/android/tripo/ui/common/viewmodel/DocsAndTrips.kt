/*
 * Groups a list of ticket and voyage recaps with optional fiscal documents and an optional shop
 * item id.
 */
package co.fendetor.android.tripo.ui.common.viewmodel

import co.fendetor.android.tripo.models.TicketAndVoyageRecap

import com.quaderio.android.model.v3.Document

data class DocsAndTrips(
    val trips: List<TicketAndVoyageRecap>,
    val fiscaldocs: List<Document>?,
    val shopItemId: Int?
)
