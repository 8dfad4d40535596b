/*
 * Puts each request it receives into the shared request cache, then returns that same request.
 */
package it.talvelix.data.repository

import it.talvelix.models.EARequest
import it.talvelix.models.EARequests

object GetActiveRequestStorer : (EARequest) -> EARequest {
    override operator fun invoke(request: EARequest): EARequest {
        EARequests.getInstance().putRequest(request)
        return request
    }

}
