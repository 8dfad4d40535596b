/*
 * Converts a single remote loyalty to Loyalty, and throws NullPointerException if Loyalty.from
 * returns null.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.Loyalty
import it.talvelix.data.model.RemoteLoyaltiesSingle

private object LoyaltyFromSingle : (RemoteLoyaltiesSingle) -> Loyalty {
    override fun invoke(single: RemoteLoyaltiesSingle) = Loyalty.from(single)!!
}
