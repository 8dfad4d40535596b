/*
 * Turns any error into a KnownCards holding an empty list, so the failure is not passed on.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.KnownCards

import kotlin.collections.emptyList

internal object EmptyKnownCards : (Throwable) -> KnownCards {
    override fun invoke(it: Throwable) =
            KnownCards(emptyList())
}
