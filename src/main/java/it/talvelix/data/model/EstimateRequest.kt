/*
 * Builds the body of an estimate request as a Gson-mapped object: every field is nullable and
 * defaults to null, and each JSON key comes from its @SerializedName rather than the Kotlin name.
 * Coordinates and ride options sit in LatLng and RequestExtras, which serialize as nested objects
 * under start, end, wayPoints and extra.
 */
package it.talvelix.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.talvelix.models.WTExtras
import it.talvelix.models.enums.ProductNamesEnum

data class EstimateRequest(
        @SerializedName("product")
        var product: ProductNamesEnum?=null,

        @SerializedName("panel_state")
        var panelState: String?=null,

        @Expose @SerializedName("uid")
        var uid: String? = null,

        @Expose @SerializedName("is_for_company")
        var isForCompany: Boolean? = null,

        @Expose @SerializedName("profile_id")
        var profileId: String? = null,

        @Expose @SerializedName("quote_id")
        var quoteId: String? = null,

        @Expose @SerializedName("payment_type")
        var paymentType: String? = null,

        @Expose @SerializedName("card_id")
        var cardId: String? = null,

        @Expose @SerializedName("passenger")
        var passenger: Int? = null,

        @Expose @SerializedName("bags")
        var bags: Int? = null,

        @Expose @SerializedName("start")
        var start: LatLng? = null,

        @Expose @SerializedName("end")
        var end: LatLng? = null,

        @Expose @SerializedName("wayPoints")
        var wayPoints: List<LatLng>? = null,

        @Expose @SerializedName("extra")
        var requestExtras: RequestExtras? = null,

        @Expose @SerializedName("goods_delivery_type")
        var goodsDeliveryType: String? = null,

        @Expose @SerializedName("selectedFleetGroup")
        var selectedFleetGroup: String? = null,

        @Expose @SerializedName("booking_date")
        var bookingDate: Long? = null
) {

    /**
     * Both properties are private, so values go in through the constructor and are read only by
     * reflection, as Gson does when writing them as lat and lng.
     */
    data class LatLng(
            @SerializedName("lat")
            private var latitude: Double? = null,

            @SerializedName("lng")
            private var longitude: Double? = null
    )

    /**
     * Each option is nullable, so an explicit false is written while an unset option is left out
     * under default Gson settings.
     */
    data class RequestExtras(
            @Expose @SerializedName("blind")
            var blind: Boolean? = null,

            @Expose @SerializedName("wheelchair")
            var wheelchair: Boolean? = null,

            @Expose @SerializedName("low_car")
            var lowCar: Boolean? = null,

            @Expose @SerializedName("animal")
            var animal: Boolean? = null,

            @Expose @SerializedName("voucher_taxi")
            var voucherTaxi: Boolean? = null,

            @Expose @SerializedName("vehicle_quality")
            var vehicleQuality: WTExtras.VehicleQuality.Type? = null
    )
}
