/*
 * Immutable record of invoicing details; form data, user type and nationality are required, and
 * the rest are nullable.
 */
package com.quaderio.android.model.v3

data class InvoicingDetailsDto(
	val invoiceFormData: InvoiceFormData,
	val invoiceTypeUser: InvoiceTypeUser,
	val nationality: Nationality,
	val defaultOption: Boolean?,
	val id: Int?
) {
	enum class InvoiceTypeUser { privat, company, foreign }

	/**
	 * Spells out the format a data class generates, listing all five properties.
	 */
	override fun toString(): String {
		return "InvoicingDetailsDto(invoiceFormData=$invoiceFormData, invoiceTypeUser=$invoiceTypeUser, nationality=$nationality, defaultOption=$defaultOption, id=$id)"
	}

}
