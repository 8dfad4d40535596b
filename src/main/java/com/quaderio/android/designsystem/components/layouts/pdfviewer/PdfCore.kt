package com.quaderio.android.designsystem.components.layouts.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Opens a PDF file and renders its pages to bitmaps, one page at a time (PdfRenderer allows only
 * one open page), off the main thread; results come back on the main thread.
 */
class PdfCore(private val context: Context, file: File) : CoroutineScope by PdfScope() {

    private val fileDescriptor: ParcelFileDescriptor =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

    private val renderer: PdfRenderer? = runCatching { PdfRenderer(fileDescriptor) }.getOrNull()

    private val lock = Any()

    /**
     * Number of pages; 0 when the file is no readable PDF.
     */
    fun getPDFPagePage(): Int = renderer?.pageCount ?: 0

    /**
     * Gives the page bitmap (null if it could not be drawn) together with its index.
     */
    fun renderPage(index: Int, onRendered: (Bitmap?, Int) -> Unit) {
        if (index < 0 || index >= getPDFPagePage()) {
            onRendered(null, index)
            return
        }
        launch {
            val bitmap = withContext(Dispatchers.IO) { drawPage(index) }
            onRendered(bitmap, index)
        }
    }

    private fun drawPage(index: Int): Bitmap? = synchronized(lock) {
        val pdfRenderer = renderer ?: return null
        runCatching {
            pdfRenderer.openPage(index).use { page ->
                val targetWidth = context.resources.displayMetrics.widthPixels.coerceAtLeast(page.width)
                val ratio = targetWidth.toFloat() / page.width.coerceAtLeast(1)
                val bitmap = Bitmap.createBitmap(
                    targetWidth.coerceAtLeast(1),
                    (page.height * ratio).toInt().coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888
                )
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmap
            }
        }.getOrNull()
    }

    /**
     * Stops pending renders and closes the file.
     */
    fun clear() {
        (coroutineContext[kotlinx.coroutines.Job])?.cancel()
        synchronized(lock) {
            runCatching { renderer?.close() }
            runCatching { fileDescriptor.close() }
        }
    }
}
