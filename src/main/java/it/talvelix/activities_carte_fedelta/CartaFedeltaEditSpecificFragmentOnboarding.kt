/*
 * Lets the user enter or edit a loyalty card code plus its extra fields, and enables the confirm
 * button only while the input validates. On confirm it sends an edit, an add, or an activation
 * choice to UserViewModel. The card data comes from the hosting Container's getLoyalty, with the
 * arguments set by getInstance as the fallback. The view model's loyaltyCardResource outcome is
 * passed back to the Container on success, failure or loading. Each extra-field view carries its
 * LoyaltyExtraField in its tag, so getDynamicFields can key the values by field id. In onboarding
 * mode a next button calls onSkip, and confirming also reports the step to mActivity.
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
import it.talvelix.ui.ext.children
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.optString
import it.talvelix.ui.view.base.BaseAuthFragment
import it.talvelix.ui.view.components.CustomEditText
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.GlideApp
import it.talvelix.utility.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CartaFedeltaEditSpecificFragmentOnboarding : BaseAuthFragment() {

    /**
     * Hosts implement this to receive the saved card after a successful add or edit, and the skip
     * action that is offered only during onboarding.
     */
    interface Container : LoyaltyContainer {
        fun onEditComplete(activeLoyalty: ActiveLoyalty)
        fun onSkip()
    }

    private lateinit var loyaltyData: Loyalty

    private var container: Container? = null

    private var confirm: Button? = null
    private var extraFieldContainer: ViewGroup? = null
    private var codeInput: CustomEditText? = null
    private var fromOnboarding: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement Container; every callback is then skipped
        // through the safe calls.
        container = (context as? Container)
    }

    override fun onDetach() {
        super.onDetach()
        container = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read with the same key that getInstance writes under ONBOARDING_ARG; a missing bundle
        // yields false.
        fromOnboarding = arguments?.getBoolean("ONBOARDING_ARG") ?: false
        userViewModel = getViewModel<UserViewModel>()
        // Registered once in onCreate rather than per view, so the results of both addLoyaltyCard
        // and editLoyaltyCard arrive through this one observer.
        observe(
            userViewModel.loyaltyCardResource,
            onSuccess = {
                container?.onEditComplete(it)
            },
            onFailure = {
                container?.showFailureDialog(it)
            },
            onLoading = {
                container?.hdxLoader(it)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_carte_fedelta_edit_specific, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context

        // The host's loyalty takes precedence over the arguments; if neither provides one, the
        // non-null assertion throws.
        loyaltyData = container?.getLoyalty() ?: arguments?.getParcelable(LOYALTY_ARG)!!

        codeInput = view.findViewById<CustomEditText>(R.id.code).apply {
            getPromptEt().transformationMethod = null
            // The length cap equals the upper bound checked in validate, so the user cannot type
            // past maxLength.
            getPromptEt().filters = arrayOf(InputFilter.LengthFilter(loyaltyData.loyalty.maxLength))
        }
        GlideApp.with(context)
            .load(loyaltyData.headerImageUrl)
            .dontTransform()
            .dontAnimate()
            .into(view.findViewById<ImageView>(R.id.fidelity_image))

        view.findViewById<TextView>(R.id.fidelity_text).text = loyaltyData.description
        // Prefills the previously saved code when editing; the watcher is attached after this
        // call, so validation for the prefilled text runs through the final updateButton call.
        codeInput?.setText(loyaltyData.savedLoyalty?.code ?: "")
        codeInput?.getPromptEt()?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        extraFieldContainer = view.findViewById(R.id.additional_field)
        val nextButton = view.findViewById<View>(R.id.next_btn)

        if (fromOnboarding) {
            nextButton.visibility = View.VISIBLE
            nextButton.click {
                container?.onSkip()
            }
        }

        confirm = view.findViewById<Button>(R.id.confirm).apply {
            text = loyaltyData.buttonLabel
            click {
                // Picks one action: a saved card is edited; otherwise an activation dialog, when
                // present, asks the user; otherwise the card is added already active. For example,
                // with savedLoyalty null and activationDialog set, the dialog opens and its
                // buttons call addLoyalty later.
                when {
                    loyaltyData.savedLoyalty != null -> {
                        userViewModel.editLoyaltyCard(
                            id = loyaltyData.loyalty.id,
                            code = getCode(),
                            extraFields = getDynamicFields()
                        )
                    }
                    loyaltyData.activationDialog != null -> {
                        showActivationDialog(loyaltyData.activationDialog!!)
                    }
                    else -> {
                        addLoyalty(true)
                    }
                }

                // Runs right after the branch above, without waiting for the view model result or
                // the dialog choice.
                if (fromOnboarding) {
                    mActivity.onLoyaltyStepComplete()
                }
            }
        }
        resetExtraFields(context, loyaltyData.loyalty)
        updateButton()
    }

    private fun showActivationDialog(dialogData: LoyaltyActivationDialog) {
        // A null context means the fragment is detached, and then no dialog is shown.
        val context = context ?: return
        DialogUtils.showDialog(
            DialogUtils.createTwoButtonsInvertedDialog(
                context, true,
                null, dialogData.message,
                dialogData.buttonSave, dialogData.buttonActivate,
                { addLoyalty(false) },
                { addLoyalty(true) }
            )
        )
    }

    private fun addLoyalty(activate: Boolean) {
        userViewModel.addLoyaltyCard(
            id = loyaltyData.loyalty.id,
            code = getCode(),
            active = activate,
            extraFields = getDynamicFields()
        )
    }

    private fun updateButton() {
        confirm?.isEnabled = validate()
    }

    /**
     * Rebuilds the extra-field views from scratch, so repeated calls do not duplicate them. Each
     * value defaults to the saved card's extra entry for the field id, falling back to the field's
     * own default.
     */
    private fun resetExtraFields(context: Context, availableLoyalty: AvailableLoyalty) {
        val loyalty = loyaltyData.savedLoyalty
        extraFieldContainer?.removeAllViews()
        val padding = Utils.dpToPx(16f, resources)
        availableLoyalty.extraFields.forEach { field ->
            val view = when (field) {
                is LoyaltyExtraField.LoyaltyExtraFieldString -> StringCtaView(context).apply {
                    // Extra-field edits re-run validation the same way code edits do.
                    setOnUpdateListener { updateButton() }
                    setDefault(loyalty?.extra?.optString(field.id) ?: field.default)
                    castOrNull(LabeledView::class)?.setLabel(field.title)
                }
            }
            // the field is read back from the tag in getDynamicFields
            view.tag = field
            extraFieldContainer?.addView(view, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
               setMargins(0, padding, 0, 0)
            })
        }
    }

    /**
     * The code length must lie between codeLength and maxLength inclusive; with 8 and 13, codes of
     * 8 to 13 characters pass. Every LabeledView child must also report isValid, and children of
     * any other type are ignored.
     */
    private fun validate(): Boolean {
        val loyalty = loyaltyData.loyalty
        val code = getCode()

        if (code.length !in loyalty.codeLength..loyalty.maxLength) {
            return false
        }

        extraFieldContainer?.children?.forEach {
            if (it is LabeledView && !it.isValid) {
                return false
            }
        }
        return true
    }

    private fun getCode(): String {
        // Trimmed, so surrounding spaces do not count toward the length limits; returns an empty
        // string when the input view is absent.
        return codeInput?.getText()?.trim()?.toString() ?: ""
    }

    /**
     * Maps each field id to its JSON value. Children that are not a LabeledView or lack a
     * LoyaltyExtraField tag are skipped, and when ids repeat the later child's value wins.
     */
    private fun getDynamicFields(): Map<String, JsonElement> {
        return mutableMapOf<String, JsonElement>().apply {
            extraFieldContainer?.children?.forEach {
                val extra = it as? LabeledView ?: return@forEach
                val field = it.getTag() as? LoyaltyExtraField ?: return@forEach
                this[field.id] = extra.valueAsJson
            }
        }
    }

    companion object {
        private const val LOYALTY_ARG = "LOYALTY_ARG"
        private const val ONBOARDING_ARG = "ONBOARDING_ARG"

        @JvmStatic
        fun getInstance(loyalty: Loyalty, onboarding: Boolean = false): CartaFedeltaEditSpecificFragmentOnboarding {
            return CartaFedeltaEditSpecificFragmentOnboarding().apply {
                arguments = Bundle().apply {
                    putParcelable(LOYALTY_ARG, loyalty)
                    putBoolean(ONBOARDING_ARG, onboarding)
                }
            }
        }
    }

}
