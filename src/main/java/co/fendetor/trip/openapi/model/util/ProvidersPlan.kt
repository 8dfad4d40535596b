package co.fendetor.trip.openapi.model.util

//lista dei provider che urbi gestisce con un piano
enum class ProvidersPlan {
    /**
     * Lowercase constant names are matched by name, so renaming one breaks any string lookup or
     * valueOf call on it.
     */
    bikemi,
    helbizgo,
    bird,
    dott,
    ridemovi,
    enjoy,
    leasysgo,
    zity,
    uber
}
