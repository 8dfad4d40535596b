/*
 * Shows a PDF as a scrolling list of pages inside a frame layout, reading a paging direction and
 * an animation flag from XML attributes. A caller first passes a URL and a status listener to
 * initializePDFDownloader, which hands both to a PdfDownloader that targets a fixed file in the
 * app cache. Once the caller has a local path, it calls fileInit, which builds a PdfCore, binds it
 * to the RecyclerView through a PdfAdapter and adds page snapping. Scroll events then report the
 * current page and the total to the same listener, so initializePDFDownloader must run before the
 * list is scrolled.
 */
package com.quaderio.android.designsystem.components.layouts.pdfviewer

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.PdfViewerViewBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope

class UrbiPDFViewer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: PdfViewerViewBinding
    /**
     * Public so the host can release it; it stays null until fileInit runs, and while it is null
     * the page total reads as 0.
     */
    var pdfRendererCore: PdfCore? = null
    private lateinit var statusListenerPdf: UrbiPdfViewerStatusListener
    private var orientation: PdfDirection = PdfDirection.Vertical
    private var isPdfAnimation = false

    init {
        binding = PdfViewerViewBinding.inflate(LayoutInflater.from(context), this, true)
        getAttrs(attrs, defStyleAttr)
    }

    private fun getAttrs(attributeSet: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.UrbiPDFViewer, defStyle, 0)
        setTypeArray(typedArray)
    }

    private fun setTypeArray(typedArray: TypedArray) {
        val pdfDirection = typedArray.getString(R.styleable.UrbiPDFViewer_urbi_pdf_direction)
        // A missing attribute falls back to the Vertical id, so paging is vertical by default; the
        // string is mapped through PdfDirection.getDirection.
        this.orientation = PdfDirection.getDirection(pdfDirection ?: PdfDirection.Vertical.id)
        isPdfAnimation = typedArray.getBoolean(R.styleable.UrbiPDFViewer_urbi_pdf_animation, false)
        typedArray.recycle()
    }

    /**
     * Reports a zero-based page index on every scroll step. The first fully visible page is
     * preferred. When no page fits wholly in the viewport, such as a page taller than the screen,
     * the first partly visible page is used. Nothing is reported if neither exists.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val linearLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstPosition != RecyclerView.NO_POSITION) {
                statusListenerPdf.onPageChanged(firstPosition, getPageTotalCount())
            } else {
                val visibilityPosition = linearLayoutManager.findFirstVisibleItemPosition()
                if (visibilityPosition != RecyclerView.NO_POSITION) {
                    statusListenerPdf.onPageChanged(visibilityPosition, getPageTotalCount())
                }
            }
        }
    }

    private fun getPageTotalCount(): Int = pdfRendererCore?.getPDFPagePage() ?: 0

    fun initializePDFDownloader(url: String, statusListenerPdf: UrbiPdfViewerStatusListener, scope: CoroutineScope = PdfScope()) {
        this.statusListenerPdf = statusListenerPdf
        // Every call uses the same cache file name, so each download targets the same path as any
        // earlier one.
        val pdfFile = File(context.cacheDir, "downloadedPdf.pdf")
        // start download
        PdfDownloader(pdfFile, url, statusListenerPdf, scope)
    }

    /**
     * Each call builds a new PdfCore, so it is meant to be called once per view.
     */
    fun fileInit(path: String) {
        pdfRendererCore = PdfCore(context, File(path))
        val urbiRecyclerView = binding.recyclerView
        val linearLayoutManager = LinearLayoutManager(urbiRecyclerView.context)
        linearLayoutManager.orientation = orientation.toLinearLayoutOrientation()
        urbiRecyclerView.layoutManager = linearLayoutManager

        pdfRendererCore?.let { pdfRendererParam ->
            urbiRecyclerView.adapter = PdfAdapter(pdfRendererParam, isPdfAnimation)
        }
        // Removing the listener before adding it means a repeated fileInit does not register it
        // twice, which would report each scroll twice.
        urbiRecyclerView.removeOnScrollListener(scrollListener)
        urbiRecyclerView.addOnScrollListener(scrollListener)
        val snapHelper: SnapHelper = PagerSnapHelper()
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, so on a
        // second call the snap helper from the first call is kept. PagerSnapHelper settles on one
        // page per fling.
        if (urbiRecyclerView.onFlingListener == null) snapHelper.attachToRecyclerView(urbiRecyclerView)
    }

    public interface UrbiPdfViewerStatusListener {
        fun onStartDownload()
        fun onProgressDownload(currentStatus: Int)
        fun onSuccessDownLoad(path: String)
        fun onFail(error: Throwable)
        fun onPageChanged(position: Int, total: Int)
        fun unsupportedDevice()
    }
}

/**
 * Maps the attribute-driven direction onto the LinearLayoutManager constant that fileInit applies.
 */
@RecyclerView.Orientation
internal fun PdfDirection.toLinearLayoutOrientation(): Int =
    when (this) {
        PdfDirection.Horizontal -> LinearLayoutManager.HORIZONTAL
        PdfDirection.Vertical -> LinearLayoutManager.VERTICAL
    }
