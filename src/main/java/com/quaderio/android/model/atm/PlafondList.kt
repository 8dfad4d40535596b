package com.quaderio.android.model.atm

import java.io.Serializable

data class PlafondList(val plafondList: List<Plafond>?, val maxTransactionValue: Double?,
                       val overallMaxTransactionValue: Double?, val tolerance: Double?) : Serializable {

    // Smallest remaining amount (threshold minus provided) among the limits that have both values
    fun getAvailableAmount(): Double?{
        // Example: thresholds 500 and 200 with 100 provided each leave 400 and 100, so the 200
        // limit is picked.
        var plafond: Plafond? = plafondList?.filter{ it?.maxTresholdValue != null && it.provided?.amount != null }?.minBy{ it?.maxTresholdValue!! - it.provided?.amount!! }
        // A null list, or no limit with both values set, gives null.
        if (plafond == null){
            return null
        }
        return plafond.maxTresholdValue!! - plafond.provided?.amount!!
    }
}
