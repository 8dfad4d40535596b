/*
 * Two singleton choices, so matching on them in a when needs no else branch.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class InvoiceTypeSelection {
  object FiscalCodeSelection : InvoiceTypeSelection()
  object VatSelection : InvoiceTypeSelection()
}
