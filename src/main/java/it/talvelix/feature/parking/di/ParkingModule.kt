/*
 * Registers the parking SDK wrapper in Koin as a single, so every injection shares one instance.
 */
package it.talvelix.feature.parking.di

import it.talvelix.feature.parking.ParkingSDKWrapper
import it.talvelix.feature.parking.ParkingStopSDKWrapperImpl

import org.koin.dsl.module

val parkingModule = module {
    single<ParkingSDKWrapper> { ParkingStopSDKWrapperImpl() }
}
