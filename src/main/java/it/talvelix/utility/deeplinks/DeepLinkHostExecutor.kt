/*
 * Contract for acting on a deep link host with optional path parameters.
 */
package it.talvelix.utility.deeplinks

import android.content.Context

interface DeepLinkHostExecutor {
    fun executeHost(context: Context, host: String, parameters: List<String>?)
}
