/*
 * Converts RemoteLoyalties to Loyalties through Loyalties.from, and throws NullPointerException
 * when that returns null.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.Loyalties
import it.talvelix.data.model.RemoteLoyalties

private object LoyaltiesFromRemote : (RemoteLoyalties) -> Loyalties {
    override fun invoke(loyalties: RemoteLoyalties) = Loyalties.from(
                loyalties
            )!!
}
