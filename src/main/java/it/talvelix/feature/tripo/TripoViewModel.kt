/*
 * Builds a token request from the device identifier and the current user's push token, and returns
 * the repository's token stream.
 */
package it.talvelix.feature.tripo

import io.reactivex.Observable

import it.talvelix.feature.tripo.domain.TripoServiceRepository
import it.talvelix.models.EAUser
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.ui.viewmodel.BaseViewModel

import org.koin.core.KoinComponent
import org.koin.core.inject

class TripoViewModel : BaseViewModel(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, so the repository must be registered before
     * getTripoToken runs.
     */
    private val tripoServiceRepository: TripoServiceRepository by inject()


    fun getTripoToken(): Observable<String> {
        return tripoServiceRepository.tripoToken(
            PreferencesCodes.getUUIDDevice(),
            EAUser.getInstance().fcmToken
        )
    }
}
