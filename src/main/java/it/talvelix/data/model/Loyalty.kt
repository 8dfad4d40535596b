/*
 * Turns a remote loyalty response into a screen model and passes it between Android components as
 * a Parcelable. from() returns null if any required text or the available loyalty is missing, but
 * the saved loyalty and the activation dialog are optional. writeToParcel and CREATOR must keep
 * the same field order: four strings, then the available loyalty, then a 0/1 presence flag before
 * each optional part.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject

data class Loyalty(
    val title: String,
    val description: String,
    val headerImageUrl: String,
    val buttonLabel: String,
    val loyalty: AvailableLoyalty,
    val savedLoyalty: ActiveLoyalty?,
    val activationDialog: LoyaltyActivationDialog?
) : Parcelable {
    companion object {
        @JvmStatic
        fun from(remote: RemoteLoyaltiesSingle): Loyalty? {
            val title = remote.title ?: return null
            val description = remote.description ?: return null
            val headerImageUrl = remote.header_image_url ?: return null
            val buttonLabel = remote.button_label ?: return null
            val loyalty = AvailableLoyalty.from(remote.loyalty) ?: return null
            // savedLoyalty is null when active_loyalty is absent; otherwise it is whatever
            // ActiveLoyalty.from returns for that object.
            val activeLoyalty: JsonObject? = remote.active_loyalty
            val savedLoyalty = activeLoyalty?.let { ActiveLoyalty.from(it) }
            // A missing or incomplete dialog only leaves activationDialog null and does not reject
            // the whole loyalty.
            val dialog = LoyaltyActivationDialog.from(remote.dialog)
            return Loyalty(
                title = title,
                description = description,
                headerImageUrl = headerImageUrl,
                buttonLabel = buttonLabel,
                loyalty = loyalty,
                savedLoyalty = savedLoyalty,
                activationDialog = dialog
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Loyalty> {
            override fun createFromParcel(parcel: Parcel): Loyalty {
                // The reads follow the write order exactly. The non-null assertions hold because
                // every string written comes from a non-null field.
                return Loyalty(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AvailableLoyalty.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ActiveLoyalty.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LoyaltyActivationDialog.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Loyalty?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(headerImageUrl)
        parcel.writeString(buttonLabel)
        loyalty.writeToParcel(parcel, flags)
        // 0 marks an absent part and 1 a present one. The creator reads this int before deciding
        // whether to parse the nested object.
        if (savedLoyalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savedLoyalty.writeToParcel(parcel, flags)
        }
        if (activationDialog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activationDialog.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
