package co.fendetor.android.tripo.ui.common.passengers

import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.TripoUser
import co.fendetor.android.tripo.providers.UserProvider

/**
 * Each call builds a fresh UserProvider from whatever TripoStart.tripoUser holds at that moment.
 */
internal object PassengersViewModelUserProvider : () -> UserProvider {
    // Falls back to an empty user when none has been set up yet
    override fun invoke() = UserProvider(TripoStart.tripoUser ?: TripoUser(null))
}
