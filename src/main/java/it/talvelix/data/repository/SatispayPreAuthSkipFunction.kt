/*
 * Decides on each call whether to keep waiting on a Satispay pre-authorization. The skip flag and
 * attempt counter are Ref holders owned by the caller, so their values persist across calls and
 * the caller can see them.
 */
package it.talvelix.data.repository

import android.util.Log

import it.talvelix.data.model.SatispayPreAuthorizationStatus
import it.talvelix.data.model.SavedUser

import kotlin.jvm.internal.Ref

// Keeps skipping while the pre-authorization is still pending and the attempt limit isn't reached.
internal class SatispayPreAuthSkipFunction(
    private val skip: Ref.BooleanRef,
    private val count: Ref.IntRef,
    private val time: Int) :
    (SavedUser) -> Boolean {

    override fun invoke(user: SavedUser): Boolean {
        // A missing account, satispay entry or status counts as CANCELED, which ends the skipping.
        val status = user.payment_account?.satispay?.pre_authorization_status
                ?: SatispayPreAuthorizationStatus.CANCELED

        // With time 3, the calls that see count 0, 1 and 2 skip unless the status is ACCEPTED or
        // CANCELED, and the fourth call returns false.
        skip.element = count.element < time
                && status != SatispayPreAuthorizationStatus.ACCEPTED
                && status != SatispayPreAuthorizationStatus.CANCELED

        count.element++
        Log.d("status ", "addSatispay --> skip ${skip.element}")
        Log.d("status ", "addSatispay --> status $status")
        Log.d("status ", "addSatispay --> count ${count.element}")
        Log.d("status ", "addSatispay --> --------------------------")

        return skip.element
    }

}
