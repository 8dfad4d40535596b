/*
 * Static gateway for backend HTTP calls, built on one shared asynchronous client and one shared
 * synchronous client. A public call method hands the work to Utils.run with the aSync flag. The
 * private overload then sets the chosen client's timeout and retry count, re-adds the static
 * headers, builds the absolute URL from a relative path and a URL type, and dispatches on the
 * verb. setTokenHeader replaces all of a client's headers with the authorization header plus the
 * static ones, and the call methods never set the token, so it has to run before a call that needs
 * one. Timeout, retries and headers live on the shared clients and apply to each request started
 * after they change.
 */
package it.talvelix.connection;

import it.dralelia.networkkit.network.helpers.BackendUrl;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.braze.Braze;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import it.talvelix.BuildConfig;
import it.talvelix.R;
import it.talvelix.DraleLiaNew;
import it.talvelix.models.EASession;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.utility.Utils;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TalvelixRestClient {

    private static final String TAG = "TalvelixRestClient";

    public static final String FLAVOR_PROD = "prod";
    public static final String FLAVOR_DEV = "dev";
    public static final String FLAVOR_DEMO = "demo";

    public static final String flavor = "draleliaProdGoogle";

    public static final boolean IS_DEV = false;

    /**
     * getAbsoluteUrl prefixes a relative path with one of the first three, chosen by URL type. The
     * image base is only returned by getDataUrlImg.
     */
    private static final String BASE_URL_DATA = "https://api.example/datasrv/";
    private static final String BASE_URL_AUTH = "https://api.example/authsrv/";
    private static final String BASE_URL_GPS = "https://api.example/gpssrv/";
    private static final String BASE_URL_DATA_IMG = "http://media.example/";

    /**
     * In milliseconds: 60 × 1000 = 60,000 and 1000 × 60 × 60 = 3,600,000.
     */
    public static final int ONE_MINUTE = 60000;
    public static final int ONE_HOUR = 1000*60*60;

    /**
     * Timeouts in milliseconds: 10,000, 30,000 and 5,000. Every call goes out with TIME_OUT, while
     * TIME_OUT_BIG is only the value set at class load.
     */
    public static final int TIME_OUT = 1000*10;
    public static final int TIME_OUT_BIG = 1000*30;
    public static final int TIME_OUT_SMALL = 1000*5;


    /**
     * addStaticHeaders uses each name and value below; HEADER_PLATFORM_ANDROID is the value sent
     * under HEADER_DRALELIA_PLATFORM, not a header name.
     */
    public static final String HEADER_PLATFORM_ANDROID = "Android";
    public static final String HEADER_WHITE_LABEL_BRAND = "wlbrand";
    public static final String HEADER_DRALELIA_WEB_BRAND = "Dralelia-Web-Brand";
    public static final String HEADER_DRALELIA_WEB_BRAND_VALUE = "DRALELIA";

    public static final String HEADER_DRALELIA_PLATFORM = "DraleliaPlatform";
    public static final String HEADER_DRALELIA_VERSION = "DraleliaVersion";
    public static final String HEADER_DRALELIA_VERSION_NAME = "DraleliaVersionName";
    public static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";
    public static final String HEADER_CURRENT_POSITION = "DraleliaCurrentPosition";
    public static final String HEADER_DRALELIA_CHANNEL = "Dralelia-Channel";
    public static final String HEADER_DRALELIA_CHANNEL_VALUE = "APP";
    public static final String HEADER_MOBILE_SERVICE = "MobileService";
    public static final String HEADER_MOBILE_SERVICE_GOOGLE = "google";
    public static final String HEADER_MOBILE_SERVICE_HUAWEI = "huawei";
    public static final String HEADER_BRAND = "Brand";
    public static final String HEADER_BRAND_VALUE = "Dralelia";
    public static final String HEADER_DEVICE_MODEL = "DeviceModel";
    public static final String HEADER_PLATFORM_VERSION = "PlatformVersion";
    public static final String BRAZE_APP_ID = "BrazeAppId";
    public static final String DRALELIA_DEVICE_ID = "DraleliaDeviceId";
    public static final String HEADER_DEVICE_ID = "device-id";

    /**
     * Matched by the dispatch switches; a null method throws NullPointerException there, as with
     * any switch on a null String.
     */
    static final String VERB_GET = "get";
    static final String VERB_PUT = "put";
    static final String VERB_POST = "post";
    static final String VERB_PATCH = "patch";
    static final String VERB_DELETE = "delete";

    /**
     * These are URL types for getAbsoluteUrl, not credentials.
     */
    static final String TOKEN_DATA = "data";
    static final String TOKEN_AUTH = "auth";
    static final String TOKEN_GPS = "gps";

    // Each call runs in a context of its own over the client's shared one: HttpClient keeps a call's connection in
    // its context, and with one context for all, a call could take another's connection, released meanwhile, and
    // fail ("Connection has been shut down").
    // Each call also takes the client's headers as it is made: loopj copies its own header map into a call on the
    // call's thread, and the next call's setTokenHeader, clearing that map meanwhile, failed it (an "Unhandled
    // exception", a ConcurrentModificationException).
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        // addHeader, removeHeader and removeAllHeaders all use this map in place of loopj's own,
        // and newAsyncHttpRequest copies it into each request.
        private final Map<String, String> headers = Collections.synchronizedMap(new HashMap<>());

        @Override
        public void addHeader(String header, String value) {
            headers.put(header, value);
        }

        @Override
        public void removeHeader(String header) {
            headers.remove(header);
        }

        @Override
        public void removeAllHeaders() {
            headers.clear();
        }

        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // Locking the client first matches setTokenHeader, which clears and refills the map
            // under the same lock, so a request gets the complete old or the complete new header
            // set, never one in between.
            synchronized (this) {
                synchronized (headers) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        // setHeader replaces any header of the same name already on the request.
                        uriRequest.setHeader(header.getKey(), header.getValue());
                    }
                }
            }
            // The new BasicHttpContext has the shared context as its parent, so that context's
            // attributes stay readable while the call's own attributes stay local to it.
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };

    /**
     * Uses loopj's ordinary header map, and setTokenHeader takes no lock around it.
     */
    private static final SyncHttpClient sClient = new SyncHttpClient();

    static {
        // Settings at class load: 30-second timeouts and no retries. Each call overrides them. The
        // second argument of setMaxRetriesAndTimeout is the pause between retries.
        client.setTimeout(TIME_OUT_BIG);
        client.setMaxRetriesAndTimeout(0, TIME_OUT_BIG);
        sClient.setTimeout(TIME_OUT_BIG);
        sClient.setMaxRetriesAndTimeout(0, TIME_OUT_BIG);
    }

    /**
     * Every request made here uses the TIME_OUT of 10 seconds; aSync picks both the client and the
     * flag passed to Utils.run.
     */
    public static void callNoHttpEntity(final Context context,
                                        final String url,
                                        final AsyncHttpResponseHandler responseHandler,
                                        final String urlType,
                                        final boolean aSync,
                                        final boolean retries,
                                        final String method) {
        Utils.run(() ->
                callNoHttpEntity(context, url, responseHandler, urlType, aSync, retries, method, TIME_OUT), aSync);
    }

    /**
     * The timeout and retry count are set on the shared client, so they also hold for every later
     * request until another call changes them; retries=true allows 10 retries with loopj's default
     * pause.
     */
    private static void callNoHttpEntity(final Context context,
                                         final String url,
                                         final AsyncHttpResponseHandler responseHandler,
                                         final String urlType,
                                         final boolean aSync,
                                         final boolean retries,
                                         final String method,
                                         final int timeOutmillisec) {
        Log.d("callNoHttpEntity","callNoHttpEntity --> " +url);
        if (aSync) {
            client.setTimeout(timeOutmillisec);
            if (retries) {
                client.setMaxRetriesAndTimeout(10, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
            } else {
                client.setMaxRetriesAndTimeout(0, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
            }

            // Added on top of the headers already present, replacing those with the same names,
            // which refreshes changing values such as the language and the position.
            addStaticHeaders(client);
            // only delete and get are sent without a body
            switch (method) {
                // Any other verb matches no case and sends nothing, so the handler receives no
                // callback.
                case VERB_DELETE:
                    client.delete(context, getAbsoluteUrl(url, urlType), responseHandler);
                    break;
                case VERB_GET:
                    client.get(context, getAbsoluteUrl(url, urlType), responseHandler);
                    break;
            }

        } else {
            // The synchronous client performs the request on the thread that reaches this point.
            sClient.setTimeout(timeOutmillisec);
            if (retries) {
                sClient.setMaxRetriesAndTimeout(10, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
            } else {
                sClient.setMaxRetriesAndTimeout(0, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
            }

            addStaticHeaders(sClient);
            switch (method) {
                case VERB_DELETE:
                    sClient.delete(context, getAbsoluteUrl(url, urlType), responseHandler);
                    break;
                case VERB_GET:
                    sClient.get(context, getAbsoluteUrl(url, urlType), responseHandler);
                    break;
            }
        }
    }

    /**
     * Same flow as callNoHttpEntity, but all five verbs are supported, each sending the entity
     * with the given MIME type.
     */
    public static void callHttpEntity(final Context context,
                                      final String url,
                                      final HttpEntity entity,
                                      final String mimeType,
                                      final AsyncHttpResponseHandler responseHandler,
                                      final String urlType,
                                      final boolean aSync,
                                      final boolean retries,
                                      final String method) {
        Utils.run(()->
                callHttpEntity(context, url, entity, mimeType, responseHandler, urlType, aSync, retries, method, TIME_OUT), aSync);
    }

    private static void callHttpEntity(final Context context,
                                       final String url,
                                       final HttpEntity entity,
                                       final String mimeType,
                                       final AsyncHttpResponseHandler responseHandler,
                                       final String urlType,
                                       final boolean aSync,
                                       final boolean retries,
                                       final String method,
                                       final int timeOutmillisec) {
        if (aSync) {
            client.setTimeout(timeOutmillisec);
            if (retries) {
                client.setMaxRetriesAndTimeout(10, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
            } else {
                client.setMaxRetriesAndTimeout(0, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
            }
            addStaticHeaders(client);
            // As with the bodiless calls, an unknown verb sends nothing.
            switch (method) {
                case VERB_DELETE:
                    client.delete(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
                case VERB_GET:
                    client.get(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
                case VERB_PUT:
                    client.put(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
                case VERB_POST:
                    client.post(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
                case VERB_PATCH:
                    client.patch(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
            }
        } else {
            sClient.setTimeout(timeOutmillisec);
            if (retries) {
                sClient.setMaxRetriesAndTimeout(10, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
            } else {
                sClient.setMaxRetriesAndTimeout(0, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
            }
            addStaticHeaders(sClient);
            switch (method) {
                case VERB_DELETE:
                    sClient.delete(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
                case VERB_GET:
                    sClient.get(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
                case VERB_PUT:
                    sClient.put(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
                case VERB_POST:
                    sClient.post(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
                case VERB_PATCH:
                    sClient.patch(context, getAbsoluteUrl(url, urlType), entity, mimeType, responseHandler);
                    break;
            }
        }
    }

    /**
     * Clears every header, then sets tokenHeader to the token type, a space and the stored token;
     * for example, "Bearer" with the token "abc" gives "Bearer abc". The static headers go back in
     * because the clear removed them. The asynchronous branch holds the client's lock, which
     * newAsyncHttpRequest also takes while copying headers.
     */
    static void setTokenHeader(String tokenHeader, String tokenType, boolean aSync) {
        if (aSync) {
            synchronized (client) {
                client.removeAllHeaders();
                client.addHeader(tokenHeader, tokenType + " " + TalvelixRestClient.getToken());
                addStaticHeaders(client);
            }
        } else {
            sClient.removeAllHeaders();
            sClient.addHeader(tokenHeader, tokenType + " " + TalvelixRestClient.getToken());
            addStaticHeaders(sClient);
        }
    }

    private static String getAbsoluteUrl(String relativeUrl, String urlType) {
        switch (urlType) {
            case TOKEN_GPS:
                return BackendUrl.resolve(BASE_URL_GPS + relativeUrl);
            case TOKEN_AUTH:
                return BackendUrl.resolve(BASE_URL_AUTH + relativeUrl);
            case TOKEN_DATA:
                return BackendUrl.resolve(BASE_URL_DATA + relativeUrl);
            default:
                return "http://localhost/" + relativeUrl;
        }
    }

    /**
     * Read fresh on every setTokenHeader call, so a newly stored token goes into the next header
     * set.
     */
    public static String getToken() {
        return Utils.getStoredToken();
    }

    public static AsyncHttpClient getClient() {
        return client;
    }

    /**
     * The cancel is posted to the main looper, so it runs after this method returns. It only
     * cancels the asynchronous client's requests, interrupting those already running; a
     * ConcurrentModificationException from the cancel is caught and printed.
     */
    public static void cancelAllRequests() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                client.cancelAllRequests(true);
            } catch (ConcurrentModificationException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The device id and position are only ever added, never removed, so a value from an earlier
     * call stays on the client when it later becomes invalid or null, until setTokenHeader clears
     * the headers. The position goes out as latitude_longitude, for example 45.46 and 9.19 give
     * "45.46_9.19".
     */
    private static void addStaticHeaders(AsyncHttpClient client) {
        String uniqueDeviceId = PreferencesCodes.getUUIDDevice();
        if (Utils.isFieldValid(uniqueDeviceId)) {
            client.addHeader(HEADER_DEVICE_ID, uniqueDeviceId);
        }
        client.addHeader(HEADER_DRALELIA_PLATFORM, HEADER_PLATFORM_ANDROID);
        client.addHeader(HEADER_DRALELIA_VERSION, String.valueOf(BuildConfig.VERSION_CODE));
        client.addHeader(HEADER_DRALELIA_VERSION_NAME, BuildConfig.VERSION_NAME);
        client.addHeader(HEADER_ACCEPT_LANGUAGE, acceptedLang());
        client.addHeader(HEADER_DRALELIA_CHANNEL, HEADER_DRALELIA_CHANNEL_VALUE);
        client.addHeader(HEADER_DRALELIA_WEB_BRAND, HEADER_DRALELIA_WEB_BRAND_VALUE);
        client.addHeader(HEADER_WHITE_LABEL_BRAND, HEADER_DRALELIA_WEB_BRAND_VALUE);
        client.addHeader(HEADER_MOBILE_SERVICE, Utils.isHuaweiBuild() ? TalvelixRestClient.HEADER_MOBILE_SERVICE_HUAWEI : TalvelixRestClient.HEADER_MOBILE_SERVICE_GOOGLE);
        client.addHeader(HEADER_BRAND, HEADER_BRAND_VALUE);
        client.addHeader(HEADER_DEVICE_MODEL, Build.MANUFACTURER + " " + Build.MODEL);
        client.addHeader(HEADER_PLATFORM_VERSION, String.valueOf(Build.VERSION.SDK_INT));
        client.addHeader(BRAZE_APP_ID, DraleLiaNew.getInstance().getApplicationContext().getString(R.string.com_braze_api_key));
        client.addHeader(DRALELIA_DEVICE_ID, Braze.getInstance(DraleLiaNew.getInstance().getApplicationContext()).getDeviceId());
        Location currentPosition = EASession.getInstance().getCurrentUserLocation();
        if (currentPosition != null) {
            client.addHeader(TalvelixRestClient.HEADER_CURRENT_POSITION, currentPosition.getLatitude() + "_" + currentPosition.getLongitude());
        }
    }

    /**
     * Keeps the part of the default locale before the first underscore: "it_IT" gives "it", and
     * "en" stays "en".
     */
    public static String acceptedLang() {
        return Locale.getDefault().toString().split("_")[0];
    }

    /**
     * Returned as written, without going through BackendUrl.resolve.
     */
    public static String getDataUrlImg() {
        return BASE_URL_DATA_IMG;
    }

}
