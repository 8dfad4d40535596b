/*
 * Models the rows of a trip booking invoice form as a closed set of item types: a general field
 * item that takes any InvoiceFieldType, field items narrowed to single InvoiceFieldType subtypes,
 * two message items built from string resource ids, and a selector for the invoice type. Each item
 * draws a random id when it is built, and invoiceFieldType reads the field type from any field
 * item without matching on its concrete class.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import androidx.annotation.StringRes
import kotlin.random.Random

/**
 * A new field subclass needs its own branch in invoiceFieldType, because otherwise the else branch
 * returns null for it and the compiler does not flag it.
 */
sealed class TripBookingInvoiceDatatItem {
    // Field type carried by the field items; null for messages and the type selector
    val invoiceFieldType: InvoiceFieldType?
        get() = when (this) {
            is InvoiceFieldZipCode -> type
            is InvoiceField -> type
            is InvoiceFieldCode -> type
            is InvoiceFieldBusinessName -> type
            is InvoiceFieldPec -> type
            is InvoiceFieldStreetNumber -> type
            is InvoiceFieldStreet -> type
            is InvoiceFieldProvince -> type
            is InvoiceFieldCountry -> type
            is InvoiceFieldCity -> type
            is InvoiceFieldSurname -> type
            is InvoiceFieldName -> type
            is InvoiceFieldFiscalCode -> type
            is InvoiceFieldProfileName -> type
            is InvoiceFieldPiva -> type
            else -> null
        }

    /**
     * Each subclass sets id in its body, not in its constructor, so id is left out of the data
     * class equals, hashCode and copy. Two items with equal properties compare equal yet hold
     * different ids, and copy() draws a fresh id.
     */
    abstract val id: Long

    /**
     * Accepts any InvoiceFieldType, while the classes below fix the type to one subtype at compile
     * time.
     */
    data class InvoiceField(
        val type: InvoiceFieldType,
        val isEditable: Boolean
    ) : TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    /**
     * Holds only a string resource id, so the text is looked up in resources later.
     */
    data class InvoiceDetailedMessage(
        @StringRes val detailedMessageId: Int,
    ) : TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    /**
     * Pairs a string resource id with the style used to show that message.
     */
    data class InvoiceMessage(
        @StringRes val messageId: Int,
        val messageStyle: MessageStyle
    ) : TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    /**
     * Carries the chosen InvoiceTypeSelection, and invoiceFieldType returns null for it.
     */
    data class InvoiceTypeSelector(val selector: InvoiceTypeSelection) :
        TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldFiscalCode(val type: InvoiceFieldType.FiscalCode, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldName(val type: InvoiceFieldType.Name, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldSurname(val type: InvoiceFieldType.Surname, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldPec(val type: InvoiceFieldType.Pec, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldCode(val type: InvoiceFieldType.Code, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldBusinessName(val type: InvoiceFieldType.BusinessName, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldProvince(val type: InvoiceFieldType.Province, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldZipCode(val type: InvoiceFieldType.ZipCode, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldCity(val type: InvoiceFieldType.City, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldStreetNumber(val type: InvoiceFieldType.StreetNumber, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldStreet(val type: InvoiceFieldType.Street, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldCountry(val type: InvoiceFieldType.Country, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    data class InvoiceFieldProfileName(val type: InvoiceFieldType.ProfileName, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }

    /**
     * As with every item here, building it again with the same arguments gives a new random id, so
     * the id cannot pick out the same row across rebuilt lists.
     */
    data class InvoiceFieldPiva(val type: InvoiceFieldType.Piva, val isEditable: Boolean): TripBookingInvoiceDatatItem() {
        override val id: Long = Random.nextLong()
    }
}
