/*
 * Downloads a PDF from a URL into a local file and reports start, progress, failure and completion
 * to a status listener. Creating the object starts the download at once as a coroutine in the
 * supplied scope, which the class delegates to, so cancelling that scope stops the transfer. The
 * coroutine calls the listener on the scope's context, moves network and file work to the IO
 * dispatcher, and switches to the main dispatcher for each progress and failure callback.
 */
package com.quaderio.android.designsystem.components.layouts.pdfviewer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PDF downloader.
 *
 * @property file         the file
 * @property downLoadUrl  the down load url
 * @property statusListenerPdf the status listener
 * @param scope the scope the download runs in; cancelling it stops the download
 */
class PdfDownloader(private val file: File, private val downLoadUrl: String, private val statusListenerPdf: UrbiPDFViewer.UrbiPdfViewerStatusListener, scope: CoroutineScope) : CoroutineScope by scope {

    init {
        download()
    }

    /**
     * Returns the launched job, and the start callback runs on the scope's context before any IO
     * work begins.
     */
    private fun download(): Job {
        return launch {
            statusListenerPdf.onStartDownload()
            withContext(Dispatchers.IO) {
                try {
                    if (file.exists()) {
                        file.delete()
                    }

                    val url = URL(downLoadUrl)
                    val urlConnection = url.openConnection()
                    urlConnection.connect()
                    // contentLength is -1 when the server sends no length, and then the progress
                    // branch below is skipped, so no progress is reported.
                    val totlaSize = urlConnection.contentLength
                    var totlaDownloaded = 0
                    urlConnection.getInputStream().buffered(BUFFER_SIZE).use { inp ->
                        FileOutputStream(file).use { out ->
                            while (true) {
                                val buf = ByteArray(BUFFER_SIZE)
                                val n = inp.read(buf)
                                if (n == -1) {
                                    break
                                }
                                if (totlaSize > 0) {
                                    totlaDownloaded += n
                                    withContext(Dispatchers.Main) {
                                        // Percentage of bytes received so far, for example 4096 of
                                        // 16384 bytes gives 25.0f, which is reported as 25.
                                        val progress = (totlaDownloaded.toFloat() / totlaSize * 100.0f)
                                        statusListenerPdf.onProgressDownload(progress.toInt())
                                    }
                                }
                                out.write(buf, 0, n)
                            }
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        statusListenerPdf.onFail(e)
                    }
                    cancel()
                }
            }
            statusListenerPdf.onSuccessDownLoad(file.absolutePath)
        }
    }

    companion object {
        /**
         * Used for the stream buffer and for each chunk read.
         */
        const val BUFFER_SIZE = 8192
    }
}
