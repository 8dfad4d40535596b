/*
 * Shows a screen for entering or editing a loyalty card code and its extra fields, then submits
 * them through UserViewModel. onCreate gets the view model and forwards the state of
 * loyaltyCardResource to the host Container. onViewCreated takes the Loyalty from the host or from
 * the arguments, then builds the code input and one view per string extra field. It also wires the
 * confirm button. Every change to the code or to a field runs validate() again, which enables or
 * disables confirm. The result of a submit reaches the host only through the Container callbacks.
 */
package it.talvelix.activities_carte_fedelta

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.JsonElement

import it.talvelix.R
import it.talvelix.activities_requests.fields.LabeledView
import it.talvelix.activities_requests.fields.StringCtaView
import it.talvelix.data.model.ActiveLoyalty
import it.talvelix.data.model.AvailableLoyalty
import it.talvelix.data.model.Loyalty
import it.talvelix.data.model.LoyaltyActivationDialog
import it.talvelix.data.model.LoyaltyExtraField
import it.talvelix.ui.ext.castOrNull
import it.talvelix.ui.ext.click
import androidx.core.view.children
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.optString
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.components.CustomEditText
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.GlideApp
import it.talvelix.utility.Utils

import kotlin.jvm.JvmStatic

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CartaFedeltaEditSpecificFragment : BaseFragment() {

    /**
     * Contract for the host activity. onAttach casts the context to it, so a host that does not
     * implement it gets null, and every container?.… call becomes a no-op.
     */
    interface Container : LoyaltyContainer {
        fun onEditComplete(activeLoyalty: ActiveLoyalty)
        fun onSkip()
    }

    private var codeInput: CustomEditText? = null
    private var confirm: Button? = null
    private var extraFieldContainer: ViewGroup? = null
    private lateinit var userViewModel: UserViewModel
    private lateinit var loyaltyData: Loyalty
    /**
     * When true, the "not now" button is shown and lets the user skip through onSkip.
     */
    private var fromOnboarding: Boolean = false

    private var container: Container? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        container = context as? Container
    }

    override fun onDetach() {
        super.onDetach()
        container = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromOnboarding = arguments?.getBoolean(ONBOARDING_ARG) ?: false

        userViewModel = getViewModel()
        // The handlers forward the resource's outcomes to the host: the completed ActiveLoyalty to
        // onEditComplete, the failure to showFailureDialog and the loading state to hdxLoader.
        observe(
            userViewModel.loyaltyCardResource,
            { container?.onEditComplete(it) },
            { container?.showFailureDialog(it) },
            { container?.hdxLoader(it) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_carte_fedelta_edit_specific, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context

        // The host's Loyalty wins over the argument. If both are missing, the !! throws.
        loyaltyData = container?.getLoyalty() ?: arguments?.getParcelable<Loyalty>(LOYALTY_ARG)!!

        val codeInput = view.findViewById<CustomEditText>(R.id.code)
        // A null transformation method shows the code as plain text instead of masking it.
        codeInput.getPromptEt().transformationMethod = null
        val lengthFilter = InputFilter.LengthFilter(loyaltyData.loyalty.maxLength)
        codeInput.getPromptEt().filters = arrayOf(lengthFilter)
        this.codeInput = codeInput

        val image: ImageView = view.findViewById(R.id.fidelity_image)
        GlideApp.with(context)
            .load(loyaltyData.headerImageUrl)
            .dontTransform()
            .dontAnimate()
            .into(image)

        val text: TextView = view.findViewById(R.id.fidelity_text)
        text.text = loyaltyData.description

        // The saved code is set before the watcher is attached, so this does not call
        // updateButton. The call at the end of onViewCreated covers the initial state.
        codeInput?.setText(loyaltyData.savedLoyalty?.code ?: "")

        codeInput?.getPromptEt()?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Intentionally empty
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Intentionally empty
            }
        })

        extraFieldContainer = view.findViewById(R.id.additional_field)

        val notNow: View = view.findViewById(R.id.next_btn)
        // The skip button is only made visible and clickable when the fragment was opened from
        // onboarding.
        if (fromOnboarding) {
            notNow.visibility = View.VISIBLE
            notNow.click { container?.onSkip() }
        }

        val confirm: Button? = view.findViewById(R.id.confirm)
        this.confirm = confirm
        confirm?.text = loyaltyData.buttonLabel
        confirm?.click {
            val activationDialog = loyaltyData.activationDialog

            // A card that is already saved is edited. A new card either asks through the
            // activation dialog whether to activate it, or is added and activated directly.
            if (loyaltyData.savedLoyalty != null) {
                userViewModel.editLoyaltyCard(
                    loyaltyData.loyalty.id,
                    getCode(),
                    getDynamicFields()
                )
            } else if (activationDialog != null) {
                showActivationDialog(activationDialog)
            } else {
                addLoyalty(true)
            }
        }

        // The extra fields must exist before the final updateButton, because validate reads them
        // from extraFieldContainer.
        resetExtraFields(context, loyaltyData.loyalty)

        updateButton()
    }

    private fun showActivationDialog(dialogData: LoyaltyActivationDialog) {
        (context ?: return).let {
            // The first callback saves the card without activating it and the second activates it,
            // matching the buttonSave and buttonActivate labels passed before them.
            DialogUtils.showDialog(
                DialogUtils.createTwoButtonsInvertedDialog(
                    it, true,
                    null, dialogData.message,
                    dialogData.buttonSave, dialogData.buttonActivate,
                    { addLoyalty(false) },
                    { addLoyalty(true) }
                )
            )
        }
    }

    private fun addLoyalty(activate: Boolean) {
        userViewModel.addLoyaltyCard(
            loyaltyData.loyalty.id, getCode(), activate, getDynamicFields()
        )
    }

    private fun updateButton() {
        confirm?.isEnabled = validate()
    }

    /**
     * Clears the container and rebuilds it from extraFields. Only LoyaltyExtraFieldString produces
     * a view, so other field kinds are left out. Each view is prefilled from the saved extra JSON
     * by field id, or from the field's default. It gets a 16dp top margin.
     */
    private fun resetExtraFields(context: Context, availableLoyalty: AvailableLoyalty) {
        val savedLoyalty = loyaltyData.savedLoyalty
        val container = this.extraFieldContainer
        container?.removeAllViews()
        val margin = Utils.dpToPx(16f, resources)
        availableLoyalty.extraFields.forEach {
            when (it) {
                is LoyaltyExtraField.LoyaltyExtraFieldString -> {
                    val editText = StringCtaView(context).apply {
                        setOnUpdateListener {
                            updateButton()
                        }
                        setDefault(savedLoyalty?.extra?.optString(it.id) ?: it.default)
                    }
                    val editTextLabeled = editText.castOrNull(LabeledView::class)
                    editTextLabeled?.setLabel(it.title)
                    // The tag carries the field definition, so getDynamicFields can recover the id
                    // when the form is sent.
                    editText.tag = it
                    val editTextLayoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    editTextLayoutParams.setMargins(0, margin, 0, 0)
                    container?.addView(editText, editTextLayoutParams)
                }
            }
        }
    }

    /**
     * The trimmed code must have a length between codeLength and maxLength inclusive. For example,
     * with codeLength 8 and maxLength 12, "1234567" fails and "12345678" passes. Children that are
     * not LabeledView count as valid, and a missing container means the extra fields pass.
     */
    private fun validate(): Boolean {
        val loyaltyFromServer = loyaltyData.loyalty
        val code = getCode()
        if (loyaltyFromServer.codeLength > code.length || loyaltyFromServer.maxLength < code.length) return false
        return extraFieldContainer?.children?.map { it.castOrNull(LabeledView::class) }?.all {
            it?.isValid() ?: true
        } ?: true
    }

    private fun getCode(): String {
        // Leading and trailing spaces are trimmed, so they neither count toward the length check
        // nor get sent.
        return codeInput?.getText()?.trim()?.toString() ?: ""
    }

    /**
     * Builds a map from each field id to the JSON value of its view. Children that are not
     * LabeledView, or that have no LoyaltyExtraField tag, are skipped. With duplicate ids, toMap
     * keeps the last one. Without a container, the map is empty.
     */
    private fun getDynamicFields(): Map<String, JsonElement> {
        return extraFieldContainer?.children?.mapNotNull { child ->
            val labeledView = child.castOrNull(LabeledView::class) ?: return@mapNotNull null
            if (child.tag is LoyaltyExtraField) {
                (child.tag as LoyaltyExtraField).id to labeledView.getValueAsJson()
            } else {
                null
            }
        }?.toMap() ?: emptyMap()
    }

    companion object {

        private const val LOYALTY_ARG = "LOYALTY_ARG"
        private const val ONBOARDING_ARG = "ONBOARDING_ARG"

        @JvmStatic
        fun getInstance(loyalty: Loyalty, onboarding: Boolean = false): CartaFedeltaEditSpecificFragment {
            val fragment = CartaFedeltaEditSpecificFragment()
            val args = Bundle().apply {
                putParcelable(LOYALTY_ARG, loyalty)
                putBoolean(ONBOARDING_ARG, onboarding)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
