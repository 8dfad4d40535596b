/*
 * Platform-neutral crash reporting that records a caught exception and tags reports with a user
 * id.
 */
package it.dralelia.crashlytics

interface Crashlytics {
    fun recordException(ex: Exception)
    fun setUserId(userId: String)
}
