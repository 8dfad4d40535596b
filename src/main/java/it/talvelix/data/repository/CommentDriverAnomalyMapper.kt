/*
 * Once an anomaly-comment response arrives, marks the cached request named by the comment body as
 * having a comment, and returns the response unchanged.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.DriverAnomalyCommentRequest
import it.talvelix.data.model.EmptyResponse
import it.talvelix.models.EARequests

class CommentDriverAnomalyMapper(private val body: DriverAnomalyCommentRequest) : (EmptyResponse) -> EmptyResponse {
    override operator fun invoke(response: EmptyResponse): EmptyResponse {
        // If no cached request has that id, the flag is not set and the response is returned as
        // is.
        val req = EARequests.getInstance().getRequest(this.body.requestId) ?: return response
        req.isAnomalyCommentPresent = true
        return response
    }
}
