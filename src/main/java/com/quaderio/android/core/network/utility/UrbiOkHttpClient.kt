/*
 * Qualifier annotation with binary retention that distinguishes this binding from others.
 */
package com.quaderio.android.core.network.utility

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UrbiOkHttpClient
