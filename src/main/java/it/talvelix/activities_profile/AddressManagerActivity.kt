package it.talvelix.activities_profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import it.talvelix.R
import it.talvelix.activities_fav_addresses.FavoriteAddressActivity
import it.talvelix.activities_planning.AddressSelectionType
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.adapters.AddressAdapter
import it.talvelix.models.EAAddress
import it.talvelix.models.EAUser
import it.talvelix.models.enums.AddressTypeEnum
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.utility.DialogUtils
import it.talvelix.ui.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The user's saved addresses (the drawer's "I miei indirizzi"): home and work first, then the
 * other favourites, each row either an address or, while it has none, a prompt to add one. A
 * saved address is chosen by its row (returned as "extra_param1", as the address search does),
 * and edited or removed from its menu.
 */
class AddressManagerActivity : BaseActivity(), FavAddressListener {

    private lateinit var userViewModel: UserViewModel
    private lateinit var list: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel = getViewModel()
        setContentView(R.layout.activity_address_manager)
        configureToolbar(findViewById<Toolbar>(R.id.toolbar), toolbarTitleString = getString(R.string.my_addresses_title), showBack = true)

        list = findViewById(R.id.address_list)
        list.setOnItemClickListener { _, _, position, _ ->
            val address = list.getItemAtPosition(position) as EAAddress
            if (address.hasAddress()) {
                setResult(RESULT_OK, Intent().putExtra("extra_param1", address))
                finish()
            } else {
                // The search saves home and work itself and has a new favourite named first.
                startActivityForResult(SelectAddressActivity.getIntent(this, AddressSelectionType.Favorite(type = address.type), null, null, true), CHANGE_REQUEST_CODE)
            }
        }

        observe(userViewModel.removedFavoriteResource, { showAddresses() }, { showFailureDialog(it) }, { hdxLoader(it) })
        showAddresses()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHANGE_REQUEST_CODE && resultCode == RESULT_OK) {
            showAddresses()
        }
    }

    override fun openPopupMenu(address: EAAddress, anchor: View) {
        PopupMenu(this, anchor).apply {
            menu.add(0, EDIT, 0, R.string.edit)
            menu.add(0, DELETE, 1, R.string.delete)
            setOnMenuItemClickListener { item ->
                if (item.itemId == EDIT) {
                    startActivityForResult(FavoriteAddressActivity.getIntent(this@AddressManagerActivity, address, AddressSelectionType.Favorite(address.id, address.type)), CHANGE_REQUEST_CODE)
                } else {
                    DialogUtils.createDeleteFavoriteConfirmationDialog(this@AddressManagerActivity) { _, _ ->
                        userViewModel.removeFavoriteAddress(address.id)
                    }.show()
                }
                true
            }
        }.show()
    }

    /** Home and work (saved or to add), the other favourites, and a row to add one more. */
    private fun showAddresses() {
        val favorites = EAUser.getInstance().favAddresses
        val rows = ArrayList<EAAddress>()
        for (type in listOf(AddressTypeEnum.HOME, AddressTypeEnum.WORK)) {
            rows.add(favorites.firstOrNull { it.type == type } ?: EAAddress(type))
        }
        rows.addAll(favorites.filter { it.type != AddressTypeEnum.HOME && it.type != AddressTypeEnum.WORK })
        rows.add(EAAddress(AddressTypeEnum.GENERIC))
        list.adapter = AddressAdapter(this, rows, this)
    }

    companion object {
        private const val CHANGE_REQUEST_CODE = 35
        private const val EDIT = 1
        private const val DELETE = 2
    }
}
