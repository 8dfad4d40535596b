/*
 * Launches a content picker for a web page's file chooser request and returns the picked URI.
 */
package co.fendetor.composeds.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContract

class WebViewFileChooserContract : ActivityResultContract<WebChromeClient.FileChooserParams, Uri?>() {
    override fun createIntent(context: Context, input: WebChromeClient.FileChooserParams): Intent =
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            input.acceptTypes?.run {
                if (isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, this)
            }
        }


    /**
     * resultCode is not checked; the result is the returned intent's data URI, or null.
     */
    final override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.data
}
