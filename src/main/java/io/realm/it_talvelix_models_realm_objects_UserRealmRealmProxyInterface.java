/*
 * Declares the accessor contract for one stored user record. Each property is a realmGet$ method
 * that returns its value, paired with a realmSet$ method that takes one argument of the same type.
 * Implementers hold the actual storage, while the interface fixes only names and types, with no
 * default behaviour, validation or links between properties. The properties cover identity and
 * contact data, profile images, ratings, payment and account details, credits, preferences,
 * notification choices and statistics for both the user and driver roles.
 */
package io.realm;

public interface it_talvelix_models_realm_objects_UserRealmRealmProxyInterface {
    /**
     * _id is an ordinary String pair here, and the interface itself places no non-null or
     * uniqueness rule on it; any such rule must come from whoever implements or persists these
     * properties.
     */
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$mobileNumber();
    public void realmSet$mobileNumber(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$simpleId();
    public void realmSet$simpleId(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    /**
     * The profile-image properties are all Strings, each with its own pair. The interface declares
     * no relation between the URL, original, thumbnail and base64 variants, so callers that want
     * them consistent must set each one themselves.
     */
    public String realmGet$profileImgUrl();
    public void realmSet$profileImgUrl(String value);
    public String realmGet$profileImgUrlOriginal();
    public void realmSet$profileImgUrlOriginal(String value);
    public String realmGet$profileImgUrlBase64();
    public void realmSet$profileImgUrlBase64(String value);
    public String realmGet$profileImgLastUp();
    public void realmSet$profileImgLastUp(String value);
    public String realmGet$profileImgOrig();
    public void realmSet$profileImgOrig(String value);
    public String realmGet$profileImgThumb();
    public void realmSet$profileImgThumb(String value);
    public String realmGet$profileImgThumbUrl();
    public void realmSet$profileImgThumbUrl(String value);
    /**
     * ratingDivisor and cumulativeRating are int primitives. Their getters can never return null,
     * and their setters cannot receive it. The interface stores the two numbers side by side and
     * does not combine them into any derived rating.
     */
    public int realmGet$ratingDivisor();
    public void realmSet$ratingDivisor(int value);
    public String realmGet$creatorRole();
    public void realmSet$creatorRole(String value);
    public int realmGet$cumulativeRating();
    public void realmSet$cumulativeRating(int value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$mobilePrefix();
    public void realmSet$mobilePrefix(String value);
    public String realmGet$gcmRegId();
    public void realmSet$gcmRegId(String value);
    public String realmGet$apnToken();
    public void realmSet$apnToken(String value);
    public String realmGet$stripeCustomerId();
    public void realmSet$stripeCustomerId(String value);
    public String realmGet$selectedPaymentMethod();
    public void realmSet$selectedPaymentMethod(String value);
    /**
     * contactsList, requestsList, agreementCodes, enabledLocations, favAddresses and vehicles are
     * declared as single String values rather than collections, so whatever structure they carry
     * must be built and parsed as text by the callers.
     */
    public String realmGet$contactsList();
    public void realmSet$contactsList(String value);
    public String realmGet$requestsList();
    public void realmSet$requestsList(String value);
    public String realmGet$qrCode();
    public void realmSet$qrCode(String value);
    public String realmGet$agreementCodes();
    public void realmSet$agreementCodes(String value);
    public String realmGet$pin();
    public void realmSet$pin(String value);
    public String realmGet$referralCode();
    public void realmSet$referralCode(String value);
    /**
     * referralCode and referral_code are two separate properties, each with its own get and set
     * pair; nothing in this contract keeps them in step.
     */
    public String realmGet$referral_code();
    public void realmSet$referral_code(String value);
    public String realmGet$referral_message();
    public void realmSet$referral_message(String value);
    public String realmGet$businessBanner();
    public void realmSet$businessBanner(String value);
    public String realmGet$enabledLocations();
    public void realmSet$enabledLocations(String value);
    public String realmGet$driverCategory();
    public void realmSet$driverCategory(String value);
    public String realmGet$driverState();
    public void realmSet$driverState(String value);
    public String realmGet$driverEmail();
    public void realmSet$driverEmail(String value);
    public String realmGet$driverMobileNumber();
    public void realmSet$driverMobileNumber(String value);
    public String realmGet$driverMobilePrefix();
    public void realmSet$driverMobilePrefix(String value);
    /**
     * Dates and timestamps such as driverLastUpdate, driverCreatDate, creationDate and birthDate
     * are typed String, so ordering or comparing them depends entirely on the text format that
     * callers write.
     */
    public String realmGet$driverLastUpdate();
    public void realmSet$driverLastUpdate(String value);
    public String realmGet$driverCreatDate();
    public void realmSet$driverCreatDate(String value);
    /**
     * The driver rating pair mirrors the user rating pair above: two int primitives with no null
     * state and no combined value.
     */
    public int realmGet$driverCumulRating();
    public void realmSet$driverCumulRating(int value);
    public int realmGet$driverRatingDiv();
    public void realmSet$driverRatingDiv(int value);
    public String realmGet$favAddresses();
    public void realmSet$favAddresses(String value);
    public String realmGet$accountIban();
    public void realmSet$accountIban(String value);
    public String realmGet$vehicles();
    public void realmSet$vehicles(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    public String realmGet$town();
    public void realmSet$town(String value);
    public String realmGet$province();
    public void realmSet$province(String value);
    public String realmGet$creationDate();
    public void realmSet$creationDate(String value);
    public String realmGet$lastUpdate();
    public void realmSet$lastUpdate(String value);
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public String realmGet$birthDate();
    public void realmSet$birthDate(String value);
    public String realmGet$creditLastUpdate();
    public void realmSet$creditLastUpdate(String value);
    public String realmGet$socialNumber();
    public void realmSet$socialNumber(String value);
    /**
     * value and the credit amounts are double, and the interface carries no currency, scale or
     * rounding rule for them, so any such rule belongs to the code that reads and writes them.
     */
    public double realmGet$value();
    public void realmSet$value(double value);
    public double realmGet$creditDriver();
    public void realmSet$creditDriver(double value);
    public double realmGet$creditUser();
    public void realmSet$creditUser(double value);
    public double realmGet$creditDriverPending();
    public void realmSet$creditDriverPending(double value);
    public double realmGet$creditDriverWithdraw();
    public void realmSet$creditDriverWithdraw(double value);
    public double realmGet$creditUserPending();
    public void realmSet$creditUserPending(double value);
    public String realmGet$licenseNumber();
    public void realmSet$licenseNumber(String value);
    public String realmGet$licenseExpiration();
    public void realmSet$licenseExpiration(String value);
    /**
     * Preference and notification flags are boolean primitives, so their getters yield only true
     * or false. prefLanguage, prefWheelchair and prefLocation, which sit among them, are Strings
     * instead and can hold null.
     */
    public boolean realmGet$prefDisabled();
    public void realmSet$prefDisabled(boolean value);
    public String realmGet$prefLanguage();
    public void realmSet$prefLanguage(String value);
    public boolean realmGet$prefFbConnect();
    public void realmSet$prefFbConnect(boolean value);
    public boolean realmGet$isMobileValide();
    public void realmSet$isMobileValide(boolean value);
    public boolean realmGet$prefBlind();
    public void realmSet$prefBlind(boolean value);
    public String realmGet$prefWheelchair();
    public void realmSet$prefWheelchair(String value);
    public String realmGet$prefLocation();
    public void realmSet$prefLocation(String value);
    public boolean realmGet$wantsNotifsEvent();
    public void realmSet$wantsNotifsEvent(boolean value);
    public boolean realmGet$wantsNotifsTrip();
    public void realmSet$wantsNotifsTrip(boolean value);
    public boolean realmGet$wantsNotifsFriends();
    public void realmSet$wantsNotifsFriends(boolean value);
    public boolean realmGet$wantsNotifsDriver();
    public void realmSet$wantsNotifsDriver(boolean value);
    public boolean realmGet$available();
    public void realmSet$available(boolean value);
    public boolean realmGet$tcAccepted();
    public void realmSet$tcAccepted(boolean value);
    /**
     * The payment-account properties, including tokens, customer ids and card details, are plain
     * String pairs; the interface applies no masking or format check to what is stored.
     */
    public String realmGet$paypalEmail();
    public void realmSet$paypalEmail(String value);
    public String realmGet$paypalFirstName();
    public void realmSet$paypalFirstName(String value);
    public String realmGet$paypalLastName();
    public void realmSet$paypalLastName(String value);
    public String realmGet$accountPaypal();
    public void realmSet$accountPaypal(String value);
    public String realmGet$paypalCustomerId();
    public void realmSet$paypalCustomerId(String value);
    public String realmGet$paypalToken();
    public void realmSet$paypalToken(String value);
    public String realmGet$paypalRefreshToken();
    public void realmSet$paypalRefreshToken(String value);
    public String realmGet$cardtype();
    public void realmSet$cardtype(String value);
    public String realmGet$stripeCardId();
    public void realmSet$stripeCardId(String value);
    public String realmGet$cardLast4();
    public void realmSet$cardLast4(String value);
    public String realmGet$accountHolder();
    public void realmSet$accountHolder(String value);
    /**
     * The statistics mix types: statsKm, statsTime, driverStatsKm and driverStatsTime are double,
     * while statsRidesShared and driverStatsAcceptedRides are int counts bounded by
     * Integer.MAX_VALUE.
     */
    public double realmGet$statsKm();
    public void realmSet$statsKm(double value);
    public double realmGet$statsTime();
    public void realmSet$statsTime(double value);
    public int realmGet$statsRidesShared();
    public void realmSet$statsRidesShared(int value);
    public int realmGet$driverStatsAcceptedRides();
    public void realmSet$driverStatsAcceptedRides(int value);
    public double realmGet$driverStatsKm();
    public void realmSet$driverStatsKm(double value);
    public double realmGet$driverStatsTime();
    public void realmSet$driverStatsTime(double value);
}
