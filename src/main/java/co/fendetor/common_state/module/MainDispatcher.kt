package co.fendetor.common_state.module

import javax.inject.Qualifier

/**
 * Qualifier for Main [CoroutineDispatcher].
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher
