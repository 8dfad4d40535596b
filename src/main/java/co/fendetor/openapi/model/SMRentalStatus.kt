package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

/**
 * Status of the rental
 *
 * Values: REQUESTED,SCA_REQUESTED,RESERVED,FAILED,RUNNING,FINISHED,PAYMENT_METHOD_REQUIRED,PAYMENT_FAILED
 */
@Suppress("unused", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
enum class SMRentalStatus(val value: kotlin.String) {

    /**
     * Each SerializedName must equal the constructor value, since Gson uses the annotation while
     * encode and toString use the value; a mismatch would make the two paths send different
     * strings.
     */
    @SerializedName("REQUESTED") REQUESTED("REQUESTED"),
    @SerializedName("SCA_REQUESTED") SCA_REQUESTED("SCA_REQUESTED"),
    @SerializedName("RESERVED") RESERVED("RESERVED"),
    @SerializedName("FAILED") FAILED("FAILED"),
    @SerializedName("RUNNING") RUNNING("RUNNING"),
    @SerializedName("FINISHED") FINISHED("FINISHED"),
    @SerializedName("PAYMENT_METHOD_REQUIRED") PAYMENT_METHOD_REQUIRED("PAYMENT_METHOD_REQUIRED"),
    @SerializedName("PAYMENT_FAILED") PAYMENT_FAILED("PAYMENT_FAILED");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     *
     * This solves a problem when the variable name and its value are different, and ensures that
     * the client sends the correct enum values to the server always.
     */
    override fun toString(): kotlin.String = value

    /**
     * encode returns null for anything that is not this enum, including a plain string with a
     * valid name.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is SMRentalStatus) "$data" else null

        /**
         * Returns a valid [SMRentalStatus] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): SMRentalStatus? = data?.let {
          // Matching is case-insensitive on the string form, so "running" and "Running" both
          // decode to RUNNING; an unknown string yields null rather than throwing.
          val normalizedData = "$it".lowercase()
          // Returns the first match in declaration order; an enum instance passed in matches
          // itself by equality before any string comparison.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
