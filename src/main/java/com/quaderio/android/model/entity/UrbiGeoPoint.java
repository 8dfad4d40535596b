/*
 * Models one provider's point on the map as a serializable bean: identity, device type, location,
 * booking links and display state, with Jackson writing the public fields not marked @JsonIgnore.
 * parseJsonFromUrbiBE fills identity, type, model and location from a JSONObject, while the
 * remaining fields are set directly by callers. Most behaviour methods return fixed values that
 * subclasses can override. The drawable lookups build resource names from the provider and fall
 * back to bundled icons. equals and hashCode key on id and provider, so those two should be
 * settled before points go into hashed collections.
 */
package com.quaderio.android.model.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.quaderio.android.model.R;
import com.quaderio.android.model.TypeTrasport;
import com.quaderio.android.model.TypeUrbanRide;
import com.quaderio.android.model.VehicleCategory;
import com.quaderio.android.model.entity.vehicle.TypeDevice;
import com.quaderio.android.model.utility.Helper;
import com.quaderio.android.model.utility.ImageUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.Serializable;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NON_DEFAULT at class level makes Jackson compare each property with a new instance built by the
 * no-arg constructor, so fields still at their initial values, such as an empty name or seats of
 * 0, are omitted from the output.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@Deprecated
public class UrbiGeoPoint implements Serializable {

    /**
     * Null until parsing, where a missing id becomes a random UUID; equals and hashCode take
     * different branches depending on whether it is null.
     */
    public String id = null;
    public String virtualId = "";

    /**
     * Placeholder until parseJsonFromUrbiBE maps the JSON type string, or this value's own type
     * string when the key is absent.
     */
    public TypeDevice typeDevice = TypeDevice.NOT_DEFIENED;
    public TypeDevice typeDevice2 = TypeDevice.NOT_DEFIENED;

    public String name = "";
    public String stationId = null;
    public String provider = "";
    public static final String BASE_PIN_NAME = "pin_bikesharing";
    public static final String POIS = "pois";
    @JsonIgnore
    public String providerLabel = "";
    @JsonIgnore
    public String providerUrl = "";

    public String model = "";
    public String manufacturer = "";
    public String description = "";
    @JsonIgnore
    public double extraFixTax = 0d;

    public String address = "";

    @JsonIgnore
    public boolean hasExtraData = false;

    /**
     * Null after the no-arg constructor. getLocationAndroid and setDriveDistance dereference it
     * without a check; hasValidLocation is the null-safe test.
     */
    public Location location;

    @JsonIgnore
    public float distance = 0f;

    @JsonIgnore
    public int walkTime = 0;

    @JsonIgnore
    public int driveTime = -1;

    /**
     * Set by setDriveDistance to the straight-line distance in metres from
     * android.location.Location.distanceTo, not to a route length.
     */
    @JsonIgnore
    public double driveDistance = 0f;

    @JsonIgnore
    public double tripPrice = 0.0d;

    @JsonIgnore
    public String tripPriceStr = "";

    @JsonIgnore
    public String bookingUrl = "";
    @JsonIgnore
    public String bookingPhone = "";
    @JsonIgnore
    protected String appIntent = "";

    @JsonIgnore
    public String deepLink = "";

    @JsonIgnore
    public String linkOPenApp = "";

    @JsonIgnore
    public String linkOPenApp2 = "";

    @JsonIgnore
    public boolean isBookFromPhone = false;

    public boolean smartPhoneRequired = false;
    @JsonIgnore
    public boolean openFromApp = false;

    @JsonIgnore
    public boolean isLockUnlock = false;

    @JsonIgnore
    public boolean isUnlock = false;

    @JsonIgnore
    public boolean hasPin = false;

    @JsonIgnore
    public boolean isPinEdited = true;

    @JsonIgnore
    public String deeplinkRide = "";

    @JsonIgnore
    public String deeplinkRide2 = "";
    @JsonIgnore
    private String polyline;

    public TypeUrbanRide typeUrbanRide = TypeUrbanRide.NOT_DEFINED;

    public TypeTrasport typeTrasport = TypeTrasport.NO_SET;
    @JsonIgnore
    public String voucherKey = "";

    @JsonIgnore
    private int startWalk;
    @JsonIgnore
    public boolean isfiltered = false;

    public String imageUrl = "";

    @JsonIgnore
    public boolean isSelected = false;

    @JsonIgnore
    public boolean isVisible = true;

    @JsonIgnore
    private boolean isLatLngChanged = false;

    @JsonIgnore
    public boolean haveToCheckFirstBook=false;
    @JsonIgnore
    public String nameTaxArea="";
    @JsonIgnore
    public String markerId="";
    @JsonIgnore
    protected String cityName;
    @JsonIgnore
    public boolean outOfService = false;
    public int seats=0;
    public String label="";
    public String type="";

    @JsonIgnore
    private String currency;
    /**
     * getRegisterUrl fills the {{city}}, {{lang}}, {{country}} and {{provider}} placeholders in
     * this template.
     */
    private String registerUrl= "https://p.urbi.co/web/redr/registration?city={{city}}&hl={{lang}}&countrycode={{country}}&provider={{provider}}";


    public VehicleCategory category = VehicleCategory.NO_SET;

    public UrbiGeoPoint() {
    }

    /**
     * Unlike the no-arg constructor, creates an empty Location, so location-based methods can be
     * called before any parsing.
     */
    public UrbiGeoPoint(String provider, TypeDevice typeDevice) {
        this.provider = provider;
        this.typeDevice = typeDevice;
        this.location=new Location();
    }

    /**
     * Does nothing here. Backend parsing goes through parseJsonFromUrbiBE.
     */
    public void setFromJson(JSONObject jo) {
    }


    /**
     * Overwrites fields from a JSON object, and a null object leaves the instance untouched.
     * Absent keys keep the current provider, name and seats, but reset manufacturer, and on the
     * nested path the address, to empty. A JSONException from any getter is printed and ends
     * parsing, keeping whatever fields were assigned before it.
     */
    public void parseJsonFromUrbiBE(JSONObject jo) {
        if (jo == null) {
            return;
        }
        // These -1 values are used only when a nested location object lacks lat or lon.
        double lat = -1;
        double lon = -1;
        try {
            // Each parse of a record without an id gets a fresh UUID, so two parses of it never
            // compare equal.
            this.id = jo.has("id") ? jo.getString("id") : UUID.randomUUID().toString();
            this.provider = jo.has("provider") ? jo.getString("provider") : this.provider;
            // Example: id " 42 " with provider "bike" gives markerId "42bike". This runs after id
            // is assigned, so id is never null here.
            this.markerId=id.trim()+this.provider;
            this.name = jo.has("name") ? jo.optString("name") : this.name;

            // The type key is used twice. Here it is mapped to typeDevice; below, the raw string
            // is kept in the type field through optString, which yields an empty string when the
            // key is missing.
            String type = jo.has("type") ? jo.getString("type") : this.typeDevice.getType();
            this.typeDevice = TypeDevice.getTypeDevice(type);
            // model may be a nested object carrying its own model key, or a plain value read with
            // optString.
            if (jo.has("model")) {
                JSONObject model=jo.optJSONObject("model");
                this.model = model!=null ?model.getString("model"):jo.optString("model");
            }
            this.manufacturer = jo.has("manufacturer") ? jo.getString("manufacturer") : "";
            // getInt throws JSONException for a non-numeric seats value, which stops parsing at
            // this point.
            this.seats = jo.has("seats") ? jo.getInt("seats") : this.seats;
            // outOfService, label and type are reset on every parse, to false or empty when their
            // keys are absent.
            this.outOfService=jo.optBoolean("outOfService");
            this.label=jo.optString("label");
            this.type=jo.optString("type");
            // The nested form, location {lat, lon, address}, replaces location with a new object.
            // Otherwise flat latitude, longitude and address keys update the existing location,
            // which is created only if it is null.
            if (jo.has("location") && jo.get("location") instanceof JSONObject) {
                JSONObject location = jo.getJSONObject("location");
                if (location != null) {
                    lat = location.has("lat") ? location.getDouble("lat") : lat;
                    lon = location.has("lon") ? location.getDouble("lon") : lon;
                    this.address = location.has("address") ? location.getString("address") : "";
                    this.location=new Location();
                    this.location.latitude = lat;
                    this.location.longitude = lon;
                }
            } else {

                this.address = jo.optString("address");

                if (this.location == null)
                    this.location = new Location();
                // A missing coordinate keeps the previous value, so a reparse without latitude
                // keeps the old one.
                if (jo.has("latitude"))
                    this.location.latitude = jo.optDouble("latitude");
                if (jo.has("longitude"))
                    this.location.longitude = jo.optDouble("longitude");

            }
            // optString yields an empty string, not null, when cityName is absent.
            this.cityName = jo.optString("cityName");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes id, virtualId, type string and provider, each only when non-null. If a JSONException
     * occurs, it is printed and the keys added so far are returned.
     */
    @Override
    public String toString() {
        JSONObject jo = new JSONObject();
        try {
            if (this.id != null)
                jo.put("id", id);
            if (this.virtualId != null)
                jo.put("virtualId", virtualId);
            if (this.typeDevice != null)
                jo.put("type", typeDevice.getType());

            if (this.provider != null)
                jo.put("provider", provider);

            if (this.location != null) {
                JSONObject loc = new JSONObject();
                loc.put("address", location.address);
                loc.put("lat", location.latitude);
                loc.put("lon", location.longitude);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    @JsonIgnore
    public String getProviderBecomeMemberUrl() {
        return this.providerUrl;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public String getProviderLabel(Context context) {
        return providerLabel;
    }
    //######### Booking #######################

    public String getBookingUrl() {
        return bookingUrl;
    }

    public boolean canBookByPhone() {
        return isBookFromPhone;
    }

    public String getBookingPhone() {
        return bookingPhone;
    }

    public void setAppIntent(String appIntent) {
        this.appIntent = appIntent;
    }

    public String getAppIntent() {
        return appIntent;
    }

    //######### Booking END ####################
    public boolean canBookInApp() {
        return false;
    }

    public boolean canBookFromApp() {
        return openFromApp;
    }

    public boolean askPinToOpen() {
        return false;
    }

    /**
     * True if any booking route exists: opening from the app, a non-empty booking URL, phone
     * booking with a number, or a non-empty app intent. The last test calls length() directly, so
     * it relies on appIntent being non-null.
     */
    @JsonIgnore
    public boolean isBookable() {
        return canBookFromApp()
                || !TextUtils.isEmpty(getBookingUrl())
                || (canBookByPhone() && !TextUtils.isEmpty(getBookingPhone()))
                || getAppIntent().length() > 0;
    }

    @JsonIgnore
    public String getProviderSettingsKey() {
        // Example: provider "bike" gives the key "settings_bike".
        return "settings_" + this.provider;
    }

    @JsonIgnore
    public String getDeepLink() {
        return deepLink;
    }
    @JsonIgnore
    public String getLinkMarket() {
        // Prefixes the app intent with the market details scheme, so the intent value acts as the
        // package id. An empty intent leaves that part empty.
        return String.format("%s%s", "market://details?id=", getAppIntent());
    }

    public boolean hasExtraData() {
        return hasExtraData;
    }

    public boolean isSmartPhoneRequired() {
        return smartPhoneRequired;
    }

    public boolean canLockUnlockFromApp() {
        return isLockUnlock;
    }

    public boolean canUnlockFromApp() {
        return isUnlock;
    }

    @JsonIgnore
    public String getMarkerIcon() {
        return "ic_pin_" + this.provider;
    }

    public int getPinResource(Context context) {
        // Resources.getIdentifier returns 0 when no drawable has this name. The provider is used
        // as is, without lowercasing.
        return context.getResources().getIdentifier("ic_pin_" + this.provider, "drawable", context.getPackageName());
    }

    @JsonIgnore
    public float getMainColor() {
        return 0f;
    }

    public static int getDefaultIcon() {
        return R.drawable.urbi_logo;
    }

    /**
     * Looks up ic_ followed by the lowercased provider, passing the bundled default as the
     * fallback. A null context returns that default directly.
     */
    public int getIcon(Context context) {
        int defaultRes = getDefaultIcon();
        if (context != null) {
            return ImageUtil.getIdentifierDrawableByName("ic_" + this.provider.toLowerCase(), context, defaultRes);
        }
        return defaultRes;
    }

    /**
     * Tries ic_<provider>_car first, then ic_<provider>, then the default icon when no positive id
     * was found or the context is null. Example: provider "Bike" with only ic_bike present yields
     * ic_bike.
     */
    public int getCarImage(Context context) {
        int resource = 0;
        if (context != null) {
            resource = ImageUtil.getIdentifierDrawableByName("ic_" + this.provider.toLowerCase() + "_car", context, 0);
        }
        if (resource <= 0 && context != null) {
            resource = ImageUtil.getIdentifierDrawableByName("ic_" + this.provider.toLowerCase(), context,resource);
        }

        return resource > 0 ? resource : getDefaultIcon();
    }
    public String getCarImageUrl(int r) {
        return "";
    }

    /**
     * Replaces every {density} token in imageUrl with Helper's density string for r. The overloads
     * below pass r as 0 and rounded as false when those arguments are omitted.
     */
    public String getImageUrl(int r, boolean rounded) {
        return imageUrl.replace("{density}", Helper.getDeviceResolutionDensity(r));

    }

    public String getImageUrl(int r) {
        return getImageUrl(r, false);
    }

    public String getImageUrl(boolean rounded) {
        return getImageUrl(0, rounded);
    }

    public String getImageUrl() {
        return getImageUrl(0, false);
    }


    /**
     * Uses the provider pin drawable, or the generic pin if none is found. A null context gives
     * the generic pin.
     */
    public BitmapDescriptor getMarker(Context context) {
        int defaultMarker = R.drawable.ic_pin_marker_generic;
        if (context != null) {
            // The name comes from getStringPinResource, so a subclass override of that method
            // changes this marker too.
            defaultMarker = ImageUtil.getIdentifierDrawableByName(getStringPinResource(), context, defaultMarker);
        }
        if (context == null) {
            return BitmapDescriptorFactory.fromResource(defaultMarker);
        }
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), defaultMarker);
        return BitmapDescriptorFactory
                .fromBitmap(bm);
    }

    public int getMarkerBook(Context context) {
        // Lowercases the provider and removes all whitespace before adding _booked. Example:
        // provider "Car Go" gives ic_pin_cargo_booked.
        return ImageUtil.getIdentifierDrawableByName("ic_pin_" + provider.toString().toLowerCase().replaceAll("\\s+", "") + "_booked", context);
    }

    public Bitmap getMarkerBookSelected(Context context) {
        int pinRes = ImageUtil.getIdentifierDrawableByName("ic_pin_" + provider.toString().toLowerCase().replaceAll("\\s+", "") + "_booked", context);
        // A result of 0 means no such drawable exists, so the generic pin is handed to Helper
        // instead.
        pinRes = pinRes != 0 ? pinRes : R.drawable.ic_pin_generic;
        return Helper.getBimapPinSelect(context, pinRes);
    }

    public Bitmap getMarkerBitmap(Context context) {
        int defaultMarker = R.drawable.ic_pin_marker_generic;
        if (context != null) {

            // Builds the name directly rather than through getStringPinResource, so overriding
            // that method does not affect this bitmap.
            defaultMarker = ImageUtil.getIdentifierDrawableByName("ic_pin_" + this.provider.toLowerCase(), context, defaultMarker);
        }
        // A null context gives no bitmap.
        return context != null ? BitmapFactory.decodeResource(context.getResources(), defaultMarker) : null;

    }

    public boolean showOpenButon() {
        return true;
    }

    public int getRideUrbanButton(Context c) {
        int r = R.drawable.ic_default_logo;
        if (c != null)
            r = ImageUtil.getIdentifierDrawableByName("ic_ride_" + this.provider.toLowerCase(), c, r);
        return r;
    }

    public int getRideActionUrbanButton(Context c) {
        int r = R.drawable.ic_default_logo;
        if (c != null)
            r = ImageUtil.getIdentifierDrawableByName("ic_ride_" + this.provider.toLowerCase() + "_small", c, r);
        return r;
    }

    public int getAreaButton(Context c) {
        int r = R.drawable.ic_area;
        if (c != null)
            r = ImageUtil.getIdentifierDrawableByName("ic_" + this.provider.toLowerCase() + "_area", c, r);
        return r;
    }

    public boolean isBikeBooking() {
        return false;
    }

    /**
     * Fills the deeplinkRide template using Java's default double-to-string form. Example:
     * startLat 45.1 and startLon 9.2 put "9.2" at {{fromLong}} and "45.1" at {{fromLat}}. A null
     * or blank template yields an empty string. String.replace throws on a null replacement, so
     * voucherKey must be non-null.
     */
    public String getDeepLinkRide(double startLat, double startLon, double destinationLat, double destinationLon) {
        String dl = "";
        if (this.deeplinkRide != null && !this.deeplinkRide.trim().isEmpty()) {
            dl = this.deeplinkRide.replace("{{fromLong}}", startLon + "").replace("{{fromLat}}", startLat + "")
                    .replace("{{toLong}}", destinationLon + "").replace("{{toLat}}", destinationLat + "")
                    .replace("{{voucher}}", this.voucherKey);
        }
        return dl;
    }




    public boolean havetoCheckBadge() {
        return false;
    }

    public static void setCity(JSONObject jo, Context context) {

    }


    @JsonIgnore
    public android.location.Location getLocationAndroid() {
        // The provider name of the android Location is empty. A null location field throws
        // NullPointerException on the next line.
        android.location.Location l = new android.location.Location("");
        l.setLatitude(this.location.latitude);
        l.setLongitude(this.location.longitude);
        return l;
    }

    /**
     * Both this point's location and destination must be non-null. The result is the straight-line
     * distance from getLocationAndroid.
     */
    public void setDriveDistance(Location destination) {
        android.location.Location l = new android.location.Location("");
        l.setLatitude(destination.latitude);
        l.setLongitude(destination.longitude);

        this.driveDistance = getLocationAndroid().distanceTo(l);
    }

    public int getRideSmallIcon(Context c) {
        return R.drawable.ic_ride_uber_small;
    }

    public boolean hasImageUrl() {
        return !TextUtils.isEmpty(this.imageUrl);
    }


    public String getUrlTermAndCondition() {
        return "";
    }

    public String getVersionTermAndCondition() {
        return "";
    }

    public boolean hasTermsAndConditions() {
        return false;
    }

    public boolean openRideActivity() {
        return false;
    }

    public boolean usedForComparableTrip() {
        return false;
    }

    public int getStartWalk() {
        return startWalk;
    }

    public void setStartWalk(int startWalk) {
        this.startWalk = startWalk;
    }

    @JsonIgnore
    public boolean isTrackable() {
        return false;
    }

    public String getAreaProvider() {
        return this.provider;
    }


    public String getFare() {
        return "";
    }

    public String getStringPinResource() {
        return "ic_pin_" + this.provider.toLowerCase();
    }

    @JsonIgnore
    public boolean isOnByDefault() {
        return false;
    }

    public boolean considerAseNearest() {
        return false;
    }

    public String getPurchaseButton() {
        return "buy";
    }

    @JsonIgnore
    public int getEta() {
        return this.walkTime;
    }

    public int getStringBooketAt(Context context) {
        return Helper.getIdentifierStringByName("booking_time", context);
    }

    public boolean registerInUrbi() {
        return false;
    }

    /**
     * Use this before getLocationAndroid or setDriveDistance, which assume location is set.
     */
    public boolean hasValidLocation() {
        return this.location != null && this.location.hasLatLng();
    }

    public boolean hasCategory() {
        // True once category has been changed from its NO_SET default.
        return category != VehicleCategory.NO_SET;
    }

    public boolean hasOnlyPin() {
        return false;
    }

    public boolean isSmsLogin() {
        return false;
    }

    public Boolean avoidProviderLogin() {
        return false;
    }

    @JsonIgnore
    public boolean haveWaitingForPinStatus() {
        return false;
    }

    public boolean checkPinServer() {
        return false;
    }

    public boolean haveTaxiCode() {
        return false;
    }

    public boolean haveToShowDialogueAfterEnd() {
        return false;
    }

    public boolean haveToShowDialoguePreOpen() {
        return false;
    }

    /**
     * Plugin hav to check if city has a bound box attached
     */
    public boolean isBoundBoxCallProvider() {
        return false;
    }


    public int getStringRentUn(Context context) {
        // Delegates to getStringRent, so overriding that method changes both results.
        return getStringRent(context);
    }

    public int getStringRent(Context context) {
        return Helper.getIdentifierStringByName("rent", context);
    }

    public boolean hasOpenSeat() {
        return false;
    }

    public boolean hasConfermationsPrice() {
        return false;
    }

    public boolean insertConfermationsPrice() {
        return false;
    }

    public boolean hasPinBook() {
        return false;
    }

    public boolean haveProfiloPage() {
        return false;
    }

    public boolean haveToSendAlert() {
        return false;
    }

    public boolean isStationBike() {
        return false;
    }

    public boolean canHaveTwoBook() {
        return true;
    }

    public boolean showSupplierName() {
        return false;
    }

    public boolean showCodeBook() {
        return false;
    }

    public boolean haveToCheckDistance() {
        return false;
    }

    public boolean isPinNumeric() {
        return true;
    }

    /**
     * Returns an empty string for a null or empty url, or if the replacement throws. Otherwise it
     * swaps {{lang}} for the lowercased default-locale language, for example "en".
     */
    protected static String replaceLanginUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                return url.replace("{{lang}}", Locale.getDefault().getLanguage().toLowerCase());
            }
        }
        catch (Exception e){
        }
        return "";
    }

    public int getPinLenght() {
        return 4;
    }

    public boolean useLoginApp() {
        return false;
    }

    /**
     * Returns the time unchanged. Subclasses can override this to adjust it.
     */
    public int adjustTripTime(int time) {
        return time;
    }

    @JsonIgnore
    public boolean isTimePickerEnable() {
        return true;
    }

    /**
     * Point support goTrip planner now we pass user coordinate as starting point
     */
    public boolean goToTripPlannerWithUserLocation() {
        return false;
    }

    public boolean showTutorialSetting() { return false; }

    public boolean haveToCheckScooterSelect() {
        return false;
    }

    public boolean showUnbookButton() {
        return true;
    }

    public boolean showPinForProviderinRunningState() {
        return true;
    }
    public boolean needSpreedly(){
        return false;
    }
    public double getTreeValue(){
        return 0;
    }
    @JsonIgnore
    public boolean isPurchasable(){return false;}

    @JsonIgnore
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }
    public String getUrlTrip(Location departure, Location arrival){
        return "";
    }
    @JsonIgnore
    public String getRegisterUrl(String cityName,String countryCode){
        //change variable in url

        String url=registerUrl.replace("{{city}}",Uri.encode(cityName));
        // City, provider and country are URI-encoded, so a city of "New York" becomes
        // "New%20York". The language code is inserted without encoding.
        url=url.replace("{{provider}}",Uri.encode(provider));
        url=url.replace("{{country}}",Uri.encode(countryCode));
        url=url.replace("{{lang}}",Locale.getDefault().getLanguage().toLowerCase());

        return url;
    }
    @JsonIgnore
    public boolean isLatLngChanged() {

        // Parsing never changes this flag; only setLatLngChanged does.
        return isLatLngChanged;

    }

    public void setLatLngChanged(boolean latLngChanged) {
        isLatLngChanged = latLngChanged;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by id plus provider when id is set (provider compared case-sensitively), and
        // by provider alone, ignoring case, when both ids are null. Two points with null id and null
        // provider are never equal, not even to a copy of themselves, though the same instance
        // still matches via the identity check above.
        if (o == null || getClass() != o.getClass()) return false;

        UrbiGeoPoint urbiGeoPoint = (UrbiGeoPoint) o;

        if (id != null) {
            if (!id.equals(urbiGeoPoint.id)) return false;
            return provider.equals(urbiGeoPoint.provider);
        }
        else if(provider!=null){
            // Example: with both ids null, providers "Bike" and "BIKE" are equal. hashCode
            // lowercases with Locale.ROOT so that the two hash alike.
            return urbiGeoPoint.id == null && provider.equalsIgnoreCase(urbiGeoPoint.provider);
        }
        return false;

    }

    @Override
    public int hashCode() {
        // Matches equals: id and provider when id is set, provider alone otherwise. With id set
        // and provider null this line throws NullPointerException. When both are null the identity
        // hash is used, matching the identity-only equality in that case.
        if(id!=null) {
            int result = id.hashCode();
            result = 31 * result + provider.hashCode();
            return result;
        }
        else if(provider!=null){
            // Lowercasing with Locale.ROOT keeps the hash independent of the device locale,
            // matching the equalsIgnoreCase comparison in equals.
            return provider.toLowerCase(Locale.ROOT).hashCode();
        }
        // Identity fallback hash; see the note on the method above.
        return System.identityHashCode(this);
    }

    public String getCityName() {
        // Set by parseJsonFromUrbiBE or setCityName, and null on a new instance.
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

}
