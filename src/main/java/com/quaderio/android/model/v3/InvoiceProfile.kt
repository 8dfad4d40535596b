/*
 * Immutable value holder for an invoice profile, where only the profile type is non-null.
 */
package com.quaderio.android.model.v3

data class InvoiceProfile(
    val invoiceProfileType: InvoiceProfileType,
    val address : Address?,
    val businessName : String?,
    val certifiedMail : String?,
    val firstName : String?,
    val fiscalCode : String?,
    val id : String?,
    val invoiceProfileName : String?,
    val lastName : String?,
    val recipientCode : String?,
    val vatNumber : String?
){
    /**
     * There are two kinds of profile: a person or a business.
     */
    enum class InvoiceProfileType{PERSON,BUSINESS}
}
