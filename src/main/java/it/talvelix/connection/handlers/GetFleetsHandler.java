/*
 * Handles the fleets and pickups lookup: it fills the WTTaxiFleets and WTPickups singletons from
 * the response, updates the current location in EALocations and registers a Firebase topic for its
 * name. It then writes booking, voucher, on-board payment and pickup banner settings into the
 * shared RequestConfiguration, the same instance GetEstimation writes. The caller sets the address
 * before the request completes, because each parsed pickup gets that address attached. Each step
 * checks for a null response, so a null body still resets the booking, voucher and payment flags
 * and reaches onSuccessResponse with null. A JSONException sets the unknown-error message and
 * calls onErrorResponse.
 */
package it.talvelix.connection.handlers;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.data.model.InfoBanner;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EALocation;
import it.talvelix.models.EALocations;
import it.talvelix.models.WTPickup;
import it.talvelix.models.WTPickups;
import it.talvelix.models.WTTaxiFleet;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.utility.Utils;
import it.talvelix.utility.utility_firebase.FirebaseTopicUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFleetsHandler extends BasicJsonHandler {

    private static final String TAG = "GetFleetsHandler";

    /**
     * Copied onto every pickup parsed from the response as its original address; location,
     * fromUserInteraction and showAddressNotFoundError are only stored and returned here.
     */
    private EAAddress address;
    private boolean fromUserInteraction;
    private Location location;
    private boolean showAddressNotFoundError;


    public GetFleetsHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        try {
            RequestConfiguration configuration = RequestConfiguration.getInstance();
            // isNull is true both for a missing key and an explicit JSON null, so either leaves
            // the fleet singleton untouched.
            if (response != null && !response.isNull("fleets")) {
                /* Parse and get fleets */
                WTTaxiFleets fleets = WTTaxiFleets.getInstance();
                fleets.cleanCurrents();
                Gson gson = new Gson();
                // getString returns the array's JSON text, which Gson maps to the fleet array.
                WTTaxiFleet[] fleetsList = gson.fromJson(response.getString("fleets"), WTTaxiFleet[].class);
                // The comparator takes fleet2 before fleet1, giving descending level of service:
                // levels 1, 3, 2 are added in the order 3, 2, 1.
                Arrays.sort(fleetsList, (fleet1, fleet2) -> Integer.compare(fleet2.getLevelOfService(), fleet1.getLevelOfService()));
                for (WTTaxiFleet fleet : fleetsList) {
                    Log.i("GetFleetsHandler", fleet.toString());
                    fleets.setFleet(fleet);
                    fleets.addCurrent(fleet);
                }
                // Set global top current location
                String currentLocation = fleets.getCurrentLocation();
                EALocations.getInstance().setCurrentLocation(currentLocation);
                EALocation ealocation = EALocations.getInstance().getLocationFromId(currentLocation);
                // A topic is registered only when the current location id resolves to a location
                // with a non-empty name.
                if (ealocation != null && !TextUtils.isEmpty(ealocation.getName())) {
                    FirebaseTopicUtils.getInstance().registerNewLocationTopic(ealocation.getName());
                }
                configuration.setFleet(fleets.getCurrent());
            }

            if (response != null && !response.isNull("pickups")) {
                /* Parse and get pickups */
                WTPickups pickups = WTPickups.getInstance();
                JSONArray pickupsList = response.optJSONArray("pickups");
                // The current pickups are cleared even when "pickups" is not an array, in which
                // case the list stays empty.
                pickups.cleanCurrents();
                if (pickupsList != null) {
                    for (int i = 0; i < pickupsList.length(); i++) {
                        WTPickup pickup = new WTPickup(pickupsList.getJSONObject(i));
                        pickup.setOriginalAddress(address);
                        pickups.setPickup(pickup);
                        pickups.addCurrent(pickup);
                    }
                }
            }
            if (response != null) {
                // Both are set on every non-null response, receiving null when the key is missing
                // or of the wrong type.
                WTPickups.getInstance().setPickupArea(response.optJSONArray("pickup_area"));
                WTPickups.getInstance().setMeterThreshold(response.optJSONObject("pickup_distance_view"));
            }

            // Write when booking is allowed
            configuration.enableBooking();
            // Booking is enabled first and disabled only when avoid_booking is true, the same rule
            // GetEstimation applies.
            if (response != null && response.has("avoid_booking") && response.getBoolean("avoid_booking")) {
                String messageOfAvoidBooking = null;
                if (response.has("avoid_booking_message")) {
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

            // Unlike GetEstimation, there is no reset here, so when the key is absent the earlier
            // date-booking values stay in place.
            if (response != null && response.has("avoid_booking_at_date")) {

                if (response.has("avoid_booking_at_date_message")) {
                    String lang = "it"; // Default language
                    if (Utils.isAppLanguageItalian()) {
                        lang = "it";
                    } else {
                        lang = "en";
                    }
                    // getString throws when the chosen language is missing, sending the whole
                    // response to the error path.
                    JSONObject object = response.getJSONObject("avoid_booking_at_date_message");
                    configuration.setAvoidBookingMessageAtDate(object.getString(lang));
                }

                configuration.setAvoidBookingEnabledAtDate(response.getBoolean("avoid_booking_at_date"));
            }

            // Write if codevoucher are allowed
            configuration.disableRideVoucher();
            String messageOfDisableVoucher = null;
            if (response != null && response.has("voucher_code_area") && response.getBoolean("voucher_code_area")) {

                // The message is read with getString, so a message object without the app's
                // language fails the parse rather than giving an empty text.
                if (response.has("voucher_code_message")) {
                    String lang = "it"; // Default language
                    if (Utils.isAppLanguageItalian()) {
                        lang = "it";
                    } else {
                        lang = "en";
                    }
                    JSONObject object = response.getJSONObject("voucher_code_message");
                    messageOfDisableVoucher = object.getString(lang);
                }

                configuration.enableRideVoucher(messageOfDisableVoucher);
            }

            // Write when payment on board is not allowed
            configuration.enablePaymentOnBoardSupport();
            if (response != null && response.has("on_board_payment_not_supported") && response.getBoolean("on_board_payment_not_supported")) {
                boolean disabledOnBoard = response.getBoolean("on_board_payment_not_supported");
                // Reached only when the flag is true, so on-board payment is set to unsupported.
                configuration.setPaymentOnBoardSupport(!disabledOnBoard);
            }

            if (response != null) {
                configuration.setPickupMessage(InfoBanner.fromJson(response.optJSONObject("pickup_user_message")));
            }

            if (onSuccessResponse != null)
                onSuccessResponse.onSuccessResponse(this, statusCode, response);
        } catch (JSONException e) {
            e.printStackTrace();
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
        // Runs the base error handling first, then sets the localized unknown-error message.
        super.manageError();
        setMsg(getContext().getString(R.string.unknown_error));
    }

    public boolean hasPickupPoints() {
        // Reads the global pickup list, so it reflects the latest parse by any handler, not only
        // this one.
        return !WTPickups.getInstance().getCurrentList().isEmpty();
    }

    public EAAddress getAddress() {
        return address;
    }

    public void setAddress(EAAddress address) {
        this.address = address;
    }

    public boolean isFromUserInteraction() {
        return fromUserInteraction;
    }

    public void setFromUserInteraction(boolean fromUserInteraction) {
        this.fromUserInteraction = fromUserInteraction;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean getShowAddressNotFoundError() {
        return showAddressNotFoundError;
    }

    public void setShowAddressNotFoundError(boolean showAddressNotFoundError) {
        this.showAddressNotFoundError = showAddressNotFoundError;
    }
}
