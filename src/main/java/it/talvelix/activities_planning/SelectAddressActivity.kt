/*
 * Hosts the address-search fragment under a fixed tag and wires the toolbar's SearchView to it.
 * Every change or submit of the text goes to the fragment's applySearch, while the fragment reads
 * and rewrites the text through SearchViewListener. The type, position, previous address and
 * extra-info flag come from the intent, are handed to the fragment when it is first created, and
 * are saved under the same keys on recreation.
 */
package it.talvelix.activities_planning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.SearchView
import it.dralelia.map.LatLng
import it.talvelix.R
import it.talvelix.databinding.ActivitySelectAddressBinding
import it.talvelix.models.EAAddress
import it.talvelix.ui.view.base.BaseActivity

/**
 * Address search: the toolbar holds the search field, [PointAddressFrgWebFragment] lists what
 * matches it and finishes this screen with RESULT_OK and the chosen EAAddress as "extra_param1".
 */
class SelectAddressActivity : BaseActivity(), SearchViewListener {

    companion object {
        private const val ARG_TYPE = "ARG_ADDRESS_SELECTION_TYPE"
        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_ADDRESS = "ARG_ADDRESS"
        private const val ARG_SHOW_EXTRA_INFO = "ARG_SHOW_EXTRA_INFO"
        /**
         * Used both to add the fragment and to find it again, also after recreation.
         */
        private const val FRAGMENT_TAG = "tag_point_address_fragment"

        /**
         * @param type what the address is for (departure, destination, home, a favourite)
         * @param position where the user is, to rank nearby results first; may be null
         * @param address the address chosen before, shown as the starting search; may be null
         * @param showExtraInfo whether favourites and points of interest are offered too
         */
        @JvmStatic
        fun getIntent(
            context: Context?,
            type: AddressSelectionType,
            position: LatLng?,
            address: EAAddress?,
            showExtraInfo: Boolean
        ): Intent = Intent(context, SelectAddressActivity::class.java)
            .putExtra(ARG_TYPE, type)
            .putExtra(ARG_POSITION, position as? Parcelable)
            .putExtra(ARG_ADDRESS, address)
            .putExtra(ARG_SHOW_EXTRA_INFO, showExtraInfo)
    }

    private lateinit var binding: ActivitySelectAddressBinding
    /**
     * Kept when the bundle carries no type.
     */
    private var type: AddressSelectionType = AddressSelectionType.Destination
    private var position: LatLng? = null
    private var address: EAAddress? = null
    private var showExtraInfo = true

    override fun initFromBundle(bundle: Bundle) {
        (bundle.getSerializable(ARG_TYPE) as? AddressSelectionType)?.let { type = it }
        // A position that wasn't Parcelable was stored as null, so it comes back null.
        position = bundle.getParcelable<Parcelable>(ARG_POSITION) as? LatLng
        address = bundle.getSerializable(ARG_ADDRESS) as? EAAddress
        // A missing flag defaults to true, so extras are offered.
        showExtraInfo = bundle.getBoolean(ARG_SHOW_EXTRA_INFO, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager has already restored the fragment with its state,
        // so it is added only the first time.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            // commitNow adds the fragment synchronously, so fragment() finds it a few lines below.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PointAddressFrgWebFragment.newInstance(type, address, position, showExtraInfo), FRAGMENT_TAG)
                .commitNow()
        }

        binding.toolbar.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit and change both search, so results follow every keystroke; returning true
            // marks the event as handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                search(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                search(newText)
                return true
            }
        })
        // Runs on every creation, recreation included.
        fragment()?.initSearchAddress()
    }

    private fun fragment(): PointAddressFrgWebFragment? =
        supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PointAddressFrgWebFragment

    private fun search(text: String?) {
        // A null text searches as the empty string.
        fragment()?.applySearch(this, text ?: "")
    }

    override fun setSearchViewQuery(query: String?) {
        // Passing false sets the text without submitting it.
        binding.toolbar.searchView.setQuery(query, false)
    }

    /**
     * Returns an empty string when the view holds no query.
     */
    override fun getSearchViewQuery(): String = binding.toolbar.searchView.query?.toString() ?: ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ARG_TYPE, type)
        // Uses the same keys as the intent, so initFromBundle can read either bundle.
        outState.putParcelable(ARG_POSITION, position as? Parcelable)
        outState.putSerializable(ARG_ADDRESS, address)
        outState.putBoolean(ARG_SHOW_EXTRA_INFO, showExtraInfo)
    }
}
