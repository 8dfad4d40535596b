/*
 * Converts active_loyalty through ActiveLoyalty.from and throws NullPointerException if the field
 * or the converted result is null.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.ActiveLoyalty
import it.talvelix.data.model.RemoteLoyalty

internal object SaveLoyaltyFunction : (RemoteLoyalty) -> ActiveLoyalty {
    override fun invoke(loyalty: RemoteLoyalty): ActiveLoyalty = ActiveLoyalty.from(loyalty.active_loyalty!!)!!
}
