/*
 * Holds an injected TripoNetwork and exposes that same instance again under the tripBookingNetwork
 * property.
 */
package co.fendetor.android.tripo.network

import com.quaderio.android.core.network.TripoNetwork
import javax.inject.Inject

class TripoNetworkProvider @Inject constructor(val tripoNetwork: TripoNetwork) {

    val tripBookingNetwork: TripoNetwork
        get() = tripoNetwork
}
