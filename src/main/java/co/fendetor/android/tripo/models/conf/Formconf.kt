/*
 * Holds one provider's boolean switches for which booking form sections are mandatory or shown.
 */
package co.fendetor.android.tripo.models.conf

data class Formconf(
        val areBookingContactsMandatory: Boolean,
        val showAllPassengersForm: Boolean,
        val showInvoiceForm: Boolean,
        val showPassengerBirthDateForm: Boolean,
        val showPassengerLoyaltyCardForm: Boolean
)
