/*
 * Reacts to each webview request in the view-model state: it records the request's UI, waits for a
 * webview, sets it up and writes it back to the same proxy.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Handles the non-null [WebviewDestination] values mapped from the [tplViewModel] UI state.
 */
internal suspend fun TicketPurchaseActivity.observeWebviewDestinations() {
    tplViewModel
        .uiState
        .map { it.webviewDestination }
        .filterNotNull()
        .collect { webviewDestination ->
            ui = webviewDestination.ui
            logAp { "Requested webview for ${webviewDestination.ui::class.java.simpleName}" }
            // Suspends until the proxy holds a non-null webview, which the non-null assertions
            // below rely on.
            val webview = webviewDestination.webViewProxy.first { it != null }
            webviewHelper.setupWebView(webview!!)
            // Target setup, the script bridge and the user agent apply only when fromViewId yields
            // a target.
            ui!!.destinationWebviewId.fromViewId()?.let { targetId ->
                webviewHelper.setupTargetWebView(targetId, webview)
                webviewHelper.addJavascriptInterface(webview)
                webviewHelper.web(webview).settings.userAgentString = ui!!.userAgent
            }

            webviewDestination.webViewProxy.value = webview
        }
}
