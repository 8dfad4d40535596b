/*
 * Shows one loyalty card, switching between an edit fragment and a detail fragment depending on
 * whether the card has a saved loyalty. The card is requested from UserViewModel by its id, and
 * the observer stores it in _loyalty, which both fragments read through getLoyalty and update
 * through the container callbacks. The id and card go into the saved bundle, so a recreated
 * activity restores them rather than requesting the card again.
 */
package it.talvelix.activities_carte_fedelta

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.talvelix.data.model.ActiveLoyalty
import it.talvelix.data.model.Loyalty
import it.talvelix.databinding.ActivityFragmentContainerBinding
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.viewmodel.UserViewModel
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CartaFedeltaActivity : BaseActivity(), CartaFedeltaEditSpecificFragment.Container, CartaFedeltaDetailFragment.Container {

    private var _loyalty: Loyalty? = null

    lateinit var loyaltyId: String
    private lateinit var binding: ActivityFragmentContainerBinding
    private lateinit var userViewModel : UserViewModel

    override fun getLoyalty() = _loyalty

    override fun setActiveLoyalty(activeLoyalty: ActiveLoyalty) {
        // On a null _loyalty the safe call leaves it null, so this does nothing before the card
        // has loaded.
        _loyalty = _loyalty?.copy(savedLoyalty = activeLoyalty)
    }

    companion object {
        private const val LOYALTY = "LOYALTY"
        private const val LOYALTY_ID = "LOYALTY_ID"

        @JvmStatic
        fun getIntent(context: Context, loyaltyId: String) =
                Intent(context, CartaFedeltaActivity::class.java)
                        .putExtra(LOYALTY_ID, loyaltyId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(LOYALTY_ID, loyaltyId)
        outState.putParcelable(LOYALTY, _loyalty)
    }

    override fun initFromBundle(b: Bundle) {
        super.initFromBundle(b)
        // Throws if the bundle lacks the id; getIntent always puts it under this key.
        loyaltyId = b.getString(LOYALTY_ID)!!
        _loyalty = b.getParcelable(LOYALTY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userViewModel = getViewModel()

        observe(userViewModel.getLoyaltyCardsResource,
                { loyalty ->
                    _loyalty = loyalty
                    configureToolbar(binding.toolbar.root, toolbarTitleString = loyalty.title, showBack = true)
                    // A card not yet saved by the user opens in edit mode, otherwise its details are shown
                    if (loyalty.savedLoyalty == null) {
                        navigateTo(CartaFedeltaEditSpecificFragment.getInstance(loyalty))
                    } else {
                        navigateTo(CartaFedeltaDetailFragment.getInstance(loyalty))
                    }
                },
                this::showFailureDialog,
                this::hdxLoader
        )

        // The card is only requested on first creation; after recreation _loyalty comes from
        // initFromBundle.
        if (savedInstanceState == null)
            userViewModel.getLoyalty(loyaltyId)
    }

    override fun onEditComplete(activeLoyalty: ActiveLoyalty) {
        // The old value is kept because setActiveLoyalty replaces savedLoyalty. A null here means
        // this was the first save, so details are shown; otherwise an existing card was edited and
        // the activity goes back.
        val oldLoyalty = _loyalty
        setActiveLoyalty(activeLoyalty)
        if (oldLoyalty?.savedLoyalty == null) {
            navigateTo(CartaFedeltaDetailFragment.getInstance(_loyalty ?: return))
        } else {
            onBackPressed()
        }
    }

    override fun onEditRequest() {
        navigateTo(CartaFedeltaEditSpecificFragment.getInstance(_loyalty ?: return), true)
    }

    override fun onSkip() {
    }

    override fun onDeleted() {
        // Clearing savedLoyalty makes the card count as unsaved, so it reopens in edit mode, as
        // onCreate does for unsaved cards.
        _loyalty = _loyalty?.copy(savedLoyalty = null)
        navigateTo(CartaFedeltaEditSpecificFragment.getInstance(_loyalty ?: return))
    }
}
