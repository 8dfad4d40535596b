/*
 * Shows a single transport ticket: it fills the layout from a ShopOrder already held or, if none,
 * fetches it by the order id from the launching intent and rebuilds. Rendering draws the barcode,
 * ticket text, the holder's name and either a running timer or the expired state, and sets full
 * screen brightness. The timer checks expiry on each tick and switches to the expired state once
 * it is reached. Errors show a dialog whose button closes the activity. Closing through back, the
 * toolbar or the dialog plays the optional slide animation.
 */
package com.quaderio.android.ticketlib

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.widget.Chronometer
import androidx.appcompat.widget.Toolbar
import com.quaderio.android.core.network.ShopNetwork
import com.quaderio.android.core.network.utility.DateUtils
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.DialogUtilsBase
import com.quaderio.android.model.utility.ImageUtil
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperJava
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrderResponse
import com.quaderio.android.ticketlib.databinding.ActivityRheinbahnTicketBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class UrbiRheinbahnActivity : Hilt_UrbiRheinbahnActivity() {

    companion object {
        val LOG_TAG: String = "UrbyRheinbahnActivity"
    }

    /**
     * Assigned in onCreate before buildLayout, which reads it on every path.
     */
    lateinit var binding: ActivityRheinbahnTicketBinding

    @Inject
    lateinit var shopNetwork: ShopNetwork

    /**
     * Null until the network response arrives, which decides whether buildLayout renders or
     * fetches.
     */
    var shopOrder: ShopOrder? = null

    /**
     * Held so onDestroy can drop the pending request.
     */
    private var orderDisposable: Disposable? = null

    /**
     * Falls back to 0 when the extra is missing, and that id is still sent to the server.
     */
    val orderId: Int by lazy {
        intent.getIntExtra("com.quaderio.android.model.utility.EXTRA_PARAMS", 0)
    }

    /**
     * Serve per customizzare l'animazione in uscita
     */
    val isAnimationEnabled: Boolean by lazy {
        intent.getBooleanExtra(TicketStart.TicketLibStart.USE_ANIMATION_KEY, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the binding is inflated so the views pick up the custom theme.
        TicketStart.TicketLibStart.getCustomTheme?.let { it -> setTheme(it()) }
        binding = ActivityRheinbahnTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar(binding.toolbar)
        buildLayout()
    }

    /**
     * Two passes when no order is held: the first shows the progress frame and starts the request,
     * and the success callback stores the order and calls this again to render.
     */
    private fun buildLayout() {
        if (shopOrder != null) {
            shopOrder?.let {
                binding.successLayout.visible(true)
                binding.frameProgressbar.visible(false)

                try {
                    // Any null along this chain, or in the later price and created values, throws
                    // on a !! and lands in the catch block, which shows the error dialog.
                    val barCode = it.shopItem?.originalData?.asJsonObject?.get("barcode")?.asString
                    binding.qrImage.setImageBitmap(ImageUtil.createBitmap(
                        barCode!!
                    ))

                    binding.titleTicket.text = it.shopItem?.shopItemType?.name
                    val urbiStrings =
                        it.shopItem?.shopItemType?.metadata?.urbi?.strings
                    // Produces text shaped like "area , level (price currency)" from the metadata
                    // strings and the item price.
                    binding.descTicket.text = "${urbiStrings?.area} , ${urbiStrings?.priceLevel} (${
                        HelperJava.getPriceByLocateOrZero(
                            it.shopItem?.shopItemType?.price!!,
                            true
                        )
                    } ${HelperJava.getCurrencyByCode(it.shopItem?.shopItemType?.currency.toString())})"
                    binding.ticketSerialNumber.text = it.pnr
                    binding.descRheText.text = urbiStrings?.validity
                    // created is in seconds, so it is multiplied by 1000 to build the Date in
                    // milliseconds.
                    binding.validateAt.text = getString(
                        R.string.shop_Rheinbahn_valid_from, "${
                            DateUtils.convertDataLocate(
                                this,
                                Date(it.created!! * 1000L)
                            )
                        } ${DateUtils.convertTimeLocate(this, Date(it.created!! * 1000L))}"
                    )
                    // The holder line appears only when both firstName and lastName exist, and it
                    // is formatted as "first, last".
                    if (it.shopItem?.originalData?.asJsonObject?.has("firstName") == true && it.shopItem?.originalData?.asJsonObject?.has(
                            "lastName"
                        ) == true
                    ) {
                        val data =
                            it.shopItem?.originalData?.asJsonObject
                        binding.ticketPersonText.text = getString(R.string.personal_ticket, "${data?.get("firstName")?.asString}, ${data?.get("lastName")?.asString}")
                        binding.ticketPersonText.visible(true)
                    }
                    if (HelperKotlinNetwork.isTodayUpExpiration(it)) {
                        setExpired()
                    } else {
                        // The base is moved back by the time elapsed since creation, so the
                        // chronometer starts at that age: an order created 600000 ms before
                        // getDateTime() gives base = elapsedRealtime() - 600000, shown as 10:00.
                        binding.chronometerRheib.base =
                            SystemClock.elapsedRealtime() - (HelperNetwork.getDateTime()!!.minus(it.created!! * 1000L))
                        binding.chronometerRheib.start()
                        binding.validFromText.visible(false)
                        binding.chronometerRheib.visible(true)
                        // Expiry is checked again on each tick so an open screen changes to the
                        // expired view without reloading.
                        binding.chronometerRheib.onChronometerTickListener =
                            Chronometer.OnChronometerTickListener { chronometer ->
                                if (HelperKotlinNetwork.isTodayUpExpiration(it)) {
                                    chronometer.stop()
                                    setExpired()
                                }
                            }
                    }
                    // Sets this window's brightness to full (1.0f).
                    changeBrigtneless()

                } catch (e: Exception) {
                    Helper.traceE(LOG_TAG, Log.getStackTraceString(e), true)
                    manageError(getString(R.string.error_network))
                }
            }
        } else {
            binding.frameProgressbar.visible(true)
            binding.successLayout.visible(false)
            // The request runs on the io scheduler and results are observed on the main thread,
            // where the views are changed.
            orderDisposable = shopNetwork.checkShopItemStatusV3(
                orderId.toString()
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ response: ShopOrderResponse? ->
                    if (!isDestroyed) {
                        //risposta ok
                        shopOrder = response?.order
                        // If the response carries no order, shopOrder stays null and the error
                        // dialog is shown.
                        if (shopOrder != null) buildLayout()
                        else manageError(getString(R.string.error_network))
                    } else manageError(getString(R.string.error_network))
                }, {
                    // Uses the server's error message when one can be extracted, otherwise the
                    // generic network error.
                    manageError(
                        HelperKotlinNetwork.getErrorServer(it)?.message ?: getString(
                            R.string.error_network
                        )
                    )
                })
        }
    }


    /**
     * Does nothing once the activity is destroyed, and the dialog's button always ends the
     * activity through closeActivity.
     */
    private fun manageError(msg: String) {
        if (!isDestroyed)
            DialogUtilsBase.showImageErrorDialog(
                this,
                getString(R.string.error),
                msg,
                false
            ) { dialog, which ->
                closeActivity()
            }

    }

    private fun configureToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        title = getString(
            R.string.your_ticket
        ).uppercase(Locale.getDefault())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

    }

    /**
     * Shows the valid-from text and the expired image, and hides the holder line and the timer.
     */
    private fun setExpired() {
        binding.validFromText.visible(true)
        binding.expireImage.visible(true)
        binding.ticketPersonText.visible(false)
        binding.chronometerRheib.visible(false)
    }

    /**
     * Any menu item, including the home arrow enabled in configureToolbar, closes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        closeActivity()
        return super.onOptionsItemSelected(item)
    }

    private fun changeBrigtneless() {
        val attributes = window?.attributes
        attributes?.screenBrightness = 1.0f
        window?.attributes = attributes
    }

    /**
     * The transition override comes after finish() so it applies to this exit.
     */
    private fun closeActivity() {
        finish()
        if (isAnimationEnabled)
            overridePendingTransition(R.anim.ticket_slide_in_right, R.anim.ticket_slide_out_right)
    }

    /**
     * Back goes through the same exit path so the animation setting is honoured.
     */
    override fun onBackPressed() {
        closeActivity()
    }

    override fun onDestroy() {
        // Disposing stops a late response from calling buildLayout or showing a dialog on a
        // finished activity.
        orderDisposable?.dispose()
        super.onDestroy()
    }

}
