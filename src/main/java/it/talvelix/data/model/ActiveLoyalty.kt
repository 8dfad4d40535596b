/*
 * Models an active loyalty entry that is built from a Gson JsonObject and passed between Android
 * components as a Parcelable. from() takes only the fields it needs and keeps the whole source
 * object as extra. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, with extra written as JSON text because a JsonObject can't go into a Parcel directly.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import it.talvelix.ui.ext.optBoolean
import it.talvelix.ui.ext.optString

class ActiveLoyalty(
    val id: String,
    val code: String,
    val topDescription: String?,
    val description: String,
    val name: String,
    val active: Boolean,
    val extra: JsonObject
): Parcelable {
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        with(dest) {
            this!!
            writeString(id)
            writeString(code)
            writeString(topDescription)
            writeString(description)
            writeString(name)
            // The Boolean is stored as 1 or 0 and read back as "== 1".
            writeInt(if (active) 1 else 0)
            writeString(Gson().toJson(extra))
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; every string except
     * topDescription is forced non-null with !!.
     */
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readInt() == 1,
        JsonObject::class.java.cast(Gson().fromJson(source.readString()!!, JsonObject::class.java))!!
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR  = object : Parcelable.Creator<ActiveLoyalty> {
            override fun createFromParcel(source: Parcel?): ActiveLoyalty {
                return ActiveLoyalty(source!!)
            }

            override fun newArray(size: Int): Array<ActiveLoyalty?> {
                // The framework fills this array of nulls later.
                return Array(size) { index -> null }
            }
        }

        @JvmStatic fun from(remote: JsonObject): ActiveLoyalty? {
            // A missing id, code, description or name makes from() return null; topDescription
            // alone may be absent.
            val id = remote.optString("id") ?: return null
            val code = remote.optString("code") ?: return null
            val topDescription = remote.optString("top_description")
            val description = remote.optString("description") ?: return null
            val name = remote.optString("name") ?: return null
            // The "?: false" covers a null result, so a missing "active" key counts as inactive.
            val active = remote.optBoolean("active", false) ?: false

            return ActiveLoyalty(
                id = id,
                code = code,
                topDescription = topDescription,
                description = description,
                name = name,
                active = active,
                extra = remote
            )
        }
    }
}
