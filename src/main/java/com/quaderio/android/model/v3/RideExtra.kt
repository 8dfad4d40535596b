/*
 * Serializable ride extra with nullable cost, max, firstFree, name and one of two types.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class RideExtra(
	val cost: Int?,
	val firstFree: Boolean?,
	val max: Int?,
	val name: String?,
	val type: Type?
) : Serializable {
	enum class Type {
		int_,
		boolean_
	}
}
