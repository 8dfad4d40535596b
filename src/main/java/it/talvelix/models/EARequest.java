/*
 * Holds one ride request as the client sees it, filled from server JSON and read by UI code
 * through many derived predicates and formatted values. createOrUpdate merges a request object and
 * an optional driver/vehicle object into the fields; most keys overwrite only when present, so
 * repeated calls refine the same instance. The inner RideUser is rebuilt from the "ride" object on
 * each merge, and its constructor writes back into the enclosing request (driver, penalty flag,
 * on-board flag). Predicates switch on `state`, the date fields and the sharing values; cost
 * helpers combine the ride's final cost, taximeter reading, discount and tip. Instances sort by
 * their effective request date through `compareTo` or the static `compareDate` comparator.
 */
package it.talvelix.models;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.talvelix.R;
import it.talvelix.activities_debt.DebtModel;
import it.talvelix.activities_multitappa.ChargeType;
import it.talvelix.activities_requests.DriverAnomalyModel;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.ErrorDialog;
import it.talvelix.data.model.Company;
import it.talvelix.data.model.DialogNoUser;
import it.talvelix.data.model.InfoData;
import it.talvelix.data.model.NoTaxi;
import it.talvelix.data.model.NotDone;
import it.talvelix.data.model.RequestPickupPoint;
import it.talvelix.data.model.ServiceDialog;
import it.talvelix.models.enums.DeliveryType;
import it.talvelix.models.enums.ExtrasPetEnum;
import it.talvelix.models.enums.ExtrasWheelchairEnum;
import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.models.enums.PaymentMethodsEnum;
import it.talvelix.models.enums.ProductNamesEnum;
import it.talvelix.models.enums.ReasonRequestCanceledEnum;
import it.talvelix.models.enums.RequestsStatusEnum;
import it.talvelix.models.enums.RideMode;
import it.talvelix.ui.ext.JsonExtKt;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.DateUtils;
import it.talvelix.utility.Utils;
import it.dralelia.map.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable so requests can be passed whole between components; every nested type is
 * Serializable too. compareTo orders by getRealRequestDate in descending order, while the static
 * compareDate orders the same key in ascending order.
 */
public class EARequest implements Comparable<EARequest>, Serializable {
    private static final String TAG = "EARequest";

    private String id;
    private String simpleId;
    private String externalId;
    /**
     * Parsed from the "state" string through RequestsStatusEnum.toEnum. Most predicates below
     * switch on it or compare it directly, so it must be set before they are called.
     */
    private RequestsStatusEnum state; // State
    /**
     * Set through PositionState.fromValue, which maps any unmatched string to
     * USER_POSITION_UNKNOWN. Only that value makes getStateColor pick a colour.
     */
    private PositionState positionState; // Position State
    private Date creationDate; // Creation
    private String creatorRole; // Creation
    private String creatorId; // Creation
    private String requestRepeated; // Scheduling
    /**
     * Kept as the raw database date string and parsed again on every isRequestCancellable call, so
     * the answer changes as the clock passes it.
     */
    private String timeCancellable; // Expiration
    private String location;
    private RequestPoint startPnt; // Departure
    private RequestPoint endPnt; // Destination
    private VoucherCode voucherCode; // Voucher Code
    /**
     * Filled from the same "pickup_point" key that also fills the RequestPickupPoint field
     * pickupPoint near the end of createOrUpdate.
     */
    private RequestPoint pickupPnt;
    private Date dateAccepted; // Details
    private Date timeArrived; // Time Arrived
    private String rememberAlertTitle; // Alert Title
    private String rememberAlertMessage; // Alert Message
    private Integer waitingTime; // Waiting Time
    private String termsConditionsText; // Terms & Conditions text
    private String termsConditionsUrl; // Terms & Conditions URL
    private Date date;
    /**
     * Derived only in setPickTime (called from setDate) or set through setPickNow. It is true when
     * there is no date or the date falls before the instant ten minutes ahead.
     */
    private boolean pickNow;
    /**
     * Count from "passenger.adult_gen". getPassengers adds one when the creator is on board.
     */
    private int numberPassengers; // Passengers
    private int numberMinors; // Passengers
    /**
     * The no-arg constructor creates this map and both lists. The JSON constructor does not, so
     * they stay null until a setter or setTickets(JSONArray) supplies them.
     */
    private Map<String, Boolean> promosMap;
    private String promoString;
    private String ticketsString;
    private List<String> tickets;
    /**
     * Read with getInt from "payment.credit". org.json converts a numeric value to int, so any
     * fraction in the JSON is dropped before it is stored in this double.
     */
    private double payment; // Payment
    private String payment_type; // Payment
    private boolean onBoard;
    private boolean creatorOnBoard;
    private RequestDriver requestDriver; // Driver & Vehicle
    private RequestVehicle requestVehicle; // Driver & Vehicle
    private Feedback feedback; // Feedback
    private RideUser ride; // Ride
    /**
     * Zero means the user has not rated yet: canReleaseFeedbackForUser tests for exactly 0 and
     * isFeedbackForUserValid tests for a positive value.
     */
    private float feedbackRating;
    @SerializedName("product")
    private Product product;
    private String productNumber;
    private String reason;
    private String reasonText;
    private String receiptUrl;
    private String invoiceUrl;
    private String lastUpdate;
    private String satispayChargeId; // Satispay payment ID
    private String stateForSatispayTip; // Satispay tip State
    private String promotionName;

    /**
     * Shared Properties
     **/
    private String sharedRouteId;
    private String sharedRouteScheduling;
    private String pickupDateRaw;
    private Date pickupDate;
    private String sharedPassNames;
    private String sharedColor;

    /**
     * Extra properties
     **/
    private int extrasBaggage;
    private boolean extrasBlind;
    private boolean extrasPos = false;
    private boolean extrasBuoni = false;
    private boolean extrasDisabled;
    private ExtrasPetEnum extrasPet = ExtrasPetEnum.NONE;
    private ExtrasWheelchairEnum extrasWheelchair = ExtrasWheelchairEnum.NONE;
    /**
     * Null means the request carries no anomaly. hasAnomaly tests this, and canHaveAnomaly refuses
     * a second one.
     */
    private EAAnomaly anomaly = null;
    /**
     * Becomes true whenever the "payment" object has a "payment_profile" key, whatever its value.
     * It is recomputed each time a "payment" object is present.
     */
    private boolean businessTrip = false;
    private boolean extrasLowCar;

    /**
     * Delivery
     **/
    private DeliveryType deliveryType = null;
    private String deliveryNote = null;

    /**
     * Taxi Sharing
     **/
    private String taxiSharingId = null;
    /**
     * Stored in seconds, with -1 meaning no sharing window. setSharingWaitingTime multiplies the
     * JSON minutes by 60 (5 becomes 300) and ignores -1, so an absent value keeps the previous
     * one.
     */
    private int sharingWaitingTime = -1;

    /**
     * Booking
     **/
    private boolean booked = false;
    private boolean trigger = false;
    /**
     * Total passengers on a shared trip. It is reset to 0 when a "sharing" object lacks
     * "total_passengers".
     */
    private int sharedPassengers = 0;

    /**
     * Multi stop destination
     **/
    private List<RequestPoint> wayPoints;

    /**
     * Tariff info
     **/
    private RideMode mode = null;
    private boolean isAlwaysCancellable = false;
    private ChargeType chargeType = null;
    /**
     * Becomes false only when "flag.forced_charge_type" is true. A flag object without that key
     * leaves the current value.
     */
    private boolean chargeTypeEditable = true;

    @SerializedName("has_penalty")
    private boolean hasPenalty = false;

    @SerializedName("error_dialog")
    private ErrorDialog errorDialog;

    @SerializedName("service_dialog")
    private ServiceDialog serviceDialog;

    private NoTaxi noTaxi;

    private DialogNoUser noUser;

    /**
     * createOrUpdate replaces this on every call with a non-null request, passing null to
     * DateUtils.getTimezone when "timezone" is absent, which is the same call this initializer
     * makes.
     */
    private TimeZone timeZone = DateUtils.getTimezone(null);

    /**
     * Not Done
     **/
    private NotDone notDone;
    /**
     * Set from "comment_left" when present. It records whether a comment already exists for the
     * anomaly.
     */
    private boolean isAnomalyCommentPresent = false;
    private boolean canCommentAnomaly = false;
    private String commentTitle;
    private String commentDescription;

    //Info page
    private boolean showBackButton = true;

    //Contact
    private List<String> contactsIds;

    //Ride Tutorial
    private InfoData rideTutorial = null;
    private RequestPickupPoint pickupPoint = null;


    /**
     * Returns the shared static comparator. setCompareDate replaces it for every caller in the
     * process.
     */
    public static Comparator<EARequest> getCompareDate() {
        return compareDate;
    }

    public static void setCompareDate(Comparator<EARequest> compareDate) {
        EARequest.compareDate = compareDate;
    }

    /**
     * Ascending by getRealRequestDate. Kotlin's compareValues ranks null below any date, so
     * requests without a date sort first.
     */
    public static Comparator<EARequest> compareDate = (p1, p2) -> ComparisonsKt.compareValues(p1.getRealRequestDate(), p2.getRealRequestDate());

    /**
     * Prepares empty collections so callers building a request by hand can add contacts, promos
     * and tickets straight away.
     */
    public EARequest() {
        this.contactsIds = new ArrayList<>();
        this.promosMap = new HashMap<>();
        this.tickets = new ArrayList<>();
        this.feedbackRating = 0;
    }

    /**
     * Does not create the collections that the no-arg constructor creates. All field population
     * goes through createOrUpdate, which may throw JSONException on a malformed typed value.
     */
    public EARequest(JSONObject richiesta, JSONObject driver) throws JSONException {
        this.feedbackRating = 0;

        createOrUpdate(richiesta, driver);
    }

    /**
     * A request counts as valid only once an id passes Utils.isFieldValid, which createOrUpdate
     * sets from "_id".
     */
    public boolean isValid() {
        return Utils.isFieldValid(id);
    }

    /**
     * Merges server JSON into this instance. Absent keys keep earlier values, but several fields
     * are rebuilt or reset on each call: timeZone, errorDialog and serviceDialog are reset, ride
     * is rebuilt from "ride", and baggage, business trip, sharing and flag values are reset when
     * their parent object is present. A null request object skips straight to the vehicle step.
     */
    public void createOrUpdate(JSONObject richiesta, JSONObject driver) throws JSONException {
        if (richiesta != null) {
            if (richiesta.has("_id")) {
                setId(richiesta.getString("_id"));
            }
            if (richiesta.has("simple_id")) {
                setSimpleId(richiesta.getString("simple_id"));
            }
            if (richiesta.has("external_id")) {
                setExternalId(richiesta.getString("external_id"));
            }
            if (richiesta.has("state")) {
                setState(richiesta.getString("state"));
            }
            if (richiesta.has("position_state")) {
                setPositionState(richiesta.getString("position_state"));
            }
            // Each creation sub-key is optional. An absent "creation" object keeps the earlier
            // creator and creation date.
            if (richiesta.has("creation")) {
                JSONObject jcreation = richiesta.getJSONObject("creation");
                if (jcreation.has("date") && jcreation.get("date") != null) {
                    setCreationDate(Utils.getDateFromDB(jcreation.getString("date")));
                }
                if (jcreation.has("creator_id")) {
                    setCreatorId(jcreation.getString("creator_id"));
                }
                if (jcreation.has("creator_role")) {
                    setCreatorRole(jcreation.getString("creator_role"));
                }
            }
            if (richiesta.has("repeat")) {
                setRequestRepeated(richiesta.getString("repeat"));
            }
            if (richiesta.has("location")) {
                setLocation(richiesta.getString("location"));
            }
            if (richiesta.has("time_cancellable")) {
                setTimeCancellable(richiesta.getString("time_cancellable"));
            }
            if (richiesta.has("start_pt")) {
                setStartPnt(new RequestPoint(richiesta.getJSONObject("start_pt")));
            }
            if (richiesta.has("end_pt")) {
                setEndPnt(new RequestPoint(richiesta.getJSONObject("end_pt")));
            }

            // optJSONArray yields null for a missing or non-array value, which keeps earlier
            // waypoints. optJSONObject yields null for a non-object entry, and that null is still
            // handed to RequestPoint.
            JSONArray arrayWayPoints = richiesta.optJSONArray("wayPoints");
            if (arrayWayPoints != null) {
                wayPoints = new ArrayList<>();

                for (int i = 0; i < arrayWayPoints.length(); i++) {
                    JSONObject requestPointJson = arrayWayPoints.optJSONObject(i);
                    wayPoints.add(new RequestPoint(requestPointJson));
                }
            }
            if (richiesta.has("voucher_code")) {
                setVoucherCode(new VoucherCode(richiesta.getJSONObject("voucher_code")));
            }
            if (richiesta.has("pickup_point")) {
                setPickupPnt(new RequestPoint(richiesta.getJSONObject("pickup_point")));
            }
            // setDate also recomputes pickNow against the current clock, so the flag reflects the
            // time of parsing.
            if (richiesta.has("request_date")) {
                setDate(Utils.getDateFromDB(richiesta.getString("request_date")));
            }

            // Runs on every merge, so a request whose JSON lacks "timezone" falls back to whatever
            // DateUtils.getTimezone returns for null.
            setTimeZone(DateUtils.getTimezone(richiesta.optString("timezone", null)));

            if (richiesta.has("time_accepted")) {
                setDateAccepted(Utils.getDateFromDB(richiesta.getString("time_accepted")));
            }

            // Assigned directly instead of through setTimeArrived, with the same effect.
            if (richiesta.has("time_arrived")) {
                timeArrived = Utils.getDateFromDB(richiesta.getString("time_arrived"));
            }
            if (richiesta.has("remember_alert_title")) {
                setRememberAlertTitle(richiesta.getString("remember_alert_title"));
            }
            if (richiesta.has("remember_alert_message")) {
                setRememberAlertMessage(richiesta.getString("remember_alert_message"));
            }
            if (richiesta.has("waiting_time")) {
                setWaitingTime(richiesta.getInt("waiting_time"));
            }
            if (richiesta.has("terms_conditions_text")) {
                setTermsConditionsText(richiesta.getString("terms_conditions_text"));
            }
            if (richiesta.has("terms_conditions_url")) {
                setTermsConditionsUrl(richiesta.getString("terms_conditions_url"));
            }
            // "not_in" is inverted, so not_in=false marks the creator as on board and
            // getPassengers counts them.
            if (richiesta.has("passenger")) {
                JSONObject passengers = richiesta.getJSONObject("passenger");
                if (passengers != null) {
                    if (passengers.has("adult_gen"))
                        setNumberPassengers(passengers.getInt("adult_gen"));
                    if (passengers.has("minor_gen"))
                        setNumberMinors(passengers.getInt("minor_gen"));
                    if (passengers.has("not_in"))
                        this.setCreatorOnBoard(!passengers.getBoolean("not_in"));
                }
            }
            // A fresh RideUser replaces the old one on each merge, so ride values missing from
            // this JSON revert to their defaults (for example the penalty amounts to 500). Its
            // constructor also updates requestDriver, hasPenalty and onBoard on this request.
            if (richiesta.has("ride")) {
                JSONObject rideFlags = null;
                if (richiesta.has("ride_flag")) {
                    rideFlags = richiesta.getJSONObject("ride_flag");
                }
                setRide(new RideUser(richiesta.getJSONObject("ride"), rideFlags));
            }
            // Gson builds Product through its no-arg constructor, so field initializers such as
            // the default name survive when the JSON omits them.
            if (richiesta.has("product")) {
                String productJson = richiesta.getJSONObject("product").toString();
                Product productNew = new Gson().fromJson(productJson, Product.class);
                setProduct(productNew);
            }

            // optJSONObject yields null when the key is absent. Only a non-null result replaces
            // the stored value, so an update without "no_taxi" keeps the previous one. The three
            // blocks below follow the same rule.
            NoTaxi noTaxi = NoTaxi.fromJson(richiesta.optJSONObject("no_taxi"));

            if (noTaxi != null) {
                this.noTaxi = noTaxi;
            }

            DialogNoUser noUser = DialogNoUser.fromJson(richiesta.optJSONObject("no_user"));

            if (noUser != null) {
                this.noUser = noUser;
            }

            Company company = Company.fromJson(richiesta.optJSONObject("company"));

            if (company != null) {
                this.company = company;
            }

            NotDone notDone = NotDone.fromJson(richiesta.optJSONObject("not_done"));

            if (notDone != null) {
                this.notDone = notDone;
            }

            // realOptString is a project helper. Its result is mapped through RideMode.fromString,
            // and only a recognised mode replaces the stored one.
            RideMode mode = RideMode.fromString(JsonExtKt.realOptString(richiesta, "mode", null));

            if (mode != null) {
                this.setMode(mode);
            } else if (this.mode == null) {
                this.setMode(RideMode.MAX_FARE);
            }

            // optBoolean falls back to false only for a value that is not a boolean. The has check
            // keeps the previous value when the key is missing.
            if (richiesta.has("can_always_cancel")) {
                this.isAlwaysCancellable = richiesta.optBoolean("can_always_cancel", false);
            }

            // Localised by JsonExtKt.getLocalized. A present title makes hasStateTitle true.
            if (richiesta.has("state_title")) {
                this.stateTitle = JsonExtKt.getLocalized(richiesta, "state_title");
            }

            // When non-empty, these messages take priority in hasSubTitle and getSubTitle, which
            // cycle through them.
            if (richiesta.has("state_subtitles")) {
                this.stateMessages = JsonExtKt.getLocalizedArray(richiesta, "state_subtitles");
            }

            // The current value is the optBoolean fallback, so a malformed entry leaves the flag
            // unchanged.
            if (richiesta.has("comment_left")) {
                this.isAnomalyCommentPresent = richiesta.optBoolean("comment_left", isAnomalyCommentPresent);
            }

            if (richiesta.has("comment_enabled")) {
                this.canCommentAnomaly = richiesta.optBoolean("comment_enabled", canCommentAnomaly);
            }

            if (richiesta.has("comment_title")) {
                this.commentTitle = richiesta.optString("comment_title", null);
            }

            if (richiesta.has("comment_description")) {
                this.commentDescription = richiesta.optString("comment_description", null);
            }

            if (richiesta.has("rate_label_text")) {
                this.rateLabelText = richiesta.optString("rate_label_text", null);
            }

            // "charge_type" is parsed before the amounts. The "satispay.payment_id" value is
            // stored for later lookups of that charge.
            if (richiesta.has("payment")) {
                JSONObject payments = richiesta.getJSONObject("payment");
                if (payments != null) {
                    if (payments.has("charge_type")) {
                        setChargeType(ChargeType.fromString(payments.optString("charge_type", null)));
                    }
                    if (payments.has("credit"))
                        setPayment(payments.getInt("credit"));
                    // setTickets(JSONArray) clears the existing list before adding, so the server
                    // list fully replaces local tickets.
                    if (payments.has("ticket"))
                        setTickets(payments.getJSONArray("ticket"));
                    if (payments.has("type"))
                        setPayment_type(payments.getString("type"));
                    if (payments.has("satispay")) {
                        JSONObject jsatispay = payments.getJSONObject("satispay");
                        if (jsatispay.has("payment_id")) {
                            this.setSatispayChargeId(jsatispay.getString("payment_id"));
                        }
                    }

                    // Runs whenever a payment object exists, so a later payment object without
                    // "payment_profile" clears the flag.
                    setBusinessTrip(payments.has("payment_profile"));
                }
            }
            if (richiesta.has("reason")) {
                setReason(richiesta.getString("reason"));
            }
            if (richiesta.has("reason_text")) {
                setReasonText(richiesta.getString("reason_text"));
            }
            if (richiesta.has("receipt_url")) {
                setReceiptUrl(richiesta.getString("receipt_url"));
            }
            if (richiesta.has("invoice_url")) {
                setInvoiceUrl(richiesta.getString("invoice_url"));
            }
            if (richiesta.has("last_update")) {
                this.setLastUpdate(richiesta.getString("last_update"));
            }
            // pickup_date is stored both raw and parsed. Once parsed to a non-null date,
            // getRealRequestDate uses it instead of the request date.
            if (richiesta.has("sharing")) {
                JSONObject jsharing = richiesta.getJSONObject("sharing");
                if (jsharing.has("s_trip_id")) {
                    setSharedRouteId(jsharing.getString("s_trip_id"));
                }
                if (jsharing.has("date_range_id")) {
                    setSharedRouteScheduling(jsharing.getString("date_range_id"));
                }
                if (jsharing.has("pickup_date")) {
                    setPickupDateRaw(jsharing.getString("pickup_date"));
                    setPickupDate(Utils.getDateFromDB(this.pickupDateRaw));
                }
                if (jsharing.has("passengers_name")) {
                    setSharedPassNames(jsharing.getString("passengers_name"));
                }
                if (jsharing.has("color")) {
                    setSharedColor(jsharing.getString("color"));
                }
                // Unlike the keys above, these three setters run whenever a "sharing" object
                // exists: the sharing id becomes null if absent, the waiting time keeps its old
                // value for -1, and the passenger count becomes 0.
                setTaxiSharingId(JsonExtKt.realOptString(jsharing, "taxiSharingId", null));
                setSharingWaitingTime(jsharing.optInt("waitingTime", -1));
                setSharedPassengers(jsharing.optInt("total_passengers", 0));
            }

            // optBoolean defaults to false, so a flag object lacking "booking" or "trigger" clears
            // those flags.
            JSONObject flagJson = richiesta.optJSONObject("flag");

            if (flagJson != null) {
                setBooked(flagJson.optBoolean("booking"));
                setTrigger(flagJson.optBoolean("trigger"));

                if (flagJson.has("forced_charge_type")) {
                    setChargeTypeEditable(!flagJson.optBoolean("forced_charge_type", false));
                }
            }


            // An "extra" object without "bags" resets baggage to 0, while the other extras keep
            // their earlier values when absent.
            if (richiesta.has("extra")) {
                JSONObject jextra = richiesta.getJSONObject("extra");
                if (jextra.has("animal")) {
                    setExtrasPet(ExtrasPetEnum.toEnum(jextra.getString("animal")));
                }
                if (jextra.has("bags")) {
                    this.setExtrasBaggage(jextra.getInt("bags"));
                } else {
                    this.setExtrasBaggage(0);
                }
                if (jextra.has("blind")) {
                    this.setExtrasBlind(jextra.getBoolean("blind"));
                }
                if (jextra.has("pos")) {
                    this.setExtrasPos(jextra.getBoolean("pos"));
                }
                if (jextra.has("voucher_taxi")) {
                    this.setExtrasBuoni(jextra.getBoolean("voucher_taxi"));
                }
                if (jextra.has("wheelchair")) {
                    this.setExtrasDisabled(jextra.getBoolean("wheelchair"));
                }
                if (jextra.has("wheelchair_type")) {
                    this.setExtrasWheelchair(ExtrasWheelchairEnum.toEnum(jextra.getString("wheelchair_type")));
                }
                if (jextra.has("low_car")) {
                    this.setExtrasLowCar((jextra.getBoolean("low_car")));
                }
            }

            // An existing anomaly is replaced only when the JSON carries one. A missing key never
            // clears it.
            if (richiesta.has("anomaly")) {
                this.setAnomaly(new EAAnomaly(richiesta.getJSONObject("anomaly")));
            }

            if (richiesta.has("tip")) {
                JSONObject jtip = richiesta.getJSONObject("tip");
                if (jtip.has("satispay")) {
                    JSONObject jsatispay = jtip.getJSONObject("satispay");
                    if (jsatispay.has("state")) {
                        this.setStateForSatispayTip(jsatispay.getString("state"));
                    }
                }
            }

            // Both values are taken from the nested object. A non-null deliveryType turns the
            // request into a delivery for isDelivery and for the subtitle logic.
            JSONObject goodsDeliveryJson = richiesta.optJSONObject("goods_delivery");

            if (goodsDeliveryJson != null) {
                setDeliveryType(DeliveryType.fromString(JsonExtKt.realOptString(goodsDeliveryJson, "type", null)));
                setDeliveryNote(JsonExtKt.realOptString(goodsDeliveryJson, "notes", null));
            }

            if (richiesta.has("promotion_name")) {
                this.promotionName = richiesta.getString("promotion_name");
            }

            // Cleared before parsing so a dialog from an earlier update is not shown again after
            // the server drops it.
            this.setErrorDialog(null);

            if (richiesta.has("error_dialog")) {
                String errorJson = richiesta.getJSONObject("error_dialog").toString();
                ErrorDialog errorNew = new Gson().fromJson(errorJson, ErrorDialog.class);
                this.setErrorDialog(errorNew);
            }

            // Same reset-then-parse pattern as the error dialog, for the same reason.
            this.setServiceDialog(null);

            if (richiesta.has("service_dialog")) {
                String errorJson = richiesta.getJSONObject("service_dialog").toString();
                ServiceDialog errorNew = new Gson().fromJson(errorJson, ServiceDialog.class);
                this.setServiceDialog(errorNew);
            }

            // The current value is the fallback, so only a boolean entry can change it.
            if (richiesta.has("show_back_button")) {
                this.showBackButton = richiesta.optBoolean("show_back_button", showBackButton);
            }

            JSONObject rideTutorial = richiesta.optJSONObject("ride_tutorial");

            if (rideTutorial != null) {
                this.rideTutorial = InfoData.fromJson(rideTutorial);
            }

            // This is the second read of "pickup_point", kept in a different model. It replaces
            // the stored value only when the key holds an object.
            JSONObject pickupPoint = richiesta.optJSONObject("pickup_point");

            if (pickupPoint != null) {
                this.pickupPoint = RequestPickupPoint.fromJson(pickupPoint);
            }
        }

        // Vehicle
        if (driver != null && driver.length() > 0) {
            if (requestVehicle == null) {
                setRequestVehicle(new RequestVehicle(driver));
            } else {
                requestVehicle.createOrUpdate(driver);
            }
        }
    }

    public boolean isBooked() {
        return booked;
    }

    private void setBooked(boolean booked) {
        this.booked = booked;
    }

    public boolean isTrigger() {
        return trigger;
    }

    public void setTrigger(boolean trigger) {
        this.trigger = trigger;
    }

    public int getSharedPassengers() {
        return sharedPassengers;
    }

    private void setSharedPassengers(int sharedPassengers) {
        this.sharedPassengers = sharedPassengers;
    }

    /**
     * Delegates to DateUtils.isAfterMinutes with the request date, the creation date and a
     * 5-minute threshold.
     */
    public boolean isBookedInAdvance() {
        return DateUtils.isAfterMinutes(date, creationDate, 5);
    }

    public ErrorDialog getErrorDialog() {
        return errorDialog;
    }

    public void setErrorDialog(ErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public ServiceDialog getServiceDialog() {
        return serviceDialog;
    }

    public void setServiceDialog(ServiceDialog serviceDialog) {
        this.serviceDialog = serviceDialog;
    }

    /**
     * The listed states are end or post-ride states. Every other state, including one added to the
     * enum later, counts as active.
     */
    public boolean isActive() {
        switch (state) {
            case WAITING_FOR_TAXIMETER:
            case PAYED:
            case CREDITED:
            case REFUNDED_DISPUTED:
            case SOLVED:
            case CREDITED_ANOMALY:
            case DONE:
            case NOT_DONE:
            case DISPUTED:
            case ANOMALY:
            case CANCELLED:
            case REFUNDED:
            case TO_CANCEL:
                return false;

            default:
                return true;
        }
    }

    /**
     * Finished rides accept an anomaly report. Cancelled ones accept it only when the cancel
     * reason is REASON_NO_TAXI.
     */
    public boolean canAddAnomaly() {
        switch (state) {
            case WAITING_FOR_TAXIMETER:
            case PAYED:
            case DONE:
                return true;
            case CANCELLED:
                return isReasonNoTaxi();
            default:
                return false;
        }
    }

    /**
     * Like canAddAnomaly, but a cancelled request also qualifies when the process-wide EADebts
     * store holds a debt for its id.
     */
    public boolean canSeeDetail() {
        switch (state) {
            case WAITING_FOR_TAXIMETER:
            case PAYED:
            case DONE:
                return true;
            case CANCELLED:
                return isReasonNoTaxi() || hasDebt();
            default:
                return false;
        }
    }

    /**
     * Tests the same state as isWaiting and isWaitingForPayment.
     */
    public boolean isHidden() {
        return (state == RequestsStatusEnum.WAITING_FOR_PAYMENT);
    }

    public boolean isCancelled() {
        switch (state) {
            case CANCELLED:
            case TO_CANCEL:
                return true;

            default:
                return false;
        }
    }

    public boolean isRefunded() {
        return (state == RequestsStatusEnum.REFUNDED);
    }

    public boolean isWaiting() {
        return (state == RequestsStatusEnum.WAITING_FOR_PAYMENT);
    }

    public boolean isFeedbackReleased() {
        return ride != null && ride.feedbackReleased;
    }

    /**
     * The window is 1000*60*60*24*7 = 604,800,000 ms, which still fits in an int. A ride dated
     * eight days ago therefore fails even if an anomaly could otherwise be added.
     */
    public boolean canHaveAnomaly() {
        if (canAddAnomaly() && !hasAnomaly()) {
            if (getRealRequestDate() != null) {
                return System.currentTimeMillis() - getRealRequestDate().getTime() < (1000 * 60 * 60 * 24 * 7);
            }
        }
        return false;
    }

    public boolean hasAnomaly() {
        return anomaly != null;
    }

    /**
     * A sharing pickup date, when parsed, takes precedence over the booking date. Sorting, anomaly
     * windows and the complaint text all go through here.
     */
    public Date getRealRequestDate() {
        if (hasPickupDate()) {
            return pickupDate;
        }
        return date;
    }

    public boolean hasPickupDate() {
        return pickupDate != null;
    }

    /**
     * Returns null unless the request is shared, has no pickup date yet, has a date and has a
     * sharing wait. A booked request gets a window ending at its date; an unbooked one gets a
     * window starting there.
     */
    public Pair<Date, Date> getSharingRange() {
        if (!isShared()) {
            return null;
        }
        if (hasPickupDate()) {
            return null;
        }

        Date reqDate = getDate();

        if (reqDate == null) {
            return null;
        }
        if (sharingWaitingTime == -1) {
            return null;
        }

        // Despite its name this holds milliseconds: a 300-second wait becomes 300,000 ms. A booked
        // request dated 10:00 then gets the window 09:55–10:00.
        int seconds = sharingWaitingTime * 1000;


        Date minor = reqDate;
        Date major = reqDate;
        if (this.isBooked()) {
            minor = new Date(minor.getTime() - seconds);
        } else {
            major = new Date(major.getTime() + seconds);
        }

        return new Pair<>(minor, major);
    }

    public boolean hasDeparture() {
        return startPnt != null && startPnt.isComplete();
    }

    public boolean hasDestination() {
        return endPnt != null && endPnt.isComplete();
    }

    /**
     * Requires a sharing id plus both the route id and the scheduling id from the "sharing"
     * object.
     */
    public boolean isRequestShared() {
        return isShared() && Utils.isFieldValid(this.sharedRouteId) && Utils.isFieldValid(this.sharedRouteScheduling);
    }

    public boolean isNow() {
        return hasNowTimes();
    }

    /**
     * Uses the booking date, not the sharing pickup date, and turns true as soon as the clock
     * passes it.
     */
    private boolean hasNowTimes() {
        Date reservDate = this.getDate();
        return reservDate != null && (System.currentTimeMillis() > reservDate.getTime());
    }

    /**
     * Builds a comma-separated summary for a complaint, with user name and mobile number, request
     * date and time in the request's timezone, internal ID, taxi ID and vehicle license. Each part
     * is added only when valid. DraleLia.getCurrentUser() must return a user.
     */
    public String getMessageForComplaint() {
        EAUser user = DraleLia.getCurrentUser();
        String result = "";
        if (user.isComplete()) {
            result = "User: " + user.getCompleteName();
        }
        result += Utils.isFieldValid(user.getCompleteMobileNumberFormatted()) ? ", " + user.getCompleteMobileNumberFormatted() : "";
        if (this.getRealRequestDate() != null) {
            // The date is appended only when convertTimeAndDate returns exactly two non-empty
            // parts, the date and the time.
            String[] dataRichiesta = Utils.convertTimeAndDate(getRealRequestDate(), getTimeZone());
            if (dataRichiesta.length == 2 && Utils.isFieldValid(dataRichiesta[0]) && Utils.isFieldValid(dataRichiesta[1])) {
                result += ", " + dataRichiesta[0] + " " + dataRichiesta[1];
            }
        }
        if (Utils.isFieldValid(simpleId)) {
            result += ", ID: " + simpleId;
        }
        if (Utils.isFieldValid(externalId)) {
            result += ", Taxi ID: " + externalId;
        }
        if (Utils.isFieldValid(this.getVehicleLicense())) {
            result += ", Taxi: " + this.getVehicleLicense();
        }
        return result;
    }

    /**
     * Returns a key/value pair for identifying the taxi, preferring plate, then license, then tag,
     * or null when all three are empty.
     */
    public String[] getATaxiDescriptor() {
        String codVeicolo = this.getVehicleLicense();
        String plate = this.getVehiclePlate();
        String tag = this.getVehicleTag();

        if (!TextUtils.isEmpty(plate)) {
            return new String[]{"plate", plate};
        }

        if (!TextUtils.isEmpty(codVeicolo)) {
            return new String[]{"license", codVeicolo};
        }

        if (!TextUtils.isEmpty(tag)) {
            return new String[]{"tag", tag};
        }

        return null;
    }

    /**
     * Produces HTML with bold markup and a trailing space after each part. For NCC rides the
     * driver's name replaces the vehicle tag, and the license is skipped when it equals that first
     * value.
     */
    public String getFullTaxiDescriptor(String typeLabel, String structureLabel) {
        String desscriptionDriver = null;

        if (this.requestDriver != null) {
            desscriptionDriver = this.requestDriver.getName();
        }

        // The variable named tag actually holds the vehicle license, which the structure label
        // shows.
        String tag = this.getVehicleLicense();
        String plate = this.getVehiclePlate();
        String driver = (this.isCurrentNcc() && desscriptionDriver != null) ? desscriptionDriver : this.getVehicleTag();
        String description = this.getVehicleDescription();

        String result = "";

        if (typeLabel != null && !TextUtils.isEmpty(driver)) {
            result += typeLabel + ": <b>" + driver + "</b> ";
        }

        if (structureLabel != null && !TextUtils.isEmpty(tag) && !tag.equals(driver)) {
            result += structureLabel + ": <b>" + tag + "</b> ";
        }

        if (!TextUtils.isEmpty(description)) {
            result += description + " ";
        }

        if (!TextUtils.isEmpty(plate)) {
            result += "<b>" + plate + "</b> ";
        }

        return result;
    }

    /**
     * The arguments are swapped to sort newest first. Because compareValues ranks null lowest,
     * requests without a date end up last.
     */
    @Override
    public int compareTo(EARequest another) {
        return ComparisonsKt.compareValues(another.getRealRequestDate(), this.getRealRequestDate());
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getSimpleId() {
        return simpleId;
    }

    public void setSimpleId(String _simpleId) {
        this.simpleId = _simpleId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }

    public RequestsStatusEnum getState() {
        return state;
    }

    public void setState(RequestsStatusEnum value) {
        this.state = value;
    }

    /**
     * String overload used by createOrUpdate. It maps the server value through
     * RequestsStatusEnum.toEnum.
     */
    public void setState(String value) {
        this.state = RequestsStatusEnum.toEnum(value);
    }

    public PositionState getPositionState() {
        return positionState;
    }

    public void setPositionState(PositionState value) {
        this.positionState = value;
    }

    public void setPositionState(String value) {
        this.positionState = PositionState.fromValue(value);
    }

    /**
     * Alias of getState that returns the same field.
     */
    public RequestsStatusEnum getStatus() {
        return state;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date value) {
        this.creationDate = value;
    }

    public String getCreatorRole() {
        return creatorRole;
    }

    public void setCreatorRole(String value) {
        this.creatorRole = value;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String value) {
        this.creatorId = value;
    }

    public String getRequestRepeated() {
        return requestRepeated;
    }

    public void setRequestRepeated(String value) {
        this.requestRepeated = value;
    }

    public String getTimeCancellable() {
        return timeCancellable;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    public RequestPoint getStartPnt() {
        return startPnt;
    }

    public void setStartPnt(RequestPoint value) {
        this.startPnt = value;
    }

    public RequestPoint getEndPnt() {
        return endPnt;
    }

    public void setEndPnt(RequestPoint value) {
        this.endPnt = value;
    }

    public VoucherCode getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(VoucherCode voucherCode) {
        this.voucherCode = voucherCode;
    }

    public boolean hasVoucherCode() {
        return voucherCode != null && voucherCode.isValid();
    }

    public RequestPoint getPickupPnt() {
        return pickupPnt;
    }

    public void setPickupPnt(RequestPoint pickupPnt) {
        this.pickupPnt = pickupPnt;
    }

    public Date getDateAccepted() {
        return dateAccepted;
    }

    public void setDateAccepted(Date value) {
        this.dateAccepted = value;
    }

    public Date getTimeArrived() {
        return timeArrived;
    }

    public void setTimeArrived(Date value) {
        this.timeArrived = value;
    }

    public String getRememberAlertTitle() {
        return rememberAlertTitle;
    }

    public void setRememberAlertTitle(String value) {
        this.rememberAlertTitle = value;
    }

    public String getRememberAlertMessage() {
        return rememberAlertMessage;
    }

    public void setRememberAlertMessage(String value) {
        this.rememberAlertMessage = value;
    }

    public Integer getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(Integer value) {
        this.waitingTime = value;
    }

    public String getTermsConditionsText() {
        return termsConditionsText;
    }

    public void setTermsConditionsText(String value) {
        this.termsConditionsText = value;
    }

    public String getTermsConditionsUrl() {
        return termsConditionsUrl;
    }

    public void setTermsConditionsUrl(String value) {
        this.termsConditionsUrl = value;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Every date change also recomputes pickNow, so setting this field directly would leave that
     * flag stale.
     */
    public void setDate(Date value) {
        this.date = value;
        setPickTime(date);
    }

    public boolean getPickTimeStatus() {
        return this.pickNow;
    }

    /**
     * Example: with the clock at 10:00, a date of 10:05 gives pickNow true and 10:20 gives false.
     */
    private void setPickTime(Date date) {
        Date result = DateUtils.getDateFromDelta(10 * 60 * 1000);

        if (date == null) {
            this.pickNow = true;
            return;
        }

        this.pickNow = date.getTime() < result.getTime();
    }

    /**
     * Example: adult_gen 2 with not_in false gives 2 + 1 = 3.
     */
    public int getPassengers() {
        return this.numberPassengers + (isCreatorOnBoard() ? 1 : 0);
    }

    public int getNumberPassengers() {
        return numberPassengers;
    }

    public void setNumberPassengers(int numberPassengers) {
        this.numberPassengers = numberPassengers;
    }

    public int getNumberMinors() {
        return numberMinors;
    }

    public void setNumberMinors(int numberMinors) {
        this.numberMinors = numberMinors;
    }

    public String getPromoString() {
        return promoString;
    }

    public void setPromoString(String promoString) {
        this.promoString = promoString;
    }

    public Map<String, Boolean> getPromosMap() {
        return this.promosMap;
    }

    public void setPromosMap(Map<String, Boolean> promosMap) {
        this.promosMap = promosMap;
    }


    public RideUser getRide() {
        return ride;
    }

    public void setRide(RideUser value) {
        this.ride = value;
    }

    public boolean isMaxCost() {
        return ride != null && ride.isMaxCost();
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double value) {
        this.payment = value;
    }

    public String getTicketsString() {
        return ticketsString;
    }

    public void setTicketsString(String ticketsString) {
        this.ticketsString = ticketsString;
    }

    public List<String> getTickets() {
        return tickets;
    }

    public void setTickets(List<String> tickets) {
        this.tickets = tickets;
    }

    /**
     * A null array leaves the current list untouched. Otherwise the list is created or cleared and
     * refilled in array order, with getString converting non-string entries to text.
     */
    public void setTickets(JSONArray tickets) throws JSONException {
        if (tickets != null) {
            if (this.tickets == null) {
                this.tickets = new ArrayList<>();
            } else {
                this.tickets.clear();
            }
            if (tickets.length() > 0) {
                for (int i = 0; i < tickets.length(); i++) {
                    this.tickets.add(tickets.getString(i));
                }
            }
        }
    }

    /**
     * True once at least one ticket is stored, including tickets loaded from "payment.ticket".
     */
    public boolean isPayedSubscription() {
        return this.tickets != null && this.tickets.size() > 0;
    }

    public boolean isOnBoard() {
        return onBoard;
    }

    public void setOnBoard(boolean value) {
        this.onBoard = value;
    }

    public boolean isCreatorOnBoard() {
        return this.creatorOnBoard;
    }

    public void setCreatorOnBoard(boolean value) {
        this.creatorOnBoard = value;
    }

    public RequestDriver getRequestDriver() {
        return requestDriver;
    }

    public void setRequestDriver(RequestDriver requestDriver) {
        this.requestDriver = requestDriver;
    }

    public RequestVehicle getRequestVehicle() {
        return requestVehicle;
    }

    public void setRequestVehicle(RequestVehicle requestVehicle) {
        this.requestVehicle = requestVehicle;
    }

    public Feedback getFeedback() {
        return feedback;
    }

    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
    }

    /**
     * Does nothing when no ride has been parsed, so isFeedbackReleased stays false in that case.
     */
    public void setFeedbackRelesased() {
        if (this.ride != null) {
            this.ride.setFeedbackReleased(true);
        }
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * Falls back to the app's main default method whenever there is no ride or the ride has no
     * method.
     */
    public PaymentMethodTypeEnum getPaymentMethod() {
        PaymentMethodTypeEnum result = PaymentMethodTypeEnum.getMainDefaultPaymentMethod();

        if (ride != null && ride.getMethod() != null) {
            result = ride.getMethod();
        }

        return result;
    }

    public String getSatispayChargeId() {
        return satispayChargeId;
    }

    public void setSatispayChargeId(String satispayChargeId) {
        this.satispayChargeId = satispayChargeId;
    }

    public String getStateForSatispayTip() {
        return stateForSatispayTip;
    }

    public void setStateForSatispayTip(String stateForSatispayTip) {
        this.stateForSatispayTip = stateForSatispayTip;
    }


    public String getPromotionName() {
        return this.promotionName;
    }

    public void setPromotionName(String v) {
        this.promotionName = v;
    }

    public boolean isPaidOnBoard() {
        return this.getPaymentMethod() == PaymentMethodTypeEnum.ON_BOARD;
    }

    public boolean isPaidWithSubscriberTT() {
        return this.getPaymentMethod() == PaymentMethodTypeEnum.SUBSCRIBER_TT;
    }

    public boolean isPaidWithVDCPay() {
        return this.getPaymentMethod() == PaymentMethodTypeEnum.VDCPAY;
    }

    /**
     * Tests the discounted final cost, so a discount equal to the cost (15 - 15) counts as no
     * cost.
     */
    public boolean hasCost() {
        return (this.ride != null) && (this.ride.getCostFinal() > 0.0);
    }

    public double getCost() {
        double cost = 0.0;
        if (this.hasCost()) {
            cost = this.ride.getCostFinal();
        }
        return cost;
    }

    /**
     * The tip comes from "ride.tip". Absent values stay 0, which hasTip treats as no tip.
     */
    public boolean hasTip() {
        return (this.ride != null) && (this.ride.getTip() > 0.0);
    }

    public double getTip() {
        return this.hasTip() ? this.ride.getTip() : 0.0;
    }

    public String getCostStr() {
        return this.hasCost() ? this.ride.getCostFinalStr() : "";
    }

    /**
     * Estimated values come straight from "final_cost_est" without any discount.
     */
    public boolean hasCostEstimated() {
        return (this.ride != null) && (this.ride.getCostFinalEstimated() > 0.0);
    }

    public double getCostEstimated() {
        return this.hasCostEstimated() ? this.ride.getCostFinalEstimated() : 0.0;
    }

    public String getCostEstimatedStr() {
        return this.hasCostEstimated() ? this.ride.getCostFinalEstimatedStr() : "";
    }

    /**
     * Tests the undiscounted meter, while getMeterCost returns the discounted one. A meter of 15
     * with a discount of 2 passes here and yields 13 below.
     */
    public boolean hasMeterCost() {
        return (this.ride != null) && (this.ride.getCostMeterWithoutDiscount() > 0.0);
    }

    public double getMeterCost() {
        return this.hasMeterCost() ? this.ride.getCostMeter() : 0.0;
    }

    /**
     * Prefers the currency from the ride's "currency_symbol", else the app default from Utils.
     */
    public Currency getCurrency() {
        if (this.ride != null && this.ride.getCurrency() != null) {
            return this.ride.getCurrency();
        }
        return Utils.getCurrency();
    }

    /**
     * Falls back to the {1.0, 2.0} pair unless the ride supplies at least two tips with no null
     * entry. It then returns the ride's own array, not a copy.
     */
    public Double[] getTips() {
        Double[] tips = new Double[]{1.0, 2.0};
        if (this.ride != null
                && this.ride.tips != null
                && this.ride.tips.length >= 2) {

            for (Double d : this.ride.tips) {
                if (d == null) {
                    return tips;
                }
            }

            return this.ride.tips;
        }
        return tips;
    }

    /**
     * Example: meter 13 and final cost 15 give 13 from getFinalCostNoTip, and a tip of 1 makes 14.
     */
    public double getFinalCostWithDiscount() {
        return this.getFinalCostNoTip() + this.getTip();
    }

    public double getFinalCostNoTip() {
        if (this.hasMeterCost()) {
            // When a meter reading exists, the user pays the lower of the discounted meter and the
            // discounted final cost. For example, a meter of 13.0 against a final cost of 15.0
            // gives 13.0. With no final cost yet, the meter is paid.
            return this.hasCost() ? Math.min(this.getMeterCost(), this.getCost()) : this.getMeterCost();
        } else {
            return this.getCost();
        }
    }

    /**
     * Formatting goes through Utils.getPriceByLocate with this request's currency. The next two
     * methods use the same helper.
     */
    public String getFinalCostWithDiscountStr() {
        return Utils.getPriceByLocate(this.getFinalCostWithDiscount(), this.getCurrency());
    }

    public String getFinalCostNoTipStr() {
        return Utils.getPriceByLocate(this.getFinalCostNoTip(), this.getCurrency());
    }

    public String getTipStr() {
        return Utils.getPriceByLocate(this.getTip(), this.getCurrency());
    }

    private boolean hasDistance() {
        return (this.ride != null) && (this.ride.getLength() > 0.0);
    }

    public int getDistance() {
        int result = 0;
        if (this.ride != null) {
            // The ride length is stored in meters, as getLengthKmStr shows; truncated to an int.
            result = (int) this.ride.getLength();
        }
        return result;
    }

    /**
     * Falls back to an HTML entity placeholder when the ride has no positive length.
     */
    public String getDistanceStr() {
        return hasDistance() ? this.ride.getLengthKmStr() : String.valueOf(Utils.getFormattedHtml("&#8213"));
    }

    /**
     * compareTo == 0 is an exact, case-sensitive match against the enum's value. The two methods
     * below use the same test.
     */
    public boolean isPayCash() {
        return this.payment_type != null && this.payment_type.compareTo(PaymentMethodsEnum.PAY_CASH.getValue()) == 0;
    }

    public boolean isPayPal() {
        return this.payment_type != null && this.payment_type.compareTo(PaymentMethodsEnum.PAYPAL.getValue()) == 0;
    }

    public boolean isCreditCard() {
        return this.payment_type != null && this.payment_type.compareTo(PaymentMethodsEnum.CREDIT_CARD.getValue()) == 0;
    }

    public float getFeedbackRating() {
        return feedbackRating;
    }

    public void setFeedbackRating(float feedbackRating) {
        this.feedbackRating = feedbackRating;
    }

    public boolean isFeedbackForUserValid() {
        return (feedbackRating > 0.0);
    }

    public boolean canReleaseFeedbackForUser() {
        return (feedbackRating == 0.0);
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public ProductNamesEnum getProductEnum() {
        // A missing product or product name is treated as NCC, not DRALELIA.
        if (product == null || product.getName() == null || product.getName() == ProductNamesEnum.NCC) {
            return ProductNamesEnum.NCC;
        }
        return ProductNamesEnum.DRALELIA;
    }

    public boolean isCurrentNcc() {
        return this.getProductEnum() == ProductNamesEnum.NCC;
    }

    /**
     * The label comes from the static WTTaxiFleets.isCurrentNcc() state, not from this request's
     * product.
     */
    public String getDriverName(Context context) {
        return context.getString(WTTaxiFleets.isCurrentNcc() ? R.string.ncc_driver : R.string.taxi_driver);
    }

    public String getDriverNameFull(Context context) {
        return context.getString(WTTaxiFleets.isCurrentNcc() ? R.string.ncc_driver_full : R.string.taxi_driver_full);
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String value) {
        this.productNumber = value;
    }

    /**
     * Reads the supplier field directly. It returns null when no product was parsed.
     */
    public String getSupplierName() {
        return (product == null || product.supplier == null) ? null : product.supplier;
    }

    public boolean hasVehiclePosition() {
        return this.ride != null && this.ride.getVehiclePosition() != null;
    }

    public LatLng getVehiclePosition() {
        return this.ride != null ? this.ride.getVehiclePosition() : null;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    /**
     * Only the two authorisation reasons count as a failed payment. Every other reason string
     * yields false.
     */
    public boolean isReasonPaymentFailed() {
        ReasonRequestCanceledEnum enumReason = ReasonRequestCanceledEnum.toEnum(reason);
        switch (enumReason) {
            case PAYPAL_AUTH:
            case CREDIT_CARD_AUTH:
                return true;

            default:
                return false;
        }
    }

    public boolean isReasonNoTaxi() {
        return ReasonRequestCanceledEnum.toEnum(reason) == ReasonRequestCanceledEnum.REASON_NO_TAXI;
    }

    public boolean isReasonNotDone() {
        return ReasonRequestCanceledEnum.toEnum(reason) == ReasonRequestCanceledEnum.REASON_NOT_DONE;
    }

    public boolean isReasonNoUser() {
        return ReasonRequestCanceledEnum.toEnum(reason) == ReasonRequestCanceledEnum.DRIVER_DECLARE_NO_USER;
    }

    public boolean isReasonUserCancellationWithPenalty() {
        return ReasonRequestCanceledEnum.toEnum(reason) == ReasonRequestCanceledEnum.USER_CANCELLATION_WITH_PENALTY;
    }

    /**
     * All conditions must hold: the ride is not paid on board, there is a no-user reason, a
     * penalty reason or a penalty flag, and both terms text and URL are present, since the panel
     * links to them.
     */
    public boolean shouldShowNoUserPanel() {
        return !isPaidOnBoard()
                && (isReasonNoUser() || isReasonUserCancellationWithPenalty() || hasPenalty)
                && !TextUtils.isEmpty(this.termsConditionsText)
                && !TextUtils.isEmpty(this.termsConditionsUrl);
    }

    /**
     * Treats eta as seconds. It takes the smaller of the eta and the DateUtils delta from the
     * acceptance date, rounds it to minutes and clamps it at 0. For example, 600 and 420 seconds
     * give 7, and a negative delta gives 0.
     */
    public int getEtaMinute() {
        int result = 0;
        if (this.ride != null && this.dateAccepted != null) {
            long delta = DateUtils.getDifferencePlusDeltaInSeconds(this.dateAccepted, this.ride.getEta());
            result = (int) Math.round(Math.min(this.ride.getEta(), delta) / 60.0);
            result = Math.max(0, result);
        }
        return result;
    }

    /**
     * The state enum decides whether an ETA may be shown, on top of a positive eta.
     */
    public boolean hasEta() {
        return (this.ride != null) && (this.ride.getEta() > 0) && (this.state.canShowEta());
    }

    /**
     * Needs a state that allows calls and a parsed driver with an id.
     */
    public boolean canCall() {
        return (this.state.canCall() && this.requestDriver != null && this.requestDriver.getId() != null);
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public boolean hasVehicle() {
        return this.ride != null && this.ride.hasVehicle;
    }

    public String getVehicleLicense() {
        if (this.ride != null) {
            return this.ride.getLicense();
        }
        return null;
    }

    public String getVehicleTag() {
        if (this.ride != null) {
            return this.ride.getTag();
        }
        return null;
    }

    public String getVehicleDescription() {
        if (this.ride != null) {
            return this.ride.getDescription();
        }
        return null;
    }

    public String getVehiclePlate() {
        if (this.ride != null) {
            return this.ride.getPlate();
        }
        return null;
    }

    /**
     * Sharing is keyed on the taxiSharingId from "sharing", not on the route ids that
     * isRequestShared also checks.
     */
    public boolean isShared() {
        return !TextUtils.isEmpty(this.taxiSharingId);
    }

    /**
     * Returns seconds left in the sharing window, or -1 outside it. Example with a 300-second
     * wait: a booked request 120 s ahead gives 120, and an unbooked one that started 60 s ago
     * gives 240. Only SCHEDULED and QUEUE states count down.
     */
    public int getSharedCountDownSeconds() {
        if (this.state != RequestsStatusEnum.SCHEDULED && this.state != RequestsStatusEnum.QUEUE) {
            return -1;
        }
        if (!this.isShared()) {
            return -1;
        }
        if (this.sharingWaitingTime == -1) {
            return -1;
        }
        int remainingTime = -1;
        if (this.isBooked()) {
            remainingTime = (int) (this.requestDateInSeconds() - this.nowInSeconds());
            // Values outside 0..sharingWaitingTime mean the window has not opened yet or has
            // already closed.
            if (remainingTime < 0 || remainingTime > this.sharingWaitingTime) {
                remainingTime = -1;
            }
        } else {
            remainingTime = (int) (this.requestDateInSeconds() + this.sharingWaitingTime - this.nowInSeconds());
            if (remainingTime < 0 || remainingTime > this.sharingWaitingTime) {
                remainingTime = -1;
            }
        }
        return remainingTime;
    }

    private long nowInSeconds() {
        return new Date().getTime() / 1000;
    }

    /**
     * Requires a non-null date. Integer division by 1000 drops sub-second precision.
     */
    private long requestDateInSeconds() {
        return this.date.getTime() / 1000;
    }

    private long arrivedDateInSeconds() {
        return this.timeArrived.getTime() / 1000;
    }

    public String getSharedRouteId() {
        return this.sharedRouteId;
    }

    public void setSharedRouteId(String sharedRouteId) {
        this.sharedRouteId = sharedRouteId;
    }

    public String getSharedRouteScheduling() {
        return this.sharedRouteScheduling;
    }

    public void setSharedRouteScheduling(String sharedRouteScheduling) {
        this.sharedRouteScheduling = sharedRouteScheduling;
    }

    public String getPickupDateRaw() {
        return pickupDateRaw;
    }

    public void setPickupDateRaw(String pickupDateRaw) {
        this.pickupDateRaw = pickupDateRaw;
    }

    public Date getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(Date pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getSharedPassNames() {
        return sharedPassNames;
    }

    public void setSharedPassNames(String sharedPassNames) {
        this.sharedPassNames = sharedPassNames;
    }

    public String getSharedColor() {
        return sharedColor;
    }

    public void setSharedColor(String sharedColor) {
        this.sharedColor = sharedColor;
    }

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

    public boolean isExtrasBuoni() {
        return extrasBuoni;
    }

    public void setExtrasBuoni(boolean extrasBuoni) {
        this.extrasBuoni = extrasBuoni;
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

    /**
     * Counts only luggage, blind assistance, wheelchair and pets. POS, voucher and low-car flags
     * do not make a request show extras.
     */
    public boolean hasExtras() {
        return this.hasLuggage()
                || this.extrasBlind
                || this.hasWheelchair()
                || this.hasPets();
    }

    public boolean hasLuggage() {
        return this.extrasBaggage > 0;
    }

    public boolean hasPets() {
        return this.extrasPet != ExtrasPetEnum.NONE;
    }

    /**
     * Both the wheelchair flag and a wheelchair type other than NONE are required.
     */
    public boolean hasWheelchair() {
        return this.extrasDisabled && this.extrasWheelchair != ExtrasWheelchairEnum.NONE;
    }

    public EAAnomaly getAnomaly() {
        return this.anomaly;
    }

    public void setAnomaly(EAAnomaly anomaly) {
        this.anomaly = anomaly;
    }

    public boolean isBusinessTrip() {
        return businessTrip;
    }

    public void setBusinessTrip(boolean businessTrip) {
        this.businessTrip = businessTrip;
    }

    public boolean isRequestCancellableWithoutTime() {
        return getStatus().canCancelWithoutTime();
    }

    public boolean isSharedTaxiCancellable() {
        return getState() == RequestsStatusEnum.WAITING_FOR_PAYMENT || getState() == RequestsStatusEnum.QUEUE;
    }

    /**
     * States that can cancel without time checks return at once. Otherwise the state must allow
     * timed cancellation, and unless the server marked the request always cancellable, the cancel
     * deadline must still be in the future.
     */
    public boolean isRequestCancellableWithTime() {
        if (isRequestCancellableWithoutTime()) {
            return true;
        }
        boolean canCancel = getStatus().canCancelWithTime();

        if (this.isAlwaysCancellable) {
            return canCancel;
        } else {
            return this.isTimeCancellable() && canCancel;
        }
    }

    public boolean isTimeCancellable() {
        return this.timeCancellable != null && isRequestCancellable();
    }

    public void setTimeCancellable(String timeCancellable) {
        this.timeCancellable = timeCancellable;
    }

    /**
     * Returns false when parsing leaves nothing to compare, because the NullPointerException
     * thrown by after() is caught.
     */
    private boolean isRequestCancellable() {
        try {
            return Utils.getDateFromDB(this.timeCancellable).after(new Date());
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isDelivery() {
        return this.getDeliveryType() != null;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    /**
     * The Boolean says whether a coloured state badge is shown, and the Integer is a colour
     * resource id or -1. Only an unknown user position produces a colour.
     */
    public Pair<Boolean, Integer> getStateColor() {
        Pair<Boolean, Integer> boolean2IntMap = new Pair<>(false, -1);
        if (this.positionState == PositionState.USER_POSITION_UNKNOWN) {
            // Keyed by the ordinal of the request state
            switch (this.state.ordinal()) {
                // These ordinals depend on the declaration order of RequestsStatusEnum, so
                // reordering its constants changes which states match here.
                case 3:
                case 7:
                case 12:
                case 13:
                    boolean2IntMap = new Pair<>(false, -1);
                    break;
                case 25:
                    boolean2IntMap = new Pair<>(true, R.color.talvelix_orange_light_pangramma);
                    break;
                case 26:
                    boolean2IntMap = new Pair<>(true, R.color.talvelix_red_light_pangramma);
                    break;

                default:
                    boolean2IntMap = new Pair<>(true, R.color.colorAccentEasy);
                    break;
            }
        }

        return boolean2IntMap;
    }

    /**
     * Only ARRIVING and ARRIVED switch to white text. Every other state uses the primary colour.
     */
    public Integer getStateTextColor() {
        Integer resId = R.color.primary;
        if (this.state == RequestsStatusEnum.ARRIVING
                || this.state == RequestsStatusEnum.ARRIVED) {
            resId = R.color.white;
        }
        return resId;
    }

    public boolean canShowRideVoucherInfo() {
        return state == RequestsStatusEnum.VOUCHER_BOUGHT;
    }

    /**
     * Requires at least one vehicle identifier and a state from confirmation through running.
     */
    public boolean canShowTaxiDriverInfo() {
        return (!TextUtils.isEmpty(this.getVehicleLicense())
                || !TextUtils.isEmpty(this.getVehiclePlate())
                || !TextUtils.isEmpty(this.getVehicleTag())
                || !TextUtils.isEmpty(this.getVehicleDescription()))
                && ((this.state == RequestsStatusEnum.CONFIRMED)
                || (this.state == RequestsStatusEnum.ARRIVING)
                || (this.state == RequestsStatusEnum.ARRIVED)
                || (this.state == RequestsStatusEnum.RUNNING));
    }

    /**
     * Active means the booking time has passed or the search is running, excluding requests still
     * waiting for their trigger.
     */
    public boolean isRideActive() {
        return (this.isNow() || this.isSearching()) && !this.isTriggerWaiting();
    }

    public boolean isTriggerActive() {
        return this.isNow() && this.isTriggerWaiting();
    }

    /**
     * The booking time is hidden only for active, non-shared rides, unless a valid voucher is in
     * the VOUCHER_BOUGHT state.
     */
    public boolean showBookingDate() {
        boolean isActiveNow = this.isRideActive();
        boolean showHorario = !isActiveNow || isShared();

        if (this.hasVoucherCode()) {
            showHorario = showHorario || this.canShowRideVoucherInfo();
        }
        return showHorario;
    }

    public boolean isQueue() {
        return state == RequestsStatusEnum.QUEUE;
    }

    public boolean isSearching() {
        return state == RequestsStatusEnum.SEARCHING;
    }

    /**
     * Searching counts directly. Queued, scheduled-without-trigger and awaiting-payment requests
     * count only once their date has passed.
     */
    public boolean isSearchingNow() {
        return this.isSearching() || (this.isNow() && (this.isQueue() || (this.isBooking() && !this.isTrigger()) || this.isWaitingForPayment()));
    }

    public boolean isWaitingForPayment() {
        return (state == RequestsStatusEnum.WAITING_FOR_PAYMENT);
    }

    public boolean isBooking() {
        return (state == RequestsStatusEnum.SCHEDULED);
    }

    /**
     * Treats the ride as active from five minutes before the effective date. A 10:00 ride turns
     * active at 09:55.
     */
    private boolean isActiveNow() {
        Date reservDate = this.getRealRequestDate();
        if (reservDate == null) {
            return false;
        }
        Date activeDate = new Date(reservDate.getTime() - (5 * 60 * 1000)); // delta 5 minutes
        return activeDate.getTime() <= (new Date()).getTime();
    }

    public boolean isHasPenalty() {
        return hasPenalty;
    }

    public void setHasPenalty(boolean hasPenalty) {
        this.hasPenalty = hasPenalty;
    }

    public boolean isPickNow() {
        return pickNow;
    }

    public void setPickNow(boolean pickNow) {
        this.pickNow = pickNow;
    }

    public List<String> getContactsIds() {
        return contactsIds;
    }

    public void setContactsIds(List<String> contactsIds) {
        this.contactsIds = contactsIds;
    }

    public String getTaxiSharingId() {
        return taxiSharingId;
    }

    private void setTaxiSharingId(String taxiSharingId) {
        this.taxiSharingId = taxiSharingId;
    }

    public int getSharingWaitingTime() {
        return sharingWaitingTime;
    }

    /**
     * Converts minutes to seconds and ignores the -1 sentinel, leaving the previous value in
     * place.
     */
    private void setSharingWaitingTime(int sharingWaitingTime) {
        if (sharingWaitingTime != -1) {
            this.sharingWaitingTime = sharingWaitingTime * 60;
        }
    }

    public boolean isCanCommentAnomaly() {
        return canCommentAnomaly;
    }

    public void setCanCommentAnomaly(boolean canCommentAnomaly) {
        this.canCommentAnomaly = canCommentAnomaly;
    }

    public boolean isShowBackButton() {
        return showBackButton;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    public String getCommentDescription() {
        return commentDescription;
    }

    public void setCommentDescription(String commentDescription) {
        this.commentDescription = commentDescription;
    }

    public boolean hasPenalty() {
        return hasPenalty;
    }

    public boolean isTriggerWaiting() {
        return this.state == RequestsStatusEnum.TRIGGER_WAITING;
    }

    /**
     * Only the four pre-ride states qualify. TRIGGER_WAITING before its date is scheduled
     * outright; the others must still be more than five minutes from their effective date.
     */
    public boolean isScheduled() {
        switch (this.state) {
            case QUEUE:
            case WAITING_FOR_PAYMENT:
            case SCHEDULED:
            case TRIGGER_WAITING:
                break;
            default:
                return false;
        }
        if (this.state == RequestsStatusEnum.TRIGGER_WAITING && !isNow()) {
            return true;
        }
        return !(this.isActiveNow());
    }

    public boolean isArriving() {
        return (state == RequestsStatusEnum.ARRIVING);
    }

    public boolean isArrived() {
        return (state == RequestsStatusEnum.ARRIVED);
    }

    public boolean isAccepted() {
        return (state == RequestsStatusEnum.ACCEPTED);
    }

    public boolean isConfirmed() {
        return (state == RequestsStatusEnum.CONFIRMED);
    }

    public boolean isConfirmedOrArriving() {
        return this.isConfirmed() || this.isArriving();
    }

    public boolean isRunning() {
        return (state == RequestsStatusEnum.RUNNING);
    }

    public boolean isFinished() {
        return (state == RequestsStatusEnum.DONE)
                || (state == RequestsStatusEnum.PAYED)
                || this.isWaitingTaximeter();
    }

    public boolean isConfirmationRequired() {
        return (state == RequestsStatusEnum.TO_PAY)
                || (state == RequestsStatusEnum.TO_PAY_PENDING)
                || (state == RequestsStatusEnum.PAYMENT_FAILED);
    }


    public boolean isConfirmationPending() {
        return (state == RequestsStatusEnum.TO_PAY_PENDING);
    }

    public boolean isPaymentFailed() {
        return state == RequestsStatusEnum.PAYMENT_FAILED;
    }

    public boolean isWaitingTaximeter() {
        return (state == RequestsStatusEnum.WAITING_FOR_TAXIMETER);
    }

    /**
     * A REASON_NOT_DONE reason also counts as a failure, whatever the state.
     */
    public boolean isFailed() {
        return (state == RequestsStatusEnum.CANCELLED)
                || (state == RequestsStatusEnum.NOT_DONE)
                || this.isReasonNotDone();
    }

    /**
     * Checks run in priority order: deliveries first, then scheduled bookings, then active
     * searches, then everything else.
     */
    public int getCancelButtonResid() {
        int textResid;
        if (this.isDelivery()) {
            textResid = R.string.cancel_confirm;
        } else if (this.isScheduled()) {
            textResid = R.string.cancel_booking;
        } else if (this.isSearchingNow()) {
            textResid = R.string.cancel_searching;
        } else {
            textResid = R.string.cancel_ride;
        }
        return textResid;
    }

    /**
     * Payment methods not listed keep the caller's default. The two public overloads differ only
     * in that default (0 or the on-board label).
     */
    private int getPaymentMethodResid(int defaultValue) {
        int resId = defaultValue;
        if (this.ride != null && this.ride.method != null) {
            switch (this.ride.method) {
                case ON_BOARD:
                    resId = R.string.payment_on_board;
                    break;
                case WALLET:
                    resId = R.string.method_voucher_credit;
                    break;
                case WALLET_DISABILITY:
                    resId = R.string.payment_taxi_voucher;
                    break;
                case CREDIT_CARD:
                    resId = R.string.method_credit_card;
                    break;
                case PAYPAL:
                    resId = R.string.paypal_configurated;
                    break;
                case SATISPAY:
                    resId = R.string.satispay_configurated;
                    break;
                case VDCPAY:
                    resId = R.string.vdc_pay_label;
                    break;
                case SUBSCRIBER:
                    resId = R.string.payment_in_app;
                    break;
                case GOOGLE_PAY:
                    resId = R.string.payment_label_google_pay;
                    break;
                case SUBSCRIBER_TT:
                    resId = R.string.subscription_label;
                    break;
            }
        }
        return resId;
    }

    public int getPaymentMethodResid() {
        return getPaymentMethodResid(0);
    }

    public int getPaymentMethodResidSecure() {
        return getPaymentMethodResid(R.string.payment_on_board);
    }

    /**
     * Mirrors the branch order of getSubTitle so that a subtitle is reported only where one would
     * be produced.
     */
    public boolean hasSubTitle() {
        if (this.hasStateMessages()) {
            return true;
        }
        if (deliveryType != null && (this.state == RequestsStatusEnum.PAYED
                || this.state == RequestsStatusEnum.DONE
                || this.state == RequestsStatusEnum.RUNNING
                || this.state == RequestsStatusEnum.ACCEPTED
                || this.state == RequestsStatusEnum.SEARCHING
                || this.state == RequestsStatusEnum.QUEUE
                || this.state == RequestsStatusEnum.WAITING_FOR_PAYMENT)) {
            return true;
        } else if (this.isArriving() || this.isConfirmed()) {
            return this.hasEta();
        } else {
            return this.isSearching() || (this.isNow() && (this.isQueue() || this.isBooking() || this.isWaitingForPayment()));
        }
    }

    /**
     * Uses the singular string for exactly one minute, the counted string above one, and the
     * default string when the rounded ETA is 0.
     */
    private String getEtaSubTitle(Context context) {
        if (this.isArriving() || this.isConfirmed()) {
            if (this.hasEta()) {
                int eta = this.getEtaMinute();
                if (eta == 1) {
                    return context.getString(R.string.waiting_time_single, this.getProductString(context));
                } else if (eta > 0) {
                    return context.getString(R.string.waiting_time, this.getProductString(context), eta);
                } else {
                    return context.getString(R.string.waiting_time_default, this.getProductString(context));
                }
            }
        }
        return null;
    }

    /**
     * Unlike getProductEnum, a missing product here yields the taxi label, not NCC.
     */
    public String getProductString(Context context) {
        int resId = (this.product != null && this.product.name == ProductNamesEnum.NCC)
                ? R.string.ncc
                : R.string.taxi;

        return context.getString(resId);
    }

    /**
     * counter rotates the text. With three state messages, counter 7 picks index 7 % 3 = 1.
     * Without messages, deliveries use state-specific strings, then the ETA text, then one of five
     * searching labels chosen by counter % 5.
     */
    public String getSubTitle(Context context, int counter) {
        if (this.hasStateMessages()) {
            return this.stateMessages[counter % this.stateMessages.length];
        }

        context.getString(WTTaxiFleets.isCurrentNcc() ? R.string.ncc : R.string.taxi);
        String deliveryDriver = context.getString(WTTaxiFleets.isCurrentNcc() ? R.string.vehicle_text : R.string.taxi);

        if (this.deliveryType != null) {
            if (this.state == RequestsStatusEnum.PAYED || this.state == RequestsStatusEnum.DONE) {
                return context.getString(R.string.delivery_ride_detail_subtitle_done);
            } else if (this.state == RequestsStatusEnum.RUNNING) {
                return context.getString(R.string.delivery_ride_detail_subtitle_2, deliveryDriver);
            } else if (this.state == RequestsStatusEnum.ACCEPTED) {
                return context.getString(R.string.delivery_ride_detail_subtitle_1, deliveryDriver);
            } else if (this.state == RequestsStatusEnum.SEARCHING
                    || this.state == RequestsStatusEnum.QUEUE
                    || this.state == RequestsStatusEnum.WAITING_FOR_PAYMENT) {
                return context.getString(R.string.delivery_ride_detail_subtitle_generic);
            }
        }


        String eta_st = this.getEtaSubTitle(context);
        if (eta_st != null) {
            return eta_st;
        } else {
            switch (counter % 5) {
                case 0:
                    return context.getString(R.string.searching_sublabel_1);
                case 1:
                    return context.getString(R.string.searching_sublabel_2);
                case 2:
                    return context.getString(R.string.searching_sublabel_3);
                case 3:
                    return context.getString(R.string.searching_sublabel_4);

                default:
                    return context.getString(R.string.searching_sublabel_5);
            }
        }
    }

    /**
     * Looks the id up in the process-wide EADebts singleton each time, so the result follows that
     * store rather than this object.
     */
    public boolean hasDebt() {
        return this.getDebt() != null;
    }

    public DebtModel getDebt() {
        return EADebts.getInstance().get(this.getId());
    }

    public List<RequestPoint> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(List<RequestPoint> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public boolean isMultiTappa() {
        return wayPoints != null && wayPoints.size() > 0;
    }

    /**
     * mapNotNull drops waypoints whose getLatLng returns null, so the result can be shorter than
     * the waypoint list.
     */
    public List<LatLng> getWaypointsCoordinates() {
        if (wayPoints == null) {
            return null;
        }

        return CollectionsKt.mapNotNull(wayPoints, RequestPoint::getLatLng);
    }

    public RideMode getMode() {
        return mode;
    }

    private void setMode(RideMode mode) {
        this.mode = mode;
    }

    public boolean isAlwaysCancellable() {
        return isAlwaysCancellable;
    }

    public void setAlwaysCancellable(boolean alwaysCancellable) {
        isAlwaysCancellable = alwaysCancellable;
    }

    /**
     * Returns 0 without a ride. With a ride that lacked the key, the value is the parser's default
     * of 500.
     */
    public double getCancellationPenaltyAmount() {
        return this.ride != null ? this.ride.cancellationPenaltyAmount : 0;
    }

    public void setCancellationPenaltyAmount(int cancellationPenaltyAmount) {
        this.ride.cancellationPenaltyAmount = cancellationPenaltyAmount;
    }

    public double getPenaltyAmount() {
        return this.ride != null ? this.ride.penaltyAmount : 0;
    }

    public void setPenaltyAmount(int penaltyAmount) {
        if (this.ride != null) {
            this.ride.penaltyAmount = penaltyAmount;
        }
    }

    /**
     * Filled from "state_title" and "state_subtitles". They override the built-in subtitles when
     * present.
     */
    private String stateTitle;
    private String[] stateMessages;

    public boolean hasStateTitle() {
        return !TextUtils.isEmpty(this.stateTitle);
    }

    public String getStateTitle() {
        return this.stateTitle;
    }

    public void setStateTitle(String stateTitle) {
        this.stateTitle = stateTitle;
    }

    public String[] getStateMessages() {
        return this.stateMessages;
    }

    public void setStateMessages(String[] stateMessages) {
        this.stateMessages = stateMessages;
    }

    private boolean hasStateMessages() {
        return this.stateMessages != null && this.stateMessages.length > 0;
    }

    /**
     * With no "mode" in any merge, mode falls back to MAX_FARE, so isTMG returns true.
     */
    public boolean isTMG() {
        return this.mode == RideMode.MAX_FARE;
    }

    public boolean isTL() {
        return this.mode == RideMode.TAXIMETER;
    }

    private String rateLabelText;

    public NoTaxi getNoTaxi() {
        return noTaxi;
    }

    public void setNoTaxi(NoTaxi noTaxi) {
        this.noTaxi = noTaxi;
    }

    public DialogNoUser getNoUser() {
        return noUser;
    }

    public void setNoUser(DialogNoUser noUser) {
        this.noUser = noUser;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public ChargeType getChargeType() {
        return chargeType;
    }

    public void setChargeType(ChargeType chargeType) {
        this.chargeType = chargeType;
    }

    public boolean isChargeTypeEditable() {
        return chargeTypeEditable;
    }

    public void setChargeTypeEditable(boolean chargeTypeEditable) {
        this.chargeTypeEditable = chargeTypeEditable;
    }

    public NotDone getNotDone() {
        return notDone;
    }

    public void setNotDone(NotDone notDone) {
        this.notDone = notDone;
    }

    public boolean isAnomalyCommentPresent() {
        return isAnomalyCommentPresent;
    }

    public void setAnomalyCommentPresent(boolean anomalyCommentPresent) {
        isAnomalyCommentPresent = anomalyCommentPresent;
    }

    public boolean canCommentAnomaly() {
        return canCommentAnomaly;
    }

    /**
     * Needs the id, title and description all present and a non-empty id. Otherwise there is no
     * driver anomaly to show.
     */
    public DriverAnomalyModel getDriverAnomaly() {
        if (this.id == null || this.commentTitle == null || this.commentDescription == null || this.id.isEmpty()) {
            return null;
        } else {
            return new DriverAnomalyModel(this.id, this.commentTitle, this.commentDescription);
        }
    }

    public RideInfoForAnomaly getRideInfoForAnomaly() {
        return new RideInfoForAnomaly(this.getCurrency(), this.getId());
    }

    public String getRateLabelText() {
        return rateLabelText;
    }

    public void setRateLabelText(String rateLabelText) {
        this.rateLabelText = rateLabelText;
    }

    private Company company;

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public InfoData getRideTutorial() {
        return rideTutorial;
    }

    public void setRideTutorial(InfoData rideTutorial) {
        this.rideTutorial = rideTutorial;
    }

    public RequestPickupPoint getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(RequestPickupPoint pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public String getPhone() {
        return null;
    }

    /**
     * Helper class
     **/
    public static class VoucherCode implements Serializable {

        /**
         * Every value is optional in the JSON. state starts as "VALID" so a voucher without a
         * state key still passes isValid.
         */
        private Date expirationDate;
        private Date creationDate;
        private String code;
        private String state = "VALID";

        /**
         * A null object leaves every field unset except the default state.
         */
        public VoucherCode(JSONObject vcJson) throws JSONException {
            if (vcJson == null) {
                return;
            }
            if (vcJson.has("expiration_date")) {
                this.setExpirationDate(Utils.getDateFromDB(vcJson.getString("expiration_date")));
            }
            if (vcJson.has("code")) {
                this.setCode(vcJson.getString("code"));
            }
            if (vcJson.has("creation_date")) {
                this.setCreationDate(Utils.getDateFromDB(vcJson.getString("creation_date")));
            }
            if (vcJson.has("state")) {
                this.setState(vcJson.getString("state"));
            }
        }

        public Date getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(Date expirationDate) {
            this.expirationDate = expirationDate;
        }

        public Date getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Date creationDate) {
            this.creationDate = creationDate;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getState() {
            return state;
        }

        public void setState(String value) {
            this.state=value;
        }

        /**
         * Valid requires a non-empty code and a state other than the exact string "FAILED".
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(code) && !this.state.equals("FAILED");
        }
    }

    public static class Product implements Serializable {
        /**
         * Gson overwrites this default only when "name" is present. getProductEnum maps this
         * default to DRALELIA and treats NCC or null as NCC.
         */
        @SerializedName("name")
        private ProductNamesEnum name = ProductNamesEnum.DRALELIA;
        @SerializedName("service")
        private String service;
        @SerializedName("number")
        private String number;
        @SerializedName("supplier")
        private String supplier;
        @SerializedName("price_info")
        private String price_info;
        @SerializedName("pay_methods")
        private String pay_methods;
        @SerializedName("product_required")
        private String productRequired;

        public String getProductRequired() {
            return productRequired;
        }

        public void setProductRequired(String productRequired) {
            this.productRequired = productRequired;
        }

        public ProductNamesEnum getName() {
            return name;
        }

        public void setName(ProductNamesEnum name) {
            this.name = name;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public String getPrice_info() {
            return price_info;
        }

        public void setPrice_info(String price_info) {
            this.price_info = price_info;
        }

        public String getPay_methods() {
            return pay_methods;
        }

        public void setPay_methods(String pay_methods) {
            this.pay_methods = pay_methods;
        }
    }

    /**
     * An empty no-arg form and a JSON form exist. The JSON form parses through
     * Vehicle.createOrUpdate only for a non-null object.
     */
    public static class RequestVehicle extends Vehicle implements Serializable {
        public RequestVehicle(JSONObject vehicle) throws JSONException {
            if (vehicle != null) {
                super.createOrUpdate(vehicle);
            }
        }

        public RequestVehicle() {
            super();
        }
    }

    /**
     * A null object yields an instance with default fields. Later driver JSON is merged through
     * createOrUpdate.
     */
    public static class RequestDriver extends EAUser implements Serializable {
        public RequestDriver(JSONObject driver) throws JSONException {
            if (driver != null) {
                super.createOrUpdate(driver);
            }
        }
    }

    /**
     * An inner (non-static) class, so each instance is tied to its enclosing request and writes
     * driver, penalty and on-board data back into it.
     */
    public class RideUser implements Serializable {
        private Currency currency = Utils.getCurrency();
        /**
         * Treated as seconds by getEtaMinute, which divides by 60.
         */
        private int eta = 0;
        /**
         * Meters, per getLengthKmStr dividing by 1000.
         */
        private double length;
        private double lengthEstimated;
        private double fullCost;
        private double costFinal;
        private double costFinalEstimated;
        private double tip;
        private Double[] tips;
        private double discount;
        private double costRefunded;
        private double refundFactor;
        private double refundFactorMorePers;
        private PaymentMethodTypeEnum method;
        private String refundMethod;
        private boolean feedbackReleased = false;
        /**
         * Stays true unless "is_max_cost" says otherwise.
         */
        private boolean isMaxCost = true;
        /**
         * Both default to 500 when the ride JSON lacks them, and optInt also falls back to 500 for
         * a non-numeric value.
         */
        private double cancellationPenaltyAmount = 0;
        private double penaltyAmount = 0;
        @Expose
        @SerializedName("tmg")
        private Tmg tmg;
        /**
         * Vehicle position
         **/
        private LatLng vehiclePosition;
        /**
         * Vehicle Info
         **/
        private boolean hasVehicle;
        private String license;
        private String plate;
        private String description;
        private String tag;
        /**
         * Taxametro or Cost
         **/
        private double costMeter;

        /**
         * Built only by the enclosing request during createOrUpdate. Flags are parsed even when
         * the ride object is null.
         */
        private RideUser(JSONObject rideUser, JSONObject rideFlag) throws JSONException {
            if (rideUser != null) {
                if (rideUser.has("length")) {
                    this.setLength(rideUser.getDouble("length"));
                }
                if (rideUser.has("eta")) {
                    this.setEta(rideUser.getInt("eta"));
                }
                if (rideUser.has("length_est")) {
                    this.setLengthEstimated(rideUser.getDouble("length_est"));
                }
                if (rideUser.has("full_cost")) {
                    this.setFullCost(rideUser.getDouble("full_cost"));
                }
                if (rideUser.has("final_cost")) {
                    this.setCostFinal(rideUser.getDouble("final_cost"));
                }
                if (rideUser.has("final_cost_est")) {
                    this.setCostFinalEstimated(rideUser.getDouble("final_cost_est"));
                }
                if (rideUser.has("refunded_cost")) {
                    this.setCostRefunded(rideUser.getDouble("refunded_cost"));
                }
                if (rideUser.has("cost_meter")) {
                    this.setCostMeter(rideUser.getDouble("cost_meter"));
                }
                // When both keys are present, "taximeter" is read second and wins over
                // "cost_meter".
                if (rideUser.has("taximeter")) {
                    this.setCostMeter(rideUser.getDouble("taximeter"));
                }
                if (rideUser.has("is_max_cost")) {
                    this.setIsMaxCost(rideUser.getBoolean("is_max_cost"));
                }
                if (rideUser.has("currency_symbol")) {
                    this.currency = Utils.getCurrency(rideUser.optString("currency_symbol"));
                }
                if (rideUser.has("method")) {
                    this.setMethod(PaymentMethodTypeEnum.toEnum(rideUser.getString("method")));
                }
                if (rideUser.has("cancellation_penalty_amount")) {
                    this.cancellationPenaltyAmount = rideUser.optInt("cancellation_penalty_amount", 500);
                } else {
                    this.cancellationPenaltyAmount = 500;
                }
                if (rideUser.has("penalty_amount")) {
                    this.penaltyAmount = rideUser.optInt("penalty_amount", 500);
                } else {
                    this.penaltyAmount = 500;
                }
                // Writes the enclosing request's field, so hasPenalty keeps its old value whenever
                // a ride lacks this key.
                if (rideUser.has("has_penalty")) {
                    EARequest.this.hasPenalty = rideUser.getBoolean("has_penalty");
                }
                if (rideUser.has("tmg")) {
                    String currentKeyValue = rideUser.getJSONObject("tmg").toString();
                    Tmg currentModel = new Gson().fromJson(currentKeyValue, Tmg.class);
                    this.setTmg(currentModel);
                }
                this.vehiclePosition = null;

                JSONObject positionJson = rideUser.optJSONObject("position");

                // The position is set only when both "lat" and "lng" exist. Otherwise it stays
                // null and hasVehiclePosition reports none.
                if (positionJson != null) {
                    if (positionJson.has("lat") && positionJson.has("lng")) {
                        this.vehiclePosition = MapsProxy.newLatLng(positionJson.getDouble("lat"),
                                positionJson.getDouble("lng"));

                    }
                }

                // Vehicle
                this.hasVehicle = rideUser.has("vehicle");

                // Presence of the "vehicle" key sets hasVehicle even when the object holds none of
                // the four identifiers.
                if (this.hasVehicle) {
                    JSONObject vehicle = rideUser.getJSONObject("vehicle");

                    if (vehicle.has("license")) {
                        this.license = vehicle.getString("license");
                    }
                    if (vehicle.has("plate")) {
                        this.plate = vehicle.getString("plate");
                    }
                    if (vehicle.has("description")) {
                        this.description = vehicle.getString("description");
                    }
                    if (vehicle.has("tag")) {
                        this.tag = vehicle.getString("tag");
                    }
                }

                // Driver
                if (rideUser.has("driver")) {
                    if (EARequest.this.requestDriver == null) {
                        EARequest.this.setRequestDriver(new RequestDriver(rideUser.getJSONObject("driver")));
                    } else {
                        EARequest.this.requestDriver.createOrUpdate(rideUser.getJSONObject("driver"));
                    }
                }

                if (rideUser.has("discount")) {
                    this.setDiscount(rideUser.getDouble("discount"));
                }

                if (rideUser.has("tip")) {
                    this.setTip(rideUser.getDouble("tip"));
                }

                if (rideUser.has("tips")) {
                    this.setTips(rideUser.getJSONArray("tips"));
                }
            }

            // Flags come from the sibling "ride_flag" object that createOrUpdate passed in, not
            // from inside "ride".
            this.parseFlags(rideFlag);
        }

        private void parseFlags(JSONObject rideFlag) throws JSONException {
            if (rideFlag != null) {
                if (rideFlag.has("on_board")) {
                    EARequest.this.setOnBoard(rideFlag.getBoolean("on_board"));
                }
                if (rideFlag.has("feedback_released")) {
                    this.feedbackReleased = rideFlag.getBoolean("feedback_released");
                }
            }
        }

        // TMG
        public class Tmg implements Serializable {
            @Expose
            @SerializedName("cost")
            private Double cost;
            @Expose
            @SerializedName("vat_percentage")
            private Double vatPercentage;
            @Expose
            @SerializedName("vat_cost")
            private Double vatCost;
            @Expose
            @SerializedName("full_cost")
            private Double fullCost;
            @Expose
            @SerializedName("ride_vat_cost")
            private Double rideVatCost;
            @Expose
            @SerializedName("ride_cost")
            private Double rideCost;
            @Expose
            @SerializedName("ride_full_cost")
            private Double rideFullCost;

            public Double getCost() {
                return cost;
            }

            public void setCost(Double cost) {
                this.cost = cost;
            }

            public Double getVatPercentage() {
                return vatPercentage;
            }

            public void setVatPercentage(Double vatPercentage) {
                this.vatPercentage = vatPercentage;
            }

            public Double getVatCost() {
                return vatCost;
            }

            public void setVatCost(Double vatCost) {
                this.vatCost = vatCost;
            }

            public Double getFullCost() {
                return fullCost;
            }

            public void setFullCost(Double fullCost) {
                this.fullCost = fullCost;
            }

            public Double getRideVatCost() {
                return rideVatCost;
            }

            public void setRideVatCost(Double rideVatCost) {
                this.rideVatCost = rideVatCost;
            }

            public Double getRideCost() {
                return rideCost;
            }

            public void setRideCost(Double rideCost) {
                this.rideCost = rideCost;
            }

            public Double getRideFullCost() {
                return rideFullCost;
            }

            public void setRideFullCost(Double rideFullCost) {
                this.rideFullCost = rideFullCost;
            }
        }


        public Tmg getTmg() {
            return tmg;
        }

        public void setTmg(Tmg tmg) {
            this.tmg = tmg;
        }

        public double getLength() {
            return length;
        }

        public void setLength(double value) {
            this.length = value;
        }

        /**
         * Example: a length of 5300 m becomes 5.3, formatted by Utils.getDistanceByLocate,
         * followed by " km".
         */
        public String getLengthKmStr() {
            return (Utils.getDistanceByLocate(this.getLength() / 1000) + " km");
        }

        public double getLengthEstimated() {
            return lengthEstimated;
        }

        public void setLengthEstimated(double value) {
            this.lengthEstimated = value;
        }

        public Currency getCurrency() {
            return currency;
        }

        private int getEta() {
            return eta;
        }

        private void setEta(int eta) {
            this.eta = eta;
        }

        public double getFullCost() {
            return fullCost;
        }

        private void setFullCost(double value) {
            this.fullCost = value;
        }

        /**
         * A positive discount is subtracted from the final cost. For example, 15 with a discount
         * of 2 gives 13. getCostFinalWithoutDiscount returns the raw 15.
         */
        public double getCostFinal() {
            return (this.discount > 0 ? (this.costFinal - this.discount)
                    : this.costFinal);
        }

        public void setCostFinal(double value) {
            this.costFinal = value;
        }

        public double getCostFinalWithoutDiscount() {
            return this.costFinal;
        }

        public String getCostFinalStr() {
            return Utils.getPriceByLocate(this.getCostFinal(), this.currency);
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getCostRefunded() {
            return costRefunded;
        }

        public void setCostRefunded(double costRefunded) {
            this.costRefunded = costRefunded;
        }

        public double getCostFinalEstimated() {
            return costFinalEstimated;
        }

        public void setCostFinalEstimated(double value) {
            this.costFinalEstimated = value;
        }

        public double getTaximeter() {
            return costMeter;
        }

        /**
         * Clamps non-positive readings to 0 and ignores the discount.
         */
        public double getCostMeterWithoutDiscount() {
            return (this.costMeter > 0 ? this.costMeter : 0.0d);
        }

        /**
         * A positive reading has any positive discount subtracted, so a meter of 15 with a
         * discount of 2 gives 13. A reading of 0 gives 0 whatever the discount.
         */
        public double getCostMeter() {
            double meter = 0.0d;
            if (this.costMeter > 0) {
                meter = this.costMeter - (this.discount > 0 ? this.discount : 0.0d);
            }
            return meter;
        }

        public void setCostMeter(double value) {
            this.costMeter = value;
        }

        private void setIsMaxCost(boolean value) {
            this.isMaxCost = value;
        }

        public boolean isMaxCost() {
            return this.isMaxCost;
        }

        public String getCostFinalEstimatedStr() {
            return Utils.getPriceByLocate(this.getCostFinalEstimated(), this.currency);
        }

        public String getCostMeterStr() {
            return Utils.getPriceByLocate(this.getCostMeter(), this.currency);
        }

        public String getCostMeterWithoutDiscountStr() {
            return Utils.getPriceByLocate(this.getCostMeterWithoutDiscount(), this.currency);
        }

        public void setFeedbackReleased(boolean feedbackReleased) {
            this.feedbackReleased = feedbackReleased;
        }

        public PaymentMethodTypeEnum getMethod() {
            return method;
        }

        public void setMethod(PaymentMethodTypeEnum method) {
            this.method = method;
        }

        public LatLng getVehiclePosition() {
            return vehiclePosition;
        }

        public void setVehiclePosition(LatLng vehiclePosition) {
            this.vehiclePosition = vehiclePosition;
        }

        public String getLicense() {
            return this.license;
        }

        public String getTag() {
            return this.tag;
        }

        public String getDescription() {
            return this.description;
        }

        public String getPlate() {
            return this.plate;
        }

        public double getTip() {
            return this.tip;
        }

        public void setTip(double tip) {
            this.tip = tip;
        }

        public void setTips(JSONArray json) {
            this.tips = JsonExtKt.toDoubleArray(json);
        }
    }

    /**
     * Each constant's value equals its own name, which is the string the server sends in
     * "position_state".
     */
    public enum PositionState {
        USER_POSITION_UNKNOWN("USER_POSITION_UNKNOWN"),
        USER_ON_BOARD("USER_ON_BOARD"),
        USER_AT_PICKUP_POINT("USER_AT_PICKUP_POINT"),
        USER_AT_DESTINATION("USER_AT_DESTINATION");

        private final String mValue;

        PositionState(String mValue) {
            this.mValue = mValue;
        }

        /**
         * Linear match on the stored value. A null or unknown string matches nothing and falls
         * back to USER_POSITION_UNKNOWN.
         */
        public static PositionState fromValue(String s) {
            for (PositionState state : values()) {
                if (state.getValue().equals(s)) {
                    return state;
                }
            }
            return USER_POSITION_UNKNOWN;
        }

        public String getValue() {
            return mValue;
        }
    }
}
