/*
 * Opens a webview for each destination it receives and then reports to the view model that the
 * webview was opened.
 */
package it.talvelix.feature.tpl.ui

import it.talvelix.R
import it.talvelix.ui.Navigator
import kotlinx.coroutines.flow.FlowCollector

internal class WebviewDestinationCollector(
    private val activity: TicketPurchaseActivity
) : FlowCollector<WebviewDestination> {
    override suspend fun emit(value: WebviewDestination) {
        val url = value.url
        // When the destination has no title, the R.string.tpl text is shown instead.
        val title = value.title ?: activity.getString(R.string.tpl)
        Navigator.openWebView(activity, url, title)
        activity.tplViewModel.webviewOpened()
    }
}
