/*
 * Holds a single nullable Int under the property named DETAIL.
 */
package it.talvelix.data.model

	class RemoteDistance(val DETAIL: Int?)
