/*
 * Carries a ride's price breakdown, currency, payment method and a boolean flag across Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * The nested PaymentMethod writes and reads its own fields inline within the same parcel.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency

data class PriceDetail(
        val taximeter: BigDecimal,
        val estimated: BigDecimal,
        val discount: BigDecimal,
        val promoName: String?,
        val total: BigDecimal,
        val currency: Currency,
        val paymentMethod: PaymentMethod,
		val isTariffaLibera: Boolean) : Parcelable {

    override fun describeContents() = 0

    /**
     * Values are read back by position, so a field added here must be added at the same place in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(taximeter)
            writeSerializable(estimated)
            writeSerializable(discount)
            writeString(promoName)
            writeSerializable(total)
            writeSerializable(currency)
            // Written inline, without a class name, so PaymentMethod.createFromParcel can read it
            // straight back at this position.
            paymentMethod.writeToParcel(dest, flags)
			// The boolean is stored as an Int, with true as 1 and false as 0; reading treats any
			// nonzero value as true.
			writeInt(if(isTariffaLibera) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PriceDetail> {
        override fun createFromParcel(source: Parcel) = with(source) {
            PriceDetail(
                    readSerializable() as BigDecimal,
                    readSerializable() as BigDecimal,
                    readSerializable() as BigDecimal,
                    readString(),
                    readSerializable() as BigDecimal,
                    readSerializable() as Currency,
                    PaymentMethod.createFromParcel(source),
					readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PriceDetail?> {
            return arrayOfNulls(size)
        }
    }

    data class PaymentMethod(val name: String, val icon: Int) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(icon)
        }

        companion object CREATOR : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                // A null name here throws a NullPointerException at the !! operator.
                return PaymentMethod(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
