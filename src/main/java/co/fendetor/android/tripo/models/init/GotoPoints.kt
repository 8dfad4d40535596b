/*
 * Names navigation targets as singletons, and goto dispatches on the receiver to act on them. The
 * two screen targets replace the listener's fragment stack (cleanStack = true) with a new fragment
 * under a fixed tag, while CloseAll finishes the supplied activity.
 */
package co.fendetor.android.tripo.models.init

import androidx.fragment.app.FragmentActivity

import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.ui.common.SearchTripsAndShowTicketsFragment
import co.fendetor.android.tripo.ui.common.ShowTripFromTransactionFragment
import co.fendetor.android.tripo.util.getExhaustive

sealed class GotoPoints {
    object TripoHome : GotoPoints()
    object ShowTripsFromTrans : GotoPoints()
    object CloseAll : GotoPoints()


    internal fun goto(fragmentListener: TripoFragmentListener, activity: FragmentActivity? = null) {
        when (this) {
            is TripoHome -> {
                fragmentListener.goTo(SearchTripsAndShowTicketsFragment.newInstance(), cleanStack = true, tag = "SearchTripsAndShowTicketsFragment")
            }
            is ShowTripsFromTrans -> {
                fragmentListener.goTo(ShowTripFromTransactionFragment.newInstance(), cleanStack = true, tag = "ShowTripFromTransactionFragment")
            }
            is CloseAll -> {
                // Does nothing when no activity is passed, since the default is null.
                activity?.finish()
            }
        }.getExhaustive()
    }
}
