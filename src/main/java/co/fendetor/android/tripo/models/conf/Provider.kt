/*
 * Bundles a provider's identifier with its form, general, passenger and search configuration.
 */
package co.fendetor.android.tripo.models.conf

data class Provider(
        val providerId: TripoProvider,
        val formconf: Formconf,
        val generalconf: Generalconf,
        val passengerconf: Passengerconf,
        val searchconf: Searchconf
)
