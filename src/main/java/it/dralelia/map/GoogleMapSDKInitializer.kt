package it.dralelia.map

/**
 * Google implementation of [MapSDKInitializer].
 * We have nothing to initialize right now.
 */
class GoogleMapSDKInitializer : MapSDKInitializer {

    /**
     * Safe to call any number of times because it has no effect.
     */
    override fun initialize() {
        // Nothing to do
    }
}
