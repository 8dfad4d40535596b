/*
 * Exposes an injected ShopNetwork through a read-only property that returns the same instance.
 */
package co.fendetor.android.tripo.network

import com.quaderio.android.core.network.ShopNetwork
import javax.inject.Inject

class ShopNetworkProvider @Inject constructor(val shopNetwork1: ShopNetwork) {

    val shopNetwork: ShopNetwork
        get() = shopNetwork1
}
