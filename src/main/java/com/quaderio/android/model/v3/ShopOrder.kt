/*
 * Defines a serializable shop order whose four JSON values (metadata, private metadata, and the
 * shop item's original data and extra fields) can be moved out as strings and restored later. Call
 * convertMetadataToStringContainer before resetSerializableFields, because the reset nulls those
 * values in place. applyStringContainerToMetadata parses the strings back into the same fields.
 */
package com.quaderio.android.model.v3

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.Serializable

/**
 * Order. Its json metadata can be kept as strings through [ShopOrderMetadataContainer];
 * order.resetSerializableFields() clears it.
 */
data class ShopOrder(
    val quantity: Int,
    var shopItemType: ShopItemType,
    val shopOrderType: ShopOrderType? = null,
    val status: Status? = null,
    val amount: Int? = null,
    val at3amPending: Boolean? = null,
    val city: String? = null,
    var clientSecret: String? = null,
    val companyId: Int? = null,
    val created: Long? = null,
    val credit: Int? = null,
    val description: String? = null,
    val deviceId: String? = null,
    val documents: Documents? = null,
    val every1hPending: Boolean? = null,
    val every5mPending: Boolean? = null,
    val id: Int? = null,
    var metadata: JsonElement? = null,
    val paymentMode: PaymentMode? = null,
    var privateMetadata: JsonElement? = null,
    val processed: Long? = null,
    var registrationInfo: RegistrationInfo? = null,
    val shopItem: ShopItem? = null,
    val useCredit: Boolean? = null,
    val userId: Long? = null,
    val uuid: String? = null,
    val voucher: String? = null,
    val apiVersion: Int? = null,
    val errorMessage: String? = null,
    val pnr: String? = null,
    val tripPlanId: String?,
) : Serializable {

    enum class Status {
        unprocessed, reserved, processing, processed_ok,
        reserved_error, processed_error, abandoned, waiting_confirmation, cancelled
    }

    enum class ShopOrderType {
        sale, date_time_change, trip_change, cancellation, renewal
    }

    /**
     * Mutates this instance and returns it so the call can be chained. The shop item is cleared
     * only when it is present.
     */
    fun resetSerializableFields(): ShopOrder {
        metadata = null
        privateMetadata = null
        shopItem?.originalData = null
        shopItem?.extraFields = null
        return this
    }

    /**
     * Converts metadata to serialized, string containers
     */
    fun convertMetadataToStringContainer(): ShopOrderMetadataContainer {
        // Kotlin's toString on a null value yields the text "null", so a missing field, or a
        // missing shop item, is stored as "null" rather than as a null string.
        return ShopOrderMetadataContainer(
            metadata = metadata.toString(),
            privateMetadata = privateMetadata.toString(),
            shopItemOriginalData = shopItem?.originalData.toString(),
            shopItemExtraFields = shopItem?.extraFields.toString()
        )
    }

    /**
     * Applies data from the container to metadata
     */
    fun applyStringContainerToMetadata(container: ShopOrderMetadataContainer?) {
        // A null container leaves every field unchanged.
        container?.let {
            val jsonParser = JsonParser()
            // A stored "null" parses to Gson's JSON null element, not Kotlin null, so a save and
            // restore does not exactly reproduce fields that were null.
            metadata = jsonParser.parse(container.metadata)
            privateMetadata = jsonParser.parse(container.privateMetadata)
            // These two assignments are skipped when the order has no shop item.
            shopItem?.originalData = jsonParser.parse(container.shopItemOriginalData)
            shopItem?.extraFields = jsonParser.parse(container.shopItemExtraFields)
        }
    }

    /**
     * Holds the four JSON values as plain strings so they can be serialized with the order.
     */
    data class ShopOrderMetadataContainer(
        var metadata: String? = null,
        var privateMetadata: String? = null,
        var shopItemOriginalData: String? = null,
        var shopItemExtraFields: String? = null
    ) : Serializable
}
