/*
 * Login credentials plus language and version; every field is nullable, so any may be absent.
 */
package com.quaderio.android.model.v3

data class ServiceLogin(
        val language: String?,
        val password: String?,
        val username: String?,
        val version: String?)
