/*
 * Holds fixed string values for analytics tagging: one event name, then groups of categories,
 * actions and labels marked by the comment headers, plus a provider key. It has no methods or
 * state, so callers only read its static fields.
 */
package com.quaderio.android.model.utility.java;

public class AnalyticsUtil {

    public static final String EVENT_NAME_USER = "user";

    //CATEGORY
    public static final String CATEGORY_SEARCH = "search";
    /**
     * The field name and its value "map_options" are spelled differently; callers use the name and
     * the value is what gets recorded, so each must stay exactly as it is.
     */
    public static final String CATEGORY_MAP_OPOTIONS = "map_options";
    /**
     * Unlike the other categories this value starts with a capital letter, and matching on it must
     * keep that case.
     */
    public static final String CATEGORY_RADAR = "Radar";
    public static final String CATEGORY_REGISTRATION = "registration";
    /**
     * Values here may contain spaces, so anything that splits or joins these strings must not
     * treat a space as a separator.
     */
    public static final String CATEGORY_REGISTRATION_PROVIDER = "registration provider web";
    public static final String CATEGORY_RIDESHARING = "ridesharing";
    public static final String CATEGORY_PARTNER_DEEPLINK = "patner-deeplink";
    public static final String CATEGORY_MAP = "map";

    //ACTION
    public static final String ACTION_TAPPIN = "tapPin";
    public static final String ACTION_TAPTRANSIT = "tapTransit";

    /**
     * These two actions separate an error reported by the backend from one in the entered digits.
     */
    public static final String ACTION_ERROR_BE = "error-be";
    public static final String ACTION_ERROR_DIGIT = "error-digit";

    public static final String ACTION_LOGGED_OUT = "logged-out";
    public static final String ACTION_LOGGED_IN = "logged-in";

    //LABEL
    public static final String LABEL_DEEP_LINK_TO_STORE = "store";
    public static final String LABEL_CANCEL_DEEP_LINK_TO_STORE = "store cancel";
    public static final String LABEL_DEEP_LINK_TO_APP = "app";

    public static final String PROVIDER = "provider";

    //RIDESHARING
    public static final String ACTION_RIDESHARING_CANCELLED = "cancelled";
    public static final String ACTION_RIDESHARING_FAILED = "failed";
    public static final String ACTION_RIDESHARING_REQUESTED = "requested";
    public static final String ACTION_DEEPLINK = "deeplink";

    //MAP
    public static final String ACTION_MAP_CHANGE = "change_map";
    public static final String ACTION_MAP_BABYSEAT = "babySeat";
    public static final String ACTION_MAP_BIKERACK = "bikerack";
    public static final String ACTION_MAP_TAXI = "taxi";
    public static final String ACTION_MAP_ENGINE = "engine";
    public static final String ACTION_MAP_OFFER = "offer";
    public static final String ACTION_MAP_RANGE = "range";
    public static final String ACTION_MAP_STATIONS = "stations";
    public static final String ACTION_MAP_SIZE = "size";
    public static final String ACTION_MAP_TRANSMISSION = "transmission";
    public static final String ACTION_MAP_PARKING = "parking";
    public static final String ACTION_MAP_TRAFFIC = "traffic";
    public static final String ACTION_MAP_WIFI = "wifi";
    public static final String ACTION_MAP_AREA = "area";

    public static final String LABEL_SEARCH_PICKER = "search picker";

    //SEARCH
    public static final String ACTION_SEARCH_HOME_ADDED = "home added";
    public static final String ACTION_SEARCH_HOME_CLICK = "home click";
    public static final String ACTION_SEARCH_WORK_ADDED = "work added";
    public static final String ACTION_SEARCH_WORK_CLICK = "work click";
    public static final String ACTION_SEARCH_ADDED_FAVORITE = "added favorite";
    public static final String ACTION_SEARCH_REMOVED_FAVORITE = "removed favorite";
    public static final String ACTION_SEARCH_SEARCH_CLICK = "search click";
    public static final String ACTION_SEARCH_POI_CLICK = "poi click";
}
