package com.quaderio.android.model.v3

/**
 * The [TripGroup] class groups trips with their offers: it includes the ID, the [Status],
 * the [Trip]s, the [TripOffer]s, the documents and the sold amount.
 *
 * @property id String
 * @property status [Status]
 * @property tripOffers ArrayList of [TripOffer]
 * @property trips ArrayList of [Trip]
 * @property documents ArrayList of [Document]?
 * @property soldAmount Int?
 *
 */
data class TripGroup(
        val id: String,
        val status: Status,
        val tripOffers: ArrayList<TripOffer>,
        val trips: ArrayList<Trip>,
        val documents: ArrayList<Document>?,
        val soldAmount: Int?
) {

    /**
     * The group's state, separate from each Trip.Status. Nothing here keeps it in step with the
     * states of the trips in the list, and its declaration order fixes the ordinals.
     */
    enum class Status {
        CANCELLED, OFFERED, SELECTED, SOLD
    }
}
