/*
 * Shows one loyalty card and lets the user activate, edit or delete it from an anchored menu. The
 * host activity must implement Container: it supplies the loyalty to show and receives results,
 * errors and loading state. The ViewModel's two resources are observed in onCreate. update()
 * renders the card from the container's loyalty or the fragment arguments, and runs both after the
 * views are bound and after each loyaltyCardResource success.
 */
package it.talvelix.activities_carte_fedelta

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import it.talvelix.R
import it.talvelix.data.model.ActiveLoyalty
import it.talvelix.data.model.Loyalty
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.showAnchoredMenu
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.GlideApp
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CartaFedeltaDetailFragment : BaseFragment() {

    private var menuIcon: View? = null
    private var logoView: ImageView? = null
    private var cardLabelText: TextView? = null
    private var specificText: TextView? = null
    private var genericText: TextView? = null
    private var container: Container? = null

    private lateinit var loyaltyData: Loyalty
    private lateinit var userViewModel: UserViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Container leaves this null. Every container call below
        // then does nothing, and update() falls back to the arguments.
        this.container = context as? Container
    }

    override fun onDetach() {
        super.onDetach()
        this.container = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this

        userViewModel = getViewModel()

        // The first callback tells the host the card is gone, the second passes the error to
        // showFailureDialog, and the third passes its value to hdxLoader.
        activity.observe(userViewModel.deleteLoyaltyCardResource, { response ->
            container?.onDeleted()
        }, { error ->
            container?.showFailureDialog(error)
        }, { status ->
            container?.hdxLoader(status)
        })

        activity.observe(userViewModel.loyaltyCardResource, { response ->
            container?.setActiveLoyalty(response)
            // The host is updated before update(), so getLoyalty() can return the refreshed data
            // when the card is redrawn.
            update()
        }, { error ->
            container?.showFailureDialog(error)
        }, { loading ->
            container?.hdxLoader(loading)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_carta_fedelta, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        genericText = view.findViewById(R.id.generic_text)
        cardLabelText = view.findViewById(R.id.card_label)
        specificText = view.findViewById(R.id.specific_text)
        logoView = view.findViewById(R.id.fidelity_image)
        menuIcon = view.findViewById(R.id.menu)

        update()
    }

    private fun update() {
        // The container's loyalty takes precedence over the one passed in the arguments
        loyaltyData = container?.getLoyalty() ?: arguments?.getParcelable<Loyalty>(LOYALTY_ARG)!!
        // loyaltyData is assigned even when this returns early because the views are not bound
        // yet.
        val context = menuIcon?.context ?: return

        logoView?.let {
            GlideApp.with(context)
                    .load(loyaltyData.headerImageUrl)
                    .dontTransform()
                    .dontAnimate()
                    .into(it)
        }

        menuIcon?.let { icon ->
            icon.click {
                menuIcon?.showAnchoredMenu(R.menu.menu_fedelity_card, {
                    // The activate entry is hidden only when savedLoyalty exists and is active.
                    // For example, a null savedLoyalty gives null == true, which is false, so the
                    // entry stays visible.
                    it.menu.findItem(R.id.method_activate).isVisible = !(loyaltyData.savedLoyalty?.active == true)
                }, {
                    when (it.itemId) {
                        R.id.method_activate -> {
                            // Activation uses the base loyalty id, while deletion uses the saved
                            // card's id.
                            userViewModel.activateLoyaltyCard(id = loyaltyData.loyalty.id)
                        }
                        R.id.method_edit -> {
                            container?.onEditRequest()
                        }
                        R.id.method_delete -> {
                            MaterialDialog.Builder(context)
                                    .content(getString(R.string.fidelity_card_confirm_remove_popup_message))
                                    .positiveText(getString(R.string.delete))
                                    .onPositive { _, _ ->
                                        loyaltyData.savedLoyalty?.id?.let {
                                            userViewModel.deleteLoyaltyCard(id = it)
                                        }
                                    }
                                    .negativeText(getString(R.string.cancel))
                                    .show()
                        }
                    }
                })
            }

        }
        // With no saved card, these three views keep whatever text they already had.
        loyaltyData.savedLoyalty?.let {
            genericText?.text = it.topDescription
            specificText?.text = it.description

            cardLabelText?.apply {
                text = it.code
                // Inactive cards show their code in the disabled colour.
                setTextColor(ContextCompat.getColor(context, if (it.active) R.color.dark_text else R.color.dralelia_text_disable))
            }
        }
    }

    /**
     * getLoyalty, showFailureDialog and hdxLoader are called on the container but not declared
     * here, so they come through LoyaltyContainer.
     */
    interface Container : LoyaltyContainer {
        fun onDeleted()
        fun onEditRequest()
        fun setActiveLoyalty(it: ActiveLoyalty)
    }

    companion object {
        private const val LOYALTY_ARG = "LOYALTY_ARG"

        @JvmStatic
        fun getInstance(loyalty: Loyalty): CartaFedeltaDetailFragment {
            val fragment = CartaFedeltaDetailFragment()
            // Keeping the loyalty in the arguments bundle lets update() read it again after the
            // fragment is recreated.
            fragment.arguments = Bundle().apply {
                putParcelable(LOYALTY_ARG, loyalty)
            }
            return fragment
        }
    }
}
