/*
 * Dagger qualifier; binary retention keeps it out of runtime reflection.
 */
package com.quaderio.android.core.config.module

import javax.inject.Qualifier

@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class UrbiFusedLocationProvider
