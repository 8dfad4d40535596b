package com.quaderio.android.designsystem.components.layouts.pdfviewer

/**
 * Scroll direction of the pages, as the urbi_pdf_direction attribute names it.
 */
enum class PdfDirection(val id: String) {
    Horizontal("horizontal"),
    Vertical("vertical");

    companion object {
        /**
         * An unknown id gives Vertical.
         */
        fun getDirection(id: String): PdfDirection =
            values().firstOrNull { it.id.equals(id, ignoreCase = true) } ?: Vertical
    }
}
