/*
 * Injection qualifier, kept in the binary, marking a distinct binding of its type.
 */
package com.quaderio.android.core.network.utility

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UrbiGwOkHttpClient
