/*
 * Matches only the requests whose id equals the id given at construction.
 */
package it.talvelix.data.repository

import it.talvelix.models.EARequest

class GetActiveRequestFilter(
        private val reqId: String
) : (EARequest) -> Boolean {
    override operator fun invoke(request: EARequest) =
            request.id == reqId
}
