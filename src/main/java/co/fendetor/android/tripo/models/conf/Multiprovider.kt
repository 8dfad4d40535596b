/*
 * Combines only passenger and search configuration, without Provider's form or general parts.
 */
package co.fendetor.android.tripo.models.conf

data class Multiprovider(
        val passengerconf: Passengerconf,
        val searchconf: Searchconf
)
