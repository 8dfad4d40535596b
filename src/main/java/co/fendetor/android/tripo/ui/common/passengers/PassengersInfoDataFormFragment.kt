/*
 * Shows and validates a form for one passenger's name, surname, phone, email, birth date and
 * loyalty cards, backed by the activity-scoped PassengersViewModel. onCreate reads the passenger
 * type and flags from the arguments. onViewCreated loads either an empty passenger or the model's
 * selected one, then buildLayout fills the fields, applies input filters and sets up the toolbar.
 * Pressing the button runs checkFieldsAndSave, builds a TripoPassenger from the inputs, and either
 * saves it remotely through the model (the result comes back on savePaxListEvent) or hands it
 * straight to localSavePax. In selection mode the form closes with a back press; otherwise it
 * pushes the booking contact and passengers through the model, and keyboard and scroll listeners
 * hide the button while the keyboard is up.
 */
package co.fendetor.android.tripo.ui.common.passengers

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import co.fendetor.android.tripo.OnBackPressedListener
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.PaxInfoDataFormDialogFragmentBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.createEmptyTripoPassenger
import co.fendetor.android.tripo.models.getTypeFromName
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.usecases.PassengerResponseData
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.util.DateUtils
import co.fendetor.android.tripo.util.LetterFilter
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.getCalendarDate
import co.fendetor.android.tripo.util.getDayOfMonthFromDate
import co.fendetor.android.tripo.util.getListDate
import co.fendetor.android.tripo.util.getMonthValueFromDate
import co.fendetor.android.tripo.util.getPaxTypeString
import co.fendetor.android.tripo.util.getYearFromDate
import co.fendetor.android.tripo.util.isAgeValid
import co.fendetor.android.tripo.util.isValidateEmail
import co.fendetor.android.tripo.util.resetErrorWhenUserType
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.components.listitem.ListItemSwitch
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.hideKeyboard
import com.quaderio.android.designsystem.utils.isVisible
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.google.android.material.textfield.TextInputEditText
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

/**
 * Handles back presses through runOnbackPressed and backPressedManaged, and reacts to the network
 * error dialog through onDialogDismissWithAction. The view model outlives this fragment because it
 * is scoped to the activity, so values set on it here stay visible to the other passenger screens.
 */
@AndroidEntryPoint
class PassengersInfoDataFormFragment: Hilt_PassengersInfoDataFormFragment(), OnBackPressedListener, LifecycleObserver, ShowDialogListener {

    companion object {

        /**
         * Tag for the log calls in the observers; it falls back to the literal name when
         * canonicalName is null.
         */
        val TAG = PassengersInfoDataFormFragment::class.java.canonicalName ?: "PassengersInfoDataFormFragment"
        /**
         * Argument keys written by newInstance and read back in onCreate; PAXTYPE stores the enum
         * name, not the enum itself.
         */
        const val PAXTYPE = "PAXTYPE"
        const val EMPTYPAX = "EMPTYPAX"
        const val ARG_ISSELECTION = "ARG_ISSELECTION"

        /**
         * A null emptyPax is stored as false and a null isSelection as true, so onCreate always
         * finds both booleans in the bundle.
         */
        fun newInstance(paxType: TripoPassenger.PassengerType, emptyPax: Boolean? = false, isSelection: Boolean? = true, onSavePax: (() -> Unit)? = null) =
                PassengersInfoDataFormFragment().apply {
                arguments = Bundle().apply {
                    putString(PAXTYPE, paxType.name)
                    putBoolean(EMPTYPAX, emptyPax ?: false)
                    putBoolean(ARG_ISSELECTION, isSelection ?: true)
                }
                // The callback is kept in a field, not in the arguments bundle, so only the
                // instance built here carries it.
                this.onSavePax = onSavePax
            }
    }

    /**
     * Shared with the activity, so selection state, provider and save flags come from and go back
     * to the same model the other passenger screens use.
     */
    private val model: PassengersViewModel by activityViewModels()
    /**
     * Set in onCreateView; every use goes through a safe call, so calls made while it is null do
     * nothing.
     */
    private var binding: PaxInfoDataFormDialogFragmentBinding? = null
    /**
     * Assigned in onAttach before any view exists; it is only read when the error dialog asks to
     * go back to the entry point.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * Stays ADULT when the arguments carry no PAXTYPE.
     */
    private var paxType: TripoPassenger.PassengerType = TripoPassenger.PassengerType.ADULT
    /**
     * When true the form starts from createEmptyTripoPassenger instead of the model's selected
     * passenger, and it also makes buildLayout choose the remote save.
     */
    private var emptyPax: Boolean = false
    /**
     * True means the form was opened to pick or edit a passenger: it controls which mandatory
     * rules apply, which fields show and whether saving closes the screen.
     */
    private var isSelection: Boolean = true
    /**
     * Source of the initial field values and of isMainTraveler, mandatoryFields, id and
     * positionId; it is read again when the passenger is rebuilt from the inputs.
     */
    private var pax: TripoPassenger? = null
    private var onSavePax: (() -> Unit)? = null
    /**
     * Both listeners are kept so onStart and onStop can detach and reattach the same instances on
     * the scroll view's tree observer.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var endScrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Read by the birthday click listener: the first click only clears it, and the picker opens
     * from the next click onward.
     */
    var firstTime = true

    /**
     * Clears the model's save-passenger flag when the user backs out, so an unsaved choice of the
     * switch does not carry over.
     */
    override fun runOnbackPressed() {
        model.resetToSavePax()
    }

    /**
     * The host activity must implement TripoFragmentListener; otherwise attaching fails with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TripoFragmentListener) {
            fragmentListener = context
        } else {
            throw RuntimeException("$context must implement SelectedCityListener")
        }
    }

    override fun onStart() {
        super.onStart()
        // The listeners are first added in onViewCreated, before onStart. Removing each one before
        // adding it again keeps it from being registered twice on the same observer.
        binding?.scrollLayout?.viewTreeObserver?.let { observer ->
            keyboardLayoutListener?.let { observer.removeOnGlobalLayoutListener(it); observer.addOnGlobalLayoutListener(it) }
            endScrollListener?.let { observer.removeOnScrollChangedListener(it); observer.addOnScrollChangedListener(it) }
        }
    }

    override fun onStop() {
        // Detaches both listeners while the fragment is stopped; onStart attaches them again.
        binding?.scrollLayout?.viewTreeObserver?.let { observer ->
            keyboardLayoutListener?.let { observer.removeOnGlobalLayoutListener(it) }
            endScrollListener?.let { observer.removeOnScrollChangedListener(it) }
        }
        super.onStop()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Helper.traceD("TRIPO", "INIT CHECK :- $this - onViewStateRestored : ------------------------- ", true)
        // Runs the TripoStart check each time view state is restored, including after the process
        // is recreated.
        TripoStart.initCheckIsOk(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults stay: ADULT, not empty, selection mode.
        arguments?.let {
            it.getString(PAXTYPE)?.let { type -> paxType = type.getTypeFromName() }
            emptyPax = it.getBoolean(EMPTYPAX, false)
            isSelection = it.getBoolean(ARG_ISSELECTION,true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and kept in the field; nothing in this class sets it back to
        // null.
        binding = PaxInfoDataFormDialogFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text input clears its layout's error once the user types, so an error shown by
        // checkFieldsAndSave disappears on the next edit.
        binding?.nameInput?.resetErrorWhenUserType(binding?.nameInputLayout)
        binding?.surnameInput?.resetErrorWhenUserType(binding?.surnameInputLayout)
        binding?.phoneInput?.resetErrorWhenUserType(binding?.phoneInputLayout)
        binding?.emailInput?.resetErrorWhenUserType(binding?.emailInputLayout)
        binding?.cartafrecciaInput?.resetErrorWhenUserType(binding?.cartafrecciaInputLayout)
        binding?.italoPiuInput?.resetErrorWhenUserType(binding?.italoPiuInputLayout)
        binding?.savePax?.apply {
            setListener(object : ListItemSwitch.SwitchCustomViewListener {
                override fun onSwitchActivated(isActivated: Boolean, id: Int) {
                    // The model is updated before fillFields runs again, so hints that depend on
                    // the switch match the new state. fillFields only writes into empty inputs, so
                    // text the user typed stays.
                    model.setToSavePax(isActivated)
                    fillFields()
                }

                override fun onInfoClicked(id: Int) {

                }

                override fun onTextClicked(id: Int) {

                }
            })

            setTitle(requireContext().getString(R.string.tripo_save_info_for_next_time))
            setAutosizeText(resources.getDimensionPixelSize(R.dimen.textMicro),resources.getDimensionPixelSize(R.dimen.textBody))
        }
        // Must be set before buildLayout, because fillFields and the save logic read pax.
        pax = if (emptyPax) createEmptyTripoPassenger(paxType) else model.getSelectedPax()
        // The listeners are attached before the layout is built, and the observers are registered
        // last, once the views they update are configured.
        checkIfKeyboardIsOpened()
        addScrollListener()
        buildLayout()
        manageObservers()
    }

    /**
     * Each observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
     * also wraps its body in try/catch, logging any exception instead of letting it escape the
     * callback.
     */
    private fun manageObservers() {
        model.selectTripLiveData.observe(viewLifecycleOwner) {
            try {
                when (it) {
                    is SelectTripResponseData.Error -> {
                        // On error the progress bar and view lock are removed first, then the
                        // error is mapped for the selected provider and shown in a dialog whose
                        // dismissal comes back to onDialogDismissWithAction.
                        showProgressbar(false)
                        activity?.let {activity->
                            activity.showDialogForNetError(
                                it.error.manageError(
                                    activity,
                                    model.selectedProvider
                                ),this)
                        }
                    }
                    is SelectTripResponseData.Response -> {
                        showProgressbar(false)
                        // A successful trip selection closes this screen through the activity's
                        // back dispatcher.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    SelectTripResponseData.Loading -> {
                        showProgressbar(true)
                    }
                    else -> {}
                }.exhaustive
            } catch (ex: Exception) {
                Helper.traceD(TAG, "Exception - $ex - date", HelperNetwork.DEV)
            }
        }

        // Carries the result of saveOrUpdatePax, started by the button when the remote save path
        // is chosen.
        model.savePaxListEvent.observe(viewLifecycleOwner) {
            try {
                when (it) {
                    PassengerResponseData.Loading -> showProgressbar(true)
                    is PassengerResponseData.Error -> {
                        showProgressbar(false)
                        activity?.let {activity->
                            activity.showDialogForNetError(
                                it.error.manageError(
                                    activity,
                                    model.selectedProvider
                                ),this)
                        }
                    }
                    is PassengerResponseData.Response -> {
                        showProgressbar(false)
                        // Continues with the passenger returned by the server rather than the one
                        // built from the inputs.
                        localSavePax(it.pax)
                    }
                    else -> {}
                }
            } catch (ex: Exception) {
                Helper.traceE(TAG, "Exception - $ex - date", HelperNetwork.DEV)
            }
        }

        // Carries the result of setBookingContact, started by localSavePax for a main traveler
        // when booking contacts are mandatory.
        model.setBookingContactOutcome.observe(viewLifecycleOwner) {
            try {
                when(it) {
                    is Outcome.FailureEx -> {
                        showProgressbar(false)
                        activity?.let { activity ->
                            activity.showDialogForNetError(
                                it.data.manageError(
                                    activity,
                                    model.selectedProvider
                                ),this)
                        }
                    }
                    is Outcome.Progress -> showProgressbar(true)
                    is Outcome.Success -> {
                        showProgressbar(false)
                        // Passengers are sent only after the booking contact succeeded, so the two
                        // requests run in that order.
                        model.setRemotePassengers()
                    }
                    else -> {}
                }
            } catch (ex: Exception) {
                Helper.traceE(TAG, "Exception - $ex - date", HelperNetwork.DEV)
            }
        }
    }

    /**
     * The menu provider is only active while the view is at least RESUMED and is removed with the
     * view lifecycle; the home item is routed to the back dispatcher so it behaves like a back
     * press.
     */
    private fun configureToolbar() {
        val title = getString(R.string.tripo_passenger_data)
        setToolbarTitle(title)

        val menuHost = requireActivity() as MenuHost
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        return true
                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    //checkIfKeyboardIsOpened- if keyboard open the button was not visible
    private fun checkIfKeyboardIsOpened(){
        // Compares the visible window frame with the root height on every layout pass. When more
        // than 15% of the screen is covered, the keyboard counts as open and the button is hidden.
        binding?.scrollLayout?.run {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                binding?.scrollLayout?.rootView?.let {root ->
                    val r = Rect()
                    binding?.scrollLayout?.getWindowVisibleDisplayFrame(r)
                    val screenHeight = root.height

                    // r.bottom is the position above soft keypad or device button.
                    // If keypad is shown, the r.bottom is smaller than that before.
                    val keypadHeight = screenHeight - r.bottom
                    // Example: root height 2000 and r.bottom 1200 give a keypad height of 800,
                    // above 300, so the keyboard counts as open. With r.bottom 1950 the gap is 50
                    // and the button is shown.
                    val isKeyboardVisible = keypadHeight > screenHeight * 0.15 // 0.15 ratio is perhaps enough to determine keypad height.
                    if (isKeyboardVisible) {
                        binding?.button?.visibility = View.GONE
                        // If the content is already scrolled to the end, the button comes back at
                        // once even with the keyboard open.
                        checkIfisTheEndOfView()
                    } else {
                        binding?.button?.visible(true)
                    }
                }
            }
            keyboardLayoutListener = listener
            // Stored in keyboardLayoutListener so onStart and onStop can manage the same instance.
            viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Re-runs the end-of-content check on every scroll, so the button hidden by the keyboard
     * listener reappears once the user reaches the bottom.
     */
    private fun addScrollListener() {
        binding?.scrollLayout?.run {
            val listener = ViewTreeObserver.OnScrollChangedListener {
                checkIfisTheEndOfView()
            }
            endScrollListener = listener
            viewTreeObserver?.addOnScrollChangedListener(listener)
        }
    }

    //check if is the end of view
    private fun checkIfisTheEndOfView(){
        binding?.scrollLayout?.run {
            // Example: child bottom 3000, view height 1000 and scrollY 2000 give 3000 <= 3000, so
            // the button is shown. This check only shows the button; hiding it is done by the
            // keyboard listener.
            if(getChildAt(0).bottom <= (height + scrollY))
                binding?.button?.visible(true)
        }
    }

    /**
     * setSafeOnClickListener guards the button against repeated taps. Nothing is saved unless
     * checkFieldsAndSave returns true.
     */
    private fun buildLayout() {
        binding?.button?.setSafeOnClickListener {
            checkFieldsAndSave().also {
                if(it) {
                    val passenger = getTripPassengerFromUiInput()

                    // The remote save is chosen only in selection mode with the save switch on in
                    // the model, and only if the selected passenger is not the main traveler or
                    // the form started empty; its result comes back on savePaxListEvent.
                    if(isSelection && model.isSavePaxSelect() && (!model.isSavePaxSelectMainTravel() || emptyPax))
                        model.saveOrUpdatePax(passenger)
                    else
                        localSavePax(passenger)
                }
            }
        }
        // The switch is set on before fillFields so that the first pass shows the mandatory hints
        // that depend on it.
        setSavePaxListener()
        fillFields()
        applyFilters()
        configureToolbar()
    }

    private fun setSavePaxListener() {
        // Starts the save switch in the checked state; fillFields reads isChecked to pick the
        // mandatory hints.
        binding?.savePax?.setSwitch(true)
    }


    /**
     * Stores the passenger in the model first, so whatever runs next reads the saved value.
     */
    private fun localSavePax(pax: TripoPassenger) {
        model.savePax(pax)
        if (isSelection) {
            // In selection mode the screen is closed first, and then the onSavePax callback from
            // newInstance runs, if one was given.
            activity?.onBackPressedDispatcher?.onBackPressed()
            onSavePax?.also { it.invoke() }
        } else {
            // Outside selection mode, a main traveler whose provider requires booking contacts
            // sends the booking contact first; its success then triggers setRemotePassengers
            // through the observer. Everyone else goes straight to setRemotePassengers.
            if(pax.isMainTraveler && model.provider.formConf(model.selectedProvider).areBookingContactsMandatory) {
                model.setBookingContact()
            }
            else
                model.setRemotePassengers()
        }
    }

    /**
     * Builds the passenger from what is on screen. Every empty text input becomes null, and only
     * the loaded passenger's identity and main-traveler flag are carried over.
     */
    private fun getTripPassengerFromUiInput(): TripoPassenger{
        val loyaltyCard: MutableList<TripoPassenger.LoyaltyCard> = mutableListOf()

        // Loyalty cards are read only when the provider shows the loyalty card form; otherwise the
        // list stays empty even if the inputs hold text.
        val trenitaliaLoyaltyCard = model.provider.showPassengerLoyaltyCardForm(model.selectedProvider)
        if(trenitaliaLoyaltyCard) {
            // Each non-empty card input adds one LoyaltyCard with its own provider type, so the
            // list holds zero, one or two entries.
            val trenitaliaCard = binding?.cartafrecciaInput?.text?.run { if(this.isNotEmpty()) this.toString() else null }
            val italoCard = binding?.italoPiuInput?.text?.run { if(this.isNotEmpty()) this.toString() else null }
            trenitaliaCard?.let {
                loyaltyCard.add(
                    TripoPassenger.LoyaltyCard(
                        TripoPassenger.ProviderType.TRENITALIA,
                        it
                    )
                )
            }
            italoCard?.let {
                loyaltyCard.add(
                    TripoPassenger.LoyaltyCard(
                        TripoPassenger.ProviderType.ITALO,
                        it
                    )
                )
            }
        }

        // Email and phone are kept only for the main traveler; for any other passenger both are
        // null whatever the inputs hold.
        val email = if(pax?.isMainTraveler == true) binding?.emailInput?.text?.run { if(this.isNotEmpty()) this.toString() else null } else null
        val phone = if(pax?.isMainTraveler == true) binding?.phoneInput?.text?.run { if(this.isNotEmpty()) this.toString() else null } else null

        // The birth date comes from the birthday input's tag, not its text, because the tag holds
        // the year-month-day string set by the picker or by fillFields. id and positionId are
        // copied from pax, and every mandatoryFields flag is set to false.
        return TripoPassenger(
            passengerType = paxType,
            passengerTypes = listOf(paxType),
            birthDate = binding?.birthdayInput?.tag?.let { (it as String).getListDate().toMutableList() },
            firstName = binding?.nameInput?.text?.run { if(this.isNotEmpty()) this.toString() else null },
            validationMessage = null,
            lastName = binding?.surnameInput?.text?.run { if(this.isNotEmpty()) this.toString() else null },
            loyaltyCards = loyaltyCard,
            email = email,
            phone = phone,
            isMainTraveler = pax?.isMainTraveler ?: false,
            id = pax?.id,
            positionId = pax?.positionId,
            mandatoryFields = TripoPassenger.MandatoryFields(
                phone = false,
                email = false,
                birthDate = false,
                firstName = false,
                lastName = false,
                loyaltyCard = false
            )
        )

    }

    /**
     * One LetterFilter array is shared by the name and surname inputs; assigning it replaces any
     * filters those inputs had before.
     */
    private fun applyFilters() {
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = LetterFilter()
        binding?.nameInput?.filters = filters
        binding?.surnameInput?.filters = filters
    }

    private fun showDatePicker(textEdit: TextInputEditText) {

        // The picker opens on the date already stored in the tag, or on today when the tag is
        // empty.
        val calendar = (textEdit.tag as String?)?.getCalendarDate() ?: Calendar.getInstance()

        val dpd = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                val date = Calendar.getInstance()
                date.set(Calendar.YEAR, year)
                date.set(Calendar.MONTH, monthOfYear)
                date.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The tag keeps the picker's zero-based month while the text shows a dd-MM-yyyy
                // date. Example: picking 7 May 1990 gives monthOfYear 4, tag "1990-4-7" and text
                // "07-05-1990".
                textEdit.tag = "$year-$monthOfYear-$dayOfMonth"
                textEdit.setText(DateUtils.getFormattedData("dd-MM-yyyy", date.timeInMillis))
            },
            calendar.time.getYearFromDate(),
            calendar.time.getMonthValueFromDate() - 1,
            calendar.time.getDayOfMonthFromDate()
        )

        context?.let {
            dpd.accentColor = ContextCompat.getColor(it, it.getColorIdFromAttr(R.attr.dsColorBrand))
        }
        dpd.setTitle(getString(R.string.tripo_date_title))
        dpd.firstDayOfWeek = Calendar.MONDAY
        // Future dates cannot be picked. The minimum date only changes the year, so it is today's
        // day and month in 1930.
        dpd.maxDate = Calendar.getInstance()

        val firstDate =  Calendar.getInstance()
        firstDate[Calendar.YEAR] = 1930
        dpd.minDate = firstDate

        // Nothing is shown when the fragment has no activity.
        activity?.let { dpd.show(it.supportFragmentManager, "DATEPICKER") }
    }

    /**
     * Runs from buildLayout and again on every switch toggle. Visibility and hints are recomputed
     * each time, but text is written only into empty inputs, so a second run never replaces user
     * input.
     */
    private fun fillFields() {
        binding?.let { binding ->
            pax?.let { pax ->
                (binding.titlePassenger.visible(isSelection)).also {
                    (binding.detailPassenger.visible(isSelection)).also {
                        // The title and detail texts are set whether or not they are visible;
                        // visibility follows isSelection.
                        binding.titlePassenger.text = pax.passengerType.getPaxTypeString(requireContext()).uppercase()
                        if (model.provider.showPassengerLoyaltyCardForm(model.selectedProvider)) {
                            val messageStringId =
                                if (model.checkSelectPaxIsAdultOrSenior()) R.string.tripo_passengers_message
                                else R.string.tripo_passengers_child_message
                            binding.detailPassenger.text = getString(messageStringId)
                        }
                    }
                }

                // A name stays optional in the hint only when the model does not require it and
                // the save switch is off; the surname hint below follows the same rule.
                if(!model.isFirstNameMandatory() && !binding.savePax.isChecked())
                    binding.nameInputLayout.hint = getString(R.string.tripo_name_label)
                else
                    binding.nameInputLayout.hint = getString(R.string.tripo_name_label_mandatory)
                if(binding.nameInput.text.isNullOrEmpty())
                    binding.nameInput.setText(pax.firstName)

                if(!model.isLastNameMandatory() && !binding.savePax.isChecked())
                    binding.surnameInputLayout.hint = getString(R.string.tripo_surname_label)
                else
                    binding.surnameInputLayout.hint = getString(R.string.tripo_surname_label_mandatory)
                if(binding.surnameInput.text.isNullOrEmpty())
                    binding.surnameInput.setText(pax.lastName)

                // Phone and email only apply to adults and seniors. Phone appears only when the
                // model's main-traveler save flag is set; email also appears in selection mode.
                if (model.checkSelectPaxIsAdultOrSenior()) {
                    if (model.isSavePaxSelectMainTravel()) {
                        binding.phoneInputLayout.visible(true)
                        if(binding.phoneInput.text.isNullOrEmpty()) pax.phone?.let { binding.phoneInput.setText(it) }
                        // The mandatory phone and email hints are used only outside selection mode
                        // and only when the passenger's mandatoryFields ask for them.
                        if(!isSelection && pax.mandatoryFields.phone)
                            binding.phoneInputLayout.hint = getString(R.string.tripo_phone_label_mandatory)
                    }

                    if(isSelection || model.isSavePaxSelectMainTravel()) {
                        binding.emailInputLayout.visible(true)
                        if(binding.emailInput.text.isNullOrEmpty()) pax.email?.let { binding.emailInput.setText(it.lowercase(Locale.getDefault())) }
                        if(!isSelection && pax.mandatoryFields.email)
                            binding.emailInputLayout.hint = getString(R.string.tripo_email_label_mandatory)
                    }
                }

                // Outside selection mode the birthday input is hidden when the provider does not
                // show the birth date form; in selection mode it is always shown.
                if(!isSelection && !model.provider.showPassengerBirthDateForm())
                    binding.birthdayInputLayout.visible(false)
                else{
                    binding.birthdayInputLayout.visible(true)
                    binding.birthdayInput.setOnClickListener {
                        // When the input gains focus it calls performClick; the first such click
                        // only clears firstTime, and the picker opens on the following clicks.
                        if(!firstTime) showDatePicker(binding.birthdayInput)
                        firstTime = false
                    }
                    // Removing the key listener stops typing, so the date can only come from the
                    // picker.
                    binding.birthdayInput.keyListener = null
                    binding.birthdayInput.setOnFocusChangeListener { view, b ->
                        if (b) {
                            // Gaining focus hides the soft keyboard and turns the focus into a
                            // click, so tabbing into the field behaves like tapping it.
                            activity?.let { it.hideKeyboard() }
                            binding.birthdayInput.performClick()
                        }
                    }
                    // When the model does not require a birth date, the hint shows it as mandatory
                    // only while the save switch is checked.
                    if(!model.isBirthDateMandatory()){
                        val isSaveCheckedPax = binding.savePax?.isChecked() == true
                        if(!isSaveCheckedPax)
                            binding.birthdayInputLayout.hint = getString(R.string.tripo_birthday_label)
                        else
                            binding.birthdayInputLayout.hint = getString(R.string.tripo_birthday_label_mandatory)
                    } else {
                        binding.birthdayInputLayout.hint = getString(R.string.tripo_birthday_label_mandatory)
                    }
                    // The stored date is a year, month, day list with a one-based month. Example:
                    // ["1990", "5", "7"] gives tag "1990-4-7" for the picker and text "7-5-1990";
                    // this only happens while the input is still empty.
                    pax.birthDate?.takeIf { binding.birthdayInput.text.isNullOrEmpty() }?.let {birthDate->
                        val year = birthDate[0].toInt()
                        val month = birthDate[1].toInt()
                        val day = birthDate[2].toInt()
                        binding.birthdayInput.tag = "${year}-${(month-1)}-$day"
                        binding.birthdayInput.setText("$day-$month-$year")
                    }
                }

                if(model.provider.showPassengerLoyaltyCardForm(model.selectedProvider) && model.checkSelectPaxIsAdultOrSenior()) {
                    if (isSelection) {
                        binding.cartafrecciaInputLayout.visible(true)
                        binding.italoPiuInputLayout.visible(true)
                    } else {
                        val selectedProvider = model.selectedProvider
                        // Outside selection mode a null selected provider shows both loyalty
                        // inputs; otherwise only the input matching that provider is shown.
                        val isTrenitalia = if (selectedProvider != null) selectedProvider == TripoProvider.Trenitalia else true
                        binding.cartafrecciaInputLayout.visible(isTrenitalia)

                        val isItalo = if (selectedProvider != null) {selectedProvider == TripoProvider.Italo}
                        else true

                        binding.italoPiuInputLayout.visible(isItalo)
                    }

                    val loyaltyCards = pax.loyaltyCards
                    // Stored card numbers are copied only into empty inputs, using the first card
                    // of each provider type.
                    if(!loyaltyCards.isNullOrEmpty()){
                        loyaltyCards.firstOrNull { it.provider == TripoPassenger.ProviderType.TRENITALIA }?.run {
                            this.number?.takeIf { binding.cartafrecciaInput.text.isNullOrEmpty() }?.let { binding.cartafrecciaInput.setText(it) }
                        }
                        loyaltyCards.firstOrNull { it.provider == TripoPassenger.ProviderType.ITALO }?.run {
                            this.number?.takeIf { binding.italoPiuInput.text.isNullOrEmpty() }?.let { binding.italoPiuInput.setText(it) }
                        }
                    }
                    else {
                        // The mandatory hints are set only when the passenger has no cards at all.
                        val isTrainLoyaltyCardMandatory = model.isLoyaltyCardMandatory()
                        if(isTrainLoyaltyCardMandatory) {
                            binding.cartafrecciaInputLayout.hint = getString(R.string.tripo_cartafreccia_label_mandatory)
                            binding.italoPiuInputLayout.hint = getString(R.string.tripo_italo_piu_label_mandatory)
                        }
                    }
                } else {
                    binding.cartafrecciaInputLayout.visible(false)
                    binding.italoPiuInputLayout.visible(false)
                }

                // The save switch is hidden for the main traveler and whenever the form is not in
                // selection mode.
                if(this.pax?.isMainTraveler == true || !isSelection)
                    binding.savePax.visible(false)

                // Focus moves to the first empty visible input once the fields are filled.
                checkIfFieldisEmptyAndGetFocus()
            }
        }
    }

    /**
     * Inputs are checked in a fixed order (name, surname, phone, email, the two loyalty cards,
     * birthday), and only the first empty visible one gets focus. Focusing the birthday input also
     * opens its click flow.
     */
    private fun checkIfFieldisEmptyAndGetFocus(){
        binding?.run {
            if(nameInput.text.isNullOrEmpty() && nameInputLayout.isVisible) { nameInput.requestFocus(); return }
            if(surnameInput.text.isNullOrEmpty() && surnameInputLayout.isVisible) { surnameInput.requestFocus(); return }
            if(phoneInput.text.isNullOrEmpty() && phoneInputLayout.isVisible) { phoneInput.requestFocus(); return }
            if(emailInput.text.isNullOrEmpty() && emailInputLayout.isVisible) { emailInput.requestFocus(); return }
            if(cartafrecciaInput.text.isNullOrEmpty() && cartafrecciaInputLayout.isVisible) { cartafrecciaInput.requestFocus(); return }
            if(italoPiuInput.text.isNullOrEmpty() && italoPiuInputLayout.isVisible) { italoPiuInput.requestFocus(); return }

            if(birthdayInput.text.isNullOrEmpty() && birthdayInputLayout.isVisible) { birthdayInput.requestFocus(); return }
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, which sets that field's error,
     * focuses it and returns false. If the binding is null it returns true without checking
     * anything.
     */
    private fun checkFieldsAndSave(): Boolean {
        binding?.let { binding ->


            val firstName = binding.nameInput.text.toString()
            // A name with any digit or any of the listed symbols is rejected; for example "Anna2"
            // fails and "Anna" passes.
            if (firstName.isNotEmpty() && firstName.any { it in "0123456789/?!:;%" }) {
                binding.nameInputLayout.error = getString(R.string.numberNotPermit)
                binding.nameInput.requestFocus()
                return false
            }

            if(isSelection) {
                // In selection mode the name is required only if the provider requires names and
                // surnames; otherwise the passenger's mandatoryFields decide.
                if(model.provider.areNameAndSurnameMandatory() && firstName.isEmpty()) { // name mandatory
                    binding.nameInputLayout.error = getString(R.string.tripo_mandatory_field)
                    binding.nameInput.requestFocus()
                    return false
                }

            }else {
                if (pax?.mandatoryFields?.firstName == true && firstName.isEmpty()) { // name mandatory
                    binding.nameInputLayout.error = getString(R.string.tripo_mandatory_field)
                    binding.nameInput.requestFocus()
                    return false
                }
            }

            val lastName = binding.surnameInput.text.toString()
            // The surname follows the same forbidden-character and mandatory rules as the name.
            if (lastName.isNotEmpty() && lastName.any { it in "0123456789/?!:;%" }) {
                binding.surnameInputLayout.error = getString(R.string.numberNotPermit)
                binding.surnameInputLayout.requestFocus()
                return false
            }

            if (isSelection) {
                if(model.provider.areNameAndSurnameMandatory() && lastName.isEmpty()) { // surname mandatory
                    binding.surnameInputLayout.error = getString(R.string.tripo_mandatory_field)
                    binding.surnameInput.requestFocus()
                    return false
                }
            }else {
                if(pax?.mandatoryFields?.lastName == true && lastName.isEmpty()) { // surname mandatory
                    binding.surnameInputLayout.error = getString(R.string.tripo_mandatory_field)
                    binding.surnameInput.requestFocus()
                    return false
                }
            }

            if (isSelection) {
                // In selection mode a CHILD needs both shown text and a stored tag, so a date that
                // is displayed but was never stored still fails.
                if (paxType == TripoPassenger.PassengerType.CHILD && (binding.birthdayInput.text.toString().isEmpty() || binding.birthdayInput.tag == null)) { // birthdate mandatory for child
                    binding.birthdayInputLayout.error = getString(R.string.tripo_mandatory_field)
                    binding.birthdayInput.requestFocus()
                    return false
                }
            } else {
                if (pax?.mandatoryFields?.birthDate == true && (binding.birthdayInput.text.toString().isEmpty() || binding.birthdayInput.tag == null)) {
                    binding.birthdayInputLayout.error = getString(R.string.tripo_mandatory_field)
                    binding.birthdayInput.requestFocus()
                    return false
                }
            }


            //if birth field is visible and field was not null
            if(isSelection || model.provider.showPassengerBirthDateForm()) {
                // The date is required when the passenger needs an age, when its mandatoryFields
                // ask for a birth date, or when the save switch is checked.
                val shouldCheckbirthField =
                    (pax?.isAgeMandatory() == true) || (pax?.mandatoryFields?.birthDate == true) || (binding.savePax?.isChecked() == true)
                if (shouldCheckbirthField) {
                    if (binding.birthdayInput.tag == null) { //check mandatory
                        binding.birthdayInputLayout.error =
                            getString(R.string.tripo_birthdate_not_valid)
                        binding.birthdayInput.requestFocus()
                        return false
                    } else {
                        val birthDate = binding.birthdayInput.tag as String
                        val calendar = (birthDate).getCalendarDate()
                        // The age is checked against the model's paxConf for this passenger type,
                        // so a date outside the type's age range fails even when a date is
                        // present.
                        if (!paxType.isAgeValid(calendar, model.paxConf)){
                            binding.birthdayInputLayout.error = getString(R.string.tripo_birthdate_not_valid)
                            binding.birthdayInput.requestFocus()
                            return false
                        }
                    }
                } else if (binding.birthdayInput.tag != null) {
                    // optional birth date: validate only when one was entered
                    val calendar = (binding.birthdayInput.tag as String).getCalendarDate()
                    // The same age rule applies to an optional date.
                    if (!paxType.isAgeValid(calendar, model.paxConf)) {
                        binding.birthdayInputLayout.error = getString(R.string.tripo_birthdate_not_valid)
                        binding.birthdayInput.requestFocus()
                        return false
                    }
                }
            }

            //if email field is visible and field was not null
            if(pax?.mandatoryFields?.email == true) {
                // Email is checked only for a main traveler whose mandatoryFields ask for it, and
                // only when the selected provider requires booking contacts; a blank value and an
                // invalid address give different errors.
                if (pax?.isMainTraveler == true && model.provider.formConf(model.selectedProvider).areBookingContactsMandatory) {
                    (binding.emailInput.text.toString()).apply {
                        if (isBlank()) { //check mandatory
                            binding.emailInputLayout.error =
                                getString(R.string.tripo_mandatory_field)
                            binding.emailInput.requestFocus()
                            return false
                        } else {
                            if (!this.isValidateEmail()) { //check is a valid email
                                binding.emailInputLayout.error =
                                    getString(R.string.tripo_email_not_valid)
                                binding.emailInput.requestFocus()
                                return false
                            }
                        }
                    }
                }
            }

            //if phone field is visible and field was not null
            if(pax?.mandatoryFields?.phone == true) {
                // Phone is checked only for presence, under the same main-traveler and
                // booking-contact conditions as email.
                if (pax?.isMainTraveler == true && model.provider.formConf(model.selectedProvider).areBookingContactsMandatory) {
                    if (binding.phoneInput.text.toString().isBlank()) { //check mandatory
                        binding.phoneInputLayout.error = getString(R.string.tripo_mandatory_field)
                        binding.phoneInput.requestFocus()
                        return false
                    }
                }

            }

            // Only the first loyalty input is length-checked, and only while visible: an empty
            // value passes, and any other value must be exactly 9 characters, so "12345678" fails.
            binding.cartafrecciaInput.run {
                if (isVisible) {
                    (binding.cartafrecciaInput.text.toString()).apply {
                        if (this.isNotEmpty() && this.length != 9) {
                            binding.cartafrecciaInputLayout.error =
                                getString(R.string.tripo_lyalty_card_trenitalia_nine_digits)
                            binding.cartafrecciaInput.requestFocus()
                            return false
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Besides showing or hiding the progress bar, it locks or unlocks the hosting TripoActivity's
     * view, so each call with true must be matched by a call with false.
     */
    private fun showProgressbar(show: Boolean) {
        binding?.let {
            if (show) {
                it.progressbar.visible(true)
                (activity as TripoActivity).lockView(true)
            } else {
                it.progressbar.visible(false)
                (activity as TripoActivity).lockView(false)
            }
        }
    }

    override fun onDialogDismissWithAction(action: DialogAction) {
        //showDialogForNetError() when server return error
        if (action == DialogAction.GotoEntryPoint) {
            // Only the GotoEntryPoint action navigates, to the provider's point of entrance, using
            // the listener captured in onAttach; any other dismissal does nothing.
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener,activity)
        }
    }

    /**
     * Always reports the back press as handled.
     */
    override fun backPressedManaged(): Boolean = true
}
