/*
 * Marker annotation kept at runtime so reflection can read it.
 */
package com.quaderio.android.core.network.utility

@Retention(AnnotationRetention.RUNTIME)
annotation class BaseGWUrl
