/*
 * Writes a Satispay response into the local user through the repository's local data source. Each
 * value the update emits is then replaced by the original response.
 */
package it.talvelix.data.repository

import io.reactivex.ObservableSource

import it.talvelix.data.model.SatispayResponse

internal class SatispayPreAuthUpdater(private val repository: DraleliaRepository) : (SatispayResponse) -> ObservableSource<out SatispayResponse> {
    override fun invoke(response: SatispayResponse) = repository.localDataSource
        .updateLocalUser(response, false)
        .map { response }
}
