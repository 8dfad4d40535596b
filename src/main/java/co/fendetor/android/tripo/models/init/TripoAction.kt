/*
 * Sealed action types, two data-free singletons and two data classes, so a when over TripoAction
 * can be exhaustive.
 */
package co.fendetor.android.tripo.models.init

import androidx.fragment.app.FragmentActivity
import co.fendetor.android.tripo.models.TripoPassenger

sealed class TripoAction {
    object Postlogin : TripoAction()

    object PostErrorlogin : TripoAction()

    /**
     * Carries an activity and a nullable callback that receives a further TripoAction.
     */
    data class Login(
        val activity: FragmentActivity,
        val postLoginAction: ((TripoAction) -> Unit)?
    ) :
        TripoAction()


    data class MainTravelerAction(val mainTraveler: TripoPassenger) : TripoAction()

}
