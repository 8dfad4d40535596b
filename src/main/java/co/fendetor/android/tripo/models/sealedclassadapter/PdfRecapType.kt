package co.fendetor.android.tripo.models.sealedclassadapter

/**
 * This class represents the type of a pdf recap.
 */
sealed class PdfRecapType {
    /**
     * Ticket and TaxDoc are singletons, so equality and when matching work by identity.
     */
    object Ticket : PdfRecapType()
    object TaxDoc : PdfRecapType()
}
