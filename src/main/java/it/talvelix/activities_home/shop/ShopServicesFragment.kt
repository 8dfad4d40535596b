/*
 * Shows an overlay of shop service rows stacked beside a floating anchor button and runs the
 * chosen service's action. show() measures the anchor's distance from the bottom-right corner of
 * the content container and passes it as an argument; onCreate reads it back and onViewCreated
 * applies it as margins to the service column. The view model's uiState then drives the screen:
 * Loading shows the animation, Success rebuilds the rows, and Error closes the overlay. A row
 * click may first redirect to login, otherwise it runs a module callback on the host activity, a
 * phone call or a web view, and then pops the back stack. The binding is valid only between
 * onCreateView and onDestroyView, and the callback only between onAttach and onDetach.
 */
package it.talvelix.activities_home.shop

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.talvelix.R
import it.talvelix.activities_home.HomeActivity
import it.talvelix.databinding.FragmentShopServicesBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.Navigator
import it.talvelix.ui.ScreenUiState
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.firstContainer
import it.talvelix.ui.ext.children
import com.quaderio.android.model.utility.java.extensions.visible
import it.talvelix.utility.Utils
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ShopServicesFragment : Fragment() {

    private val shopServicesViewModel: ShopServicesViewModel by viewModels()

    /**
     * Built lazily so binding is first read after onCreateView. CONTACT_CENTER has no
     * openModuleAction, so an OPEN_MODULE action on it only dismisses.
     */
    private val shopServicesMap: Map<ShopServiceType, ShopServiceUiComponent> by lazy {
        mapOf(
            ShopServiceType.TPL to ShopServiceUiComponent(
                layout = binding.tplLayout,
                openModuleAction = { shopFabsClickListener?.onTplClicked() }
            ),
            ShopServiceType.TRAIN to ShopServiceUiComponent(
                layout = binding.trainLayout,
                openModuleAction = { shopFabsClickListener?.onTrainClicked() }
            ),
            ShopServiceType.PARKING to ShopServiceUiComponent(
                layout = binding.parkingLayout,
                openModuleAction = { shopFabsClickListener?.onParkingClicked() }
            ),
            ShopServiceType.PAY_ON_FLY to ShopServiceUiComponent(
                layout = binding.pagaAlVoloLayout,
                openModuleAction = { shopFabsClickListener?.onPayOnFlyClicked() }
            ),
            ShopServiceType.CONTACT_CENTER to ShopServiceUiComponent(
                layout = binding.callOperatorLayout
            )
        )
    }

    private var _binding: FragmentShopServicesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentShopServicesBinding get() = _binding!!

    private lateinit var fabPosition: FabPosition

    private var shopFabsClickListener: ShopFabsClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion requires the fragment to be created through show(), or with
        // ARG_FAB_POSITION set by hand.
        fabPosition = arguments?.getParcelable<FabPosition>(ARG_FAB_POSITION)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShopServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity does not implement ShopFabsClickListener, and then every
        // OPEN_MODULE click just dismisses.
        shopFabsClickListener = context as? ShopFabsClickListener
    }

    override fun onDetach() {
        super.onDetach()
        shopFabsClickListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = binding.servicesLinearLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.rightMargin = fabPosition.rightMargin
        params.bottomMargin = fabPosition.bottomMargin
        // Clicks on the root, outside the service rows, close the overlay.
        view.click { dismiss() }
        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection is cancelled whenever the lifecycle drops below STARTED and starts again
            // on return, so the UI is never touched while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Any Error state closes the overlay instead of showing a message.
                    shopServicesViewModel.uiState.collect { screenUiState ->
                        when (screenUiState) {
                            is ScreenUiState.Success -> {
                                hideLoading()
                                showServices(screenUiState.data.shopServices)
                            }

                            is ScreenUiState.Loading -> {
                                showLoading()
                                hideServices()
                            }

                            is ScreenUiState.Error -> dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun showServices(shopServices: List<ShopServiceUiState>) {
        // Detaches every row, including those left over from an earlier Success, so each row can
        // be re-added in the new order; rows whose type is not in the list stay detached.
        binding.servicesLinearLayout.removeAllViews()
        var counter = 0
        // Iterating in reverse while inserting each view at index counter keeps the reversed
        // order, so the last service ends up first (top) in the column, nearest the anchor at the
        // bottom. Types without a map entry are skipped and do not advance counter.
        for (shopService in shopServices.reversed()) {
            shopServicesMap[shopService.type]?.apply {
                layout.visible(true)
                // Assumes each row's first child is its label TextView; any other layout fails
                // this cast.
                val textContainer = layout.children[0] as TextView
                textContainer.text = shopService.label
                layout.setOnClickListener {
                    // The login check runs before anything else, so a logged-out user never
                    // reaches the service action.
                    if (dismissWithLoginIfNeeded(shopService.isLoginRequired)) {
                        return@setOnClickListener
                    }
                    this.listener?.invoke()
                    when (shopService.action) {
                        ShopServiceAction.OPEN_MODULE -> {
                            openModuleAction?.invoke()
                        }

                        ShopServiceAction.CALL_PHONE -> {
                            // Without the permission nothing is dialled, but the overlay is still
                            // dismissed below.
                            if (Utils.hasCallPhonePermission(requireActivity())) {
                                Utils.callPhoneNumber(requireContext(), shopService.phone)
                            }
                        }

                        // A null url skips the web view silently.
                        ShopServiceAction.OPEN_WEBVIEW -> shopService.url?.let {
                            Navigator.openWebView(requireContext(), it, shopService.label)
                        }

                        else -> {}
                    }
                    // Runs for every action, including the ignored ones, so any row click closes
                    // the overlay.
                    dismiss()
                }
                binding.servicesLinearLayout.addView(layout, counter)
                counter += 1
            }
        }
        binding.servicesLayout.visible(true)
    }

    private fun dismissWithLoginIfNeeded(isLoginRequired: Boolean): Boolean {
        if (isLoginRequired && !EAUser.getInstance().isLogged) {
            (requireActivity() as HomeActivity).setPanelCtaLogin(false, -1)
            dismiss()
            return true
        }
        return false
    }

    private fun hideServices() {
        binding.servicesLayout.visible(false)
    }

    private fun showLoading() {
        with(binding.loadingLayout) {
            visible(true)
            with(binding.animation) {
                // A repeat count of -1 loops the Lottie animation without end, until hideLoading
                // cancels it.
                repeatCount = -1
                setAnimation(R.raw.loading)
                playAnimation()
            }
        }
    }

    private fun hideLoading() {
        binding.loadingLayout.visible(false)
        // Hiding the layout alone would leave the endless animation running.
        binding.animation.cancelAnimation()
    }

    private fun dismiss() {
        // Undoes the transaction that show() put on the back stack. The pop is asynchronous.
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold on to a destroyed view while it
        // sits on the back stack.
        _binding = null
    }

    /**
     * Ties one row layout to the optional callbacks run when it is clicked.
     */
    data class ShopServiceUiComponent(
        val layout: ViewGroup,
        val openModuleAction: (() -> Unit)? = null,
        val listener: (() -> Unit)? = null,
    )

    /**
     * Implemented by the host activity and called for OPEN_MODULE rows.
     */
    interface ShopFabsClickListener {
        fun onTplClicked()
        fun onTrainClicked()
        fun onParkingClicked()
        fun onPayOnFlyClicked()
    }

    /**
     * Pixel margins of the anchor from the container's bottom and right edges. Parcelable so they
     * survive in the fragment arguments.
     */
    @Parcelize
    data class FabPosition(val bottomMargin: Int, val rightMargin: Int) : Parcelable

    companion object {
        const val TAG_SHOP_SERVICES_FRAGMENT = "tag_shop_services_fragment"
        private const val ARG_FAB_POSITION = "ARG_FAB_POSITION"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, @IdRes containerId: Int, fabAnchor: View) {
            val shopServicesFragment = ShopServicesFragment()
            shopServicesFragment.arguments = Bundle().apply {
                // The anchor is measured once, here, and the result is stored in the arguments so
                // it survives fragment recreation.
                putParcelable(ARG_FAB_POSITION, getAnchorPoint(fabAnchor))
            }
            // commit() is asynchronous, and addToBackStack lets back press or dismiss() remove the
            // overlay.
            fragmentManager
                .beginTransaction()
                .add(containerId, shopServicesFragment, TAG_SHOP_SERVICES_FRAGMENT)
                .addToBackStack(null)
                .commit()
        }

        // Distance of the anchor from the bottom-right corner of the content container
        @JvmStatic
        fun getAnchorPoint(anchor: View): FabPosition {
            // With no matching container the margins are zero, which puts the column in the
            // corner.
            val container = anchor.firstContainer { it.id == android.R.id.content }
            if (container == null) {
                return FabPosition(0, 0)
            }

            val anchorLocation = Rect()
            // The rect starts in the anchor's own coordinates and is then moved into the
            // container's coordinates.
            anchor.getDrawingRect(anchorLocation)
            container.offsetDescendantRectToMyCoords(anchor, anchorLocation)
            // Example: with a container of 1080x1920 and a 150x150 anchor whose top-left is at
            // (900, 1700), bottomMargin = 1920 - 1700 - 150 = 70 and rightMargin = 1080 - 900 -
            // 150 = 30.
            val bottomMargin = container.height - anchorLocation.top - anchor.height
            val rightMargin = container.width - anchorLocation.left - anchor.width

            return FabPosition(bottomMargin, rightMargin)
        }
    }
}
