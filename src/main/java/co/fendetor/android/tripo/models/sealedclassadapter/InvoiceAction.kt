/*
 * Two data variants, one pairing an InvoiceFieldType with a string value and the other wrapping an
 * InvoiceTypeSelection.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class InvoiceAction {

  data class InvoiceFieldAction(
    val type: InvoiceFieldType, val value: String
  ) : InvoiceAction()

  data class InvoiceTypeAction(val selection: InvoiceTypeSelection) : InvoiceAction()

}
