/*
 * Holds an enterprise profile request and makes it Parcelable by hand, so it can be passed through
 * Android Parcels. writeToParcel writes the fields in a fixed order. The private Parcel
 * constructor reads them back in that same order. CREATOR hands that constructor to the framework.
 * The nullable address and validated flag are each preceded by an int marker, where 0 means null.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProfileEnterpriseRequest(
    var billing_address : Address? = null,
    var business_name : String = "",
    var vat_number : String? = "",
    var email : String = "",
    var validated : Boolean? = null,
    var sdi : String = "",
    var email_admin : String = "",
    var enterprise_id : String = "",
    var enterprise_code : String = "",
    var electronic_billing : Boolean = false,
    var disable_edit : Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileEnterpriseRequest> =
            object : Parcelable.Creator<ProfileEnterpriseRequest> {
                override fun createFromParcel(source: Parcel): ProfileEnterpriseRequest {
                    return ProfileEnterpriseRequest(source)
                }

                override fun newArray(size: Int): Array<ProfileEnterpriseRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Every read must match the order in writeToParcel, because shifting one read misaligns all
     * later fields. vat_number has no !!, since it may have been written as null.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(source),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        if (source.readInt() == 0) null else if (source.readInt() != 0) true else false,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, idx: Int) {
        if (billing_address == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The address is written inline right after its marker. The constructor reads it back
            // with parcelableCreator<Address>().
            billing_address!!.writeToParcel(dest, idx)
        }
        dest.writeString(business_name)
        dest.writeString(vat_number)
        dest.writeString(email)
        if(validated == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (validated!!) 1 else 0)
        }
        dest.writeString(sdi)
        dest.writeString(email_admin)
        dest.writeString(enterprise_id)
        dest.writeString(enterprise_code)
        dest.writeInt((if (electronic_billing) 1 else 0))
        dest.writeInt((if (disable_edit) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

}
