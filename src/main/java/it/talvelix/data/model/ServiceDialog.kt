/*
 * Describes a server-sent dialog with a title, a message, two button labels, an optional detail
 * and a type. It is built from JSON by fromJson and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must keep the same field order, since the parcel stores no
 * names. Each nullable nested value is preceded by an int flag.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.talvelix.ui.ext.realOptString
import org.json.JSONException
import org.json.JSONObject

data class ServiceDialog(
    val _id: String?,
    val title: String?,
    val message: String?,
    val button1: String?,
    val button2: String?,
    val detail: InfoData?,
    val type: ServiceDialogType?
) : Parcelable {
    /**
     * SerializedName maps each JSON string to a constant, so Gson in fromJson can turn a type
     * value into it.
     */
    enum class ServiceDialogType {
        @SerializedName("DEFAULT")
        @Expose
        DEFAULT,

        @SerializedName("NCC")
        @Expose
        NCC,

        @SerializedName("TMG")
        @Expose
        TMG,

        @SerializedName("CANCEL_RIDE")
        @Expose
        CANCEL_RIDE,

        @SerializedName("SUBSCRIBER_TT")
        @Expose
        SUBSCRIBER_TT
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(button1)
        parcel.writeString(button2)
        // A 0 or 1 flag tells createFromParcel whether InfoData fields follow inline.
        if (detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detail.writeToParcel(parcel, i)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by constant name; valueOf on reading throws if no constant has that name.
            parcel.writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceDialog> = object : Parcelable.Creator<ServiceDialog> {
            // Reads values in the order writeToParcel wrote them, consuming each flag before its
            // optional value.
            public override fun createFromParcel(parcel: Parcel): ServiceDialog {
                return ServiceDialog(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else InfoData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ServiceDialogType.valueOf(parcel.readString()!!)
                )
            }

            public override fun newArray(i: Int): Array<ServiceDialog?> {
                return arrayOfNulls(i)
            }
        }

        /**
         * Returns null for a null object. A missing type key gives DEFAULT, while a present one is
         * parsed by Gson, so an unrecognised string can leave type null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject?): ServiceDialog? {
            if (jsonObject == null) {
                return null
            }

            return ServiceDialog(
                jsonObject.realOptString("_id"),
                jsonObject.realOptString("title"),
                jsonObject.realOptString("message"),
                jsonObject.realOptString("button1"),
                jsonObject.realOptString("button2"),
                InfoData.fromJson(jsonObject.optJSONObject("detail")),
                if (jsonObject.has("type"))
                    Gson().fromJson(
                        jsonObject.getString("type").toString(),
                        ServiceDialogType::class.java
                    ) else
                    ServiceDialogType.DEFAULT
            )
        }
    }
}
