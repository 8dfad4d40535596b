package co.fendetor.android.tripo.models

import com.quaderio.android.model.utility.java.common.ProfileInterface

/**
 * The user TRIPO was started for (null when nobody is logged in) and the loyalty card passed at
 * start, if any.
 */
data class TripoUser(
    val loggedInUser: ProfileInterface?,
    val loyaltyCard: TripoPassenger.LoyaltyCard? = null
)
