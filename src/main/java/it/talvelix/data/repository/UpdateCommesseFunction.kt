/*
 * Stores the given request through EARequests.getInstance().putRequest, then returns that same
 * request object.
 */
package it.talvelix.data.repository

import it.talvelix.models.EARequest
import it.talvelix.models.EARequests

internal object UpdateCommesseFunction : (EARequest) -> EARequest {
    override fun invoke(request: EARequest): EARequest =
            request.apply { EARequests.getInstance().putRequest(this) }
}
