/*
 * Hosts a WebView that loads a URL passed in intent extras and sends a result back to the caller.
 * manageIntent copies the extras into fields before the toolbar, the agreement button and the
 * WebView client are set up, and onNewIntent copies them again later. When links are to open
 * externally, only URLs containing the webapp marker stay in the WebView and all others go to
 * showWebExternal. After each page finishes loading, a bundled asset script is Base64-encoded and
 * appended to the page head. The agreement button and the save button each finish with RESULT_OK,
 * returning the service code or the provider.
 */
package co.fendetor.android.tripo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import co.fendetor.android.tripo.databinding.TripoActivityWebBinding
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.util.showWebExternal
import com.quaderio.android.model.utility.java.extensions.visible
import java.io.IOException

class TripoWebActivity : AppCompatActivity() {

    private lateinit var binding: TripoActivityWebBinding

    /**
     * When true, any navigation to a URL without the marker is handed to showWebExternal instead
     * of the WebView.
     */
    private var mOpenLinkExternally: Boolean = false
    private var showSaveButton: Boolean = false

    private var mUrl: String? = null
    private var mTitle: String? = null
    /**
     * -1 means no service code was passed; any other value shows the agreement button and is
     * returned in the result intent.
     */
    private var mServiceCode: Int = -1
    private var provider: String? = null

    companion object {
        /**
         * Shared by all instances; while true, back always finishes the activity instead of
         * walking WebView history.
         */
        var autologin: Boolean = false
        private const val ARG_URL = "url"
        private var password: String? = null
        private var username: String? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TripoStart.getCustomTheme?.let { theme ->
            setTheme(theme())
        }

        binding = TripoActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Must run before setButton and configureToolbar, because it fills mServiceCode and
        // mTitle.
        manageIntent(intent)

        val webView = findViewById<WebView>(R.id.webview)


        if (mServiceCode != -1) {
            setButton()
        }

        configureToolbar()

        // An initial URL without the marker is opened outside the app and the activity finishes,
        // but finish does not return, so the rest of onCreate still runs.
        if (mOpenLinkExternally && !mUrl.toString().contains("webapp.example")) {
            showWebExternal(this, mUrl.toString())
            finish()

        }


        webView?.apply {
            webViewClient = object : WebViewClient() {


                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.progressbar.visible(true)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressbar.visibility = View.GONE
                    // The save button appears only after a page has loaded, and only if
                    // EXTRA_PARAMS7 was true.
                    binding.saveButton.visible(showSaveButton)
                    // Runs on every finished load, so each page gets its own copy of the script.
                    injectScriptFile()
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // Returning true here means the WebView never navigates by itself: marker URLs
                    // are loaded explicitly and all others leave the app.
                    return if (mOpenLinkExternally) {
                        if (request?.url.toString().contains("webapp.example")) {
                            view?.loadUrl(request?.url.toString())
                        } else {
                            showWebExternal(this@TripoWebActivity, request?.url.toString())
                            // The activity stays open only for URLs containing this second string,
                            // matched ignoring case.
                            if (!request?.url.toString().contains("helbiz", true)) finish()
                        }

                        true
                    } else {

                        super.shouldOverrideUrlLoading(view, request)
                    }
                }

                // String-based variant used by older API levels; unlike the request-based one, it
                // never finishes the activity.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return if (mOpenLinkExternally) {

                        url?.let {
                            when {
                                url.contains("webapp.example") -> view?.loadUrl(url)
                                else -> showWebExternal(this@TripoWebActivity, url)
                            }
                        }

                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
            settings?.apply {
                // Script injection needs JavaScript enabled.
                javaScriptEnabled = true
                setSupportZoom(false)
                domStorageEnabled = true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress runs from 0 to 100 on the same bar that onPageStarted shows and
                // onPageFinished hides.
                binding.progressbar.progress = newProgress
            }
        }


        binding.saveButton.setOnClickListener {
            val intent = Intent()
            // The provider extra is returned unchanged, possibly null.
            intent.putExtra("provider", provider)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        mUrl?.let { url ->
            webView?.loadUrl(url)
        }

    }

    private fun injectScriptFile() {
        try {
            val inputStream =
                assets.open("urbiScript.js") // urbiScript.js is in the assets folder
            // The buffer is sized by available() and filled with a single read call.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // NO_WRAP leaves out line breaks, which would otherwise split the one-line string
            // literal passed to atob.
            val token = Base64.encodeToString(buffer, Base64.NO_WRAP)

            // Decoding with atob inside the page avoids escaping the script's quotes or newlines
            // within the javascript: URL.
            binding.webview?.loadUrl(
                "javascript:(function (){var parent = document.getElementsByTagName(\"HEAD\")[0];" +
                        "var script = document.createElement(\"script\");" +
                        "script.type = \"text/javascript\";" +
                        "script.innerHTML = window.atob(\"" + token + "\");" +
                        "parent.appendChild(script);" +
                        "})()"
            )

        } catch (e: IOException) {
            // A missing or unreadable asset is only logged, and the page stays as it loaded.
            e.printStackTrace()
            Log.e("INJECTION", "$e")
        }


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through the same back logic as the system back key.
        if (item.itemId === android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(data: Intent) {
        super.onNewIntent(data)
        data?.let { manageIntent(it) }
    }

    private fun manageIntent(data: Intent) {
        mUrl = data.getStringExtra("EXTRA_PARAMS")
        mTitle = data.getStringExtra("EXTRA_PARAMS2")
        mServiceCode = data.getIntExtra("EXTRA_PARAMS5", -1)
        mOpenLinkExternally = data.getBooleanExtra("EXTRA_PARAMS6", false)
        showSaveButton = data.getBooleanExtra("EXTRA_PARAMS7", false)
        provider = data.getStringExtra("EXTRA_PARAMS8")
        // A default RESULT_CANCELED carrying the code is set up front, so leaving without pressing
        // the agreement button still reports the service code.
        if (mServiceCode != -1) {
            val intent = Intent()
            intent.putExtra("co.fendetor.android.triposervice_code", mServiceCode)
            setResult(Activity.RESULT_CANCELED, intent)
        } else {
            // Without a service code the agreement button stays hidden, and onCreate does not call
            // setButton.
            binding.agreementButton.visibility = View.GONE
        }

    }

    private fun configureToolbar() {
        setSupportActionBar(binding.webToolbar)

        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }

        ab?.setDisplayShowHomeEnabled(true)
        ab?.title = mTitle

    }

    private fun setButton() {
        binding.agreementButton.visibility = View.VISIBLE

        binding.agreementButton.setOnClickListener {
            closeWithSuccess()
        }
    }

    private fun closeWithSuccess() {
        val intent = Intent()
        intent.putExtra("co.fendetor.android.triposervice_code", mServiceCode)
        // Replaces the earlier RESULT_CANCELED with RESULT_OK and the same code.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Swaps the WebView and the agreement button for progressBarWeb, which is a different bar from
     * the page-load progressbar.
     */
    private fun showProgress(show: Boolean) {

        if (show) {
            binding.webview.visibility = View.GONE
            binding.agreementButton.visibility = View.GONE
            binding.progressBarWeb.visibility = View.VISIBLE
        } else {
            binding.webview.visibility = View.VISIBLE
            binding.agreementButton.visibility = View.VISIBLE
            binding.progressBarWeb.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // History is walked back one page at a time; with no history, or while autologin is set,
        // the activity closes with the last result set.
        if (binding.webview.canGoBack() && !autologin) binding.webview.goBack()
        else finish()
    }


}
