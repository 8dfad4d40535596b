package it.talvelix.parkingstop.commons

import it.talvelix.parkingstop.ParkingStopEngine
import it.talvelix.parkingstop.ParkingStopEngineImpl

/**
 *
 * Provide instance of Sdk
 * @see  ParkingStopEngine
 *
 */
object SdkProvider {

    /**
     * Always returns the single ParkingStopEngineImpl object, so every caller shares one engine.
     */
    internal fun provideSdk(): ParkingStopEngine {
        return ParkingStopEngineImpl
    }

}
