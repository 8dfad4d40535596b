/*
 * Returns the loggedInUser profile of the wrapped TripoUser, and the result is nullable.
 */
package co.fendetor.android.tripo.providers

import co.fendetor.android.tripo.models.TripoUser
import com.quaderio.android.model.utility.java.common.ProfileInterface

class UserProvider(private val userObj: TripoUser) {
    fun getUserProfile(): ProfileInterface? {
        return userObj.loggedInUser
    }
}
