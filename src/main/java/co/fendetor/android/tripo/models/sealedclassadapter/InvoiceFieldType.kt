/*
 * Models each field of an invoice-profile form as an immutable variant of a sealed class, with
 * defaults for whether it is required, its input type, its hint string resource and its id.
 * getValueForType reads the matching property from an InvoiceProfile to prefill a field. The
 * setters never change the receiver: each returns a changed copy, so callers must put the returned
 * instance back wherever they keep the field. Because the class is sealed, the `when` expressions
 * need no else branch, and a new variant fails to compile until it has a branch in all four of
 * them.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.ui.common.invoice.InvoiceFieldInputType
import com.quaderio.android.model.v3.InvoiceProfile

/**
 * Every variant overrides all seven properties and passes them up explicitly, so the base defaults
 * for value and error are never used by the variants declared here.
 */
sealed class InvoiceFieldType(
    open val isMandatory: Boolean,
    open val fieldType: InvoiceFieldInputType,
    open val hintId: Int,
    open val value: String = "",
    open val error: String = "",
    open val id: String,
    open val isFocused: Boolean
) {

    /**
     * Safe calls make each branch null when the profile is null or, for address fields, when its
     * address is null, and the trailing elvis turns that into an empty string. For example, Street
     * with a profile whose address is null yields "". An empty-string result cannot be told apart
     * from a missing value.
     */
    fun getValueForType(invoiceProfile: InvoiceProfile?): String = when (this) {
        is ProfileName -> invoiceProfile?.invoiceProfileName
        is Street -> invoiceProfile?.address?.street
        is Name -> invoiceProfile?.firstName
        is Surname -> invoiceProfile?.lastName
        is BusinessName -> invoiceProfile?.businessName
        is City -> invoiceProfile?.address?.city
        is Country -> invoiceProfile?.address?.country
        is Province -> invoiceProfile?.address?.province
        is Code -> invoiceProfile?.recipientCode
        is FiscalCode -> invoiceProfile?.fiscalCode
        is Pec -> invoiceProfile?.certifiedMail
        is Piva -> invoiceProfile?.vatNumber
        is StreetNumber -> invoiceProfile?.address?.streetNumber
        is ZipCode -> invoiceProfile?.address?.zip
    } ?: ""

    /**
     * Returns the receiver itself rather than a copy, so the result is identical to the original
     * instance.
     */
    fun getTypeFromInvoiceFieldType() = this

    /**
     * The base class has no copy function, since copy exists only on each concrete data class, so
     * every variant needs its own branch. The result keeps value, focus and all other properties.
     * For example, Piva(value = "123").setErrorField("bad") gives Piva(value = "123", error =
     * "bad").
     */
    fun setErrorField(error: String): InvoiceFieldType = when (this) {
        is ProfileName -> copy(error = error)
        is Street -> copy(error = error)
        is Name -> copy(error = error)
        is Surname -> copy(error = error)
        is BusinessName -> copy(error = error)
        is City -> copy(error = error)
        is Country -> copy(error = error)
        is Province -> copy(error = error)
        is Code -> copy(error = error)
        is FiscalCode -> copy(error = error)
        is Pec -> copy(error = error)
        is Piva -> copy(error = error)
        is StreetNumber -> copy(error = error)
        is ZipCode -> copy(error = error)
    }


    /**
     * Replaces only the value and leaves any existing error in place, so a caller that wants the
     * error gone after an edit must also call setErrorField(""). For example, City(error =
     * "e").setValueField("Rome") still carries error "e".
     */
    fun setValueField(value: String): InvoiceFieldType = when (this) {
        is ProfileName -> copy(value = value)
        is Street -> copy(value = value)
        is Name -> copy(value = value)
        is Surname -> copy(value = value)
        is BusinessName -> copy(value = value)
        is City -> copy(value = value)
        is Country -> copy(value = value)
        is Province -> copy(value = value)
        is Code -> copy(value = value)
        is FiscalCode -> copy(value = value)
        is Pec -> copy(value = value)
        is Piva -> copy(value = value)
        is StreetNumber -> copy(value = value)
        is ZipCode -> copy(value = value)
    }

    /**
     * Data-class equality compares every property, so copies that differ only in isFocused are not
     * equal. This matters to any code that detects changes by comparing fields.
     */
    fun setFieldFocused(isFocused: Boolean): InvoiceFieldType = when (this) {
        is ProfileName -> copy(isFocused = isFocused)
        is Street -> copy(isFocused = isFocused)
        is Name -> copy(isFocused = isFocused)
        is Surname -> copy(isFocused = isFocused)
        is BusinessName -> copy(isFocused = isFocused)
        is City -> copy(isFocused = isFocused)
        is Country -> copy(isFocused = isFocused)
        is Province -> copy(isFocused = isFocused)
        is Code -> copy(isFocused = isFocused)
        is FiscalCode -> copy(isFocused = isFocused)
        is Pec -> copy(isFocused = isFocused)
        is Piva -> copy(isFocused = isFocused)
        is StreetNumber -> copy(isFocused = isFocused)
        is ZipCode -> copy(isFocused = isFocused)
    }


    /**
     * Like most variants, it defaults to being required and to letter input. Its id is the class
     * name as a string, which keeps ids distinct across variants as long as callers keep the
     * defaults.
     */
    data class ProfileName(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_piva_profile_name_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "ProfileName",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Reads address.street when prefilled. The house number is a separate variant, StreetNumber.
     */
    data class Street(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_address_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "Street",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Prefilled from the profile's firstName.
     */
    data class Name(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_name_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "Name",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Prefilled from the profile's lastName.
     */
    data class Surname(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_surname_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "Surname",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Shares its hint resource with Name, so both fields show the same label, and only id and
     * class tell them apart.
     */
    data class BusinessName(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_name_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "BusinessName",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Prefilled from address.city.
     */
    data class City(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_city_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "City",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Prefilled from address.country as free letter input.
     */
    data class Country(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_country_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "Country",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Prefilled from address.province.
     */
    data class Province(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_province_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "Province",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * One of only two variants that default to optional, the other being Pec. It is prefilled from
     * recipientCode.
     */
    data class Code(
        override val isMandatory: Boolean = false,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_code_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "Code",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Required letter field prefilled from fiscalCode.
     */
    data class FiscalCode(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_fiscal_code,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "FiscalCode",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Optional by default and prefilled from certifiedMail. Its input type is plain Letter, like
     * the other text fields.
     */
    data class Pec(
        override val isMandatory: Boolean = false,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Letter,
        override val hintId: Int = R.string.tripo_pec_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "Pec",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * One of exactly three variants that default to Number input, along with StreetNumber and
     * ZipCode. It is prefilled from vatNumber.
     */
    data class Piva(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Number,
        override val hintId: Int = R.string.tripo_piva_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "Piva",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Number input, prefilled from address.streetNumber. It stays a String like every other value,
     * so no numeric parsing happens here.
     */
    data class StreetNumber(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Number,
        override val hintId: Int = R.string.tripo_number_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "StreetNumber",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)

    /**
     * Number input, prefilled from address.zip. Because the value is kept as a String, any leading
     * zeros in a postal code are preserved.
     */
    data class ZipCode(
        override val isMandatory: Boolean = true,
        override val fieldType: InvoiceFieldInputType = InvoiceFieldInputType.Number,
        override val hintId: Int = R.string.tripo_cap_label,
        override val value: String = "",
        override val error: String = "",
        override val id: String = "ZipCode",
        override val isFocused: Boolean = false
    ) : InvoiceFieldType(isMandatory, fieldType, hintId, value, error, id, isFocused)


}
