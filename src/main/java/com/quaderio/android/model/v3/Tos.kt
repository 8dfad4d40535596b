/*
 * Holds a terms-of-service version and URL, plus per-vehicle usage texts that default to null.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Tos (
    var version: String,
    var url: String,
    var howToUseCar: String? = null,
    var howToUseScooter: String? = null,
    var howToUseKickscooter: String? = null,
    var howToUseBike: String? = null
): Serializable
