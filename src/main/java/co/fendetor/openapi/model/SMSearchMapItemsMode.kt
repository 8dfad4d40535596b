package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

/**
 * Mode of searching items. - `cacheOnly`, load data from cache without calling external APIs. - `fallback`, load data from cache, if no data is available on the cache call external APIs and cache the data received. - `refreshCache`, do not load data from cache and call external APIs. Cache data updated with new data received
 *
 * Values: CACHE_ONLY,FALLBACK,REFRESH_CACHE
 */
@Suppress("unused", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
enum class SMSearchMapItemsMode(val value: kotlin.String) {

    /**
     * The wire values are camelCase while the entry names are upper snake case, so toString
     * returns the value to send "cacheOnly" rather than "CACHE_ONLY".
     */
    @SerializedName("cacheOnly") CACHE_ONLY("cacheOnly"),
    @SerializedName("fallback") FALLBACK("fallback"),
    @SerializedName("refreshCache") REFRESH_CACHE("refreshCache");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     *
     * This solves a problem when the variable name and its value are different, and ensures that
     * the client sends the correct enum values to the server always.
     */
    override fun toString(): kotlin.String = value

    /**
     * decode returns null for null or unrecognised input, so callers need their own default mode.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is SMSearchMapItemsMode) "$data" else null

        /**
         * Returns a valid [SMSearchMapItemsMode] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): SMSearchMapItemsMode? = data?.let {
          // Lowercasing both sides lets "CACHEONLY" or "cacheonly" decode to CACHE_ONLY, but
          // "CACHE_ONLY" does not, because the underscore is absent from the value.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
