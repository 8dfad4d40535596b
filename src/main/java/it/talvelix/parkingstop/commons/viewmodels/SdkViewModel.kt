/*
 * Open base view model that keeps the engine for its subclasses.
 */
package it.talvelix.parkingstop.commons.viewmodels

import androidx.lifecycle.ViewModel

import it.talvelix.parkingstop.ParkingStopEngine

open class SdkViewModel(
    protected val engine: ParkingStopEngine
): ViewModel()
