/*
 * Suspending update of a user's contact data by numeric id; the result may be null.
 */
package co.fendetor.common_state.domain.usecase

import com.quaderio.android.model.v3.UserContactData

interface UpdateUserContactUseCase {

    suspend fun execute(userId: Int, userContactData: UserContactData): UserContactData?
}
