/*
 * Pairs a required webview URL with an optional title.
 */
package it.talvelix.feature.tpl.ui

data class WebviewDestination(
    val title: String?,
    val url: String,
)
