/*
 * Renders a ticket screen from an activity-scoped TplTicketViewModel: click handlers forward
 * validate, discover, info and close actions, and observers started in onViewCreated draw the
 * shared uiState and countdownUiState into the data-bound layout. Several collectors read the same
 * uiState flow, each mapping out one piece: the rendered fields, the button label, the confirm
 * dialog, the options dialog and navigation to a detail screen. The binding exists only between
 * onCreateView and onDestroyView, and collection runs only while the view lifecycle is at least
 * STARTED, which falls inside that span.
 */
package it.talvelix.feature.ticket.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieDrawable
import it.talvelix.R
import it.talvelix.databinding.TplTicketFragmentBinding
import it.talvelix.models.EAUser
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.ui.Navigator
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.DisplayUtils
import it.talvelix.utility.GlideApp
import it.talvelix.utility.QrUtils
import it.talvelix.utility.Utils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TplTicketFragment : Fragment() {
    /**
     * Backing field for binding: set in onCreateView and set back to null in onDestroyView.
     */
    private var _binding: TplTicketFragmentBinding? = null
    /**
     * Created in onCreateView, so showOptionsDialog throws if it runs before that; each new view
     * gets a new instance.
     */
    private lateinit var ticketOptionsBottomDialog: TicketOptionsBottomDialog
    /**
     * Kept so showConfirmDialog can tell whether a dialog from an earlier emission is still on
     * screen.
     */
    private var confirmDialog: Dialog? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: TplTicketFragmentBinding
        get() = _binding!!

    /**
     * Shared with the activity, so the state outlives view recreation, and a non-null
     * confirmDialogUiState or optionsDialogUiState is collected again afterwards and its dialog is
     * requested again.
     */
    private val tplTicketViewModel: TplTicketViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TplTicketFragmentBinding.inflate(inflater, container, false)

        // The validate button and the QR band both end in onValidateClick.
        binding.validateButton.setOnClickListener {
            tplTicketViewModel.onValidateClick()
        }

        ticketOptionsBottomDialog = TicketOptionsBottomDialog()

        // Runs on every view creation, changing the hosting activity's window.
        makeWindowSafeAndBright()

        binding.discoverButton.setOnClickListener {
            // Does nothing until the state holds a discoverUrl.
            tplTicketViewModel.uiState.value?.discoverUrl?.let {
                // The departure point adds fll and from only when it is valid; otherwise both keys
                // are left out.
                val layerPoint = RequestConfiguration.getInstance().departurePoint
                val latLng = layerPoint?.takeIf { it.isValid }?.addressObj?.latLng
                val address = layerPoint?.takeIf { it.isValid }?.addressObj?.address

                val params = HashMap<String, String?>()
                EAUser.getInstance()?.let { user ->
                    user.id?.let { id ->
                        params["user_id"] = id
                    }
                }
                latLng?.let {
                    // For latitude 45.1 and longitude 7.6 this gives fll=45.1_7.6.
                    params["fll"] = "${it.latitude}_${it.longitude}"
                }
                address?.let {
                    params["from"] = it
                }
                params["lang"] = Utils.getAppLanguage()

                // The lambda's it is the discoverUrl, which gets the collected params added as
                // query parameters.
                val webUrl = Utils.addQueryParamsToUrl(it, params)
                Navigator.openWebView(requireContext(), webUrl, getString(R.string.tpl_ticket_discover_title))
            }
        }

        binding.textViewQrBand.setOnClickListener {
            tplTicketViewModel.onValidateClick()
        }

        binding.toolbar.toolbarTitle.gravity = Gravity.CENTER
        binding.toolbar.toolbarIcon.visibility = View.VISIBLE
        binding.toolbar.toolbarIcon.setOnClickListener {
            // Does nothing when no infoUrl is present.
            tplTicketViewModel.uiState.value?.infoUrl?.let {
                Navigator.openWebView(requireContext(), it, getString(R.string.tpl_ticket_info_title))
            }
        }
        binding.toolbar.close.setOnClickListener {
            // Ends the whole activity, not only this fragment.
            requireActivity().finish()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here, once the binding from onCreateView exists.
        observeViewModel()
    }

    private fun observeViewModel() {

        viewLifecycleOwner.lifecycleScope.launch {

            // Collectors are cancelled when the view lifecycle drops below STARTED and restarted when
            // it reaches STARTED again, so each flow is collected again from its current value.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // No distinctUntilChanged here, so every uiState emission redraws all parts,
                // including a new QR bitmap, a new image load and a Lottie reload.
                launch {
                    tplTicketViewModel.uiState.filterNotNull().collect {
                        setBinding(it)
                        setTitle(it)
                        setQrCode(it)
                        setPnr(it)
                        setTicketImage(it)
                        setTicketAnimation(it)
                    }
                }
                launch {
                    // Only the timer binding depends on the countdown flow.
                    tplTicketViewModel.countdownUiState.filterNotNull().collect {
                        setTimer(it)
                    }
                }
                launch {
                    tplTicketViewModel.uiState.filterNotNull().map { it.buttonLoading }.collect {
                        // While buttonLoading is true the label is emptied.
                        binding.validateButton.text =
                            if (it) "" else getString(R.string.tpl_ticket_validate_button)
                    }
                }

                launch {
                    // distinctUntilChanged lets a dialog state through only when it differs from
                    // the previous one; a restarted collection emits the current value again,
                    // which is why showConfirmDialog checks isShowing.
                    tplTicketViewModel.uiState.filterNotNull()
                        .map { it.confirmDialogUiState }.distinctUntilChanged()
                        .collect {
                            // A null state opens nothing and does not dismiss an open dialog.
                            if (it != null) {
                                showConfirmDialog(it)
                            }
                        }
                }
                launch {
                    tplTicketViewModel.uiState.filterNotNull()
                        .map { it.optionsDialogUiState }.distinctUntilChanged()
                        .collect {
                            if (it != null) {
                                showOptionsDialog()
                            }
                        }
                }
                launch {
                    // Only a non-null id passes; the activity is finished right after opening the
                    // detail screen.
                    tplTicketViewModel.uiState.filterNotNull()
                        .map { it.ticketDetailId }.filterNotNull()
                        .collect {
                            Navigator.goToTplDetailActivity(requireActivity(), it)
                            requireActivity().finish()
                        }
                }

            }

        }
    }

    private fun setBinding(tplTicketUiState: TplTicketUiState) {
        binding.tplTicketUiState = tplTicketUiState
    }

    private fun setTicketImage(tplTicketUiState: TplTicketUiState) {
        // dontTransform loads the image without a scaling transformation.
        GlideApp.with(requireContext())
            .load(tplTicketUiState.iconUrl)
            .dontTransform()
            .into(binding.imageviewTicketImage)
    }

    private fun setQrCode(tplTicketUiState: TplTicketUiState) {
        tplTicketUiState.qrCodeUiState
            ?.let { qrCodeUiState ->
                qrCodeUiState.qrCodeString?.let { qrCodeString ->
                    val maxWidth = resources.getDimensionPixelSize(R.dimen.tpl_qrcode_size)
                    val maxHeight =
                        resources.getDimensionPixelSize(R.dimen.tpl_qrcode_size)
                    // A given pxHeight is passed through DisplayUtils.pxToDp; without one the
                    // dimension size is used.
                    val height =
                        qrCodeUiState.pxHeight?.let { DisplayUtils.pxToDp(requireContext(), it.toFloat()).toInt() }
                            ?: maxWidth
                    val width =
                        qrCodeUiState.pxWidth?.let { DisplayUtils.pxToDp(requireContext(), it.toFloat()).toInt() }
                            ?: maxHeight

                    val colorString = qrCodeString
                    val barcode =
                        QrUtils.generateQrCodeBitmap(
                            colorString,
                            width,
                            height,
                        )

                    // When qrCodeUiState or its string is null this step is skipped and the
                    // previous bitmap stays.
                    binding.imageviewQrCode.setImageBitmap(barcode)
                }
            }
    }

    private fun setPnr(tplTicketUiState: TplTicketUiState) {
        // Without a pnr the text is cleared, so a stale value is not shown.
        binding.textViewPnr.text = tplTicketUiState.pnr?.let { getString(R.string.tpl_ticket_pnr, it) } ?: ""
    }

    private fun setTicketAnimation(tplTicketUiState: TplTicketUiState) {
        // The animation source is set again on every uiState emission and then looped without end.
        binding.lottieCountdown.setAnimationFromUrl(tplTicketUiState.lottie.url)
        val layoutParams = binding.lottieCountdown.layoutParams
        // The lottie width and height go through pxToDp before being applied to the view.
        layoutParams.width = DisplayUtils.pxToDp(requireContext(), tplTicketUiState.lottie.width.toFloat()).toInt()
        layoutParams.height = DisplayUtils.pxToDp(requireContext(), tplTicketUiState.lottie.height.toFloat()).toInt()
        // Reassigning layoutParams makes the view take the new size.
        binding.lottieCountdown.layoutParams = layoutParams
        binding.lottieCountdown.repeatCount = LottieDrawable.INFINITE
        binding.lottieCountdown.playAnimation()
    }

    private fun setTitle(tplTicketUiState: TplTicketUiState) {
        binding.toolbar.toolbarTitle.text = tplTicketUiState.title
    }

    private fun showConfirmDialog(confirmDialogUiState: ConfirmDialogUiState) {
        // The dialog still open when the screen comes back from a stop is not opened again
        if (confirmDialog?.isShowing == true) return
        // Missing title and confirm text fall back to the error and close strings; cancel text is
        // passed unchanged.
        confirmDialog = DialogUtils.createTwoButtonsInvertedDialog(
            requireContext(),
            confirmDialogUiState.title ?: getString(R.string.error),
            confirmDialogUiState.text,
            confirmDialogUiState.buttonCancel,
            confirmDialogUiState.buttonConfirm ?: getString(R.string.close),
            {
                // Both callbacks pass dialogCode back, so the view model can tell which dialog was
                // answered.
                tplTicketViewModel.confirmDialogCanceled(confirmDialogUiState.dialogCode)
            },
            {
                tplTicketViewModel.confirmDialogConfirmed(confirmDialogUiState.dialogCode)
            }
        ).apply { show() }
    }

    private fun showOptionsDialog() {
        // Skips show while this instance is already visible.
        if (!ticketOptionsBottomDialog.isVisible) {
            ticketOptionsBottomDialog.show(requireActivity().supportFragmentManager, "TicketOptionsBottomDialog")
        }
    }

    private fun makeWindowSafeAndBright() {
        with(requireActivity().window) {
            addFlags(
                WindowManager.LayoutParams.FLAG_SECURE
            )
            val layoutParams = attributes
            // 1.0f overrides the system brightness with the maximum for this window only.
            layoutParams.screenBrightness = 1.0f
            // Assigning attributes back is what makes the window apply the changed brightness.
            attributes = layoutParams
        }
    }

    private fun setTimer(tplTicketCountdown: TplTicketCountdown) {
        binding.tplTicketCountdown = tplTicketCountdown
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding the old
        // view hierarchy.
        _binding = null
    }
}
