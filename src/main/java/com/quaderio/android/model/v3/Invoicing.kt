/*
 * Holds an optional default id and an optional list of invoicing details.
 */
package com.quaderio.android.model.v3

data class Invoicing(
        val defaultInvoicingDetailsId : Int?,
        val invoicingDetails : ArrayList<InvoicingDetailsDto>?
)
