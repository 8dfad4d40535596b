/*
 * Single blocking operation with no input and no result, for deleting user data.
 */
package co.fendetor.common_state.domain.usecase

interface DeleteUserDataUseCase {

    fun execute()
}
