/*
 * Static helpers for network and map code. They turn Retrofit error responses into listener
 * callbacks or ErrorServer objects, geocode between addresses and coordinates, build map polylines
 * and provider area polygons, check connectivity and location settings, and offer small text and
 * request-body utilities. Error handling runs from manageErrorRetrofit, which decodes the error
 * body with the app's Retrofit converter, into manageErrorServer, which formats the message by
 * status code. The geocoding helpers fall back from a stored address to a reverse lookup. Public
 * static fields hold status codes and a stroke width that these methods read.
 */
package com.quaderio.android.core.network.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.Toast;

import com.quaderio.android.core.R;
import com.quaderio.android.core.config.Config;
import com.quaderio.android.core.network.UrbiAppWrapper;
import com.quaderio.android.core.network.listener.UrbiNetworkListener;
import com.quaderio.android.core.network.service.CarsService;
import com.quaderio.android.model.ProviderArea;
import com.quaderio.android.model.entity.Location;
import com.quaderio.android.model.entity.support.LocationSupport;
import com.quaderio.android.model.error.ErrorServer;
import com.quaderio.android.model.utility.java.HelperSecurity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class HelperNetwork extends HelperSecurity {
    
    private final static String LOG_TAG = HelperNetwork.class.getName();

    /**
     * Only inizilizeLib assigns this flag.
     */
    public static Boolean DEV = false;
    /**
     * manageErrorServer compares ErrorServer.getStatus against these HTTP status codes; 429 is
     * written inline there.
     */
    public static int SC_UNAUTHORIZED = 401;
    public static int SC_CONFLICT = 409;
    public static int SC_FORBIDDEN = 403;
    public static int SC_BAD_REQUEST = 400;
    public static int SC_OK = 200;
    public static boolean checkEndTime = true;
    /**
     * Default polygon outline width in realyPaintAreaProvider; forbidden areas drawn without fill
     * narrow it to 4.
     */
    public static int STROKEWIDTH = 10;

    public static void traceE(String TAG, Object text) {
    }

    public static void traceI(String TAG, Object text) {
    }

    public static void traceD(String TAG, Object text) {
    }

    public static void traceW(String TAG, Object text) {
    }

    public static void showErrorToast(Context context, String TAG, Object text) {
    }

    /**
     * A null text throws on toString before any toast appears; the toast must be shown from a
     * thread that can create toasts.
     */
    public static void showToast(Context context, String TAG, Object text) {

        traceE(TAG, text);
        Toast.makeText(context, text.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * The argument must be a ConnectivityManager or the cast throws. The result is true only when
     * the active network's capabilities exist and report internet capability, so no active network
     * gives false.
     */
    public static boolean isOnLine(Object o) {
        ConnectivityManager cm = (ConnectivityManager) o;
        Network nw = cm.getActiveNetwork();
        NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
        return actNw != null && actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }


    /**
     * Reports every failure through the listener. A missing response or body gives the generic
     * error string; otherwise the decoded ErrorServer is handed to manageErrorServer. A null
     * listener is tolerated in this method.
     */
    public static void manageErrorRetrofit(Response<?> response, Context context, UrbiNetworkListener listener, int ServiceCall, String NameProvaider) {

        String errorGeneric = UrbiAppWrapper.Companion.entryPoint().context().getString(R.string.error);
        if (response != null && response.errorBody() != null) {
            traceE(LOG_TAG, response.toString());
            // The converter comes from the app's shared Retrofit instance, so the body is parsed
            // with the same settings as successful responses.
            Converter<ResponseBody, ErrorServer> converter = UrbiAppWrapper.Companion.entryPoint().retrofit().responseBodyConverter(ErrorServer.class, new Annotation[0]);
            try {
                ErrorServer errorServer = converter.convert(response.errorBody());
                manageErrorServer(errorServer, ServiceCall, listener, NameProvaider);
            } catch (Exception ex) {
                String stackError = Log.getStackTraceString(ex);
                if (listener != null) {
                    listener.onUnsuccessData(ServiceCall, errorGeneric, NameProvaider);
                }
            }
        } else {
            if (listener != null) {
                listener.onUnsuccessData(ServiceCall, errorGeneric, NameProvaider);
            }
        }

    }

    /**
     * Returns the decoded error tagged with the provider name. It returns null when there is no
     * response, no error body, or the conversion fails, so callers must null-check.
     */
    public static ErrorServer manageErrorRetrofit(Response<?> response, String NameProvaider) {

        if (response != null && response.errorBody() != null) {
            traceE(LOG_TAG, response.toString());
            Converter<ResponseBody, ErrorServer> converter = UrbiAppWrapper.Companion.entryPoint().retrofit().responseBodyConverter(ErrorServer.class, new Annotation[0]);
            try {
                ErrorServer errorServer = converter.convert(response.errorBody());
                // Records which provider produced the error, so callers handling several providers
                // can tell responses apart.
                errorServer.setProvider(NameProvaider);
                traceE(LOG_TAG, "" + errorServer.getErrorCode() + " " + errorServer.getMessage());
                return errorServer;
            } catch (Exception ex) {
                String stackError = Log.getStackTraceString(ex);
            }
        }
        return null;
    }

    /**
     * Context and ServiceCall are accepted but not used; the result is the same as the
     * two-argument overload.
     */
    public static ErrorServer manageErrorRetrofit(Response<?> response, Context context, int ServiceCall, String NameProvaider) {
        return manageErrorRetrofit(response, NameProvaider);
    }

    /**
     * Chooses the message by status, adding the status code as digits. For example, status 409
     * with message "Busy" yields "409Busy". Any exception, including a null errorServer or a null
     * listener, lands in the catch. A null listener gets no callback at all.
     */
    public static void manageErrorServer(ErrorServer errorServer, int ServiceCall, UrbiNetworkListener listener, String NameProvaider) {

        String errorGeneric = UrbiAppWrapper.Companion.entryPoint().context().getString(R.string.error);
        try {
            traceE(LOG_TAG, "" + errorServer.getErrorCode() + " " + errorServer.getMessage());


            // Only a 401 not marked as coming from the provider gets the code appended after the
            // message, so "Expired" becomes "Expired401". A provider-side 401 falls through to the
            // plain message at the end of the chain.
            if (errorServer.getStatus() == (SC_UNAUTHORIZED)&&!errorServer.isStatusFromProvider()) {
                listener.onUnsuccessData(ServiceCall, errorServer.getMessage() + SC_UNAUTHORIZED, NameProvaider);
            } else if (errorServer.getStatus() == (SC_CONFLICT)) {
                listener.onUnsuccessData(ServiceCall, SC_CONFLICT + errorServer.getMessage(), NameProvaider);
            } else if (errorServer.getStatus() == 429) {
                listener.onUnsuccessData(ServiceCall, 429 + errorServer.getMessage(), NameProvaider);
            } else if (errorServer.getStatus() == SC_FORBIDDEN) {
                listener.onUnsuccessData(ServiceCall, SC_FORBIDDEN + errorServer.getMessage(), NameProvaider);
            }else if (errorServer.getStatus() == SC_BAD_REQUEST) {
                listener.onUnsuccessData(ServiceCall, SC_BAD_REQUEST + errorServer.getMessage(), NameProvaider);
            } else {
                // Statuses with no branch, for example 500, pass the server message through
                // unchanged.
                listener.onUnsuccessData(ServiceCall, errorServer.getMessage(), NameProvaider);
            }
            return;


        } catch (Exception ex) {
            String stackError = Log.getStackTraceString(ex);
            if (listener != null) {
                listener.onUnsuccessData(ServiceCall, errorGeneric, NameProvaider);
            }
        }

    }


    /**
     * Joins every address line from index 0 through getMaxAddressLineIndex with spaces and trims
     * the trailing one. An address with no lines, where the index is -1, gives an empty string. A
     * null address gives null.
     */
    public static String geStringAddressByAddress(Address cityAddress) {

        if (cityAddress != null) {

            StringBuilder result = new StringBuilder();
            for (int i = 0; i <= cityAddress.getMaxAddressLineIndex(); i++) {
                result.append(cityAddress.getAddressLine(i) + " ");

            }
            return result.toString().trim();
        }
        return null;
    }

    /**
     * Forward geocoding with the device default locale.
     */
    public static Address getLocationByAddress(Context context, String search) {
        return getLocationByAddress(context, Locale.getDefault(), search);
    }

    public static Address getLocationByAddress(Context context, Locale locale, String search) {
        Geocoder geo = new Geocoder(context, locale);
        try {
            // Asks the Geocoder for at most one match and returns it. No match or a failure such
            // as an I/O error from the Geocoder returns null.
            List<Address> addresses = geo.getFromLocationName(search, 1);
            if (addresses != null && !addresses.isEmpty()) {

                return addresses.get(0);
            }
        } catch (Exception e) {
            traceE(LOG_TAG, "getLocationByAddress");
            e.printStackTrace();
        }

        return null;
    }

    public static Address getLocationByLocation(Context context, Location location) {
        return getLocationByLocation(context, location, Locale.getDefault());
    }

    /**
     * Reverse geocodes with a locale taken from the selected city's country code. The given locale
     * is used only when that code is empty. Any failure, including an unusable code, returns null.
     */
    public static Address getLocationByLocation(Context context, Location location, Locale defaultLocale) {
        try {
            Locale locale;
            String countryCode = Config.getSelectedCity(context, "milano").getCountryCode();

            if (TextUtils.isEmpty(countryCode)) {
                locale = defaultLocale;
            } else {
                // The country code is used as the language tag, so a code "it" builds a locale
                // with language "it" and no country.
                locale = new Locale.Builder().setLanguage(countryCode).build();
            }
            Geocoder geo = new Geocoder(context, locale);
            List<Address> addresses = geo.getFromLocation(location.latitude, location.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (Exception e) {
            traceE(LOG_TAG, "getLocationByAddress");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Prefers the address already stored on the location. Only when that is empty does it reverse
     * geocode, returning "" for a null location or no match.
     */
    public static String getAdressByLocationIfNoAdress(Context context, Location location, Locale defaultLocation) {

        if (location == null)
            return "";

        if (!TextUtils.isEmpty(location.getAddress()))
            return location.getAddress();
        else {
            Address address = getLocationByLocation(context, location, defaultLocation);
            if (address != null)
                return geStringAddressByAddress(address);
            else
                return "";
        }

    }

    /**
     * Same as the overload above, but it always passes the device default locale as the fallback.
     */
    public static String getAdressByLocationIfNoAdress(Context context, Location location) {

        if (location == null)
            return "";

        if (!TextUtils.isEmpty(location.getAddress()))
            return location.getAddress();
        else {
            Address address = getLocationByLocation(context, location, Locale.getDefault());
            if (address != null)
                return geStringAddressByAddress(address);
            else
                return "";
        }

    }

    /**
     * Decodes an encoded polyline string into points with PolyUtil and applies the colour and
     * width as given. Pedestrian routes also get a repeating dot, gap 20, dash 30, gap 20 pattern,
     * measured in pixels.
     */
    public static PolylineOptions getPolylineByString(String polyline_code, float strokewitdh, int color, boolean isPedestrian) {

        List<LatLng> lista = PolyUtil.decode(polyline_code);

        PolylineOptions rectOptions = new PolylineOptions();
        rectOptions.addAll(lista);
        rectOptions.color(color);
        rectOptions.width(strokewitdh);
        if (isPedestrian) {
            List<PatternItem> pattern = Arrays.asList(
                    new Dot(), new Gap(20), new Dash(30), new Gap(20));
            rectOptions.pattern(pattern);
        }

        return rectOptions;

    }

    public static void inizilizeLib(Boolean dev) {

        DEV = dev;

    }

    /**
     * Wraps the value as a plain-text request body, for example for a multipart field.
     */
    public static RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Styles only the first occurrence of substr as bold and scaled by relativeSize. For example,
     * str "Total 12 km" with substr "12" gives from 6 and to 8.
     */
    public static SpannableString setBoldColorDimensionSpannable(String str, String substr, float relativeSize) {
        try {
            int from = str.indexOf(substr);
            int to = from + substr.length();

            SpannableString spannable = new SpannableString(str);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(relativeSize), from, to, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spannable;
        } catch (Exception ex) {
            traceE(LOG_TAG, Log.getStackTraceString(ex));
            return SpannableString.valueOf(str);
        }
    }

    /**
     * True if the GPS provider is on. Otherwise it falls back to the system location mode, so
     * network-only location still counts as enabled.
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            return isLocationEnabled(context);
        }
        return enabled;
    }

    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // If the setting cannot be read, locationMode stays 0, which equals LOCATION_MODE_OFF, so
        // the result is false.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    
    
    /**
     * Redraws one provider's areas. It hides that provider's previous polygons and draws new ones
     * for its INCLUDE and FORBIDDEN areas; EXCLUDE areas serve only as holes. Then it replaces the
     * provider's map entry with the new list. Old polygons are hidden, not removed from the map. A
     * null map skips everything.
     */
    @Deprecated
    public static void realyPaintAreaProvider(String Provider, GoogleMap mMap, boolean isDrawFill, Map<String, ArrayList> polygonsByProvider, Set<String> HiddenProviders, ArrayList<ProviderArea> areas) {

        if (mMap != null) {

            if (polygonsByProvider.containsKey(Provider)) {
                List<Polygon> polygonsDraw = polygonsByProvider.get(Provider);
                for (Polygon polygon : polygonsDraw) {
                    polygon.setVisible(false);
                }

            }

            int colorProvider = (int) CarsService.getUrbiGeoPointObjectForProvider(Provider).getMainColor();

            // Splits the packed colour into channels, so 0xFF3366CC gives red 51, green 102 and
            // blue 204. The alpha is then set separately: 255 for outlines and 50 for fills.
            int red = (colorProvider >> 16) & 0xFF;
            int green = (colorProvider >> 8) & 0xFF;
            int blue = (colorProvider >> 0) & 0xFF;
            ArrayList newPolygonDrawResult = new ArrayList();
            for (ProviderArea pa : areas) {
                if (pa.type == ProviderArea.AreaType.INCLUDE || pa.type == ProviderArea.AreaType.FORBIDDEN) {

                    PolygonOptions polygonOptions = new PolygonOptions().addAll(pa.points).strokeColor(Color.argb(255, red, green, blue)).strokeWidth(STROKEWIDTH);
                    if (isDrawFill) {
                        polygonOptions.fillColor(Color.argb(50, red, green, blue));
                    }
                    polygonOptions.geodesic(true);

                    // Each INCLUDE area gets as holes every EXCLUDE area whose points
                    // LocationSupport.isClockwise accepts. EXCLUDE areas it rejects are not cut
                    // out.
                    if (pa.type == ProviderArea.AreaType.INCLUDE) {
                        for (ProviderArea filterPa : areas) {
                            if (filterPa.type == ProviderArea.AreaType.EXCLUDE && LocationSupport.isClockwise(filterPa.points)) {
                                polygonOptions.addHole(filterPa.points);

                            }
                        }
                    } else if (pa.type == ProviderArea.AreaType.FORBIDDEN) {
                        // Forbidden areas ignore the provider colour and always use red. Without
                        // fill, their outline shrinks to 4 so they stay distinguishable.
                        polygonOptions.strokeColor(Color.argb(255, 255, 0, 0));

                        if (isDrawFill) {
                            polygonOptions.fillColor(Color.argb(50, 255, 0, 0));
                        } else {
                            polygonOptions.strokeWidth(4);
                        }
                    }

                    Polygon newPolygon = mMap.addPolygon(polygonOptions);
                    newPolygonDrawResult.add(newPolygon);

                    // Hidden providers still get their polygons created and stored, just not
                    // shown, so they can be made visible later.
                    if (HiddenProviders.contains(Provider)) {
                        newPolygon.setVisible(false);
                    }

                }
            }
            // put overwrites the earlier list. The old Polygon objects are no longer tracked here
            // after this.
            polygonsByProvider.put(Provider, newPolygonDrawResult);
        }

    }

}
