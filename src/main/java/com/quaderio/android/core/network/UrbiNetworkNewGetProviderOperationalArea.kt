/*
 * Looks up a provider's operational-area GeoJSON for a city, keyed by the vehicle's provider and
 * type. A missing provider, a missing type or a null result yields a GenericError instead, so
 * callers receive Any? and must check which one came back.
 */
package com.quaderio.android.core.network

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.operationalarea.GeoJsonOperationArea
import com.quaderio.android.model.v3.Vehicle

suspend fun UrbiNetworkNew.getProviderOperationalArea(vehicle: Vehicle, cityId: String): Any? {
    val repositoryId = vehicle.provider
        ?: return ResultWrapper.GenericError(UrbiException())

    val categoryId = vehicle.type
        ?: return ResultWrapper.GenericError(UrbiException())

    return exsternalApi.getProviderGeoJson(repositoryId, cityId, categoryId) as GeoJsonOperationArea? ?:
            ResultWrapper.GenericError(UrbiException())
}
