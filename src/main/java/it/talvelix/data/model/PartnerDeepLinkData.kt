/*
 * Represents partner data carried by a deep link. fromJsonDeepLink reads a JSON object and picks
 * one of four subclasses by the partner value; each subclass fills the shared fields through the
 * base JSON or Parcel constructor. For Android parceling, each subclass writes through
 * writeBaseToParcel and then its own extras. The parcel constructors read back in that same order,
 * so any field added or moved must change both sides together. fromPoint and toPoint are
 * recomputed from the raw strings on every access.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.models.EAPoint
import it.talvelix.ui.ext.realOptString
import it.talvelix.ui.ext.secure
import org.json.JSONObject

sealed class PartnerDeepLinkData : Parcelable {

    /**
     * partner is the only required base field: both base constructors throw
     * IllegalArgumentException when it is absent, and every other base field may be null.
     */
    val partner: String
    val from: String?
    val to: String?
    val fromAddr: String?
    val toAddr: String?
    val name: String?
    val surname: String?
    val phone: String?
    val code: String?

    val fromPoint: EAPoint?
        get() = EAPoint(from).takeIf { it.isValid }

    /**
     * Like fromPoint, this builds a new EAPoint from the raw string on each read and yields null
     * unless that point reports isValid.
     */
    val toPoint: EAPoint?
        get() = EAPoint(to).takeIf { it.isValid }

    /**
     * JSON keys do not always match field names: pickup_address fills fromAddr and dropoff_address
     * fills toAddr.
     */
    private constructor(json: JSONObject) {
        partner = json.realOptString("partner") ?: throw IllegalArgumentException("missing partner field")
        from = json.realOptString("from")
        to = json.realOptString("to")
        fromAddr = json.realOptString("pickup_address")
        toAddr = json.realOptString("dropoff_address")
        name = json.realOptString("name")
        surname = json.realOptString("surname")
        phone = json.realOptString("phone")
        code = json.realOptString("code")
    }

    /**
     * Reads the nine base fields in exactly the order writeBaseToParcel writes them. A subclass
     * reads its own extras only after super(parcel) has consumed these.
     */
    private constructor(parcel: Parcel) {
        partner = parcel.readString() ?: throw IllegalArgumentException("missing partner field")
        from = parcel.readString()
        to = parcel.readString()
        fromAddr = parcel.readString()
        toAddr = parcel.readString()
        name = parcel.readString()
        surname = parcel.readString()
        phone = parcel.readString()
        code = parcel.readString()
    }

    // Writes the shared fields in the same order the parcel constructor reads them.
    fun writeBaseToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partner)
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(fromAddr)
        parcel.writeString(toAddr)
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(phone)
        parcel.writeString(code)
    }

    /**
     * Adds a required qr value; both constructors throw when it is missing, so an instance always
     * has a non-null qr.
     */
    class PagaAlVolo : PartnerDeepLinkData {

        val qr: String

        constructor(json: JSONObject) : super(json) {
            qr = json.realOptString("qr") ?: throw IllegalArgumentException("missing partner qr")
        }

        constructor(parcel: Parcel) : super(parcel) {
            qr = parcel.readString() ?: throw IllegalArgumentException("missing partner qr")
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            writeBaseToParcel(parcel, flags)
            // qr must come after the base fields because the parcel constructor reads it only
            // after super(parcel) has read all nine of them.
            parcel.writeString(qr)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PagaAlVolo> {
                override fun createFromParcel(parcel: Parcel): PagaAlVolo = PagaAlVolo(parcel)
                override fun newArray(size: Int): Array<PagaAlVolo?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * FidelityCard, PetalMaps and Generic carry only the base fields, so their parcel layout is
     * exactly what writeBaseToParcel produces.
     */
    class FidelityCard : PartnerDeepLinkData {

        constructor(json: JSONObject) : super(json)

        constructor(parcel: Parcel) : super(parcel)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            writeBaseToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FidelityCard> {
                override fun createFromParcel(parcel: Parcel): FidelityCard = FidelityCard(parcel)
                override fun newArray(size: Int): Array<FidelityCard?> = arrayOfNulls(size)
            }
        }
    }

    class PetalMaps : PartnerDeepLinkData {

        constructor(json: JSONObject) : super(json)

        constructor(parcel: Parcel) : super(parcel)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            writeBaseToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PetalMaps> {
                override fun createFromParcel(parcel: Parcel): PetalMaps = PetalMaps(parcel)
                override fun newArray(size: Int): Array<PetalMaps?> = arrayOfNulls(size)
            }
        }
    }

    class Generic : PartnerDeepLinkData {

        constructor(json: JSONObject) : super(json)

        constructor(parcel: Parcel) : super(parcel)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            writeBaseToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Generic> {
                override fun createFromParcel(parcel: Parcel): Generic = Generic(parcel)
                override fun newArray(size: Int): Array<Generic?> = arrayOfNulls(size)
            }
        }
    }

    companion object {

        @JvmStatic
        fun fromJsonDeepLink(json: JSONObject): PartnerDeepLinkData? {
            val partner = json.realOptString("partner") ?: return null
            // PagaAlVolo(json) can throw when qr is missing. The whole choice runs inside secure,
            // and its result is returned as is.
            return secure {
                when {
                    // The first two checks are exact and case-sensitive, while the petal check
                    // lowercases first and matches a substring. For example, "PetalMaps_IT"
                    // becomes PetalMaps, and "PagaAlVolo" falls through to Generic.
                    partner == PARTNER_PAGA_AL_VOLO -> PagaAlVolo(json)
                    partner == PARTNER_FIDELITY_CARD -> FidelityCard(json)
                    partner.lowercase().contains(PARTNER_PETAL_MAPS) -> PetalMaps(json)
                    else -> Generic(json)
                }
            }
        }

        private const val PARTNER_PAGA_AL_VOLO = "pagaalvolo"
        private const val PARTNER_FIDELITY_CARD = "fidelitycard"
        private const val PARTNER_PETAL_MAPS = "petal"
    }
}
