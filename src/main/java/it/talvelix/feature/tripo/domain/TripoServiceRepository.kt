/*
 * Contract for exchanging a device id and optional push token for a token emitted as an
 * Observable.
 */
package it.talvelix.feature.tripo.domain

import io.reactivex.Observable

interface TripoServiceRepository {

    fun tripoToken(
        deviceId: String,
        pushToken: String?,
    ): Observable<String>

}
