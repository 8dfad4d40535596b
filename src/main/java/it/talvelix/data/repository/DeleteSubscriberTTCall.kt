/*
 * Passes the given id to deleteSubscriberTT on the injected data source and returns that call's
 * Observable of the saved-user response.
 */
package it.talvelix.data.repository

import io.reactivex.Observable
import it.talvelix.data.model.SavedUserResponse
import it.talvelix.data.source.DataDataSource

class DeleteSubscriberTTCall(
        private val receiver: DataDataSource
) : (String) -> Observable<SavedUserResponse> {
    override fun invoke(id: String) =
            receiver.deleteSubscriberTT(id)
}
