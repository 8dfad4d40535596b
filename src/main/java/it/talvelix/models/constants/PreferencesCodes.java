/*
 * Keeps the app's small persistent state in one private SharedPreferences file named by
 * PREFS_NAME, which it opens through the application context of the DraleLia singleton. It stores
 * several kinds of data: show-N-times counters, boolean flags, sets of seen ids, preferred payment
 * choices, request UUIDs, and serialized lists of cards, loyalties, postpaid data and tasks. Each
 * write goes through an Editor and apply(), so the change is visible to later reads at once while
 * the disk write happens in the background. One method does not touch preferences; it starts a
 * device-registration service with device and user extras.
 */
package it.talvelix.models.constants;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.talvelix.activities_multitappa.ChargeType;
import it.talvelix.base.DraleLia;
import it.talvelix.data.model.MenuLoyalty;
import it.talvelix.data.model.PaymentAccount;
import it.talvelix.models.EAPaymentCard;
import it.talvelix.models.EATask;
import it.talvelix.models.EAUser;
import it.talvelix.services.DeviceRegistrationIntentService;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.ObjectSerializerHelper;
import it.talvelix.utility.permissions.DevicePermissionsInfoBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * All members are static and the class holds no state besides key constants, so every call fetches
 * the preferences object again.
 */
public class PreferencesCodes {


    private static final String UUID_NEW_REQUEST = "UUID_NEW_REQUEST";
    private static final String UUID_SESSION_TOKEN_GOOGLE = "UUID_SESSION_TOKEN_GOOGLE";
    private static final String UUID_DEVICE = "UUID_DEVICE";
    private static final String UUID_PAYMENT = "UUID_PAYMENT";
    private static final String UUID_DELETE_REQUEST = "UUID_DELETE_REQUEST";
    private static final String TUTORIAL_1_SHOWN = "TUTORIAL_1_SHOWN";
    private static final String TUTORIAL_2_SHOWN = "TUTORIAL_2_SHOWN";
    private static final String TUTORIAL_3_SHOWN = "TUTORIAL_3_SHOWN";
    private static final String CTA_GPS = "CTA_GPS";
    private static final String CTA_DESTINATION = "CTA_DESTINATION";
    private static final String CTA_PAYMENT = "CTA_PAYMENT";
    private static final String EVAL_APP = "EVAL_APP";
    private static final String CC_AUTHORIZATION = "CC_AUTHORIZATION";
    private static final String ON_BOARDING_SOCIAL_CAR = "ON_BOARDING_SOCIAL_CAR";
    private static final String WELCOME_IDS_SET = "WELCOME_IDS_SET";
    private static final String LOCATION_IDS_VISITED = "LOCATION_IDS_VISITED";
    private static final String USER_NEWS_IDS_SET = "USER_NEWS_IDS_SET";
    private static final String CHARGE_TYPE = "CHARGE_TYPE";
    public static final String PAV_REVIEW_SHOW = "PAV_REVIEW_SHOW";
    public static final String REQ_TITLE = "REQ_TITLE";
    public static final String REQ_SUBTITLE = "REQ_SUBTITLE";
    public static final String T_AND_C_ACCEPTED = "T_AND_C_ACCEPTED";
    /**
     * Name of the single preferences file that every accessor opens; mode 0 is MODE_PRIVATE.
     */
    private static final String PREFS_NAME = "EA_APP";
    private static final String TASKS = "TASKS";
    /**
     * Concatenated with a caller tag, so each debt-dialog tag gets its own boolean key.
     */
    private static final String DEBT_DIALOG_PREFIX_ = "DEBT_DIALOG_PREFIX_";
    private static final String CARDS_LIST = "CARDS_LIST";
    private static final String PREFERRED_PAYMENT_CARD_ID = "PREFERRED_PAYMENT_CARD_ID";
    private static final String MENU_LOYALTIES = "MENU_LOYALTIES";
    private static final String DEEP_LINK_LOYALTY = "DEEP_LINK_LOYALTY";
    private static final String FRIEND_INVITED = "FRIEND_INVITED";
    private static final String IS_SATISPAY_SELECTED = "IS_SATISPAY_SELECTED";
    private static final String IS_BANCOMATPAY_SELECTED = "IS_BANCOMATPAY_SELECTED";
    private static final String IS_PAYPAL_SELECTED = "IS_PAYPAL_SELECTED";
    private static final String IS_SUBSCRIBER_TT_SELECTED = "IS_SATISPAY_SELECTED";
    private static final String PREFERRED_PAYMENT = "PREFERRED_PAYMENT";
    private static final String SUBSCRIPTION_LIST = "SUBSCRIPTION_LIST";
    private static final String PREFERRED_SUBSRIPTION_ID = "PREFERRED_SUBSRIPTION_ID";
    public static final String FIRST_TIME_TARIFFA_LIBERA_WITH_DESTINATION_ON_BOARD = "FIRST_TL_WITH_DESTINATION_ON_BOARD";
    public static final String FIRST_TIME_MULTITAPPA = "FIRST_TIME_MULTITAPPA";
    private static final String FIRST_TIME_RIDE_VOUCHER = "FIRST_TIME_RIDE_VOUCHER";
    public static final String FIRST_TIME_TARIFFA_LIBERA_ON_BOARD = "FIRST_TL_ON_BOARD";
    private static final String PREAUTH_DIALOG_DONT_SHOW = "PREAUTH_CC_DONT_SHOW";
    public static final String KEY_SHOW_PLANNER_DIALOG = "KEY_SHOW_PLANNER_DIALOG";
    public static final String KEY_SHOW_SHARED_PLANNER_DIALOG = "KEY_SHOW_SHARED_PLANNER_DIALOG";
    public static final String KEY_SHOW_RIDE_REMEMBER_DIALOG = "KEY_SHOW_RIDE_REMEMBER_DIALOG";
    private static final String SEE_BUSINESS_VERIFICATION = "SEE_BUSINESS_VERIFICATION";
    private static final String EXTRA_POS = "EXTRA_POS";

    /**
     * Generic counter check with threshold 1: true while the stored count under the key is still
     * 0, that is, until setAsShown has been called once for it.
     */
    public static boolean isToShow(String prefIdentifier) { return isCtaToShow(prefIdentifier, 1); }

    public static void setAsShown(String prefIdentifier) { addCtaShown(prefIdentifier); }

    /**
     * True while either of the two tutorial counters is still 0; becomes false only after both
     * have been marked shown.
     */
    public static boolean areTutorialsToShow() { return PreferencesCodes.isToShow(TUTORIAL_1_SHOWN) || PreferencesCodes.isToShow(TUTORIAL_2_SHOWN); }

    /**
     * Mode 0 equals Context.MODE_PRIVATE, which getTasks passes by name, so all accessors read and
     * write the same store.
     */
    private static SharedPreferences getSharedPreferences() {
        return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
    }

    public static boolean getUserExtraPos() {
        return getSharedPreferences().getBoolean(EXTRA_POS, false);
    }

    public static void setUserExtraPos(boolean isExtraPos) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(EXTRA_POS, isExtraPos);
        editor.apply();
    }

    /**
     * The key is the prefix plus the tag, for example tag "X" reads DEBT_DIALOG_PREFIX_X. The
     * default of true means a tag that was never suppressed still shows.
     */
    public static boolean canShowDebtDialog(String tag){
        return getSharedPreferences().getBoolean(DEBT_DIALOG_PREFIX_ + tag, true);
    }

    public static void suppressDebtDialog(String tag){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(DEBT_DIALOG_PREFIX_ + tag, false);
        editor.apply();
    }

    public static boolean isLocationVisited(String locationId){
        Set<String> locationVisited = getLocationVisited();
        // Returns false both for an empty set and for an id that is not in it.
        return !locationVisited.isEmpty() && locationVisited.contains(locationId);
    }

    public static Set<String> getLocationVisited(){
        // The set returned by getStringSet belongs to SharedPreferences and must not be modified.
        // Callers that want to change it copy it first, as addLocationVisited does.
        return getSharedPreferences().getStringSet(LOCATION_IDS_VISITED, new HashSet<String>());
    }

    public static void addLocationVisited(String locationId){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // The copy is needed because the returned set must not be mutated, and putting back the
        // same instance may be treated as unchanged and not saved. Adding an id that is already
        // present leaves the set as it was.
        Set<String> locationVisited = new HashSet<String>(getLocationVisited());
        locationVisited.add(locationId);
        editor.putStringSet(LOCATION_IDS_VISITED, locationVisited);
        editor.apply();
    }

    public static boolean isEvalAppToShow() { return isCtaToShow(EVAL_APP, 1); }
    public static void addEvalAppShown() { addCtaShown(EVAL_APP); }

    public static boolean isCtaGpsToShow() { return isCtaToShow(CTA_GPS, 1); }
    public static void addCtaGpsShown() { addCtaShown(CTA_GPS); }

    public static boolean isCtaDestinationToShow() { return isCtaToShow(CTA_DESTINATION, 1); }
    public static void addCtaDestinationShown() { addCtaShown(CTA_DESTINATION); }

    /**
     * Reads the same CTA_PAYMENT counter as isCtaPaymentToShow but with threshold 1. It therefore
     * turns false after the first addCtaPaymentShown, while isCtaPaymentToShow stays true until
     * the fifth.
     */
    public static boolean isCtaSatispayPaymentToShow() { return isCtaToShow(CTA_PAYMENT, 1); }

    /**
     * Example: with a count of 4 this returns true; after the fifth addCtaPaymentShown the count
     * is 5 and it returns false.
     */
    public static boolean isCtaPaymentToShow() { return isCtaToShow(CTA_PAYMENT, 5); }
    public static void addCtaPaymentShown() { addCtaShown(CTA_PAYMENT); }

    public static boolean isCtaVoucherToShow() { return isCtaToShow(ON_BOARDING_SOCIAL_CAR, 1); }
    public static void addCtaVoucherShown() { addCtaShown(ON_BOARDING_SOCIAL_CAR); }

    /**
     * Uses <= 1 rather than the threshold test in isCtaToShow, so it is true for counts 0 and 1.
     * It stays true after the first addCcAuthorizationShown and becomes false only after the
     * second.
     */
    public static boolean isCcAuthorizationFirstTime() { return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getInt(CC_AUTHORIZATION, 0) <= 1; }
    public static void addCcAuthorizationShown() { addCtaShown(CC_AUTHORIZATION); }

    /**
     * Flags are booleans stored under any caller-supplied key in the shared file. A flag name
     * equal to another key used here would share that entry.
     */
    public static void addFlag(String flag) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putBoolean(flag, true);
        editor.apply();
    }

    public static boolean hasFlag(String flag) { return (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).getBoolean(flag, false); }

    /**
     * Removing the key rather than writing false makes hasFlag fall back to its default of false.
     * saveDeepLinkLoyalty also uses this method to delete a string value.
     */
    public static void clearFlag(String flag) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.remove(flag);
        editor.apply();
    }

    /**
     * Erases every key in the file. Counters, flags, seen-id sets, payment choices, UUIDs and
     * serialized lists all return to their defaults.
     */
    public static void clearAll() {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.clear();
        editor.apply();
    }

    public static ChargeType getChargeType() {
        // getString returns null when no charge type was ever stored, and that null is passed to
        // ChargeType.fromString unchanged.
        ChargeType chargeType = ChargeType.fromString(getString(CHARGE_TYPE));
        return chargeType;
    }

    public static void setChargeType(ChargeType chargeType) {
        // Stores the enum constant's name(), so chargeType must not be null.
        setString(CHARGE_TYPE, chargeType.name());
    }

    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key) {
        // Uses a null default, so null means the key is absent.
        return (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).getString(key, null);
    }

    public static boolean isCtaToShow(String prefIdentifier, int numOfTime) {
        int result = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).getInt(prefIdentifier, 0);
        // Returns true while the count is below numOfTime. With numOfTime 1, a count of 0 gives
        // true and a count of 1 gives false.
        return result >= numOfTime ? false : true;
    }

    public static void addCtaShown(String prefIdentifier) {
        SharedPreferences settings = DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        // Reads the current count, using 0 if the key is absent, and writes that count plus one.
        // Each call adds exactly one.
        editor.putInt(prefIdentifier, settings.getInt(prefIdentifier, 0) + 1 );
        editor.apply();
    }

    public static String getPreferredPaymentMethod() { return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getString(PREFERRED_PAYMENT, null); }
    public static void addPreferredPaymentMethod(String method) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putString(PREFERRED_PAYMENT, method);
        editor.apply();
    }

    public static void saveMenuLoyalties(ArrayList<MenuLoyalty> menuLoyalties) {
        // A null list is saved as an empty list, so the key always holds a serialized list after
        // this call.
        if (menuLoyalties == null) {
            menuLoyalties = new ArrayList<>();
        }
        String menuString = ObjectSerializerHelper.objectToString(menuLoyalties);
        setString(MENU_LOYALTIES, menuString);
    }

    /**
     * Never returns null: an absent key and a null result from deserialization both yield an empty
     * list.
     */
    public static ArrayList<MenuLoyalty> getMenuLoyalties() {
        String menuString = getString(MENU_LOYALTIES);
        if (menuString == null) {
            return new ArrayList<>();
        } else {
            // The unchecked cast relies on the value having been written by saveMenuLoyalties.
            ArrayList<MenuLoyalty> menuLoyalties = (ArrayList<MenuLoyalty>) ObjectSerializerHelper.stringToObject(menuString);
            if (menuLoyalties == null) {
                menuLoyalties = new ArrayList<>();
            }
            return menuLoyalties;
        }
    }

    public static void saveDeepLinkLoyalty(String link) {
        // A null link removes the key, so getDeepLinkLoyalty returns null afterwards.
        if (link == null) {
            clearFlag(DEEP_LINK_LOYALTY);
        } else {
            setString(DEEP_LINK_LOYALTY, link);
        }
    }

    public static String getDeepLinkLoyalty() {
        return getString(DEEP_LINK_LOYALTY);
    }


    public static void saveCards(ArrayList<EAPaymentCard> cards) {
        // As in saveMenuLoyalties, null is stored as an empty list. The key then exists, so
        // getCards no longer takes its null branch.
        if (cards == null) {
            cards = new ArrayList<>();
        }
        String cardsString = ObjectSerializerHelper.objectToString(cards);
        setString(CARDS_LIST, cardsString);
    }

    /**
     * Unlike getMenuLoyalties, this returns null when nothing was ever saved, and otherwise
     * returns whatever stringToObject produces. Callers must be ready for null.
     */
    public static ArrayList<EAPaymentCard> getCards() {
        String listCardsString = getString(CARDS_LIST);
        if (listCardsString == null) {
            return null;
        } else {
            ArrayList<EAPaymentCard> cards = (ArrayList<EAPaymentCard>) ObjectSerializerHelper.stringToObject(listCardsString);
            return cards;
        }
    }

    public static void saveSubscriptions(PaymentAccount.Postpaid subscriptions) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        // Null removes the key, so a later getPostpaid returns null.
        if (subscriptions == null) {
            editor.remove(SUBSCRIPTION_LIST);
        } else {
            editor.putString(SUBSCRIPTION_LIST, ObjectSerializerHelper.objectToString(subscriptions));
        }
        editor.apply();
    }

    public static PaymentAccount.Postpaid getPostpaid() {
        SharedPreferences preferences = DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        String subscriptionsString = preferences.getString(SUBSCRIPTION_LIST, null);
        if (subscriptionsString == null) {
            return null;
        } else {
            // The cast assumes the value was written by saveSubscriptions.
            PaymentAccount.Postpaid subscriptions = (PaymentAccount.Postpaid) ObjectSerializerHelper.stringToObject(subscriptionsString);
            return subscriptions;
        }
    }

    public static String getPreferredPaymentCardId() { return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getString(PREFERRED_PAYMENT_CARD_ID, null); }
    public static void addPreferredPaymentCardId(String cardId) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putString(PREFERRED_PAYMENT_CARD_ID, cardId);
        editor.apply();
    }

    public static String getPreferredSubsriptionId() { return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getString(PREFERRED_SUBSRIPTION_ID, null); }
    public static void addPreferredSubscriptionId(String subscriptionId) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putString(PREFERRED_SUBSRIPTION_ID, subscriptionId);
        editor.apply();
    }

    /**
     * The raw tag is used as the key, with a default of true; suppressBanner writes false under
     * the same tag.
     */
    public static boolean canShowBanner(String BannerTag) {
        return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getBoolean(BannerTag, true);
    }

    public static void suppressBanner(String BannerTag) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putBoolean(BannerTag, false);
        editor.apply();
    }

    public static boolean isSatispaySelected() {
        return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getBoolean(IS_SATISPAY_SELECTED, false);
    }

    public static boolean isPaypalSelected() {
        return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getBoolean(IS_PAYPAL_SELECTED, false);
    }

    public static void addSatispaySelected(final boolean isSatispaySelected) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putBoolean(IS_SATISPAY_SELECTED, isSatispaySelected);
        editor.apply();
    }

    /**
     * Writes the IS_SATISPAY_SELECTED key, the same key addSatispaySelected writes.
     * isSatispaySelected therefore reflects whichever of the two methods was called last.
     */
    public static void addSubscriberTTSelected(final boolean isSubscriberTTSelected) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putBoolean(IS_SATISPAY_SELECTED, isSubscriberTTSelected);
        editor.apply();
    }

    public static void addPaypalSelected(final boolean isPaypalSelected) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putBoolean(IS_PAYPAL_SELECTED, isPaypalSelected);
        editor.apply();
    }

    public static void addBancomatPaySelected(final boolean isBancomatPaySelected) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putBoolean(IS_BANCOMATPAY_SELECTED, isBancomatPaySelected);
        editor.apply();
    }

    public static String getUUIDNewRequest() {
        // The default is an empty string, so callers get "" rather than null before any value has
        // been stored.
        return (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).getString(UUID_NEW_REQUEST, "");
    }

    public static void storeUUIDNewRequest(String uuid) {
        SharedPreferences settings = DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        // Skips the write when the value is unchanged. The comparison calls equals on the stored
        // value, so a null uuid never matches and is always written.
        if (getUUIDNewRequest().equals(uuid)) {
            return;
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(UUID_NEW_REQUEST, uuid);
        editor.apply();
    }

    public static String getUUIDSessionToken() {
        return DraleLia.getInstance().getApplicationContext()
                .getSharedPreferences(PREFS_NAME, 0)
                .getString(UUID_SESSION_TOKEN_GOOGLE, "");
    }

    public static void storeUUIDSessionToken(String sessionToken) {
        SharedPreferences settings = DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        // Uses the same skip-if-equal check as storeUUIDNewRequest, against the session token key.
        if (getUUIDSessionToken().equals(sessionToken)) {
            return;
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(UUID_SESSION_TOKEN_GOOGLE, sessionToken);
        editor.apply();
    }

    public static String getUUIDDeleteRequest() {
        return (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).getString(UUID_DELETE_REQUEST, "");
    }

    public static void storeUUIDDeleteRequest(String uuid) {
        SharedPreferences settings = DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        if (getUUIDDeleteRequest().equals(uuid)) {
            return;
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(UUID_DELETE_REQUEST, uuid);
        editor.apply();
    }

    public static String getUUIDPayment() { return (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).getString(UUID_PAYMENT, ""); }

    public static void storeUUIDPayment(String uuid) {
        SharedPreferences settings = DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        if (getUUIDPayment().equals(uuid)) {
            return;
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(UUID_PAYMENT, uuid);
        editor.apply();
    }

    public static String getUUIDDevice() {
        // Returns the platform ANDROID_ID, read from secure settings on every call rather than
        // from this preferences file.
        return Settings.Secure.getString(
                DraleLia.getInstance().getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds an explicit intent for DeviceRegistrationIntentService carrying device permission
     * info. It adds the old device user when that is non-empty and the user id when logged in,
     * then starts the service.
     */
    public static void manageUUIDDevice(Context context, String oldDeviceUser) {
        try {
            final Intent intent = new Intent(context, DeviceRegistrationIntentService.class);
            intent.putExtra("extra_braze_device_info", new DevicePermissionsInfoBuilder(context).build());
            // TextUtils.isEmpty treats null and "" alike, so neither adds extra_param1.
            if (!TextUtils.isEmpty(oldDeviceUser)) {
                intent.putExtra("extra_param1", oldDeviceUser);
            }
            final EAUser user = DraleLia.getCurrentUser();
            // extra_param2 is added only for a logged-in user; otherwise the service receives no
            // user id.
            if (user.isLogged()) {
                intent.putExtra("extra_param2", user.getId());
            }
            context.startService(intent);
        } catch (IllegalStateException e) {
           LogUtils.traceEAlways("ERROR BACKGROUND SERVICE", "Cannot start background service: " + e.getMessage());
        }
    }

    /**
     * Returns null when the key was never stored. The map is built by Gson from the saved JSON
     * using the full HashMap of String to EATask type.
     */
    public static HashMap<String, EATask> getTasks() {
        SharedPreferences sharedPreferences = DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The contains check separates "never stored" (returns null) from a stored value. Gson
        // writes a null map as the JSON "null", which parses back to null.
        if (sharedPreferences.contains(TASKS)) {
            String json = sharedPreferences.getString(TASKS, null);
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<HashMap<String, EATask>>(){}.getType());
        }
        return null;

    }

    /**
     * Replaces the whole stored map with the JSON of the given map; the old entries are not
     * merged.
     */
    public static void storeTasks(HashMap<String, EATask> map) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        Gson gson = new Gson();
        String json = gson.toJson(map);
        editor.putString(TASKS, json);
        editor.apply();
    }

    public static void removeTasks() {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.remove(TASKS);
        editor.apply();
    }

    private static Set<String> getWelcomeSet() {
        return getSharedPreferences().getStringSet(WELCOME_IDS_SET, new HashSet<String>());
    }

    public static boolean isWelcomeToBeShowed(String welcomeId) {
        Set<String> welcomeSet = getWelcomeSet();
        // True when the id has not been recorded yet; an empty set always gives true.
        boolean showWelcome = welcomeSet.isEmpty() || !welcomeSet.contains(welcomeId);
        return showWelcome;
    }

    public static void storeWelcomeId(String welcomeId) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // The set is copied before adding for the same reason as in addLocationVisited: the
        // instance from getStringSet must not be mutated.
        Set<String> welcomeSet = new HashSet<>(getWelcomeSet());
        welcomeSet.add(welcomeId);
        editor.putStringSet(WELCOME_IDS_SET, welcomeSet);
        editor.apply();
    }

    private static Set<String> getUserNewsSet() {
        return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getStringSet(USER_NEWS_IDS_SET, new HashSet<String>());
    }

    public static boolean isBusinessVerificationToShow(){
        // Defaults to true until setBusinessVerificationSeen writes false.
        return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getBoolean(SEE_BUSINESS_VERIFICATION, true);
    }

    public static void setBusinessVerificationSeen() {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putBoolean(SEE_BUSINESS_VERIFICATION, false);
        editor.apply();
    }

    public static boolean isNewsUserToBeShowed(String newsId) {
        Set<String> newsUserSet = getUserNewsSet();
        // Same rule as isWelcomeToBeShowed, applied to the user-news id set.
        boolean showNews = newsUserSet.isEmpty() || !newsUserSet.contains(newsId);
        return showNews;
    }

    public static void storeUserNewsId(String newsId) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        // The set is copied before adding, because the set returned by getStringSet must not be
        // modified in place.
        Set<String> newsUserSet = new HashSet<>(getUserNewsSet());
        newsUserSet.add(newsId);
        editor.putStringSet(USER_NEWS_IDS_SET, newsUserSet);
        editor.apply();
    }

    //preauth cc dialog
    private static boolean isPreAuthToShow(String PreAuthTag) { return !DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getBoolean(PreAuthTag, false); }
    /**
     * The stored flag means "don't show", so while it is absent (read as false) the dialog is
     * shown.
     */
    public static boolean isPreAuthDialogToShow() { return isPreAuthToShow(PREAUTH_DIALOG_DONT_SHOW); }

    private static void setDontShowAgainPreAuth(String PreAuthTag) {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        // Writing true here is what suppresses the dialog, the inverse of the banner and
        // debt-dialog flags.
        editor.putBoolean(PreAuthTag, true);
        editor.apply();
    }
    public static void setDontShowAgainPreAuthDialog() {
        setDontShowAgainPreAuth(PREAUTH_DIALOG_DONT_SHOW);
    }

    public static boolean hasAlreadyInvitedFriend() {
        // Defaults to false until setInvitedFriend writes true; nothing here ever resets it except
        // clearAll.
        return DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0).getBoolean(FRIEND_INVITED, false);
    }
    public static void setInvitedFriend() {
        SharedPreferences.Editor editor = (DraleLia.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, 0)).edit();
        editor.putBoolean(FRIEND_INVITED, true);
        editor.apply();
    }

}
