/*
 * Turns a remote map, whose keys are regular expressions and whose values are tags, into a list of
 * compiled pattern and tag pairs. It is parcelled as a count followed by each Type written through
 * Java serialization, which Pattern supports. fromRemote drops entries whose regex does not
 * compile.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.secure
import java.io.Serializable
import java.util.regex.Pattern

data class KnownCards(val types: List<Type>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KnownCards> = Creator()

        @JvmStatic
        fun fromRemote(remoteCardsTypeResponse: RemoteCardsTypeResponse): KnownCards {
            // A null tags map gives an empty list rather than failing.
            val types = remoteCardsTypeResponse.tags?.entries?.mapNotNull {
                Type.fromEntry(it)
            } ?: emptyList()
            return KnownCards(types)
        }
    }

    class Creator : Parcelable.Creator<KnownCards> {
        override fun createFromParcel(parcel: Parcel): KnownCards {
            // The count comes first, matching writeInt(types.size), so exactly that many Types are
            // read back.
            val types = parcel.readInt().let { size ->
                mutableListOf<Type>().apply {
                    repeat(size) {
                        add(parcel.readSerializable() as Type)
                    }
                }
            }
            return KnownCards(types)
        }

        override fun newArray(size: Int): Array<KnownCards?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(types.size)
            types.forEach {
                writeSerializable(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serializable so that the whole Type, compiled Pattern included, can go through
     * writeSerializable.
     */
    data class Type(
        val pattern: Pattern,
        val tag: String
    ) : Serializable {

        companion object {
            @JvmStatic
            fun fromEntry(entry: Map.Entry<String, String>): Type? {
                // the entry key is a regex; an invalid one yields no type
                val pattern = secure { Pattern.compile(entry.key) } ?: return null
                val tag = entry.value

                return if (tag != null) Type(pattern, tag) else null
            }
        }
    }
}
