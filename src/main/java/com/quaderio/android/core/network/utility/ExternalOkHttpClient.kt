/*
 * Binary-retained injection qualifier that selects one binding among several of a type.
 */
package com.quaderio.android.core.network.utility

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ExternalOkHttpClient
