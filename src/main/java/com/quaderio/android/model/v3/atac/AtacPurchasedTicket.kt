/*
 * Holds one purchased ticket's details (dates, single-ride activation times, price, state and
 * token) as an immutable value that can go through Java serialization.
 */
package com.quaderio.android.model.v3.atac

import java.io.Serializable
import java.util.Date

/**
 * Only currency, price and the six Boolean flags are non-null, so every other field must be
 * null-checked before use. Java serialization writes each property too, so adding a property whose
 * type is not Serializable makes writing this object throw NotSerializableException.
 */
data class AtacPurchasedTicket(
    val activationTime: Date?,
    val activationTimeForQR: Date?,
    val concessionID: Int?,
    val concessionName: String?,
    val currency: String,
    val endDate: Date?,
    val expirationDays: Int?,
    val expireDate: Date?,
    val isActive: Boolean,
    val isPersonalized: Boolean,
    val isSingleMetroRide: Boolean,
    val isSingleRideActive: Boolean,
    val isSingleTrainRide: Boolean,
    val isTrainSingleRideActive: Boolean,
    val periodOfValidity: Int?,
    val price: Double,
    val purchaseDate: Date?,
    val routeName: String?,
    val saleID: Long?,
    val singleRideActivationDate: Date?,
    val singleRideActivationDateForQR: Date?,
    val startDate: Date?,
    val ticketId: Long?,
    val ticketPriceDouble: Double?,
    val ticketState: AtacTicketStateEnum?,
    val ticketToken: String?,
    val ticketTypeDescription: String?,
    val ticketTypeId: AtacTicketType?,
    val ticketTypeName: String?,
    val timeOfValidity: Int?,
    val trainSingleRideActivationDate: Date?,
    val trainSingleRideActivationDateForQR: Date?,
    val transferState: AtacTransferStateEnum?,
    val zoneName: String?
) : Serializable
