/*
 * Immutable holder of four boolean flags, compared and copied by value as a data class.
 */
package com.quaderio.android.model.utility

data class ConfigurationApp(
    val fetchUserContact: Boolean,
    val fetchUserConfig: Boolean,
    val useNewSMApi: Boolean,
    val useMockApi: Boolean
)
