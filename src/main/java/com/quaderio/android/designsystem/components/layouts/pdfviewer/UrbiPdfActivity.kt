/*
 * Hosts a WebView that opens the URL passed in the launching intent and shows the intent's title
 * in the toolbar. When the page triggers a PDF download, the activity swaps the WebView for a
 * UrbiPDFViewer. The download listener hides the WebView, shows the PDF view and starts the
 * download in a PdfScope that is registered as a lifecycle observer. The status listener toggles a
 * progress bar and, on success, hands the downloaded path to fileInit. Back presses walk the
 * WebView history before closing, and onDestroy releases the PdfCore if one was built.
 */
package com.quaderio.android.designsystem.components.layouts.pdfviewer

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.android.designsystem.UrbiDesignLib
import com.quaderio.android.designsystem.databinding.UrbiPdfActivityLayoutBinding
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.setVisible

public class UrbiPdfActivity : AppCompatActivity() {
    private var mUrl: String? = null
    private var mTitle: String? = null
    private lateinit var binding: UrbiPdfActivityLayoutBinding

    /**
     * Only start, success and failure change the UI; progress, page changes and unsupported-device
     * reports are ignored here.
     */
    private val statusListener = object : UrbiPDFViewer.UrbiPdfViewerStatusListener {
        override fun onStartDownload() { showProgress(true) }

        override fun onProgressDownload(currentStatus: Int) {}

        override fun onSuccessDownLoad(path: String) {
            showProgress(false)
            // The renderer and adapter are built only at this point, after the downloader reports
            // a path for the finished file.
            binding.pdfView.fileInit(path)
        }

        override fun onFail(error: Throwable) { showProgress(false) }

        override fun onPageChanged(position: Int, total: Int) {}

        override fun unsupportedDevice() { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated so that the views pick it up. With no
        // custom theme, the activity's declared theme stays.
        UrbiDesignLib.getCustomTheme?.let { customTheme ->
            setTheme(customTheme())
        }

        binding = UrbiPdfActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extras are read before configureToolbar because that method uses mTitle.
        manageIntent(intent)
        configureToolbar()

        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressbar.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressbar.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }

        binding.webview.settings.apply {
            // With LOAD_NO_CACHE, each load fetches the page again instead of reading cached
            // copies.
            cacheMode = WebSettings.LOAD_NO_CACHE
            builtInZoomControls = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            javaScriptEnabled = true
        }

        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The WebChromeClient reports progress from 0 to 100, which drives the bar
                // directly.
                binding.progressbar.progress = newProgress
            }
        }

        // Start PDF Download
        binding.webview.setDownloadListener { url, _, _, mimetype, _ ->
            if (mimetype.equals("application/pdf", ignoreCase = true)) {
                // Only a PDF mimetype reaches this point, and other downloads are ignored.
                // Clearing the history means a later back press finishes the activity instead of
                // returning to the page that started the download.
                binding.webview.stopLoading()
                binding.webview.clearHistory()
                binding.webview.clearCache(true)
                binding.pdfView.setVisible(Visibility.VISIBLE)
                binding.webview.setVisible(Visibility.GONE)
                // Each download gets a fresh scope, and adding it as a lifecycle observer links it
                // to this activity's lifecycle.
                val scope = PdfScope()
                binding.pdfView.initializePDFDownloader(url, statusListener, scope)
                lifecycle.addObserver(scope)
            }
        }
        // Without the URL extra, nothing is loaded into the WebView.
        mUrl?.let { url -> binding.webview.loadUrl(url) }
    }

    private fun manageIntent(intent: Intent) {
        mUrl = intent.getStringExtra(EXTRA_PARAM_URL)
        mTitle = intent.getStringExtra(EXTRA_PARAM_TITLE)
    }

    /**
     * Handles the toolbar's up button
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the stored extras change here. The page is loaded and the title is set only in
        // onCreate, so neither is updated by a new intent.
        if (intent != null) manageIntent(intent)
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = mTitle
        }
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            // The WebView is hidden while the download runs and shown again when it finishes or
            // fails, unless the PDF view has taken its place by then.
            binding.webview.visibility = View.GONE
            binding.progressBarWeb.visibility = View.VISIBLE
        } else {
            // In this activity, the only download path makes pdfView visible before starting, so
            // both success and failure leave the WebView hidden.
            if (binding.pdfView.visibility != View.VISIBLE) binding.webview.visibility = View.VISIBLE
            binding.progressBarWeb.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The core is null when no PDF was opened, and then nothing is released.
        binding.pdfView.pdfRendererCore?.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back steps through the WebView history first and finishes the activity only when no
        // history is left.
        if (binding.webview.canGoBack()) { binding.webview.goBack() } else { finish() }
    }

    companion object {
        const val EXTRA_PARAM_URL = "EXTRA_PARAM_URL"
        const val EXTRA_PARAM_TITLE = "EXTRA_PARAM_TITLE"
    }
}
