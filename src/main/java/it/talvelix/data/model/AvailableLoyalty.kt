/*
 * Describes a loyalty program built from a remote record, and writes itself to and reads itself
 * from a Parcel by hand. writeToParcel and CREATOR must keep the same order: name, id, codeLength,
 * maxLength, the extra field count, then each extra field as a Serializable.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class AvailableLoyalty(
    val name: String,
    val id: String,
    val codeLength: Int,
    val maxLength: Int,
    val extraFields: List<LoyaltyExtraField>,
) : Parcelable {

    /**
     * Returns only the name, so any text built with toString shows just the program name.
     */
    override fun toString(): String = name

    companion object {

        @JvmStatic
        fun from(remote: RemoteAvailableLoyalty?): AvailableLoyalty? {
            // Returns null if the remote object, name, id or code_length is null. A missing
            // max_length becomes Int.MAX_VALUE.
            remote ?: return null
            return AvailableLoyalty(
                name = remote.name ?: return null,
                id = remote.id ?: return null,
                codeLength = remote.code_length ?: return null,
                maxLength = remote.max_length ?: Int.MAX_VALUE,
                extraFields = remote.extra_fields
                    ?.mapNotNull { LoyaltyExtraField.from(it) }
                    ?: emptyList()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AvailableLoyalty> =
            object : Parcelable.Creator<AvailableLoyalty> {

                override fun createFromParcel(parcel: Parcel): AvailableLoyalty {
                    val name = parcel.readString()!!
                    val id = parcel.readString()!!
                    val codeLength = parcel.readInt()
                    val maxLength = parcel.readInt()
                    // The count written by writeToParcel tells how many Serializable extra fields
                    // follow. For example, a value of 2 means two more reads.
                    val extraFieldsSize = parcel.readInt()
                    val extraFields = mutableListOf<LoyaltyExtraField>().also { list ->
                        repeat(extraFieldsSize) {
                            list += parcel.readSerializable() as LoyaltyExtraField
                        }
                    }
                    return AvailableLoyalty(name, id, codeLength, maxLength, extraFields)
                }

                override fun newArray(size: Int): Array<AvailableLoyalty?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeInt(codeLength)
        parcel.writeInt(maxLength)
        parcel.writeInt(extraFields.size)
        extraFields.forEach(parcel::writeSerializable)
    }

}
