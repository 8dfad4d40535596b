/*
 * A compound address view that lets the user either pick an address from SelectAddressActivity or
 * type it into five form fields (street, town, zip code, province, country). A picked EAAddress is
 * mapped to a PaymentAccount.BillingAddress, published through selectedAddress and copied into the
 * form. After that, the text listeners keep the published object in step with every edit and
 * republish isAddressFullyFilled. The host fragment must call registerAddressResult before the
 * picker can open; for manual entry it calls startOpen instead.
 */
package it.talvelix.ui.view.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import it.talvelix.activities_planning.AddressSelectionType
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.data.model.PaymentAccount
import it.talvelix.databinding.ViewAddressComponentBinding
import it.talvelix.models.EAAddress
import it.talvelix.ui.view.base.SingleResource
import it.talvelix.utility.Utils

class ViewAddressComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ViewAddressComponent"
    }

    private lateinit var binding: ViewAddressComponentBinding
    /**
     * Null until registerAddressResult runs; openAddressPicker does nothing while this or
     * mFragment is unset.
     */
    private var addressResult: ActivityResultLauncher<Intent>? = null
    private var mFragment: Fragment? = null
    /**
     * Holds the five text-change subscriptions made by setTextListeners, so each rebinding can
     * dispose the previous set.
     */
    private val textDisposables = CompositeDisposable()
    /**
     * Set to true by every text handler that finds a value in selectedAddress. textChanges also
     * emits the current text when subscribed, so this can turn true without the user typing.
     */
    var textChanged: Boolean = false
    var selectedAddress = SingleResource<PaymentAccount.BillingAddress>()
    /**
     * Becomes true when every field is non-empty, or unconditionally when the address came from
     * the picker.
     */
    val isAddressFullyFilled = SingleResource<Boolean>()

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflates the layout with attachToRoot set to true, so the child views live directly
        // inside this LinearLayout.
        binding = ViewAddressComponentBinding.inflate(layoutInflater, this, true)
    }

    /**
     * The host must call this before the fragment is started, because androidx only allows
     * registerForActivityResult at that point. With onlyOneTime set, the form fields are locked
     * after the first successful pick.
     */
    fun registerAddressResult(fragment: Fragment, onlyOneTime: Boolean) {
        mFragment = fragment
        addressResult = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // Only RESULT_OK is handled; a cancelled picker leaves the current address and
                // fields unchanged.
                Activity.RESULT_OK -> {
                    val mData = result.data
                    val addressResult =
                        mData?.getSerializableExtra("extra_param1") as EAAddress
                    setAddress(addressResult, true)
                    if (onlyOneTime)disableFields()
                }
            }
        }
        // Tapping the insert-address field opens the picker through the launcher registered above.
        binding.viewAddressComponentEtInsertAddress.setOnClickListener { openAddressPicker() }
    }

    /**
     * A null address is ignored. With fromResult true, the full flag is posted as true even if
     * some field is blank. For example, a picked address with a null province fills the province
     * field with an empty string and still reports fully filled.
     */
    fun setAddress(addressResult: EAAddress?, fromResult: Boolean = false) {
        addressResult?.let {
            binding.viewAddressComponentEtInsertAddress.setText(it.formattedAddress)
            val mappedAddress = PaymentAccount.BillingAddress(
                it.address,
                it.town,
                it.zipCode,
                it.province,
                it.country,
                latitude = it.latitude,
                longitude = it.longitude,
                streetName = it.streetName,
                buildingNum = it.streetNumber,
                placeId = it.placeId,
                googleId = it.googleId
            )
            // The published object is a new BillingAddress instance. The text listeners later edit
            // this same object in place.
            selectedAddress.postSuccess(mappedAddress)
            // Filled in the form
            binding.viewAddressComponentEtAddress.setText(it.address)
            binding.viewAddressComponentEtTown.setText(it.town)
            binding.viewAddressComponentEtZipCode.setText(it.zipCode)
            binding.viewAddressComponentEtProvince.setText(it.province ?: "")
            binding.viewAddressComponentEtCountry.setText(it.country)
            // Rebinds after the fields are filled and captures fromResult. A picked address
            // therefore keeps reporting fully filled after later edits.
            setTextListeners(fromResult)
            isAddressFullyFilled.postSuccess(fromResult || isAddressFilled())
        }
    }

    /**
     * Opens the picker for the Home selection type using the fragment's activity. It does nothing
     * when no fragment was registered.
     */
    private fun openAddressPicker() {
        mFragment?.let {
            addressResult?.launch(
                SelectAddressActivity.getIntent(
                    it.activity,
                    AddressSelectionType.Home, null,
                    null,
                    false
                )
            )
        }
    }

    /**
     * Swaps the single tap-to-pick field for the editable form, as used by manual entry.
     */
    private fun showForm() {
        binding.viewAddressComponentEtInsertAddress.setVisibility(View.GONE)
        binding.viewAddressComponentEtForm.setVisibility(View.VISIBLE)
    }

    /**
     * clear() disposes the old subscriptions before new ones are added, so each field never has
     * two handlers. Every handler writes its field's text into the matching property of the
     * current selectedAddress, reposts that object and recomputes the full flag. When
     * selectedAddress has no value, only the flag is posted.
     */
    private fun setTextListeners(fromResult: Boolean) {
        textDisposables.clear()
        RxTextView.textChanges(binding.viewAddressComponentEtAddress)
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { textDisposables.add(it) }.subscribe {
                selectedAddress.value?.let { selectedAddress ->
                    selectedAddress.address = it.toString()
                    this.selectedAddress.postSuccess(selectedAddress)
                    textChanged = true
                }
                // Example: with fromResult false and the town field empty, this posts false; once
                // all five fields have text, it posts true.
                this.isAddressFullyFilled.postSuccess(if (fromResult || isAddressFilled()) true else false)
            }
        RxTextView.textChanges(binding.viewAddressComponentEtTown)
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { textDisposables.add(it) }.subscribe {
                selectedAddress.value?.let { selectedAddress ->
                    selectedAddress.town = it.toString()
                    this.selectedAddress.postSuccess(selectedAddress)
                    textChanged = true
                }
                this.isAddressFullyFilled.postSuccess(if (fromResult || isAddressFilled()) true else false)
            }
        RxTextView.textChanges(binding.viewAddressComponentEtZipCode)
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { textDisposables.add(it) }.subscribe {
                selectedAddress.value?.let { selectedAddress ->
                    selectedAddress.zipCode = it.toString()
                    this.selectedAddress.postSuccess(selectedAddress)
                    textChanged = true
                }
                this.isAddressFullyFilled.postSuccess(if (fromResult || isAddressFilled()) true else false)
            }
        RxTextView.textChanges(binding.viewAddressComponentEtProvince)
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { textDisposables.add(it) }.subscribe {
                selectedAddress.value?.let { selectedAddress ->
                    selectedAddress.province = it.toString()
                    this.selectedAddress.postSuccess(selectedAddress)
                    textChanged = true
                }
                this.isAddressFullyFilled.postSuccess(if (fromResult || isAddressFilled()) true else false)
            }
        RxTextView.textChanges(binding.viewAddressComponentEtCountry)
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { textDisposables.add(it) }.subscribe {
                selectedAddress.value?.let { selectedAddress ->
                    selectedAddress.country = it.toString()
                    this.selectedAddress.postSuccess(selectedAddress)
                    textChanged = true
                }
                this.isAddressFullyFilled.postSuccess(if (fromResult || isAddressFilled()) true else false)
            }
    }

    fun showSaveSwitch(visible: Boolean) {
        binding.viewAddressLlSaveAddress.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Reads the save-address switch, whether or not showSaveSwitch has made it visible.
     */
    fun isSaveChecked(): Boolean = binding.viewAddressScSaveAddress.isChecked

    /**
     * Returns null when no fragment is registered or the fragment has no context. Otherwise it
     * passes the current selectedAddress value, which may be null, to Utils.getGeocoding.
     */
    fun getAddressFromGeocoding(): PaymentAccount.BillingAddress? {
        mFragment?.context?.let {
            return Utils.getGeocoding(it, selectedAddress.value)
        }
        return null
    }

    /**
     * Locks the five form fields only; the insert-address field stays clickable, so the picker can
     * still be reopened.
     */
    private fun disableFields() {
        binding.viewAddressComponentEtAddress.setEnabled(false)
        binding.viewAddressComponentEtProvince.setEnabled(false)
        binding.viewAddressComponentEtTown.setEnabled(false)
        binding.viewAddressComponentEtZipCode.setEnabled(false)
        binding.viewAddressComponentEtCountry.setEnabled(false)
    }

    /**
     * Checks only the street field, unlike isAddressFilled, which requires all five.
     */
    fun isHomeAddressFilled(): Boolean {
        return !binding.viewAddressComponentEtAddress.text.isNullOrEmpty()
    }

    /**
     * Makes the country field non-focusable on API 26+, where the integer setFocusable overload
     * exists. It also removes the field's touch listener and shows the country picker with zero
     * alpha. Choosing a country writes its name into the field, which fires the country text
     * handler if one is bound.
     */
    fun enablePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.viewAddressComponentEtCountry.setFocusable(View.NOT_FOCUSABLE)
        }
        binding.viewAddressComponentEtCountry.setOnTouchListener(null)
        binding.viewAddressComponentCcp.setAlpha(0.0f)
        binding.viewAddressComponentCcp.setVisibility(View.VISIBLE)
        binding.viewAddressComponentCcp.setOnCountryChangeListener { binding.viewAddressComponentEtCountry.setText(binding.viewAddressComponentCcp.selectedCountryName) }
    }

    /**
     * Starts manual entry with an empty BillingAddress, so the text handlers have an object to
     * fill. Binding with fromResult false makes the full flag depend on all five fields.
     */
    fun startOpen() {
        selectedAddress.postSuccess(PaymentAccount.BillingAddress())
        setTextListeners(false)
        showForm()
    }

    /**
     * Any non-empty text counts, including whitespace only.
     */
    private fun isAddressFilled(): Boolean {
        return binding.viewAddressComponentEtAddress.text.toString().length > 0
                && binding.viewAddressComponentEtTown.text.toString().length > 0
                && binding.viewAddressComponentEtZipCode.text.toString().length > 0
                && binding.viewAddressComponentEtProvince.text.toString().length > 0
                && binding.viewAddressComponentEtCountry.text.toString().length > 0
    }

    fun getAddress(): String {
        return binding.viewAddressComponentEtAddress.text.toString()
    }

    /**
     * Unlike the EAAddress overload, this sets only the street field; selectedAddress changes only
     * through a bound text handler.
     */
    fun setAddress(address: String) {
        binding.viewAddressComponentEtAddress.setText(address)
    }

    fun getCity(): String {
        return binding.viewAddressComponentEtTown.text.toString()
    }

    /**
     * Like the other plain setters, this writes only the field and triggers its text handler if
     * one is bound.
     */
    fun setCity(city: String) {
        binding.viewAddressComponentEtTown.setText(city)
    }

    fun getPostalCode(): String {
        return binding.viewAddressComponentEtZipCode.text.toString()
    }

    fun setPostalCode(postalCode: String) {
        binding.viewAddressComponentEtZipCode.setText(postalCode)
    }

    fun getProvince(): String {
        return binding.viewAddressComponentEtProvince.text.toString()
    }

    fun setProvince(province: String) {
        binding.viewAddressComponentEtProvince.setText(province)
    }

    fun getCountry(): String {
        return binding.viewAddressComponentEtCountry.text.toString()
    }

    fun setCountry(country: String) {
        binding.viewAddressComponentEtCountry.setText(country)
    }
}
