/*
 * Builds the flat list of ticket-detail rows that a recap screen renders from the ticket held in
 * ReservationRepository, and drives post-sale operations such as changes, cancellations and
 * renewals on that booking. Allowed operations arrive through allowedOperations and are stored by
 * saveOperationsList in an outbound list and a return list. Those lists decide which edit rows are
 * active and which operations go into a post-sale order request. createPostSaleOrder stores the
 * order uuid in the repository on success, and selectTripForCancellation reads it later, so the
 * order must be created first. The passengers gathered while the recap is built feed
 * setDateTimeChangeInfo, and a Google Wallet pass can be requested through TripPassUseCase.
 */
package co.fendetor.android.tripo.ui.common.viewmodel

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.livedata.LiveEvent
import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toLiveEvent
import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.PostSaleTripType
import co.fendetor.android.tripo.models.TicketAndVoyageRecap
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.EmptySpaceType
import co.fendetor.android.tripo.models.sealedclassadapter.PdfRecap
import co.fendetor.android.tripo.models.sealedclassadapter.PdfRecapType
import co.fendetor.android.tripo.models.sealedclassadapter.TravelDataContainerForLabel
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.models.toTripoPassenger
import co.fendetor.android.tripo.providers.FlowProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.providers.SharedPreferenceProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories
import co.fendetor.android.tripo.usecases.TripPassUseCase
import co.fendetor.android.tripo.util.addTo
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.toMillisec

import com.quaderio.android.core.config.Constant
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.CreateBookingPostSaleOrderResponse
import com.quaderio.android.model.v3.Document
import com.quaderio.android.model.v3.PostSaleOperation
import com.quaderio.android.model.v3.PostSaleOperation.ShopOrderType
import com.quaderio.android.model.v3.PostSaleOperationsRequest
import com.quaderio.android.model.v3.PostSaleOperationsResponse
import com.quaderio.android.model.v3.ReservationDetail
import com.quaderio.android.model.v3.SelectTripRequest
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.Trip
import com.quaderio.android.model.v3.TripGroup
import com.quaderio.android.model.v3.TripOffer
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.model.v3enum.City

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies are injected. The named CompositeDisposable collects every Rx subscription this
 * class makes, both the lazy LiveData bridges and the post-sale order call.
 */
class TicketRecapViewModel @Inject constructor(
    private val reservationRepo: ReservationRepository,
    private val repo: TripoRepositories.Repository,
    internal val tripPassUseCase: TripPassUseCase,
    @Named("TripoCompositeDisposable")
    private val compositeDisposable: CompositeDisposable,
    private val flowProvider: FlowProvider,
    val provider: ProviderForTripoProvider,
    val sharedPreferenceProvider: SharedPreferenceProvider
) : ViewModel() {

    /**
     * Receives the loading, success or failure state of each createPostSaleOrder call. Success is
     * posted only when the response carries both an order uuid and a shop order type.
     */
    val createPostSaleOrderOutcome =
        SingleLiveEvent<Outcome<CreateBookingPostSaleOrderResponse>>()
    /**
     * createGoogleWalletPass sets this to Loading synchronously, then to the final status from
     * inside its coroutine.
     */
    val googleWalletStatusEvent =
        SingleLiveEvent<TripPassUseCase.GoogleWalletStatus>()

    // ##### VARIABLES AND LIVEDATA #####

    private val paxesForChangeTrip = arrayListOf<TripPassenger>()

    /**
     * Built on first access, so the repository stream is bridged only once a caller reads it, and
     * the subscription is tied to compositeDisposable. Results of getAllowedPostSaleOperations
     * arrive here rather than as a return value.
     */
    val allowedOperations: SingleLiveEvent<Outcome<PostSaleOperationsResponse>> by lazy {
        repo.getAllowedPostSaleOperationsOutcome.toSiLiveData(compositeDisposable)
    }

    /**
     * Lazily bridges the repository's select-trip stream. The result of each request fired by
     * selectTripForCancellation surfaces here.
     */
    val tripSelectOutcome: LiveEvent<Outcome<SelectTripResponse>> by lazy {
        repo.postSelectTripOutcome.toLiveEvent(compositeDisposable)
    }

    /**
     * Holds the outbound post-sale operations from the last saveOperationsList call. It is empty
     * before that call and after resetInfo.
     */
    private val postSaleOperationsList = arrayListOf<PostSaleOperation>()

    /**
     * Holds the return-leg operations from the same response. It stays empty when the response has
     * none.
     */
    private val returnPostSaleOperationsList = arrayListOf<PostSaleOperation>()

    // ##### FUNCTIONS #####

    fun getSelectedProvider(): TripoProvider? {
        return reservationRepo.selectedProvider
    }

    /**
     * Example: shopItemId 42 and a document key "k" give baseUrl/api/v3/shop/shopItems/42/k. A jwt
     * query parameter is appended only when jwt is neither null nor empty. The key is concatenated
     * into the path as it is, before parsing.
     */
    fun getUriForPdf(item: Document, shopItemId: Int, jwt: String? = null): String {
        val originalUri = Uri.parse(
            "${Constant.baseUrl}/api/v3/shop/shopItems/$shopItemId/" + item.key
        ).let { uri ->
            if (jwt.isNullOrEmpty()) {
                uri
            } else {
                uri.buildUpon()
                    .appendQueryParameter("jwt", jwt)
                    .build()
            }
        }.toString()
        return originalUri
    }

    /**
     * Returns an empty list when the repository holds no ticket. Otherwise it delegates to
     * createTripRecap, which also stores the selected provider and the passenger list as side
     * effects.
     */
    fun createTicketRecap(): List<TrenitaliaTicketDetailItem> {
        val ticketToshow = reservationRepo.getTicketToshow()

        val ticketDetailsList = arrayListOf<TrenitaliaTicketDetailItem>()

        ticketToshow?.let {
            val list = createTripRecap(it)
            ticketDetailsList.addAll(list)
        }

        return ticketDetailsList
    }

    /**
     * Counts trips across all groups that have at least one SOLD reservation detail; a trip with a
     * null detail list counts as zero. Example: three trips, two of which have a sold detail, give
     * 2.
     */
    private fun numberOfChanges(ticketToshow: TicketAndVoyageRecap): Int {
        return ticketToshow.tripOption.tripGroups.flatMap { it.trips }.count { trip ->
            trip.reservationDetails?.any { it.status == ReservationDetail.Status.SOLD } == true
        }
    }

    private fun createTripRecap(ticketToshow: TicketAndVoyageRecap): ArrayList<TrenitaliaTicketDetailItem> {
        val ticketDetailsList = arrayListOf<TrenitaliaTicketDetailItem>()

        // The provider is saved in the repository before any row is built, because the passenger
        // and seat rows below read it back through getSelectedProvider.
        val provider = TripoProvider.resolveById(ticketToshow.tripOption.provider)
        reservationRepo.saveSelectedProvider(ticketToshow.tripOption.provider)
        if (provider == TripoProvider.Trenitalia || provider == TripoProvider.Italo) {
            ticketDetailsList.add(TrenitaliaTicketDetailItem.GoogleWalletPass)
        }
        val numberOfChanges = numberOfChanges(ticketToshow)
        // The change header appears only when two or more trips have sold details; a single sold
        // trip shows none.
        if (numberOfChanges > 1) {
            ticketDetailsList.add(TrenitaliaTicketDetailItem.ChangeHeader)
        }

        // Sums totalAmount over the SOLD offers of every group and ignores offers in other states.
        // Example: sold offers of 20 and 15 plus an unsold offer of 10 give 35.
        val totalPrice = ticketToshow.tripOption.tripGroups.flatMap { tripGroup ->
            tripGroup.tripOffers
                .filter { it.status == TripOffer.Status.SOLD }
                .map { it.totalAmount }
        }.sum()

        ticketToshow.tripOption.tripGroups.forEach { tripGroup ->
            val tripGroupDocuments = tripGroup.documents?.filter { it.valid }
            // Only documents flagged valid are shown. A group with no valid documents, or with a
            // null list, gets no download row.
            if (!tripGroupDocuments.isNullOrEmpty()) {
                ticketDetailsList.add(
                    TrenitaliaTicketDetailItem.DownloadPdf(
                        PdfRecap(
                            documentList = tripGroupDocuments.toList(),
                            shopItemId = ticketToshow.shopItemId,
                            pdfRecapType = PdfRecapType.Ticket
                        )
                    )
                )
            }

            tripGroup.trips.forEach { trip ->
                // Aggiungi la card del viaggio
                paxesForChangeTrip.clear()
                // paxesForChangeTrip is refilled for every trip with the ticket's full passenger
                // list, so after the loop it equals paxList. setDateTimeChangeInfo reads it later,
                // so it is empty until a recap has been built.
                paxesForChangeTrip.addAll(ticketToshow.paxList)

                ticketDetailsList.add(
                    TrenitaliaTicketDetailItem.CardOverviewItem(trip, ticketToshow.paxList.size)
                )

                // Reservation rows are produced only for SOLD trips and only from their SOLD
                // details. distinct() drops details that are equal by equals.
                val reservationDetails = if (trip.status == Trip.Status.SOLD) {
                    getTicketNumberListForTrip(trip).distinct()
                } else {
                    emptyList()
                }

                reservationDetails.forEach { reservationDetail ->

                    val fetchedPax =
                        ticketToshow.paxList.find { pax -> pax.id == reservationDetail.passengerId }
                    // When no passenger matches the detail's passengerId, fetchedPax is null,
                    // indexOf returns -1 and pax stays null. The rows are still added with those
                    // values.
                    val idx = ticketToshow.paxList.indexOf(fetchedPax)

                    val pax = fetchedPax?.let { it.toTripoPassenger(idx, null) }

                    // Each sold detail yields five rows in a fixed order: PNR, passenger, seat,
                    // service and a separator line.
                    ticketDetailsList.add(
                        TrenitaliaTicketDetailItem.PnrItem(
                            reservationDetail.pnr,
                            reservationDetail.ticketNumber
                        )
                    )

                    ticketDetailsList.add(
                        TrenitaliaTicketDetailItem.PaxContainerItem(pax, idx, reservationDetail, getSelectedProvider())
                    )

                    ticketDetailsList.add(
                        TrenitaliaTicketDetailItem.PaxDetailSeatItem(reservationDetail, getSelectedProvider())
                    )

                    // A missing service name gives an empty prefix; for example, an offer named
                    // Standard gives " - Standard".
                    val serviceItem = reservationDetail.service?.name.orEmpty() + " - " + reservationDetail.offer.name
                    ticketDetailsList.add(
                        TrenitaliaTicketDetailItem.ServiceItem(serviceItem)
                    )

                    ticketDetailsList.add(TrenitaliaTicketDetailItem.Line)

                }
            }

            // Adds one edit row per group. It is active when a stored operation targets this group
            // id, and always for Itabus. The title uses first() and last() on the group's trips,
            // which throw if a group has no trips.
            ticketDetailsList.add(
                TrenitaliaTicketDetailItem.EditTripItem(
                    isWholeVoyageEdit = false,
                    isActive = checkIfTripHasPostSaleOp(tripGroup.id),
                    container = TravelDataContainerForLabel(
                        shopItemId = ticketToshow.shopItemId,
                        travelId = tripGroup.id,
                        travelTitle = "${tripGroup.trips.first().departureLocation.name} - ${tripGroup.trips.last().arrivalLocation.name}"
                    )
                )
            )

        }

        ticketDetailsList.add(
            TrenitaliaTicketDetailItem.EmptySelector(EmptySpaceType.Grey)
        )

        // Added unconditionally after the grey spacer, so the total appears even when it is zero.
        ticketDetailsList.add(TrenitaliaTicketDetailItem.TotalPriceItem(totalPrice))

        val fiscalDocs = ticketToshow.fiscalDocs
        // Fiscal documents are appended after the price as a separate tax-document download.
        // Unlike the ticket documents, they are not filtered by validity.
        if (!fiscalDocs.isNullOrEmpty()) {
            ticketDetailsList.add(
                TrenitaliaTicketDetailItem.DownloadPdf(
                    PdfRecap(
                        documentList = fiscalDocs.toList(),
                        shopItemId = ticketToshow.shopItemId,
                        pdfRecapType = PdfRecapType.TaxDoc
                    )
                )
            )
        }

        // The whole-voyage edit row exists only when there are two or more groups. Its title runs
        // from the first group's first departure to the last group's last arrival. It is active
        // when getPostSaleOperationListForWholeVoyage finds operations shared by every group.
        if (ticketToshow.tripOption.tripGroups.size > 1) {
            val operationListForWholeVoyage = getPostSaleOperationListForWholeVoyage().isNotEmpty()

            val travelData = TravelDataContainerForLabel(
                shopItemId = ticketToshow.shopItemId,
                travelId = null,
                travelTitle = "${
                    ticketToshow.tripOption.tripGroups.first().trips.first().departureLocation.name
                } - ${
                    ticketToshow.tripOption.tripGroups.last().trips.last().arrivalLocation.name
                }"
            )

            ticketDetailsList.add(
                TrenitaliaTicketDetailItem.EditTripItem(
                    isWholeVoyageEdit = true,
                    isActive = operationListForWholeVoyage,
                    container = travelData,
                    icon = R.drawable.ic_edit
                )
            )
        }

        if (ticketDetailsList.isEmpty()) {
            ticketDetailsList.add(TrenitaliaTicketDetailItem.NoDetailsItem)
        }
        return ticketDetailsList
    }

    private fun getTicketNumberListForTripGroup(tripGroup: TripGroup): List<ReservationDetail> {
        val newPureList = arrayListOf<ReservationDetail>()

        tripGroup.trips.filter { it.status == Trip.Status.SOLD }.forEach { trip ->
            trip.reservationDetails?.let {
                newPureList.addAll(it.filter { it.status == ReservationDetail.Status.SOLD })
            }
        }

        return newPureList
    }

    /**
     * Keeps only SOLD details; a null detail list yields an empty list.
     */
    private fun getTicketNumberListForTrip(trip: Trip): List<ReservationDetail> {
        val newPureList = arrayListOf<ReservationDetail>()

        trip.reservationDetails?.let {
            newPureList.addAll(it.filter { it.status == ReservationDetail.Status.SOLD })
        }

        return newPureList
    }

    /**
     * For Itabus the edit row is always active and the stored lists are not consulted. Other
     * providers need a matching group id in either the outbound list or the return list.
     */
    private fun checkIfTripHasPostSaleOp(tripGroupId: String): Boolean {
        return if(getSelectedProvider() is TripoProvider.Itabus) {
            true
        } else {
            postSaleOperationsList.any { it.tripGroupId == tripGroupId }
                    || returnPostSaleOperationsList.any { it.tripGroupId == tripGroupId }
        }
    }

    /**
     * Returns the group id of the first stored return operation with the given type, or null when
     * there is none.
     */
    fun getReturnTripGroupIdByShopOrderType(flowType: PostSaleOperation.ShopOrderType): String? {
        val postSaleOperation = returnPostSaleOperationsList
            .firstOrNull { it.shopOrderType == flowType }
        return postSaleOperation?.tripGroupId
    }

    fun createPostSaleOrder(shopItemId: String, postSaleTripType: PostSaleTripType) {
        // The trip type is saved before the request is built, so setDateTimeChangeInfo can read it
        // back even if the call fails.
        reservationRepo.savePostSaleTripType(postSaleTripType)
        val postSaleOperationsRequest = when (postSaleTripType) {
            is PostSaleTripType.ANDATA -> {
                // For Italo with a return operation of this type, the id sent always ends up as
                // the id of the first shopItemTripOptions entry: either tripGroupId already equals
                // it, or it is replaced by it. get(0) throws when that list is empty. A null list
                // gives a null id, which switches the request to every outbound group.
                var idToFilter: String?
                if (isItaloAndThereIsAReturn(postSaleTripType.flowType)) {
                    val idResa = if (reservationRepo.getTicketToshow()?.shopItemTripOptions?.get(0)?.id == postSaleTripType.tripGroupId) {
                        postSaleTripType.tripGroupId
                    } else {
                        reservationRepo.getTicketToshow()?.shopItemTripOptions?.get(0)?.id
                    }
                    idToFilter = idResa
                } else {
                    idToFilter = postSaleTripType.tripGroupId
                }
                createpostSaleOperationsRequest(postSaleTripType.flowType, idToFilter, null, null)
            }
            is PostSaleTripType.RITORNO -> {
                // Mirrors the outbound branch on the return leg. For Italo with a return
                // operation, the id becomes the id of the second shopItemTripOptions entry, so
                // that list needs at least two entries; otherwise tripGroupId is used as it is.
                var idToFilter: String?
                if (!isItaloAndThereIsAReturn(postSaleTripType.flowType)) {
                    idToFilter = postSaleTripType.tripGroupId
                } else {
                    val idResa = if (reservationRepo.getTicketToshow()?.shopItemTripOptions?.get(1)?.id == postSaleTripType.tripGroupId) {
                        postSaleTripType.tripGroupId
                    } else {
                        reservationRepo.getTicketToshow()?.shopItemTripOptions?.get(1)?.id
                    }
                    idToFilter = idResa
                }
                createpostSaleOperationsRequest(null, null, postSaleTripType.flowType, idToFilter)
            }
            is PostSaleTripType.ANDATARITORNO -> {
                // Both legs are requested with the same operation type. For Italo with a return,
                // the outbound id comes from entry 0 and the return id from entry 1; otherwise
                // both legs filter by the same tripGroupId.
                var firstIdToFilter: String?
                if (isItaloAndThereIsAReturn(postSaleTripType.flowType)) {
                    val idResa = if (reservationRepo.getTicketToshow()?.shopItemTripOptions?.get(0)?.id == postSaleTripType.tripGroupId) {
                        postSaleTripType.tripGroupId
                    } else {
                        reservationRepo.getTicketToshow()?.shopItemTripOptions?.get(0)?.id
                    }
                    firstIdToFilter = idResa
                } else {
                    firstIdToFilter = postSaleTripType.tripGroupId
                }
                var secondIdToFilter: String?
                if (isItaloAndThereIsAReturn(postSaleTripType.flowType)) {
                    val idResa = if (reservationRepo.getTicketToshow()?.shopItemTripOptions?.get(1)?.id == postSaleTripType.tripGroupId) {
                        postSaleTripType.tripGroupId
                    } else {
                        reservationRepo.getTicketToshow()?.shopItemTripOptions?.get(1)?.id
                    }
                    secondIdToFilter = idResa
                } else {
                    secondIdToFilter = postSaleTripType.tripGroupId
                }
                createpostSaleOperationsRequest(postSaleTripType.flowType, firstIdToFilter, postSaleTripType.flowType, secondIdToFilter )
            }
        }
        // The call runs on the IO scheduler and results are delivered on the main thread, which
        // lets the handlers below assign LiveData values directly.
        repo.createPostSaleOrder(shopItemId, postSaleOperationsRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ outcome ->
                when(outcome) {
                    is Outcome.Progress -> {
                        createPostSaleOrderOutcome.value = Outcome.loading(true)
                    }
                    is Outcome.Success -> {
                        // The uuid stored here is what selectTripForCancellation sends later. A
                        // response missing the uuid or the order type is reported as a generic
                        // failure, and nothing is stored.
                        val orderUuid = outcome.data.order.uuid
                        val orderSaleType = outcome.data.order.shopOrderType
                        if (orderUuid == null || orderSaleType == null) {
                            createPostSaleOrderOutcome.value = Outcome.failure(Exception())
                        } else {
                            reservationRepo.orderUuid = orderUuid
                            createPostSaleOrderOutcome.value = Outcome.success(outcome.data)
                        }
                    }
                    is Outcome.FailureEx -> {
                        createPostSaleOrderOutcome.value = Outcome.failure(outcome.data)
                    }
                    else -> {}
                }
            }, {
                // Stream errors, as opposed to FailureEx outcomes, become a generic failure that
                // does not carry the original exception.
                createPostSaleOrderOutcome.value = Outcome.failure(Exception())
            })
            .addTo(compositeDisposable)
    }

    /**
     * Builds the request only from the stored lists. Each leg is skipped when its operation type
     * is null. When an id is given, the leg is filtered by exact type and group id; when the id is
     * null, it expands to every group of that leg.
     */
    private fun createpostSaleOperationsRequest(
        postSaleOperation: PostSaleOperation.ShopOrderType?,
        tripGroupId: String?,
        returnPostSaleOperation: PostSaleOperation.ShopOrderType?,
        returnTripGroupId: String?,
    ): PostSaleOperationsRequest {
        val listTripGroups = arrayListOf<PostSaleOperation>()

        if (postSaleOperation != null) {
            if (tripGroupId != null) {
                for (postSaleOp in postSaleOperationsList) {
                    if (postSaleOperation == postSaleOp.shopOrderType && tripGroupId == postSaleOp.tripGroupId) {
                        listTripGroups.add(postSaleOp)
                    }
                }
            } else {
                listTripGroups.addAll(createpostSaleOperationsRequestForWholeVoyage(postSaleOperation))
            }
        }

        val listReturnTripGroups = arrayListOf<PostSaleOperation>()

        if (returnPostSaleOperation != null) {
            if (returnTripGroupId != null) {
                for (postSaleOp in this.returnPostSaleOperationsList) {
                    if (returnPostSaleOperation == postSaleOp.shopOrderType && returnTripGroupId == postSaleOp.tripGroupId) {
                        listReturnTripGroups.add(postSaleOp)
                    }
                }
            } else {
                listReturnTripGroups.addAll(
                    createReturnPostSaleOperationsRequestForWholeVoyage(
                        returnPostSaleOperation
                    )
                )
            }
        }

        // An empty return selection is sent as null, while an empty outbound selection is still
        // sent as an empty list. The city comes from the current flow.
        return PostSaleOperationsRequest(
            postSaleOperations = listTripGroups,
            city = flowProvider.getFlow().cityOfSale,
            returnPostSaleOperations = if (listReturnTripGroups.isNotEmpty()) listReturnTripGroups else null
        )
    }


    /**
     * Joins the outbound and then the return operations for the group id; a null id gives an empty
     * list.
     */
    fun getPostSaleOperationListForTripGroup(tripId: String?): List<PostSaleOperation> {
        return if(tripId != null) {
            postSaleOperationsList.filter { it.tripGroupId == tripId } + returnPostSaleOperationsList.filter { it.tripGroupId == tripId }
        } else {
            emptyList()
        }
    }

    fun getPostSaleOperationListForWholeVoyage(): List<PostSaleOperation> {

        // Itabus gets a single trip_change operation with an empty group id, whatever the stored
        // lists hold.
        if(getSelectedProvider() is TripoProvider.Itabus) {
            return listOf(PostSaleOperation(ShopOrderType.trip_change, ""))
        }

        val ticketToshow = reservationRepo.getTicketToshow()

        val tripGroupsIdList = ticketToshow?.tripOption?.tripGroups?.map { it.id }?.distinct()

        //Total tripGroups operation unique
        val totalTripGroupsOperation =
            (postSaleOperationsList + returnPostSaleOperationsList).distinctBy { it.tripGroupId }

        // Returns nothing when the ticket has no groups, or when fewer distinct group ids appear
        // among all stored operations than the ticket has groups.
        if (tripGroupsIdList.isNullOrEmpty() || tripGroupsIdList.size > totalTripGroupsOperation.size) {
            return emptyList()
        } else {
            val listPostSaleOperation = postSaleOperationsList.filter { postSaleOperation ->
                tripGroupsIdList.any { tripGroupId -> tripGroupId == postSaleOperation.tripGroupId }
            }
            val listShopOrderType = listOf(
                ShopOrderType.cancellation,
                ShopOrderType.date_time_change,
                ShopOrderType.trip_change,
                ShopOrderType.renewal,
                ShopOrderType.renewal
            )
            // A type is kept only when the number of outbound operations of that type equals the
            // number of groups. Example: with groups A and B, cancellations on A and B and a
            // date_time_change only on A, the two cancellation operations are kept and the date
            // change is dropped.
            val listShopOrderTypeToTake = listShopOrderType.filter { shopOrderType ->
                listPostSaleOperation.count { postSaleOperation -> postSaleOperation.shopOrderType == shopOrderType } == tripGroupsIdList.size
            }
            return listShopOrderTypeToTake.flatMap { listPostSaleOperation.filter { op -> op.shopOrderType == it } }
        }
    }

    /**
     * Walks the outbound groups in order and collects the operations of the given type for each
     * one. With no ticket, the result is empty.
     */
    private fun createpostSaleOperationsRequestForWholeVoyage(postSaleOperation: PostSaleOperation.ShopOrderType): List<PostSaleOperation> {

        val ticketToshow = reservationRepo.getTicketToshow()

        val listTripGroups = ticketToshow?.tripOption?.tripGroups?.map { it.id } ?: emptyList()

        return listTripGroups.flatMap { tripGroup ->
            postSaleOperationsList.filter { it.shopOrderType == postSaleOperation && it.tripGroupId == tripGroup }
        }

    }
    private fun createReturnPostSaleOperationsRequestForWholeVoyage(postSaleOperation: PostSaleOperation.ShopOrderType): List<PostSaleOperation> {

        val ticketToshow = reservationRepo.getTicketToshow()

        // The return leg is the first shop item trip option that is not equal to the ticket's
        // current tripOption. When there is no such option, or the list is null, no operations are
        // selected.
        val listReturnTripGroups = ticketToshow?.shopItemTripOptions?.find { it != ticketToshow.tripOption }?.tripGroups?.map { it.id } ?: emptyList()

        return listReturnTripGroups.flatMap{ returnTripGroup ->
            returnPostSaleOperationsList.filter { it.shopOrderType == postSaleOperation && it.tripGroupId == returnTripGroup }
        }

    }

    /**
     * Only Italo and Trenitalia trigger a request; other providers and a missing provider do
     * nothing. The provider is saved again from the ticket before the call, and nothing is
     * requested when there is no ticket.
     */
    fun getAllowedPostSaleOperations() {

        when(getSelectedProvider()) {

            TripoProvider.Itabus -> {
                //do nothing
            }

            TripoProvider.Terravision -> {
                //do nothing
            }

            TripoProvider.Italo,
            TripoProvider.Trenitalia -> {
                val ticketToShow = reservationRepo.getTicketToshow()
                val provider = ticketToShow?.tripOption?.provider
                reservationRepo.saveSelectedProvider(provider)
                ticketToShow?.shopItemId?.let {
                    repo.getAllowedPostSaleOperations(it)
                }
            }

            TripoProvider.Unknown -> {
                //do nothing
            }

            null -> {
                //do nothing
            }

        }.exhaustive
    }

    /**
     * Needs both a trip type saved by createPostSaleOrder and the passengers gathered by
     * createTicketRecap. Without a saved type it does nothing.
     */
    fun setDateTimeChangeInfo() {
        val postSaleTripType: PostSaleTripType? = reservationRepo
            .readPostSaleTripType()
        if (postSaleTripType != null) {
            reservationRepo.setDateTimeChangeInfo(
                postSaleTripType,
                paxesForChangeTrip.toTripoPassenger(reservationRepo.takeMaintraveler())
            )
        }
    }

    /**
     * Replaces both lists wholesale, and a null return list leaves the return list empty. Active
     * edit rows are computed from these lists when the recap is built, so this has to run before
     * createTicketRecap for the rows to reflect the operations.
     */
    fun saveOperationsList(postSaleOpList: PostSaleOperationsResponse) {
        this.postSaleOperationsList.clear()
        this.postSaleOperationsList.addAll(postSaleOpList.postSaleOperations)
        this.returnPostSaleOperationsList.clear()
        this.returnPostSaleOperationsList.addAll(postSaleOpList.returnPostSaleOperations ?: emptyList())
    }

    /**
     * Sends an all-null selection for the order whose uuid createPostSaleOrder stored. The
     * response arrives through tripSelectOutcome.
     */
    fun selectTripForCancellation() {
        val selectTripRequest = SelectTripRequest(
            null,
            null,
            null,
            null,
            null
        )
        val orderUuid = reservationRepo.orderUuid

        repo.selectTrip(orderUuid, selectTripRequest)
    }

    fun saveTripSelectResponse(data: SelectTripResponse) {
        reservationRepo.setSelectTripResponse(data)
    }

    /**
     * Clears the repository and both operation lists, so later checks see no operations until
     * saveOperationsList runs again.
     */
    fun resetInfo() {
        reservationRepo.totalResetRepository()
        postSaleOperationsList.clear()
        returnPostSaleOperationsList.clear()
    }

    /**
     * True only when the ticket's provider id matches Italo's id, ignoring case, and the return
     * list holds an operation of the given type. With no ticket, the result is false.
     */
    fun isItaloAndThereIsAReturn(operation: PostSaleOperation.ShopOrderType): Boolean {
        return reservationRepo.getTicketToshow()?.let { ticketRecap ->
            ticketRecap.tripOption.provider.equals(TripoProvider.Italo.id.id, ignoreCase = true)
                && returnPostSaleOperationsList.any { op -> op.shopOrderType == operation }
        } ?: false
    }

    fun getPostSaleOperationItalo(operation: PostSaleOperation.ShopOrderType): PostSaleTripType? {
        val ticketRecap = reservationRepo.getTicketToshow() ?: return null

        if (!ticketRecap.tripOption.provider.equals(TripoProvider.Italo.id.id, ignoreCase = true)) {
            return null
        }

        // The outbound operation takes precedence: when both legs offer the type, the outbound one
        // is returned as ANDATA.
        val departureOperation = postSaleOperationsList.find { it.shopOrderType == operation }
        if (departureOperation != null) {
            return PostSaleTripType.ANDATA(
                tripGroupId = departureOperation.tripGroupId,
                flowType = operation
            )
        }

        val returnOperation = returnPostSaleOperationsList.find { it.shopOrderType == operation }
        if (returnOperation != null) {
            return PostSaleTripType.RITORNO(
                tripGroupId = returnOperation.tripGroupId,
                flowType = operation
            )
        }

        return null
    }

    /**
     * Only date_time_change and trip_change count, and the first match in stored order wins.
     */
    fun getFirstReturnChangeAvailable(): PostSaleOperation? {
        return returnPostSaleOperationsList.firstOrNull {
            it.shopOrderType == ShopOrderType.date_time_change
                    || it.shopOrderType == ShopOrderType.trip_change
        }
    }

    fun isReturnChangeAvailable(): Boolean {
        return getFirstReturnChangeAvailable() != null
    }

    fun isDepartureChangeAvailable(): Boolean {
        return postSaleOperationsList.any {
            it.shopOrderType == ShopOrderType.date_time_change
                    || it.shopOrderType == ShopOrderType.trip_change
        }
    }

    /**
     * Find which is the first return change opration available and
     * save return date
     */
    fun setReturnDataIfAvailable() {
        // Each lookup returns early when nothing matches, and then no date is saved. The option,
        // the group and the trip are all matched against the operation's tripGroupId.
        val postSaleOperation = getFirstReturnChangeAvailable() ?: return

        val ticket = reservationRepo.getTicketToshow() ?: return
        val returnTripOption = ticket.shopItemTripOptions?.firstOrNull { option ->
            option.id == postSaleOperation.tripGroupId
        } ?: return

        val returnTripGroup = returnTripOption.tripGroups?.firstOrNull { tg ->
            tg.id == postSaleOperation.tripGroupId
        } ?: return

        val trip = returnTripGroup.trips?.firstOrNull { trip -> trip.id == postSaleOperation.tripGroupId }

        /**
         * Save it converting in Millies
         */
        trip?.let {
            val returnDate = Date(it.departureTime.toMillisec())
            reservationRepo.setVoyageDate(returnDate, isReturn = true)
        }
    }

    private fun toCity(cityName: String?) : City? =
        City.values().associateBy { it.name }.let { map -> cityName?.let { map[it] } }

    /**
     * Loading is published before the coroutine starts. A missing ticket and a null result from
     * the use case both end as GenericError.
     */
    fun createGoogleWalletPass() {
        val dataToCreatePass = reservationRepo.getTicketToshow()
        googleWalletStatusEvent.value = TripPassUseCase.GoogleWalletStatus.Loading
        viewModelScope.launch {
            val status = if (dataToCreatePass == null) {
                TripPassUseCase.GoogleWalletStatus.GenericError
            } else {
                tripPassUseCase.createGoogleWalletPass(dataToCreatePass.shopItemId.toString())
                    ?: TripPassUseCase.GoogleWalletStatus.GenericError
            }
            // The final status is assigned on the main dispatcher, so the LiveData value setter
            // runs on the main thread.
            withContext(Dispatchers.Main) {
                googleWalletStatusEvent.value = status
            }
        }
    }

}
