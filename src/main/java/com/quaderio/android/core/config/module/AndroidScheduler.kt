package com.quaderio.android.core.config.module

import javax.inject.Named

/**
 * Marks the main-thread Scheduler binding so it is told apart from any other Scheduler in the
 * graph.
 */
@Retention(AnnotationRetention.RUNTIME)
@Named
annotation class AndroidScheduler
