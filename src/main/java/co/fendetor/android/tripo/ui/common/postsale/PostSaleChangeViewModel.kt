/*
 * Keeps the state of a post-sale trip change in ReservationRepository and starts trip searches
 * through TripoRepositories.Repository, whose results are exposed as LiveData. The post-sale flow
 * type read from the reservation repository decides which legs a search sends and which leg a date
 * or trip list belongs to. Screens set locations, dates, passengers and provider through this
 * class, then call searchTrip. Paginated searches reuse the same order uuid.
 */
package co.fendetor.android.tripo.ui.common.postsale

import androidx.lifecycle.ViewModel

import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.Locations
import co.fendetor.android.tripo.models.PostSaleTripType
import co.fendetor.android.tripo.models.toTripPassenger
import co.fendetor.android.tripo.models.toTripoPassenger
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories

import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.SearchTripRequest
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripPassenger

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Date

import javax.inject.Inject
import javax.inject.Named

class PostSaleChangeViewModel @Inject constructor(
    private val reservationRepo: ReservationRepository,
    private val repo: TripoRepositories.Repository,
    val provider: ProviderForTripoProvider,
    @Named("TripoCompositeDisposable") private val compositeDisposable: CompositeDisposable,
    val gotoProvider: GotoProvider
) : ViewModel() {

    /**
     * Created on first access. searchTrip also writes a failure into its value when no going
     * search can be built.
     */
    val tripSearchOutcome by lazy { repo.postSearchReturnTripOutcome.toSiLiveData(compositeDisposable) }
    val tripSearchPaginatedOutcome by lazy { repo.getSearchPaginatedTripOutcome.toSiLiveData(compositeDisposable) }

    fun resetGoing(){
        reservationRepo.resetGoing(true)
    }

    /**
     * Both searches are always built, but only the legs the flow needs are sent. ANDATA sends the
     * going search only, RITORNO sends the return search only, and ANDATARITORNO sends both. A
     * null flow type sends neither leg. The request goes out only when the going search exists,
     * even in a RITORNO flow.
     */
    fun searchTrip(noChange: Boolean){
        val type = flowType()
        reservationRepo.noChange = noChange
        val goingTripSearch = reservationRepo.createTripSearch(true, false)
        val returnTripSearch = reservationRepo.createTripSearch(false, false)
        Helper.traceD("SEARCHTRIP", goingTripSearch.toString(), HelperNetwork.DEV)
        if (goingTripSearch != null) {
            repo.searchTrip(
                reservationRepo.orderUuid,
                SearchTripRequest(
                    reservationRepo.getAllTripPassengers().toTripPassenger(),
                    tripSearch = if (type is PostSaleTripType.ANDATA || type is PostSaleTripType.ANDATARITORNO) goingTripSearch else null,
                    tripOptionSelection = null,
                    returnTripSearch = if(type is PostSaleTripType.ANDATARITORNO || type is PostSaleTripType.RITORNO) returnTripSearch else null
                ),
                isOnlyReturn()
            )
        } else {
            // The failure carries a bare Exception with no message, so observers can only tell
            // that the search could not be built.
            tripSearchOutcome.value = Outcome.failure(Exception())
        }

    }

    fun saveSelectedProvider(providerId: String?){
        // Only the first provider is kept. Later calls are ignored until selectedProvider is null
        // again.
        if(reservationRepo.selectedProvider == null) {
            reservationRepo.saveSelectedProvider(providerId)
        }
    }

    fun resetReservationRepository() {
        reservationRepo.totalResetRepository()
    }

    fun setGoingTrips(trips: List<TripOption>){
        // The flag is true except in a RITORNO flow, so in a return-only change the trips are
        // stored with false.
        reservationRepo.setTrips(trips, !isOnlyReturn())
    }

    fun getLocations(): Locations {
        return reservationRepo.getLocations(provider)
    }

    fun getVoyageDate(isReturn: Boolean): Date?{
        return reservationRepo.getVoyageDate(isReturn)
    }

    fun isOnlyReturn() : Boolean {
        // A null flow type gives false, so it is treated like a going flow.
        return flowType() is PostSaleTripType.RITORNO
    }

    /**
     * Returns the current time when no date is stored for that leg. For example, with no return
     * date set, the calendar holds now.
     */
    fun getDateSelected(isReturn: Boolean): Calendar {
        val calendar = Calendar.getInstance()

        reservationRepo.getVoyageDate(isReturn)?.let {
            calendar.time = it
        }
        return calendar
    }

    fun setDate(date: Date) {
        // The leg comes from the flow type, unlike setTripDate, which takes it from the caller.
        reservationRepo.setVoyageDate(date, isOnlyReturn())
    }

    fun switchStationsPlaces() {
        reservationRepo.switchStationsPlaces()
    }

    fun isDepartureStationSetted(): Boolean {
        return reservationRepo.getLocation(true) != null
    }

    fun setDepartureStation(station: BookingLocation) {
        // A different departure clears the arrival first, so a stale destination is not kept.
        // Passing an equal station keeps the arrival.
        if (reservationRepo.getLocation(isDeparture = true) != station) {
            reservationRepo.setLocation(null, isDeparture = false)
        }
        reservationRepo.setLocation(station, isDeparture = true)
    }

    fun setArrivalStation(station: BookingLocation) = reservationRepo.setLocation(station, false)

    fun setPassengersList(passengers: List<TripPassenger>) {
        // The repository's main traveler is passed into the conversion along with the new list.
        reservationRepo.setPassengersList(passengers.toTripoPassenger(reservationRepo.takeMaintraveler()))
    }

    /**
     * Effettua la ricerca paginata del viaggio.
     *
     * @param page Il numero di pagina per la ricerca dei viaggi paginati.
     * @param isReturn Parametro che indica se la ricerca è per il viaggio di andata (false) o di ritorno (true).
     */
    fun searchTripPaginated(page: Int, isReturn: Boolean) {
        // Uses the same order uuid that searchTrip sends.
        repo.searchTripPaginated(
            reservationRepo.orderUuid,
            page,
            isReturn
        )
    }

    fun getSelectedProvider(): TripoProvider? {
        return reservationRepo.selectedProvider
    }
    fun flowType(): PostSaleTripType? = reservationRepo.readPostSaleTripType()

    /**
     * True only for the ANDATARITORNO flow; a null flow type gives false.
     */
    fun getGoingAndReturnTrip() = flowType() is PostSaleTripType.ANDATARITORNO

    fun setTripDate(date: Date, isReturn: Boolean) {
        reservationRepo.setVoyageDate(date, isReturn)
    }
}
