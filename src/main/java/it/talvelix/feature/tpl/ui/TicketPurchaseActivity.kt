/*
 * Runs the ticket purchase flow: a toolbar with a change-city button that starts hidden, and one
 * fragment container that opens on the city list fragment. While the activity is at least CREATED,
 * it collects the view model's uiState, mapping the loading flag to the binding's loading overlay
 * and the city detail title to the toolbar title. Back presses and the change-city button both
 * notify the view model before the fragment back stack is popped. Payments go to
 * paymentsCallbacks, and their result goes back to the view model.
 */
package it.talvelix.feature.tpl.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import it.talvelix.R
import it.talvelix.databinding.TicketPurchaseActivityBinding
import it.talvelix.feature.payments.domain.DraleliaPaymentTicket
import it.talvelix.models.EASession
import it.talvelix.ui.view.base.BaseActivity

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TicketPurchaseActivity : BaseActivity() {

    internal lateinit var binding: TicketPurchaseActivityBinding
    internal val tplViewModel: TplViewModel by viewModels()

    /**
     * This is added only on a fresh start. After recreation the fragment manager restores its own
     * instance, so back handling finds the fragment by its tag instead of through this field.
     */
    private val cityListFragment = CityListFragment()
    internal val ticketPurchaseFragment = TicketPurchaseFragment()

    /**
     * Assigned in addChangeCityButton during onCreate with visibility GONE. Reading it before
     * onCreate throws.
     */
    internal lateinit var changeCityButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TicketPurchaseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        val toolbar = binding.toolbar.root
        configureToolbar(
            toolbar = toolbar,
            toolbarTitleStringId = R.string.tpl_city_list_title
        )
        addChangeCityButton(toolbar)

        // This is skipped on recreation because the fragment manager restores its fragments.
        // Replacing again would throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, cityListFragment, "cityListFragment")
                .commit()
        }

        observeViewModel()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("cityListFragment")
        fragment?.run {
            // A hidden city list means another screen is shown on top of it
            if (!isVisible) {
                // When the list is hidden, a city id stored in the session closes the activity
                // outright. Without one, the selection is cleared and the back stack is popped.
                if (EASession.getInstance().tplCityId != null) {
                    finish()
                } else {
                    tplViewModel.resetSelectedCity()
                    tplViewModel.onChangeCityOrBackClicked()
                    super.onBackPressed()
                }
            } else {
                // When the list is visible and a city is selected, onCityClicked(null) clears the
                // selection and the activity stays open. With nothing selected, default back
                // handling runs.
                if (tplViewModel.uiState.value.selectedCityId != null) {
                    tplViewModel.onCityClicked(null)
                } else {
                    tplViewModel.onChangeCityOrBackClicked()
                    super.onBackPressed()
                }
            }
        } ?: super.onBackPressed()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // With CREATED, the collectors run from creation until destroy, including while the
            // activity is in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeViewModelCoroutines(this)
                launch {
                    tplViewModel.uiState
                        .map { it.generalLoading }
                        .collect {
                            binding.setShowLoading(it)
                        }
                }
                launch {
                    tplViewModel.uiState
                        .map { it.cityDetailTitle }
                        .collect {
                            // A null title falls back to the city list title set in onCreate.
                            binding.toolbar.toolbarTitle.text = it ?: getString(R.string.tpl_city_list_title)
                        }
                }
            }
        }
    }

    private fun addChangeCityButton(toolbar: Toolbar) {
        // Converts dp to pixels for the current density. For example, 13dp at density 3.0 gives
        // 39px; toInt truncates any fraction.
        val horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            resources.displayMetrics
        ).toInt()
        val textViewHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            resources.displayMetrics
        ).toInt()
        val marginRight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).toInt()

        changeCityButton = TextView(this).apply {
            text = getString(R.string.tpl_city_detail_change_city)
            visibility = View.GONE
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            setTextColor(getColor(R.color.white))
            background = ContextCompat.getDrawable(this@TicketPurchaseActivity, R.drawable.shape_rounded_rect_r12)
            // The tint replaces the shape's own fill color with the primary color.
            background.setTint(getColor(R.color.primary))
            gravity = Gravity.CENTER_VERTICAL
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            layoutParams = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                textViewHeight
            ).apply {
                // END gravity puts the button at the toolbar's trailing edge, inset by the 15dp
                // margin.
                gravity = Gravity.END
                marginEnd = marginRight
            }
            // The view model is notified first, then the top back stack entry is popped.
            setOnClickListener {
                tplViewModel.onChangeCityOrBackClicked()
                supportFragmentManager.popBackStack()
            }
        }
        toolbar.addView(changeCityButton)
    }

    internal fun presentPaymentView(ticket: DraleliaPaymentTicket) {
        // Clears the view model's dismiss state before presenting. The payment view's result is
        // forwarded to onPaymentViewResult.
        tplViewModel.resetDismissPaymentsPanel()
        paymentsCallbacks.presentPaymentView(ticket) {
            tplViewModel.onPaymentViewResult(it)
        }
    }
}
