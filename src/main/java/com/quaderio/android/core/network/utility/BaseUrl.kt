/*
 * Runtime-retained javax.inject qualifier that tells apart injection bindings of the same type,
 * usable on fields, parameters, functions and property accessors.
 */
package com.quaderio.android.core.network.utility

import javax.inject.Qualifier

@Qualifier
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
