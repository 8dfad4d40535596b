package com.quaderio.android.model.v3

/**
 * A user contact record; main marks the primary contact among several.
 */
data class UserContact(
	val data: UserContactData,
	val id: Int,
	val main: Boolean,
	val metadata: UserContactMetadata
)
