/*
 * Turns a map coordinate into an EAAddress published through addressResource, trying reverse
 * geocoding first and the repository's point-of-interest lookup as a fallback, while BaseViewModel
 * handles the subscription, loading state and disposal.
 */
package it.talvelix.ui.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.models.EAAddress
import it.talvelix.ui.view.base.Resource
import it.talvelix.utility.GeoLocationUtils
import it.dralelia.map.LatLng
import org.koin.core.KoinComponent
import org.koin.core.inject

class AddressViewModel : BaseViewModel(), KoinComponent {

    private val appRepository : DraleliaRepository by inject()

    val addressResource = Resource<EAAddress>()

    fun getAddressFromCoordinates(latLng: LatLng) {
        val location = GeoLocationUtils.from(latLng)
        // A null best match is thrown as an error, so the fallback below also covers results with
        // no usable address; the fallback observable is built here when the chain is built but is
        // subscribed only when an error reaches it.
        val gecodifierObservable = GeoLocationUtils.reverseGeocodingSingle(location).toObservable()
            .map { results ->
                GeoLocationUtils.getBestReversedForInput(
                    results,
                    location,
                    200,
                    200
                ) ?: throw RuntimeException("Unable to get valid address from reverse geocoding result")
            }
            // Falls back to the repository's POI lookup when reverse geocoding fails
            .onErrorResumeNext(appRepository.getPoiAt(latLng.latitude, latLng.longitude))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(gecodifierObservable, addressResource)
    }


}
