/*
 * Three singleton input kinds for an invoice field: Letter, Number or None.
 */
package co.fendetor.android.tripo.ui.common.invoice

sealed class InvoiceFieldInputType {

    object Letter : InvoiceFieldInputType()

    object Number : InvoiceFieldInputType()

    object None : InvoiceFieldInputType()

}
