package com.quaderio.android.model.utility.java

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.quaderio.android.model.utility.R
import java.util.concurrent.LinkedBlockingQueue

/**
 * Handles the download named by the broadcast's id when it is queued, and drops that id from the
 * queue.
 */
class DownloadReceiver : BroadcastReceiver() {

    companion object {
        private val LOG_TAG = "DownloadReceiver"

        var linkedBlockingQueue: LinkedBlockingQueue<Long> = LinkedBlockingQueue()
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // The query filters on the id carried by the broadcast.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            val query = DownloadManager.Query()
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The finished id is removed from the queue without blocking; a download this queue
            // does not hold (another receiver's) is left alone.
            if (!linkedBlockingQueue.remove(downloadId)) return
            query.setFilterById(downloadId)
            val c = manager.query(query)
            try {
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
            } finally {
                c.close()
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
