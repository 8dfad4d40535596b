/*
 * Hilt entry point on the singleton component that lets code without injection fetch the session
 * interactor, service helper and config utility.
 */
package co.fendetor.common_state.state.util

import co.fendetor.common_state.session.SessionInteractor

import com.quaderio.android.core.config.ConfigUtility

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@EntryPoint
interface UrbiCommonEntryPoint {
    fun sessionInteractor(): SessionInteractor
    fun urbiServiceUtil(): UrbiServiceUtil
    fun configUtility(): ConfigUtility
}
