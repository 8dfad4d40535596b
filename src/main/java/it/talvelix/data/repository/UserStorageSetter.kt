/*
 * Stores a saved user through the LocalDataSource given at construction, as a callback that
 * returns Unit.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.SavedUser
import it.talvelix.data.source.LocalDataSource

private class UserStorageSetter(private val dataSource: LocalDataSource) : (SavedUser) -> Unit {
    override fun invoke(user: SavedUser) {
        dataSource.setUserInStorage(user)
    }
}
