/*
 * Implements the domain repository by passing the device ID and push token straight to the remote
 * data source, with no caching or transformation.
 */
package it.talvelix.feature.tripo.data.repository

import io.reactivex.Observable

import it.talvelix.feature.tripo.data.source.remote.TripoServiceRemoteDataSource
import it.talvelix.feature.tripo.domain.TripoServiceRepository

class TripoServiceRepositoryImpl(
    private val tripoServiceRemoteDataSource: TripoServiceRemoteDataSource
) : TripoServiceRepository {

    /**
     * pushToken may be null and is forwarded unchanged.
     */
    override fun tripoToken(deviceId: String, pushToken: String?): Observable<String> {
        return tripoServiceRemoteDataSource.tripoToken(
            deviceId = deviceId,
            pushToken = pushToken
        )
    }

}
