/*
 * Models a user's stored payment setup as one optional entry per provider plus a billing address,
 * all Serializable so the whole object can be passed around at once. Most nested types are plain
 * value holders. Only the postpaid pair parses JSON itself: Postpaid.fromJson maps each
 * subscription object through PostpaidMethod.fromJson and keeps only the valid ones.
 * BillingAddress uses Gson annotations to map snake_case keys onto camelCase properties.
 */
package it.talvelix.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.talvelix.ui.ext.mapObject
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject
import java.io.Serializable

/**
 * Of the top-level properties, only subscriber_tt is a var, so it is the only one that can be
 * replaced after construction.
 */
data class PaymentAccount(
    val selected: SelectedPaymentMethod? = null,
    val social_number: String? = null,
    val not_social_number: Boolean = false,
    val billing_address: BillingAddress? = null,
    val braintree: Braintree? = null,
    val stripe: Stripe? = null,
    val satispay: Satispay? = null,
    val postpaid: Postpaid? = null,
    var subscriber_tt: SubscriberTT? = null
) : Serializable {
    data class Postpaid(val active: Boolean?, val subscriptions: ArrayList<PostpaidMethod>?): Serializable {
        /**
         * Filters again on read because a Postpaid built through its constructor rather than
         * fromJson may still hold invalid entries; null subscriptions yields an empty list.
         */
        val postpaidMethods: List<PostpaidMethod>
            get() = subscriptions?.filter { it.isValid() } ?: emptyList()

        companion object {
            @JvmStatic
            fun fromJson(json: JSONObject): Postpaid {
                // A missing "active" key gives false, so active is never null when the object
                // comes from this parser.
                val active = json.optBoolean("active", false)
                // If the "subscriptions" array is absent, subscriptions stays null rather than
                // becoming an empty list; the ArrayList copy matches the constructor's parameter
                // type.
                val subscriptions = json.optJSONArray("subscriptions")
                    ?.mapObject(PostpaidMethod::fromJson)
                    ?.filter { it.isValid() }
                    ?.let { ArrayList(it) }
                return Postpaid(active, subscriptions)
            }
        }
    }

    data class PostpaidMethod(
        val id: String?,
        val description: String?,
        val p_profile_id: String?
    ) : Serializable {
        /**
         * Both id and description must be non-empty, while p_profile_id is not checked; for
         * example, id "7" with description "" is invalid and is dropped by the filters above.
         */
        fun isValid() = !id.isNullOrEmpty() && !description.isNullOrEmpty()
        /**
         * Any non-null p_profile_id counts as linked, even an empty string.
         */
        fun hasPaymentProfileLinked() = p_profile_id != null
        /**
         * Returns the keyword for the action opposite to the current state: a linked method gives
         * "unbind" and an unlinked one gives "bind".
         */
        fun togglePaymentProfileLinked() = if (hasPaymentProfileLinked()) "unbind" else "bind"

        companion object {
            @JvmStatic
            fun fromJson(json: JSONObject): PostpaidMethod {
                return PostpaidMethod(
                    json.realOptString("id"),
                    json.realOptString("description"),
                    json.realOptString("p_profile_id")
                )
            }
        }
    }

    data class Braintree(
        val customer_id: String,
        val credit_cards: List<CreditCard>,
        val paypal: Paypal
    ) : Serializable

    data class CreditCard(
        val id: String,
        val card_id: String,
        val card: String,
        val description: String,
        val data: String?,
        val p_profile_id: MutableList<String>,
        val byCompany:Boolean?
    ) : Serializable

    /**
     * Unlike Braintree's required fields, every Stripe field is nullable with a default, so an
     * empty Stripe() is valid.
     */
    data class Stripe(
        val customer_id: String? = null,
        val card_id: String? = null,
        val card: String? = null,
        val description: String? = null,
        val credit_cards : MutableList<CreditCard>? = null
    ) : Serializable

    data class Satispay(
        val customer_id: String,
        val phone_number: String,
        val pre_authorized_payments_token: String,
        val pre_authorization_status: SatispayPreAuthorizationStatus? = null,
        val p_profile_id: MutableList<String>
    ) : Serializable

    data class Paypal(
        val p_profile_id: MutableList<String>,
        val token: String,
        val email: String,
        val name: String,
        val surname: String,
        val data: String,
        val access_token: String,
        val expires_in: String,
        val refresh_token: String,
        val scope: String,
        val token_type: String
    ) : Serializable

    /**
     * Every field is a nullable var with a default, so an address can start empty and be filled in
     * step by step; saveAsHome defaults to false, not null.
     */
    data class BillingAddress(
        @Expose @SerializedName("address") var address: String? = null,
        @Expose @SerializedName("town") var town: String? = null,
        @Expose @SerializedName("zip_code") var zipCode: String? = null,
        @Expose @SerializedName("province") var province: String? = null,
        @Expose @SerializedName("country") var country: String? = null,
        @Expose @SerializedName("save_as_home") var saveAsHome: Boolean? = false,
        @Expose @SerializedName("latitude") var latitude: Double? = null ,
        @Expose @SerializedName("longitude") var longitude: Double? = null,
        @Expose @SerializedName("street_name") var streetName: String? = null,
        @Expose @SerializedName("building_num") var buildingNum: String? = null,
        @Expose @SerializedName("place_id") var placeId: String? = null,
        @Expose @SerializedName("google_id") var googleId: String? = null
    ) : Serializable

    /**
     * BancomatPay is nested here but is not a property of PaymentAccount, so it is not carried
     * inside an account instance.
     */
    data class BancomatPay(
        val phone_number: String?,
        val is_active: Boolean?,
        val p_profile_id: List<String>?
    ): Serializable
}
