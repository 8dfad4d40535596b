/*
 * Extracts the driver's public number from a mask-number response, for use as a mapping function.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.MaskNumberResponse

private object MaskedDriverNumber : (MaskNumberResponse) -> String {
    override fun invoke(response: MaskNumberResponse) = response.driverPublicNumber
}
