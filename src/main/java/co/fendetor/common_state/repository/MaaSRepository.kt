/*
 * Declares two suspending user registrations by code, each reporting success as a Boolean.
 */
package co.fendetor.common_state.repository

interface MaaSRepository {
    suspend fun registerUserMilan(code: String): Boolean

    suspend fun registerUserRome(code: String): Boolean
}
