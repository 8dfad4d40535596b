/*
 * Stub geolocator repository that ignores the coordinates and always returns the same fixed
 * address string.
 */
package co.fendetor.common_state.repository.mock

import co.fendetor.common_state.repository.GeolocatorRepository

class GeolocatorRepositoryMock : GeolocatorRepository {

    override suspend fun geocodeShortAddress(latitude: Double, longitude: Double): String {
        return "Via Esempio, 1, Esempiopoli"
    }

}
