/*
 * Product names for Gson, with each constant exposed and serialized under a JSON string equal to
 * its own name, such as "NCC".
 */
package it.talvelix.models.enums

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ProductNamesEnum {
    @Expose
    @SerializedName("TALVELIX")
    TALVELIX,
    @Expose
    @SerializedName("DRALELIA")
    DRALELIA,
    @Expose
    @SerializedName("NCC")
    NCC,
    @Expose
    @SerializedName("TAXI_SHARING")
    TAXI_SHARING,
    @Expose
    @SerializedName("NOPE")
    NOPE
}
