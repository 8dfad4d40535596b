/*
 * Turns app actions into analytics events: each public sender fixes a category string, picks or
 * builds an action string, sometimes as a prefix plus an upper-cased argument, and hands both to
 * sendTrackerAction. sendTrackerAction wraps them in a DraleliaEvent and logs it on the instance
 * returned by DraleLia.getAnalyticsInstance(), which is fetched anew on every call. A private
 * three-argument overload adds a detail through DraleliaEventTrace, and two setters write YES/NO
 * user properties on the same instance. The only state beyond constants is the invited-friend flag
 * held by PreferencesCodes, which sendFriendInvitedOnce reads before sending and sets after. Every
 * member is static, so nothing needs to be constructed or initialised first.
 */
package it.talvelix.utility.utility_firebase;

import it.talvelix.analytics.DraleliaEvent;
import it.talvelix.analytics.DraleliaEventTrace;
import it.talvelix.base.DraleLia;
import it.talvelix.data.model.Reason;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.models.enums.AddressTypeEnum;

/**
 * This is a dispatcher for analytics tracking, using categories already
 * set.
 */
public class FirebaseAnalyticsUtils {

    /**
     * Category strings become the first field of every event. Private categories are reachable
     * only through the wrapper senders below. The public ones (DELIVERY, SETTINGS_GPS,
     * SETTINGS_NOTIFICATION, LOYALIES, MAAS) can also be passed straight to the public
     * sendTrackerAction by other classes.
     */
    private static final String CAT_PAYMENT = "PAYMENT";
    private static final String CAT_ADDRESSES = "ADDRESSES";
    private static final String CAT_ACCOUNT = "ACCOUNT";
    private static final String CAT_DESTINATIONS = "DESTINATIONS";
    private static final String CAT_MAP = "MAP";
    /**
     * sendCallLSW1 writes the literal "TAXI" instead of this constant, so changing this value
     * would split taxi events across two category strings.
     */
    private static final String CAT_TAXI = "TAXI";
    public static final String CAT_DELIVERY = "DELIVERY";
    public static final String CAT_SETTINGS_GPS = "SETTINGS_GPS";
    public static final String CAT_SETTINGS_NOTIFICATION = "SETTINGS_NOTIFICATION";
    private static final String CAT_RIDES = "RIDES";
    private static final String CAT_FEEDBACK = "FEEDBACK";
    private static final String CAT_REFERRAL = "REFERRAL";
    private static final String CAT_TIP = "TIP";
    private static final String CAT_INTERNAL_TRACKING = "INTERNAL_TRACKING";
    private static final String CAT_REALM = "REALM";
    /**
     * The value is the string LOYALIES exactly as written, and both loyalty card senders log under
     * it, so any lookup by category must use this spelling.
     */
    public static final String CAT_LOYALIES = "LOYALIES";
    public static final String CAT_MAAS = "MAAS";

    /**
     * The action is forwarded unchanged, with no upper-casing or prefix, unlike the
     * prefix-building senders further down.
     */
    public static void sendActionPayment(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_PAYMENT, action);
    }

    /**
     * The single-argument senders here and below differ only in the category they fix; the caller
     * is responsible for passing one of the action constants or another agreed string.
     */
    public static void sendActionDestinations(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DESTINATIONS, action);
    }

    public static void sendActionMap(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_MAP, action);
    }

    public static void sendActionFeedback(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_FEEDBACK, action);
    }

    public static void sendActionTaxi(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_TAXI, action);
    }

    /**
     * Translates a cancellation Reason into one of the four TaxiCancel* action strings under the
     * TAXI category. Switching on a null enum throws NullPointerException before anything is
     * logged, and a constant outside the four listed cases matches no branch and logs nothing.
     */
    public static void sendCancelTaxiReason(Reason reason) {
        switch (reason) {

            // Example: NOT_NEEDED logs category "TAXI" with action "CANCEL_NOT_NEEDED".
            case NOT_NEEDED:
                FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_TAXI,
                        TaxiCancelNotNeeded);
                break;
            case OTHER:
                FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_TAXI,
                        TaxiCancelOther);
                break;
            case OTHER_SOLUTION:
                FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_TAXI,
                        TaxiCancelOtherSolution);
                break;
            // WAITING_TIME maps to TaxiCancelMuchTime, whose value is "CANCEL_MUCH_TIME"; the
            // action name does not follow the enum name, so this mapping must be kept when either
            // side changes.
            case WAITING_TIME:
                FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_TAXI,
                        TaxiCancelMuchTime);
                break;

        }

    }

    public static void sendActionAddresses(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_ADDRESSES, action);
    }

    public static void sendActionAccount(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_ACCOUNT, action);
    }

    public static void sendActionRides(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_RIDES, action);
    }

    /**
     * Logs a plain DraleliaEvent with no detail; the two-argument overload below is the only route
     * in this class to a DraleliaEventTrace.
     */
    public static void sendActionRealm(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_REALM, action);
    }

    /**
     * Same REALM category, but the detail travels as a third field. Example:
     * ("REALM_DATABASE_EXCEPTION", "msg") logs a trace carrying all three strings.
     */
    public static void sendActionRealm(String action, String detail) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_REALM, action, detail);
    }

    public static void sendActionTip(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_TIP, action);
    }

    /**
     * Builds the action by concatenation, so suffix "X" gives "CALL_LSW1_X". A null suffix becomes
     * the text "null" through Java string concatenation rather than throwing. The literals match
     * CAT_TAXI and CALL_LSW1_PREFIX and must stay equal to them.
     */
    public static void sendCallLSW1(String suffix) {
        FirebaseAnalyticsUtils.sendTrackerAction("TAXI", "CALL_LSW1_" + suffix);
    }

    /**
     * Logs unconditionally, so every call produces another event; callers that want at most one
     * event per install should use sendFriendInvitedOnce. The action is the INVITE_FRIEND token,
     * sent verbatim.
     */
    public static void sendFriendInvited() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_REFERRAL,
                FirebaseAnalyticsUtils.INVITE_FRIEND);
    }

    /**
     * Guards the referral event with a flag persisted through PreferencesCodes, so the event is
     * logged only while that flag reports no earlier invite.
     */
    public static void sendFriendInvitedOnce() {
        if (!PreferencesCodes.hasAlreadyInvitedFriend()) {
            sendFriendInvited();
            // The flag is set only after sendFriendInvited returns. If sending throws, the flag
            // stays unset and a later call tries again.
            PreferencesCodes.setInvitedFriend();
        }
    }

    /**
     * Chooses one of four private action strings from the address type and logs it under ADDRESSES
     * through sendActionAddresses. Example: WORK logs "WORK_SELECTED". A null type throws
     * NullPointerException at the switch.
     */
    public static void sendActionAddressesSelected(AddressTypeEnum type) {
        String action;
        switch (type) {
            case HOME:
                action = FirebaseAnalyticsUtils.HomeSelected;
                break;
            case WORK:
                action = FirebaseAnalyticsUtils.WorkSelected;
                break;
            case SUGGESTED:
                action = FirebaseAnalyticsUtils.SuggestedSelected;
                break;
            // Every type other than HOME, WORK and SUGGESTED lands here and is reported as
            // "FAVORITE_SELECTED", so a newly added enum constant is silently counted as a
            // favourite until it gets its own case.
            default:
                action = FirebaseAnalyticsUtils.FavoriteSelected;
                break;
        }
        FirebaseAnalyticsUtils.sendActionAddresses(action);
    }

    // onboarding events are tracked under the account category
    public static void sendOnboardingAction(String action) {
        // Produces the same event as sendTrackerAction(CAT_ACCOUNT, action) but calls logEvent
        // directly, so a change made inside sendTrackerAction does not reach onboarding events.
        DraleLia.getAnalyticsInstance().logEvent(new DraleliaEvent(CAT_ACCOUNT, action), null);
    }

    // tracker with category and action
    public static void sendTrackerAction(String cat, String action) {
        // Most senders in this class end here; it builds a fresh DraleliaEvent per call and passes
        // null as logEvent's second argument.
        DraleLia.getAnalyticsInstance().logEvent(new DraleliaEvent(cat, action), null);
    }

    // tracker with category, action and detail
    private static void sendTrackerAction(String cat, String action, String detail) {
        // This overload builds a DraleliaEventTrace, which carries a detail, instead of a plain
        // DraleliaEvent. Within this class only sendActionRealm(action, detail) reaches it.
        DraleLia.getAnalyticsInstance().logEvent(new DraleliaEventTrace(cat, action, detail), null);
    }

    // sets the first ride user property
    public static void setFirstRideUserProperty(boolean b) {
        // The property key is fixed as "first_ride" and the boolean becomes the string "YES" or
        // "NO", never a boolean value.
        DraleLia.getAnalyticsInstance().setUserProperty("first_ride", b ? "YES" : "NO");
    }

    public static void setCityUserProperty(String cityName, boolean statusIfAvailable) {
        // Unlike the setter above, the caller's city name is itself the property key, so each
        // distinct city string creates its own property holding "YES" or "NO".
        DraleLia.getAnalyticsInstance().setUserProperty(cityName, statusIfAvailable ? "YES" : "NO");
    }

    public static void sendInternalTrackingMissingParameter(String parameter) {
        // Example: "token" becomes action "MISSING_PARAMETER_TOKEN" under INTERNAL_TRACKING. A
        // null parameter throws NullPointerException at toUpperCase(), which also follows the
        // device's default locale, so letters can upper-case differently between locales.
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_INTERNAL_TRACKING, ITRKMissingParameter + parameter.toUpperCase());
    }

    public static void sendLoyaltiesCardAdd(String loyalty) {
        // Example: loyalty "gold" logs "LOYALTIES_ADD_GOLD" under LOYALIES. A null argument throws
        // at toUpperCase() before anything is logged.
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_LOYALIES, LoyaltiesAddPrefix + loyalty.toUpperCase());
    }

    public static void sendLoyaltiesCardRemove(String loyalty) {
        // Mirror of the add sender with the LOYALTIES_REMOVE_ prefix; the same upper-casing and
        // null behaviour apply.
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_LOYALIES, LoyaltiesRemovePrefix + loyalty.toUpperCase());
    }

    /**
     * Each value repeats its constant name exactly; the constants are public so callers can pass
     * them as actions.
     */
    public final static String ONBOARDING_ADDRESS_SKIPPED = "ONBOARDING_ADDRESS_SKIPPED";
    public final static String ONBOARDING_ADDRESS_HOME_ADDED = "ONBOARDING_ADDRESS_HOME_ADDED";
    public final static String ONBOARDING_ADDRESS_HOME_SKIPPED = "ONBOARDING_ADDRESS_HOME_SKIPPED";
    public final static String ONBOARDING_ADDRESS_ADDED = "ONBOARDING_ADDRESS_ADDED";
    public final static String ONBOARDING_SOCIAL_NUMBER_ADDED = "ONBOARDING_SOCIAL_NUMBER_ADDED";
    public final static String ONBOARDING_SOCIAL_NUMBER_SKIPPED = "ONBOARDING_SOCIAL_NUMBER_SKIPPED";

    // ACCOUNT
    private static final String PROFILE_CREATED_ADJ = "dkk97a";
    public static final String ProfileCreated = "PROFILE_CREATED";
    public static final String Registration = "REGISTERED";

    private static final String SMS_CODE_RESEND_ADJ = "d736f4";
    public static final String SmsCodeResend = "SMS_CODE_RESEND";

    private static final String PERSONAL_DATA_ADDED_ADJ = "m19dow";
    public static final String PersonalDataAdded = "PERSONAL_DATA_ADDED";

    private static final String SMS_CODE_INSERTED_ADJ = "j6nwtb";
    public static final String SmsCodeInserted = "SMS_CODE_INSERTED";

    private static final String EMAIL_ADDED_ADJ = "als0o4";
    public static final String EmailAdded = "EMAIL_ADDED";

    private static final String PAYMENT_METHOD_ADDED_ADJ = "z5tw0b";
    public static final String PaymentProfileAdd = "PAYMENT_PROFILE_ADD";
    public static final String PaymentProfileAdded = "PAYMENT_PROFILE_ADDED";
    public static final String PaymentProfileDelete = "PAYMENT_PROFILE_DELETE";
    public static final String PaymentProfileDeleted = "PAYMENT_PROFILE_DELETED";

    public static final String CreditCardAdd = "CREDIT_CARD_ADD";
    public static final String CreditCardAdded = "CREDIT_CARD_ADDED";
    public static final String CreditCardBusinessAdd = "CREDIT_CARD_BUSINESS_ADD";
    public static final String CreditCardBusinessAdded = "CREDIT_CARD_BUSINESS_ADDED";

    private static final String PAYMENT_METHOD_FAILED_ADJ = "e73v7i";
    public static final String PaymentAddedFailed = "PAYMENT_ADDED_FAILED";

    // Paypal
    public static final String PayPalAdd = "PAYPAL_ADD";
    public static final String PayPalAdded = "PAYPAL_ADDED";
    // Bancomat Pay
    public static final String BancomatPayAdd = "BANCOMATPAY_ADD";
    // Satispay
    public static final String SatispayAdd = "SATISPAY_ADD";
    public static final String SatispayAdded = "SATISPAY_ADDED";

    public static final String PaymentProfileEnterpriseFound = "PAYMENT_PROFILE_ENTERPRISE_FOUND";

    public static final String PreHomeSignup = "ON_BOARDING_SIGNUP";
    public static final String PreHomeLogin = "ON_BOARDING_SIGNIN";
    public static final String PreHomeSkip = "ON_BOARDING_SKIP";
    private static final String SIGNUP_SKIP_ADJ = "mfqeyq";

    /**
     * These four are private, so they can only reach analytics through
     * sendActionAddressesSelected; their values are the actions logged for each address type.
     */
    private static final String HomeSelected = "HOME_SELECTED";
    private static final String WorkSelected = "WORK_SELECTED";
    private static final String FavoriteSelected = "FAVORITE_SELECTED";
    private static final String SuggestedSelected = "SUGGESTED_SELECTED";

    // Destinations
    public static final String CTADestinationOK = "DESTINATION_OK";
    public static final String CTADestinationNO = "DESTINATION_NO";
    public static final String LongPressMap = "LONG_PRESS_MAP";
    public static final String FromMapSelected = "FROM_MAP_SELECTED";
    public static final String AddressSelected = "ADDRESS_SELECTED";
    public static final String HomeAdded = "HOME_ADDED";
    public static final String WorkAdded = "WORK_ADDED";
    public static final String FavoriteAdded = "FAVORITE_ADDED";
    public static final String FavoriteRemoved = "FAVORITE_REMOVED";
    private static final String ADDRESS_ADDED_HOME_ADJ = "5pb48e";
    private static final String ADDRESS_ADDED_WORK_ADJ = "h5g9yp";

    // TAXI
    public static final String TaxiBooked = "TAXI_BOOKED";
    public static final String TaxiCalled = "TAXI_CALLED";
    public static final String TaxiCancelled = "TAXI_CANCELLED";
    public static final String TaxiSharingCalled = "TAXI_SHARING_CALLED";
    public static final String TaxiSharingCancelled = "TAXI_SHARING_CANCELLED";
    public static final String TaxiCall = "TAXI_CALL";
    public static final String TaxiSharingCall = "TAXI_SHARING_CALL";
    public static final String TaxiCancel = "TAXI_CANCEL";
    public static final String TaxiSharingCancel = "TAXI_SHARING_CANCEL";
    /**
     * Constant names and values differ here: TaxiCancelEnd holds "CANCEL_NO", so match on the
     * value, not the name, when reading logged data.
     */
    public static final String TaxiCancelStart = "CANCEL_START";
    public static final String TaxiCancelEnd = "CANCEL_NO";
    /**
     * These four values are the only actions sendCancelTaxiReason can log; renaming a value
     * changes what that method sends.
     */
    public static final String TaxiCancelMuchTime = "CANCEL_MUCH_TIME";
    public static final String TaxiCancelNotNeeded = "CANCEL_NOT_NEEDED";
    public static final String TaxiCancelOther = "CANCEL_OTHER";
    public static final String TaxiCancelOtherSolution = "CANCEL_OTHER_SOLUTION";
    public static final String TaxiBusiness = "TAXI_BUSINESS";
    /**
     * Holds the same text as the literal prefix built inside sendCallLSW1, so the two must stay
     * equal.
     */
    public static final String CALL_LSW1_PREFIX = "CALL_LSW1_";

    private static final String RIDE_BOOKED_ADJ = "a6jyz0";
    private static final String RIDE_CANCELLED_ADJ = "4iczq7";
    private static final String RIDE_REQUESTED_ADJ = "hidmc7";
    private static final String RIDE_REQUESTED_B2B_ADJ = "apr7uo";
    private static final String SHARED_RIDE_REQUESTED_ADJ = "v8d0wk";

    private static final String VAT_VERIFICATED_ADJ = "hxkavx";

    // Feedback
    public static final String PositiveFeedback = "FEEDBACK_POSITIVE";
    public static final String MediumFeedback = "FEEDBACK_MEDIUM";
    public static final String NegativeFeedback = "FEEDBACK_NEGATIVE";
    public static final String FeedbackReleased = "FEEDBACK_RELEASED";

    // Login
    public static final String LoginFailed = "LOGIN_FAILED";
    private static final String LOGIN_FAILED_ADJ = "x4jkw2";

    // Accounts
    public static final String AccountDisabled = "ACCOUNT_DISABLED";
    public static final String DisableAccount = "DISABLE_ACCOUNT";

    // Rides
    public static final String Rides2 = "SINGLE_2_RIDES";
    public static final String Rides5 = "SINGLE_5_RIDES";
    public static final String Rides10 = "SINGLE_10_RIDES";
    public static final String Rides20 = "SINGLE_20_RIDES";
    public static final String Rides50 = "SINGLE_50_RIDES";
    public static final String Rides100 = "SINGLE_100_RIDES";

    public static final String Rides2Business = "BUSINESS_2_RIDES";
    public static final String Rides5Business = "BUSINESS_5_RIDES";
    public static final String Rides10Business = "BUSINESS_10_RIDES";
    public static final String Rides20Business = "BUSINESS_20_RIDES";
    public static final String Rides50Business = "BUSINESS_50_RIDES";
    public static final String Rides100Business = "BUSINESS_100_RIDES";

    public static final String Rides2Shared = "SHARED_2_RIDES";
    public static final String Rides5Shared = "SHARED_5_RIDES";
    public static final String Rides10Shared = "SHARED_10_RIDES";
    public static final String Rides20Shared = "SHARED_20_RIDES";
    public static final String Rides50Shared = "SHARED_50_RIDES";
    public static final String Rides100Shared = "SHARED_100_RIDES";

    /**
     * First-ride actions follow FIRST_TYPE_RIDE for the same three types.
     */
    public static final String FirstRide = "FIRST_SINGLE_RIDE";
    public static final String FirstRideBusiness = "FIRST_BUSINESS_RIDE";
    public static final String FirstRideShared = "FIRST_SHARED_RIDE";

    /**
     * Weekly variants add a count of 1 and the suffix _FIRST_WEEK; the 1 case uses the singular
     * RIDE, e.g. "SINGLE_1_RIDE_FIRST_WEEK" next to "SINGLE_2_RIDES_FIRST_WEEK".
     */
    public static final String Ride1Week = "SINGLE_1_RIDE_FIRST_WEEK";
    public static final String Rides2Week = "SINGLE_2_RIDES_FIRST_WEEK";
    public static final String Rides5Week = "SINGLE_5_RIDES_FIRST_WEEK";
    public static final String Rides10Week = "SINGLE_10_RIDES_FIRST_WEEK";
    public static final String Rides20Week = "SINGLE_20_RIDES_FIRST_WEEK";
    public static final String Rides50Week = "SINGLE_50_RIDES_FIRST_WEEK";
    public static final String Rides100Week = "SINGLE_100_RIDES_FIRST_WEEK";

    public static final String Ride1WeekBusiness = "BUSINESS_1_RIDE_FIRST_WEEK";
    public static final String Rides2WeekBusiness = "BUSINESS_2_RIDES_FIRST_WEEK";
    public static final String Rides5WeekBusiness = "BUSINESS_5_RIDES_FIRST_WEEK";
    public static final String Rides10WeekBusiness = "BUSINESS_10_RIDES_FIRST_WEEK";
    public static final String Rides20WeekBusiness = "BUSINESS_20_RIDES_FIRST_WEEK";
    public static final String Rides50WeekBusiness = "BUSINESS_50_RIDES_FIRST_WEEK";
    public static final String Rides100WeekBusiness = "BUSINESS_100_RIDES_FIRST_WEEK";

    public static final String Ride1WeekShared = "SHARED_1_RIDE_FIRST_WEEK";
    public static final String Rides2WeekShared = "SHARED_2_RIDES_FIRST_WEEK";
    public static final String Rides5WeekShared = "SHARED_5_RIDES_FIRST_WEEK";
    public static final String Rides10WeekShared = "SHARED_10_RIDES_FIRST_WEEK";
    public static final String Rides20WeekShared = "SHARED_20_RIDES_FIRST_WEEK";
    public static final String Rides50WeekShared = "SHARED_50_RIDES_FIRST_WEEK";
    public static final String Rides100WeekShared = "SHARED_100_RIDES_FIRST_WEEK";

    /**
     * Monthly variants repeat the weekly pattern with _FIRST_MONTH, including the singular form at
     * count 1.
     */
    public static final String Ride1Month = "SINGLE_1_RIDE_FIRST_MONTH";
    public static final String Rides2Month = "SINGLE_2_RIDES_FIRST_MONTH";
    public static final String Rides5Month = "SINGLE_5_RIDES_FIRST_MONTH";
    public static final String Rides10Month = "SINGLE_10_RIDES_FIRST_MONTH";
    public static final String Rides20Month = "SINGLE_20_RIDES_FIRST_MONTH";
    public static final String Rides50Month = "SINGLE_50_RIDES_FIRST_MONTH";
    public static final String Rides100Month = "SINGLE_100_RIDES_FIRST_MONTH";

    public static final String Ride1MonthBusiness = "BUSINESS_1_RIDE_FIRST_MONTH";
    public static final String Rides2MonthBusiness = "BUSINESS_2_RIDES_FIRST_MONTH";
    public static final String Rides5MonthBusiness = "BUSINESS_5_RIDES_FIRST_MONTH";
    public static final String Rides10MonthBusiness = "BUSINESS_10_RIDES_FIRST_MONTH";
    public static final String Rides20MonthBusiness = "BUSINESS_20_RIDES_FIRST_MONTH";
    public static final String Rides50MonthBusiness = "BUSINESS_50_RIDES_FIRST_MONTH";
    public static final String Rides100MonthBusiness = "BUSINESS_100_RIDES_FIRST_MONTH";

    public static final String Ride1MonthShared = "SHARED_1_RIDE_FIRST_MONTH";
    public static final String Rides2MonthShared = "SHARED_2_RIDES_FIRST_MONTH";
    public static final String Rides5MonthShared = "SHARED_5_RIDES_FIRST_MONTH";
    public static final String Rides10MonthShared = "SHARED_10_RIDES_FIRST_MONTH";
    public static final String Rides20MonthShared = "SHARED_20_RIDES_FIRST_MONTH";
    public static final String Rides50MonthShared = "SHARED_50_RIDES_FIRST_MONTH";
    public static final String Rides100MonthShared = "SHARED_100_RIDES_FIRST_MONTH";

    public static final String SubscriberTT = "SUBSCRIBER_TT";
    public static final String VoucherVerificationOK = "VOUCHER_VERIFICATION_OK";
    public static final String VoucherVerificationFail = "VOUCHER_VERIFICATION_FAIL";
    public static final String VoucherRedeem = "VOUCHER_REDEEM";
    private static final String VOUCHER_REDEEMED_ADJ = "eum9yd";
    /**
     * These three prefixes end with an underscore because their senders append an upper-cased
     * argument directly, giving e.g. "LOYALTIES_REMOVE_GOLD" with no separator added in code.
     */
    public static final String ITRKMissingParameter = "MISSING_PARAMETER_";
    public static final String LoyaltiesAddPrefix = "LOYALTIES_ADD_";
    public static final String LoyaltiesRemovePrefix = "LOYALTIES_REMOVE_";

    public static final String RepeatRide = "REPEAT_RIDE";
    public static final String ReturnRide = "RETURN_RIDE";
    public static final String SeeInvoice = "SEE_INVOICE";
    public static final String SeeReceipt = "SEE_RECEIPT";
    public static final String TipLeft = "TIP_LEFT";

    // DIGITS
    public static final String DigitsAccountMigrated = "DIGITS_ACCOUNT_MIGRATED";
    public static final String DigitsAccountMigrationError = "DIGITS_ACCOUNT_MIGRATION_ERROR";

    // FACEBOOK
    public static final String FacebookConnect = "FACEBOOK_CONNECT";
    public static final String FacebookConnected = "FACEBOOK_CONNECTED";

    // REALM
    public static final String RealmMigrationException = "REALM_MIGRATION_EXCEPTION";
    public static final String RealmDatabaseException = "REALM_DATABASE_EXCEPTION";

    /**
     * Sent as-is as the REFERRAL action by sendFriendInvited; unlike most actions here its value
     * is a short token rather than its own name.
     */
    private static final String INVITE_FRIEND = "n6jok2";

    /**
     * GPS setting action strings, sent unchanged when passed to sendSettingsGps.
     */
    public static final String GA_GPS_ALWAYS = "GPS_ALWAYS";
    public static final String GA_GPS_IN_APP = "GPS_IN_APP";
    public static final String GA_GPS_ONCE = "GPS_ONCE";
    public static final String GA_GPS_OFF = "GPS_OFF";

    /**
     * Notification setting action strings, sent unchanged when passed to sendSettingsNotification.
     */
    public static final String GA_NOTIFICHE_ON = "NOTIFICHE_ON";
    public static final String GA_NOTIFICHE_OFF = "NOTIFICHE_OFF";

    public static final String GA_DELIVERY_MENU = "DELIVERY_NEW_MENU_TAPPED";
    public static final String GA_DELIVERY_FAB = "DELIVERY_NEW_FAB_TAPPED";
    /**
     * This value has no trailing underscore; sendDeliveryCityRequested inserts the "_" itself
     * before the city name.
     */
    public static final String GA_DELIVERY_CITY_REQUESTED = "DELIVERY_CITY_REQUESTED";
    public static final String GA_DELIVERY_BANNER_TAPPED = "DELIVERY_NEW_BANNER_TAPPED";
    public static final String GA_DELIVERY_REQUEST_TAXI = "DELIVERY_NEW_REQUEST_TAXI";
    public static final String GA_DELIVERY_NEW_TRIP_PLANNER_OPEN = "DELIVERY_NEW_TRIP_PLANNER_OPEN";
    public static final String GA_DELIVERY_NEW_DEPARTURE_FILLED = "DELIVERY_NEW_DEPARTURE_FILLED";
    public static final String GA_DELIVERY_NEW_POPUP_OPEN = "DELIVERY_NEW_POPUP_OPEN";
    public static final String GA_DELIVERY_NEW_DESTINATION_ADD = "DELIVERY_NEW_DESTINATION_ADD";
    public static final String GA_DELIVERY_NEW_DESTINATION_REMOVED = "DELIVERY_NEW_DESTINATION_REMOVED";
    /**
     * Unlike its neighbours this value ends with an underscore, because
     * sendDeliveryDestinationAdded appends the destination number straight after it.
     */
    public static final String GA_DELIVERY_NEW_DESTINATION_ADDED = "DELIVERY_NEW_DESTINATION_ADDED_";

    public static final String GA_VEHICLE_ADDED = "VEHICLE_ADDED";

    public static final String GA_PARKING_STARTED = "PARKING_STARTED";
    public static final String GA_PARKING_START = "PARKING_START";
    public static final String GA_PARKING_ENDED = "PARKING_ENDED";

    public static final String GA_DELIVERY_NEW_TUTORIAL_OPEN = "DELIVERY_NEW_TUTORIAL_OPEN";
    public static final String GA_DELIVERY_TUTORIAL_CLOSE = "DELIVERY_NEW_TUTORIAL_CLOSE";
    public static final String GA_DELIVERY_TUTORIAL_BEGIN = "DELIVERY_NEW_TUTORIAL_BEGIN";

    public static final String GA_TPL_TAPPED = "TPL_TAPPED";
    public static final String GA_TRAIN_TAPPED = "TRAIN_TAPPED";

    /**
     * The delivery senders from here down take no action argument and each logs one fixed
     * GA_DELIVERY_* string under DELIVERY.
     */
    public static void sendDeliveryBannerTapped() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_BANNER_TAPPED);
    }

    /**
     * Category is the public SETTINGS_NOTIFICATION constant; the action is forwarded unchanged.
     */
    public static void sendSettingsNotification(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_SETTINGS_NOTIFICATION, action);
    }

    /**
     * Category is the public SETTINGS_GPS constant; the action is forwarded unchanged.
     */
    public static void sendSettingsGps(String action) {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_SETTINGS_GPS, action);
    }

    public static void sendDeliveryMenuTapped() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_MENU);
    }

    public static void sendDeliveryFabTapped() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_FAB);
    }

    public static void sendDeliveryCityRequested(String cityName) {
        // Example: "Rome" logs "DELIVERY_CITY_REQUESTED_ROME". A null city name throws
        // NullPointerException at toUpperCase() before anything is logged.
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_CITY_REQUESTED + "_" + cityName.toUpperCase());
    }

    public static void sendDeliveryTaxiRequested() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_REQUEST_TAXI);
    }

    public static void sendDeliveryTripPlannerOpen() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_NEW_TRIP_PLANNER_OPEN);
    }

    public static void sendDeliveryDepartureFilled() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_NEW_DEPARTURE_FILLED);
    }

    public static void sendDeliveryPopupOpen() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_NEW_POPUP_OPEN);
    }

    public static void sendDeliveryDestinationAdd() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_NEW_DESTINATION_ADD);
    }

    /**
     * The empty string forces string concatenation of the int, so 3 logs
     * "DELIVERY_NEW_DESTINATION_ADDED_3" and -1 would log "DELIVERY_NEW_DESTINATION_ADDED_-1"; no
     * range check is made.
     */
    public static void sendDeliveryDestinationAdded(int destinationNumber) {
        FirebaseAnalyticsUtils.sendTrackerAction(
                FirebaseAnalyticsUtils.CAT_DELIVERY,
                GA_DELIVERY_NEW_DESTINATION_ADDED + "" + destinationNumber);
    }

    public static void sendDeliveryDestinationRemoved() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_DELIVERY, GA_DELIVERY_NEW_DESTINATION_REMOVED);
    }

    /**
     * The two MAAS senders log the fixed TPL_TAPPED and TRAIN_TAPPED actions under the public MAAS
     * category.
     */
    public static void sendTplClicked() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_MAAS, GA_TPL_TAPPED);
    }

    public static void sendTrainClicked() {
        FirebaseAnalyticsUtils.sendTrackerAction(FirebaseAnalyticsUtils.CAT_MAAS, GA_TRAIN_TAPPED);
    }

}
