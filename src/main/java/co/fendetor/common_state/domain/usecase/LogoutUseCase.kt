/*
 * Non-suspending logout action that needs an Android Context.
 */
package co.fendetor.common_state.domain.usecase

import android.content.Context

interface LogoutUseCase {

    fun execute(context: Context)
}
