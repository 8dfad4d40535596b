/*
 * Lets the user name a favorite address, optionally pick a different address, and save it through
 * the user view model. The address, favorite type and optional ride data come from the arguments;
 * the address is taken from saved state first when there is one. Tapping the address block opens
 * an address picker, and its result replaces the address and refreshes the fields. Confirm writes
 * the trimmed name into the address and asks the view model to add or update it; success, failure
 * and loading of that request go to the host only if it implements Container.
 */
package it.talvelix.activities_fav_addresses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import it.talvelix.R
import it.talvelix.activities_planning.AddressSelectionType
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.data.model.FavoriteAddressRideData
import it.talvelix.models.EAAddress
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.nullIfEmpty
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.viewmodel.UserViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class FavoriteAddressEditFragment : BaseFragment() {
    private var nameInput: EditText? = null
    private var addressLine1: TextView? = null
    private var addressLine2: TextView? = null
    private var confirm: Button? = null

    private lateinit var address : EAAddress
    private lateinit var favoriteData : AddressSelectionType.Favorite
    private var rideData : FavoriteAddressRideData? = null

    private var container: Container? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement Container this is null, so the result callbacks in
        // onCreate do nothing.
        container = context as? Container
    }

    override fun onDetach() {
        super.onDetach()
        container = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the address is saved, because the picker can replace it; favorite data and ride
        // data are read again from the unchanged arguments.
        outState.putSerializable(ADDRESS, address)
    }

    private lateinit var userViewModel: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel = getViewModel()
        // Saved state comes before arguments, so an address picked before recreation is kept; if
        // neither bundle holds it, the cast of null throws.
        address = (savedInstanceState?.getSerializable(ADDRESS) ?: arguments?.getSerializable(ADDRESS)) as EAAddress
        favoriteData = arguments?.getSerializable(FAVORITE_DATA) as AddressSelectionType.Favorite
        rideData = arguments?.getParcelable(RIDE_DATA)

        // The three handlers are, in order, success, failure and loading, and each is forwarded to
        // the host.
        observe(userViewModel.addedOrUpdatedFavoriteResource,
            { container?.let { it.onFavoriteAddressInserted() } },
            { container?.let { c -> c.showFailureDialog(it) } },
            { loader -> container?.let { it.hdxLoader(loader) } })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_favorite_address_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nameInput = view.findViewById(R.id.name_input)
        addressLine1 = view.findViewById(R.id.address_line_1)
        addressLine2 = view.findViewById(R.id.address_line_2)

        this.nameInput?.requestFocus()

        view.findViewById<View>(R.id.address_container).click {
            // The current address is passed to the picker, and its answer comes back in
            // onActivityResult under UPDATE_ADDRESS_REQUEST_CODE.
            SelectAddressActivity.getIntent(context, favoriteData, null, this.address, true).also {
                startActivityForResult(it, UPDATE_ADDRESS_REQUEST_CODE)
            }
        }

        update(this.address)

        view.findViewById<Button>(R.id.confirm).apply {
            this.text = getText(R.string.favorite_address_save_button_label)
            click {
                // favoriteAddressName gives null for a blank field, so saving a blank name stores
                // a null name.
                address.name = favoriteAddressName
                userViewModel.addOrUpdateFavoriteAddress(address, favoriteData, rideData)
            }
        }.also { confirm = it }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UPDATE_ADDRESS_REQUEST_CODE) {
            // The picker's address is read from "extra_param1"; a missing value or one of another
            // type is ignored and the old address stays.
            val address = data?.getSerializableExtra("extra_param1") as? EAAddress
            if(address!=null) {
                this.address = address
                update(this.address)
            }
        }

    }

    fun update(address : EAAddress) {
        // A stored name wins; a point of interest with no name shows its primary address instead;
        // otherwise the field keeps whatever it already holds.
        if (address.hasName())
            nameInput?.setText(address.name)
        else if (address.isPoi()) {
            nameInput?.setText(address.primaryAddress)
        }

        addressLine1?.setText(address.primaryAddress)
        addressLine2?.apply {
            // A null or empty secondary line hides that row, so no blank gap shows.
            if (TextUtils.isEmpty(address.secondaryAddress)) {
                visibility = View.GONE
            } else {
                text = address.secondaryAddress
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * For example "  Home " becomes "Home" and "   " becomes null.
     */
    private val favoriteAddressName: String? get() = nameInput?.text?.toString()?.trim()?.nullIfEmpty()


    interface Container : it.talvelix.base.Container {
        fun onFavoriteAddressInserted()
    }

    companion object {
        private const val ADDRESS = "ADDRESS"
        private const val FAVORITE_DATA = "FAVORITE_DATA"
        private const val RIDE_DATA = "RIDE_DATA"
        /**
         * onActivityResult only reacts to a result that carries this code together with RESULT_OK.
         */
        private const val UPDATE_ADDRESS_REQUEST_CODE = 301

        @JvmStatic
        fun getInstance(address: EAAddress, favoriteData: AddressSelectionType.Favorite, rideData : FavoriteAddressRideData?) : FavoriteAddressEditFragment = FavoriteAddressEditFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ADDRESS, address)
                putSerializable(FAVORITE_DATA, favoriteData)
                putParcelable(RIDE_DATA, rideData)
            }
        }
    }

}
