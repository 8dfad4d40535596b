/*
 * Returns an SMS send response unchanged when request_id is present. A null request_id throws
 * RuntimeException instead.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.SendSmsResponse

internal object SendSmsResponseValidator : (SendSmsResponse) -> SendSmsResponse {
    override fun invoke(response: SendSmsResponse): SendSmsResponse =
            when (response.request_id) {
                null -> throw RuntimeException("missing request_id")
                else -> response
            }
}
