/*
 * Polls the order-status network call every ten seconds and stores each returned order in
 * shopOrder, handing the outcome to two subclass callbacks. donePollingImpl must be called only
 * after shopOrder is set, because each tick reads it with !!. A processed_ok status ends polling
 * and calls showSuccessLayout. Error statuses or passing the attempt limit end polling and call
 * showFirstLayoutWithError. stopPolling disposes the interval, and onDestroyView calls it so ticks
 * stop with the view.
 */
package co.fendetor.android.tripo

import com.quaderio.android.core.network.UrbiAppWrapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class BaseAbstractRealmFragment : co.fendetor.android.tripo.BaseFragment() {


    protected var shopOrder: com.quaderio.android.model.v3.ShopOrder? = null
    protected var checkShopItem: Disposable? = null
    private var attemNumber: Int = 0
    /**
     * On a response, the limit check runs before the increment, so a run of pending responses
     * stops at the twelfth; on a failure it runs after, so failures stop at the eleventh.
     */
    private val maxAttemptForPolling: Int = 10

    fun donePollingImpl(){
        // Each new polling run starts counting attempts from zero.
        attemNumber = 0
        // The first tick fires at once, then every 10 seconds, and each tick sends a new request
        // whether or not the previous one has answered.
        val observableTime = Observable.interval(0, 10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        checkShopItem = observableTime.subscribe {
            checkShopItemStatus(shopOrder!!)
        }
    }

    private fun checkShopItemStatus(shopOrderNew: com.quaderio.android.model.v3.ShopOrder) {
        UrbiAppWrapper.entryPoint()
                ?.shopNetwork()
                ?.checkShopItemStatusV3(shopOrderNew.id.toString())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({ shopOrderResp ->
                    shopOrder = shopOrderResp.order
                    // Polling is stopped before the success layout is shown, and the layout gets
                    // the order that was just stored.
                    if (shopOrderResp.order?.status == com.quaderio.android.model.v3.ShopOrder.Status.processed_ok) {
                        stopPolling()
                        showSuccessLayout(shopOrder)
                    } else if (attemNumber > maxAttemptForPolling || shopOrderResp.order?.status == com.quaderio.android.model.v3.ShopOrder.Status.processed_error || shopOrderResp.order?.status == com.quaderio.android.model.v3.ShopOrder.Status.reserved_error) {
                        stopPolling()
                        // The message comes from the order metadata's "errorMessage" JSON field;
                        // if any step is null, the generic error string is used.
                        val error = shopOrder
                                ?.metadata
                                ?.asJsonObject
                                ?.get("errorMessage")
                                ?.asString
                        showFirstLayoutWithError(error ?: getString(R.string.error_message))
                    }
                    // The counter is bumped after the checks for every response, including ones
                    // that just stopped polling.
                    attemNumber++
                }, { throwable ->
                    android.util.Log.e(LOG_TAG, android.util.Log.getStackTraceString(throwable))
                    // A network failure does not stop the interval until the attempt limit is
                    // passed, so later ticks keep polling and may show the error again.
                    attemNumber++
                    if (attemNumber > maxAttemptForPolling) {
                        stopPolling()
                    }
                    val error = getString(R.string.error_message)
                    showFirstLayoutWithError(error)
                })
    }

    abstract fun showFirstLayoutWithError(error: String)

    protected fun isShopOrderFinalState(): Boolean {
        // This is true only for processed_ok and processed_error; reserved_error also stops
        // polling but is not counted here.
        return shopOrder?.status == com.quaderio.android.model.v3.ShopOrder.Status.processed_error || shopOrder?.status == com.quaderio.android.model.v3.ShopOrder.Status.processed_ok
    }

    protected  fun stopPolling() {
        // Clearing the reference makes repeated calls do nothing further.
        checkShopItem?.dispose()
        checkShopItem = null
    }


    override fun onDestroyView() {
        stopPolling()
        super.onDestroyView()

    }

    abstract fun showSuccessLayout(shopOrder: com.quaderio.android.model.v3.ShopOrder?)

    companion object {
        // canonicalName is null for anonymous or local classes, hence the literal fallback.
        val LOG_TAG = BaseAbstractRealmFragment::class.java.canonicalName ?: "BaseAbstractRealmFragment"
    }
}
