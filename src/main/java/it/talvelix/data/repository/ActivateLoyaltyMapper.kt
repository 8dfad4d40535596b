/*
 * Converts a remote loyalty into its active form; `!!` throws if active_loyalty is null or
 * ActiveLoyalty.from returns null.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.ActiveLoyalty
import it.talvelix.data.model.RemoteLoyalty

object ActivateLoyaltyMapper : (RemoteLoyalty) -> ActiveLoyalty {
    override operator fun invoke(loyalty: RemoteLoyalty): ActiveLoyalty {
        return ActiveLoyalty.from(loyalty.active_loyalty!!)!!
    }
}
