package co.fendetor.common_state.module

import javax.inject.Qualifier

/**
 * Qualifier for default [CoroutineDispatcher].
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DefaultDispatcher
