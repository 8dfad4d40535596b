/*
 * Converts a nullable ScaData DTO into a UI model whose four fields are never null, replacing each
 * missing DTO value with an empty string.
 */
package it.talvelix.parkingstop.payment

import it.talvelix.parkingstop.parkingDetail.dtos.ScaData

data class ScaDataUiModel(
    val source: String,
    val stripeJs: String,
    val type: String,
    val clientSecret: String,
) {
    companion object {
        /**
         * Yields null only when scaData itself is null, so callers handle one null instead of
         * four.
         */
        internal fun fromDto(scaData: ScaData?) =
            scaData?.let {
                ScaDataUiModel(
                    source = it.source.orEmpty(),
                    stripeJs = it.stripe_js.orEmpty(),
                    type = it.type.orEmpty(),
                    clientSecret = it.clientSecret.orEmpty(),
                )
            }
    }
}
