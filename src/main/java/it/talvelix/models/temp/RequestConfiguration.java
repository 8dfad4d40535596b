/*
 * Keeps one shared, mutable picture of the ride being planned: departure, optional waypoints,
 * destination, pickup time, passengers and extras, together with the quote, payment, booking,
 * sharing and fleet-group settings written in by callers. The address setters compare the new
 * point with the old one and fold any movement into the changed and addressChanged flags. A
 * consumer reads those flags and clears them with setChanged(false). Choosing a different fleet,
 * going back, or a full reset clears fleet-dependent or route-dependent fields through reset
 * methods that each have their own scope. Derived getters such as getPaymentMethod,
 * getSharingState and getPriceInfo combine this state with the current user and the available
 * payment methods to decide what the planner shows.
 */
package it.talvelix.models.temp;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.talvelix.R;
import it.talvelix.activities_multitappa.ChargeType;
import it.talvelix.base.DraleLia;
import it.talvelix.components.WTComponent.FleetGroupProvider;
import it.talvelix.components.WTComponent.PaymentProvider;
import it.talvelix.components.WTComponent.PlannerProvider;
import it.talvelix.components.WTComponent.RideVoucherProvider;
import it.talvelix.components.WTComponent.SharingProvider;
import it.talvelix.components.WTComponent.TimeProvider;
import it.talvelix.components.WTComponent.WTConfigurable;
import it.talvelix.connection.ErrorDialog;
import it.talvelix.data.model.FleetGroup;
import it.talvelix.data.model.FleetGroups;
import it.talvelix.data.model.InfoBanner;
import it.talvelix.data.model.InfoData;
import it.talvelix.data.model.Promotions;
import it.talvelix.data.model.ServiceDialog;
import it.talvelix.data.model.SimpleDialogData;
import it.talvelix.models.BookingSlots;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EAPayments;
import it.talvelix.models.EARequest;
import it.talvelix.models.EAUser;
import it.talvelix.models.EAUser.PaymentMethodInfo;
import it.talvelix.models.RequestPoint;
import it.talvelix.models.WTExtras;
import it.talvelix.models.WTExtras.VehicleQuality;
import it.talvelix.models.WTPriceInfo;
import it.talvelix.models.WTTaxiFleet;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.models.enums.DeliveryType;
import it.talvelix.models.enums.ExtrasPetEnum;
import it.talvelix.models.enums.ExtrasWheelchairEnum;
import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.models.enums.ProductNamesEnum;
import it.talvelix.models.enums.RideMode;
import it.talvelix.ui.ext.StringExtKt;
import it.talvelix.utility.DateUtils;
import it.talvelix.utility.GeoLocationUtils;
import it.talvelix.utility.Utils;
import it.dralelia.map.LatLng;
import it.dralelia.map.LatLngBounds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

/**
 * Implements the provider interfaces directly, so UI components can be handed this object wherever
 * they ask for time, planner, payment, voucher, sharing or fleet-group data. The fields points and
 * bounds are transient, so Java serialization and Gson's default settings both leave out the drawn
 * route.
 */
public class RequestConfiguration implements
        Serializable,
        TimeProvider,
        PlannerProvider,
        PaymentProvider,
        RideVoucherProvider,
        SharingProvider,
        FleetGroupProvider {

    /**
     * Protected, so code outside the package and its subclasses obtains the shared object through
     * getInstance. Field initializers run before this body, so the values set by reset() win over
     * them. For example, walletUsedFirstByDefault starts out true, not false. Construction also
     * reads the current user's preferences through resetExtras.
     */
    protected RequestConfiguration() {
        reset();
    }

    /**
     * Upper bound for scheduling, in days ahead of now, used only by getMaxTime.
     */
    private final int MAX_NO_DAYS = 6;

    /**
     * The single shared configuration, created on the first getInstance call.
     */
    private static RequestConfiguration instance;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call, so every caller reads and writes one shared state.
     */
    public static RequestConfiguration getInstance() {
        if (instance == null) {
            instance = new RequestConfiguration();
        }
        return instance;
    }

    /**
     * View notified by configureView after passenger or extras changes; it stays referenced until
     * removeConfigurableView is called.
     */
    private WTConfigurable configurableView;
    /**
     * Current fleet; null means the departure area has no service, which isAreaCovered and
     * isAreaNotCovered rely on.
     */
    private WTTaxiFleet fleet;

    /**
     * Created on demand by _getDeparturePoint when an address setter runs; null means no departure
     * has been chosen.
     */
    private RequestPoint departurePoint;
    /**
     * Intermediate stops in order; reset and resetForNewFleet clear this list in place,
     * resetForBackPressed swaps in a new one.
     */
    private List<RequestPoint> wayPoints;
    private RequestPoint destinationPoint;

    /**
     * Candidate addresses from geocoding; the list object is kept and only its contents are
     * replaced.
     */
    private List<EAAddress> addressesFromGeocoding;

    /**
     * True when the pickup is immediate; setPickTime and disableBooking derive or force it.
     */
    private boolean pickNow = true;
    /**
     * Stays null until getPickTime fills it lazily with now plus 15 minutes.
     */
    private Date pickTime = null;
    private int passengers;

    /**
     * Set by any change to the request and cleared only by setChanged(false), so consumers can
     * poll it and then acknowledge.
     */
    private boolean changed = false;
    /**
     * Narrower flag for address or waypoint changes; setChanged(false) clears it together with
     * changed.
     */
    private boolean addressChanged = false;

    /**
     * Reused snapshot object returned by getExtras, created on first use.
     */
    private ExtrasInfo extrasInfo;
    private boolean bookingEnabled = true;
    private boolean avoidBookingEnabledAtDate = false;
    private String avoidBookingMessageAtDate;
    private String avoidBookingMessage;

    private boolean paymentOnBoardSupport = true;

    private boolean avoidArea = false;
    private String avoidAreaTitle = null;
    private String avoidAreaMessage = null;

    private boolean paymentTypeNotSupported = false;
    private String paymentTypeNotSupportedTitle = null;
    private String paymentTypeNotSupportedMessage = null;
    private String paymentTypeNotSupportedLabel = null;

    private boolean estimateNotReady = false;
    private String estimateNotReadyTitle = null;
    private String estimateNotReadyMessage = null;

    /**
     * Null until a quote status is set, and back to null after any reset.
     */
    private QuoteStatus quoteStatus = null;

    private boolean multiStopsSupported = false;

    private int eta;
    /**
     * Starts true, so hasEta is false until setEta receives a positive value.
     */
    private boolean invalidEta = true;

    private int duration;

    /**
     * Undiscounted price; getPriceInfo uses it as the renounce value and as the price for payment
     * methods that are not app payments.
     */
    private double fullCost;
    /**
     * Price after discounts; it is the app-payment price and the amount checked against the user's
     * credit.
     */
    private double discountedCost;
    /**
     * Price used by getPriceInfo when sharing is offered and selected.
     */
    private double sharedCost;
    /**
     * Route geometry; hasTrip is true only when this holds at least one coordinate.
     */
    private transient List<LatLng> points;
    private transient LatLngBounds bounds;
    private boolean isFixedPrice = false;
    private double promoValue;
    private int discountSatispay;
    private boolean discountSatispayFirstTimeValid;
    private boolean withVoucher = false;
    private String rideVoucherMessage;

    private int extrasBaggage;
    private boolean extrasBlind;
    private boolean extrasPos;
    private boolean extrasDisabled;
    private boolean extrasLowCar;
    private boolean extrasVouchers;
    /**
     * NONE means no pet; hasPets and ExtrasInfo.setAnimalType both test against it.
     */
    private ExtrasPetEnum extrasPet = ExtrasPetEnum.NONE;
    private ExtrasWheelchairEnum extrasWheelchair = ExtrasWheelchairEnum.NONE;
    private DeliveryType deliveryType = null;

    private String notes;

    // Sharing
    private boolean sharable;
    /**
     * Second gate in getSharingState: a shareable ride whose options are invalid reports
     * NOT_SHAREABLE_OPTIONS.
     */
    private boolean optionValidForSharing;
    private String invalidOptionMessageForSharingIt;
    private String invalidOptionMessageForSharingEn;
    private int maxPassengersForSharing;
    private int maxBagsForSharing;
    private int waitingTimeInMinutesForSharing;
    private int discountForSharing;
    private String sharingId;
    /**
     * The user's choice to share; it matters only when both sharable and optionValidForSharing are
     * true.
     */
    private boolean shared;
    private boolean initiallyEnabled;
    private boolean visuallyImpairedSupportedForSharing;
    private boolean wheelchairSupportedForSharing;
    private boolean petsSupportedForSharing;
    private boolean lowCarSupportedForSharing;
    private String messageOptionsIt;
    private String messageOptionsEn;

    /**
     * Both dialog flags go back to true on reset and on back navigation.
     */
    private boolean canShowBookingDialog = true;
    private boolean canShowSharedBookingDialog = true;

    private String onBoardNotSupportedMessage;
    /**
     * The two ride modes are picked by getRideModeForCurrentPaymentMethod according to whether the
     * payment counts as on board.
     */
    private RideMode inAppRideMode;
    private RideMode onBoardRideMode;

    private boolean walletUsedFirstByDefault = false;

    /**
     * Whether or not to accept wallet payments
     */
    private boolean walletSupported = true;
    private String walletNotSupportedMessage;

    private String partner = null;
    private String vdcCode = null;
    private String quoteId = null;

    /**
     * Defaults are recomputed from Utils and DateUtils on each reset, so a currency or time zone
     * set for a previous quote is replaced by the defaults.
     */
    private Currency currency = Utils.getCurrency();
    private TimeZone timeZone = DateUtils.getTimezone(null);
    /**
     * Optional charge type; both reset paths clear it to null.
     */
    private ChargeType chargeTypeOverride = null;

    private String paymentWarning = null;
    private String creditInsufficientWarningIfNeeded = null;

    private Promotions promotions;

    private FleetGroups fleetGroups;

    /**
     * The Gson key names on these fields map the server's snake_case JSON onto this object.
     */
    @SerializedName("booking_slots")
    private BookingSlots bookingSlots;

    private InfoBanner pickupMessage;

    /**
     * Read through isNotCanGenerateCode, which treats a missing block as unable to generate.
     */
    @SerializedName("vdc")
    private VdcPay vdcPay;

    private SimpleDialogData preAuthDialog;

    private String selectedFleet;

    @SerializedName("service_dialog")
    private ServiceDialog serviceDialog;

    @SerializedName("error_dialog")
    private ErrorDialog errorDialog;

    @SerializedName("tutorial")
    private InfoData tutorial;

    /**
     * Copied to and from ExtrasInfo only when WTTaxiFleets.isCurrentNcc() is true.
     */
    private VehicleQuality.Type vehicleQuality;

    /**
     * Marks the current departure address as needing confirmation again. Nothing happens when
     * hasDeparture is false.
     */
    public void invalidateDeparture() {
        EAAddress address = getDepartureAddress();
        if (address != null) {
            address.setNeedConfirmButton(true);
        }
    }

    /**
     * Full reset: it also clears the departure, the destination, geocoding alternatives, partner
     * data, promotions, fleet groups and all server dialogs. It does not touch eta, duration,
     * extrasPos, vehicleQuality, or the sharing settings other than shared.
     */
    private void reset() {
        shared = false;
        fleet = null;

        departurePoint = null;
        destinationPoint = null;
        // Lists are cleared in place rather than replaced, so a list handed out earlier by
        // getWayPoints or getAlternatives also becomes empty.
        if(wayPoints == null)
            wayPoints = new ArrayList<>();
        wayPoints.clear();
        if(addressesFromGeocoding == null)
            addressesFromGeocoding = new ArrayList<>();
        addressesFromGeocoding.clear();

        // Forces hasEta to false until a new positive ETA arrives.
        invalidEta = true;

        bookingEnabled = true;
        avoidBookingMessage = null;
        avoidBookingMessageAtDate = null;

        paymentOnBoardSupport = true;
        onBoardNotSupportedMessage = null;

        walletSupported = true;
        walletNotSupportedMessage = null;
        walletUsedFirstByDefault = true;

        avoidArea = false;
        avoidAreaMessage = null;
        avoidAreaTitle = null;
        avoidBookingEnabledAtDate = false;

        paymentTypeNotSupported = false;
        paymentTypeNotSupportedTitle = null;
        paymentTypeNotSupportedMessage = null;
        paymentTypeNotSupportedLabel = null;

        estimateNotReady = false;
        estimateNotReadyTitle = null;
        estimateNotReadyMessage = null;

        quoteStatus = null;

        pickNow = true;
        pickTime = null;

        // The route list is emptied before the reference is dropped, so any holder of the old list
        // also sees no route.
        if (points != null)
            points.clear();
        points = null;
        bounds = null;

        passengers = 1;
        promoValue = 0;

        fullCost = 0;
        discountedCost = 0;
        sharedCost = 0;
        discountSatispay = 0;
        discountSatispayFirstTimeValid = false;
        isFixedPrice = false;
        withVoucher = false;
        rideVoucherMessage = null;
        notes = null;
        deliveryType = null;
        multiStopsSupported = false;

        canShowBookingDialog = true;
        canShowSharedBookingDialog = true;

        partner = null;
        vdcCode = null;
        paymentWarning = null;
        creditInsufficientWarningIfNeeded = null;
        promotions = null;

        fleetGroups = null;
        selectedFleet = null;

        quoteId = null;
        currency = Utils.getCurrency();
        timeZone = DateUtils.getTimezone(null);
        chargeTypeOverride = null;

        pickupMessage = null;
        bookingSlots = null;
        preAuthDialog = null;
        errorDialog = null;
        serviceDialog = null;
        tutorial = null;

        // Extras go back to the user's stored preferences rather than to plain false, so
        // accessibility defaults survive a reset.
        resetExtras();
    }

    /**
     * Reset the fleet-dependent configuration.
     */
    private void resetForNewFleet(boolean fleetLt3) {

        // Fleet-dependent reset. Unlike reset(), it keeps departure, destination, geocoding
        // alternatives, fleet groups, selectedFleet, promotions, partner, vdcCode, pickupMessage,
        // bookingSlots and preAuthDialog, and it leaves the changed flags untouched.
        if(wayPoints == null)
            wayPoints = new ArrayList<>();
        wayPoints.clear();

        pickNow = true;
        pickTime = null;
        bookingEnabled = true;
        avoidBookingEnabledAtDate = false;
        avoidBookingMessage = null;
        paymentOnBoardSupport = true;
        onBoardNotSupportedMessage = null;

        walletSupported = true;
        walletNotSupportedMessage = null;
        walletUsedFirstByDefault = true;

        avoidArea = false;
        avoidAreaMessage = null;
        avoidAreaTitle = null;

        paymentTypeNotSupported = false;
        paymentTypeNotSupportedTitle = null;
        paymentTypeNotSupportedMessage = null;
        paymentTypeNotSupportedLabel = null;

        estimateNotReady = false;
        estimateNotReadyTitle = null;
        estimateNotReadyMessage = null;

        quoteStatus = null;

        if (points != null)
            points.clear();
        points = null;
        bounds = null;

        resetExtras();

        passengers = 1;
        fullCost = 0 ;
        discountedCost = 0;
        sharedCost = 0;
        promoValue = 0;
        discountSatispay = 0;
        discountSatispayFirstTimeValid = false;
        isFixedPrice = false;
        withVoucher = false;
        rideVoucherMessage = null;
        multiStopsSupported = false;

        notes = null;


        quoteId = null;
        currency = Utils.getCurrency();
        timeZone = DateUtils.getTimezone(null);
        chargeTypeOverride = null;

        paymentWarning = null;
        creditInsufficientWarningIfNeeded = null;

        errorDialog = null;
        serviceDialog = null;
        tutorial = null;

    }

    /**
     * Drops all promotions; resetPromoAnimations keeps the promotion dialog instead.
     */
    public void resetPromotions(){
        this.promotions = null;
    }

    /**
     * Back-navigation reset: it keeps departure and fleet and clears destination, route, schedule
     * and the quote-related fields.
     */
    public void resetForBackPressed() {
        resetDestination();
        resetPromoAnimations();

        // Replaces the list object instead of clearing it, so a list obtained earlier from
        // getWayPoints keeps its old stops.
        wayPoints = new ArrayList<>();
        pickTime = null;
        pickNow = true;
        canShowBookingDialog = true;
        canShowSharedBookingDialog = true;

        partner = null;
        vdcCode = null;
        paymentWarning = null;
        creditInsufficientWarningIfNeeded = null;

        this.fleetGroups = null;
        this.selectedFleet = null;

        this.quoteId = null;
    }

    /**
     * Clears the destination and the route drawn to it, but sets no change flag; clearDestination
     * adds that.
     */
    private void resetDestination () {
        destinationPoint = null;
        if (points != null)
            points.clear();
        points = null;
        bounds = null;
    }

    /**
     * Public form of resetDestination that also sets changed, so the next poll requests a new
     * estimate.
     */
    public void clearDestination() {
        resetDestination();
        changed = true;
    }

    /**
     * Reset the destination and the fleet-dependent configuration.
     */
    private void resetForFleetLt3() {
        // Destination first, then the fleet-dependent fields.
        resetDestination();
        resetForNewFleet(true);
    }

    /**
     * Sets passengers back to 1 and takes the blind, disabled and wheelchair defaults from the
     * current user's preferences. Pos is not reset here.
     */
    public void resetExtras() {
        extrasVouchers = false;
        passengers = 1;

        extrasBaggage = 0;
        // Reads the current user on each call, so a user must be available whenever any reset path
        // runs.
        extrasBlind = DraleLia.getCurrentUser().isPrefBlind();
        extrasLowCar = false;
        extrasPet = ExtrasPetEnum.NONE;
        extrasDisabled = DraleLia.getCurrentUser().isPrefDisabled();
        extrasWheelchair = DraleLia.getCurrentUser().getPrefWheelchair();
    }

    /**
     * Copies an earlier request into the configuration. A null request does nothing, and a request
     * without a valid departure or destination leaves the existing point in place.
     */
    public void setFromRequest(EARequest rideRequest) {
        if (rideRequest != null) {
            if (rideRequest.hasDeparture()) {
                setDeparturePoint(rideRequest.getStartPnt());
            }
            if (rideRequest.hasDestination()) {
                setDestinationPoint(rideRequest.getEndPnt());
            }
            // setPassengers also sets changed and refreshes the attached view.
            setPassengers(rideRequest.getPassengers());

            setExtrasBaggage(rideRequest.getExtrasBaggage());
            setExtrasBlind(rideRequest.isExtrasBlind());
            setExtrasDisabled(rideRequest.isExtrasDisabled());
            setExtrasWheelchair(rideRequest.getExtrasWheelchair());
            setExtrasLowCar(rideRequest.isExtrasLowCar());
            setExtrasPet(rideRequest.getExtrasPet());

            // Runs at the end, so the whole copied request counts as an address change.
            setChangedAddress();
        }
    }

    /**
     * Sets both flags together; setChanged(false) is the only call that clears addressChanged.
     */
    public void setChangedAddress() {
        setChanged(true);
        addressChanged = true;
    }

    public boolean getChangedAddress(){
        return addressChanged;
    }

    /**
     * Swaps the two point objects without copying them and returns this for chaining. It sets
     * changed but not addressChanged.
     */
    public RequestConfiguration swapPoints() {
        RequestPoint previousDestination = destinationPoint;
        destinationPoint = departurePoint;
        departurePoint = previousDestination;
        changed = true;
        return this;
    }

    @Override
    public WTTaxiFleet getFleet() {
        return fleet;
    }

    /**
     * Both checks must run before the assignment, because isNewFleet compares against the fleet
     * that is still current.
     */
    public void setFleet(WTTaxiFleet fleet) {
        // For a different LSW1 or LSW2 fleet, the destination is dropped as well. The next line
        // then repeats the fleet reset, which clears the same fields again. Passing null skips
        // this line but still resets through isNewFleet.
        if (isLSWNewFleetLt3(fleet)) resetForFleetLt3();
        if (isNewFleet(fleet)) resetForNewFleet(false);
        this.fleet = fleet;
    }

    /**
     * Check if the new fleet to be set is LSW with value lt 3.
     * @param newFleet new fleet
     * @return true if new fleet is LSW lt3
     */
    private boolean isLSWNewFleetLt3(WTTaxiFleet newFleet) {
        // True only for a non-null fleet that differs from the current one and reports isLSW1 or
        // isLSW2.
        return newFleet != null && isNewFleet(newFleet) && (newFleet.isLSW1() || newFleet.isLSW2());
    }


    // handles departure -----------------------------------------------------------------

    public RequestPoint getDeparturePoint() {
        return departurePoint;
    }

    /**
     * Replaces the whole point and leaves the changed flags alone, unlike the address overloads
     * below.
     */
    public void setDeparturePoint (RequestPoint departure) {
        departurePoint = departure;
    }

    /**
     * Fills or creates the departure point from a platform Address and records whether it moved.
     */
    public void setDeparturePoint(Address address) {
        // The movement check is skipped for a point without coordinates, so the first fix leaves
        // changed as it was.
        if (_getDeparturePoint().getLatLng() != null)
            changed |= !GeoLocationUtils.pointsAreClose(_getDeparturePoint().getLatLng(), address);
        // changed stays set until acknowledged, so an earlier unacknowledged change also marks
        // this call as an address change, even when the new point is close to the old one.
        if (changed) setChangedAddress();
        _getDeparturePoint().setAddress(address);
    }

    /**
     * Same flow as the Address overload, but from a platform Location.
     */
    public void setDeparturePoint(Location location) {
        if (_getDeparturePoint().getLatLng() != null)
            changed |= !GeoLocationUtils.pointsAreClose(location, _getDeparturePoint().getLatLng());
        if (changed) setChangedAddress();
        _getDeparturePoint().setAddress(location);
    }

    public void setDeparturePoint(EAAddress departureAddress) {
        // A null address skips the movement check and is still handed to setAddress.
        if (_getDeparturePoint().getLatLng() != null && departureAddress != null)
            changed |= !GeoLocationUtils.pointsAreClose(_getDeparturePoint().getLatLng(), departureAddress.getLatLng());
        if (changed) setChangedAddress();
        _getDeparturePoint().setAddress(departureAddress);
    }

    /**
     * Null unless hasDeparture is true, so callers never receive the address of an empty or
     * invalid point.
     */
    public EAAddress getDepartureAddress() {
        return hasDeparture() ? getDeparturePoint().getAddressObj() : null;
    }

    /**
     * hasDeparture already tests getDeparturePoint().isValid(), so this returns the same result as
     * hasDeparture.
     */
    public boolean isDepartureValid() {
        return hasDeparture() && getDeparturePoint().isValid();
    }

    /**
     * Checks the point first and then the destination address itself.
     */
    public boolean isDestinationValid() {
        return hasDestination() && getDestinationAddress().isValid();
    }

    /**
     * Null when there is no valid departure or its address has no coordinates.
     */
    public LatLng getDepartureLatLng() {
        EAAddress eaAddress = getDepartureAddress();
        return (eaAddress != null && eaAddress.hasLatLng()) ? eaAddress.getLatLng() : null;
    }

    /**
     * Lazy creator used by the setters, so writing an address works with no prior point;
     * getDeparturePoint itself can still return null.
     */
    private RequestPoint _getDeparturePoint() {
        if (departurePoint == null)
            departurePoint = new RequestPoint();
        return departurePoint;
    }

    /**
     * A point that exists but is not yet valid counts as no departure.
     */
    public boolean hasDeparture() {
        return departurePoint != null && departurePoint.isValid();
    }

    public boolean hasDestination() {
        return destinationPoint != null && destinationPoint.isValid();
    }

    /**
     * Both checks are guarded by hasDeparture, so a missing departure gives false.
     */
    public boolean isDepartureAPickupPoint() {
        return hasDeparture() && getDepartureAddress().isPickupPoint();
    }

    public boolean hasDepartureAlternatives() {
        return hasDeparture() && getDepartureAddress().hasAlternatives();
    }

    // handles area ----------------------------------------------------------------------

    public boolean canSetDestination() {
        // A destination can be set only once there is a valid departure, a covering fleet and an
        // LSW level of at least 3.
        return hasDeparture() && isAreaCovered() && isAtLeastLSW3();
    }

    /**
     * Coverage depends only on a fleet being present, whatever the departure.
     */
    public boolean isAreaCovered() {
        return getFleet() != null;
    }

    @Override
    public boolean isAreaNotCovered() {
        // Unlike !isAreaCovered(), this is false when no departure is set yet, so the not-covered
        // state is not reported before the user picks a point.
        return hasDeparture() && getFleet() == null;
    }

    public boolean isLSW1() {
        return fleet != null && fleet.isLSW1();
    }

    public boolean isLSW2() {
        return fleet != null && fleet.isLSW2();
    }

    /**
     * isAreaCovered guarantees that fleet is non-null before it is dereferenced.
     */
    public boolean isAtLeastLSW2() {
        return isAreaCovered() && fleet.isLSWGte2();
    }

    public boolean isAtLeastLSW3() {
        return isAreaCovered() && fleet.isLSWGte3();
    }

    /**
     * Check if the fleet to be set is the actual fleet.
     * @param newFleet new fleet
     * @return true if different
     */
    public boolean isNewFleet(WTTaxiFleet newFleet) {
        // Any null side counts as new. For example, current id A and new id A gives false, a new
        // null fleet gives true, and a null current fleet gives true.
        return fleet == null || newFleet == null || !Objects.equals(fleet.getId(), newFleet.getId());
    }
    // handles lsw ----------------------------------------------------------------------

    /**
     * Check if it's available fleet with lsw and has departure point set.
     * @return true if all conditions are satisfied
     */
    public boolean canShowOptions() {
        // Options need a fleet and, for its LSW level, a departure address that is both weakly
        // valid and confirmed.
        return isAreaCovered() && (canShowOptionsLSW1() || canShowOptionsLSW2() || canShowOptionsLSW3());
    }

    /**
     * Check if it's possible to show the options for LSW 1.
     * @return true if have to show options
     */
    private boolean canShowOptionsLSW1() {
        // canCallTaxiLSW1 has already checked hasDeparture, so departurePoint is non-null here;
        // the same holds for the next two methods.
        return canCallTaxiLSW1() && departurePoint.getAddressObj().isWeakValidAndConfirmed();
    }

    /**
     * Check if it's possible to show the options for LSW 2.
     * @return true if have to show options
     */
    private boolean canShowOptionsLSW2() {
        return canCallTaxiLSW2() && departurePoint.getAddressObj().isWeakValidAndConfirmed();
    }

    /**
     * Check if it's possible to show options for LSW 3 or more.
     * @return true if have to show options
     */
    private boolean canShowOptionsLSW3() {
        return canCallTaxiLSW3() && departurePoint.getAddressObj().isWeakValidAndConfirmed();
    }


    /**
     * Calling a taxi needs only a weakly valid departure, with no confirmation, for the fleet's
     * LSW level.
     */
    public boolean canCallTaxi() {
        return canCallTaxiLSW1() || canCallTaxiLSW2() || canCallTaxiLSW3();
    }

    /**
     * Check if it's possible to call taxi with LSW 1.
     * @return true if a fleet with LSW 1 and a valid departure point exist
     */
    private boolean canCallTaxiLSW1() {
        // The three canCallTaxi variants differ only in which LSW test they apply to the fleet.
        return fleet != null && fleet.isLSW1() && hasDeparture() && departurePoint.getAddressObj().isWeakValid();
    }

    /**
     * Check if it's possible to call taxi with LSW 2.
     * @return true if a fleet with LSW 2 and a valid departure point exist
     */
    private boolean canCallTaxiLSW2() {
        return fleet != null && fleet.isLSW2() && hasDeparture() && departurePoint.getAddressObj().isWeakValid();
    }

    /**
     * Check if it's possible to call taxi with LSW 3 or more.
     * @return true if a fleet with LSW 3 or more and a valid departure point exist
     */
    private boolean canCallTaxiLSW3() {
        return fleet != null && fleet.isLSWGte3() && hasDeparture() && departurePoint.getAddressObj().isWeakValid();
    }

    // handles selection -----------------------------------------------------------------

    public boolean hasTrip() {
        // True only when a route with at least one coordinate has been stored through setPoints.
        return points != null && points.size()>0;
    }

    /**
     * Both endpoints must be valid points.
     */
    public boolean isComplete() {
        return hasDeparture() && hasDestination();
    }

    /**
     * Not the opposite of isComplete: a request with only one endpoint is neither empty nor
     * complete.
     */
    public boolean isEmpty() {
        return !hasDeparture() && !hasDestination();
    }

    // handles destination  --------------------------------------------------------------

    public RequestPoint getDestinationPoint() {
        return destinationPoint;
    }

    /**
     * Destination counterpart of the departure setters: it creates the point on demand, skips the
     * movement check when there are no coordinates yet, and promotes any pending change to an
     * address change.
     */
    public void setDestinationPoint (Address address) {
        if (_getDestinationPoint().getLatLng() != null)
            changed |= !GeoLocationUtils.pointsAreClose(_getDestinationPoint().getLatLng(), address);
        if (changed) setChangedAddress();
        _getDestinationPoint().setAddress(address);
    }

    public void setDestinationPoint (Location location) {
        if (_getDestinationPoint().getLatLng() != null)
            changed |= !GeoLocationUtils.pointsAreClose(location, _getDestinationPoint().getLatLng());
        if (changed) setChangedAddress();
        _getDestinationPoint().setAddress(location);
    }

    /**
     * A null address skips the movement check and is still passed to setAddress.
     */
    public void setDestinationPoint (EAAddress destinationAddress) {
        if (_getDestinationPoint().getLatLng() != null && destinationAddress != null)
            changed |= !GeoLocationUtils.pointsAreClose(_getDestinationPoint().getLatLng(), destinationAddress.getLatLng());
        if (changed) setChangedAddress();
        _getDestinationPoint().setAddress(destinationAddress);
    }

    /**
     * Replaces the destination object directly, with no change tracking.
     */
    public void setDestinationPoint(RequestPoint destinationPoint) {
        this.destinationPoint = destinationPoint;
    }

    /**
     * Null unless the destination point exists and is valid.
     */
    public EAAddress getDestinationAddress() {
        return hasDestination() ? getDestinationPoint().getAddressObj() : null;
    }

    public LatLng getDestinationLatLng() {
        EAAddress eaAddress = getDestinationAddress();
        return (eaAddress != null && eaAddress.hasLatLng()) ? eaAddress.getLatLng() : null;
    }

    /**
     * Lazy creator used only by the destination address setters.
     */
    private RequestPoint _getDestinationPoint() {
        if (destinationPoint == null)
            destinationPoint = new RequestPoint();
        return destinationPoint;
    }

    // -----------------------------------------------------------------------------------

    @Override
    public boolean isPickNow() {
        return pickNow;
    }

    /**
     * Reflects only bookingEnabled, which disableBooking and enableBooking switch.
     */
    @Override
    public boolean canBook() {
        return bookingEnabled;
    }

    /**
     * Booking cost with discount.
     * @return the discounted cost
     */
    public double getCostDiscount() {
        return discountedCost;
    }

    public Date getMinTime() {
        WTTaxiFleet fleet = getFleet();
        // Uses the fleet's minimum schedule lead in seconds, or 15 minutes (900 s) with no fleet;
        // the value is multiplied by 1000L so the millisecond delta is computed as a long.
        int scheduleTime = fleet != null ? fleet.getMinScheduleTimeInSeconds() : 15 * 60;
        return DateUtils.getDateFromDelta(scheduleTime * 1000L);
    }

    public int getMinAnticipateInMinute() {
        WTTaxiFleet fleet = getFleet();
        int minAnticipateInMinute = fleet != null ? fleet.getMinScheduleTimeInSeconds() : 15 * 60;
        // Converts the same lead from seconds to whole minutes, rounding up. For example, 600 s
        // gives 10, 90 s gives 2, and no fleet gives 15.
        return (int) Math.ceil(minAnticipateInMinute / 60.0);
    }

    public Date getMaxTime() {
        // 6 × 24 × 60 × 60 × 1000 = 518,400,000 ms, so the latest selectable time is six days from
        // now.
        return DateUtils.getDateFromDelta(MAX_NO_DAYS * 24 * 60 * 60 * 1000L);
    }

    @Override
    public Date getPickTime() {
        // Fills in now plus 15 minutes on first read, so the getter never returns null but does
        // store a value the first time it is called.
        if (pickTime == null)
            pickTime = getNow15Minutes();
        return pickTime;
    }

    public void setPickTime(Date time) {
        Date min = getNow15Minutes();
        // Times earlier than now plus 15 minutes count as immediate. For example, at 10:00 a time
        // of 10:10 gives pickNow true, while the 10:10 value is still stored. A null time also
        // gives pickNow true.
        pickNow = (time == null) || (time.getTime() < min.getTime());
        pickTime = time;
        setChanged();
    }

    /**
     * Sets the time to now plus 15 minutes; that value is not earlier than the threshold
     * setPickTime computes at nearly the same moment, so pickNow usually ends up false. It then
     * marks a change and refreshes the attached view.
     */
    public void resetTime() {
        setPickTime( getNow15Minutes() );
        setChanged();
        configureView();
    }

    /**
     * Computes a fresh value from the current clock on each call, so two calls a moment apart
     * differ slightly.
     */
    public Date getNow15Minutes() {
        return DateUtils.getDateFromDelta(15 * 60 * 1000L);
    }

    /**
     * Builds a short pickup label in the configuration's time zone: "now" for immediate pickups,
     * today or tomorrow plus HH:mm, or a localized custom pattern.
     */
    public String getPickTimeInfo(Context context) {
        String info;
        // brief format
        if (pickNow)
            info = context.getString(R.string.planner_now);
        else {
            Date time = getPickTime();
            // Today is tested first, so the within-one-day test catches only times that fall on
            // another day.
            if (DateUtils.isToday(time, getTimeZone()))
                info = context.getString(R.string.picktime_today) +
                        " " + DateUtils.formatDate(getPickTime(), "HH:mm", getTimeZone());
            else if (DateUtils.isWithinDaysFuture(time, getTimeZone(), 1))
                info = context.getString(R.string.picktime_tomorrow) +
                        " " + DateUtils.formatDate(getPickTime(), "HH:mm", getTimeZone());
            else {
                String at = context.getString(R.string.at);
                String customFormat = context.getString(R.string.picktime_custom);
                // The localized pattern uses "-" as a placeholder that is replaced with the
                // localized word for "at".
                info = DateUtils.formatDate(getPickTime(), customFormat, getTimeZone()).replace("-", at);
            }
        }
        return info;
    }

    public PaymentMethodInfo getPaymentMethod() {
        EAUser eaUser = EAUser.getInstance();
        // Uses the selected method unless every on-board condition holds: no fleet or an LSW level
        // of at most 2, on board selected, and on-board payment available. Only then is the
        // on-board info returned instead.
        if ((fleet != null && !fleet.isLSWLte2()) || eaUser.getSelectedPaymentMethod() != PaymentMethodTypeEnum.ON_BOARD ||
                !(EAPayments.getAvailableMethods().getOnBoard())) { // Check available payment methods
            return eaUser.getPaymentInfo(EAUser.getInstance().getSelectedPaymentMethod());
        } else {
            return eaUser.getOnBoardInfo();
        }
    }

    // Return the payment selected by the user
    public PaymentMethodTypeEnum getPaymentMethodType() {
        // A null method info falls back to the main default type instead of returning null.
        PaymentMethodInfo info = getPaymentMethod();
        if (info == null) return PaymentMethodTypeEnum.getMainDefaultPaymentMethod();
        return info.getType();
    }


    /**
     * True when no vdc block is present or it reports that it cannot generate.
     */
    public boolean isNotCanGenerateCode(){
        if (vdcPay == null) return true;
        return !vdcPay.getCanGenerate();
    }

    public int getPaymentMessage() {
        // -1 is the no-message result for missing info and for any type other than the three
        // listed, so callers must check for it before resolving a string.
        int message = -1;
        PaymentMethodInfo info = getPaymentMethod();
        if (info == null) return message;

        switch (info.getType()) {
            case CREDIT_CARD:
                message = R.string.payment_credit_card_message;
                break;
            case PAYPAL:
                message = R.string.payment_paypal_message;
                break;
            case SATISPAY:
                message = R.string.payment_satispay_message;
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * A missing method info counts as on board, which also makes
     * getRideModeForCurrentPaymentMethod return onBoardRideMode.
     */
    public boolean isPaymentTypeOnBoard() {
        PaymentMethodInfo info = getPaymentMethod();
        return info == null || info.getType() == PaymentMethodTypeEnum.ON_BOARD;
    }

    /**
     * True only for the three in-app types in the return statement; wallet, on board and missing
     * info give false.
     */
    public boolean wantsAuthorizationClaim() {
        PaymentMethodInfo info = getPaymentMethod();
        if (info == null) return false;
        PaymentMethodTypeEnum type = info.getType();
        return type == PaymentMethodTypeEnum.CREDIT_CARD ||
                type == PaymentMethodTypeEnum.PAYPAL ||
                type == PaymentMethodTypeEnum.SATISPAY;
    }

    // Estimation Info -------------------------------------------------------------------

    public boolean hasEta() {
        // Needs both a validated ETA and a positive value.
        return !invalidEta && eta > 0;
    }

    public int getEta() {
        return eta;
    }

    /**
     * Each new value revalidates, so a non-positive ETA turns hasEta off.
     */
    public void setEta(int eta) {
        this.eta = eta;
        validateEta();
    }

    /**
     * Rounds seconds up to minutes with a floor of 3. For example, eta 100 gives ceil(1.67) = 2
     * and then 3, and eta 400 gives 7. It ignores invalidEta, so it still returns 3 for an ETA of
     * 0.
     */
    public int getEtaMinute() {
        return Math.max(3, (int) Math.ceil( eta / 60.0 ));
    }

    /**
     * Zero and negative ETAs are invalid.
     */
    private void validateEta() {
        invalidEta = eta <= 0;
    }

    /**
     * Lets callers hide the ETA without changing the stored value.
     */
    public void invalidateEta() {
        invalidEta = true;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    public double getCost() {
        return fullCost;
    }

    /**
     * Stores the undiscounted price that getPriceInfo always reports as the renounce value.
     */
    public void setCost(final double cost) {
        this.fullCost = cost;
    }

    public double getDiscountedCost() {
        return discountedCost;
    }

    public void setDiscountedCost(final double discountedCost) {
        this.discountedCost = discountedCost;
    }

    public double getSharedCost() {
        return sharedCost;
    }

    public void setSharedCost(final double sharedCost) {
        this.sharedCost = sharedCost;
    }

    // Changes ---------------------------------------------------------------------------

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(final boolean changed) {
        this.changed = changed;
        // Acknowledging with false also clears the address flag; passing true leaves
        // addressChanged as it is.
        if (!changed) {
            addressChanged = false;
        }
    }

    public boolean isDepartureSelected() {
        return hasDeparture();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * Stores the route by reference; because the field is transient, the route does not survive
     * serialization.
     */
    public void setPoints(final List<LatLng> points) {
        this.points = points;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public void setBounds(final LatLngBounds bounds) {
        this.bounds = bounds;
    }

    // Passengers ------------------------------------------------------------------------

    public int getPassengers() {
        return passengers;
    }

    /**
     * Any passenger change marks the request changed and refreshes the attached view right away.
     */
    public void setPassengers(final int passengers) {
        this.passengers = passengers;
        this.setChanged();
        this.configureView();
    }

    /**
     * The fleet's limit, or 4 when no fleet is set.
     */
    public int getMaxPassengers() {
        return fleet != null ? fleet.getMaxPassengers() : 4;
    }

    /**
     * No-argument form used internally; it only ever sets the flag and never clears
     * addressChanged.
     */
    public void setChanged() {
        changed = true;
    }

    // Discount Satispay -----------------------------------------------------------------

    public int getDiscountSatispay() {
        return discountSatispay;
    }

    public void setDiscountSatispay(final int discountSatispay) {
        this.discountSatispay = discountSatispay;
    }

    public boolean isDiscountSatispayFirstTimeValid() {
        return discountSatispayFirstTimeValid;
    }

    public void setDiscountSatispayFirstTimeValid(final boolean discountSatispayFirstTimeValid) {
        this.discountSatispayFirstTimeValid = discountSatispayFirstTimeValid;
    }

    /**
     * The first-time discount applies only when both a positive amount and the validity flag are
     * present.
     */
    public boolean hasDiscountSatispayFirstTime () {
        return discountSatispay > 0 && discountSatispayFirstTimeValid;
    }

    // Booking ---------------------------------------------------------------------------

    public void enableBooking() {
        // Clears the custom message, so getAvoidBookingMessage falls back to the default text.
        avoidBookingMessage = null;
        bookingEnabled = true;
    }

    /**
     * Despite the name, this only clears the date-specific avoid flag; bookingEnabled is
     * untouched.
     */
    public void enableBookingAtDate() {
        avoidBookingEnabledAtDate = false;
    }

    public boolean getAvoidBookingEnabledAtDate() {
        return avoidBookingEnabledAtDate;
    }

    public void setAvoidBookingEnabledAtDate(boolean avoidBookingEnabledAtDate) {
        this.avoidBookingEnabledAtDate = avoidBookingEnabledAtDate;
    }

    /**
     * Null or empty messages fall back to the default no-booking string from the app context.
     */
    public String getAvoidBookingMessageAtDate() {
        if (TextUtils.isEmpty(avoidBookingMessageAtDate))
            return DraleLia.getInstance().getString(R.string.dialog_info_no_booking);
        else
            return avoidBookingMessageAtDate;
    }

    public void setAvoidBookingMessageAtDate(String avoidBookingMessage) {
        this.avoidBookingMessageAtDate = avoidBookingMessage;
    }

    /**
     * Disabling booking also discards any scheduled time and returns to an immediate pickup.
     */
    public void disableBooking(String message) {
        avoidBookingMessage = message;
        bookingEnabled = false;
        pickTime = null;
        pickNow = true;
    }

    public String getAvoidBookingMessage() {
        if (TextUtils.isEmpty(avoidBookingMessage))
            return DraleLia.getInstance().getString(R.string.dialog_info_no_booking);
        else
            return avoidBookingMessage;
    }

    // Ride Voucher ----------------------------------------------------------------------

    public boolean isWithVoucher() {
        return withVoucher;
    }

    public void setWithVoucher(boolean withVoucher) {
        this.withVoucher = withVoucher;
    }

    /**
     * Turns the voucher on together with its message; disableRideVoucher turns it off but keeps
     * the message.
     */
    public void enableRideVoucher(String message) {
        withVoucher = true;
        rideVoucherMessage = message;
    }

    public void disableRideVoucher() { withVoucher = false; }

    public void enablePaymentOnBoardSupport() {
        paymentOnBoardSupport = true;
    }

    public void setPaymentOnBoardSupport(boolean enabled) {
        paymentOnBoardSupport = enabled;
    }

    public boolean isPaymentOnBoardNotSupported() {
        // On board is unavailable when a voucher is used, when the server flag is off, or when a
        // shared ride is selected.
        return isWithVoucher() || !paymentOnBoardSupport || isSharedSelected();
    }

    /**
     * Resets only the flag; custom titles and messages stay until the next reset.
     */
    public void initAvoidArea() {
        avoidArea = false;
    }

    public boolean isAvoidArea() {
        return avoidArea;
    }

    public void setAvoidArea(boolean avoidArea) {
        this.avoidArea = avoidArea;
    }

    public boolean isNotAvoidArea() { return !avoidArea; }

    public boolean isMultiStopsSupported() {
        return multiStopsSupported;
    }

    public void setMultiStopsSupported(boolean multiStopsSupported) { this.multiStopsSupported = multiStopsSupported; }

    public String getAvoidAreaTitle(Context context) {
        if (TextUtils.isEmpty(avoidAreaTitle))
            return context.getString(R.string.dialog_title_avoid_area);
        else
            return avoidAreaTitle;
    }

    public void setAvoidAreaTitle(String title) {
        this.avoidAreaTitle = title;
    }

    public String getAvoidAreaMessage(Context context) {
        if (TextUtils.isEmpty(avoidAreaMessage))
            return context.getString(R.string.dialog_info_no_booking_area);
        else
            return avoidAreaMessage;
    }

    public void setAvoidAreaMessage(String message) {
        this.avoidAreaMessage = message;
    }

    public boolean isPaymentTypeNotSupported() {
        return paymentTypeNotSupported;
    }

    public void setPaymentTypeNotSupported(boolean paymentTypeNotSupported) {
        this.paymentTypeNotSupported = paymentTypeNotSupported;
    }

    public String getPaymentTypeNotSupportedTitle() {
        return paymentTypeNotSupportedTitle;
    }

    public void setPaymentTypeNotSupportedTitle(String paymentTypeNotSupportedTitle) {
        this.paymentTypeNotSupportedTitle = paymentTypeNotSupportedTitle;
    }

    public String getPaymentTypeNotSupportedMessage() {
        return paymentTypeNotSupportedMessage;
    }

    public void setPaymentTypeNotSupportedMessage(String paymentTypeNotSupportedMessage) {
        this.paymentTypeNotSupportedMessage = paymentTypeNotSupportedMessage;
    }

    public String getPaymentTypeNotSupportedLabel() {
        return paymentTypeNotSupportedLabel;
    }

    public void setPaymentTypeNotSupportedLabel(String paymentTypeNotSupportedLabel) {
        this.paymentTypeNotSupportedLabel = paymentTypeNotSupportedLabel;
    }

    public boolean isEstimateNotReady() {
        return estimateNotReady;
    }

    public void setEstimateNotReady(boolean estimateNotReady) {
        this.estimateNotReady = estimateNotReady;
    }

    public String getEstimateNotReadyTitle() {
        return estimateNotReadyTitle;
    }

    public void setEstimateNotReadyTitle(String estimateNotReadyTitle) {
        this.estimateNotReadyTitle = estimateNotReadyTitle;
    }

    public String getEstimateNotReadyMessage() {
        return estimateNotReadyMessage;
    }

    public void setEstimateNotReadyMessage(String estimateNotReadyMessage) {
        this.estimateNotReadyMessage = estimateNotReadyMessage;
    }

    public QuoteStatus getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(QuoteStatus quoteStatus) {
        this.quoteStatus = quoteStatus;
    }

    /**
     * A null or empty voucher message falls back to the default string.
     */
    public String getRideVoucherMessage() {
        if (TextUtils.isEmpty(rideVoucherMessage))
            return DraleLia.getInstance().getString(R.string.default_message_ride_voucher);
        else
            return rideVoucherMessage;
    }

    // Fixed Price

    public boolean isFixedPrice() {
        return isFixedPrice;
    }

    public void setFixedPrice(boolean fixedPrice) {
        isFixedPrice = fixedPrice;
    }

    // Extras ----------------------------------------------------------------------------

    public int getExtrasBaggage() {
        return extrasBaggage;
    }

    public void setExtrasBaggage(int extrasBaggage) {
        this.extrasBaggage = extrasBaggage;
    }

    public boolean isExtrasBlind() {
        return extrasBlind;
    }

    public void setExtrasBlind(boolean extrasBlind) {
        this.extrasBlind = extrasBlind;
    }

    public boolean isExtrasPos() {
        return extrasPos;
    }

    public void setExtrasPos(boolean extrasPos) {
        this.extrasPos = extrasPos;
    }

    public boolean isExtrasVouchers() {
        return extrasVouchers;
    }

    public void setExtrasVouchers(boolean extrasVouchers) {
        this.extrasVouchers = extrasVouchers;
    }

    public boolean isExtrasDisabled() {
        return extrasDisabled;
    }

    public void setExtrasDisabled(boolean extrasDisabled) {
        this.extrasDisabled = extrasDisabled;
    }

    public boolean isExtrasLowCar() {
        return extrasLowCar;
    }

    public void setExtrasLowCar(boolean extrasLowCar) {
        this.extrasLowCar = extrasLowCar;
    }

    public ExtrasPetEnum getExtrasPet() {
        return extrasPet;
    }

    public void setExtrasPet(ExtrasPetEnum extrasPet) {
        this.extrasPet = extrasPet;
    }

    public ExtrasWheelchairEnum getExtrasWheelchair() {
        return extrasWheelchair;
    }

    public void setExtrasWheelchair(ExtrasWheelchairEnum extrasWheelchair) {
        this.extrasWheelchair = extrasWheelchair;
    }

    public boolean hasExtras() {
            // extrasDisabled is not part of this check.
            return hasLuggage() || extrasPos || extrasVouchers || extrasBlind || hasWheelchair()
                    || extrasLowCar || hasPets();
    }

    /**
     * Any positive bag count counts as luggage.
     */
    public boolean hasLuggage() {
        return extrasBaggage > 0;
    }

    /**
     * Pets and wheelchair count as set whenever their enum is anything other than NONE.
     */
    public boolean hasPets() {
        return extrasPet != ExtrasPetEnum.NONE;
    }

    public boolean hasWheelchair() {
        return extrasWheelchair != ExtrasWheelchairEnum.NONE;
    }

    public String getNotes() {
        return notes;
    }

    public void setNote(String notes) {
        this.notes = notes;
    }

    public boolean hasNote() {
        return Utils.isFieldValid(notes);
    }

    // Geocoder --------------------------------------------------------------------------

    public List<EAAddress> getAlternatives() {
        // Returns the internal list itself, so callers see later updates and can change it.
        return addressesFromGeocoding;
    }

    /**
     * Clears the list in place and keeps the same object.
     */
    public void resetAddressesFromGeocoding(){
        addressesFromGeocoding.clear();
    }

    /**
     * Copies the entries into the existing list, so the argument must be non-null and later
     * changes to the caller's list are not seen here.
     */
    public void setAddressesFromGeocoding(List<EAAddress> addressesFromGeocoding) {
        this.addressesFromGeocoding.clear();
        this.addressesFromGeocoding.addAll(addressesFromGeocoding);
    }

    /**
     * True as soon as one candidate exists.
     */
    public boolean hasAlternativeAddresses() {
        return this.addressesFromGeocoding.size() >= 1;
    }

    // Utils -----------------------------------------------------------------------------

    public boolean isBusinessTrip() {
        // A missing payment method counts as a non-business trip.
        PaymentMethodInfo info = getPaymentMethod();
        if (info == null) return false;
        return info.isBusiness();
    }

    public boolean hasUserEnoughCredit() {
        double cost = getCostDiscount();
        EAUser eaUser = EAUser.getInstance();
        // Compares the user's credit with the discounted cost and also requires a complete route,
        // so without a valid destination the wallet reports not enough credit.
        return eaUser.creditValidFor(cost) && this.isComplete();
    }

    /**
     * Builds the payment label: on board and wallet have dedicated texts, other types use the
     * server's not-supported label or the method's own description. The Context comes from the app
     * instance, so no caller context is needed.
     */
    private String getPaymentMethodDescription(PaymentMethodInfo info, boolean isOnBoardSupported) {
        Context context = DraleLia.getInstance();

        // On board and wallet return early, so the not-supported label below never replaces their
        // text.
        if (info.getType() == PaymentMethodTypeEnum.ON_BOARD) {
            return EAUser.getInstance().getOnBoardDescription(isOnBoardSupported);
        }
        else if (info.getType() == PaymentMethodTypeEnum.WALLET) {
            // The wallet checks run in order: disabled first, then insufficient credit, so a
            // disabled wallet never shows the credit message.
            if(!walletSupported) {
                return context.getString(R.string.wallet_disabled_planner_label);
            } else if (!hasUserEnoughCredit()) {
                return context.getString(R.string.method_voucher_credit_insufficient);
            } else {
                return context.getString(R.string.method_voucher_credit);
            }
        }

        // An empty server label falls back to the wallet-disabled string.
        if (isPaymentTypeNotSupported()) {
            String description = getPaymentTypeNotSupportedLabel();
            return TextUtils.isEmpty(description) ? context.getString(R.string.wallet_disabled_planner_label) : description;
        } else {
            String description = info.getDescription();
            String isBusiness = " " + context.getString(R.string.business_payment_description);

            EAUser instance = EAUser.getInstance();
            // With available credit, wallet-first enabled and a personal method, the description
            // is wrapped with the credit amount, formatted by Utils.getPriceByLocate and followed
            // by a euro sign, as the first format argument.
            if(instance.hasAvailableCredit() && isWalletUsedFirstByDefault() && !info.isBusiness()) {
                String credit = Utils.getPriceByLocate(instance.getCredit()) + "€";
                description = context.getString(R.string.method_voucher_credit_short, credit, description);
            }

            // Business methods get a space and the localized business suffix appended.
            return description + (!info.isBusiness() ? "" : isBusiness);
        }
    }

    /**
     * False when there is no payment method info.
     */
    public boolean isWallet(){
        PaymentMethodInfo info = getPaymentMethod();
        return info != null && info.getType() == PaymentMethodTypeEnum.WALLET;
    }

    /**
     * Red marks an unusable state, dark text a usable one. Wallet is red when disabled or short of
     * credit, on board is red when not supported, and any other type is red when unsupported or
     * NONE.
     */
    private int getPaymentMethodColor(PaymentMethodInfo info) {
        Context context = DraleLia.getInstance();
        if (info.getType() == PaymentMethodTypeEnum.WALLET && (!walletSupported || !hasUserEnoughCredit())) {
            return context.getResources().getColor(R.color.dralelia_red);
        } else if (info.getType() == PaymentMethodTypeEnum.ON_BOARD && isPaymentOnBoardNotSupported()) {
            return context.getResources().getColor(R.color.dralelia_red);
        } else if (!isPaymentTypeNotSupported() && info.getType() != PaymentMethodTypeEnum.NONE) {
            return context.getResources().getColor(R.color.dark_text);
        } else {
            return context.getResources().getColor(R.color.dralelia_red);
        }
    }

    /**
     * Only one view is held at a time; setting a new one replaces the previous view.
     */
    public void setConfigurableView(WTConfigurable view) {
        configurableView = view;
    }

    public void removeConfigurableView() { configurableView = null; }

    /**
     * Does nothing when no view is attached, so the setters that call it are harmless without a
     * UI.
     */
    private void configureView() {
        if (configurableView != null)
            configurableView.configure();
    }

    // wallet etc ---------------------------------------------------------------------------------

    public WTExtras getSupportedExtras() {
        // With no fleet, a new default WTExtras is returned on each call instead of null.
        WTTaxiFleet fleet = getFleet();
        return fleet != null ? fleet.getExtras() : new WTExtras();
    }

    public String getWalletNotSupportedMessage() {
        return walletNotSupportedMessage;
    }

    public void setWalletNotSupportedMessage(String walletNotSupportedMessage) {
        this.walletNotSupportedMessage = walletNotSupportedMessage;
    }

    public boolean getWalletSupported() {
        return walletSupported;
    }

    public void setWalletSupported(boolean walletSupported) {
        this.walletSupported = walletSupported;
    }

    public String getVDCCode(){ return vdcCode; }

    public void setVDCCode(String vdcCode){ this.vdcCode = vdcCode; }

    public Promotions getPromotions() {
        return promotions;
    }

    public void setPromotions(Promotions promotions) {
        this.promotions = promotions;
    }

    /**
     * With no promotions it does nothing; otherwise it replaces them with a copy whose first two
     * components are null and whose promotion dialog is kept.
     */
    public void resetPromoAnimations(){
        if(this.promotions == null)
            return;
        this.promotions = this.promotions.copy(null, null, this.promotions.getPromotion_dialog());
    }

    @Override
    public FleetGroups getFleetGroups() {
        return this.fleetGroups;
    }

    /**
     * Stores the groups and takes the first group flagged as selected as selectedFleet. If the
     * argument is null or no group is flagged, the previous selectedFleet is left as it was.
     */
    public void setFleetGroups(FleetGroups fleetGroups) {
        this.fleetGroups = fleetGroups;
        if(fleetGroups == null)
            return;
        FleetGroup selectedGroup = CollectionsKt.firstOrNull(fleetGroups.getFleetGroups(), FleetGroup::getSelected);
        if (selectedGroup == null)
            return;
        this.selectedFleet = selectedGroup.getId();
    }

    @Override
    public boolean needToSelectFleetGroup() {
        // The user must pick a group only when more than one group exists and none has been
        // chosen.
        return this.selectedFleet == null && this.canSelectFleetGroup();
    }

    @Override
    public boolean canSelectFleetGroup() {
        // A single group offers no choice, so at least two are required.
        return this.fleetGroups != null && this.fleetGroups.getFleetGroups().size() > 1;
    }

    @Override
    public String getSelectedFleet() {
        return this.selectedFleet;
    }

    public void setSelectedFleet(String selectedFleet) {
        this.selectedFleet = selectedFleet;
    }

    @Override
    public FleetGroup getFleetGroup(String groupID) {
        // Returns the first group whose id equals groupID; a null id, missing groups or no match
        // gives null.
        FleetGroup selectedGroup = null;
        if(groupID != null && this.fleetGroups != null)
            selectedGroup = CollectionsKt.firstOrNull(this.fleetGroups.getFleetGroups(), group -> group.getId().equals(groupID));
        return selectedGroup;
    }

    /**
     * Rewrites one shared ExtrasInfo from the current fields on every call, so a returned object
     * changes when getExtras is called again. productName and immediate are not written here and
     * keep whatever was set on the object before.
     */
    public ExtrasInfo getExtras() {
        if (extrasInfo == null)
            extrasInfo = new ExtrasInfo();

        extrasInfo.setPos(isExtrasPos());
        extrasInfo.setVouchers(isExtrasVouchers());
        extrasInfo.setBags(getExtrasBaggage());
        extrasInfo.setBlind(isExtrasBlind());
        extrasInfo.setAnimalType(getExtrasPet());
        extrasInfo.setWheelchairType(getExtrasWheelchair());
        extrasInfo.setLowCar(isExtrasLowCar());
        extrasInfo.setNotes(getNotes());

        // Vehicle quality is copied only when the current fleet is an Ncc one.
        if (WTTaxiFleets.isCurrentNcc())
            extrasInfo.setVehicleQuality(getVehicleQuality());

        return extrasInfo;
    }

    /**
     * Applies a whole extras snapshot. The disabled flag is not in ExtrasInfo, so it stays as it
     * was.
     */
    public void setExtras(ExtrasInfo extras) {
        setExtrasBlind(extras.isBlind());
        setExtrasPos(extras.isPos());
        setExtrasVouchers(extras.isVouchers());
        setExtrasPet(extras.getAnimalType());
        setExtrasWheelchair(extras.getWheelchairType());
        setExtrasBaggage(extras.getBags());
        setExtrasLowCar(extras.isLowCar());
        setNote(extras.getNotes());

        // Vehicle quality is read only for an Ncc fleet, matching getExtras.
        if (WTTaxiFleets.isCurrentNcc())
            setVehicleQuality(extras.getVehicleQuality());

        // One change mark and one view refresh cover all copied fields.
        setChanged();
        configureView();
    }

    public boolean isCurrentNcc() {
        // Reads productName from the cached ExtrasInfo, so it is false until getExtras has created
        // it and a product name has been set on it.
        return extrasInfo != null && extrasInfo.productName == ProductNamesEnum.NCC;
    }
    public boolean isCurrentImmediate() { return extrasInfo != null && extrasInfo.immediate; }
    /**
     * True for an Ncc product that is not flagged immediate on the same cached object.
     */
    public boolean isNccNotImmediate() { return isCurrentNcc() && !isCurrentImmediate(); }

    /**
     * Assembles the price shown to the user from the current payment method, the costs and the
     * sharing state; with no payment method it returns null.
     */
    public WTPriceInfo getPriceInfo() {
        PaymentMethodInfo info = getPaymentMethod();

        if (info == null) return null;

        boolean isWithVoucher = isWithVoucher();
        boolean isApp = info.isApp();
        boolean isMaxPriceApplicable = fleet != null ? fleet.isMaxPriceApplicable(isApp) : false;
        boolean isFixedPrice = isFixedPrice();
        // App payments show the discounted cost and others the full cost; the full cost is always
        // the renounce value. For example, full 20.0, discounted 18.0 and an app method give price
        // 18.0 and renounceAt 20.0.
        double price = isApp ? getCostDiscount() : getCost();
        double renounceAt = getCost();
        String promoMessage = PromotionalMessage.getMessage(isApp, WTTaxiFleets.isCurrentNcc());

        WTPriceInfo.SharingState stateShared = getSharingState();

        // A ride that is shareable and selected for sharing replaces the price with sharedCost and
        // uses the shared promo text. Continuing the example, sharedCost 14.0 gives price 14.0
        // while renounceAt stays 20.0.
        if(isValidRideForSharing() && stateShared == WTPriceInfo.SharingState.SHAREABLE_SELECTED){
            promoMessage = PromotionalMessage.getSharedEnabledMessage();
            price = sharedCost;
        } else if(isValidRideForSharing() && stateShared == WTPriceInfo.SharingState.SHAREABLE_NOT_SELECTED) {
            promoMessage = PromotionalMessage.getMessage(isApp, WTTaxiFleets.isCurrentNcc());
        }

        // Only an error dialog of type SERVICE_MISSING_INFO sets this flag.
        boolean serviceMissingInfoError = errorDialog != null && errorDialog.getType() == ErrorDialog.ErrorDialogType.SERVICE_MISSING_INFO;

        // The taximeter flag follows the ride mode of the payment method currently in effect.
        return new WTPriceInfo(
                currency,
                price,
                renounceAt,
                promoMessage,
                isMaxPriceApplicable,
                isApp,
                isFixedPrice,
                isWithVoucher,
                stateShared,
                getRideModeForCurrentPaymentMethod() == RideMode.TAXIMETER,
                isEstimateNotReady(),
                serviceMissingInfoError
        );
    }

    @Override
    public String getPaymentInfo() {
        PaymentMethodInfo info = getPaymentMethod();
        boolean isOnBoardSupported = !isPaymentOnBoardNotSupported();

        // Without method info, the on-board description is shown, with its supported state taken
        // from isPaymentOnBoardNotSupported.
        if (info == null) {
            return EAUser.getInstance().getOnBoardDescription(isOnBoardSupported);
        } else {
            return getPaymentMethodDescription(info, isOnBoardSupported);
        }
    }

    @Override
    public int getPaymentIcon() {
        PaymentMethodInfo info = getPaymentMethod();
        // Falls back to the generic payment icon when no method is resolved.
        return info == null ? R.drawable.ic_payment_method : info.getIcon();

    }

    @Override
    public int getPaymentColor() {
        Context context = DraleLia.getInstance();
        PaymentMethodInfo info = getPaymentMethod();
        // No method info gives the normal text color rather than red.
        return info == null ? context.getResources().getColor(R.color.dark_text) : getPaymentMethodColor(info);
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    @Override
    public boolean isRideVoucher() {
        return isWithVoucher();
    }

    // region [Sharing Provider]

    public void setSharable(boolean enabled) {
        this.sharable = enabled;
    }

    public void setOptionValidForSharing(boolean enabled) {
        this.optionValidForSharing = enabled;
    }

    public void setInvalidOptionMessageForSharingIt(String message) {
        this.invalidOptionMessageForSharingIt = message;
    }

    public void setInvalidOptionMessageForSharingEn(String message) {
        this.invalidOptionMessageForSharingEn = message;
    }

    public void setMessageOptionsIt(String message) {
        this.messageOptionsIt = message;
    }

    public void setMessageOptionsEn(String message) {
        this.messageOptionsEn = message;
    }

    public String getSharingId() {
        return sharingId;
    }

    public void setSharingId(String sharingId) {
        this.sharingId = sharingId;
    }

    /**
     * Ride eligibility for sharing is just the server flag set through setSharable.
     */
    @Override
    public boolean isValidRideForSharing() {
        return sharable;
    }

    @Override
    public boolean isValidOptionsForSharing() {
        return optionValidForSharing;
    }

    @Override
    public String getInvalidOptionMessageForSharing() {
        // Picks the Italian or English server text from the app language.
        if (Utils.isAppLanguageItalian()) {
            return StringExtKt.ifIsNullReturnEmpty(invalidOptionMessageForSharingIt);
        } else {
            return StringExtKt.ifIsNullReturnEmpty(invalidOptionMessageForSharingEn);
        }
    }

    @Override
    public int getMaxPassengersForSharing() {
        return maxPassengersForSharing;
    }

    public void setMaxPassengersForSharing(int maxPassengersForSharing) {
        this.maxPassengersForSharing = maxPassengersForSharing;
    }

    @Override
    public int getMaxBagsForSharing() {
        return maxBagsForSharing;
    }

    public void setMaxBagsForSharing(int maxBagsForSharing) {
        this.maxBagsForSharing = maxBagsForSharing;
    }

    @Override
    public int getWaitingTimeInMinutesForSharing() {
        return waitingTimeInMinutesForSharing;
    }

    public void setWaitingTimeInMinutesForSharing(int waitingTimeInMinutesForSharing) {
        this.waitingTimeInMinutesForSharing = waitingTimeInMinutesForSharing;
    }

    @Override
    public int getDiscountForSharing() {
        return discountForSharing;
    }

    public void setDiscountForSharing(int discountForSharing) {
        this.discountForSharing = discountForSharing;
    }

    @Override
    public boolean isSharedSelected() {
        // Derived from getSharingState, so a stored shared flag counts only when the ride and its
        // options are both shareable.
        return getSharingState() == WTPriceInfo.SharingState.SHAREABLE_SELECTED;
    }

    public void setSharedSelected(boolean enabled) {
        this.shared = enabled;
    }

    /**
     * Checks run in a fixed order and the first failure wins. For example, sharable true, options
     * invalid and shared true gives NOT_SHAREABLE_OPTIONS.
     */
    public WTPriceInfo.SharingState getSharingState() {
        if (!sharable) {
            return WTPriceInfo.SharingState.NOT_SHAREABLE_RIDE;
        }
        else if (!optionValidForSharing) {
            return WTPriceInfo.SharingState.NOT_SHAREABLE_OPTIONS;
        }
        else if (shared) {
            return WTPriceInfo.SharingState.SHAREABLE_SELECTED;
        }
        else {
            return WTPriceInfo.SharingState.SHAREABLE_NOT_SELECTED;
        }
    }

    public boolean isInitiallyEnabled() {
        return initiallyEnabled;
    }

    public void setInitiallyEnabled(boolean enabled) {
        this.initiallyEnabled = enabled;
    }

    @Override
    public boolean getVisuallyImpairedSupportedForSharing() {
        return visuallyImpairedSupportedForSharing;
    }

    public void setVisuallyImpairedSupportedForSharing(boolean enabled) {
        this.visuallyImpairedSupportedForSharing = enabled;
    }

    @Override
    public boolean getWheelchairSupportedForSharing() {
        return wheelchairSupportedForSharing;
    }

    public void setWheelchairSupportedForSharing(boolean enabled) {
        this.wheelchairSupportedForSharing = enabled;
    }

    @Override
    public boolean getPetsSupportedForSharing() {
        return petsSupportedForSharing;
    }

    public void setPetsSupportedForSharing(boolean enabled) {
        this.petsSupportedForSharing = enabled;
    }

    @Override
    public boolean getLowCarSupportedForSharing() {
        return lowCarSupportedForSharing;
    }

    public void setLowCarSupportedForSharing(boolean enabled) {
        this.lowCarSupportedForSharing = enabled;
    }

    public VehicleQuality.Type getVehicleQuality() {
        return this.vehicleQuality;
    }

    public void setVehicleQuality(VehicleQuality.Type vehicleQuality) {
        this.vehicleQuality = vehicleQuality;
    }

    @Override
    public String getMessageOptionsForSharing() {
        if (Utils.isAppLanguageItalian()) {
            return StringExtKt.ifIsNullReturnEmpty(messageOptionsIt);
        } else {
            return StringExtKt.ifIsNullReturnEmpty(messageOptionsEn);
        }
    }

    // endregion

    public List<RequestPoint> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(List<RequestPoint> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public int getWayPointsCount() {
        return wayPoints != null ? wayPoints.size() : 0;
    }

    public List<EAAddress> getWayPointsAddresses() {
        if (wayPoints == null) {
            return CollectionsKt.emptyList();
        }

        // Skips null points and points without an address; with no list at all, it returns an
        // empty list.
        return CollectionsKt.mapNotNull(wayPoints, (it) -> {
            if (it != null && it.getAddressObj() != null)
                return it.getAddressObj();
            else
                return null;
        });
    }

    /**
     * Wraps the address in a new RequestPoint, appends it as the last stop, and marks an address
     * change.
     */
    public void appendWayPoint(EAAddress wayPoint) {
        if (wayPoints == null) {
            wayPoints = new ArrayList<>();
        }
        RequestPoint point = new RequestPoint();
        point.setAddress(wayPoint);
        wayPoints.add(point);
        setChangedAddress();
    }

    /**
     * Removes and returns the last stop's address; with no stops it returns null and marks
     * nothing.
     */
    public EAAddress popWayPoint() {
        if (wayPoints == null || wayPoints.isEmpty()) {
            return null;
        }

        RequestPoint point = wayPoints.remove(wayPoints.size() - 1);
        setChangedAddress();

        return point.getAddressObj();
    }

    public void updateWayPoint(int index, EAAddress updatedAddress) {
        if (wayPoints == null) {
            wayPoints = new ArrayList<>();
        }
        // Indexes at or past the end are ignored with no change mark; the index must not be
        // negative, or ArrayList.set throws.
        if (index < wayPoints.size()) {
            // A new RequestPoint replaces the old one instead of updating it in place.
            RequestPoint point = new RequestPoint();
            point.setAddress(updatedAddress);
            wayPoints.set(index, point);
            setChangedAddress();
        }
    }

    public void removeWayPoint(int index) {
        if (wayPoints == null) {
            wayPoints = new ArrayList<>();
        }
        if (index < wayPoints.size()) {
            // The int argument selects the remove-by-index overload; a negative index throws, and
            // out-of-range indexes were filtered above.
            wayPoints.remove(index);
            setChangedAddress();
        }
    }

    /**
     * Returns null rather than an empty list when there are no stops or none of them has
     * coordinates.
     */
    public List<LatLng> getWayPointsCoordinates() {
        if (wayPoints == null || wayPoints.isEmpty()) {
            return null;
        }

        List<LatLng> coordinates = new ArrayList<>();

        for (RequestPoint wayPoint : wayPoints) {
            // Stops without an address or coordinates are skipped, so the result can be shorter
            // than the stop list.
            if (wayPoint != null && wayPoint.getAddressObj() != null &&
                    wayPoint.getAddressObj().hasLatLng() && wayPoint.getAddressObj().getLatLng() != null) {
                coordinates.add(wayPoint.getAddressObj().getLatLng());
            }
        }

        return coordinates.isEmpty() ? null : coordinates;
    }

    public boolean canShowBookingDialog() {
        return canShowBookingDialog;
    }

    public void setCanShowBookingDialog(boolean enabled) {
        this.canShowBookingDialog = enabled;
    }

    public boolean canShowSharedBookingDialog() {
        return canShowSharedBookingDialog;
    }

    public void setCanShowSharedBookingDialog(boolean enabled) {
        this.canShowSharedBookingDialog = enabled;
    }

    public String getOnBoardNotSupportedMessage() {
        return onBoardNotSupportedMessage;
    }

    public void setOnBoardNotSupportedMessage(String onBoardNotSupportedMessage) {
        this.onBoardNotSupportedMessage = onBoardNotSupportedMessage;
    }

    public void setInAppRideMode(RideMode inAppRideMode) {
        this.inAppRideMode = inAppRideMode;
    }

    public void setOnBoardRideMode(RideMode onBoardRideMode) {
        this.onBoardRideMode = onBoardRideMode;
    }

    public RideMode getRideModeForCurrentPaymentMethod() {
        // The on-board mode applies whenever isPaymentTypeOnBoard is true, including when no
        // method info exists.
        return isPaymentTypeOnBoard() ? onBoardRideMode : inAppRideMode;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPaymentWarning() {
        return paymentWarning;
    }

    public void setPaymentWarning(String paymentWarning) {
        this.paymentWarning = paymentWarning;
    }

    public String getCreditInsufficientWarningIfNeeded() {
        return creditInsufficientWarningIfNeeded;
    }

    public void setCreditInsufficientWarningIfNeeded(String message) {
        this.creditInsufficientWarningIfNeeded = message;
    }

    public String getPaymentWarningComplete() {
        String left = getCreditInsufficientWarningIfNeeded();
        // The credit warning wins only when the wallet is supported and selected, the credit does
        // not cover the discounted cost, and a non-empty warning is stored; otherwise the general
        // payment warning is returned, which may be null.
        if(getWalletSupported() && isWallet() && !hasUserEnoughCredit() && !TextUtils.isEmpty(left))
            return left;
        else
            return getPaymentWarning();
    }

    public boolean isWalletUsedFirstByDefault() {
        return walletUsedFirstByDefault;
    }

    public void setWalletUsedFirstByDefault(boolean enable) {
        walletUsedFirstByDefault = enable;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public ChargeType getChargeTypeOverride() {
        return this.chargeTypeOverride;
    }

    public void setChargeTypeOverride(ChargeType chargeTypeOverride) {
        this.chargeTypeOverride = chargeTypeOverride;
    }

    public InfoBanner getPickupMessage() {
        return pickupMessage;
    }

    public void setPickupMessage(InfoBanner pickupMessage) {
        this.pickupMessage = pickupMessage;
    }

    public BookingSlots getBookingSlots() {
        return bookingSlots;
    }

    public void setBookingSlots(BookingSlots bookingSlots) {
        this.bookingSlots = bookingSlots;
    }

    public SimpleDialogData getPreAuthDialog() {
        return preAuthDialog;
    }

    public void setPreAuthDialog(SimpleDialogData preAuthDialog) {
        this.preAuthDialog = preAuthDialog;
    }

    public ServiceDialog getServiceDialog() { return serviceDialog; }

    public void setServiceDialog(ServiceDialog dialog) { serviceDialog = dialog; }

    public ErrorDialog getErrorDialog() { return errorDialog; }

    public void setErrorDialog(ErrorDialog dialog) { errorDialog = dialog; }

    public InfoData getTutorial() { return tutorial; }

    public void setTutorial(InfoData dialog) { tutorial = dialog; }

    @Override
    public String toString() {
        // Lists most fields for logging, including notes and codes; vdcPay and plannerSwitch are
        // not printed.
        return "RequestConfiguration{" +
                "MAX_NO_DAYS=" + MAX_NO_DAYS +
                ", configurableView=" + configurableView +
                ", fleet=" + fleet +
                ", departurePoint=" + departurePoint +
                ", wayPoints=" + wayPoints +
                ", destinationPoint=" + destinationPoint +
                ", addressesFromGeocoding=" + addressesFromGeocoding +
                ", pickNow=" + pickNow +
                ", pickTime=" + pickTime +
                ", passengers=" + passengers +
                ", changed=" + changed +
                ", addressChanged=" + addressChanged +
                ", extrasInfo=" + extrasInfo +
                ", bookingEnabled=" + bookingEnabled +
                ", avoidBookingEnabledAtDate=" + avoidBookingEnabledAtDate +
                ", avoidBookingMessageAtDate='" + avoidBookingMessageAtDate + '\'' +
                ", avoidBookingMessage='" + avoidBookingMessage + '\'' +
                ", paymentOnBoardSupport=" + paymentOnBoardSupport +
                ", avoidArea=" + avoidArea +
                ", avoidAreaTitle='" + avoidAreaTitle + '\'' +
                ", avoidAreaMessage='" + avoidAreaMessage + '\'' +
                ", paymentTypeNotSupported=" + paymentTypeNotSupported +
                ", paymentTypeNotSupportedTitle='" + paymentTypeNotSupportedTitle + '\'' +
                ", paymentTypeNotSupportedMessage='" + paymentTypeNotSupportedMessage + '\'' +
                ", paymentTypeNotSupportedLabel='" + paymentTypeNotSupportedLabel + '\'' +
                ", estimateNotReady=" + estimateNotReady +
                ", estimateNotReadyTitle='" + estimateNotReadyTitle + '\'' +
                ", estimateNotReadyMessage='" + estimateNotReadyMessage + '\'' +
                ", quoteStatus=" + quoteStatus +
                ", multiStopsSupported=" + multiStopsSupported +
                ", eta=" + eta +
                ", invalidEta=" + invalidEta +
                ", duration=" + duration +
                ", fullCost=" + fullCost +
                ", discountedCost=" + discountedCost +
                ", sharedCost=" + sharedCost +
                ", points=" + points +
                ", bounds=" + bounds +
                ", isFixedPrice=" + isFixedPrice +
                ", promoValue=" + promoValue +
                ", discountSatispay=" + discountSatispay +
                ", discountSatispayFirstTimeValid=" + discountSatispayFirstTimeValid +
                ", withVoucher=" + withVoucher +
                ", rideVoucherMessage='" + rideVoucherMessage + '\'' +
                ", extrasBaggage=" + extrasBaggage +
                ", extrasBlind=" + extrasBlind +
                ", extrasPos=" + extrasPos +
                ", extrasDisabled=" + extrasDisabled +
                ", extrasLowCar=" + extrasLowCar +
                ", extrasVouchers=" + extrasVouchers +
                ", extrasPet=" + extrasPet +
                ", extrasWheelchair=" + extrasWheelchair +
                ", deliveryType=" + deliveryType +
                ", notes='" + notes + '\'' +
                ", sharable=" + sharable +
                ", optionValidForSharing=" + optionValidForSharing +
                ", invalidOptionMessageForSharingIt='" + invalidOptionMessageForSharingIt + '\'' +
                ", invalidOptionMessageForSharingEn='" + invalidOptionMessageForSharingEn + '\'' +
                ", maxPassengersForSharing=" + maxPassengersForSharing +
                ", maxBagsForSharing=" + maxBagsForSharing +
                ", waitingTimeInMinutesForSharing=" + waitingTimeInMinutesForSharing +
                ", discountForSharing=" + discountForSharing +
                ", sharingId='" + sharingId + '\'' +
                ", shared=" + shared +
                ", initiallyEnabled=" + initiallyEnabled +
                ", visuallyImpairedSupportedForSharing=" + visuallyImpairedSupportedForSharing +
                ", wheelchairSupportedForSharing=" + wheelchairSupportedForSharing +
                ", petsSupportedForSharing=" + petsSupportedForSharing +
                ", lowCarSupportedForSharing=" + lowCarSupportedForSharing +
                ", messageOptionsIt='" + messageOptionsIt + '\'' +
                ", messageOptionsEn='" + messageOptionsEn + '\'' +
                ", canShowBookingDialog=" + canShowBookingDialog +
                ", canShowSharedBookingDialog=" + canShowSharedBookingDialog +
                ", onBoardNotSupportedMessage='" + onBoardNotSupportedMessage + '\'' +
                ", inAppRideMode=" + inAppRideMode +
                ", onBoardRideMode=" + onBoardRideMode +
                ", walletUsedFirstByDefault=" + walletUsedFirstByDefault +
                ", walletSupported=" + walletSupported +
                ", walletNotSupportedMessage='" + walletNotSupportedMessage + '\'' +
                ", partner='" + partner + '\'' +
                ", vdcCode='" + vdcCode + '\'' +
                ", quoteId='" + quoteId + '\'' +
                ", currency=" + currency +
                ", timeZone=" + timeZone +
                ", chargeTypeOverride=" + chargeTypeOverride +
                ", paymentWarning='" + paymentWarning + '\'' +
                ", creditInsufficientWarningIfNeeded='" + creditInsufficientWarningIfNeeded + '\'' +
                ", promotions=" + promotions +
                ", fleetGroups=" + fleetGroups +
                ", pickupMessage=" + pickupMessage +
                ", bookingSlots=" + bookingSlots +
                ", preAuthDialog=" + preAuthDialog +
                ", selectedFleet='" + selectedFleet + '\'' +
                ", serviceDialog=" + serviceDialog +
                ", tutorialDialog=" + tutorial +
                ", vehicleQuality=" + vehicleQuality +
                '}';
    }

    public PlannerSwitch getPlannerSwitch() {
        return plannerSwitch;
    }

    public void setPlannerSwitch(PlannerSwitch plannerSwitch) {
        this.plannerSwitch = plannerSwitch;
    }

    public VdcPay getVdcPay() {
        return this.vdcPay;
    }

    public void setVdcPay(VdcPay vdcPay) {
        this.vdcPay = vdcPay;
    }

    /**
     * Fixed bag limit of 4, whatever the fleet.
     */
    public int getMaxBags(){
        return 4;
    }

    /**
     * Gson fills this from the planner_switch key; no reset method clears it.
     */
    @SerializedName("planner_switch")
    private PlannerSwitch plannerSwitch;

    /**
     * Gson-mapped vdc block; can_generate defaults to false when the key is missing.
     */
    public static class VdcPay {
        @SerializedName("can_generate")
        private boolean canGenerate = false;

        public boolean getCanGenerate() {
            return canGenerate;
        }

        public void setCanGenerate(boolean canGenerate) {
            this.canGenerate = canGenerate;
        }
    }

    /**
     * Gson-mapped planner switch; because the class has a no-argument constructor, the field
     * initializers act as defaults for keys the JSON omits.
     */
    public static class PlannerSwitch{
        @SerializedName("flag_name")
        private String flagName;
        @SerializedName("text_left")
        private String textLeft;
        @SerializedName("text_right")
        private String textRight;
        /**
         * Defaults: hidden, disabled and initially off until the server says otherwise.
         */
        @SerializedName("show")
        private boolean show = false;
        @SerializedName("disabled")
        private boolean disabled = true;
        @SerializedName("initial_value")
        private boolean initialValue = false;

        public boolean isToShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public boolean isInitialValue() {
            return initialValue;
        }

        public void setInitialValue(boolean initialValue) {
            this.initialValue = initialValue;
        }

        public String getTextRight() {
            return textRight;
        }

        public void setTextRight(String textRight) {
            this.textRight = textRight;
        }

        public String getTextLeft() {
            return textLeft;
        }

        public void setTextLeft(String textLeft) {
            this.textLeft = textLeft;
        }

        public String getFlagName() {
            return flagName;
        }

        public void setFlagName(String flagName) {
            this.flagName = flagName;
        }
    }

    // region [Static class: ExtrasInfo]

    public static class ExtrasInfo {
        /**
         * Snapshot of the chosen extras exchanged through getExtras and setExtras, with boolean
         * flags kept in step with their enum types.
         */
        private ProductNamesEnum productName;
        private VehicleQuality.Type vehicleQuality;

        private int bags = 0;
        private boolean pos = false;
        private boolean vouchers = false;
        private boolean blind = false;
        private boolean animals = false;
        private ExtrasPetEnum animalType = ExtrasPetEnum.NONE;
        private boolean wheelchair = false;
        private ExtrasWheelchairEnum wheelchairType = ExtrasWheelchairEnum.NONE;
        private boolean lowCar = false;
        private String notes = "";

        @Expose
        @SerializedName("immediate")
        private boolean immediate = false;
        public int getBags() {
            return bags;
        }

        public void setBags(int bags) {
            this.bags = bags;
        }

        public boolean isPos() {
            return pos;
        }

        public void setPos(boolean pos) {
            this.pos = pos;
        }

        public boolean isVouchers() {
            return vouchers;
        }

        public void setVouchers(boolean vouchers) {
            this.vouchers = vouchers;
        }

        public boolean isBlind() {
            return blind;
        }

        public void setBlind(boolean blind) {
            this.blind = blind;
        }

        public boolean isAnimals() {
            return animals;
        }

        public void setAnimals(boolean animals) {
            this.animals = animals;
        }

        public ExtrasPetEnum getAnimalType() {
            return animalType;
        }

        public void setAnimalType(ExtrasPetEnum animalType) {
            this.animalType = animalType;
            // Keeps the animals flag in step with the type: any value other than NONE sets it.
            this.animals = animalType != ExtrasPetEnum.NONE;
        }

        public boolean isWheelchair() {
            return wheelchair;
        }

        public void setWheelchair(boolean wheelchair) {
            this.wheelchair = wheelchair;
        }

        public ExtrasWheelchairEnum getWheelchairType() {
            return wheelchairType;
        }

        public void setWheelchairType(ExtrasWheelchairEnum wheelchairType) {
            this.wheelchairType = wheelchairType;
            // Keeps the wheelchair flag in step with the type in the same way.
            this.wheelchair = wheelchairType != ExtrasWheelchairEnum.NONE;
        }

        public boolean isLowCar() {
            return lowCar;
        }

        public void setLowCar(boolean lowCar) {
            this.lowCar = lowCar;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        /**
         * Bags and vouchers are not counted; notes count only when non-empty.
         */
        public boolean areExtrasSet() {
            return pos || blind || animals || wheelchair || lowCar ||
                    !TextUtils.isEmpty(notes);
        }

        public VehicleQuality.Type getVehicleQuality() {
            return vehicleQuality;
        }

        public void setVehicleQuality(VehicleQuality.Type vehicleQuality) {
            this.vehicleQuality = vehicleQuality;
        }

        public ProductNamesEnum getProductName() {
            return productName;
        }

        public void setProductName(ProductNamesEnum productName) {
            this.productName = productName;
        }

        public boolean isImmediate() {
            return immediate;
        }

        public void setImmediate(boolean immediate) {
            this.immediate = immediate;
        }
    }

    // endregion

    public enum QuoteStatus {
        COMPLETED,
        PENDING;

        /**
         * Matches the exact constant names, so "completed" in lower case gives null. A null input
         * gives null without calling valueOf.
         */
        public static QuoteStatus fromString(String str) {
            if (str == null) {
                return null;
            }
            try {
                // valueOf throws for unknown names; the catch turns that into null.
                return QuoteStatus.valueOf(str);
            } catch (Exception e) {
                return null;
            }
        }
    }

    // region [Static class: PromotionalMessage]

    public static class PromotionalMessage {
        /**
         * Fixed Italian and English texts chosen by getMessage from the app language and payment
         * kind.
         */
        public static String messageInAppIt = "Richiedi un taxi subito o inserisci la destinazione per scoprire la Tariffa Massima Garantita";
        public static String messageInAppEn = "Request a taxi now or enter your destination to discover the Maximum Guaranteed Price";

        public static String messageOnBoardIt = "Richiedi un taxi subito o inserisci i dati per scoprire la Tariffa Massima Garantita";
        public static String messageOnBoardEn = "Request a taxi now or enter your details to find out the Maximum Guaranteed Price";

        /**
         * Stay null until assigned; getSharedEnabledMessage then returns an empty string.
         */
        public static String messageSharedEnabledIt;
        public static String messageSharedEnabledEn;

        /**
         * The in-app flag picks between the in-app and on-board texts inside the current language.
         */
        static String getMessage(boolean inApp, boolean ncc) {
            if (Utils.isAppLanguageItalian()) {
                return inApp ? messageInAppIt : messageOnBoardIt;
            } else {
                return inApp ? messageInAppEn : messageOnBoardEn;
            }
        }

        static String getSharedEnabledMessage() {
            // Each language uses only its own text, so an Italian app with no Italian text gets ""
            // even when an English one exists.
            if (Utils.isAppLanguageItalian() && messageSharedEnabledIt != null) {
                return messageSharedEnabledIt;
            }

            if (!Utils.isAppLanguageItalian() && messageSharedEnabledEn != null) {
                return messageSharedEnabledEn;
            }

            return "";
        }
    }

    // endregion
}
