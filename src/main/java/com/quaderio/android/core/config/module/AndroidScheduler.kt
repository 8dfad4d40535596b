/*
 * Dagger qualifier, retained at runtime, tagging the Scheduler from
 * AndroidSchedulers.mainThread().
 */
package com.quaderio.android.core.config.module

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class AndroidScheduler
