/*
 * Implements PaymentFlow by handing each step to UrbiPay: getting a payment mode for a shop order,
 * running SCA, showing the list of payments and paying an order. Callers share one instance
 * through getInstance. The selected payment mode is read from the core entry point's payment mode
 * services and converted to PaymentMode.
 */
package co.fendetor.android.urbipay.payment

import android.content.Context
import android.util.Log

import co.fendetor.android.urbipay.R
import co.fendetor.android.urbipay.UrbiPay

import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.model.urbipay.PaymentFlow
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3enum.Currency
import com.quaderio.android.model.v3enum.PaymentModeProvider

import java.util.ArrayList

class PaymentFlowImpl private constructor() : PaymentFlow {
  override fun getPaymentMethod(
    context: Context,
    callbackPaymentMode: (paymentMode: PaymentMode?, momoToken: String) -> Unit,
    onError: (message: String) -> Unit,
    paymentsProviders: ArrayList<PaymentModeProvider>,
    price: Double,
    currency: Currency,
    shopOrder: ShopOrder?,
  ) {
    // When shopOrder is null, the localized error string goes to onError and UrbiPay is never
    // called. Any exception thrown synchronously inside this block reaches onError as its full
    // stack trace text.
    try {
      shopOrder?.let {
        UrbiPay.getPaymentMode(
          context,
          shopOrder = it,
          paymentsProviders,
        ) { paymentMode, momoToken ->
          callbackPaymentMode(paymentMode, momoToken)
        }
      } ?: kotlin.run {
        onError(context.getString(R.string.error))
      }
    } catch (e: Exception) {
      onError(Log.getStackTraceString(e))
    }
  }

  override fun doSca(
    context: Context,
    app: String,
    paymentMode: PaymentMode,
    clientSecret: String,
    scaDone: (success: Boolean) -> Unit,
  ) {
    // Converts the PaymentMode to UrbiPayPaymentMode before delegating; scaDone is passed through
    // unchanged.
    UrbiPay.trySCA(
      context,
      paymentMode.toUrbiPaymentMode(),
      clientSecret,
      scaDone,
    )
  }

  override fun showListPayments(
    context: Context,
    paymentsProvider: ArrayList<PaymentModeProvider>,
    price: Double?,
    onCloseListPayments: (Boolean, UrbiPayPaymentMode) -> Unit,
    onSkip: () -> Unit,
  ) {
    UrbiPay.showUrbiPayListPayment(
      context,
      paymentsProvider,
      price,
      onCloseListPayments,
      onSkip,
    )
  }

  /**
   * Returns null when the entry point is missing, when its services return null, or when no
   * token-only mode is selected.
   */
  override fun getSelectedPaymentMode(): PaymentMode? {
    val urbiCoreComponent = UrbiAppWrapper.entryPoint()
    return urbiCoreComponent?.urbiPaymentModeServicesImpl()
      ?.getSelectedUrbiPaymentModeOnlyToken()
      ?.toPaymentMode()
  }

  override fun payShopOrder(
    context: Context,
    shopOrder: ShopOrder,
    paymentsProvider: ArrayList<PaymentModeProvider>,
    onPaymentDone: (ShopOrder) -> Unit,
    onDismissAction: () -> Unit,
  ) {
    // onDismissAction is forwarded under UrbiPay's onDestroyDial parameter.
    UrbiPay.payShopOrder(
      context,
      shopOrder,
      paymentsProvider,
      onPaymentDone,
      onDestroyDial = onDismissAction,
    )
  }

  companion object {
    private var paymentFlowImpl: PaymentFlowImpl? = null

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    fun getInstance(): PaymentFlowImpl {
      if (paymentFlowImpl == null) {
        paymentFlowImpl = PaymentFlowImpl()
      }
      return paymentFlowImpl!!
    }
  }
}
