/*
 * Carries invoice details between Android components by flattening them into a Parcel and
 * rebuilding them later. writeToParcel writes the fields in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.quaderio.android.model.utility

import android.os.Parcel
import android.os.Parcelable
import com.quaderio.android.model.v3.Nationality

data class InvoiceDataUi(
    val id: String? = null,
    val nationality: Nationality?,
    val invoiceTypeUser: String?,
    val invoiceFormData: InvoiceFormDataUi?,
    val defaultOption: Boolean?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, because reordering either side assigns
     * values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Nationality::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(InvoiceFormDataUi::class.java.classLoader),
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(nationality, flags)
        parcel.writeString(invoiceTypeUser)
        parcel.writeParcelable(invoiceFormData, flags)
        // Null and false are both written as 0, so a null defaultOption is restored as false and
        // never comes back as null.
        parcel.writeInt(if (defaultOption == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceDataUi> {
        override fun createFromParcel(parcel: Parcel): InvoiceDataUi {
            return InvoiceDataUi(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceDataUi?> {
            return arrayOfNulls(size)
        }
    }
}
