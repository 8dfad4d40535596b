/*
 * Writes the saved user it receives into local storage through the injected local data source.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.SavedUser
import it.talvelix.data.source.LocalDataSource

class DeleteSubscriberTTStorageSaver(
        private val receiver: LocalDataSource
) : (SavedUser) -> Unit {
    override operator fun invoke(user: SavedUser) {
        receiver.setUserInStorage(user)
    }
}
