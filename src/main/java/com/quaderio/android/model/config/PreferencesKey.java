/*
 * Holds the string key names used for stored preferences and settings. The constants are only
 * names, with no storage logic here, so renaming a value breaks access to anything already saved
 * under the old key.
 */
package com.quaderio.android.model.config;

public class PreferencesKey {
    public static final String KEY_RADAR = "radar";
    public static final String KEY_AREAS = "areas";
    public static final String KEY_CITY = "city";
    /**
     * BASE_SETTING is declared below, but both fields are compile-time constants, so this still
     * evaluates to "settings_traffic" rather than "nulltraffic".
     */
    public static final String KEY_TRAFFIC = PreferencesKey.BASE_SETTING + "traffic";

    /**
     * Shared prefix for setting keys: gas becomes "settings_gas" and park becomes
     * "settings_parking".
     */
    public static final String BASE_SETTING = "settings_";
    public static final String gas = BASE_SETTING + "gas";
    public static final String park = BASE_SETTING + "parking";

    public static final String PREF_KEY_REGISTRATION_ID = "registrationId";
    public static final String PREF_KEY_APP_VERSION = "appVersion";

    public static final String map = "maptype_list";
    public static final String lastVisualMode = "last_visual_mode";

    public static final String KEY_LAST_LOCATION = "key_last_location";
    /**
     * The last position's latitude and longitude are stored under two separate keys.
     */
    public static final String KEY_LAST_LAT = "last_lat";
    public static final String KEY_LAST_LNG = "last_lng";
    public static final String KEY_LASTVERSION = "lastVersion";

    public static final String KEY_USE_MOCK_API = "key_use_mock_api";
    public static final String PREFS_MOCK_URL = "prefs_mock_url";

    public static final String PREF_KEY_MIGRATE_URBI_APP = "pref_key_migrate_urbi_app";

    public static final String KEY_TRIP_SEARCH_ID = "key_trip_search_id";


    public static final String PREFS_VOUCHER_SHOWN_TIMES_KEY = "prefs_voucher_shown_times_key";

    public static final String KEY_USER_CHECK_FOR_EXTRAS = "key_user_check_for_extras";

    public static final String KEY_USE_NEW_SM = "key_use_new_sm";

    public static final String PREFS_DRIVE_NOW_OPEN_VEHICLE = "prefs_drive_now_open_vehicle";
    public static final String PREFS_LASTES_SEARCHES = "prefs_lastes_searches";
}
