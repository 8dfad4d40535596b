/*
 * Contract for mutable shared state: two Long values and two nullable LocationUrbi positions,
 * resettable through clear().
 */
package com.quaderio.android.model.utility.java.sharedata

import com.quaderio.android.model.utility.java.model.LocationUrbi

interface ShareDataMobility {

    var time: Long
    var sessionApp: Long
    var currentLocation: LocationUrbi?
    var currentParckingLocation: LocationUrbi?

    fun clear()
}
