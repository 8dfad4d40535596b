/*
 * Supplies a ViewModelProvider.Factory that maps each of five known view model classes to a new
 * instance, built with whatever SdkProvider.provideSdk() returns. The requested class must match
 * exactly: a subclass or any other type falls to the else branch and throws IllegalStateException.
 */
package it.talvelix.parkingstop.commons.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import it.talvelix.parkingstop.buyParking.viewmodels.BuyParkingViewModel
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.parkingDetail.viewmodels.ParkingDetailViewModel
import it.talvelix.parkingstop.parkingZones.viewmodels.ParkingZonesMapViewModel
import it.talvelix.parkingstop.vehicles.viewmodels.SingleVehicleViewModel
import it.talvelix.parkingstop.vehicles.viewmodels.VehiclesListViewModel

// Builds the SDK view models, each backed by the shared SDK engine
internal fun getSdkViewModelProviderFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // The cast to T is unchecked, but it holds because each branch builds exactly the class it
    // matched.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        VehiclesListViewModel::class.java -> VehiclesListViewModel(SdkProvider.provideSdk())
        ParkingZonesMapViewModel::class.java -> ParkingZonesMapViewModel(SdkProvider.provideSdk())
        SingleVehicleViewModel::class.java -> SingleVehicleViewModel(SdkProvider.provideSdk())
        BuyParkingViewModel::class.java -> BuyParkingViewModel(SdkProvider.provideSdk())
        ParkingDetailViewModel::class.java -> ParkingDetailViewModel(SdkProvider.provideSdk())
        else -> throw IllegalStateException("Trying to build an unknown viewmodel $modelClass")
    } as T
}
