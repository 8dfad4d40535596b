/*
 * Wraps the vehicle matches for a lookup in a mutable list that callers can alter.
 */
package com.quaderio.android.model.v3

data class QRCodeFindResponse (val options: MutableList<VehicleMatch>) {

}
