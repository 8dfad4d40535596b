package co.fendetor.android.tripo.ui.common.viewmodel

import androidx.lifecycle.ViewModel

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.PostSaleTripType
import co.fendetor.android.tripo.models.PriceDetailsContainer
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.providers.ShopItemProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories
import co.fendetor.android.tripo.util.resolveVectorIconIdByProvider
import co.fendetor.android.tripo.util.toShopOrderType

import com.quaderio.android.core.config.date.TripSearchIdEtaSupport
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.SCAData
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.ShopItemType
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrderResponse

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

class PaymentViewModel @Inject constructor(
    private val reservationRepo: ReservationRepository,
    private val repo: TripoRepositories.Repository,
    @Named("TripoCompositeDisposable")
    private val compositeDisposable: CompositeDisposable,
    private val shopItemProvider: ShopItemProvider,
    val provider: ProviderForTripoProvider,
    val gotoProvider: GotoProvider,
    val tripoSearchIdEtaSupport: TripSearchIdEtaSupport
) : ViewModel() {

    /**
     * Created lazily so the repository stream is only subscribed when first observed; the
     * subscription is held in compositeDisposable and ends when onCleared clears it.
     */
    val postPlaceOrderOutcome: SingleLiveEvent<Outcome<ShopOrderResponse>> by lazy {
        repo.postPlaceOrderOutcome.toSiLiveData(compositeDisposable)
    }

    val postProcessOrderOutcome: SingleLiveEvent<Outcome<ShopOrderResponse>> by lazy {
        repo.postProcessOrderOutcome.toSiLiveData(compositeDisposable)
    }

    private var shopOrderResponse: ShopOrderResponse? = null

    var itemIdToShow: Int? = null

    @set:JvmName("priceTotalValue")
    var priceTotal: Double = 0.0

    /**
     * The true/false argument picks the outbound or the return leg; the return entries are null
     * for a one-way trip.
     */
    fun createPriceDetailsContainer(): PriceDetailsContainer {
        val outbound =
            reservationRepo.getUserSelectedVoyage(true)
        val outboundOffer =
            reservationRepo.getSelectedOffers(true)
        val inbound =
            reservationRepo.getUserSelectedVoyage(false)
        val inboundOffer =
            reservationRepo.getSelectedOffers(false)
        val passengersMap =
            reservationRepo.getPassengers()
        val vectorIcon = reservationRepo.selectedProvider?.let {
            it.resolveVectorIconIdByProvider(
            )
        }
            ?: R.drawable.ic_train_generic

        // Passing null requests the seat selection without narrowing it to a single leg.
        val seatSelectedList = reservationRepo.getSeatSelectedList(null)

        val selectedProviderId = reservationRepo.selectedProvider

        val addOns = reservationRepo.readAddOnSelection()

        val selectTripResponse = reservationRepo.getSelectTripResponse()

        return PriceDetailsContainer(
            goingTripOption = outbound,
            goingSelectedOffer = outboundOffer,
            returnTripOption = inbound,
            returnSelectedOffer = inboundOffer,
            pax = passengersMap,
            vectorImageId = vectorIcon,
            tripoSeatSelectedList = seatSelectedList,
            addOnSelection = addOns,
            provider = selectedProviderId,
            selectTripResponse = selectTripResponse
        )
    }

    fun getSelectTripResponse(): SelectTripResponse? {
        return reservationRepo.getSelectTripResponse()
    }

    /**
     * The trip search id is only sent while getValidData() still returns data; otherwise null is
     * passed.
     */
    fun placeOrder() {
        repo.placeOrder(
            uuid = reservationRepo.orderUuid,
            tripSearchId = tripoSearchIdEtaSupport.getValidData()?.tripSearchId
        )
    }

    fun getShopOrderForPay(): ShopOrder {
        val outbound =
            reservationRepo.getUserSelectedVoyage(true)
        val inbound =
            reservationRepo.getUserSelectedVoyage(false)

        // Description is always built from the outbound voyage's first departure and last arrival
        val desc = if (outbound != null && inbound != null)
            // With both legs selected, the inbound voyage is ignored, so this branch yields the
            // same text as the outbound-only one. first() and last() throw if the voyage has no
            // trip groups or a group has no trips.
            outbound.tripGroups.first().trips.first().departureLocation.name + " - " +
                    outbound.tripGroups.last().trips.last().arrivalLocation.name
        else if (outbound != null)
            outbound.tripGroups.first().trips.first().departureLocation.name + " - " +
                    outbound.tripGroups.last().trips.last().arrivalLocation.name
        else null

        // The item is sent with its shopItemType cleared; the type data travels separately in the
        // ShopItemType built below, whose id falls back to the nested type's id when the item has
        // none.
        val item = TripoStart.shopItem?.copy(shopItemType = null)

        val type = ShopItemType().apply {
            id = TripoStart.shopItem?.id ?: TripoStart.shopItem?.shopItemType?.id
            currency = getSelectTripResponse()?.currency
            // priceTotal stays 0.0 until setPriceTotal is called, so callers must set it before
            // building the order or the order is priced at zero.
            price = priceTotal
            paymentProviders = shopItemProvider.getPaymentProviders()
        }

        return ShopOrder(
            1,
            type,
            city = TripoStart.shopItem?.city,
            description = desc,
            shopItem = item,
            tripPlanId = tripoSearchIdEtaSupport.getValidData()?.tripSearchId
        )
    }

    fun resetForNewSearch() {
        reservationRepo.resetForNewSearch()
    }

    fun processOrder(
        paymentMode: PaymentMode?,
        order: ShopOrder,
        scaData: SCAData?,
        discountCode: String?
    ) {
        // The order id is sent as its string form as well as inside the order itself.
        repo.processOrder(
            order.id.toString(),
            paymentMode,
            order,
            scaData,
            discountCode
        )
    }

    fun setShopItemId(shopItemId: Int?) {
        this.itemIdToShow = shopItemId
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the current subscriptions but leaves the container usable; this matters
        // because the container is injected by name and is not owned by this view model alone.
        compositeDisposable.clear()
    }

    fun resetReservationRepo() {
        reservationRepo.totalResetRepository()
    }

    fun getDepartureStation(): String? =
        reservationRepo.getLocation(true)?.shortName

    fun getArrivalStation(): String? =
        reservationRepo.getLocation(false)?.shortName

    fun getSelectedProviderId(): String? =
        reservationRepo.getSelectedProviderId()

    fun resetShopOrder() {
        shopOrderResponse = null
    }

    fun getFlowType(): ShopOrder.ShopOrderType {
        // When no post-sale trip type is stored, or its type maps to nothing, the flow is treated
        // as a sale.
        return this.reservationRepo.readPostSaleTripType()?.type?.toShopOrderType() ?: ShopOrder.ShopOrderType.sale
    }

    fun getPostSaleTripType() : PostSaleTripType? = this.reservationRepo.readPostSaleTripType()

    fun cancelOrder(orderId: Int) {
        repo.cancelOrder(orderId)
    }

    fun setPriceTotal(amount: Double) {
        this.priceTotal = amount
    }

    fun getSelectedProvider() : TripoProvider? {
        return this.reservationRepo.selectedProvider
    }
}
