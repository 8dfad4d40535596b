/*
 * Exposes post-sale operations by reading the current selection, ticket and provider from
 * ReservationRepository and starting place, process-as-refund and cancel calls on the tripo
 * repository. Results do not come back as return values. They arrive through repository streams
 * that the lazy outcome properties wrap into observable events, so a screen observes those
 * properties before it calls the action methods.
 */
package co.fendetor.android.tripo.ui.trenitalia.viewmodel

import androidx.lifecycle.ViewModel
import co.fendetor.android.tripo.livedata.LiveEvent
import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toLiveEvent
import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.VoyageContainer
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories
import com.quaderio.android.core.config.date.TripSearchIdEtaSupport
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrderResponse
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

class TrenitaliaPostSaleViewModel @Inject constructor(
	private val reservationRepo: ReservationRepository,
	private val repo: TripoRepositories.Repository,
	@Named("TripoCompositeDisposable") private val compositeDisposable: CompositeDisposable,
	val provider: ProviderForTripoProvider,
	val gotoProvider: GotoProvider,
	val tripoSearchIdEtaSupport: TripSearchIdEtaSupport,
) : ViewModel() {

	/**
	 * Built on first access only, so the conversion with compositeDisposable happens once, and
	 * only if a screen reads the property.
	 */
	val tripSelectOutcome: LiveEvent<Outcome<SelectTripResponse>> by lazy {
		repo.postSelectTripOutcome.toLiveEvent(compositeDisposable)
	}

	val postPlaceOrderOutcome: SingleLiveEvent<Outcome<ShopOrderResponse>> by lazy {
		repo.postPlaceOrderOutcome.toSiLiveData(compositeDisposable)
	}

	val postProcessOrderOutcome: SingleLiveEvent<Outcome<ShopOrderResponse>> by lazy {
		repo.postProcessOrderOutcome.toSiLiveData(compositeDisposable)
	}

	var priceTotal: Double = 0.0
	private var shopOrderResponse: ShopOrderResponse? = null
	var totalPriceToShow: String? = null

	fun resetShopOrder() {
		shopOrderResponse = null
	}

	fun resetRepo() {
		reservationRepo.totalResetRepository()
	}

	fun getSelectTripResponse(): SelectTripResponse? =
		reservationRepo.getSelectTripResponse()

	fun getTicketToshow() = reservationRepo.getTicketToshow()

	/**
	 * Sends the order UUID held by ReservationRepository, so that repository must already hold the
	 * selection. tripSearchId is null when getValidData returns no valid data.
	 */
	fun placeOrder() {
		repo.placeOrder(
			reservationRepo.orderUuid,
			tripoSearchIdEtaSupport.getValidData()?.tripSearchId,
		)
	}

	fun processOrder(order: ShopOrder) {
		repo.processOrderAsRefund(order.id.toString())
	}

	/**
	 * Null when there is no ticket or it has no passenger list, and an empty list gives 0.
	 */
	fun getPaxesNumber(): Int? = getTicketToshow()?.paxList?.size

	fun cancelOrder(orderId: Int) {
		repo.cancelOrder(orderId)
	}

	fun getSelectedProvider(): TripoProvider? = reservationRepo.selectedProvider

	/**
	 * Reading this before a value is assigned throws UninitializedPropertyAccessException.
	 */
	lateinit var voyageContainer: VoyageContainer
}
