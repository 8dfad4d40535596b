/*
 * Models one city's configuration read from a JSON object: identity, coordinates, service and
 * provider name lists, points of interest, map bounds, a raw config object and promotions. parse
 * fills the fields in place. Most keys are optional and leave the field unchanged when absent,
 * while id, name, country, countryCode, config and promotions are reassigned on every call. Lookup
 * methods then read flags from config or the lists, returning false or empty when the data is
 * absent. Equality and hashing use only the id.
 */
package com.quaderio.android.core.config;

import com.quaderio.android.core.network.utility.HelperNetwork;
import com.quaderio.android.model.entity.Location;
import com.quaderio.android.model.utility.Helper;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  City  {

    public static final String LOG_TAG= City.class.getCanonicalName();

    /**
     * Builds a City whose id is the unset marker, so isCityUnset returns true; every other field
     * keeps its default.
     */
    public static final City newCityUnset(){
        return new City(CITY_UNSET_ID);
    }
    private static final String CITY_UNSET_ID = "unset";

    public static final String CITY_MILANO = "milano";
    public static final String CITY_ROMA = "roma";

    private String id = "";
    private String name = "";
    private String country = "";
    private String countryCode = "";
    private double lat;
    private double lon;
    /**
     * Never read from JSON; it stays 0 until setDistance is called.
     */
    private double distance = 0;

    //services list
    private ArrayList<String> services = new ArrayList<>();

    //providers names
    private ArrayList<String> urbans = new ArrayList<>();
    private ArrayList<String> areas = new ArrayList<>();
    private ArrayList<String> filters = new ArrayList<>();
    private ArrayList<String> others = new ArrayList<>();
    private ArrayList<Location> poi = new ArrayList<>();
    /**
     * Null when the response has no config object, so every lookup that reads it must handle null.
     */
    private JSONObject config;
    private JSONArray promotions;

    @SerializedName("center")
    private Location center;
    private boolean hasTripPlanner;
    private Bounds bounds;
    private boolean hasMaaS = false;

    public String publicTransportProvider = "";

    /**
     * parse replaces this map as a whole when the key is present; it does not merge entries.
     */
    public HashMap<String, String> publicTransportMap = new HashMap<>();

    @SerializedName("taxi")
    private TaxiService taxi;

    /*
        constructors
     */

    public City() {
    }

    private City(String id){
        this.id = id;
    }



    /**
     * Exact, case-sensitive match against the list from the services key; false when none was
     * parsed.
     */
    public boolean hasService(String service){
        return services.contains(service);
    }

    /**
     * Overwrites this instance from response. A present key with the wrong type, such as location
     * without a numeric lat, throws JSONException at that step, leaving fields assigned earlier in
     * the call already changed.
     */
    public void parse(JSONObject response) throws JSONException {


        id = response.optString("id");
        name = response.optString("name");

        // optString returns an empty string, not null, for a missing key, so this runs whenever
        // name is empty. Example: id "milano" with no name gives name "Milano". If id is empty as
        // well, substring(0,1) throws StringIndexOutOfBoundsException.
        if (name.isEmpty() && id != null){
            name = response.optString("id");
            name = name.substring(0,1).toUpperCase() + name.substring(1);
        }

        // optDouble yields NaN for a lat or lon missing inside center.
        if (response.has("center")) {

            center = new Location(response.getJSONObject("center").optDouble("lat"), response.getJSONObject("center").optDouble("lon"));
        }

        if (response.has("hasTripPlanner")){
            hasTripPlanner = response.getBoolean("hasTripPlanner");
        }

        // Each list key replaces the whole list with a Gson decode of the array's JSON text; an
        // absent key keeps the current list.
        if (response.has("services")){
            services = Helper.getGson().<ArrayList<String>>fromJson(response.optJSONArray("services").toString(), new TypeToken<ArrayList<String>>() {}.getType());
        }

        if (response.has("urban")){
            urbans = Helper.getGson().<ArrayList<String>>fromJson(response.optJSONArray("urban").toString(), new TypeToken<ArrayList<String>>() {}.getType());
        }

        if (response.has("areas")){
            areas = Helper.getGson().<ArrayList<String>>fromJson(response.optJSONArray("areas").toString(), new TypeToken<ArrayList<String>>() {}.getType());
        }

        if (response.has("filters")){
            filters = Helper.getGson().<ArrayList<String>>fromJson(response.optJSONArray("filters").toString(), new TypeToken<ArrayList<String>>() {}.getType());
        }

        if (response.has("others")){
            others = Helper.getGson().<ArrayList<String>>fromJson(response.optJSONArray("others").toString(), new TypeToken<ArrayList<String>>() {}.getType());
        }

        if (response.has("poi")){
            poi = Helper.getGson().<ArrayList<Location>>fromJson(response.optJSONArray("poi").toString(), new TypeToken<ArrayList<Location>>() {}.getType());
        }

        config = response.optJSONObject("config");

        // Absent keys reset these to empty strings, so a second parse clears values left by the
        // first.
        country = (response.has("country") ? response.getString("country") : "");
        countryCode = (response.has("countryCode") ? response.getString("countryCode") : "");

        // Null when absent, which isEnelPremiaActive treats as inactive.
        promotions = (response.has("promotions") ? response.getJSONArray("promotions") : null);

        // These only reach getLat and getLon when center was not parsed, because center takes
        // precedence there.
        if (response.has("location")){
            lat = response.getJSONObject("location").getDouble("lat");
            lon = response.getJSONObject("location").getDouble("lon");
        }

        // Only bottomRight is checked, but topLeft is read too, so a response without topLeft
        // throws JSONException here.
        if (response.has("bottomRight")){
            bounds = new Bounds(new Location(new LatLng(response.getJSONObject("topLeft").getDouble("lat"), response.getJSONObject("topLeft").getDouble("lon"))), new Location(new LatLng(response.getJSONObject("bottomRight").getDouble("lat"), response.getJSONObject("bottomRight").getDouble("lon"))));
        }

        if (response.has("publicTransportProvider")){
            publicTransportProvider = response.getString("publicTransportProvider");
        }

         if (response.has("publicTransportMap")){
             publicTransportMap = Helper.getGson().fromJson(response.getJSONObject("publicTransportMap").toString(), new TypeToken<HashMap<String,String>>() {}.getType());
        }

        if (response.has("taxi")){
            taxi = Helper.getGson().fromJson(response.getJSONObject("taxi").toString(), TaxiService.class);
        }

        // The JSON key is hasMaas with a lowercase s.
        if (response.has("hasMaas")){
            hasMaaS = response.getBoolean("hasMaas");
        }
    }






    /**
     * False when config is null or its shop key is absent or not a boolean.
     */
    public boolean isShopPresent(){
        if (config != null){
            return config.optBoolean("shop");
        }
        return false;
    }

    public boolean isUrbiGoPresent(){
        if (config != null){
            return config.optBoolean("urbigo");
        }
        return false;
    }

    /**
     * A null config or missing transit object throws NullPointerException, which the catch turns
     * into false; isBikeSubscription and hasPrendimi use the same pattern.
     */
    public boolean isTrasitShopBuy() {
        try {
            return config.optJSONObject("transit").optBoolean("buy");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unlike the other transit lookups, a missing provider is logged and returns an empty string.
     * A null config also returns an empty string, without logging.
     */
    public String getTransitProvider()
    {
        try {
            if (config == null) {
                return "";
            }
            return config.getJSONObject("transit").getString("provider");
        } catch (JSONException e) {
            HelperNetwork.traceE(LOG_TAG, e.toString());
            return "";
        }
    }

    /**
     * Substring test over the whole array's JSON text, so enelpremia anywhere in it, as a key or
     * inside a value, counts as active.
     */
    public boolean isEnelPremiaActive() {
        JSONArray promotions = getPromotions();
        return promotions != null && promotions.toString().contains("enelpremia");
    }


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Example: with center {45.4, 9.1} parsed this returns 45.4 whatever location said; with
     * neither key parsed it returns 0.
     */
    public double getLat() {
        if (center != null){
            return center.latitude;
        } else {
            return lat;
        }
    }

    public double getLon() {
        if (center != null){
            return center.longitude;
        } else {
            return lon;
        }
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isBikeSubscription() {
        try {
            return config.optJSONObject("bikemi").optBoolean("buy");
        } catch (Exception e) {
            return false;
        }
    }

    public JSONObject getConfig() {
        return config;
    }

    public JSONArray getPromotions() {
        return promotions;
    }

    public ArrayList<String> getFilters() {
        return filters;
    }

    public boolean hasFilters() {
        return filters != null && filters.size() > 0;
    }

    public boolean hasTripPlanner() {
        return hasTripPlanner;
    }

    public ArrayList<String> getOthers() {
        return others;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public ArrayList<String> getServices() {
        return services;
    }

    public boolean hasServices() {
        return services != null && services.size() > 0;
    }

    public boolean hasUrban() {
        return urbans != null && urbans.size() > 0;
    }


    public boolean hasPoi() {
        return poi != null && poi.size() > 0;
    }


    public boolean hasOthers() {
        return others != null && others.size() > 0;
    }

    /**
     * publicTransportProvider starts empty and is only set when parse finds the key, so a city
     * parsed without it has no transit.
     */
    public boolean hasTransit() {
        return !publicTransportProvider.isEmpty();
    }



    /**
     * Requires config to exist even though the map itself comes from the publicTransportMap key,
     * not from config.
     */
    public boolean hasPublicTransportMap() {
        if( config != null )
        {
            return !publicTransportMap.isEmpty();
        }
        return false;
    }

    /**
     * Taxi native-lib services win when non-empty; otherwise the urban list is returned.
     * sizeProvidersUrbanRide counts urbans only, not this result.
     */
    public List<String> getProvidersUrbanRide() {
        if (taxi != null && !taxi.getNativeLibServices().isEmpty()){
            return taxi.getNativeLibServices();
        }
        return urbans;
    }

    public int sizeProvidersUrbanRide() {
        return this.urbans.size();
    }

    public ArrayList<String> getProviderAreas() {
        return this.areas;
    }

    public int sizeProviderAreas() {
        return this.areas.size();
    }

    public ArrayList<Location> getPoi() {
        return poi;
    }

    public boolean hasPrendimi() {
        try {
            return config.optJSONObject("car2go").optBoolean("prendimi", false);
        } catch (Exception e) {
            return false;
        }
    }

    public Location getCenter() {
        return center;
    }

    public boolean hasMaaS() {
        return hasMaaS;
    }

    public TaxiService getTaxiService() {
        return taxi;
    }

    /**
     * Cities with the same id are equal whatever their other fields; hashCode uses the same id,
     * keeping the two consistent for hash collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        City city = (City) o;
        return id != null ? id.equals(city.id) : city.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Shows lat and lon fields, not getLat and getLon, and leaves out every list except
        // services.
        return "City{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", country='" + country + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", center=" + center +
                ", services='" + services + '\'' +
                '}';
    }

    /**
     * Case-insensitive, so an id of "UNSET" also counts; id stays non-null after parse because
     * optString never returns null.
     */
    public boolean isCityUnset() {
        return id.equalsIgnoreCase(CITY_UNSET_ID);
    }
}
