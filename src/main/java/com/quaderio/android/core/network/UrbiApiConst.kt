/*
 * Declares the API version value as a compile-time constant.
 */
package com.quaderio.android.core.network

object UrbiApiConst {

    const val apiVersion_value = "20230724"
}
