/*
 * Carries a payment result (status, amounts, optional discount, currency code, optional driver)
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. Each nullable int or object is preceded by a 0/1 presence
 * flag.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.utility.Utils
import java.util.Currency

data class PagaAlVoloPaymentDataResponse(
    val status: String,
    val amount: Int,
    val total: Int,
    val discount: Int?,
    val discount_name: String?,
    val wepayment: String,
    val currency: String,
    val driver: QrDriverDataResponse?
) : Parcelable {

    fun getCurrency(): Currency {
        return Utils.getCurrency(currency)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeInt(amount)
        parcel.writeInt(total)
        // A null discount writes only flag 0. Otherwise flag 1 is followed by the value, matching
        // the conditional read in createFromParcel.
        if (discount == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discount)
        }
        parcel.writeString(discount_name)
        parcel.writeString(wepayment)
        parcel.writeString(currency)
        if (driver == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Driver fields follow flag 1 inline, so QrDriverDataResponse.CREATOR must read them
            // from this same position.
            driver.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagaAlVoloPaymentDataResponse> {
        override fun createFromParcel(parcel: Parcel): PagaAlVoloPaymentDataResponse {
            // Reads fields back in write order, so any reordering must be mirrored in
            // writeToParcel.
            return PagaAlVoloPaymentDataResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else QrDriverDataResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PagaAlVoloPaymentDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
