/*
 * Handles the estimate request: on success it copies the response into the process-wide
 * RequestConfiguration instance and the static PromotionalMessage fields, then calls
 * onSuccessResponse. Many flags, such as booking, voucher, on-board payment and ride modes, are
 * first reset to a default and then overridden from the response, so values from an earlier
 * estimate do not carry over for those keys. Keys read without such a reset (the estimate block,
 * costs, sharing details) keep whatever an earlier call stored when they are absent. A
 * JSONException part way through leaves the fields already written in place, marks the state FAIL
 * and calls onErrorResponse. Transport failures take the same error path through onFailure.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

import it.talvelix.activities_multitappa.ChargeType;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.data.model.FleetGroups;
import it.talvelix.data.model.InfoBanner;
import it.talvelix.data.model.InfoData;
import it.talvelix.data.model.Promotions;
import it.talvelix.data.model.ServiceDialog;
import it.talvelix.data.model.SimpleDialogData;
import it.talvelix.models.BookingSlots;
import it.talvelix.models.enums.RideMode;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.ui.ext.JsonExtKt;
import it.talvelix.utility.DateUtils;
import it.talvelix.utility.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses an estimate response into the shared RequestConfiguration singleton. getEstimation
 * returns null until a successful response has been parsed.
 */
public class GetEstimation extends BasicJsonHandler {

    private static final String TAG = "GetEstimation";
    /**
     * Assigned only inside onSuccessCallback when isError() is false, before any key is read, so
     * it stays null if only onFailure has run.
     */
    private RequestConfiguration configuration;


    /**
     * Every constructor calls setMoreV2 after the base constructor, so the handler gets that
     * setting whichever callback style the caller uses.
     */
    public GetEstimation(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

    public GetEstimation(Context context, OnStartFunction onButtonStartLoading, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onButtonStartLoading, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

    public GetEstimation(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        this.setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        // isError() is checked after the base callback has run; when it reports an error nothing
        // is parsed and this method calls neither onSuccessResponse nor onErrorResponse.
        super.onSuccessCallback(statusCode, headers, response);
        try {
            if (!isError()) {
                Gson gson = new Gson();
                configuration = RequestConfiguration.getInstance();
                // Fleet groups, timezone, duration, eta, quote fields and the fixed-price reset
                // all live inside this block, so a response without "estimate" leaves those values
                // from the previous estimate untouched.
                if (response.has("estimate")) {
                    JSONObject jsonObject = response.getJSONObject("estimate");
                    configuration.setFleetGroups(FleetGroups.fromJson(jsonObject.optJSONObject("fleetGroups")));

                    configuration.setTimeZone(DateUtils.getTimezone(jsonObject.optString("timezone")));
                    // Both checks are needed: getInt on an explicit JSON null throws
                    // JSONException, which would abort the whole parse into the error path.
                    if (jsonObject.has("duration") && !jsonObject.isNull("duration"))
                        configuration.setDuration(jsonObject.getInt("duration"));

                    if (jsonObject.has("eta") && !jsonObject.isNull("eta"))
                        configuration.setEta(jsonObject.getInt("eta"));

                    // Satispay
                    if (jsonObject.has("satispay_cashback"))
                        configuration.setDiscountSatispay(jsonObject.getInt("satispay_cashback"));
                    // Unlike duration and eta, these keys are guarded only by has, so an explicit
                    // JSON null here makes getInt or getBoolean throw and the response is reported
                    // as an error.
                    if (jsonObject.has("is_first_time_satispay_cashback"))
                        configuration.setDiscountSatispayFirstTimeValid(jsonObject.getBoolean("is_first_time_satispay_cashback"));

                    // Voucher
                    if (jsonObject.has("with_voucher"))
                        configuration.setWithVoucher(jsonObject.getBoolean("with_voucher"));
                    // Fixed price
                    configuration.setFixedPrice(false);
                    // The flag is cleared just above, so an estimate without "is_fixed_price"
                    // resets a true left by an earlier response.
                    if (jsonObject.has("is_fixed_price")) {
                        configuration.setFixedPrice(jsonObject.getBoolean("is_fixed_price"));
                    }

                    // optString yields an empty string for a missing key, so the quote id and
                    // status are overwritten on every estimate block, never left from a previous
                    // call.
                    configuration.setQuoteId(jsonObject.optString("quote_id"));
                    configuration.setQuoteStatus(RequestConfiguration.QuoteStatus.fromString(jsonObject.optString("quote_status")));
                }

                // The four in_app and on_board texts are replaced only when their key is present,
                // while the two shared texts are reassigned on every messages block with null
                // passed as the fallback.
                if (response.has("messages")) {
                    JSONObject jsonObject = response.getJSONObject("messages");
                    if (jsonObject.has("in_app_it")) {
                        RequestConfiguration.PromotionalMessage.messageInAppIt = jsonObject.getString("in_app_it");
                    }
                    if (jsonObject.has("in_app_en")) {
                        RequestConfiguration.PromotionalMessage.messageInAppEn = jsonObject.getString("in_app_en");
                    }
                    if (jsonObject.has("on_board_it")) {
                        RequestConfiguration.PromotionalMessage.messageOnBoardIt = jsonObject.getString("on_board_it");
                    }
                    if (jsonObject.has("on_board_en")) {
                        RequestConfiguration.PromotionalMessage.messageOnBoardEn = jsonObject.getString("on_board_en");
                    }
                    RequestConfiguration.PromotionalMessage.messageSharedEnabledIt = JsonExtKt.realOptString(jsonObject, "shared_it", null);
                    RequestConfiguration.PromotionalMessage.messageSharedEnabledEn = JsonExtKt.realOptString(jsonObject, "shared_en", null);
                }

                // Write when booking is allowed
                configuration.enableBooking();
                // Booking is re-enabled first so that only a response with avoid_booking true
                // disables it; a missing or false flag clears an earlier block.
                if (response.has("avoid_booking") && response.getBoolean("avoid_booking")) {
                    String messageOfAvoidBooking = null;
                    if (response.has("avoid_booking_message")) {
                        // The "it" default is always overwritten by one of the two branches; with
                        // the message object present but lacking the chosen language, getString
                        // throws and the parse fails.
                        String lang = "it"; // Default language
                        if (Utils.isAppLanguageItalian()) {
                            lang = "it";
                        } else {
                            lang = "en";
                        }
                        JSONObject object = response.getJSONObject("avoid_booking_message");
                        messageOfAvoidBooking = object.getString(lang);
                    }

                    configuration.disableBooking(messageOfAvoidBooking);
                }


                // Reset before reading so a response without "avoid_booking_at_date" does not
                // inherit an earlier block; the message is set before getBoolean, which throws on
                // a non-boolean value.
                configuration.enableBookingAtDate();
                if (response.has("avoid_booking_at_date")) {
                    configuration.setAvoidBookingMessageAtDate(JsonExtKt.getLocalized(response, "avoid_booking_at_date_message"));
                    configuration.setAvoidBookingEnabledAtDate(response.getBoolean("avoid_booking_at_date"));
                }

                // Write if codevoucher are allowed
                configuration.disableRideVoucher();
                String messageOfDisableVoucher = null;
                // The voucher is enabled only when voucher_code_area is true, passing
                // messageOfDisableVoucher as its message.
                if (response.has("voucher_code_area") && response.getBoolean("voucher_code_area")) {
                    JSONObject jsonObject = response.optJSONObject("voucher_code_message");
                    // A missing message object gives null, but a missing language key gives an
                    // empty string from optString, so the two absences reach enableRideVoucher
                    // differently.
                    messageOfDisableVoucher = jsonObject != null ? jsonObject.optString(Utils.isAppLanguageItalian() ? "it" : "en") : null;
                    configuration.enableRideVoucher(messageOfDisableVoucher);
                }

                // Write when payment on board is not allowed
                configuration.enablePaymentOnBoardSupport();
                // Reached only when the flag is true, so support is set to false; a false or
                // missing flag leaves the enabled default from the line above.
                if (response.has("on_board_payment_not_supported") && response.getBoolean("on_board_payment_not_supported")) {
                    boolean disabledOnBoard = response.getBoolean("on_board_payment_not_supported");
                    configuration.setPaymentOnBoardSupport(!disabledOnBoard);
                }


                configuration.setChargeTypeOverride(ChargeType.fromString(JsonExtKt.realOptString(response, "force_charge_type")));

                configuration.setOnBoardNotSupportedMessage(JsonExtKt.getLocalized(response, "on_board_payment_not_supported_message"));

                // Defaults differ: a missing dralelia_credit_not_available means the wallet is used
                // first, but a missing wallet_payment_not_supported means the wallet is not
                // supported.
                configuration.setWalletUsedFirstByDefault(!response.optBoolean("dralelia_credit_not_available", false));

                configuration.setWalletSupported(!response.optBoolean("wallet_payment_not_supported", true));

                configuration.setWalletNotSupportedMessage(JsonExtKt.getLocalized(response, "wallet_payment_not_supported_message"));

                configuration.setPaymentWarning(JsonExtKt.getLocalized(response, "payment_method_warning"));

                configuration.setCreditInsufficientWarningIfNeeded(JsonExtKt.getLocalized(response, "credit_insufficient_warning"));

                // avoid_area, payment_not_supported, estimate_not_ready and multiStopsSupported
                // all default to false, so each response clears a true left by the one before.
                configuration.setAvoidArea(
                        response.optBoolean("avoid_area", false));

                configuration.setAvoidAreaTitle(JsonExtKt.getLocalized(response, "avoid_area_title"));
                configuration.setAvoidAreaMessage(JsonExtKt.getLocalized(response, "avoid_area_message"));

                configuration.setPaymentTypeNotSupported(response.optBoolean("payment_not_supported", false));
                configuration.setPaymentTypeNotSupportedTitle(JsonExtKt.getLocalized(response, "payment_not_supported_title"));
                configuration.setPaymentTypeNotSupportedMessage(JsonExtKt.getLocalized(response, "payment_not_supported_message"));
                configuration.setPaymentTypeNotSupportedLabel(JsonExtKt.realOptString(response, "payment_not_supported_label"));
                configuration.setEstimateNotReady(response.optBoolean("estimate_not_ready", false));
                configuration.setEstimateNotReadyTitle(JsonExtKt.getLocalized(response, "estimate_not_ready_title"));
                configuration.setEstimateNotReadyMessage(JsonExtKt.getLocalized(response, "estimate_not_ready_message"));

                configuration.setMultiStopsSupported(response.optBoolean("multiStopsSupported", false));

                configuration.setPromotions(Promotions.fromJson(response.optJSONObject("promotions")));

                configuration.setServiceDialog(ServiceDialog.fromJson(response.optJSONObject("service_dialog")));

                configuration.setTutorial(InfoData.fromJson(response.optJSONObject("tutorial")));

                configuration.setErrorDialog(getErrorDialog());

                // Set cost, discounted cost and shared cost (received in cents)
                JSONObject costs = response.optJSONObject("costs");
                // Costs arrive in cents as doubles, so the division is floating point: a full
                // value of 1250 becomes 12.5, and a missing entry becomes 0.0; without a costs
                // object the three values stay as before.
                if (costs != null) {
                    configuration.setCost(costs.optDouble("full", 0) / 100);
                    configuration.setDiscountedCost(costs.optDouble("discounted", 0) / 100);
                    configuration.setSharedCost(costs.optDouble("shared", 0) / 100);
                }
                configuration.setCurrency(Utils.getCurrency(response.optString("currency", null)));
                // Set default ride mode
                configuration.setInAppRideMode(RideMode.MAX_FARE);
                // Both modes start at MAX_FARE; a mode object carrying only "in_app" changes the
                // in-app mode and leaves on-board at MAX_FARE.
                configuration.setOnBoardRideMode(RideMode.MAX_FARE);
                // Set ride mode from response if exists
                JSONObject mode = response.optJSONObject("mode");
                if (mode != null) {
                    String inAppMode = JsonExtKt.realOptString(mode, "in_app", null);
                    if (inAppMode != null) {
                        configuration.setInAppRideMode(RideMode.fromString(inAppMode));
                    }
                    String onBoardMode = JsonExtKt.realOptString(mode, "on_board", null);
                    if (onBoardMode != null) {
                        configuration.setOnBoardRideMode(RideMode.fromString(onBoardMode));
                    }
                }

                // Set the ride sharing options
                JSONObject taxiSharing = response.optJSONObject("taxiSharing");
                String sharingId;
                // The id is assigned inside the condition, so sharing is enabled only when
                // taxiSharing is an object and its id resolves to non-null; in the else branch
                // only the sharable flag is cleared and the other sharing fields keep earlier
                // values.
                if (taxiSharing != null && (sharingId = JsonExtKt.realOptString(taxiSharing, "id")) != null) {
                    configuration.setSharable(true);
                    configuration.setSharingId(sharingId);

                    // optBoolean and optInt fall back to false and 0 here, so a missing
                    // validForOptions, initiallyEnabled, discount or waitingTime is stored as
                    // false or 0.
                    configuration.setOptionValidForSharing(taxiSharing.optBoolean("validForOptions"));

                    JSONObject messageInvalidOptions = taxiSharing.optJSONObject("messageInvalidOptions");
                    if (messageInvalidOptions != null) {
                        configuration.setInvalidOptionMessageForSharingIt(messageInvalidOptions.optString("it"));
                        configuration.setInvalidOptionMessageForSharingEn(messageInvalidOptions.optString("en"));
                    }
                    JSONObject validOptions = taxiSharing.optJSONObject("validOptions");
                    if (validOptions != null) {
                        configuration.setMaxBagsForSharing(validOptions.optInt("maxBags"));
                        configuration.setMaxPassengersForSharing(validOptions.optInt("maxPassengers"));
                        // The four accessibility flags default to true, so a validOptions object
                        // that omits one counts that need as supported for sharing.
                        configuration.setVisuallyImpairedSupportedForSharing(validOptions.optBoolean("blind", true));
                        configuration.setWheelchairSupportedForSharing(validOptions.optBoolean("wheelchair", true));
                        configuration.setPetsSupportedForSharing(validOptions.optBoolean("animal", true));
                        configuration.setLowCarSupportedForSharing(validOptions.optBoolean("low_car", true));
                    }

                    configuration.setInitiallyEnabled(taxiSharing.optBoolean("initiallyEnabled"));

                    configuration.setDiscountForSharing(taxiSharing.optInt("discount"));

                    configuration.setWaitingTimeInMinutesForSharing(taxiSharing.optInt("waitingTime"));

                    JSONObject messageOptions = taxiSharing.optJSONObject("messageOptions");
                    if (messageOptions != null) {
                        configuration.setMessageOptionsIt(messageOptions.optString("it"));
                        configuration.setMessageOptionsEn(messageOptions.optString("en"));
                    }
                } else {
                    configuration.setSharable(false);
                }

                configuration.setPickupMessage(InfoBanner.fromJson(response.optJSONObject("pickup_user_message")));

                // optString turns a nested object into its JSON text for Gson, and yields an empty
                // string when the key is absent, which Gson turns into null slots.
                configuration.setBookingSlots(gson.fromJson(response.optString("booking_slots"), BookingSlots.class));
                // Simple dialog data
                configuration.setPreAuthDialog(SimpleDialogData.fromJson(response.optJSONObject("preauth_dialog")));

                //Planner switch
                JSONObject plannerSwitchJSON = response.optJSONObject("planner_switch");
                // Both objects are round-tripped through toString so Gson can map them; a missing
                // or non-object key stores null.
                configuration.setPlannerSwitch(plannerSwitchJSON == null ? null : gson.fromJson(plannerSwitchJSON.toString(), RequestConfiguration.PlannerSwitch.class));


                JSONObject vdcJson = response.optJSONObject("vdc");
                configuration.setVdcPay(vdcJson == null ? null : gson.fromJson(vdcJson.toString(), RequestConfiguration.VdcPay.class));

                // Listeners are notified only after every field above has been written, so they
                // read a fully updated configuration.
                if (onSuccessResponse != null)
                    onSuccessResponse.onSuccessResponse(this, statusCode, response);
            }
        } catch (JSONException e) {
            // Only JSONException is caught; other runtime exceptions thrown while parsing leave
            // this method without any callback.
            manageError();
            if (onErrorResponse != null)
                onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        manageError();
        if (onErrorResponse != null)
            onErrorResponse.onErrorResponse(this, statusCode);
    }

    @Override
    protected void manageError() {
        // Overrides the base handling without calling super, so it only sets FAIL and does not set
        // a message as the other handlers do.
        this.setState(ResponseState.FAIL);
    }

    /**
     * Returns the shared singleton itself, the same object that GetFleetsHandler and other writers
     * update.
     */
    public RequestConfiguration getEstimation() {
        return configuration;
    }
}
