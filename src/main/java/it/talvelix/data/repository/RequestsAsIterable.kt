/*
 * Returns the same list, typed as Iterable, without copying it.
 */
package it.talvelix.data.repository

import it.talvelix.models.EARequest

private object RequestsAsIterable : (List<EARequest>) -> Iterable<EARequest> {
    override fun invoke(list: List<EARequest>): Iterable<EARequest> = list
}
