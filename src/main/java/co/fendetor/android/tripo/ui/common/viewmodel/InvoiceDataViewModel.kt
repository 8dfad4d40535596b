/*
 * Backs an invoice-data form: it turns a chosen InvoiceType into adapter rows, keeps the user's
 * edits in temporaryfieldsList, checks them, and sends them as an InvoiceProfile for the current
 * order. A type from retriveInvoiceType feeds createInvoiceList. Edits flow back through
 * updateField, checkIfFieldsAreOK marks missing mandatory values, and setInvoiceProfile builds its
 * request from that same list. temporaryfieldsList is the shared state: when it is empty, rows are
 * seeded from invoiceProfileFromInit, otherwise from the edited values, so clearing or refilling
 * it decides where the next render reads from. Server replies arrive through the two
 * SingleLiveEvent outcomes, and setViewLiveData asks the view to switch to another form type.
 */
package co.fendetor.android.tripo.ui.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceFieldType
import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceTypeSelection
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem
import co.fendetor.android.tripo.providers.ActionProvider
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.InvoiceProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.providers.SharedPreferenceProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories
import co.fendetor.android.tripo.ui.common.invoice.InvoiceType
import co.fendetor.android.tripo.util.replace
import co.fendetor.android.tripo.util.saveInvoiceProfile

import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.Address
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.SetInvoiceProfileRequest
import com.quaderio.android.model.v3.SetInvoiceProfileResponse

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

class InvoiceDataViewModel @Inject constructor(
    private val repo: TripoRepositories.Repository,
    private val reservationRepo: ReservationRepository,
    @Named("TripoCompositeDisposable") private val compositeDisposable: CompositeDisposable,
    val provider: ProviderForTripoProvider,
    private val  invoiceProvider: InvoiceProvider,
    val gotoProvider: GotoProvider,
    val actionProvider: ActionProvider,
    val sharedPreferenceProvider: SharedPreferenceProvider
) : ViewModel() {

    /**
     * Built lazily on first access and fed from the repository stream through toSiLiveData with
     * the shared compositeDisposable; it carries the reply to getInvoiceProfileFromVatNumber.
     */
    val getInvoiceProfileFromVatNumberOutcome: SingleLiveEvent<Outcome<InvoiceProfile>> by lazy { repo.getInvoiceProfileFromVatNumberOutcome.toSiLiveData(compositeDisposable) }
    /**
     * Built the same way and carries the reply to setInvoiceProfile.
     */
    val setInvoiceDataOutcome: SingleLiveEvent<Outcome<SetInvoiceProfileResponse>> by lazy { repo.setInvoiceProfileOutcome.toSiLiveData(compositeDisposable) }
    /**
     * Set by setPivaListAfterNotFoundError and setTempListForSearchVat to tell the view which form
     * to show; both assign value directly, so they must run on the main thread.
     */
    val setViewLiveData = MutableLiveData<InvoiceType>()
    /**
     * Stored profile, read once at construction. It seeds field values only when
     * temporaryfieldsList is empty and picks the default in retriveInvoiceType.
     * setInvoiceProfileFromInitasLocal replaces it and resetInvoiceProfile clears it.
     */
    private var invoiceProfileFromInit: InvoiceProfile? = invoiceProvider.getInvoice()
    /**
     * Current form state, in display order; it is rebuilt after each createInvoiceList and read
     * when building the profile to send.
     */
    private val temporaryfieldsList = arrayListOf<InvoiceFieldType>()

    fun setInvoiceProfileFromInitasLocal(invoiceProfile:InvoiceProfile?) {
        this.invoiceProfileFromInit = invoiceProfile
    }

    /**
     * Builds the profile from temporaryfieldsList and posts it for reservationRepo.orderUuid, with
     * the reply coming through setInvoiceDataOutcome. No check of mandatory fields happens here,
     * so checkIfFieldsAreOK has to run first if blanks must be rejected.
     */
    fun setInvoiceProfile(choosenType: InvoiceType) {
        val invoiceProfile = createInvoiceProfileFromLocalVariable(choosenType)
        repo.setInvoiceProfile(reservationRepo.orderUuid, SetInvoiceProfileRequest(invoiceProfile))
    }

    /**
     * When no provider is selected nothing is requested, so getInvoiceProfileFromVatNumberOutcome
     * emits nothing.
     */
    fun getInvoiceProfileFromVatNumber(vat: String) {
        reservationRepo.selectedProvider?.let { provider ->
            repo.getInvoiceProfileFromVatNumber(provider, vat)
        }
    }

    /**
     * Every branch passes the same type through, and the when only makes all four types explicit.
     * The returned rows then replace temporaryfieldsList, so the focus flags and cleared errors
     * set by createList become the new form state.
     */
    fun createInvoiceList(invoiceType: InvoiceType): List<TripBookingInvoiceDatatItem> {
        val oneClickClick: MutableList<TripBookingInvoiceDatatItem> = when (invoiceType) {
            InvoiceType.SearchVat -> createList(InvoiceType.SearchVat, temporaryfieldsList)
            InvoiceType.InsertVat -> createList(InvoiceType.InsertVat, temporaryfieldsList)
            InvoiceType.CheckVat -> createList(InvoiceType.CheckVat, temporaryfieldsList)
            InvoiceType.InsertFiscalCode -> createList(InvoiceType.InsertFiscalCode, temporaryfieldsList)
        }
        setInvoiceProfileVariables(oneClickClick)
        return oneClickClick
    }

    private fun createList(
        invoiceType: InvoiceType,
        listFromView: List<InvoiceFieldType>
    ): MutableList<TripBookingInvoiceDatatItem> {
        // Rows start with the type's listForOtherItems, followed by one row per field.
        val views = arrayListOf<TripBookingInvoiceDatatItem>()
        invoiceType.listForOtherItems.forEach {
            views.add(it)
        }

        // The first empty field gets the focus
        if (listFromView.isNotEmpty()){
            // Example: with edited values "Rossi", "" and "" the index is 1, so only the second
            // field is focused; with no empty value the index is -1 and no field is focused.
            val findFirstEmpty = listFromView.indexOfFirst { it.value.isEmpty() }
            listFromView.forEachIndexed { index, invoiceField ->
                addField(invoiceField.setFieldFocused(index == findFirstEmpty), views, invoiceType)
            }
        } else {
            // No edited fields yet: start from the values of the stored profile
            val list = invoiceType.list.map {
                // Errors are cleared and each value is taken from the stored profile for that
                // field's type.
                it.setErrorField("")
                    .setValueField(it.getValueForType(invoiceProfileFromInit))
            }
            // Null when every field of the stored profile already has a value, for example when a
            // saved profile is complete; then no field gets the focus.
            val emptyOne = list.firstOrNull {
                it.value.isEmpty()
            }
            (if (emptyOne != null) list.replace(emptyOne, emptyOne.setFieldFocused(true)) else list).forEach {
                addField(it, views, invoiceType)
            }
        }

        return views
    }

    /**
     * Wraps the field in the row class matching its subtype and passes the type's isEditable flag,
     * so every row of one form shares the same editability.
     */
    private fun addField(
        updatedField: InvoiceFieldType,
        viewList: ArrayList<TripBookingInvoiceDatatItem>,
        invoiceType: InvoiceType
    ) {
        when (updatedField) {
            is InvoiceFieldType.ProfileName -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldProfileName(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.BusinessName -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldBusinessName(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.City -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldCity(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.Code -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldCode(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.Country -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldCountry(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.FiscalCode -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldFiscalCode(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.Name -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldName(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.Pec -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldPec(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.Piva -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldPiva(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.Province -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldProvince(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.Street -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldStreet(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.StreetNumber -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldStreetNumber(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.Surname -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldSurname(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }
            is InvoiceFieldType.ZipCode -> {
                viewList.add(
                    TripBookingInvoiceDatatItem.InvoiceFieldZipCode(
                        updatedField,
                        invoiceType.isEditable
                    )
                )
            }

        }
    }

    /**
     * FiscalCodeSelection always gives InsertFiscalCode, and VatSelection gives CheckVat only for
     * a stored BUSINESS profile, otherwise SearchVat. With any other selection or null, a stored
     * PERSON profile gives InsertFiscalCode, any other stored profile gives CheckVat, and no
     * stored profile gives SearchVat.
     */
    fun retriveInvoiceType(selection: InvoiceTypeSelection?): InvoiceType =
        when (selection) {
            is InvoiceTypeSelection.FiscalCodeSelection -> InvoiceType.InsertFiscalCode
            is InvoiceTypeSelection.VatSelection -> if (invoiceProfileFromInit?.invoiceProfileType == InvoiceProfile.InvoiceProfileType.BUSINESS) InvoiceType.CheckVat else InvoiceType.SearchVat
            else -> {
                invoiceProfileFromInit?.let {
                    when (it.invoiceProfileType) {
                        InvoiceProfile.InvoiceProfileType.PERSON -> InvoiceType.InsertFiscalCode
                        else -> InvoiceType.CheckVat
                    }
                } ?: InvoiceType.SearchVat
            }
        }

    /**
     * Drops both the stored profile and the edits, so the next createInvoiceList seeds values from
     * getValueForType(null) and retriveInvoiceType falls back to SearchVat.
     */
    fun resetInvoiceProfile() {
        invoiceProfileFromInit = null
        temporaryfieldsList.clear()
    }

    /**
     * Matches on the id of a new Piva instance; returns null when the form state has no Piva
     * field.
     */
    fun retrievePiva() =
        temporaryfieldsList.find { it.id == InvoiceFieldType.Piva().id }

    /**
     * After this the next createInvoiceList reads values from invoiceProfileFromInit again.
     */
    fun clearTempFieldList() = temporaryfieldsList.clear()

    /**
     * Swaps out the entry with the same id through the replace helper and writes the result back,
     * or appends the field when no entry has that id. The stored copy is the argument with the new
     * value, so its other properties, such as error, come from fieldType and not from the old
     * entry.
     */
    fun updateField(fieldType: InvoiceFieldType, value: String) {
        val value = fieldType.setValueField(value)
        temporaryfieldsList.find { it.id == fieldType.id }?.let {
            val replace = temporaryfieldsList.replace(it, value)
            temporaryfieldsList.clear()
            temporaryfieldsList.addAll(replace)
        } ?: run {
            temporaryfieldsList.add(value)
        }
    }

    /**
     * Fields missing from temporaryfieldsList become null. Only country is normalised, so " it "
     * becomes "IT"; every other value is passed on as typed. The profile type comes from
     * choosenType.
     */
    fun createInvoiceProfileFromLocalVariable(choosenType: InvoiceType): InvoiceProfile {

        val country =
            temporaryfieldsList.find { it.id == InvoiceFieldType.Country().id }?.value?.trim()
                ?.uppercase(Locale.getDefault())
        val city = temporaryfieldsList.find { it.id == InvoiceFieldType.City().id }?.value
        val province = temporaryfieldsList.find { it.id == InvoiceFieldType.Province().id }?.value
        val street = temporaryfieldsList.find { it.id == InvoiceFieldType.Street().id }?.value
        val streetNumber =
            temporaryfieldsList.find { it.id == InvoiceFieldType.StreetNumber().id }?.value
        val zipCode = temporaryfieldsList.find { it.id == InvoiceFieldType.ZipCode().id }?.value

        val addresss =
            Address(city, country, province, street, streetNumber, zipCode)

        return InvoiceProfile(
            choosenType.invoiceProfileTypeFromInvoiceType,
            addresss,
            temporaryfieldsList.find { it.id == InvoiceFieldType.BusinessName().id }?.value,
            temporaryfieldsList.find { it.id == InvoiceFieldType.Pec().id }?.value,
            temporaryfieldsList.find { it.id == InvoiceFieldType.Name().id }?.value,
            temporaryfieldsList.find { it.id == InvoiceFieldType.FiscalCode().id }?.value,
            null,
            temporaryfieldsList.find { it.id == InvoiceFieldType.ProfileName().id }?.value,
            temporaryfieldsList.find { it.id == InvoiceFieldType.Surname().id }?.value,
            temporaryfieldsList.find { it.id == InvoiceFieldType.Code().id }?.value,
            temporaryfieldsList.find { it.id == InvoiceFieldType.Piva().id }?.value
        )
    }

    /**
     * Switches the form to the InsertVat template while keeping the VAT number already entered:
     * the Piva value is saved, the template is loaded, the value is written back through
     * updateField, and the view is told to show InsertVat. Because the list is then non-empty, the
     * next createInvoiceList renders these values rather than the stored profile.
     */
    fun setPivaListAfterNotFoundError() {
        val piva = temporaryfieldsList.find { it.id == "Piva" }?.value
        temporaryfieldsList.clear()
        temporaryfieldsList.addAll(InvoiceType.InsertVat.list)
        piva?.let {
            updateField(InvoiceFieldType.Piva(), it)
        }
        setViewLiveData.value = InvoiceType.InsertVat
    }

    /**
     * Rows whose invoiceFieldType is null are skipped, so only input fields enter the form state,
     * kept in display order.
     */
    private fun setInvoiceProfileVariables(listToshow: List<TripBookingInvoiceDatatItem>) {
        temporaryfieldsList.clear()
        listToshow.forEach { item ->
            item.invoiceFieldType?.let {
                temporaryfieldsList.add(it)
            }
        }
    }

    fun checkIfFieldsAreOK(mandatoryString: String): Boolean {
        // Iterates over a copy because updateField clears and refills temporaryfieldsList during
        // the loop. Each empty mandatory field gets mandatoryString as its error and every other
        // field has its error cleared.
        temporaryfieldsList.toList().map {
            if (it.value.isEmpty() && it.isMandatory) {
                val field = addErrorToField(it, mandatoryString)
                updateField(field, field.value)

            } else {
                val field = removeErrorToField(it)
                updateField(field, field.value)
            }
        }
        // True when no mandatory field is empty, provided mandatoryString is non-empty; an empty
        // mandatoryString leaves no error behind, so the result is then always true.
        return !temporaryfieldsList.any { it.error.isNotEmpty() }
    }

    private fun addErrorToField(
        field: InvoiceFieldType,
        mandatoryString: String
    ): InvoiceFieldType {
        return field.setErrorField(mandatoryString)
    }

    private fun removeErrorToField(
        field: InvoiceFieldType
    ): InvoiceFieldType {
        return field.setErrorField("")
    }

    /**
     * Loads the SearchVat template and emits SearchVat; since the list is then non-empty, the next
     * render shows these template values instead of the stored profile.
     */
    fun setTempListForSearchVat() {
        temporaryfieldsList.clear()
        temporaryfieldsList.addAll(InvoiceType.SearchVat.list)
        setViewLiveData.value = InvoiceType.SearchVat
    }

    fun saveInvoice(tripBookingInvoice: InvoiceProfile) {
        // Nothing is saved when encryptedSharedPref is null.
        sharedPreferenceProvider.encryptedSharedPref?.saveInvoiceProfile(tripBookingInvoice)
    }

    /**
     * The same provider that getInvoiceProfileFromVatNumber needs; when it is null a VAT lookup
     * does nothing.
     */
    fun getSelectedProvider(): TripoProvider? = reservationRepo.selectedProvider
}
