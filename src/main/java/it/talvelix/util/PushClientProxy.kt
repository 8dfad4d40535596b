/*
 * Supplies the push client, building a new GooglePushClient on each getClient call.
 */
package it.talvelix.util

import android.content.Context
import it.dralelia.googlepush.GooglePushClient
import it.dralelia.push.PushClient

internal object PushClientProxy {
    @JvmStatic fun getClient(context: Context): PushClient {
        return GooglePushClient()
    }
}
