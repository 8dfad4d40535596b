package co.fendetor.android.tripo.models.sealedclassadapter

import com.quaderio.android.model.v3.Document

/**
 * This class represents the data list containing the pdf documents.
 */
data class PdfRecap(
    val documentList: List<Document>,
    val shopItemId: Int,
    val pdfRecapType: PdfRecapType
)
