package com.quaderio.android.model.v3

/**
 * Flags for one charge point operator; each Boolean is required, so a missing value cannot default
 * silently.
 */
data class OcpiCpoConfig(

        val cdrOmittedWhenReservationExpires: Boolean,
        /**
         *
         * <p>Do not emit cdr when kwh amount is zero</p>
         */
        val cdrOmittedWhenZeroKwh: Boolean,

        val connectorIdAsReference: Boolean,

        val forceRemoteStartStopCapability: Boolean,

        val forceReservableCapability: Boolean,

        val tokenPushSupported: Boolean
) {

}
