package com.quaderio.android.model.v3

import java.io.Serializable

/**
 *  FeatureEnablingConfig
 *  Object to contain the service provider features used to configure UI elements
 * @param supportsCallToDriver Specifies if it is possible
 *    to call provider driver.
 * @param supportsOnTheFly Specifies if it is possible
 *    to rent on the fly.
 * @param supportsScheduledReservation  Specifies if it is possible
 *    reserve scheduled vehicles.
 */
data class FeatureEnablingConfig (

        val supportsCallToDriver: Boolean? = null,

        var supportsOnTheFly: Boolean?,

        val supportsScheduledReservation: Boolean? = null

) : Serializable
