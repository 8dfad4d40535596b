/*
 * Holds one selectable entry with an id, a display name and a selected flag, and is Parcelable so
 * it can travel in Intents and Bundles. fromRemote builds an entry from a repository record, while
 * writeToParcel and Creator must keep the same field order: id, name, then selected written as an
 * int.
 */
package it.talvelix.activities_commesse

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.data.model.RemoteCommessa

data class Commessa(val id: String, val name: String, val selected: Boolean = false) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Commessa> = Creator()

        @JvmStatic
        fun fromRemote(remoteCommessa: RemoteCommessa?, selected: Boolean): Commessa? {
            return if (remoteCommessa == null) {
                null
            } else {
                // A missing id or name turns the whole record into null rather than a partial
                // entry.
                val id = remoteCommessa.id ?: return null
                val name = remoteCommessa.name ?: return null
                Commessa(id, name, selected)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        with(parcel) { writeInt(if (selected) 1 else 0) }
    }

    class Creator : Parcelable.Creator<Commessa> {
        override fun createFromParcel(parcel: Parcel): Commessa {
            return Commessa(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Commessa?> {
            return arrayOfNulls(size)
        }
    }
}
