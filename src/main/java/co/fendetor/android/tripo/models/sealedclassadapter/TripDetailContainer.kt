/*
 * Bundles a trip with first and last position flags, an optional pair of waiting-time numbers and
 * an optional provider.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.conf.TripoProvider
import com.quaderio.android.model.v3.Trip

data class TripDetailContainer(
        val isFirst: Boolean,
        val isLast: Boolean,
        val trip: Trip,
        val waitingTime: Pair<Int, Int>?,
        val provider: TripoProvider?
)
