/*
 * Builds the JSON bodies and URL paths for the app's backend API and hands each request to
 * TalvelixRestClient. Each request goes out with the caller's BasicJsonHandler and the name of the
 * response node to read, which is "auth", "data" or "gps". Every public call first checks
 * isConnectingToInternet. Only then does it build a JSONObject, a Gson tree or a query string,
 * usually set the bearer Authorization header, and dispatch through callHttpEntity or
 * callNoHttpEntity with a lower-case HTTP method name. Shared singletons (EASession, EAUser,
 * EAUUID and DraleLia) supply timestamps, transaction ids and the current user, so they must be
 * ready before the calls that read them.
 */
package it.talvelix.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.braintreepayments.api.PayPalAccountNonce;
import com.braze.Braze;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.stripe.android.model.Card;

import cz.msebera.android.httpclient.entity.StringEntity;

import it.talvelix.activities_multitappa.ChargeType;
import it.talvelix.base.DraleLia;
import it.talvelix.data.model.EstimateRequest;
import it.talvelix.data.model.Reason;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EARequest;
import it.talvelix.models.EASession;
import it.talvelix.models.EAUUID;
import it.talvelix.models.EAUser;
import it.talvelix.models.PaymentProfile;
import it.talvelix.models.RequestPoint;
import it.talvelix.models.WTExtras;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.models.enums.AddressTypeEnum;
import it.talvelix.models.enums.DestinationTypeEnum;
import it.talvelix.models.enums.ExtrasPetEnum;
import it.talvelix.models.enums.ExtrasWheelchairEnum;
import it.talvelix.models.enums.PanelExpansionState;
import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.models.enums.ProductNamesEnum;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;
import it.talvelix.utility.permissions.DevicePermissionsInfo;
import it.dralelia.map.LatLng;

import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static facade over TalvelixRestClient: each public call returns false without sending anything
 * when isConnectingToInternet fails, and true once the request has been handed to the client,
 * before any response arrives. The outcome is delivered only through the BasicJsonHandler passed
 * in.
 */
public class RestClientManager {

    private static final String TAG = "RestClientManager";

    /**
     * Used by addLastUpdateToUrl for a single version marker. Both infixes start with "&", so the
     * URL they extend must already carry a query string.
     */
    private static final String INFIX_LAST_UP = "&last_update=";
    /**
     * The chained variant, picked when addLastUpdateToUrl gets isChainType true, sends a whole
     * chain of last-update values under one key.
     */
    private static final String INFIX_L_UPS_CHAIN = "&lastups=";
    private static final String INFIX_LAT_Q = "?lat=";
    private static final String INFIX_LNG = "&lng=";
    /**
     * Opens the query string, so whatever is appended after it must start with "&", as getRequest
     * does with "&rid=". A null fieldsToExtract is concatenated as the text "null".
     */
    private static final String INFIX_FIELDS = "?fields=";
    /**
     * Sent as the content type of every body request in this class, matching the JSON text put
     * into each StringEntity.
     */
    private static final String HEADER_APPL_JSON = "application/json";
    /**
     * These two strings are only passed to TalvelixRestClient.setTokenHeader, which builds the
     * actual header value.
     */
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_BEARER = "Bearer";

    /**
     * Picks the path segment in bindRemovePaymentProfile: CARD gives "cards/", PAYPAL gives
     * "paypal/" and SATISPAY gives "satispay/".
     */
    public enum BindType implements Serializable {CARD, PAYPAL, SATISPAY}

    /**
     * Holds one key/value pair for getQueryString. Only the value is encoded when printed, so a
     * key must already be safe to place in a URL.
     */
    private static class QueryParam {
        String key;
        String value;

        QueryParam(String _key, String _value) {
            key = _key;
            value = _value;
        }

        /**
         * URLEncoder applies form encoding in UTF-8. For example, the value "45.1,9.2" prints as
         * "start=45.1%2C9.2", and a space in a value becomes "+".
         */
        String print() {
            try {
                return key + "=" + URLEncoder.encode(value, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    // Verifica la connessione a Internet.
    public static boolean isConnectingToInternet(Context _context) {

        // The global DraleLia.CONNECTED flag overrides the system state: when it is false, every API
        // call here reports offline even if a network is up.
        if (!DraleLia.CONNECTED)
            return false;

        // Every network is scanned, not only the default one. The first network whose NetworkInfo
        // state is CONNECTED returns true. A null manager, a null or empty network array, or no
        // connected network all return false.
        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            Network[] netInfo = connectivityManager.getAllNetworks();
            if (netInfo != null && netInfo.length > 0) {
                for (Network ni : netInfo) {
                    if (ni != null) {
                        NetworkInfo activeNetworkInfo = connectivityManager.getNetworkInfo(ni);

                        if (activeNetworkInfo != null && activeNetworkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Metodo che aggiunge l'ultimo aggiornamento all'url
     *
     * @param apiAction
     * @param lastUpdates
     * @param isChainType se true aggiunge una catena di lastupdates altrimenti solo il puntamento alla versione
     * @return
     */
    private static String addLastUpdateToUrl(String apiAction, String lastUpdates, boolean isChainType) {

        // Nothing is appended when either string is null or empty. Example: "v3/x?a=1" with
        // lastUpdates "42" becomes "v3/x?a=1&lastups=42" when chained, or
        // "v3/x?a=1&last_update=42" otherwise.
        if (apiAction != null && !apiAction.isEmpty() && lastUpdates != null && !lastUpdates.isEmpty())
            apiAction += isChainType ?
                    INFIX_L_UPS_CHAIN + lastUpdates :
                    INFIX_LAST_UP + lastUpdates;

        return apiAction;
    }

    /**
     * The public form always shows loading and never asks the client to retry; it delegates to the
     * private overload with showLoading true and retryCall false.
     */
    public static boolean genericApiCall(Context context, String apiAction, String jsonEntity, BasicJsonHandler jsonHandler, String jsonNodeResponse, String method, boolean addAuth, boolean useEntity) {
        return genericApiCall(context, apiAction, jsonEntity, jsonHandler, jsonNodeResponse, true, false, method, addAuth, useEntity);
    }

    private static boolean genericApiCall(Context context, String apiAction, String jsonEntity, BasicJsonHandler jsonHandler, String jsonNodeResponse, boolean showLoading, boolean retryCall, String method, boolean addAuth, boolean useEntity) {
        // addAuth decides whether the bearer header is set before dispatch. useEntity decides
        // between a body request and a bodiless one. jsonEntity is read only when useEntity is
        // true.
        if (isConnectingToInternet(context)) {
            StringEntity entity;
            if (addAuth)
                TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            // The body path always declares application/json, so jsonEntity must already be
            // serialized JSON text.
            if (useEntity) {
                entity = new StringEntity(jsonEntity, StandardCharsets.UTF_8);
                TalvelixRestClient.callHttpEntity(context, apiAction, entity, HEADER_APPL_JSON, jsonHandler, jsonNodeResponse, showLoading, retryCall, method);
            } else {
                TalvelixRestClient.callNoHttpEntity(context, apiAction, jsonHandler, jsonNodeResponse, showLoading, retryCall, method);
            }
            return true;
        }
        return false;
    }

    /**
     * Records the call description on the handler before the request is sent. If either argument
     * is null, nothing happens and the request still goes out.
     */
    private static void setBundleToHandler(ApiCallBundle apiCallBundle, BasicJsonHandler jsonHandler) {
        if (apiCallBundle != null && jsonHandler != null)
            jsonHandler.setApiCallBundle(apiCallBundle);
    }

    /**
     * Metodo oauth2 v3 per l'autenticazione del device.
     *
     * @param context
     * @param firebaseToken token univoco di sessione del device
     * @param pref          prefisso mobile
     * @param num           numero mobile senza prefisso
     * @param paramExtra    [hashmap opzionale dei parametri extra]
     * @param jsonHandler   [Json Text Http Handler]
     * @return
     */
    public static boolean oauth2Mobile(Context context, String firebaseToken, String pref, String num, Map<String, String> paramExtra, BasicJsonHandler jsonHandler) throws JSONException {
        // The body is {"mobile":{"number","prefix"},"firebase_token"}, posted to v3 with the
        // response read from the "auth" node. No Authorization header is set for this call.
        if (isConnectingToInternet(context)) {
            final JSONObject args = new JSONObject();
            final JSONObject mobile = new JSONObject();

            mobile.put("number", num);
            mobile.put("prefix", pref);

            args.put("mobile", mobile);
            args.put("firebase_token", firebaseToken);


            // Extra entries are written at the top level after the fixed keys. A key such as
            // "firebase_token" in paramExtra therefore replaces the built value. With org.json, a
            // null value removes the key instead of storing null.
            if (paramExtra != null) {
                for (String p : paramExtra.keySet()) {
                    args.put(p, paramExtra.get(p));
                }
            }

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.callHttpEntity(context, "v3/oauth2/mobile", entity, HEADER_APPL_JSON, jsonHandler, "auth", true, false, "post");
            return true;
        } else {
            return false;
        }
    }


    /**
     * Metodo oauth2 v4 per l'autenticazione del device.
     * @param context
     * @param firebaseToken token univoco di sessione del device
     * @param pref          prefisso mobile
     * @param num           numero mobile senza prefisso
     * @param name          nome
     * @param surname       cognome
     * @param otherParams   [bundle opzionale dei parametri extra]
     * @param jsonHandler   [Json Text Http Handler]
     * @return
     */
    public static boolean oauth2Mobile(Context context, String firebaseToken, String pref, String num, String name, String surname, Bundle otherParams, BasicJsonHandler jsonHandler) throws JSONException {
        // The v4 body always carries tc_accepted true alongside the mobile object and
        // firebase_token, and the response is again read from the "auth" node.
        if (isConnectingToInternet(context)) {
            final JSONObject args = new JSONObject();
            final JSONObject mobile = new JSONObject();

            mobile.put("number", num);
            mobile.put("prefix", pref);

            args.put("mobile", mobile);
            args.put("tc_accepted", true);
            args.put("firebase_token", firebaseToken);

            // Stays true only while no Bundle key is exactly "name" or "surname". Once either key
            // is seen, the name and surname arguments are applied only through the Bundle loop.
            boolean addStandardParams = true;

            if (otherParams != null) {
                Object value;
                for (String key : otherParams.keySet()) {
                    // Bundle keys starting with "extra_param" are never sent. Every other key is
                    // copied to the body with its Bundle value.
                    if ((!key.startsWith("extra_param"))) {
                        value = otherParams.get(key);
                        // A valid argument overrides the Bundle value. Example: Bundle {name:"A"},
                        // name "B", surname "C" gives "name":"B" and no surname, because
                        // addStandardParams has turned false and the fallback below is skipped.
                        if (key.equals("name")) {
                            value = Utils.isFieldValid(name) ? name : value;
                            addStandardParams = false;
                        } else if (key.equals("surname")) {
                            value = Utils.isFieldValid(surname) ? surname : value;
                            addStandardParams = false;
                        }
                        args.put(key, value);
                    }
                }
            }

            // Fallback reached when the Bundle is null or holds neither key. Only valid name and
            // surname arguments are added.
            if (addStandardParams) {

                if (Utils.isFieldValid(name))
                    args.put("name", name);

                if (Utils.isFieldValid(surname))
                    args.put("surname", surname);
            }

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.callHttpEntity(context, "v4/oauth2/mobile", entity, HEADER_APPL_JSON, jsonHandler, "auth", true, false, "post");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends {"refresh_token"} with no Authorization header set. needShowLoading is passed straight
     * through as the client's showLoading flag, and the result is read from the "auth" node.
     */
    public static boolean refreshToken(Context context, String refreshToken, BasicJsonHandler jsonHTTPHandler, boolean needShowLoading) throws JSONException {
        if (isConnectingToInternet(context)) {
            final JSONObject args = new JSONObject();
            args.put("refresh_token", refreshToken);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.callHttpEntity(context, "/v2.1/oauth2/refresh", entity, HEADER_APPL_JSON, jsonHTTPHandler, "auth", needShowLoading, false, "post");
            return true;
        } else {
            return false;
        }
    }

    /**
     * A DELETE with no body. The bearer header alone identifies the session being closed, and the
     * response is read from the "auth" node.
     */
    public static boolean logout(Context context, BasicJsonHandler jsonHTTPHandler) {
        if (isConnectingToInternet(context)) {
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callNoHttpEntity(context, "v3/logout", jsonHTTPHandler, "auth", true, false, "delete");
            return true;
        } else {
            return false;
        }
    }

    /**
     * The call time is stored in EASession before dispatch, and only when the device is connected.
     * The URL is the fixed path "v5/users", so the bearer token decides which user is returned.
     */
    public static boolean getUser(final Context _context, BasicJsonHandler jsonHTTPHandler, final String userId, String lastUpdateIdentifier) {
        if (isConnectingToInternet(_context)) {
            EASession.getInstance().setLastCallGetUserAPIms();
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callNoHttpEntity(_context, "v5/users", jsonHTTPHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    /**
     * A null bitmap still sends a PUT with the body "{}". Otherwise the image is sent as the
     * Base64 text produced by Utils.encodeBitmapToBase64.
     */
    public static boolean setUserProfileImage(Context context, Bitmap profileImage, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject jsonEntity = new JSONObject();

            if (profileImage != null)
                jsonEntity.put("profile_img", Utils.encodeBitmapToBase64(profileImage));

            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "put");
            return true;
        }
        return false;
    }


    /**
     * name, surname and email are included only when Utils.isFieldValid accepts them. preferences
     * always carries blind and wheelchair. tc_accepted is always true.
     */
    public static boolean completeUserProfile(Context context, String name, String surname, String email, boolean blind, boolean wheelchair, ExtrasWheelchairEnum wheelchairType, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject jsonEntity = new JSONObject();
            JSONObject preferences = new JSONObject();

            if (Utils.isFieldValid(name))
                jsonEntity.put("name", name);
            if (Utils.isFieldValid(surname))
                jsonEntity.put("surname", surname);
            if (Utils.isFieldValid(email))
                jsonEntity.put("email", email);

            jsonEntity.put("tc_accepted", true);

            preferences.put("blind", blind);
            preferences.put("wheelchair", wheelchair);

            // wheelchair_type is sent only when wheelchair is true and the type is neither null
            // nor NONE. Example: wheelchair false with a given type sends no type at all.
            if (wheelchair && (wheelchairType != null) && (wheelchairType != ExtrasWheelchairEnum.NONE))
                preferences.put("wheelchair_type", wheelchairType.toString());

            jsonEntity.put("preferences", preferences);

            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);

            LogUtils.traceD("UPDATE USER CALL with body", jsonEntity.toString());

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "put");
            return true;
        }
        return false;
    }

    /**
     * name and surname are sent together or not at all. If either is invalid, the PUT goes out
     * with the body "{}".
     */
    public static boolean completeUserProfile(Context context, String name, String surname, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject jsonEntity = new JSONObject();

            if (Utils.isFieldValid(name) && Utils.isFieldValid(surname)) {
                jsonEntity.put("name", name);
                jsonEntity.put("surname", surname);
            }

            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);

            LogUtils.traceD("SAVE USER NAME with body", jsonEntity.toString());

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);

            TalvelixRestClient.callHttpEntity(context, "v3/users/", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "put");
            return true;
        }
        return false;
    }

    /**
     * The VAT number appears both in the path "v5/users/{id}/business/{vat}" and in the body. The
     * electronic_billing flag takes the value of canAlsoBePrivate. The request is a PATCH.
     */
    public static boolean updateBusinessProfile(Context context, String id, String businessName, String vatNumber, String email, String address,
                                                String zipCode, String town, String province, String country, boolean canAlsoBePrivate, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject jsonEntity = new JSONObject();
            jsonEntity.put("business_name", businessName);
            jsonEntity.put("vat_number", vatNumber);
            jsonEntity.put("email", email);
            jsonEntity.put("electronic_billing", canAlsoBePrivate);

            JSONObject billingParam = new JSONObject();
            billingParam.put("address", address);
            billingParam.put("town", town);
            billingParam.put("zip_code", zipCode);
            billingParam.put("province", province);
            billingParam.put("country", country);

            jsonEntity.put("billing_address", billingParam);
            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);

            // id and vatNumber are concatenated without encoding, and a null value becomes the
            // text "null" in the path.
            final String url = "v5/users/" + id + "/business/" + vatNumber;

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, url, entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "patch");
            return true;
        }
        return false;
    }


    public static boolean setFriendInvited(Context context, String senderUserId, BasicJsonHandler jsonHandler) {
        // Returns true without sending anything when senderUserId is null or EAUser already
        // reports an invited friend. A true result therefore does not always mean a request was
        // made, and the handler is not called in that case.
        if (senderUserId != null && !EAUser.getInstance().hasInvitedFriend()) {
            if (isConnectingToInternet(context)) {
                JSONObject jsonEntity = new JSONObject();
                // The PATCH body is the empty object "{}". The whole request is carried by the
                // sender id in the path.
                StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);

                final String url = "v5/users/" + senderUserId + "/invite/shared";

                TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
                TalvelixRestClient.callHttpEntity(context, url, entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "patch");
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * The fields are nested under an "address" key and sent as a PUT to "v3/users", the same path
     * that setGCMRegistrationId and disableAccount use. The body alone tells these updates apart.
     */
    public static boolean registerAddress(Context context, String street, String town, String zipCode, String province, String countryCode, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject jsonEntity = new JSONObject();

            JSONObject address = new JSONObject();

            address.put("address", street);
            address.put("town", town);
            address.put("zip_code", zipCode);
            address.put("province", province);
            address.put("country", countryCode);

            jsonEntity.put("address", address);

            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "put");
            return true;
        }
        return false;
    }

    /**
     * A PATCH to "v3/users" whose body holds only {"state": stateUser}.
     */
    public static boolean disableAccount(Context context, String stateUser, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject jsonEntity = new JSONObject();
            jsonEntity.put("state", stateUser);

            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "patch");
            return true;
        }
        return false;
    }

    /**
     * Posts a new payment profile. The address fields are nested under billing_address, next to
     * the company fields and the validated flag.
     */
    public static boolean saveBusinessProfile(Context context, String businessName, String vatNumber, String email, String address, String zipCode, String town, String province, String country, boolean validated, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject billingParam = new JSONObject();
            billingParam.put("address", address);

            billingParam.put("town", town);
            billingParam.put("zip_code", zipCode);
            billingParam.put("province", province);
            billingParam.put("country", country);

            JSONObject jsonEntity = new JSONObject();
            jsonEntity.put("billing_address", billingParam);
            jsonEntity.put("business_name", businessName);
            jsonEntity.put("vat_number", vatNumber);
            jsonEntity.put("email", email);
            jsonEntity.put("validated", validated);

            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/payment-profile", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        }
        return false;
    }

    /**
     * Uses the same path as saveBusinessProfile. Only the DELETE method and the "ppid" body key
     * mark this as a removal.
     */
    public static boolean deleteBusinessProfile(Context context, String profileId, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject jsonEntity = new JSONObject();
            jsonEntity.put("ppid", profileId);

            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/payment-profile", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "delete");
            return true;
        }
        return false;
    }

    /**
     * A GET on "v5/users/{userId}/business/{vatNumber}/validate". Both values are placed in the
     * path as given.
     */
    public static boolean getEnterprise(Context context, String userId, String vatNumber, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            final String url = "v5/users/" + userId + "/business/" + vatNumber + "/validate";
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callNoHttpEntity(context, url, jsonHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    public static boolean bindRemovePaymentProfile(Context context, BindType bindType, String entId, String profileId, boolean isBind, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject jsonEntity = new JSONObject();

            // paid and ppid are sent together only when both are valid. Otherwise the PUT goes out
            // with the body "{}".
            if (Utils.isFieldValid(entId) && Utils.isFieldValid(profileId)) {
                jsonEntity.put("paid", entId);
                jsonEntity.put("ppid", profileId);
            }

            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);

            // Example: CARD with isBind true gives "v3/users/cards/bind", and PAYPAL with isBind
            // false gives "v3/users/paypal/unbind". A null bindType leaves the segment empty,
            // giving "v3/users/bind".
            String parameterType = bindType == BindType.CARD ? "cards/"
                    : bindType == BindType.PAYPAL ? "paypal/"
                    : bindType == BindType.SATISPAY ? "satispay/" : "";

            String parameter = isBind ? "bind" : "unbind";

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/" + parameterType + parameter, entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "put");
            return true;
        }
        return false;
    }

    public static boolean getDisabilityAvailability(Context context, BasicJsonHandler genericHandler) {
        if (isConnectingToInternet(context)) {
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callNoHttpEntity(context, "v4/users/disability/availability", genericHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    /**
     * @param context
     * @param convention        codice della convenzione
     * @param socialCardNumbers numero di tesserino assegnato
     * @param genericHandler
     * @return
     */
    public static boolean identifyDisabledUser(Context context, String convention, String socialCardNumbers, BasicJsonHandler genericHandler) throws JSONException {
        // put returns the same JSONObject, so the two keys "code" and "social_number" are chained
        // onto one body.
        if (isConnectingToInternet(context)) {
            final JSONObject args = new JSONObject();
            args.put("code", convention).put("social_number", socialCardNumbers);
            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v4/users/disability/identify", entity, HEADER_APPL_JSON, genericHandler, "data", true, false, "post");
            return true;
        }
        return false;
    }

    /**
     * The doubles are joined by string concatenation. Example: 45.46 and 9.19 give
     * "v5/fleets?latitude=45.46&longitude=9.19". This call sets no Authorization header itself.
     */
    public static boolean getFleetByCoordinate(Context context, double lat, double lng, BasicJsonHandler jsonHTTPHandler) {
        if (isConnectingToInternet(context)) {
            String lt = "?latitude=" + lat;
            String ln = "&longitude=" + lng;

            TalvelixRestClient.callNoHttpEntity(context, "v5/fleets" + lt + ln, jsonHTTPHandler, "data", true, false, "get");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Metodo per il salvataggio della carta di credito
     * @param customerId token stripe della carta
     * @param jsonHandler si passa la response
     * @return
     */
    public static boolean saveCreditCard(final Context context, String customerId, Card card, String braintreenonce, String bt_customerId, BasicJsonHandler jsonHandler) throws JSONException {
        // stripe_token is always sent. With a null card, the body contains only stripe_token, and
        // the Braintree fields are skipped as well.
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            JSONObject address = new JSONObject();

            args.put("stripe_token", customerId);

            if (card != null) {

                String cardId = card.getId();

                String holderName = card.getName();
                String streetName = card.getAddressLine1();
                String city = card.getAddressCity();
                String zipCode = card.getAddressZip();
                String province = card.getAddressState();
                String country = card.getAddressCountry();
                if (Utils.isFieldValid(cardId))
                    args.put("card_id", cardId);

                // last4 and type_card are put without validity checks. If their getters return
                // null, org.json drops those keys.
                args.put("last4", card.getLast4());
                args.put("type_card", card.getBrand());

                if (Utils.isFieldValid(holderName))
                    args.put("holder_name", holderName);


                if (Utils.isFieldValid(streetName))
                    address.put("street_name", streetName);
                if (Utils.isFieldValid(zipCode))
                    address.put("zip_code", zipCode);
                if (Utils.isFieldValid(country))
                    address.put("country", country);
                if (Utils.isFieldValid(province))
                    address.put("province", province);
                if (Utils.isFieldValid(city))
                    address.put("city", city);

                // The nested address object is attached only when at least one of its five fields
                // passed Utils.isFieldValid.
                if (address.length() > 0)
                    args.put("address", address);

                // profile_id and braintree_nonce are sent only inside the non-null card branch,
                // each when it is valid.
                if (Utils.isFieldValid(bt_customerId))
                    args.put("profile_id", bt_customerId);
                if (Utils.isFieldValid(braintreenonce))
                    args.put("braintree_nonce", braintreenonce);
            }

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/cards", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Metodo per il salvataggio della carta di credito
     * @param customerId token stripe della carta
     * @param cardStripeId ultime quattro cifre della carta
     * @param jsonHandler si passa la response
     * @return
     */
    public static boolean saveCreditCard(final Context context, String customerId, String cardStripeId, String typeCard, BasicJsonHandler jsonHandler) throws JSONException {
        // This overload posts to "v3/users/payments/creditcard" instead of "v3/users/cards". The
        // cardStripeId argument is sent under the "last4" key.
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            args.put("stripe_token", customerId);
            args.put("last4", cardStripeId);
            args.put("type_card", typeCard);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/payments/creditcard", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Metodo di deleting della carta
     * @param customerId
     * @param cardStripeId
     * @param jsonHandler
     * @return
     */
    public static boolean deleteCreditCard(final Context context, String customerId, String cardStripeId, BasicJsonHandler jsonHandler) throws JSONException {
        // A DELETE on "v3/users/cards" whose body names both the customer id and the card id. The
        // body is also logged through LogUtils.traceD.
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            args.put("customer_stripe_id", customerId);
            args.put("card_stripe_id", cardStripeId);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            LogUtils.traceD("DELETE CREDIT CARD", args.toString());
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/cards", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "delete");
            return true;
        } else {
            return false;
        }
    }

    /**
     * An invalid code leaves the body as "{}", and the POST is still sent.
     */
    public static boolean exchangeAuthForPaypal(final Context context, String code, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            if (Utils.isFieldValid(code))
                args.put("auth_code", code);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v2/users/payments/paypal/exchange", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        } else {
            return false;
        }
    }

    /**
     * b_nonce comes from the nonce's getString. Name, surname and email are added only when valid.
     * A null nonce object sends "{}".
     */
    public static boolean addPayPal(final Context context, PayPalAccountNonce payPalObject, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            if (payPalObject != null) {
                args.put("b_nonce", payPalObject.getString());
                if (Utils.isFieldValid(payPalObject.getFirstName()))
                    args.put("name", payPalObject.getFirstName());
                if (Utils.isFieldValid(payPalObject.getLastName()))
                    args.put("surname", payPalObject.getLastName());
                if (Utils.isFieldValid(payPalObject.getEmail()))
                    args.put("email", payPalObject.getEmail());
            }

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/payments/braintree/paypal", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shares its path with addPayPal. The DELETE method and the customer_id body key select
     * removal.
     */
    public static boolean deletePayPal(final Context context, String customerId, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            args.put("customer_id", customerId);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/payments/braintree/paypal", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "delete");
            return true;
        } else {
            return false;
        }
    }

    /**
     * phone_number is added only when valid. The POST is sent even with an empty body.
     */
    public static boolean addSatispay(final Context context, String phoneNumber, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            if (Utils.isFieldValid(phoneNumber))
                args.put("phone_number", phoneNumber);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v4/users/satispay", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shares its path with addSatispay. The id is sent under the key "user_id" with a DELETE.
     */
    public static boolean deleteSatispay(final Context context, String satispayId, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            args.put("user_id", satispayId);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v4/users/satispay", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "delete");
            return true;
        } else {
            return false;
        }
    }

    /**
     * The promo query is added only for a valid voucher. Otherwise the GET hits
     * "v3/users/promos/validate" with no parameters.
     */
    public static boolean validateVoucher(Context context, String voucher, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            String par = Utils.isFieldValid(voucher) ?
                    ("?promo=" + voucher) :
                    "";
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callNoHttpEntity(context, "v3/users/promos/validate" + par, jsonHandler, "data", true, false, "get");
            return true;
        } else {
            return false;
        }
    }

    /**
     * The voucher is sent as "promo" in a POST body when valid. Otherwise the body is "{}".
     */
    public static boolean redeemVoucher(Context context, String voucher, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject jsonEntity = new JSONObject();
            if (Utils.isFieldValid(voucher))
                jsonEntity.put("promo", voucher);

            StringEntity entity = new StringEntity(jsonEntity.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/promos/redeem", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        } else {
            return false;
        }
    }

    /**
     * A PUT that links the ride id "rid" to the voucher endpoint. An invalid rideId sends "{}".
     */
    public static boolean rideVoucherCallTaxiNow(Context context, String rideId, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            if (Utils.isFieldValid(rideId))
                args.put("rid", rideId);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v4/users/requests/voucher", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "put");
            return true;
        } else {
            return false;
        }
    }

    /**
     * departureLatLng and destinationLatLng must be non-null. Each point becomes "lat,lng".
     * Example: 45.1 and 9.2 give start=45.1%2C9.2 after encoding in QueryParam.print.
     */
    public static boolean getRoute(Context context, LatLng departureLatLng, LatLng destinationLatLng, List<LatLng> wayPoints, BasicJsonHandler jsonHTTPHandler) {
        if (isConnectingToInternet(context)) {

            List<QueryParam> params = new ArrayList<>();
            params.add(new QueryParam("start", departureLatLng.getLatitude()+","+departureLatLng.getLongitude()));
            params.add(new QueryParam("end", destinationLatLng.getLatitude()+","+destinationLatLng.getLongitude()));
            if (wayPoints != null) {
                // Kotlin joinToString with limit -1 joins every point with no truncation. Each
                // point is quoted, so two points give ["45.1, 9.2","45.2, 9.3"] before that whole
                // text is URL-encoded.
                params.add(new QueryParam("waypoints", CollectionsKt.joinToString(
                        wayPoints,
                        ",",
                        "[",
                        "]",
                        -1,
                        "",
                        latLng -> "\""+latLng.getLatitude()+", "+latLng.getLongitude()+"\"")));
            }

            // A GET dispatched through callHttpEntity with a null entity. This call sets no
            // Authorization header itself.
            TalvelixRestClient.callHttpEntity(context, "v3/web/waypoints" + getQueryString(params), null, HEADER_APPL_JSON, jsonHTTPHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    /**
     * Prefixes "?" and joins the pairs with "&". Example: [start, end] gives "?start=...&end=...".
     * An empty list yields just "?".
     */
    private static String getQueryString(List<QueryParam> params) {
        return CollectionsKt.joinToString(params, "&", "?", "", -1, "", QueryParam::print);
    }

    public static boolean newRequest(Context context, RequestConfiguration requestConfiguration,
                                     long bookingDate, String organizer, List<String> promos,
                                     String paymentType, String deviceData, final String requestPartnerId,
                                     boolean businessTrip, String cardId, String profileId, ChargeType chargeType, boolean extraParam, BasicJsonHandler jsonHandler, Location currentUserLocation) throws JSONException {

        // Builds the ride request posted to "v5/requests". Optional keys are added only when the
        // RequestConfiguration, payment arguments or flags call for them. paymentType must be
        // non-null because it is compared with equals further down.
        if (isConnectingToInternet(context)) {
            // Each new request asks EAUUID for its transaction id, which is sent as "tid".
            final String tId = EAUUID.getInstance().getUUIDNewRequest();
            JSONObject args = new JSONObject();
            JSONObject departure = new JSONObject();
            JSONObject destination = new JSONObject();

            // departure stays an empty JSONObject when there is no departure. start_pt is always
            // sent, possibly as {}, while end_pt is sent only when a destination exists.
            if (requestConfiguration.hasDeparture()) {
                EAAddress departureObj = requestConfiguration.getDepartureAddress();
                if (departureObj != null) {
                    // A PICKUP address with a non-empty id is also sent as pickup_point_id, in
                    // addition to its full address under start_pt.
                    if (departureObj.getType() == AddressTypeEnum.PICKUP && !TextUtils.isEmpty(departureObj.getId())) {
                        //E' un point
                        args.put("pickup_point_id", departureObj.getId());
                    }
                    departure = getJsonAddress(departureObj);
                }
            }

            if (requestConfiguration.hasDestination()) {
                EAAddress destinationObj = requestConfiguration.getDestinationAddress();
                if (destinationObj != null) {
                    destination = getJsonAddress(destinationObj);
                }
            }

            // Waypoints whose address is null are skipped. The "wayPoints" key is added only when
            // at least one waypoint remains.
            List<RequestPoint> requestPoints = requestConfiguration.getWayPoints();
            if (requestPoints != null) {
                JSONArray jsonRequestPoints = new JSONArray();
                EAAddress eaAddress;
                for(RequestPoint rp : requestPoints){
                    eaAddress = rp.getAddressObj();
                    if (eaAddress != null) {
                        jsonRequestPoints.put(getJsonAddress(eaAddress));
                    }
                }
                if (jsonRequestPoints.length() > 0) {
                    args.put("wayPoints", jsonRequestPoints);
                }
            }

            // put returns the same object, so these keys are chained. passengers comes straight
            // from the configuration, and product is NCC or DRALELIA depending on
            // WTTaxiFleets.isCurrentNcc.
            args.put("start_pt", departure)
                    .put("organizer", organizer)
                    .put("passengers", requestConfiguration.getPassengers())
                    .put("payment_type", paymentType)
                    .put("tid", tId)
                    .put("product", WTTaxiFleets.isCurrentNcc() ? ProductNamesEnum.NCC : ProductNamesEnum.DRALELIA);

            // The device position is optional. Without a Location the "position" key is absent.
            if(currentUserLocation != null){
                JSONObject position = new JSONObject();
                position
                        .put("latitude", currentUserLocation.getLatitude())
                        .put("longitude", currentUserLocation.getLongitude());
                args.put("position", position);
            }

            if (Utils.isFieldValid(deviceData))
                args.put("device_data", deviceData);

            if (requestConfiguration.hasDestination())
                args.put("end_pt", destination);

            // Each extra is added only when its flag is set, but "extra" itself is always sent, as
            // {} when no flag is set.
            JSONObject extras = new JSONObject();

            if (requestConfiguration.hasLuggage())
                extras.put("bags", requestConfiguration.getExtrasBaggage());
            if (requestConfiguration.isExtrasBlind())
                extras.put("blind", true);
            // When hasWheelchair is true, getExtrasWheelchair must be non-null because toString is
            // called on it.
            if (requestConfiguration.hasWheelchair()) {
                extras.put("wheelchair", true)
                        .put("wheelchair_type", requestConfiguration.getExtrasWheelchair().toString());
            }

            if (requestConfiguration.isExtrasLowCar())
                extras.put("low_car", true);

            if (requestConfiguration.isExtrasVouchers())
                extras.put("voucher_taxi", true);

            // pos is sent only for on-board payment. Below the isAtLeastLSW3 level it takes the
            // configuration's own value. At or above that level it takes the stored value from
            // PreferencesCodes.getUserExtraPos.
            if (requestConfiguration.isPaymentTypeOnBoard()) {
                if (!requestConfiguration.isAtLeastLSW3())
                    extras.put("pos", requestConfiguration.isExtrasPos());
                else
                    //ho le LsW3  e quindi nell'estras ci devo mettere il pos diponenibile
                    extras.put("pos", PreferencesCodes.getUserExtraPos());
            }

            // The pet value is converted by name. ExtrasPetEnum.valueOf throws
            // IllegalArgumentException when no constant matches the text returned by toString.
            if (requestConfiguration.hasPets())
                extras.put("animal", ExtrasPetEnum.valueOf(requestConfiguration.getExtrasPet().toString()));

            if (WTTaxiFleets.isCurrentNcc())
                extras.put("vehicle_quality", requestConfiguration.getVehicleQuality());

            args.put("extra", extras);

            // booking_date is sent only when positive. A value of 0 or below leaves the key out.
            if (bookingDate > 0)
                args.put("booking_date", bookingDate);

            paymentType.compareTo(PaymentMethodTypeEnum.PAYPAL.getValue());

            // Promo codes are sent as a JSON array, and only when the list is non-null and
            // non-empty.
            if (promos != null && promos.size() > 0) {
                args.put("promo", new JSONArray(promos));
            }

            if (Utils.isFieldValid(requestPartnerId))
                args.put("taxiSharingId", requestPartnerId);

            if (requestConfiguration.hasNote())
                args.put("notes", requestConfiguration.getNotes());

            args.put("product", WTTaxiFleets.isCurrentNcc() ? ProductNamesEnum.NCC : ProductNamesEnum.DRALELIA);
            // An override in the configuration wins over the argument. Example: argument X with
            // override Y sends "charge_type":"Y". If both are null, no charge_type is sent.
            ChargeType overrideChargeType = requestConfiguration.getChargeTypeOverride();
            if (overrideChargeType != null)
                chargeType = overrideChargeType;
            if (chargeType != null)
                args.put("charge_type", chargeType.name());

            // For CREDIT_CARD with a valid cardId, the card id is sent together with the
            // require_payment_intent and automatic_confirm flags.
            if (paymentType.equals(PaymentMethodTypeEnum.CREDIT_CARD.toString()) && Utils.isFieldValid(cardId)) {
                args.put("card_id", cardId);
                args.put("require_payment_intent", true);
                args.put("automatic_confirm", true);
            }

            // For SUBSCRIBER, the cardId argument is sent under subscription_id instead of
            // card_id.
            if (paymentType.equals(PaymentMethodTypeEnum.SUBSCRIBER.toString()) && Utils.isFieldValid(cardId)) {
                args.put("subscription_id", cardId);
            }

            if (paymentType.equals(PaymentMethodTypeEnum.VDCPAY.toString()) && Utils.isFieldValid(requestConfiguration.getVDCCode())) {
                args.put("vdcp_code", requestConfiguration.getVDCCode());
            }

            // The company flag and profile_id are sent only when businessTrip is true and the
            // profile id is valid.
            if (businessTrip && Utils.isFieldValid(profileId)) {
                args.put("is_for_company", true);
                args.put("profile_id", profileId);
            }

            // goods_delivery repeats the configuration notes inside its own object, next to the
            // delivery type name.
            if (requestConfiguration.getDeliveryType() != null){
                JSONObject goodsDelivery = new JSONObject();
                goodsDelivery.put("type", requestConfiguration.getDeliveryType().name());
                goodsDelivery.put("notes", requestConfiguration.getNotes());
                args.put("goods_delivery", goodsDelivery);
            }

            if (Utils.isFieldValid(requestConfiguration.getPartner()))
                args.put("partner", requestConfiguration.getPartner());

            if (requestConfiguration.getSelectedFleet() != null) {
                args.put("selectedFleetGroup", requestConfiguration.getSelectedFleet());
            }
            if (Utils.isFieldValid(requestConfiguration.getQuoteId()))
                args.put("quote_id", requestConfiguration.getQuoteId());

            // The planner switch names a top-level key whose value is extraParam. Example: a flag
            // name "f" with extraParam true adds "f":true.
            if (requestConfiguration.getPlannerSwitch() != null && Utils.isFieldValid(requestConfiguration.getPlannerSwitch().getFlagName())) {
                args.put(requestConfiguration.getPlannerSwitch().getFlagName(), extraParam);
            }

            LogUtils.traceD("TEST x SERVER - NEW REQUEST API", args.toString());
            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v5/requests", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        }
        return false;
    }

    /**
     * Turns an EAAddress into the address object used by start_pt, end_pt and wayPoints. dest_type
     * is always the ADDRESS value.
     */
    private static JSONObject getJsonAddress(EAAddress eaAddress) throws JSONException {
        JSONObject address = new JSONObject();

        address.put("dest_type", DestinationTypeEnum.ADDRESS.toString());
        // The request-specific text is preferred. The formatted address is used only when
        // getAddressForRequest fails Utils.isFieldValid.
        String addressForRequest = Utils.isFieldValid(eaAddress.getAddressForRequest()) ?
                eaAddress.getAddressForRequest() :
                eaAddress.getFormattedAddress();
        address.put("address", addressForRequest);

        if (eaAddress.hasStreetName()) {
            address.put("street_name", eaAddress.getStreetName());
        }
        if (eaAddress.hasStreetNumber()) {
            address.put("building_num", eaAddress.getStreetNumber());
        }
        if (eaAddress.hasTown()) {
            address.put("town", eaAddress.getTown());
        }
        if (eaAddress.hasZipCode()) {
            address.put("zip_code", eaAddress.getZipCode());
        }

        // name, favorite_id, google_id and place_id are sent only for favourites, each guarded by
        // its own has check.
        if (eaAddress.isFavorite()) {

            if (eaAddress.hasName()) {
                address.put("name", eaAddress.getName());
            }
            if (eaAddress.hasId()) {
                address.put("favorite_id", eaAddress.getId());
            }
            if (eaAddress.hasGoogleId()) {
                address.put("google_id", eaAddress.getGoogleId());
            }
            if (eaAddress.hasPlaceId()) {
                address.put("place_id", eaAddress.getPlaceId());
            }
        }

        // coords is a nested {lat, lng} object, present only when hasLatLng is true.
        LatLng latLng = eaAddress.hasLatLng() ? eaAddress.getLatLng() : null;
        if (latLng != null) {
            address.put("coords", new JSONObject()
                    .put("lat", latLng.getLatitude())
                    .put("lng", latLng.getLongitude()));
        }
        return address;

    }

    /**
     * ride, ride.getProduct() and reason must be non-null. Each cancellation gets a fresh tid from
     * EAUUID.getUUIDDeleteRequest. The request is a DELETE carrying a JSON body.
     */
    public static boolean removeRequest(Context context, Reason reason, EARequest ride, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {

            String tId = EAUUID.getInstance().getUUIDDeleteRequest();
            JSONObject args = new JSONObject();
            args.put("rid", ride.getId());
            args.put("product", ride.getProduct().getName());
            args.put("lid", ride.getLocation());
            args.put("tid", tId);
            args.put("reason", reason.toString());

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/requests", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "delete");


            return true;
        }
        return false;
    }

    /**
     * A GET on "v5/requests/{id}/penalty", sent through callHttpEntity with a null entity.
     */
    public static boolean checkPenalty(Context context, String requestId, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            String url = "v5/requests/" + requestId + "/penalty";

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, url, null, HEADER_APPL_JSON, jsonHandler, "data", true, false, "get");

            return true;
        }
        return false;
    }

    /**
     * Example: fields "a,b" give "v3/users/requests?fields=a,b". The same URL is stored in the
     * handler's ApiCallBundle before the request is sent.
     */
    public static boolean getActiveRequests(Context context, String fieldsToExtract, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            String url;
            url = "v3/users/requests" + INFIX_FIELDS + fieldsToExtract;
            setBundleToHandler(new ApiCallBundle(url, null, "data", "get", true, false, true, false), jsonHandler);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callNoHttpEntity(context, url, jsonHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    /**
     * The request id follows the fields parameter. Example: "v3/users/requests?fields=a&rid=42".
     */
    public static boolean getRequest(Context context, String requestId, String fieldsToExtract, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callNoHttpEntity(context, "v3/users/requests" + INFIX_FIELDS + fieldsToExtract + "&rid=" + requestId, jsonHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    public static boolean getHistory(Context context, String fieldsToExtract, BasicJsonHandler jsonHandler) {
        // Passing 0 for the count turns paging off, so the URL carries only the fields parameter.
        return getHistory(context, fieldsToExtract, 0, 0, jsonHandler);
    }

    private static boolean getHistory(Context context, String fieldsToExtract, int nrCorse, int skip, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            String add = "";
            // Paging is added only when nrCorse is positive and skip is not negative. Example: 20
            // and 40 add "&limit=20&skip=40".
            if (nrCorse > 0 && skip >= 0) {
                add = "&limit=" + nrCorse + "&skip=" + skip;
            }


            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callNoHttpEntity(context, "v3/users/requests/history" + INFIX_FIELDS + fieldsToExtract + add, jsonHandler, "data", true, false, "get");

            return true;
        }
        return false;
    }

    /**
     * The three ratings map to the keys timely (travel), courtesy (driver) and communication
     * (taxi).
     */
    public static boolean sendFeedbackRide(Context context, String requestId, int travelEvaluation, int driverEvaluation, int taxiEvaluation, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            args.put("rid", requestId);
            args.put("timely", travelEvaluation);
            args.put("courtesy", driverEvaluation);
            args.put("communication", taxiEvaluation);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/feedbacks", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        } else {
            return false;
        }
    }

    //API richiesta per inviare il tip applicato
    public static boolean sendTip(Context context, String requestId, double tip, BasicJsonHandler jsonHandler, String paymentType) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            args.put("rid", requestId);
            // Math.round rounds half up to a long. Example: 2.5 gives 3 and 2.4 gives 2, so the
            // server gets whole tip units.
            args.put("tip", Math.round(tip));

            // Only credit card payments ask for a payment intent with automatic confirmation. A
            // null paymentType skips both flags.
            if (paymentType != null && paymentType.equals(PaymentMethodTypeEnum.CREDIT_CARD.toString())) {
                args.put("require_payment_intent", true);
                args.put("automatic_confirm", true);
            }

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v5/payments/tip", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        } else {
            return false;
        }
    }

    public static boolean sendComplaint(Context context, String requestId, String complaint, Map<String, JsonElement> fields, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {

            JsonObject args = new JsonObject();
            args.add("rid", new JsonPrimitive(requestId));
            args.add("type", new JsonPrimitive(complaint));
            // fields must be non-null. Each entry is added after rid and type, so an entry keyed
            // "rid" or "type" replaces them, because JsonObject.add overwrites existing keys.
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                args.add(field.getKey(), field.getValue());
            }

            // The body is a Gson JsonObject, not an org.json object, so it is serialized with
            // Gson.
            final StringEntity entity = new StringEntity(new Gson().toJson(args), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users/requests/anomaly", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        }
        return false;
    }

    public static boolean getLocation(Context context, BasicJsonHandler jsonHandler, boolean showLoading) {
        // The timestamp is updated and the call is made only when connected.
        if (isConnectingToInternet(context)) {
            EASession.getInstance().setLastCallGetLocationAPIms();
            // showLoading is passed straight through. This call sets no Authorization header
            // itself.
            TalvelixRestClient.callNoHttpEntity(context, "v5/locations", jsonHandler, "data", showLoading, false, "get");
            return true;
        }
        return false;
    }

    public static boolean getPolygon(Context context, String cellId, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            // The cid filter is added only for a valid cellId. Otherwise all of "v3/cells" is
            // requested.
            String url = "v3/cells" + (Utils.isFieldValid(cellId) ? "?cid=" + cellId : "");
            TalvelixRestClient.callNoHttpEntity(context, url, jsonHandler, "data", true, false, "get");
            return true;
        } else {
            return false;
        }
    }

    public static boolean getDestination(Context context, String destinationId, String destinationSubId, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            // appendPath encodes its segment and adds the "/" separator itself. A null
            // destinationId becomes the text "null".
            Uri.Builder uriB = Uri.parse("v2.1/destinations").buildUpon();
            uriB.appendPath(destinationId);
            // Example: ids "abc" and "def" give "v2.1/destinations/abc/def". An invalid sub-id
            // stops the path at the first id.
            if (Utils.isFieldValid(destinationSubId))
                uriB.appendPath(destinationSubId);

            TalvelixRestClient.callNoHttpEntity(context, uriB.build().toString(), jsonHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    public static boolean setGCMRegistrationId(Context context, String gcmRegistrationID, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            // The send time is stored in EASession before the request is built. The PUT then asks
            // the client to retry, unlike most calls here.
            EASession.getInstance().setLastCallGCMms();

            JSONObject args = new JSONObject();

            args.put("gcm_reg_id", gcmRegistrationID);
            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, "v3/users", entity, HEADER_APPL_JSON, jsonHandler, "data", true, true, "put");
            return true;
        }
        return false;
    }

    public static boolean getAnalyticsToSend(Context context, BasicJsonHandler jsonHandler) {

        if (isConnectingToInternet(context)) {
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            // Like setGCMRegistrationId, this GET passes retryCall true to the client.
            TalvelixRestClient.callNoHttpEntity(context, "v4/users/analytics", jsonHandler, "data", true, true, "get");
            return true;
        } else {
            return false;
        }
    }

    public static boolean setAtPickUp(final Context context, final EARequest currentRequest, final Location lastUserLocation,BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            // DraleLia.getCurrentUser() must have a user. lastUserLocation must not be null.
            final String url = String.format("v4/users/%s/requests/%s/at-pickup", DraleLia.getCurrentUser().getId(), currentRequest.getId());
            JSONObject args = new JSONObject();
            // position carries the fixed marker string "USER_AT_PICKUP_POINT", and the coordinates
            // are sent next to it.
            args.put("position", "USER_AT_PICKUP_POINT");
            args.put("latititude", lastUserLocation.getLatitude());
            args.put("longitude", lastUserLocation.getLongitude());

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, url, entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        }
        return false;
    }

    public static boolean position(final Context context, final EARequest currentRequest, final Location lastUserLocation,BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            // Needs the same non-null current user and Location as setAtPickUp. speed is Android's
            // Location.getSpeed value in metres per second. The response is read from the "gps"
            // node instead of "data".
            final String url = String.format("v4/users/%s/requests/%s/position", DraleLia.getCurrentUser().getId(), currentRequest.getId());
            JSONObject args = new JSONObject();
            args.put("latitude", lastUserLocation.getLatitude());
            args.put("longitude", lastUserLocation.getLongitude());
            args.put("speed", lastUserLocation.getSpeed());

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);

                TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
                TalvelixRestClient.callHttpEntity(context, url, entity, HEADER_APPL_JSON, jsonHandler, "gps", true, false, "post");
            return true;
        }
        return false;
    }

    public static boolean sendRideMessage(final Context context, final EARequest currentRequest, final int identifier, final String message,BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            // Builds the path from the current user id and the request id, so
            // DraleLia.getCurrentUser() must return a user. identifier and message are sent as
            // given.
            final String url = String.format("v4/users/%s/requests/%s/message", DraleLia.getCurrentUser().getId(), currentRequest.getId());
            JSONObject args = new JSONObject();
            args.put("identifier", identifier);
            args.put("message", message);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, url, entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        }
        return false;
    }

    public static boolean getBuildVersion(Context context, BasicJsonHandler jsonHandler, boolean needLoading) {
        if (isConnectingToInternet(context)) {
            // The platform filter is part of the fixed path. No Authorization header is set, and
            // needLoading controls the loading indicator.
            TalvelixRestClient.callNoHttpEntity(context, "v3/versions?os=ANDROID", jsonHandler, "data", needLoading, false, "get");
            return true;
        }
        return false;
    }

    public static boolean addEditAddress(Context context, EAAddress address, boolean isEdit, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            // getType() must be non-null because toString is called on it. lat and lng are always
            // sent, while the other text fields are sent only when valid.
            args.put("address", address.getFormattedAddress());
            if (Utils.isFieldValid(address.getStreetName()))
                args.put("street_name", address.getStreetName());
            if (Utils.isFieldValid(address.getStreetNumber()))
                args.put("building_num", address.getStreetNumber());
            if (Utils.isFieldValid(address.getZipCode()))
                args.put("zip_code", address.getZipCode());
            if (Utils.isFieldValid(address.getTown()))
                args.put("town", address.getTown());
            if (Utils.isFieldValid(address.getCountry()))
                args.put("country", address.getCountry());
            args.put("lat", address.getLatitude());
            args.put("lng", address.getLongitude());
            args.put("type", address.getType().toString());
            // An edit sends a PATCH with the address id, and only when that id is valid. A new
            // address sends a POST with no id.
            if (isEdit && Utils.isFieldValid(address.getId()))
                args.put("id", address.getId());

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, ("v3/users/addresses"), entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, isEdit ? "patch" : "post");
            return true;
        }
        return false;
    }


    public static boolean removeAddress(Context context, String adressId, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            // The address id is sent under the key "aid" in a DELETE body.
            args.put("aid", adressId);
            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);

            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, ("v3/users/addresses"), entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "delete");
            return true;
        }
        return false;
    }


    public static boolean addPromoAgreementToUser(Context context, String promoCode, BasicJsonHandler jsonHandler) throws JSONException {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            // The promo code is posted as "code" to the agreements endpoint, without a validity
            // check.
            args.put("code", promoCode);
            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, ("v5/agreements"), entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");
            return true;
        }
        return false;
    }


    public static boolean getEstimation(Context context,
                                        PanelExpansionState panel,
                                        RequestConfiguration configuration,
                                        boolean extraParamValue,
                                        String cardId,
                                        long bookingTime,
                                        boolean abortQuote,
                                        BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            // Builds an EstimateRequest, serializes it with Gson, and posts it to
            // "v5/requests/estimate". With a null configuration, only the panel state, uid,
            // booking date and product are set.
            EstimateRequest request = new EstimateRequest();

            if (panel != null)
                request.setPanelState(panel.name());

            // DraleLia.getCurrentUser() must not return null, because its id is read without a check.
            String uid = DraleLia.getCurrentUser().getId();
            if (Utils.isFieldValid(uid))
                request.setUid(uid);

            if (configuration != null) {
                //get current profile
                EAUser user = EAUser.getInstance();
                // The trip counts as for a company only when the configuration marks it as
                // business and EAUser reports a payment profile.
                boolean isForCompany = configuration.isBusinessTrip() && user.hasPaymentProfile();
                String profileId = null;
                if (isForCompany) {
                    // The first entry in the profile list is used, and its id is sent only when
                    // valid.
                    profileId = ((PaymentProfile) user.getPaymentProfiles().get(0)).getId();
                }
                if (isForCompany) {
                    if (Utils.isFieldValid(profileId)) {
                        request.setForCompany(true);
                        request.setProfileId(profileId);
                    }
                }
                // When abortQuote is true, the stored quote id is left out so the server computes
                // a fresh estimate.
                if (!abortQuote && Utils.isFieldValid(configuration.getQuoteId())) {
                    request.setQuoteId(configuration.getQuoteId());
                }
                // getPaymentMethodType must be non-null, because both getValue and equals are
                // called on it.
                request.setPaymentType(configuration.getPaymentMethodType().getValue());

                if (configuration.getPaymentMethodType().equals(PaymentMethodTypeEnum.CREDIT_CARD)) {
                    if (Utils.isFieldValid(cardId)) {
                        request.setCardId(cardId);
                    }
                }

                request.setPassenger(configuration.getPassengers());

                if (configuration.hasLuggage())
                    request.setBags(configuration.getExtrasBaggage());

                LatLng fromLatLng = configuration.getDepartureLatLng();
                if (fromLatLng != null) {
                    request.setStart(new EstimateRequest.LatLng(fromLatLng.getLatitude(), fromLatLng.getLongitude()));
                }
                LatLng toLatLng = configuration.getDestinationLatLng();
                if (toLatLng != null) {
                    request.setEnd(new EstimateRequest.LatLng(toLatLng.getLatitude(), toLatLng.getLongitude()));
                }
                List<LatLng> latLngs = configuration.getWayPointsCoordinates();
                if (latLngs != null && !latLngs.isEmpty()) {
                    List<EstimateRequest.LatLng> waypoints = new ArrayList<>();
                    for (LatLng latLng : latLngs) {
                        waypoints.add(new EstimateRequest.LatLng(latLng.getLatitude(), latLng.getLongitude()));
                    }
                    request.setWayPoints(waypoints);
                }
                EstimateRequest.RequestExtras estimationExtras = new EstimateRequest.RequestExtras();
                estimationExtras.setBlind(configuration.isExtrasBlind());
                estimationExtras.setWheelchair(configuration.hasWheelchair());
                estimationExtras.setLowCar(configuration.isExtrasLowCar());
                estimationExtras.setAnimal(configuration.hasPets());
                estimationExtras.setVoucherTaxi(configuration.isExtrasVouchers());

                if (WTTaxiFleets.isCurrentNcc()) {
                    // For NCC, a missing vehicle quality defaults to STANDARD, so the key is
                    // always filled.
                    estimationExtras.setVehicleQuality(configuration.getVehicleQuality() != null ? configuration.getVehicleQuality() : WTExtras.VehicleQuality.Type.STANDARD);
                }

                request.setRequestExtras(estimationExtras);

                if (configuration.getDeliveryType() != null) {
                    request.setGoodsDeliveryType(configuration.getDeliveryType().name());
                }
                if (configuration.getSelectedFleet() != null) {
                    request.setSelectedFleetGroup(configuration.getSelectedFleet());
                }
            }

            if (bookingTime > 0)
                request.setBookingDate(bookingTime);

            request.setProduct(WTTaxiFleets.isCurrentNcc() ? ProductNamesEnum.NCC : ProductNamesEnum.DRALELIA);

            // Gson builds a tree first so that the planner flag, whose key name is only known at
            // run time, can be added as a top-level property.
            JsonObject requestJson = new Gson().toJsonTree(request).getAsJsonObject();
            if (configuration != null && configuration.getPlannerSwitch() != null && !Utils.isNullOrEmpty(configuration.getPlannerSwitch().getFlagName())) {
                requestJson.addProperty(configuration.getPlannerSwitch().getFlagName(), extraParamValue);
            }
            final StringEntity entity = new StringEntity(requestJson.toString(), StandardCharsets.UTF_8);
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            TalvelixRestClient.callHttpEntity(context, ("v5/requests/estimate"), entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "post");

            return true;
        }
        return false;
    }

    public static boolean getWelcomeMessage(Context context, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            // Like the other content calls below, this GET sets no Authorization header itself.
            TalvelixRestClient.callNoHttpEntity(context, "v3/welcome", jsonHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    public static boolean getUserNews(Context context, String userId, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            // The user id is concatenated into the path, and a null id becomes the text "null".
            String url = "v3/users/" + userId + "/news";
            TalvelixRestClient.callNoHttpEntity(context, url, jsonHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    public static boolean getAvailablePromos(Context context, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            // The uid query is added only when the current user's id is valid.
            // DraleLia.getCurrentUser() must be non-null because getId is called on it.
            String url = Utils.isFieldValid(DraleLia.getCurrentUser().getId()) ? "v5/promotions" + "?uid=" + DraleLia.getCurrentUser().getId() : "v5/promotions";
            TalvelixRestClient.callNoHttpEntity(context, url, jsonHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    public static boolean getAdvertisementMessage(Context context, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            TalvelixRestClient.callNoHttpEntity(context, "v3/advertisement", jsonHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }

    public static boolean setDeviceInfo(Context context, String userId, String adId, String androidId, String fcmToken, DevicePermissionsInfo permissions, final BasicJsonHandler jsonHandler) throws Exception {
        if (isConnectingToInternet(context)) {
            JSONObject args = new JSONObject();
            // device_id first takes androidId, but the Braze device id put later replaces it, so
            // only android_id keeps androidId.
            args.put("device_id", androidId);
            args.put("os", "ANDROID");
            args.put("lang", Utils.isAppLanguageItalian() ? "IT" : "EN");

            // The push token key depends on the build: "hcm" when Utils.isHuaweiBuild is true,
            // "fcm" otherwise. An empty token sends neither key.
            if (!TextUtils.isEmpty(fcmToken)) {
                if (Utils.isHuaweiBuild())
                    args.put("hcm", fcmToken);
                else
                    args.put("fcm", fcmToken);
            }

            // The advertising id follows the same build choice, using "oaid" or "gps_adid". An
            // empty id sends neither key.
            if (!TextUtils.isEmpty(adId)) {
                if(Utils.isHuaweiBuild())
                    args.put("oaid", adId);
                else
                    args.put("gps_adid", adId);
            }

            if (!TextUtils.isEmpty(androidId)) {
                args.put("android_id", androidId);
            }
            if (!TextUtils.isEmpty(userId)) {
                args.put("user_id", userId);
            }

            // Braze is read through the application context. Its id is written last, so it is the
            // device_id the server receives.
            String brazeId = Braze.getInstance(DraleLia.getInstance().getApplicationContext()).getDeviceId();
            args.put("device_id", brazeId);

            // permissions must be non-null. Its three values are nested under "permissions".
            JSONObject permissionsJson = new JSONObject();
            permissionsJson.put("notifications", permissions.getNotifications());
            permissionsJson.put("location", permissions.getLocation());
            permissionsJson.put("backgroundLocation", permissions.getBackgroundLocation());
            args.put("permissions", permissionsJson);

            StringEntity entity = new StringEntity(args.toString(), StandardCharsets.UTF_8);
            // A PUT to "v5/devices" that sets no Authorization header itself.
            TalvelixRestClient.callHttpEntity(context, "v5/devices", entity, HEADER_APPL_JSON, jsonHandler, "data", true, false, "put");

            return true;
        }
        return false;
    }


    public static boolean getBraintreeToken(Context context, BasicJsonHandler jsonHandler) {
        if (isConnectingToInternet(context)) {
            TalvelixRestClient.setTokenHeader(HEADER_AUTHORIZATION, HEADER_BEARER, true);
            // A GET that returns the token from the "data" node, with the bearer header set first.
            TalvelixRestClient.callNoHttpEntity(context, "v3/users/braintree/token", jsonHandler, "data", true, false, "get");
            return true;
        }
        return false;
    }
}
