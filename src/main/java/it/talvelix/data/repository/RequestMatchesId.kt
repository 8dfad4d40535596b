/*
 * Acts as a predicate that is true when a request's id equals the id given at construction.
 */
package it.talvelix.data.repository

import it.talvelix.models.EARequest

private class RequestMatchesId(private val reqId: String) : (EARequest) -> Boolean {
    override fun invoke(request: EARequest) = request.id == reqId
}
