/*
 * Bundles optional preferences, payment account, business and email, and moves them through an
 * Android Parcel. Preferences are written as a 0/1 presence flag followed by their own parcel
 * form. payment_account and business use Java serialization, and email is a plain string.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them, or every
 * later field is misread.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class Info(
    val preferences: Preferences? = null,
    val payment_account: PaymentAccount? = null,
    val business: Business? = null,
    val email: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                return Info(
                    preferences = if (parcel.readInt() == 0) null else Preferences.CREATOR.createFromParcel(parcel),
                    payment_account = parcel.readSerializable() as PaymentAccount?,
                    business = parcel.readSerializable() as Business?,
                    email = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether preferences follow
        if (preferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferences.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(payment_account)
        parcel.writeSerializable(business)
        parcel.writeString(email)
    }
}
