/*
 * Holds one page of real-time trip entries together with its page index and return flag.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class RTSearchTripPageResponse (val pageIndex: Int,
                                     val  returnFlag: Boolean,
                                     val rtTripInfos: ArrayList<RTTripInfo>) {
    }
