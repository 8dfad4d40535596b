/*
 * Queues PDF downloads through the system DownloadManager and opens downloaded files in another
 * app. download enqueues a request and puts the returned id into DownloadReceiver's shared queue.
 * When that receiver sees the id finish, it passes the local path to the one-argument
 * openFileFileProvider, which wraps the file in a FileProvider content Uri and starts an
 * ACTION_VIEW activity. isActivityManageIntent is the resolve check used both there and in
 * checkFileFileProvider.
 */
package com.quaderio.android.model.utility.java

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.quaderio.android.model.utility.R
import java.io.File

class DownloadUtil {

    companion object {
        val FOLDER_FILE_DOWNLOADED = "urbi"

        fun download(uri: String,
                     name: String,
                     context: Context,
                     authString: String? = null,
                     authValue: String? = null,
                     useDownloadFolder: Boolean? = false
        ) {

            // uri is any parseable string; the request allows Wi-Fi and mobile data but not
            // roaming.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val downloadUri = Uri.parse(uri)
            val request = DownloadManager.Request(downloadUri)
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
            var titleName: String = name
            // The ".pdf" test matches anywhere in the name, so "invoice" becomes "invoice.pdf"
            // while "invoice.pdf" and "a.pdf.old" are kept as given.
            if (!name.contains(".pdf")) {
                titleName = "$name.pdf"
            }
            request.setTitle(titleName)
            request.setDescription(name)
            // A null useDownloadFolder counts as false, so the file goes to the app-specific
            // external files directory under the "urbi" folder rather than public Downloads.
            if (useDownloadFolder == true)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, titleName)
            else
                request.setDestinationInExternalFilesDir(context, File.separator + FOLDER_FILE_DOWNLOADED, titleName)

            // The header is added only when both the name and the value are given.
            if (authString != null && authValue != null)
                request.addRequestHeader(authString, authValue)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val id = downloadManager!!.enqueue(request)
            try {
                // The id must be queued, or DownloadReceiver ignores the completion and never
                // opens the file; put on this unbounded queue does not wait for space.
                DownloadReceiver.linkedBlockingQueue.put(id)
                Helper.showToast(context, context.getString(R.string.download_in_progress))
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        /**
         * Builds the same viewing intent as openFileFileProvider but with a plain file Uri, and
         * only reports whether an activity resolves it, starting nothing.
         */
        fun checkFileFileProvider(context: Context, file: File, contentUriString: String) : Boolean{
            val uri = Uri.fromFile(file)
            // The MIME type comes from the extension, e.g. ".../urbi/report.pdf" gives "pdf" and
            // then "application/pdf".
            var extension = MimeTypeMap.getFileExtensionFromUrl(contentUriString)
            var type: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            context.grantUriPermission("", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndTypeAndNormalize(uri, type)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            return isActivityManageIntent(context, intent)
        }

        fun openFileFileProvider(context: Context, file: File, contentUriString: String) {
            // The authority is the package name plus the same suffix as
            // UrbiFileProvider.AUTHORITY_SUFFIX; getUriForFile throws IllegalArgumentException for
            // files outside the provider's configured paths.
            val uri = FileProvider.getUriForFile(context,
                    context.applicationContext?.packageName + ".tpaylib.fileprovider", file)
            var extension = MimeTypeMap.getFileExtensionFromUrl(contentUriString)
            var type: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            context.grantUriPermission("", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndTypeAndNormalize(uri, type)
            // NEW_TASK lets a non-Activity context, such as the receiver's, start the viewer.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            if (isActivityManageIntent(context, intent)) {
                context.startActivity(intent)
            } else {
                Helper.showToast(context, context.getString(R.string.tb_no_pdf_reader_provider))
            }
        }

        /**
         * Treats the string both as the file path and as the source of the extension.
         */
        fun openFileFileProvider(context: Context, contentUriString: String) {
            val file = File(contentUriString)
            openFileFileProvider(context, file, contentUriString)
        }

        fun isActivityManageIntent(context: Context, intent: Intent): Boolean {
            val packageManager = context.packageManager
            val list = packageManager.queryIntentActivities(intent, 0)
            // True when at least one activity can handle the intent.
            return list.size > 0
        }
    }
}
