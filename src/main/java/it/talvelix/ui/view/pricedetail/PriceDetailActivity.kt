/*
 * Shows a price breakdown for a ride. onCreate reads a PriceDetail, an optional request, an
 * optional Tmg and a full cost, taking them from the saved state when there is one and from the
 * launching intent otherwise. It then fills rows for taximeter, maximum price, Tmg cost, discount,
 * total and payment method. Each row is a ListItemWithIcon whose state is replaced by modified
 * copies through private extension functions. onSaveInstanceState writes the same four keys that
 * onCreate reads back.
 */
package it.talvelix.ui.view.pricedetail

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import it.talvelix.R
import it.talvelix.data.model.PriceDetail
import it.talvelix.databinding.ActivityPriceDetailBinding
import it.talvelix.models.EARequest
import it.talvelix.models.EARequest.RideUser.Tmg
import it.talvelix.models.WTTaxiFleets
import it.talvelix.ui.view.base.BasePaymentActivity
import it.talvelix.ui.view.components.ListItemWithIcon
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Currency

class PriceDetailActivity : BasePaymentActivity() {

  private lateinit var binding: ActivityPriceDetailBinding
  private lateinit var priceDetail: PriceDetail
  private var request: EARequest? = null
  private var tmg: Tmg? = null
  /**
   * -1.0 marks a missing full cost; onCreate shows it in the max price row only when it is above
   * zero.
   */
  private var fullCost: Double = -1.0

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable(ARG_PRICE_DETAIL, priceDetail)
    outState.putSerializable(ARG_REQUEST, request)
    outState.putSerializable(FULL_COST, fullCost)
    outState.putSerializable(ARG_TMG, tmg)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    priceDetail = if (savedInstanceState != null) {
      // The !! throws if the key is absent, so callers must always supply a PriceDetail.
      savedInstanceState.getParcelable(ARG_PRICE_DETAIL)!!
    } else {
      intent.getParcelableExtra(ARG_PRICE_DETAIL)!!
    }

    request = if (savedInstanceState != null) {
      savedInstanceState.getSerializable(ARG_REQUEST) as EARequest?
    } else {
      intent.getSerializableExtra(ARG_REQUEST) as EARequest?
    }

    // The saved value was stored as a boxed Double, which getDouble reads back.
    fullCost = if (savedInstanceState != null) {
      savedInstanceState.getDouble(FULL_COST)
    } else {
      intent.getDoubleExtra(FULL_COST, -1.0)
    }

    tmg = if (savedInstanceState != null) {
      savedInstanceState.getSerializable(ARG_TMG) as Tmg?
    } else {
      intent.getSerializableExtra(ARG_TMG) as Tmg?
    }

    binding = ActivityPriceDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)
    configureToolbar(binding.toolbar.root, title = R.string.price_detail_page_title,
      showBackArrowNavigation = true)

    //region ---------- Content ----------

    updateSelectedItem()

    // Taximeter
    binding.itemTassametro.state.apply {
      // A non-empty rate label from the request wins; otherwise the current fleet picks the NCC or
      // taxi title.
      title = if (!TextUtils.isEmpty(request?.rateLabelText)) {
        request?.rateLabelText
      } else {
        if (WTTaxiFleets.isCurrentNcc()) getString(R.string.price_detail_tassametro_ncc_title) else
          getString(R.string.price_detail_tassametro_title)
      }
      icon = if (WTTaxiFleets.isCurrentNcc()) R.drawable.ic_ncc else R.drawable.ic_taxi
    }
    binding.itemTassametro.updatePrice(priceDetail.taximeter, priceDetail.currency)

    if (fullCost > 0) {
      binding.itemMaxPrice.updatePrice(fullCost.toBigDecimal(), priceDetail.currency)
    }

    // The Tmg row is made visible and priced only when rideFullCost is non-null.
    tmg?.rideFullCost?.let { cost ->
      binding.tmgCost.isVisible = true
      binding.tmgCost.updatePrice(cost.toBigDecimal(), priceDetail.currency)
    }

    // Discount
    binding.itemDiscount.isVisible = priceDetail.discount > BigDecimal.ZERO
    // The row is filled even when hidden; a null promoName keeps the row's existing description.
    binding.itemDiscount.updateDiscount(priceDetail.promoName, priceDetail.discount, priceDetail.currency)

    // Total
    binding.itemTotal.updatePrice(priceDetail.total, priceDetail.currency)

    binding.itemPaymentMethod.updatePaymentMethod(priceDetail.paymentMethod)

    //endregion ---------- Content ----------
  }

  private fun updateSelectedItem() {
    // BigDecimal.compareTo ignores scale, so 10.0 against 10.00 gives 0 and takes the equal
    // branch. With taximeter 12.00 and estimate 15.00 the result is -1, so the taximeter row is
    // selected.
    if (priceDetail.isTariffaLibera) {
      tariffaLibera()
    } else when (priceDetail.taximeter.compareTo(priceDetail.estimated)) {
      -1 -> taximeterLessThanEstimated()
      0 -> taximeterEqualsEstimated()
      else -> taximeterGreaterThanEstimated()
    }
  }

  private fun tariffaLibera() {
    // This runs before the full cost is applied, yet the max price row stays hidden because only
    // its price changes later.
    binding.itemMaxPrice.isVisible = false
    binding.itemTassametro.select()
  }

  private fun taximeterGreaterThanEstimated() {
    binding.itemTassametro.unselect()
    // When the taximeter is above the estimate, the max price row is selected instead.
    binding.itemMaxPrice.select(getString(R.string.price_detail_max_price_description_less))
  }

  private fun taximeterEqualsEstimated() {
    binding.itemTassametro.unselect()
    binding.itemMaxPrice.select(getString(R.string.price_detail_max_price_description_equal))
  }

  private fun taximeterLessThanEstimated() {
    binding.itemMaxPrice.unselect()
    binding.itemTassametro.select(getString(R.string.price_detail_tassametro_description_less))
  }

  private fun ListItemWithIcon.updatePrice(price: BigDecimal, currency: Currency) {
    // The symbol is appended with no space; 1234.5 gives "1,234.50€" under an English locale.
    state = state.copy(price = "${formatter.format(price)}${currency.symbol}")
  }

  private fun ListItemWithIcon.updateDiscount(description: String?, price: BigDecimal, currency: Currency) {
    state = state.run { copy(description = description ?: this.description, price = "${formatter.format(price)}${currency.symbol}") }
  }

  private fun ListItemWithIcon.select() {
    state = state.copy(isChecked = true, isBold = true)
  }

  private fun ListItemWithIcon.select(description: String) {
    state = state.copy(isChecked = true, isBold = true, description = description)
  }

  private fun ListItemWithIcon.unselect() {
    state = state.copy(isChecked = false, isBold = false)
  }

  private fun ListItemWithIcon.updatePaymentMethod(paymentMethod: PriceDetail.PaymentMethod) {
    state = state.copy(icon = paymentMethod.icon, title = paymentMethod.name)
  }

  companion object {
    const val ARG_PRICE_DETAIL = "ARG_PRICE_DETAIL"
    const val ARG_REQUEST = "ARG_REQUEST"
    const val ARG_TMG = "ARG_TMG"
    const val FULL_COST = "FULL_COST"

    /**
     * The pattern always shows two decimals and groups thousands, using the default locale's
     * separators.
     */
    @JvmStatic val formatter = DecimalFormat("#,##0.00")
  }

}
