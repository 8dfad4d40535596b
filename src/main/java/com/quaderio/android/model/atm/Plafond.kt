/*
 * Serializable record of one limit: threshold, maximum transactions, period, provided, services
 * group and level, all nullable.
 */
package com.quaderio.android.model.atm

import java.io.Serializable

data class Plafond(val intervalDescription: String?, val maxTransactions: Int?,
                   val maxTresholdValue: Double?, val periodType: String?, val provided: Provided?,
                   val servicesGroup: ServicesGroup?, val tresholdLevel: String?) : Serializable
