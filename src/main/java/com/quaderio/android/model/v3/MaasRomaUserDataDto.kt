/*
 * Immutable wrapper around a single non-null boolean enablement flag.
 */
package com.quaderio.android.model.v3

data class MaasRomaUserDataDto(val isEnabledForUser: Boolean)
