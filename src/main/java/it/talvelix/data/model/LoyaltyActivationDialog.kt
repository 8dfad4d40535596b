/*
 * Holds the three texts of the loyalty activation dialog. It is built from the remote dialog and
 * carried across parcels. from() returns null when the remote object or any of its three texts is
 * missing, so callers get either a complete dialog or none. writeToParcel and CREATOR share one
 * order: message, activate label, then save label.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyActivationDialog(
    val message: String,
    val buttonActivate: String,
    val buttonSave: String
) : Parcelable {
    companion object {
        @JvmStatic
        fun from(remote: RemoteLoyaltyActivationDialog?): LoyaltyActivationDialog? {
            remote ?: return null
            // The remote description becomes the dialog message.
            val message = remote.description ?: return null
            val activate = remote.button_active ?: return null
            val save = remote.button_save ?: return null

            return LoyaltyActivationDialog(message, activate, save)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyActivationDialog> {
            // Reads the strings in the same order writeToParcel writes them. Swapping either side
            // would mix up the labels.
            override fun createFromParcel(parcel: Parcel): LoyaltyActivationDialog {
                return LoyaltyActivationDialog(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LoyaltyActivationDialog?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(buttonActivate)
        parcel.writeString(buttonSave)
    }

    override fun describeContents(): Int {
        return 0
    }
}
