/*
 * Sends the updated consents to the user repository and returns the consents from a successful
 * result. A generic error rethrows its wrapped exception, and any other outcome throws a base
 * exception.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.UpdateUserConsentsUseCase
import co.fendetor.common_state.repository.UserRepository

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.utility.java.error.UrbiBaseException
import com.quaderio.android.model.v3.Consents

import javax.inject.Inject

/**
 * Because this is a data class, equality and hashCode depend only on the repository instance.
 */
data class UpdateUserConsentsUseCaseImpl @Inject constructor(private val repository: UserRepository) :
    UpdateUserConsentsUseCase {

    override suspend fun execute(consents: Consents): Consents {
        val consentResult = repository.updateConsents(consents)
        return when (consentResult) {
            is ResultWrapper.Success -> consentResult.value
            is ResultWrapper.GenericError -> throw consentResult.urbiException
            else -> throw UrbiBaseException("Generic Error")
        }
    }
}
