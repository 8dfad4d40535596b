/*
 * Shows a web page under a top bar whose left action pops back through the navigation manager. The
 * WebView is built inside AndroidView, and its chrome client feeds two Compose states: load
 * progress, which drives a linear progress bar, and the page's pending file chooser callback,
 * which the activity result launcher later answers. The file chooser path depends on order: the
 * callback is stored before the launcher starts, because the result handler reads it when the
 * picker returns.
 */
package co.fendetor.composeds.layout

import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import co.fendetor.composeds.components.TopBar
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.utils.WebViewFileChooserContract
import co.fendetor.composenavigation.NavigationUrbiDirectory
import co.fendetor.composenavigation.NavigationUrbiManager

@Composable
fun DSWebView(navigationUrbiManager: NavigationUrbiManager, url: String) {
    // Holds the page's pending chooser callback across recompositions; it stays null until the
    // page first asks for a file, and until then the result handler does nothing.
    val fileValueCallback = remember {
        mutableStateOf<ValueCallback<Array<Uri>>?>(null)
    }
    // Hands the picked file back to the WebView's pending file chooser request
    val webViewFileChooserContract = WebViewFileChooserContract()
    val launcher =
        rememberLauncherForActivityResult(contract = webViewFileChooserContract, onResult = { uri ->
            // A null uri is forwarded as null so the stored callback always gets a value, even
            // when nothing is picked.
            fileValueCallback.value?.onReceiveValue(if (uri != null) arrayOf(uri) else null)
        })

    // Load progress as a fraction from 0 to 1, where 0 keeps the bar hidden.
    val progressBar = remember { mutableStateOf(0F) }

    // Status bar padding is added only when the directory flag is set.
    Scaffold(
        modifier = if (NavigationUrbiDirectory.ADD_STATUS_BAR_PADDING) {
            Modifier.statusBarsPadding()
        } else {
            Modifier
        },
        topBar = {
            TopBar.UrbiTopBarUlisse(onLeftAction = {
                navigationUrbiManager.navigate(NavigationUrbiDirectory.PopBack)
            })
        }
    ) { padding ->
        //Progress bar
        //Webview

        Column {
            // The bar shows only while a load is partway done: progress 45 gives 0.45 and shows
            // it, while 0 or 100 (1.0) hides it.
            if (progressBar.value > 0F && progressBar.value < 1F) {
                LinearProgressIndicator(
                    progress = progressBar.value,
                    modifier = Modifier.fillMaxWidth(),
                    color = DSTheme.colors.brand
                )
            }
            // Scaffold's padding keeps the WebView clear of the top bar.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // A plain WebViewClient keeps link navigation inside this WebView rather
                        // than opening another app.
                        webViewClient = WebViewClient()


                        // Scripts and DOM storage are turned on for pages that rely on JavaScript
                        // and local storage.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true

                        webChromeClient = object : WebChromeClient() {
                            override fun onShowFileChooser(
                                webView: WebView,
                                filePathCallback: ValueCallback<Array<Uri>>,
                                fileChooserParams: FileChooserParams
                            ): Boolean {
                                // Stored first so the launcher's result can reach this exact
                                // request.
                                fileValueCallback.value = filePathCallback
                                launcher.launch(fileChooserParams)
                                // Returning true tells the WebView this code will answer through
                                // filePathCallback.
                                return true
                            }

                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                // Maps WebView's 0 to 100 scale to a fraction, so 30 becomes 0.3.
                                progressBar.value = if (newProgress > 0) (newProgress / 100F) else 0F
                                super.onProgressChanged(view, newProgress)
                            }
                        }
                        loadUrl(url)
                    }
                },
                modifier = Modifier.padding(padding),
                update = {
                    it.loadUrl(url)
                }
            )
        }
    }
}
