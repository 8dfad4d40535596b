/*
 * Holds a trip plan (multilingual title and message, optional date string, optional departure and
 * destination addresses) and converts it to and from JSON, Parcel and EAAddress forms. fromJson
 * builds it by Gson reflection over the JSON text. The Creator reads a Parcel back in exactly the
 * order writeToParcel writes it: title, message, date, then each address behind an int presence
 * flag.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.Gson
import it.talvelix.models.EAAddress
import org.json.JSONObject

data class TripPlanning(val title: Multilanguage, val message: Multilanguage, val date: String? = null, val departure: Address? = null, val destination: Address? = null): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TripPlanning> = Creator()

        /**
         * Gson matches JSON keys to the property names, so a missing key leaves that field null
         * even where the Kotlin type is non-null.
         */
        @JvmStatic fun fromJson(trip_planning: JSONObject): TripPlanning {
            return Gson().fromJson<TripPlanning>(trip_planning.toString(), TripPlanning::class.java)
        }
        /**
         * Sample instance with identical departure and destination addresses.
         */
        fun fake(): TripPlanning {
            return TripPlanning(
                Multilanguage("Titolo trip it", "Titolo trip it"),
                Multilanguage("Testo <b>trip</b> it", "Testo <b>trip</b> it"),
                "2019-10-28T18:50:43.148Z",
                Address(null, null, "Piazzale Maresciallo Giardino", null, null, null, "Roma", null,
                    "RM", null, "Piazzale Maresciallo Giardino, Roma\u201d", "18", listOf(12.458542, 41.923243)),
                Address(null, null, "Piazzale Maresciallo Giardino", null, null, null, "Roma", null,
                    "RM", null, "Piazzale Maresciallo Giardino, Roma\u201d", "18", listOf(12.458542, 41.923243))
            )
        }
    }

    class Creator : Parcelable.Creator<TripPlanning> {
        /**
         * Reads must mirror writeToParcel's order; a flag of 0 means no Address data follows, so
         * nothing more is read for that slot.
         */
        override fun createFromParcel(parcel: Parcel): TripPlanning {
            return TripPlanning(
                Multilanguage.CREATOR.createFromParcel(parcel),
                Multilanguage.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<TripPlanning?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, with departure null and destination set, the parcel ends with 0, then 1, then
     * the destination's own data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        title.writeToParcel(parcel, flags)
        message.writeToParcel(parcel, flags)
        parcel.writeString(date)
        departure?. let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        destination?. let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Null when departure is absent; otherwise Address.mapper converts it to an EAAddress.
     */
    val addressDeparture: EAAddress? get() {
        return departure?. let {
            return it.mapper()
        }
    }

    val addressDestination: EAAddress? get() {
        return destination?. let {
            return it.mapper()
        }
    }
}
