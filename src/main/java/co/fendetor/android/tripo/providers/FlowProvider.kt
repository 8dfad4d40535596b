/*
 * Wraps a TripBookingFlowObject and returns either the whole object or just its cityOfSale, which
 * may be null.
 */
package co.fendetor.android.tripo.providers

import co.fendetor.android.tripo.models.init.TripBookingFlowObject

class FlowProvider(private val flowObj: TripBookingFlowObject) {

    fun getFlow(): TripBookingFlowObject{
        return flowObj
    }

    fun getCity():String?{
        return flowObj.cityOfSale
    }
}
