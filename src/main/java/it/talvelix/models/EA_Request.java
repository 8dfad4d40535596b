/*
 * Holds one ride request and fills it from server JSON. createOrUpdate reads each optional key
 * into fields and nested objects: RideUser for distance, costs, vehicle and payment method, plus
 * VoucherCode, RequestDriver and RequestVehicle. It can be called again on the same instance;
 * fields whose keys are absent keep their earlier values. The getters combine the state enum, the
 * request dates and the ride costs into screen decisions: whether the request is active,
 * cancellable or scheduled, which subtitle and button string resource to show, and what amount is
 * charged. The sharing fields feed both getSharingRange and getSharedCountDownSeconds, and both
 * read the waiting time as seconds.
 */
package it.talvelix.models;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import it.talvelix.R;
import it.talvelix.activities_debt.DebtModel;
import it.talvelix.activities_multitappa.ChargeType;
import it.talvelix.activities_requests.DriverAnomalyModel;
import it.talvelix.base.DraleLia;
import it.talvelix.data.model.Company;
import it.talvelix.data.model.InfoData;
import it.talvelix.data.model.NoTaxi;
import it.talvelix.data.model.NotDone;
import it.talvelix.models.enums.DeliveryType;
import it.talvelix.models.enums.ExtrasPetEnum;
import it.talvelix.models.enums.ExtrasWheelchairEnum;
import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.models.enums.PaymentMethodsEnum;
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

public class EA_Request implements Comparable<EA_Request>, Serializable {
    /**
     * Position of the passenger relative to the ride. Each constant's wire value is the same text
     * as its name.
     */
    public enum PositionState {
        USER_POSITION_UNKNOWN ("USER_POSITION_UNKNOWN"),
        USER_ON_BOARD ("USER_ON_BOARD"),
        USER_AT_PICKUP_POINT ("USER_AT_PICKUP_POINT"),
        USER_AT_DESTINATION ("USER_AT_DESTINATION");

        private String mValue;

        PositionState(String mValue) { this.mValue = mValue; }

        /**
         * Linear match on the wire value. Any unmatched input, including null, falls back to
         * USER_POSITION_UNKNOWN, because equals(null) is false for every constant.
         */
        public static PositionState fromValue(String value) {
            for(PositionState v: values()) {
                if(v.getValue().equals(value))
                    return v;
            }
            return USER_POSITION_UNKNOWN;
        }

        public String getValue() { return mValue; }

    }

    /**
     * Ride-level figures for one request: distance, costs, discount, tip, vehicle position and
     * vehicle identifiers. It is an inner, non-static class, so each instance is tied to the
     * EA_Request that built it, and its constructor writes that request's driver and onBoard flag.
     */
    public class RideUser implements Serializable {
        private double length;
        private double costFinal;
        private double costFull;
        private double discount;
        private double costRefunded;
        private double costMeter;

        private double lengthEstimated;
        private double costFinalEstimated;
        private int eta = 0;
        /**
         * Starts as the app-wide currency from Utils.getCurrency(); a currency_symbol key in the
         * ride JSON replaces it.
         */
        private Currency currency = Utils.getCurrency();
        private boolean feedbackReleased = false;

        private boolean isMaxCost = true;
        private double refundFactor, refundFactorMorePers;
        private String refundMethod;
        private PaymentMethodTypeEnum method;

        /**
         * The cancellation penalty in currency units, not cents. It is filled in the constructor
         * from the value sent in hundredths.
         */
        private double penalityAmount = 0;

        private LatLng vehiclePosition;
        private boolean hasVehicle;
        private String license, plate, description, tag;

        private double tip;
        /**
         * Suggested tip amounts. getTips on the outer request only uses this array when it has at
         * least two non-null entries.
         */
        private Double[] tips;

        /**
         * Each key is optional; a missing key leaves the field at its Java default or initializer.
         * A present key with the wrong JSON type makes the matching getter throw JSONException,
         * which aborts the whole parse. createOrUpdate builds a new RideUser on every call that
         * carries a ride, so nothing here carries over from an earlier ride object.
         */
        private RideUser(JSONObject ride, JSONObject flag) throws JSONException {
            super();
            if (ride != null) {
                if (ride.has("length")) {
                    setLength(ride.getDouble("length"));
                }
                if (ride.has("eta")) {
                    setEta(ride.getInt("eta"));
                }
                if (ride.has("length_est")) {
                    setLengthEstimated(ride.getDouble("length_est"));
                }
                if (ride.has("full_cost")) {
                    setCostFull(ride.getDouble("full_cost"));
                }
                if (ride.has("final_cost")) {
                    setCostFinal(ride.getDouble("final_cost"));
                }
                if (ride.has("final_cost_est")) {
                    setCostFinalEstimated(ride.getDouble("final_cost_est"));
                }
                if (ride.has("refunded_cost")) {
                    setCostRefunded(ride.getDouble("refunded_cost"));
                }
                if (ride.has("cost_meter")) {
                    setCostMeter(ride.getDouble("cost_meter"));
                }
                // Read after cost_meter, so when both keys are present the taximeter value is the
                // one kept.
                if (ride.has("taximeter")) {
                    setCostMeter(ride.getDouble("taximeter"));
                }
                if (ride.has("is_max_cost")) {
                    setIsMaxCost(ride.getBoolean("is_max_cost"));
                }
                if (ride.has("currency_symbol")) {
                    currency = Utils.getCurrency(ride.optString("currency_symbol"));
                }
                //method
                if (ride.has("method")) {
                    setMethod(PaymentMethodTypeEnum.toEnum(ride.getString("method")));
                }

                // cost penality if cancelled now
                penalityAmount = ride.optInt("cancellation_penalty_amount", 500) / 100.0;

                // Reset first, so the position is set only when the object carries both lat and
                // lng. A position with just one coordinate leaves it null.
                vehiclePosition = null;
                JSONObject vehiclePositionJson = ride.optJSONObject("position");
                if (vehiclePositionJson != null && vehiclePositionJson.has("lat") && vehiclePositionJson.has("lng")) {
                    vehiclePosition = MapsProxy.newLatLng(vehiclePositionJson.getDouble("lat"),
                            vehiclePositionJson.getDouble("lng"));
                }

                // vehicle id
                if (hasVehicle = ride.has("vehicle")) {
                    JSONObject jsonVehicle = ride.getJSONObject("vehicle");
                    if (jsonVehicle.has("license")) {
                        this.license = jsonVehicle.getString("license");
                    }
                    if (jsonVehicle.has("plate")) {
                        this.plate = jsonVehicle.getString("plate");
                    }
                    if (jsonVehicle.has("description")) {
                        this.description = jsonVehicle.getString("description");
                    }
                    if (jsonVehicle.has("tag")) {
                        this.tag = jsonVehicle.getString("tag");
                    }
                }
                // driver
                if (ride.has("driver")) {
                    // Writes the enclosing request's driver field. The first ride that carries a
                    // driver creates it, and later parses update that same object in place, so a
                    // reference held elsewhere sees the new values.
                    if (requestDriver == null) {
                        setRequestDriver(new RequestDriver(ride.getJSONObject("driver")));
                    } else {
                        requestDriver.createOrUpdate(ride.getJSONObject("driver"));
                    }
                }

                if (ride.has("discount")) {
                    setDiscount(ride.getDouble("discount"));
                }

                // tip
                if (ride.has("tip")) {
                    setTip(ride.getDouble("tip"));
                }
                if (ride.has("tips")) {
                    setTips(ride.getJSONArray("tips"));
                }
            }
            // Runs even when the ride object is null, so the on-board and feedback flags can still
            // be applied.
            parseFlags(flag);
        }

        private void parseFlags(JSONObject flag) throws JSONException {
            if(flag != null) {
                if (flag.has("on_board")) {
                    // This is the outer request's setter, so the ride flag updates
                    // EA_Request.onBoard rather than a field of RideUser.
                    setOnBoard(flag.getBoolean("on_board"));
                }
                if (flag.has("feedback_released")) {
                    this.feedbackReleased = flag.getBoolean("feedback_released");
                }
            }
        }

        public double getLength() {
            return length;
        }

        public void setLength(double length) {
            this.length = length;
        }

        /**
         * The stored length is in meters and is divided by 1000 before locale formatting; 2500 m
         * is passed as 2.5 and suffixed with " km".
         */
        public String getLengthKmStr() {
            return new StringBuilder()
                    .append(Utils.getDistanceByLocate(getLength() / 1000.0))
                    .append(" ").append("km").toString();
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

        private void setCostFull(double costFull) {
            this.costFull = costFull;
        }

        /**
         * Final cost with the discount removed.
         */
        public double getCostFinal() {
            // Only a positive discount is subtracted: a final cost of 20 with a discount of 3
            // gives 17. A discount larger than the cost yields a negative value, and hasCost on
            // the outer request then reports false.
            return discount > 0 ? costFinal - discount : costFinal;
        }
        /**
         * The raw final cost from the server, with no discount applied.
         */
        public double getCostFinalWithoutDiscount() {
            return costFinal;
        }

        public String getCostFinalStr() {
            return Utils.getPriceByLocate(getCostFinal(), currency);
        }

        public void setCostFinal(double costFinal) {
            this.costFinal = costFinal;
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

        public double getTaximeter() {
            return costMeter;
        }

        /**
         * Clamps a zero or negative meter reading to 0 and ignores the discount. The outer
         * hasMeterCost tests this value.
         */
        public double getCostMeterWithoutDiscount() {
            return costMeter > 0.0 ? costMeter : 0.0;
        }

        // taximeter cost with the discount removed
        public double getCostMeter() {
            // A non-positive meter always yields 0 whatever the discount. Otherwise a positive
            // discount is subtracted: a meter of 12 with a discount of 2 gives 10.
            return costMeter > 0.0 ?
                    ((discount > 0.0 ? costMeter - discount : costMeter)) : 0.0;
        }

        public void setCostMeter(double costMeter) {
            this.costMeter = costMeter;
        }

        private void setIsMaxCost(boolean b) {
            this.isMaxCost = b;
        }

        public boolean isMaxCost() {
            return isMaxCost;
        }

        public String getCostMeterStr() {
            return Utils.getPriceByLocate(getCostMeter(),currency);
        }

        public String getCostMeterWithoutDiscountStr() {
            return Utils.getPriceByLocate(getCostMeterWithoutDiscount(), currency);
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

        public double getLengthEstimated() {
            return lengthEstimated;
        }

        public void setLengthEstimated(double lengthEstimated) {
            this.lengthEstimated = lengthEstimated;
        }

        public double getCostFinalEstimated() {
            return costFinalEstimated;
        }

        public String getCostFinalEstimatedStr() {
            return Utils.getPriceByLocate(getCostFinalEstimated(), currency);
        }

        public void setCostFinalEstimated(double costFinalEstimated) {
            this.costFinalEstimated = costFinalEstimated;
        }

        public LatLng getVehiclePosition() {
            return vehiclePosition;
        }

        public void setVehiclePosition(LatLng vehiclePosition) {
            this.vehiclePosition = vehiclePosition;
        }

        public String getLicense() {
            return license;
        }

        public String getTag() {
            return tag;
        }

        public String getDescription() {
            return description;
        }

        public String getPlate() {
            return plate;
        }

        public double getTip() {
            return tip;
        }

        public void setTip(double tip) {
            this.tip = tip;
        }

        public void setTips(JSONArray array) {
            this.tips = JsonExtKt.toDoubleArray(array);
        }
    }

    /**
     * Driver of the request. It is built from the driver object nested in the ride JSON, and a
     * null object leaves every inherited field at its default.
     */
    public class RequestDriver extends EA_User {
        public RequestDriver(JSONObject user) throws JSONException {
            if (user != null) {
                super.createOrUpdate(user);
            }
        }
    }

    /**
     * Vehicle of the request, built from the separate vehicle JSON passed to createOrUpdate. The
     * no-argument constructor creates an empty one.
     */
    public class RequestVehicle extends Vehicle {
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
     * Voucher attached to the request. Dates are parsed with Utils.getDateFromDB, and the state
     * defaults to "VALID" when the JSON has no state key.
     */
    public class VoucherCode implements Serializable {
        private Date expirationDate;
        private Date creationDate;
        private String code;
        private String state = "VALID";

        public VoucherCode(JSONObject jsonObj) throws JSONException {
            if (jsonObj != null) {
                if (jsonObj.has("expiration_date")) {
                    setExpirationDate(Utils.getDateFromDB(jsonObj.getString("expiration_date")));
                }

                if (jsonObj.has("code")) {
                    setCode(jsonObj.getString("code"));
                }

                if (jsonObj.has("creation_date")) {
                    setCreationDate(Utils.getDateFromDB(jsonObj.getString("creation_date")));
                }
                if (jsonObj.has("state")) {
                    setState(jsonObj.getString("state"));
                }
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

        public String getState() { return state; }

        public void setState(String state) { this.state = state; }


        /**
         * Valid only when a non-empty code is present and the state is anything other than
         * "FAILED". A voucher with a code but no state key therefore counts as valid.
         */
        public boolean isValid() { return !TextUtils.isEmpty(this.code) && !state.equals("FAILED");  }
    }

    /**
     * Sorts oldest first by getRealRequestDate, the opposite of compareTo. Kotlin's compareValues
     * puts null dates before any real date.
     */
    public static Comparator<EA_Request> compareDate = (e1, e2) -> ComparisonsKt.compareValues(e1.getRealRequestDate(), e2.getRealRequestDate());

    /**
     * Starts as the zone DateUtils returns for a null name. It is replaced only when the request
     * JSON carries a timezone key, and it is used to format dates in getMessageForComplaint.
     */
    private TimeZone timeZone = DateUtils.getTimezone(null);

    private String id;
    private String simpleId;
    private String externalId;
    private RequestsStatusEnum state;
    private PositionState positionState;
    private Date creationDate;
    private String creatorRole;
    private String creatorId;
    private String requestRepeated;
    private String lastUpdate;

    /**
     * Raw deadline string from the server. isRequestCancellable parses it again on every call
     * instead of caching a Date.
     */
    private String timeCancellable;

    private String location;
    private RequestPoint startPnt;
    private RequestPoint endPnt;
    private VoucherCode voucherCode;

    private RequestPoint pickupPnt;
    private String invoiceUrl;
    private String receiptUrl;
    // Extra
    private String commentTitle;
    private String commentDescription;
    private int extrasBaggage;
    private boolean extrasBlind;
    private boolean extrasPos = false;
    private boolean extrasBuoniMilano = false;
    private ExtrasPetEnum extrasPet = ExtrasPetEnum.NONE;
    private ExtrasWheelchairEnum extrasWheelchair = ExtrasWheelchairEnum.NONE;
    private boolean extrasDisabled;
    private boolean extrasLowCar;
    private List<RequestPoint> wayPoints;

    private boolean onBoard;
    private boolean creatorOnBoard;

    private String stateForSatispayTip;
    private String satispayChargeId;

    private Date date;
    private Date dateAccepted;
    private int numberPassengers;
    private int numberMinors;

    /**
     * Recomputed by setDate each time the request date changes; it is never set on its own.
     */
    private boolean pickNow;

    private String product;
    private String productNumber;

    private String promoString;
    private String promotionName;
    /**
     * Created empty only by the no-argument constructor. An instance built from JSON keeps it null
     * unless setPromosMap is called.
     */
    private Map<String, Boolean> promosMap;
    private String ticketsString;
    /**
     * Filled from payment.ticket. isPayedSubscription treats any non-empty list as a paid
     * subscription.
     */
    private List<String> tickets;
    private RideUser ride;
    private double payment;
    private String payment_type;

    private String reason;

    // Share taxi
    private String sharedRouteId;
    private String sharedRouteScheduling;

    private Date pickupDate;
    private String pickupDateRaw;

    private String sharedPassNames;
    private String sharedColor;

    private EA_Anomaly anomaly = null;
    private boolean businessTrip = false;

    private DeliveryType deliveryType = null;
    private String deliveryNote = null;

    private List<String> contactsIds;

    private RequestVehicle requestVehicle;
    private RequestDriver requestDriver;
    private Feedback feedback;
    private float feedbackRating;

    private NoTaxi noTaxi;
    private NotDone notDone;
    private Company company;

    /**
     * Its presence decides isShared; an empty or null value means the request is not shared.
     */
    private String taxiSharingId = null;
    /**
     * Waiting time in seconds, or -1 when the server never sent one. Both sharing window methods
     * return their "no window" result on -1.
     */
    private int sharingWaitingTime = -1;

    private boolean booked = false;
    private boolean trigger = false;

    private int sharedPassengers = 0;
    private RideMode mode = null;
    /**
     * When true, isRequestCancellableWithTime ignores the cancellation deadline.
     */
    private boolean isAlwaysCancellable = false;
    /**
     * Localized subtitles. When present they take priority over every other subtitle source in
     * getSubTitle and hasSubTitle.
     */
    private String[] stateMessages;
    private String stateTitle;

    private ChargeType chargeType = null;
    /**
     * Defaults to true. It goes false only when the flag object sets forced_charge_type to true.
     */
    private boolean chargeTypeEditable = true;

    private boolean isAnomalyCommentPresent = false;
    private boolean canCommentAnomaly = false;

    private InfoData rideTutorial = null;

    /**
     * The only constructor that creates the contact, promo and ticket collections. The JSON
     * constructor calls Object's constructor, not this one, so those collections stay null there
     * until something sets them.
     */
    public EA_Request() {
        this.requestVehicle = null;
        this.requestDriver = null;
        this.feedback = null;
         feedbackRating = 0;
        contactsIds = new ArrayList<>();
        promosMap = new HashMap<>();
        tickets = new ArrayList<>();
    }

    /**
     * feedbackRating starts at 0, so canReleaseFeedbackForUser is true until a rating is set. The
     * vehicle object is parsed after the request fields.
     */
    public EA_Request(JSONObject request, JSONObject vehicle) throws JSONException {
        super();
         feedbackRating = 0;
        createOrUpdate(request, vehicle);
    }


    /**
     * A request counts as usable only once an _id has been parsed or set.
     */
    public boolean isValid() {
        return Utils.isFieldValid(id);
    }

    /**
     * Merges a server payload into this instance, so a partial update changes only the keys it
     * carries. Keys such as start_pt, end_pt, ride and voucher_code replace the whole nested
     * object, while the driver and the vehicle are updated in place. Keys read with getString,
     * getInt or getJSONObject throw JSONException when the type is wrong, and the parse stops part
     * way. The vehicle is handled even when request is null.
     */
    public void createOrUpdate(JSONObject request, JSONObject vehicle) throws JSONException {
        if (request != null) {
            if (request.has("_id")) {
                setId(request.getString("_id"));
            }

            if (request.has("simple_id")) {
                setSimpleId(request.getString("simple_id"));
            }

            if (request.has("external_id")) {
                setExternalId(request.getString("external_id"));
            }

            if (request.has("state")) {
                setState(request.getString("state"));
            }

            if (request.has("position_state")) {
                this.setPositionState(request.getString("position_state"));
            }

            // Only the sub-keys present inside creation are applied, so a creation object without
            // a date keeps the earlier creation date.
            if (request.has("creation")) {
                JSONObject creation = request.getJSONObject("creation");
                if (creation.has("date") && creation.get("date") != null) {
                    setCreationDate(Utils.getDateFromDB(creation.getString("date")));
                }
                if (creation.has("creator_id")) {
                    setCreatorId(creation.getString("creator_id"));
                }
                if (creation.has("creator_role")) {
                    setCreatorRole(creation.getString("creator_role"));
                }
            }

            if (request.has("repeat")) {
                this.setRequestRepeated(request.getString("repeat"));
            }
            if (request.has("location")) {
                setLocation(request.getString("location"));
            }
            if (request.has("time_cancellable")) {
                setTimeCancellable(request.getString("time_cancellable"));
            }
            if (request.has("start_pt")) {
                setStartPnt(new RequestPoint(request.getJSONObject("start_pt")));
            }
            if (request.has("end_pt")) {
                setEndPnt(new RequestPoint(request.getJSONObject("end_pt")));
            }
            // When the key is present the list is rebuilt from scratch in array order. Entries
            // that are not objects come back as null from optJSONObject and are still passed to
            // the RequestPoint constructor.
            JSONArray wayPointsJson = request.optJSONArray("wayPoints");
            if (wayPointsJson != null) {
                wayPoints = new ArrayList<>();
                for (int i = 0; i < wayPointsJson.length(); i++) {
                    JSONObject wayPointJson = wayPointsJson.optJSONObject(i);
                    wayPoints.add(new RequestPoint(wayPointJson));
                }
            }
            if (request.has("voucher_code")) {
                setVoucherCode(new VoucherCode(request.getJSONObject("voucher_code")));
            }
            if (request.has("pickup_point")) {
                setPickupPnt(new RequestPoint(request.getJSONObject("pickup_point")));
            }
            // setDate also recomputes pickNow, so the pick-now status follows every request_date
            // update.
            if (request.has("request_date")) {
                setDate(Utils.getDateFromDB(request.getString("request_date")));
            }
            // optString with a null fallback yields null when the key is missing, so the current
            // zone is replaced only when the payload names one.
            String timezoneName = request.optString("timezone", null);
            if (timezoneName != null) {
                setTimeZone(DateUtils.getTimezone(timezoneName));
            }
            if (request.has("time_accepted")) {
                setDateAccepted(Utils.getDateFromDB(request.getString("time_accepted")));
            }
            if (request.has("passenger")) {
                JSONObject passenger = request.getJSONObject("passenger");
                if (passenger.has("adult_gen")) {
                    setNumberPassengers(passenger.getInt("adult_gen"));
                }
                if (passenger.has("minor_gen")) {
                    setNumberMinors(passenger.getInt("minor_gen"));
                }
                // not_in says the creator is not travelling, so the value is negated. For example,
                // not_in false makes getPassengers add one to adult_gen.
                if (passenger.has("not_in")) {
                    setCreatorOnBoard(!passenger.getBoolean("not_in"));
                }
            }

            // A new RideUser replaces the old one on every payload that carries ride. ride_flag is
            // optional and, when absent, leaves the ride's flags at their defaults.
            if (request.has("ride")) {
                JSONObject flag = null;
                if(request.has("ride_flag")) {
                    flag = request.getJSONObject("ride_flag");
                }
                setRide(new RideUser(request.getJSONObject("ride"), flag));
            }

            if (request.has("product")) {
                JSONObject product = request.getJSONObject("product");
                if (product.has("name")) {
                    this.product = product.getString("name");
                }
                if (product.has("number")) {
                    this.productNumber = product.getString("number");
                }
            }

            // NoTaxi, Company and NotDone overwrite the stored value only when fromJson returns
            // non-null, so a later payload without the key keeps the earlier value.
            NoTaxi noTaxiObj = NoTaxi.fromJson(request.optJSONObject("no_taxi"));
            if (noTaxiObj != null) {
                this.noTaxi = noTaxiObj;
            }

            Company companyObj = Company.fromJson(request.optJSONObject("company"));
            if (companyObj != null) {
                this.company = companyObj;
            }

            NotDone notDone = NotDone.fromJson(request.optJSONObject("not_done"));
            if (notDone != null) {
                this.notDone = notDone;
            }

            // A parsed mode always wins. Without one the earlier mode is kept, and only a request
            // that never had a mode falls back to MAX_FARE, so isTMG is true by default.
            RideMode mode = RideMode.fromString(JsonExtKt.realOptString(request, "mode", null));
            if (mode != null) {
                this.setMode(mode);
            } else if (this.mode == null) {
                this.setMode(RideMode.MAX_FARE);
            }

            if (request.has("can_always_cancel")) {
                this.isAlwaysCancellable = request.optBoolean("can_always_cancel", false);
            }

            if (request.has("state_title")) {
                this.stateTitle = JsonExtKt.getLocalized(request, "state_title");
            }

            if (request.has("state_subtitles")) {
                this.stateMessages = JsonExtKt.getLocalizedArray(request, "state_subtitles");
            }

            if (request.has("comment_left")) {
                // The current value is the fallback, so a present but non-boolean value leaves the
                // flag unchanged.
                this.isAnomalyCommentPresent = request.optBoolean("comment_left", isAnomalyCommentPresent);
            }

            if (request.has("comment_enabled")) {
                this.canCommentAnomaly = request.optBoolean("comment_enabled", canCommentAnomaly);
            }

            if (request.has("comment_title")) {
                this.commentTitle = request.optString("comment_title", null);
            }
            if (request.has("comment_description")) {
                this.commentDescription = request.optString("comment_description", null);
            }

            if (request.has("payment")) {
                final JSONObject paymentObj = request.getJSONObject("payment");
                if (paymentObj.has("charge_type")) {
                    this.setChargeType(ChargeType.fromString(paymentObj.optString("charge_type", null)));
                }
                if (paymentObj.has("credit")) {
                    // The credit is read as an int and stored as a double.
                    setPayment(paymentObj.getInt("credit"));
                }
                if (paymentObj.has("ticket")) {
                    setTickets(paymentObj.getJSONArray("ticket"));
                }
                if (paymentObj.has("type")) {
                    setPayment_type(paymentObj.getString("type"));
                }
                if (paymentObj.has("satispay")) {
                    JSONObject satispayObj = paymentObj.getJSONObject("satispay");
                    if (satispayObj.has("payment_id")) {
                        setSatispayChargeId(satispayObj.getString("payment_id"));
                    }
                }
                // Recomputed on every payload that carries payment: true exactly when a
                // payment_profile key exists, so a later payment object without it clears the
                // flag.
                setBusinessTrip(paymentObj.has("payment_profile"));
            }
            if (request.has("reason")) {
                setReason(request.getString("reason"));
            }

            if (request.has("receipt_url")) {
                setReceiptUrl(request.getString("receipt_url"));
            }
            if (request.has("invoice_url")) {
                setInvoiceUrl(request.getString("invoice_url"));
            }
            if (request.has("last_update")) {
                this.setLastUpdate(request.getString("last_update"));
            }
            if (request.has("sharing")) {
                final JSONObject sharingObj = request.getJSONObject("sharing");
                if (sharingObj.has("s_trip_id")) {
                    setSharedRouteId(sharingObj.getString("s_trip_id"));
                }
                if (sharingObj.has("date_range_id")) {
                    setSharedRouteScheduling(sharingObj.getString("date_range_id"));
                }
                if (sharingObj.has("pickup_date")) {
                    setPickupDateRaw(sharingObj.getString("pickup_date"));
                    setPickupDate(Utils.getDateFromDB(this.pickupDateRaw));
                }

                if (sharingObj.has("passengers_name")) {
                    setSharedPassNames(sharingObj.getString("passengers_name"));
                }

                if (sharingObj.has("color")) {
                    setSharedColor(sharingObj.getString("color"));
                }

                // All three sharing values are overwritten whenever a sharing object is present. A
                // missing taxiSharingId resets the id to null and makes isShared false; a missing
                // waitingTime passes -1, which setWaitingTime ignores.
                this.setTaxiSharingId(JsonExtKt.realOptString(sharingObj, "taxiSharingId", null));
                this.setWaitingTime(sharingObj.optInt("waitingTime", -1));
                this.setSharedPassengers(sharingObj.optInt("total_passengers", 0));
            }
            // When flag is present, a missing booking or trigger key resets that flag to false.
            // When flag is absent, both keep their earlier values.
            JSONObject flagObj = request.optJSONObject("flag");
            if(flagObj!=null){
                this.setBooked(flagObj.optBoolean("booking"));
                this.setTrigger(flagObj.optBoolean("trigger"));
                if(flagObj.has("forced_charge_type")) {
                    // forced_charge_type true means the charge type is locked, hence the negation.
                    this.setChargeTypeEditable(!flagObj.optBoolean("forced_charge_type", false));
                }
            }

            if (request.has("extra")) {
                final JSONObject extraObj = request.getJSONObject("extra");

                if (extraObj.has("animal")) {
                    setExtrasPet(ExtrasPetEnum.toEnum(extraObj.getString("animal")));
                }
                // Unlike the other extras, the bag count is reset to 0 when an extra object
                // arrives without bags.
                setExtrasBaggage(extraObj.has("bags") ? extraObj.getInt("bags") : 0);
                if (extraObj.has("blind")) {
                    setExtrasBlind(extraObj.getBoolean("blind"));
                }
                if (extraObj.has("pos")) {
                    setExtrasPos(extraObj.getBoolean("pos"));
                }
                if (extraObj.has("voucher_milano")) {
                    setExtrasBuoniMilano(extraObj.getBoolean("voucher_milano"));
                }
                if (extraObj.has("wheelchair")) {
                    setExtrasDisabled(extraObj.getBoolean("wheelchair"));
                }
                if (extraObj.has("wheelchair_type")) {
                    setExtrasWheelchair(ExtrasWheelchairEnum.toEnum(extraObj.getString("wheelchair_type")));
                }
                if (extraObj.has("low_car")) {
                    setExtrasLowCar(extraObj.getBoolean("low_car"));
                }
            }

            if (request.has("anomaly")) {
                setAnomaly(new EA_Anomaly(request.getJSONObject("anomaly")));
            }

            // Only the Satispay tip state is read from the tip object; other tip data comes from
            // the ride object.
            if (request.has("tip")) {
                final JSONObject tipObj = request.getJSONObject("tip");

                if (tipObj != null) {
                    if (tipObj.has("satispay")) {
                        JSONObject satispayTipObj = tipObj.getJSONObject("satispay");

                        if (satispayTipObj != null) {
                            if (satispayTipObj.has("state")) {
                                setStateForSatispayTip(satispayTipObj.getString("state"));
                            }
                        }
                    }
                }
            }
            // When goods_delivery is present, both the type and the note are overwritten, with
            // null for a missing key. A null type makes isDelivery false.
            JSONObject deliveryObj = request.optJSONObject("goods_delivery");
            if (deliveryObj != null) {
                setDeliveryType(DeliveryType.fromString(JsonExtKt.realOptString(deliveryObj, "type", null)));
                setDeliveryNote(JsonExtKt.realOptString(deliveryObj, "notes", null));
            }
            if (request.has("promotion_name")) {
                this.promotionName = request.getString("promotion_name");
            }
            JSONObject rideTutorialObj = request.optJSONObject("ride_tutorial");
            if(rideTutorialObj!=null){
                this.rideTutorial = InfoData.fromJson(rideTutorialObj);
            }
        }

        // An empty vehicle object is ignored. The first non-empty one creates the RequestVehicle,
        // and later ones update that same object.
        if (vehicle != null && vehicle.length() > 0) {
            if (this.requestVehicle == null) {
                setRequestVehicle(new RequestVehicle(vehicle));
            } else {
                this.requestVehicle.createOrUpdate(vehicle);
            }
        }
    }

    public boolean isBooked() {
        return this.booked;
    }

    private void setBooked(final boolean booked){
        this.booked = booked;
   }

    public boolean isTrigger() {
        return this.trigger;
    }

    public void setTrigger(final boolean trigger) {
        this.trigger = trigger;
    }

    /**
     * The server sends minutes and the field keeps seconds: 5 becomes 300. The -1 sentinel leaves
     * the stored value untouched.
     */
    private void setWaitingTime(int waitingTime) {
        if (waitingTime != -1) {
            this.sharingWaitingTime = waitingTime * 60;
        }
    }

    private void setTaxiSharingId(String taxiSharingId) {
        this.taxiSharingId = taxiSharingId;
    }

    private void setSharedPassengers(final int sharedPassengers) {
        this.sharedPassengers = sharedPassengers;
    }

    public int getSharedPassengers() {
        return this.sharedPassengers;
    }

    /**
     * Passes the request date, the creation date and a threshold of 5 to DateUtils.isAfterMinutes;
     * the comparison itself lives there.
     */
    public boolean isBookedInAdvance(){
        return DateUtils.isAfterMinutes(this.date, this.creationDate, 5);
    }

    /**
     * The listed states are closed or settled and report false; every other state, including ones
     * added to the enum later, reports true. state must be set first, because a switch on a null
     * enum throws NullPointerException.
     */
    public boolean isActive() {
        boolean active = true;
        switch (this.state) {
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
                active = false;
        }
        return active;
    }

    /**
     * Anomalies can be filed for finished rides, and for cancelled rides only when the
     * cancellation reason is no taxi. Every other state reports false.
     */
    public boolean canAddAnomaly() {
        boolean canAddAnomaly = false;
        switch (this.state) {
            case WAITING_FOR_TAXIMETER:
            case PAYED:
            case DONE: {
                canAddAnomaly = true;
                break;
            }
            case CANCELLED: {
                canAddAnomaly = isReasonNoTaxi();
                break;
            }
        }
        return canAddAnomaly;
    }

    /**
     * The initial true is overwritten in every branch. Only finished states, and cancelled rides
     * with a no-taxi reason or an outstanding debt in EA_Debts, allow the detail screen.
     */
    public boolean canSeeDetail() {
        boolean seeDetail = true;
        switch (this.state) {
            case WAITING_FOR_TAXIMETER:
            case PAYED:
            case DONE: {
                seeDetail = true;
                break;
            }
            case CANCELLED: {
                seeDetail = isReasonNoTaxi() || hasDebt();
                break;
            }
            default:{
                seeDetail = false;
                break;
            }
        }
        return seeDetail;
    }

    /**
     * Requests still waiting for payment are hidden; isWaiting tests the same single state.
     */
    public boolean isHidden() {
        return state == RequestsStatusEnum.WAITING_FOR_PAYMENT;
    }

    public boolean isCancelled() {
        boolean cancelled;
        switch (state) {
            case CANCELLED:
            case TO_CANCEL:
                cancelled = true;
                break;
            default:
                cancelled = false;
        }
        return cancelled;
    }

    public boolean isRefunded() {
        return state == RequestsStatusEnum.REFUNDED;
    }

    public boolean isWaiting() {
        boolean rv;
        switch (state) {
            case WAITING_FOR_PAYMENT:
                rv=true;
                break;
            default:
                rv=false;
                break;
        }
        return rv;
    }

    public boolean isFeedbackReleased() {
        // Reads the flag parsed from ride_flag, or set by setFeedbackRelesased. Without a ride it
        // is false.
        return ride!=null && ride.feedbackReleased;
    }

    /**
     * Also requires that no anomaly exists yet and that the real request date is less than seven
     * days old, that is 604,800,000 ms. A request without any date cannot get an anomaly.
     */
    public boolean canHaveAnomaly(){
        return canAddAnomaly() && !hasAnomaly()
                && getRealRequestDate()!=null
                && (System.currentTimeMillis() - getRealRequestDate().getTime()) < 7 * 24 * 60 * 60 * 1000L;
    }
    public boolean hasAnomaly(){
        return anomaly != null;
    }

    /**
     * The sharing pickup date, when present, takes priority over the request date. Sorting,
     * anomaly ageing and the complaint text all go through this value.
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
     * Returns a window only for a shared request with a request date, a waiting time and no fixed pickup date. A
     * booked request gets the window before the date; otherwise it gets the window after. For
     * example, a date of 10:00 with 300 s gives 09:55–10:00 when booked, and 10:00–10:05
     * otherwise.
     */
    public Pair<Date, Date> getSharingRange() {
        // Each guard returns null. The following block moves only one bound: a booked ride extends
        // backwards from the request date, any other ride extends forwards.
        if (!isShared()) {
            return null;
        }
        if (hasPickupDate()) {
            return null;
        }
        Date start = getDate();
        if (start == null) {
            return null;
        }
        if (sharingWaitingTime == -1) {
            return null;
        }
        // The waiting time is stored in seconds.
        int pickupIntervalMillis = sharingWaitingTime * 1000;
        Date end = start;
        if (isBooked()) {
            start = new Date(start.getTime() - pickupIntervalMillis);
        } else {
            end = new Date(start.getTime() + pickupIntervalMillis);
        }
        return new Pair<>(start, end);
    }


    public boolean hasDeparture() {
        return startPnt != null && startPnt.isComplete();
    }

    public boolean hasDestination() {
        return endPnt != null && endPnt.isComplete();
    }

    /**
     * Stricter than isShared: the route id and the scheduling id must also be valid fields.
     */
    public boolean isRequestShared() {
        return isShared() && Utils.isFieldValid(this.sharedRouteId) && Utils.isFieldValid(this.sharedRouteScheduling);
    }

    public boolean isNow(){
        return hasNowTimes();
    }

    /**
     * True once the request date has passed, using the plain request date rather than the pickup
     * date. A null date gives false.
     */
    private boolean hasNowTimes() {
        final Date date = getDate();

        if (date == null) return false;

        return System.currentTimeMillis() > date.getTime();
    }

    /**
     * Builds a single comma-joined line from the current user's details and this request's date
     * and identifiers, skipping each part whose value is not a valid field. For example, with an
     * incomplete user, no phone, no date and only simpleId 42 set, the result is ", ID: 42".
     */
    public String getMessageForComplaint() {
        EA_User user = DraleLia.getCurrentUser();

        // When the user is incomplete, rv starts empty and only the other parts are appended.
        String rv = user.isComplete() ? new StringBuilder().append("User: ").append(user.getCompleteName()).toString() : "";
        // The phone part always starts with a comma, so it does so even when the name part was
        // skipped.
        rv+=Utils.isFieldValid(user.getCompleteMobileNumberFormatted()) ? (", " + user.getCompleteMobileNumberFormatted()) : "";

        if (getRealRequestDate() != null) {
            // The date is formatted in the request's own time zone and is added only when both
            // returned parts, date and time, are valid.
            String[] dt = Utils.convertTimeAndDate(getRealRequestDate(), getTimeZone());
            if (dt != null && dt.length == 2 && Utils.isFieldValid(dt[0]) && Utils.isFieldValid(dt[1])) {
                rv += (", " + dt[0] + " " + dt[1]);
            }
        }
        rv+=Utils.isFieldValid(simpleId) ? (", ID: " + simpleId) : "";
        rv+=Utils.isFieldValid(externalId) ? (", Taxi ID: " + externalId) : "";
        rv+=Utils.isFieldValid(getVehicleLicense()) ? (", Taxi: " + getVehicleLicense()) : "";

        return rv;

    }

    /**
     * Returns a two-element array of kind and value, choosing the plate first, then the license,
     * then the tag. It returns null when all three are empty or there is no ride.
     */
    public String[] getATaxiDescriptor() {
        String license = getVehicleLicense();
        String plate = getVehiclePlate();
        String tag = getVehicleTag();

        if (!TextUtils.isEmpty(plate)) {
            return new String[]{"plate", plate};
        } else
        if (!TextUtils.isEmpty(license)) {
            return new String[]{"license", license};
        } else
        if(!TextUtils.isEmpty(tag)) {
            return new String[]{"tag", tag};
        }

        return null;
    }

    /**
     * @return HTML text with the taxi tag, license, description and plate
     */
    public String getFullTaxiDescriptor(String tagTitle, String licenseTitle) {
        String license = getVehicleLicense();
        String plate = getVehiclePlate();
        String tag = getVehicleTag();
        String description = getVehicleDescription();


        String taxiV = "";
        if (tagTitle != null && !TextUtils.isEmpty(tag)) {
            taxiV += tagTitle + ": <b>" + tag + "</b> ";
        }
        // The license is skipped when it equals the tag, so the same value is not printed twice. A
        // null title suppresses that part entirely.
        if (licenseTitle != null && !TextUtils.isEmpty(license) && !license.equals(tag)) {
            taxiV += licenseTitle + ": <b>" + license + "</b> ";
        }
        if (!TextUtils.isEmpty(description)) {
            taxiV += description + " ";
        }
        if (!TextUtils.isEmpty(plate)) {
            taxiV += "<b>" + plate + "</b> ";
        }

        // Each part ends with a space, so a non-empty result has a trailing space. With no vehicle
        // data the result is an empty string.
        return taxiV;
    }

    @Override
    public int compareTo(EA_Request another) {
        // The arguments are reversed, so natural ordering puts the newest real request date first;
        // compareDate gives the opposite order.
        return ComparisonsKt.compareValues(another.getRealRequestDate(), this.getRealRequestDate());
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSimpleId() {
        return this.simpleId;
    }

    public void setSimpleId(String simpleId) {
        this.simpleId = simpleId;
    }

    public String getExternalId() {
        return this.externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public RequestsStatusEnum getState() {
        return this.state;
    }

    public void setState(RequestsStatusEnum state) {
        this.state = state;
    }

    /**
     * The server string is converted through RequestsStatusEnum.toEnum; what an unknown string
     * maps to is decided there.
     */
    public void setState(String state) {
        this.state = RequestsStatusEnum.toEnum(state);
    }

    public PositionState getPositionState() { return this.positionState; }

    public RequestsStatusEnum getStatus() {
        return state;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatorRole() {
        return creatorRole;
    }

    public void setCreatorRole(String creatorRole) {
        this.creatorRole = creatorRole;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getRequestRepeated() {
        return this.requestRepeated;
    }

    public void setRequestRepeated(String requestRepeated) {
        this.requestRepeated = requestRepeated;
    }

    public String getTimeCancellable() {
        return this.timeCancellable;
    }

    public void setTimeCancellable(String timeCancellable) {
        this.timeCancellable = timeCancellable;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public RequestPoint getStartPnt() {
        return this.startPnt;
    }

    public void setStartPnt(RequestPoint startPnt) {
        this.startPnt = startPnt;
    }

    public RequestPoint getEndPnt() {
        return this.endPnt;
    }

    public void setEndPnt(RequestPoint endPnt) {
        this.endPnt = endPnt;
    }

    public VoucherCode getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(VoucherCode voucherCode) {
        this.voucherCode = voucherCode;
    }

    public boolean hasVoucherCode() {
        return  voucherCode != null && voucherCode.isValid();
    }

    public RequestPoint getPickupPnt() {
        return this.pickupPnt;
    }

    public void setPickupPnt(RequestPoint pickupPnt) {
        this.pickupPnt = pickupPnt;
    }

    public Date getDateAccepted() {
        return dateAccepted;
    }

    public void setDateAccepted(Date dateAccepted) {
        this.dateAccepted = dateAccepted;
    }

    public Date getDate() {
        return this.date;
    }

    /**
     * Keeps pickNow in step with the date, so every assignment of the request date should go
     * through this setter.
     */
    public void setDate(Date date) {
        this.date = date;
        setPickTime(this.date);
    }

    public boolean getPickTimeStatus() { return pickNow; }

    /**
     * pickNow is true for a missing date or for any date earlier than the moment
     * DateUtils.getDateFromDelta returns for a 600,000 ms (ten-minute) delta.
     */
    private void setPickTime(Date date) {
        long delta = (long)(10 * 60 * 1000);
        Date dateTmp = DateUtils.getDateFromDelta(delta);
        this.pickNow = date == null || date.getTime() < dateTmp.getTime();
    }

    /**
     * The count of other passengers plus one when the creator travels too: adult_gen 2 with not_in
     * false gives 3.
     */
    public int getPassengers() {
        return this.numberPassengers + (isCreatorOnBoard() ? 1 : 0);
    }

    public int getNumberPassengers() {
        return this.numberPassengers;
    }

    public void setNumberPassengers(int numberPassengers) {
        this.numberPassengers = numberPassengers;
    }

    public int getNumberMinors() {
        return this.numberMinors;
    }

    public void setNumberMinors(int numberMinors) {
        this.numberMinors = numberMinors;
    }

    public String getPromoString() {
        return this.promoString;
    }

    public void setPromoString(String promoString) {
        this.promoString = promoString;
    }

    // PROMO
    public Map<String, Boolean> getPromosMap() {
        return this.promosMap;
    }

    public void setPromosMap(Map<String, Boolean> promosMap) {
        this.promosMap = promosMap;
    }

    public RideUser getRide() {
        return this.ride;
    }

    public void setRide(RideUser ride) {
        this.ride = ride;
    }

    public boolean isMaxCost() {
        return ride!=null && ride.isMaxCost();
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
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
     * A null array leaves the list as it is. Otherwise the existing list is cleared in place, so a
     * list earlier returned by getTickets or passed to setTickets(List) changes as well.
     */
    public void setTickets(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) return;

        if (this.tickets == null) {
            this.tickets = new ArrayList<>();
        } else {
            this.tickets.clear();
        }

        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                this.tickets.add(jsonArray.getString(i));
            }
        }
    }

    /**
     * True as soon as at least one ticket is recorded.
     */
    public boolean isPayedSubscription() {
        return tickets!=null && tickets.size()>0 ? true : false;
    }

    public boolean isOnBoard() {
        return onBoard;
    }

    public void setOnBoard(boolean onBoard) {
        this.onBoard = onBoard;
    }

    public boolean isCreatorOnBoard() {
        return creatorOnBoard;
    }

    public void setCreatorOnBoard(boolean creatorOnBoard) {
        this.creatorOnBoard = creatorOnBoard;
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
     * Does nothing without a ride, because the released flag lives on the ride.
     */
    public void setFeedbackRelesased() {
        if (ride!=null){
            ride.setFeedbackReleased(true);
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
     * Falls back to ON_BOARD when there is no ride or the ride has no method, so isPaidOnBoard is
     * true by default.
     */
    public PaymentMethodTypeEnum getPaymentMethod() {
        return ride!=null && ride.getMethod()!=null ?
                ride.getMethod():PaymentMethodTypeEnum.ON_BOARD;
    }

    public String getSatispayChargeId() {
        return satispayChargeId;
    }

    public void setSatispayChargeId(String satispayChargeId) {
        this.satispayChargeId = satispayChargeId;
    }

    public String getStateForSatispayTip() {
        return this.stateForSatispayTip;
    }

    public void setStateForSatispayTip(String stateForSatispayTip) {
        this.stateForSatispayTip = stateForSatispayTip;
    }

    public String getPromotionName() { return this.promotionName; }

    public boolean isPaidOnBoard(){ return getPaymentMethod() ==  PaymentMethodTypeEnum.ON_BOARD; }

    public boolean isPaidWithVDCPay(){ return getPaymentMethod() ==  PaymentMethodTypeEnum.VDCPAY; }

    /**
     * include discount
     */
    public boolean hasCost(){
        // Tests the discounted final cost, so a discount at or above the final cost makes this
        // false and getCost return 0.
        return ride!=null && ride.getCostFinal()>0;
    }

    public double getCost(){
        return hasCost() ? ride.getCostFinal() : 0;
    }

    public boolean hasTip(){
        return ride!=null && ride.getTip()>0;
    }

    public double getTip(){
        return hasTip() ? ride.getTip() : 0;
    }

    public String getCostStr() {
        return hasCost() ? ride.getCostFinalStr() : "";
    }

    public boolean hasCostEstimated(){
        return ride!=null && ride.getCostFinalEstimated()>0;
    }

    public double getCostEstimated(){
        return hasCostEstimated() ? ride.getCostFinalEstimated() : 0;
    }

    public String getCostEstimatedStr() {
        return hasCostEstimated() ? ride.getCostFinalEstimatedStr() : "";
    }

    public boolean hasMeterCost(){
        return ride!=null && ride.getCostMeterWithoutDiscount()>0;
    }

    /**
     * Checks the undiscounted meter for presence but returns the discounted meter. A meter of 10
     * with a discount of 12 therefore returns -2.
     */
    public double getMeterCost() { return hasMeterCost() ? ride.getCostMeter() : 0;  }

    public Currency getCurrency(){
        // Falls back to the app-wide currency when there is no ride or the ride has no currency.
        return (ride != null && ride.getCurrency() != null) ? ride.getCurrency() : Utils.getCurrency();
    }

    /**
     * Returns the default pair 1 and 2 unless the ride has at least two suggested tips and none of
     * them is null. In that case the ride's own array is returned, not a copy.
     */
    public Double[] getTips(){
        Double[] rv = new Double[]{1d, 2d};
        if(ride==null || ride.tips==null || ride.tips.length < 2){
            return rv;
        }
        for(Double tip : ride.tips){
            if(tip == null){
                return rv;
            }
        }
        return ride.tips;
    }

    /**
     * getCost  + tip
     */
    public double getFinalCostWithDiscount(){
        // The charged amount from getFinalCostNoTip plus the tip: 12 plus a tip of 2 gives 14.
        return getFinalCostNoTip() + getTip();
    }

    /**
     * getCost or taximeter
     */
    public double getFinalCostNoTip(){
        // For a positive meter, the lower of the discounted meter and the discounted final cost is
        // charged. For example, meter 12 and final 15 give 12. With no final cost yet, the meter
        // is charged.
        return hasMeterCost() ? (hasCost() ? Math.min(getMeterCost(), getCost()) : getMeterCost()) : getCost();
    }

    public String getFinalCostWithDiscountStr() {
        return Utils.getPriceByLocate(getFinalCostWithDiscount(), getCurrency());
    }

    public String getFinalCostNoTipStr() {
        return Utils.getPriceByLocate(getFinalCostNoTip(), getCurrency());
    }

    public String getTipStr(){
        return Utils.getPriceByLocate(getTip(), getCurrency());
    }

    private boolean hasDistance(){
        return ride!=null && ride.getLength()>0;
    }
    /**
     * Returns the stored length in meters, truncated toward zero, while getLengthKmStr divides
     * it by 1000.
     */
    public int getDistance() { return ride!=null ? (int)(ride.getLength()) : 0;  }

    public String getDistanceStr() {
        // Without a positive length it shows an HTML-formatted placeholder produced by
        // Utils.getFormattedHtml.
        return hasDistance() ? ride.getLengthKmStr() :String.valueOf(Utils.getFormattedHtml("&#8213"));
    }

    public boolean isPayCash() {
        // compareTo returning 0 is an exact, case-sensitive string match against the enum's wire
        // value; isPayPal and isCreditCard work the same way.
        return this.payment_type != null && this.payment_type.compareTo(PaymentMethodsEnum.PAY_CASH.getValue()) == 0;
    }

    public boolean isPayPal() {
        return this.payment_type != null && this.payment_type.compareTo(PaymentMethodsEnum.PAYPAL.getValue()) == 0;
    }

    public boolean isCreditCard() {
        return this.payment_type != null && this.payment_type.compareTo(PaymentMethodsEnum.CREDIT_CARD.getValue()) == 0;
    }

    public float getFeedbackRating() {
        return this.feedbackRating;
    }

    public void setFeedbackRating(float rating) {
        this.feedbackRating = rating;
    }

    /**
     * feedbackRating is never read from JSON here; it stays 0 until setFeedbackRating is called,
     * so a rating is released once and counts as valid only when positive.
     */
    public boolean isFeedbackForUserValid() {
        return this.feedbackRating > 0;
    }

    public boolean canReleaseFeedbackForUser() {
        return this.feedbackRating == 0;
    }

    public String getProduct() {
        return this.product;
    }

    public String getProductNumber() {
        return this.productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    // for ride.position
    public boolean hasVehiclePosition() {
        return ride!=null && ride.getVehiclePosition() != null;
    }
    public LatLng getVehiclePosition() {
        return ride!=null ? ride.getVehiclePosition() : null;
    }

    public String getReason() {
        return this.reason;
    }

    /**
     * Only the PayPal and credit card authorization reasons count as payment failures; every other
     * reason gives false.
     */
    public boolean isReasonPaymentFailed() {
        boolean paymentFailed = false;
        ReasonRequestCanceledEnum reasonRequestCanceledEnum = ReasonRequestCanceledEnum.toEnum(this.reason);

        switch (reasonRequestCanceledEnum) {
            case PAYPAL_AUTH:
            case CREDIT_CARD_AUTH:
                paymentFailed = true;
                break;
        }
        return paymentFailed;
    }

    public boolean isReasonNoTaxi() {
        return ReasonRequestCanceledEnum.toEnum(this.reason) == ReasonRequestCanceledEnum.REASON_NO_TAXI;
    }

    public boolean isReasonNotDone() {
        return ReasonRequestCanceledEnum.toEnum(this.reason) == ReasonRequestCanceledEnum.REASON_NOT_DONE;
    }

    public boolean isReasonNoShow() {
        return ReasonRequestCanceledEnum.toEnum(this.reason) == ReasonRequestCanceledEnum.DRIVER_DECLARE_NO_USER;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Takes the smaller of the ETA and the seconds DateUtils computes from the acceptance time
     * plus the ETA, then rounds to whole minutes and clamps at 0. For example, an ETA of 600 s
     * with 250 s left gives round(4.17) = 4, and a negative remainder gives 0.
     */
    public int getEtaMinute() {
        int minutes = 0;
        if (this.ride != null && this.dateAccepted != null) {
            long secondsTillEta = DateUtils.getDifferencePlusDeltaInSeconds(this.dateAccepted, this.ride.getEta());
            minutes = (int) Math.max(0, Math.round(Math.min(this.ride.getEta(), secondsTillEta)/60.0));
        }
        return minutes;
    }

    public boolean hasEta() {
        // Needs a positive ETA and a state whose canShowEta allows it. state must be set.
        return this.ride != null && this.ride.getEta() > 0 && state.canShowEta();
    }

    public boolean canCall(){
        // Calling needs a state that allows it and a driver with an id.
        return state.canCall() && requestDriver!=null && requestDriver.getId()!=null;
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

    /**
     * Reflects whether the last ride object carried a vehicle key, even an empty one.
     */
    public boolean hasVehicle() {
        return ride!=null && ride.hasVehicle;
    }

    public String getVehicleLicense() {
        return ride!=null ? ride.getLicense() : null;
    }

    public String getVehicleTag() {
        return ride!=null ? ride.getTag() : null;
    }

    public String getVehicleDescription() {
        return ride!=null ? ride.getDescription() : null;
    }

    public String getVehiclePlate() {
        return ride!=null ? ride.getPlate() : null;
    }

    public boolean isShared() {
        return !TextUtils.isEmpty(this.taxiSharingId);
    }

    /**
     * Seconds left in the sharing window, or -1 when the state is neither SCHEDULED nor QUEUE, the
     * request is not shared, no waiting time is known, or the time is outside the window. Booked,
     * request at 10:00, now 09:57, waiting 300 s: 180. Not booked, same request, now 10:01: 240.
     */
    public int getSharedCountDownSeconds() {
        if (state != RequestsStatusEnum.SCHEDULED && state != RequestsStatusEnum.QUEUE) {
            return -1;
        }
        if (!isShared()) {
            return -1;
        }
        if (sharingWaitingTime == -1) {
            return -1;
        }

        int seconds;
        if (isBooked()) {
            seconds = (int)(requestDateInSeconds() - nowInSeconds());
            if (seconds < 0 || seconds > sharingWaitingTime) {
                return -1;
            }
        } else {
            seconds = (int)(requestDateInSeconds() + sharingWaitingTime - nowInSeconds());
            if (seconds < 0 || seconds > sharingWaitingTime) {
                return -1;
            }
        }
        return seconds;
    }

    private long nowInSeconds() {
        final Date date = new Date();
        // Integer division truncates to whole seconds, as requestDateInSeconds does, so both sides
        // of the countdown use the same precision.
        return date.getTime() / 1000L;
    }

    private long requestDateInSeconds() {
        return this.date.getTime() / 1000L;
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
        return this.pickupDateRaw;
    }

    public void setPickupDateRaw(String sharedPickupDateRaw) {
        this.pickupDateRaw = sharedPickupDateRaw;
    }

    public Date getPickupDate() {
        return this.pickupDate;
    }

    public void setPickupDate(Date sharedPickupDate) {
        this.pickupDate = sharedPickupDate;
    }

    public String getSharedPassNames() {
        return sharedPassNames;
    }

    public void setSharedPassNames(String sharedPasseNames) {
        this.sharedPassNames = sharedPasseNames;
    }

    public String getSharedColor() {
        return this.sharedColor;
    }

    public void setSharedColor(String sharedColor) {
        this.sharedColor = sharedColor;
    }

        //extras info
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

    public boolean isExtrasBuoniMilano() {
        return extrasBuoniMilano;
    }

    public void setExtrasBuoniMilano(boolean extrasBuoniMilano) {
        this.extrasBuoniMilano = extrasBuoniMilano;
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
        // Only luggage, blind assistance, a wheelchair and pets count; POS, voucher and low-car
        // flags do not.
        return hasLuggage() || extrasBlind || hasWheelchair() || hasPets();
    }

    public boolean hasLuggage() {
        return extrasBaggage > 0;
    }

    public boolean hasPets() {
        return extrasPet != ExtrasPetEnum.NONE;
    }

    public boolean hasWheelchair() {
        // True when the wheelchair flag and a wheelchair type are both set.
        return extrasDisabled && extrasWheelchair != ExtrasWheelchairEnum.NONE;
    }

    public EA_Anomaly getAnomaly() {
        return anomaly;
    }

    public void setAnomaly(EA_Anomaly anomaly) {
        this.anomaly = anomaly;
    }

    public boolean isBusinessTrip() {
        return businessTrip;
    }

    public void setBusinessTrip(boolean businessTrip) {
        this.businessTrip = businessTrip;
    }

    /**
     * Delegates entirely to the status enum. state must be set.
     */
    public boolean isRequestCancellableWithoutTime() {
        RequestsStatusEnum status = getStatus();
        return status.canCancelWithoutTime();
    }

    /**
     * Shared rides can be cancelled only while waiting for payment or queued.
     */
    public boolean isSharedTaxiCancellable(){
        return getState() == RequestsStatusEnum.WAITING_FOR_PAYMENT || getState() == RequestsStatusEnum.QUEUE;
    }

    /**
     * The checks run in a fixed order. A state that allows cancelling with no deadline wins
     * outright. Otherwise the state must allow timed cancelling, and the deadline must still be in
     * the future unless the always-cancellable flag is set.
     */
    public boolean isRequestCancellableWithTime() {
        if (isRequestCancellableWithoutTime()) {
            return true;
        }
        RequestsStatusEnum status = getStatus();
        boolean result = status.canCancelWithTime();

        if (isAlwaysCancellable) {
            return result;
        }
        if (!isTimeCancellable()) {
            return false;
        }
        return result;
    }

    /**
     * Without a stored deadline string the ride is never time-cancellable.
     */
    public boolean isTimeCancellable() {
        return timeCancellable != null && isRequestCancellable();
    }

    /**
     * Parses the deadline on every call. If parsing yields null, calling after throws
     * NullPointerException, which is caught here and reported as not cancellable.
     */
    private boolean isRequestCancellable() {
        try {
            return Utils.getDateFromDB(timeCancellable).after(new Date());
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A request is a delivery exactly when goods_delivery produced a non-null type.
     */
    public boolean isDelivery() {
        return getDeliveryType() != null;
    }

    public DeliveryType getDeliveryType() {
        return this.deliveryType;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryNote() {
        return this.deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public void setPositionState(PositionState positionState) {
        this.positionState = positionState;
    }

    public void setPositionState(String state) {
        this.positionState = PositionState.fromValue(state);
    }

    /**
     * A badge is shown only while the position is USER_POSITION_UNKNOWN. Until position_state is
     * parsed the position is null, so the badge stays hidden. SCHEDULED, DONE, PAYED and ACCEPTED
     * stay hidden as well; other states get the accent color, replaced for TO_PAY and
     * PAYMENT_FAILED. A hidden badge reports color -1.
     */
    public Pair<Boolean, Integer> getStateColor() {
        boolean isVisible = false;
        Integer color = -1;

        if (this.positionState == PositionState.USER_POSITION_UNKNOWN) {
            switch (this.state) {
                case SCHEDULED:
                case DONE:
                case PAYED:
                case ACCEPTED: {
                    isVisible = false;
                    break;
                }
                default: {
                    isVisible = true;
                    color = R.color.colorAccentEasy;
                    break;
                }
            }
            if (isVisible && state == RequestsStatusEnum.TO_PAY) {
                color = R.color.talvelix_orange_light_pangramma;
            }
            if (isVisible && state == RequestsStatusEnum.PAYMENT_FAILED) {
                color = R.color.talvelix_red_light_pangramma;
            }
        }

        return new Pair<>(isVisible, color);
    }

    /**
     * White text is used only for ARRIVING and ARRIVED; every other state gets the primary color.
     */
    public Integer getStateTextColor(){
        if(state==RequestsStatusEnum.ARRIVING || state==RequestsStatusEnum.ARRIVED){
            return R.color.white;
        }
        return R.color.talvelix_primary_pangramma;
    }

    public boolean canShowRidevoucherInfo() {
        return state == RequestsStatusEnum.VOUCHER_BOUGHT;
    }

    /**
     * Needs at least one vehicle identifier, plus a state from confirmed through running.
     */
    public boolean canShowTaxyDriverInfo() {
        return (!TextUtils.isEmpty(getVehicleLicense()) ||
               !TextUtils.isEmpty(getVehiclePlate()) ||
               !TextUtils.isEmpty(getVehicleTag()) ||
               !TextUtils.isEmpty(getVehicleDescription()))
               && (state == RequestsStatusEnum.CONFIRMED || state == RequestsStatusEnum.ARRIVING
                   || state == RequestsStatusEnum.ARRIVED || state == RequestsStatusEnum.RUNNING);
    }

    public boolean isQueue(){
        return state ==  RequestsStatusEnum.QUEUE;
    }

    public boolean isSearching(){
        return state ==  RequestsStatusEnum.SEARCHING;
    }

    /**
     * Searching counts directly. A queued request, an untriggered scheduled one, or one waiting
     * for payment counts only once its request date has passed.
     */
    public boolean isSearchingNow() {
        return isSearching() ||
                (isNow()
                        && (isQueue() || (isBooking() && !isTrigger()) || isWaitingForPayment()));
    }

    public boolean isWaitingForPayment(){
        return state ==  RequestsStatusEnum.WAITING_FOR_PAYMENT;
    }

    public boolean isBooking(){
        return state ==  RequestsStatusEnum.SCHEDULED;
    }

    /**
     * True from five minutes before the real request date onwards: a 10:00 request is active from
     * 09:55. A null date gives false.
     */
    private boolean isActiveNow() {
        final Date date = getRealRequestDate();

        if (date == null) return false;

        long dateTime = date.getTime();

        Date dateDelta = new Date(dateTime - (5 * 60 * 1000));

        return dateDelta.getTime() <= new Date().getTime();
    }

    public boolean canTrigger(){
        return state==RequestsStatusEnum.TRIGGER_WAITING;
    }

    /**
     * One of the four pending states, while more than five minutes remain before the real request
     * date.
     */
    public boolean isScheduled() {
        return
                (state ==  RequestsStatusEnum.QUEUE ||
                 state ==  RequestsStatusEnum.WAITING_FOR_PAYMENT ||
                 state ==  RequestsStatusEnum.SCHEDULED||
                         state ==  RequestsStatusEnum.TRIGGER_WAITING)
                 && !isActiveNow();
    }

    public boolean isArriving(){
        return state ==  RequestsStatusEnum.ARRIVING;
    }

    public boolean isConfirmed(){
        return state ==  RequestsStatusEnum.CONFIRMED;
    }

    public boolean isRunning(){
        return state ==  RequestsStatusEnum.RUNNING;
    }

    /**
     * Done, paid, or waiting for the taximeter.
     */
    public boolean isFinished(){
        return state ==  RequestsStatusEnum.DONE
                || state ==  RequestsStatusEnum.PAYED
                || isWaitingTaximeter()
                ;
    }

    public boolean isConfirmationRequired(){
        return state ==  RequestsStatusEnum.TO_PAY
                || state ==  RequestsStatusEnum.TO_PAY_PENDING
                ;
    }

    public boolean isConfirmationPending(){
        return state ==  RequestsStatusEnum.TO_PAY_PENDING
                ;
    }

    public boolean isPaymentFailed(){
        return state ==  RequestsStatusEnum.PAYMENT_FAILED
                ;
    }

    public boolean isWaitingTaximeter(){
        return state == RequestsStatusEnum.WAITING_FOR_TAXIMETER
                ;
    }

    /**
     * Also true in any state when the reason is not done, not only in the cancelled and not-done
     * states.
     */
    public boolean isFailed(){
        return state ==  RequestsStatusEnum.CANCELLED
                || state ==  RequestsStatusEnum.NOT_DONE
                || isReasonNotDone();
    }

    /**
     * The checks run in a fixed order: a delivery first, then a scheduled booking, then a live
     * search, with the plain ride label as the fallback.
     */
    public int getCancelButtonResid(){
        if(isDelivery()){
            return R.string.cancel_confirm;
        }
        if(isScheduled()){
            return R.string.cancel_booking;
        }
        if(isSearchingNow()){
            return R.string.cancel_searching;
        }
        return R.string.cancel_ride;
    }

    /**
     * Maps the ride's payment method to a label resource and returns def when there is no ride, no
     * method, or a method not listed here.
     */
    private int getPaymentMethodResid(int def){
        if(ride!=null && ride.method!=null) {
            switch (ride.method){
                case WALLET:
                    return R.string.method_voucher_credit;
                case WALLET_DISABILITY:
                    return R.string.payment_taxi_voucher;
                case SATISPAY:
                    return R.string.satispay_configurated;
                case CREDIT_CARD:
                    return R.string.method_credit_card;
                case PAYPAL:
                    return R.string.paypal_configurated;
                case VDCPAY:
                    return R.string.vdc_pay_label;
                case SUBSCRIBER:
                    return R.string.payment_in_app;
                case BPAY:
                    return R.string.bancomatpay_configurated;
                case ON_BOARD:
                    return R.string.payment_on_board;
            }
        }
        return def;
    }
    /**
     * Returns 0 when no label applies, while getPaymentMethodResidSecure falls back to the
     * on-board label.
     */
    public int getPaymentMethodResid(){
        return getPaymentMethodResid(0);
    }
    public int getPaymentMethodResidSecure(){
        return getPaymentMethodResid(R.string.payment_on_board);
    }

    /**
     * Should agree with getSubTitle. Because ?: binds looser than ||, arriving or confirmed rides
     * depend only on hasEta, and every other state falls through to the searching test. Unlike
     * isSearchingNow, that test does not exclude triggered bookings.
     */
    public boolean hasSubTitle(){
        if(hasStateMessages()){
            return true;
        }
        if(deliveryType!=null && (state == RequestsStatusEnum.PAYED
                || state == RequestsStatusEnum.DONE
                || state == RequestsStatusEnum.RUNNING
                || state == RequestsStatusEnum.ACCEPTED
                || state == RequestsStatusEnum.SEARCHING
                || state == RequestsStatusEnum.QUEUE
                || state == RequestsStatusEnum.WAITING_FOR_PAYMENT)
        ){
            return true;
        }
        return isArriving()
                || isConfirmed()
                ? hasEta()
                : isSearching()||
                (isNow() && (
                        isQueue() || isBooking() || isWaitingForPayment())
                )
                ;
    }

    /**
     * Returns null unless the ride is arriving or confirmed and has an ETA. One minute uses the
     * singular text, more minutes are formatted into the plural text, and zero uses the default
     * text.
     */
    private String getEtaSubTitle(Context context){
        boolean condition = isArriving() || isConfirmed();
        if(condition){
            if(hasEta()){
                int min = getEtaMinute();
                if(min==1){
                    return context.getString(R.string.waiting_time_single);
                }
                if(min>0){
                    return String.format(context.getString(R.string.waiting_time), min);
                }
                return context.getString(R.string.waiting_time_default);
            }
        }
        return null;
    }

    /**
     * step is expected to be non-negative. State messages cycle by step modulo their count: 3
     * messages with step 4 pick index 1. Delivery and ETA texts come next, and the fallback cycles
     * through five searching labels.
     */
    public String getSubTitle(Context context, int step){

        if (hasStateMessages()) {
            return this.stateMessages[step % this.stateMessages.length];
        }

        if(deliveryType != null) {
            if(state == RequestsStatusEnum.PAYED
                    || state == RequestsStatusEnum.DONE) {
                return context.getString(R.string.delivery_ride_detail_subtitle_done);
            } else if (state == RequestsStatusEnum.RUNNING) {
                return context.getString(R.string.delivery_ride_detail_subtitle_2);
            } else if (state == RequestsStatusEnum.ACCEPTED) {
                return context.getString(R.string.delivery_ride_detail_subtitle_1);
            } else if (state == RequestsStatusEnum.SEARCHING
                    || state == RequestsStatusEnum.QUEUE
                    || state == RequestsStatusEnum.WAITING_FOR_PAYMENT) {
                return context.getString(R.string.delivery_ride_detail_subtitle_generic);
            }
        }

        String etaSubTitle = getEtaSubTitle(context);
        if(etaSubTitle!=null){
            return etaSubTitle;
        }

        switch (step%5) {
            case 0: return context.getString(R.string.searching_sublabel_1);
            case 1: return context.getString(R.string.searching_sublabel_2);
            case 2: return context.getString(R.string.searching_sublabel_3);
            case 3: return context.getString(R.string.searching_sublabel_4);
            default: return context.getString(R.string.searching_sublabel_5);
        }
    }

    /**
     * Looks the request id up in the shared EA_Debts instance on every call.
     */
    public boolean hasDebt(){
        return getDebt()!=null;
    }
    public DebtModel getDebt(){
        return EA_Debts.getInstance().get(getId());
    }

    public List<RequestPoint> getWayPoints() {
        return this.wayPoints;
    }

    /**
     * A non-empty waypoint list marks a multi-stop ride.
     */
    public boolean isMultiTappa() {
        return this.wayPoints != null && this.wayPoints.size() > 0;
    }

    /**
     * Returns null when no waypoints were parsed. Points whose getLatLng is null are dropped, so
     * the result can be shorter than the waypoint list.
     */
    public List<LatLng> getWaypointsCoordinates() {
        if (this.wayPoints == null) {
            return null;
        }
        return CollectionsKt.mapNotNull(this.wayPoints, RequestPoint::getLatLng);
    }

    public void setWayPoints(List<RequestPoint> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public RideMode getMode() { return this.mode; }

    private void setMode(RideMode mode) { this.mode = mode; }

    public boolean isAlwaysCancellable() { return isAlwaysCancellable; }

    /**
     * The penalty already converted from hundredths, or 0 without a ride.
     */
    public double getPenalityAmount() { return ride != null ? ride.penalityAmount : 0; }

    public boolean hasStateTitle() {
        return !TextUtils.isEmpty(this.stateTitle);
    }

    public String getStateTitle() {
        return this.stateTitle;
    }

    public String[] getStateMessages() {
        return this.stateMessages;
    }

    /**
     * Both null and empty arrays count as having no messages.
     */
    private boolean hasStateMessages() {
        return this.stateMessages != null && this.stateMessages.length > 0;
    }

    /**
     * isTMG is true exactly for MAX_FARE, which is also the mode a request gets when it never
     * received one; isTL is true for TAXIMETER.
     */
    public boolean isTMG() {
        return mode == RideMode.MAX_FARE;
    }
    public boolean isTL() {
        return mode == RideMode.TAXIMETER;
    }

    public NoTaxi getNoTaxi() {
        return noTaxi;
    }

    public TimeZone getTimeZone() {
        return this.timeZone;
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

    public boolean isAnomalyCommentPresent() {
        return isAnomalyCommentPresent;
    }

    public void setAnomalyCommentPresent(final boolean anomalyCommentPresent) {
        isAnomalyCommentPresent = anomalyCommentPresent;
    }

    public boolean canCommentAnomaly() {
        return canCommentAnomaly;
    }

    /**
     * Built only when a non-empty id and both the comment title and the description were parsed;
     * otherwise null.
     */
    public DriverAnomalyModel getDriverAnomaly() {
        if(this.id!=null && commentTitle!=null && commentDescription!=null && !this.id.isEmpty()) {
            return new DriverAnomalyModel(this.id, commentTitle, commentDescription);
        }
        return null;
    }

    public RideInfoForAnomaly getRideInfoForAnomaly(){
        return new RideInfoForAnomaly(getCurrency(), getId());
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public InfoData getRideTutorial() {
        return rideTutorial;
    }

    /**
     * Always null.
     */
    public String getPhone() {
        return null;
    }
}
