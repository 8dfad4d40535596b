/*
 * Holds the content of one informational screen, built from a JSON object by fromJson and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order. Before the nullable animation and type, each writes an int
 * presence flag so the reader knows whether a value follows. The type enum is parsed through Gson,
 * using the serialized names declared on its constants.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class InfoData(
    val id: String?,
    val header_image: String?,
    val title: String?,
    val message: String?,
    val animation: LottieData?,
    val footer: String?,
    val button: String?,
    val type: GenericTutorialType? = GenericTutorialType.DEFAULT
) : Parcelable {

    /**
     * Each constant's SerializedName matches its Kotlin name, so Gson accepts exactly these
     * strings from the JSON.
     */
    enum class GenericTutorialType {
        @Expose
        @SerializedName("DEFAULT")
        DEFAULT,

        @Expose
        @SerializedName("COMPLETE_PROFILE")
        COMPLETE_PROFILE,

        @Expose
        @SerializedName("CONFIRM_TC_PARKING")
        CONFIRM_TC_PARKING
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(header_image)
            writeString(title)
            writeString(message)
            // nullable values are preceded by a presence flag (0 = null, 1 = present)
            if (animation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                animation.writeToParcel(this, flags)
            }
            writeString(footer)
            writeString(button)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The constant's name is written rather than its ordinal, and it is read back with
                // valueOf, so renaming a constant breaks restoring parcels written with the old
                // name.
                writeString(type.name)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InfoData> {
        override fun createFromParcel(parcel: Parcel): InfoData {
            // Reads each field in exactly the order writeToParcel wrote it; valueOf throws if the
            // stored name no longer matches any constant.
            return InfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LottieData.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else GenericTutorialType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<InfoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoData> = Creator()

        @JvmStatic
        fun fromJson(json: JSONObject?): InfoData? {
            return json?.let { jsonObject: JSONObject ->
                InfoData(
                    jsonObject.realOptString("id"),
                    jsonObject.realOptString("header_image"),
                    jsonObject.realOptString("title"),
                    jsonObject.realOptString("message"),
                    LottieData.fromJson(jsonObject.optJSONObject("animation")),
                    jsonObject.realOptString("footer"),
                    jsonObject.realOptString("button"),
                    Gson().fromJson<GenericTutorialType>(
                        jsonObject.realOptString(
                            "type",
                            ""
                        ), GenericTutorialType::class.java
                    )
                )
            }
        }

    }

}
