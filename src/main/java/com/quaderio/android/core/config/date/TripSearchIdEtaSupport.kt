/*
 * Contract for storing a trip search id and reading it back while still valid.
 */
package com.quaderio.android.core.config.date

import co.fendetor.trip.openapi.model.UrbiTripSearchIdEta

interface TripSearchIdEtaSupport {
    fun saveData(searchId: String)

    fun getValidData(): UrbiTripSearchIdEta?

    val key: String
}
