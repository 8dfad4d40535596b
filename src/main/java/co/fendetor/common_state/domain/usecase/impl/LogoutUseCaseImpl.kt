/*
 * Ends the user's session in three steps run in order: the login flow's logout, a reset of the
 * favourite tickets, then HelperKotlinNetwork's logoutUrbi.
 */
package co.fendetor.common_state.domain.usecase.impl

import android.content.Context
import co.fendetor.common_state.domain.usecase.LogoutUseCase
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.utility.FavoriteTicketsUtility
import com.quaderio.android.model.utility.LoginFlow
import javax.inject.Inject

class LogoutUseCaseImpl @Inject constructor(
    private val loginFlow: LoginFlow,
    private val favoriteTicketsUtility: FavoriteTicketsUtility
) : LogoutUseCase {
    override fun execute(context: Context) {
        // An exception here stops the later steps.
        loginFlow.logout()
        favoriteTicketsUtility.resetFavoriteTickets()
        HelperKotlinNetwork.logoutUrbi()
    }
}
