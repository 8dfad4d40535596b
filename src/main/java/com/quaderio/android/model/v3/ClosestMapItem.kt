/*
 * Pairs an optional map item with its distance and seconds values.
 */
package com.quaderio.android.model.v3

data class ClosestMapItem(val distance: Double?, val mapItem: MapItem?, val seconds: Double?) {

}
