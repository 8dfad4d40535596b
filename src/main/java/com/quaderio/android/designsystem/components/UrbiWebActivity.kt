/*
 * Shows a web page in a WebView inside an activity with a toolbar, configured from intent extras.
 * onCreate first copies the extras into fields through manageIntent, because the WebView settings
 * read the zoom flag and the toolbar reads the title. It then wires a page client that shows and
 * hides the progress bar and a chrome client that feeds the bar's progress value, and loads the
 * URL. The save button finishes with RESULT_OK, and the toolbar's up arrow acts as back.
 */
package com.quaderio.android.designsystem.components

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.android.designsystem.UrbiDesignLib
import com.quaderio.android.designsystem.databinding.ComponentWebLayoutBinding

class UrbiWebActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra keys read by manageIntent: callers put the URL and title as strings and the zoom
         * and download flags as booleans.
         */
        val ARG_URL = "url"
        val EXTRA_PARAM_TITLE = "EXTRA_PARAM_TITLE"
        val EXTRA_PARAM_ZOOM = "EXTRA_PARAM_ZOOM"
        val EXTRA_PARAM_DOWNLOAD = "EXTRA_PARAM_DOWNLOAD"
    }

    /**
     * Assigned in onCreate after manageIntent, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ComponentWebLayoutBinding
    private var mUrl: String? = null
    private var mTitle: String? = null
    private var mZoomEnabled = false
    private var mDownloadEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the library supplies a theme provider, its result is applied before any view is
        // inflated so the layout picks up that theme.
        UrbiDesignLib.getCustomTheme?.let { setTheme(it()) }

        // Must precede the settings and configureToolbar, which read mZoomEnabled and mTitle.
        manageIntent(intent)

        binding = ComponentWebLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar()
        binding.webview.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // The bar is shown when a page starts and hidden when it finishes, while
                    // onProgressChanged below fills in its value in between.
                    binding.progressbar.visibility = View.VISIBLE
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressbar.visibility = View.GONE
                    super.onPageFinished(view, url)
                }
            }

            settings.apply {
                javaScriptEnabled = true
                // One flag drives all five zoom and viewport settings, so a missing zoom extra
                // (false) turns off zoom, the zoom controls and the wide viewport together.
                setSupportZoom(mZoomEnabled)
                builtInZoomControls = mZoomEnabled
                displayZoomControls = mZoomEnabled
                useWideViewPort = mZoomEnabled
                loadWithOverviewMode = mZoomEnabled
                domStorageEnabled = true
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding.progressbar.progress = newProgress
                }
            }
        }
        // Returns RESULT_OK with no data intent to a caller that started this for a result, then
        // closes.
        binding.saveButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // With no URL extra, nothing is loaded and the WebView stays blank.
        mUrl?.let { binding.webview.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow is routed to the same handling as the system back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The parameter is non-null, so the extras are always re-read into the fields here.
        intent?.let {
            manageIntent(it)
        }
    }

    private fun manageIntent(intent: Intent) {
        // Missing string extras become null and missing boolean extras become false.
        mUrl = intent.getStringExtra(ARG_URL)
        mTitle = intent.getStringExtra(EXTRA_PARAM_TITLE)
        mZoomEnabled = intent.getBooleanExtra(EXTRA_PARAM_ZOOM, false)
        mDownloadEnabled = intent.getBooleanExtra(EXTRA_PARAM_DOWNLOAD, false)
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            // Enables the up arrow that onOptionsItemSelected handles as android.R.id.home.
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = mTitle
        }
    }
}
