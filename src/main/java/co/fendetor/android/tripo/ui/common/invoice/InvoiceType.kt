/*
 * Defines each invoice form mode as a singleton. Each mode holds the ordered field types to show,
 * the extra non-field items shown with them, whether the fields can be edited, and the profile
 * type it maps to. Three modes are for VAT business profiles, and InsertFiscalCode alone maps to a
 * person profile. Each object keeps one ArrayList per property, so any change made through list or
 * listForOtherItems is seen by every later reader of that mode.
 */
package co.fendetor.android.tripo.ui.common.invoice

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceFieldType
import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceTypeSelection
import co.fendetor.android.tripo.models.sealedclassadapter.MessageStyle
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem

import com.quaderio.android.model.v3.InvoiceProfile

sealed class InvoiceType {

    /**
     * Uses equality with the InsertFiscalCode singleton. That one mode yields PERSON, while
     * SearchVat, InsertVat and CheckVat all yield BUSINESS, so CheckVat gives BUSINESS.
     */
    val invoiceProfileTypeFromInvoiceType: InvoiceProfile.InvoiceProfileType
        get() = if (this == InsertFiscalCode) InvoiceProfile.InvoiceProfileType.PERSON else InvoiceProfile.InvoiceProfileType.BUSINESS

    /**
     * Field types for this mode, kept in the order declared, since ArrayList preserves insertion
     * order.
     */
    abstract val list: ArrayList<InvoiceFieldType>

    /**
     * Items that are not fields, such as the type selector and messages, which go with this mode's
     * fields.
     */
    abstract val listForOtherItems: ArrayList<TripBookingInvoiceDatatItem>

    /**
     * Among the modes here, only CheckVat sets this to false.
     */
    abstract val isEditable: Boolean

    /**
     * Search step: a single VAT number field with the VAT selector and a search message.
     */
    object SearchVat : InvoiceType() {
        override val list = arrayListOf<InvoiceFieldType>(InvoiceFieldType.Piva())
        override val listForOtherItems = arrayListOf<TripBookingInvoiceDatatItem>(
                TripBookingInvoiceDatatItem.InvoiceTypeSelector(InvoiceTypeSelection.VatSelection),
                TripBookingInvoiceDatatItem.InvoiceMessage(R.string.tripo_find_invoice_profile_message, MessageStyle.SearchVat)
        )

        override val isEditable: Boolean = true
    }

    /**
     * Full business form with eleven fields, all editable, plus the VAT selector and a new-profile
     * message.
     */
    object InsertVat : InvoiceType() {

        override val list = arrayListOf<InvoiceFieldType>(
                InvoiceFieldType.ProfileName(),
                InvoiceFieldType.Piva(),
                InvoiceFieldType.BusinessName(),
                InvoiceFieldType.City(),
                InvoiceFieldType.Country(),
                InvoiceFieldType.Province(),
                InvoiceFieldType.Street(),
                InvoiceFieldType.StreetNumber(),
                InvoiceFieldType.ZipCode(),
                InvoiceFieldType.Pec(),
                InvoiceFieldType.Code()
        )

        override val listForOtherItems = arrayListOf<TripBookingInvoiceDatatItem>(
                TripBookingInvoiceDatatItem.InvoiceTypeSelector(InvoiceTypeSelection.VatSelection),
                TripBookingInvoiceDatatItem.InvoiceMessage(R.string.tripo_new_invoice_profile_message, MessageStyle.NewVat)
        )

        override val isEditable: Boolean = true
    }

    object CheckVat : InvoiceType() {

        /**
         * Same eleven field types in the same order as InsertVat, but each is a freshly
         * constructed instance, not one shared with InsertVat.
         */
        override val list = arrayListOf<InvoiceFieldType>(
                InvoiceFieldType.ProfileName(),
                InvoiceFieldType.Piva(),
                InvoiceFieldType.BusinessName(),
                InvoiceFieldType.City(),
                InvoiceFieldType.Country(),
                InvoiceFieldType.Province(),
                InvoiceFieldType.Street(),
                InvoiceFieldType.StreetNumber(),
                InvoiceFieldType.ZipCode(),
                InvoiceFieldType.Pec(),
                InvoiceFieldType.Code()
        )

        /**
         * Adds a detailed message after the check message, so this mode has three items where the
         * other VAT modes have two.
         */
        override val listForOtherItems = arrayListOf<TripBookingInvoiceDatatItem>(
                TripBookingInvoiceDatatItem.InvoiceTypeSelector(InvoiceTypeSelection.VatSelection),
                TripBookingInvoiceDatatItem.InvoiceMessage(R.string.tripo_check_invoice_profile_message, MessageStyle.CheckVat),
                TripBookingInvoiceDatatItem.InvoiceDetailedMessage(R.string.tripo_invoice_modify_vat_message)
        )

        override val isEditable: Boolean = false
    }

    /**
     * Person form with twelve fields: FiscalCode, Name and Surname take the place of Piva and
     * BusinessName.
     */
    object InsertFiscalCode : InvoiceType() {

        override val list = arrayListOf<InvoiceFieldType>(
                InvoiceFieldType.ProfileName(),
                InvoiceFieldType.FiscalCode(),
                InvoiceFieldType.Name(),
                InvoiceFieldType.Surname(),
                InvoiceFieldType.City(),
                InvoiceFieldType.Country(),
                InvoiceFieldType.Province(),
                InvoiceFieldType.Street(),
                InvoiceFieldType.StreetNumber(),
                InvoiceFieldType.ZipCode(),
                InvoiceFieldType.Pec(),
                InvoiceFieldType.Code()
        )

        /**
         * Holds only the fiscal-code selector, with no message item, unlike each of the VAT modes.
         */
        override val listForOtherItems = arrayListOf<TripBookingInvoiceDatatItem>(
                TripBookingInvoiceDatatItem.InvoiceTypeSelector(InvoiceTypeSelection.FiscalCodeSelection)
        )

        override val isEditable: Boolean = true
    }

}
