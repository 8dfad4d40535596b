package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param drivingLicense true if rental request requires driving license
 * @param invoice true if rental request requires company invoice data
 * @param termsAndCond true if rental request requires accept terms and conditions
 * @param birthdate true if rental request requires a valid birthdate
 */
data class SMRentalPreconditions(
    /* true if rental request requires driving license */
    @SerializedName("drivingLicense") val drivingLicense: kotlin.Boolean,
    /* true if rental request requires company invoice data */
    @SerializedName("invoice") val invoice: kotlin.Boolean,
    /* true if rental request requires accept terms and conditions */
    @SerializedName("termsAndCond") val termsAndCond: kotlin.Boolean,
    /* true if rental request requires a valid birthdate */
    @SerializedName("birthdate") val birthdate: kotlin.Boolean
) : Serializable {

    /**
     * The serialVersionUID is fixed so that Java serialization of this class stays compatible
     * across builds; changing it makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
