/*
 * Shows FavoriteAddressEditFragment inside a toolbar-and-container layout. The activity receives
 * an address, favorite data and optional ride data as Intent extras built by getIntent.
 * initFromBundle reads the same keys back, whether from those extras or from saved state. When the
 * fragment reports an insertion, the activity returns RESULT_OK and closes. The lateinit fields
 * must be assigned before onCreate reads them, or access throws
 * UninitializedPropertyAccessException.
 */
package it.talvelix.activities_fav_addresses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.talvelix.R
import it.talvelix.activities_planning.AddressSelectionType
import it.talvelix.data.model.FavoriteAddressRideData
import it.talvelix.databinding.ActivityFragmentContainerBinding
import it.talvelix.models.EAAddress
import it.talvelix.ui.view.base.BaseActivity

class FavoriteAddressActivity : BaseActivity(), FavoriteAddressEditFragment.Container {

    lateinit var address: EAAddress
    lateinit var favoriteData: AddressSelectionType.Favorite
    var rideData: FavoriteAddressRideData? = null

    private lateinit var binding: ActivityFragmentContainerBinding

    /**
     * Saves under the same keys getIntent uses, so one initFromBundle works for both a fresh
     * launch and a recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putSerializable(ADDRESS, address)
            putSerializable(FAVORITE_DATA, favoriteData)
            putParcelable(RIDE_DATA, rideData)
        }
    }

    override fun initFromBundle(bundle: Bundle) {
        super.initFromBundle(bundle)
        bundle.run {
            // These casts to non-null types throw if a key is missing or holds another type.
            // rideData may legitimately be null.
            address = getSerializable(ADDRESS) as EAAddress
            favoriteData = getSerializable(FAVORITE_DATA) as AddressSelectionType.Favorite
            rideData = getParcelable(RIDE_DATA)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar(binding.toolbar.root, toolbarTitleString = getString(R.string.favorite_address_page_title))

        // Adds the fragment only on first creation, so a recreated activity does not add a second
        // copy.
        if (savedInstanceState == null)
            navigateTo(
                FavoriteAddressEditFragment.getInstance(address, favoriteData, rideData)
            )
    }

    /**
     * Called by the fragment through the Container interface. The empty Intent carries no data,
     * only the OK result.
     */
    override fun onFavoriteAddressInserted() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    companion object {

        private const val ADDRESS = "ADDRESS"
        private const val FAVORITE_DATA = "FAVORITE_DATA"
        private const val RIDE_DATA = "RIDE_DATA"

        @JvmStatic
        @JvmOverloads
        fun getIntent(
            context: Context,
            address: EAAddress,
            favoriteData: AddressSelectionType.Favorite,
            rideData: FavoriteAddressRideData? = null
        ) =
            Intent(context, FavoriteAddressActivity::class.java).apply {
                putExtra(ADDRESS, address)
                putExtra(FAVORITE_DATA, favoriteData)
                putExtra(RIDE_DATA, rideData)
            }
    }
}
