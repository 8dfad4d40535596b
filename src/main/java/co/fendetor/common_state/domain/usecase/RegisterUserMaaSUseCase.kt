/*
 * Suspending registrations by code for two cities, each returning a Boolean.
 */
package co.fendetor.common_state.domain.usecase

interface RegisterUserMaaSUseCase {
    suspend fun registerForMilan(code: String): Boolean
    suspend fun registerForRome(code: String): Boolean
}
