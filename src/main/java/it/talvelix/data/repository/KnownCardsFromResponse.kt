/*
 * Converts a remote cards-type response into KnownCards by handing it to KnownCards.fromRemote.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.KnownCards
import it.talvelix.data.model.RemoteCardsTypeResponse

internal object KnownCardsFromResponse : (RemoteCardsTypeResponse) -> KnownCards {
    override fun invoke(response: RemoteCardsTypeResponse) = KnownCards.fromRemote(response)
}
