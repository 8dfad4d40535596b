/*
 * Holds a parcelable address record in which every field is optional, and converts it to an
 * EAAddress by serializing it to JSON with Gson and wrapping that JSON text in a JSONObject.
 */
package it.talvelix.data.model

import android.os.Parcelable
import com.google.gson.Gson
import it.talvelix.models.EAAddress
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class Address(
    val id: String? = null,
    val place_id: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val favorite: Boolean? = null,
    val town: String? = null,
    val zip_code: String? = null,
    val province: String? = null,
    val country: String? = null,
    val street_name: String? = null,
    val building_num: String? = null,
    val coords: List<Double>? = null,
    val type: String? = null,
    val city: String? = null,
) : Parcelable

/**
 * Gson leaves out null fields by default, so the JSONObject handed to EAAddress carries only the
 * properties that are set, keyed by their snake_case names.
 */
fun Address.mapper() =
    EAAddress(JSONObject(Gson().toJson(this)))
