/*
 * Immutable state of one invoice form field: whether it is filled, its hint, current value, input
 * kind, field type and an optional error.
 */
package co.fendetor.android.tripo.ui.common.invoice

import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceFieldType

data class InvoiceFieldConf(
        val isFilled: Boolean,
        val hint: String,
        val fieldValue: String?,
        val fieldInputType: InvoiceFieldInputType,
        val type: InvoiceFieldType,
        val error: String?
)
