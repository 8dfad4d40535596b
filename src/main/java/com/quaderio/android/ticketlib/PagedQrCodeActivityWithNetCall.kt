/*
 * Shows the tickets of one order: it reads the order id from ARG_ORDERID, asks the backend for the
 * order's status, rebuilds one Ticket per trip option from the order's stored original data, and
 * pages them in a ViewPager with dot tabs. The request runs on the IO scheduler and its result is
 * handled on the main thread; the Disposable kept in request is disposed in onDestroy so a late
 * reply does not reach a destroyed activity. A failed request and an order with no trip options
 * both end the same way, by closing the screen.
 */
package com.quaderio.android.ticketlib

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.android.core.config.Constant
import com.quaderio.android.core.network.UrbiApi
import com.quaderio.android.ticketlib.databinding.PagedQrCodeActivityBinding
import com.quaderio.android.ticketlib.model.Ticket
import com.quaderio.android.ticketlib.utility.createTicket
import com.quaderio.android.ticketlib.utility.deserializePassengers
import com.quaderio.android.ticketlib.utility.deserializeTripOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import it.dralelia.networkkit.network.helpers.BackendUrl
import okhttp3.OkHttpClient
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The tickets of one order, loaded by its id: one page per trip option, like PagedQrCodeActivity.
 */
class PagedQrCodeActivityWithNetCall : AppCompatActivity() {

    companion object {
        const val ARG_ORDERID = "ARG_ORDERID"
    }

    lateinit var binding: PagedQrCodeActivityBinding

    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set before the layout is inflated, or the views take the manifest
        // theme.
        TicketStart.TicketLibStart.getCustomTheme?.invoke()?.let { setTheme(it) }
        binding = PagedQrCodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.qrCodeToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.qrCodeProgressbar.visibility = View.VISIBLE
        // A Retrofit client built for this screen alone, with Gson parsing, RxJava 2 calls and the
        // BackendUrl interceptor on its OkHttp client.
        val api = Retrofit.Builder()
            .baseUrl(Constant.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(BackendUrl.Interceptor()).build())
            .build()
            .create(UrbiApi::class.java)
        // A missing extra gives order id 0, sent as "0"; the second argument is passed empty.
        request = api.checkShopOrderStatusV3(intent.getIntExtra(ARG_ORDERID, 0).toString(), "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val order = response.order
                // Trip options and passengers are both parsed from the same originalData; a null
                // order or shop item passes null to both.
                val options = deserializeTripOptions(order?.shopItem?.originalData)
                val passengers = deserializePassengers(order?.shopItem?.originalData)
                // orEmpty turns null options into an empty list, which showTickets treats as
                // nothing to show; every ticket gets the same passenger list.
                showTickets(options.orEmpty().map { createTicket(this, it, passengers) })
            }, { error ->
                Log.e("PagedQrCodeActivity", "Order status request failed", error)
                // A failed request closes the screen through the empty-list path rather than
                // showing an error.
                showTickets(emptyList())
            })
    }

    private fun showTickets(tickets: List<Ticket>) {
        binding.qrCodeProgressbar.visibility = View.GONE
        if (tickets.isEmpty()) {
            finish()
            return
        }
        // The toolbar shows the first ticket's title for all pages.
        supportActionBar?.title = tickets.first().toolbarTitle
        binding.viewPager.adapter = TicketAdapter(supportFragmentManager, tickets)
        // Dots appear only when there is more than one page to swipe between.
        if (tickets.size > 1) {
            binding.tabDots.setupWithViewPager(binding.viewPager, true)
        } else {
            binding.tabDots.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposing before super stops the subscriber from calling showTickets after the activity
        // is gone.
        request?.dispose()
        super.onDestroy()
    }
}
