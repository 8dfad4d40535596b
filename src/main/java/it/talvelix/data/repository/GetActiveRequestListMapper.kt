/*
 * Returns the given request list as an Iterable; the result is the same list object, unchanged.
 */
package it.talvelix.data.repository

import it.talvelix.models.EARequest

object GetActiveRequestListMapper : (List<EARequest>) -> Iterable<EARequest> {
    override operator fun invoke(requestList: List<EARequest>): Iterable<EARequest> =
            requestList
}
