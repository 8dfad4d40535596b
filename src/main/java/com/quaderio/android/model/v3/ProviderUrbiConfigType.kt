/*
 * Holds a provider's capability flags, each defaulting to false, and an identification mode that
 * defaults to null; all are mutable.
 */
package com.quaderio.android.model.v3

import com.quaderio.android.model.v3enum.IdentificationMode

data class ProviderUrbiConfigType(
    var canBook: Boolean = false,
    var canOpen: Boolean = false,
    var canOpenSeat: Boolean = false,
    var canParkUnpark: Boolean = false,
    var hasFullIntegration:Boolean = false,
    var identificationMode: IdentificationMode? = null,
)
