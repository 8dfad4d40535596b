/*
 * Holds a user's preferences: connection and notification flags, accessibility options, language
 * and charge type. Nested types use Parcelize, but the outer class writes its own parcel layout.
 * Each nullable field is written as a 0/1 presence int followed by its value. CREATOR must read
 * them back in exactly the same order.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.activities_multitappa.ChargeType
import it.talvelix.models.enums.ExtrasWheelchairEnum
import kotlinx.parcelize.Parcelize

/**
 * Preferences
 * @detail contains data about preferences object
 *
 * @property connection preference object connection
 * @property notification preference object notification
 * @property wheelchair preference flag
 * @property blind preference flag
 * @property wheelchair_type preference wheelchair type
 * @property language preference language
 * @property charge_type preference charge type
 */
data class Preferences(
    val connection: Connection? = null,
    val notification: Notification? = null,
    val wheelchair: Boolean = false,
    val blind: Boolean = false,
    val wheelchair_type: ExtrasWheelchairEnum? = null,
    val language: String = "",
    val charge_type: ChargeType? = null
) : Parcelable {

    /**
     * Connection
     * @detail contain the facebook info data to connect
     */
    @Parcelize
    data class Connection(val fb: Boolean) : Parcelable

    /**
     * Notification
     * @detail contains notifciation preferences
     */
    @Parcelize
    data class Notification(
        val driver_notif: Boolean,
        val event_notif: Boolean,
        val trip_notif: Boolean,
        val friend_notif: Boolean
    ) : Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (connection == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // createFromParcel reads Connection back as a single int, so its parceled form must
            // stay one int for fb.
            connection.writeToParcel(parcel, flags)
        }
        if (notification == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Read back as four ints in declaration order: driver, event, trip, then friend.
            notification.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (wheelchair) 1 else 0)
        parcel.writeInt(if (blind) 1 else 0)
        if (wheelchair_type == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Enums are stored by name and restored with valueOf, which throws
            // IllegalArgumentException if the name is no longer a constant.
            parcel.writeString(wheelchair_type.name)
        }
        // language is non-null and written without a presence flag; the reader expects a string
        // here unconditionally.
        parcel.writeString(language)
        if (charge_type == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(charge_type.name)
        }
    }

    companion object {
        @JvmStatic
        fun updateChargeType(charge_type: ChargeType) = Preferences(charge_type = charge_type)

        @JvmField
        val CREATOR: Parcelable.Creator<Preferences> = object : Parcelable.Creator<Preferences> {
            override fun createFromParcel(parcel: Parcel): Preferences {
                // Arguments are evaluated left to right. The presence flag is therefore read
                // before each optional value, matching the writeToParcel sequence.
                return Preferences(
                    if (parcel.readInt() == 0) null else Connection(parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else Notification(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    ),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ExtrasWheelchairEnum.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ChargeType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Preferences?> {
                return arrayOfNulls(size)
            }
        }
    }

}
