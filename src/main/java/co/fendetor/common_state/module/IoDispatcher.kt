package co.fendetor.common_state.module

import javax.inject.Qualifier

/**
 * Qualifier for IO [CoroutineDispatcher].
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoDispatcher
