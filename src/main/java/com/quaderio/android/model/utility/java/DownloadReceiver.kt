package com.quaderio.android.model.utility.java

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.quaderio.android.model.utility.R
import java.util.concurrent.LinkedBlockingQueue

/**
 * Takes one queued id per broadcast, so broadcasts and enqueued downloads are paired in order, not
 * by the intent's id.
 */
class DownloadReceiver : BroadcastReceiver() {

    companion object {
        private val LOG_TAG = "DownloadReceiver"

        var linkedBlockingQueue: LinkedBlockingQueue<Long> = LinkedBlockingQueue()
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // Read but never used; the query filters on the id taken from the queue below.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            val query = DownloadManager.Query()
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // take() blocks until an id is queued; an empty queue keeps the receiver waiting on
            // the main thread.
            query.setFilterById(linkedBlockingQueue.take())
            val c = manager.query(query)
            c.moveToFirst()
            while (!c.isAfterLast) {

                val uriString = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))

                // A missing local path stops the whole loop with one toast.
                if (TextUtils.isEmpty(uriString)) {
                    Helper.showToast(context, context.getString(R.string.error_message))
                    return
                }

                var filePath = ""
                // A uriString shorter than 7 characters throws here; that exception is not one of
                // the two caught below.
                if (uriString.substring(0, 7).matches(Regex("file://"))) {
                    filePath = uriString.substring(7)
                }
                DownloadUtil.openFileFileProvider(context, filePath)
                c.moveToNext()
            }
        } catch (e: InterruptedException) {
            Helper.traceE(LOG_TAG, e.toString(), true)
            Helper.showToast(context, context.getString(R.string.error_message))
        } catch (e: IllegalArgumentException) {
            Helper.traceE(LOG_TAG, e.toString(), true)
            Helper.showToast(context, context.getString(R.string.error_message))
        }

    }
}
