/*
 * Holds one debt record: two request identifiers, a payment id, an amount and a currency. fromJson
 * builds it from a JSON object and returns null when a required field is missing. writeToParcel
 * and CREATOR let Android components pass it between each other, and they must handle the fields
 * in the same order.
 */
package it.talvelix.activities_debt

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import it.talvelix.utility.Utils
import java.util.Currency
import org.json.JSONObject

data class DebtModel(
    val requestId: String,
    val humanReadableRequestId: String,
    val paymentId: String,
    val amount: Double,
    val currency: Currency
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(requestId)
            writeString(humanReadableRequestId)
            writeString(paymentId)
            writeDouble(amount)
            writeSerializable(currency)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebtModel> = object : Parcelable.Creator<DebtModel> {
            // Fields are read back in exactly the order writeToParcel wrote them. The non-null
            // constructor types mean a null string is never written, so the `!!` checks hold for
            // parcels written by this class.
            override fun createFromParcel(source: Parcel): DebtModel = DebtModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readSerializable() as Currency
            )

            override fun newArray(size: Int): Array<DebtModel?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): DebtModel? {
            jsonObject ?: return null
            // If any of the three ids is missing, the whole parse gives null. The human-readable
            // id comes from the JSON key `simple_id`.
            val requestId = jsonObject.realOptString("requestId") ?: return null
            val humanReadableRequestId = jsonObject.realOptString("simple_id") ?: return null
            val paymentId = jsonObject.realOptString("paymentId") ?: return null
            // optDouble returns NaN when `amount` is absent or not numeric, and that makes
            // fromJson return null. Otherwise the value is divided by 100, so 1250 becomes 12.5.
            val amountRaw = jsonObject.optDouble("amount")
            val amount = if (amountRaw.isNaN()) {
                null
            } else {
                amountRaw / 100
            } ?: return null
            // Currency is not checked for presence here. The raw string, possibly null, goes
            // straight to Utils.getCurrency.
            val currency = jsonObject.realOptString("currency").let { Utils.getCurrency(it) }

            return DebtModel(requestId, humanReadableRequestId, paymentId, amount, currency)
        }
    }
}
