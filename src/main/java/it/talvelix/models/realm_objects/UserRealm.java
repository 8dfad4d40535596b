/*
 * Holds one user's account, passenger, driver and payment data as a Realm-persisted object, so the
 * app can keep a user record in a local Realm database and read it back. Each field maps to one
 * Realm column and is reached only through a plain getter/setter pair, with no validation,
 * conversion or cross-field logic. Dates, lists, images and identifiers are stored as Strings,
 * while credits, statistics and ratings use primitive doubles and ints. The _id primary key
 * identifies the stored record, and Realm indexes it and rejects a second object with the same key
 * on a plain insert.
 */
package it.talvelix.models.realm_objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject makes every field below a persisted column, so adding, removing, renaming
 * or retyping a field changes the Realm schema and needs a schema migration, or a reset of the
 * local database, on installs that already hold data. On a managed instance the accessors read and
 * write the database, and setters must run inside a write transaction. On an instance made with
 * the constructor they only touch the Java fields until the object is copied into a Realm.
 */
public class UserRealm extends RealmObject {

    /**
     * Primary key: unique across stored UserRealm objects and indexed, so lookups by _id are the
     * fast path; inserting a second object with the same value fails unless the write is an
     * insert-or-update.
     */
    @PrimaryKey
    private String _id;
    private String simpleId;
    /**
     * Kept as a String, not a date type, so Realm sorts and compares it only as text, which
     * matches time order only for fixed-width formats; the same holds for birthDate,
     * creditLastUpdate, driverCreatDate, licenseExpiration, driverLastUpdate and lastUpdate, and
     * this class parses or checks none of them.
     */
    private String creationDate;
    private String creatorId;
    private String creatorRole;

    /**
     * state and driverState are free-form Strings with no enum or check here, so any value a
     * caller writes is stored as given.
     */
    private String state;

    private String name;
    private String surname;
    private String birthDate;
    private String email;
    private String mobilePrefix;
    private String mobileNumber;
    private String referralCode;// code of invite
    private String referral_code;// code for the other people
    private String referral_message;
    /**
     * The inline image data, the thumbnail and the several URL fields below are separate columns;
     * nothing here keeps them in step, so changing one leaves the others as they were.
     */
    private String profileImgOrig; // profile image data
    private String profileImgThumb; // profile image thumbnail data
    private String profileImgUrl; // profile image url
    private String profileImgUrlBase64;  //profile image (Base64) url
    private String profileImgUrlOriginal; // profile image original url
    private String profileImgThumbUrl; //profile image thumbnail url
    private String profileImgLastUp;// last image upload
    private String address;
    private String town;
    private String province;
    private String zipCode;
    private String country;
    /**
     * The two user balances, the two driver balances and creditDriverWithdraw are independent
     * doubles: nothing in this class moves an amount from a pending field to an available one or
     * keeps totals consistent, and a new object starts each at 0.0.
     */
    private double creditUser; // available amount for the passenger
    private double creditUserPending; // pending credit (waiting for be available)
    private double creditDriver; // available amount for driver
    private double creditDriverPending; // pending credit (waiting for be available) for driver
    private double creditDriverWithdraw;
    private String creditLastUpdate;
    private String prefLocation;
    private String prefLanguage;
    /**
     * Accessibility flags are primitive booleans, so a stored object always holds true or false
     * and cannot express "not set"; a new object starts both at false.
     */
    private boolean prefBlind;
    private boolean prefDisabled;
    /**
     * Unlike the two flags above, this preference is a nullable String, so an unset value (null)
     * stays distinct from any stored value.
     */
    private String prefWheelchair;
    private boolean prefFbConnect;
    /**
     * Each notification flag starts false on an object made with the constructor, so such a record
     * opts out of all four until the matching setter is called.
     */
    private boolean wantsNotifsDriver;
    private boolean wantsNotifsEvent;
    private boolean wantsNotifsTrip;
    private boolean wantsNotifsFriends;
    private String qrCode;
    private String pin;
    private String gcmRegId;
    private String apnToken;
    /**
     * Contact requests and contacts are each a single String rather than a Realm list, so a setter
     * replaces the whole value and its encoding is whatever the writer used; the same holds for
     * enabledLocations, vehicles, favAddresses and agreementCodes.
     */
    private String requestsList; // users that requested to be in contacts
    private String contactsList; // users in contact
    /**
     * A rating total and its count are stored as separate ints, with driverCumulRating and
     * driverRatingDiv doing the same for the driver role; this class derives no average from
     * either pair, and both start at 0, so anyone dividing one by the other meets a 0 divisor on
     * an object never rated.
     */
    private int cumulativeRating;
    private int ratingDivisor;
    private String driverState;
    private String driverCategory;
    private String driverCreatDate;
    private boolean available; // user is available as driver
    private String enabledLocations; // enabled locations
    private String driverEmail;
    private String driverMobilePrefix;
    private String driverMobileNumber;
    private String socialNumber;
    private String licenseNumber;
    private String licenseExpiration;
    private String accountHolder;
    private String accountIban;
    private String accountPaypal;
    private String vehicles; // vehicle ids
    private int driverCumulRating;
    private int driverRatingDiv;
    private int driverStatsAcceptedRides; // number of trips activated by the driver
    /**
     * Distance and time totals are overwritten, not accumulated, by their setters: adding a trip
     * means reading the total, summing and writing back, e.g. 120.5 km plus a 14.2 km trip becomes
     * setDriverStatsKm(134.7). statsKm and statsTime work the same way for the passenger role.
     */
    private double driverStatsKm;	// total amount of kilometer driven by the driver
    private double driverStatsTime;     // total number of hours driven by the driver
    private String driverLastUpdate;
    private int statsRidesShared; // number of this user rides that were shared
    private double statsKm;	// total amount of kilometer driven by a passenger
    private double statsTime;     // total number of hours driven by a passenger
    private String lastUpdate;
    /**
     * Numeric column with no tie to any other field in this class; it starts at 0.0 and changes
     * only through setValue.
     */
    private double value;

    // paypal card
    @Deprecated
    private String paypalRefreshToken;
    /**
     * The PayPal fields and the Stripe card fields below are independent groups; nothing here
     * clears one when the other is set, and selectedPaymentMethod is a separate String this class
     * never checks against them.
     */
    private String paypalToken;
    private String paypalCustomerId;
    private String paypalEmail;
    private String paypalFirstName;
    private String paypalLastName;

    // stripe card
    private String cardLast4;
    private String stripeCustomerId;
    private String stripeCardId;
    private String cardtype;

    // favourite addresses
    private String favAddresses;
    /**
     * The field itself carries the is prefix, which fixes the Realm column name as isMobileValide;
     * the accessors are named from it, and renaming the field is a schema change.
     */
    private boolean isMobileValide;
    /**
     * Starts false, so an object built with the constructor records the terms as not accepted
     * until setTcAccepted(true) is called.
     */
    private boolean tcAccepted;
    private String selectedPaymentMethod;
    private String agreementCodes;
    private String businessBanner;


    /**
     * Realm needs a public no-argument constructor to create its own instances, so this must stay
     * even if other constructors are added; it leaves every String null and every number or flag
     * at 0 or false.
     */
    public UserRealm() {
    }


    public String get_id() {
        return _id;
    }

    /**
     * On a managed object Realm throws if the primary key is changed after creation, so set this
     * only on an unmanaged instance before it is stored.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSimpleId() {
        return simpleId;
    }

    public void setSimpleId(String simpleId) {
        this.simpleId = simpleId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorRole() {
        return creatorRole;
    }

    public void setCreatorRole(String creatorRole) {
        this.creatorRole = creatorRole;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public void setMobilePrefix(String mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getReferralCode() {
        return referralCode;
    }

    /**
     * Writes only referralCode; referral_code is a separate column with its own accessors, so the
     * two never mirror each other.
     */
    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    public String getReferral_message() {
        return referral_message;
    }

    public void setReferral_message(String referral_message) {
        this.referral_message = referral_message;
    }

    public String getProfileImgOrig() {
        return profileImgOrig;
    }

    public void setProfileImgOrig(String profileImgOrig) {
        this.profileImgOrig = profileImgOrig;
    }

    public String getProfileImgThumb() {
        return profileImgThumb;
    }

    public void setProfileImgThumb(String profileImgThumb) {
        this.profileImgThumb = profileImgThumb;
    }

    public String getRequestsList() {
        return requestsList;
    }

    public void setRequestsList(String requestsList) {
        this.requestsList = requestsList;
    }

    public String getProfileImgUrl() {
        return profileImgUrl;
    }

    public void setProfileImgUrl(String profileImgUrl) {
        this.profileImgUrl = profileImgUrl;
    }

    public String getProfileImgUrlBase64() {
        return profileImgUrlBase64;
    }

    public void setProfileImgUrlBase64(String profileImgUrlBase64) {
        this.profileImgUrlBase64 = profileImgUrlBase64;
    }

    public String getProfileImgLastUp() {
        return profileImgLastUp;
    }

    public void setProfileImgLastUp(String profileImgLastUp) {
        this.profileImgLastUp = profileImgLastUp;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getCreditUser() {
        return creditUser;
    }

    /**
     * Stores the amount exactly as given, with no check for negative values and no rounding to a
     * currency precision; the other credit setters behave the same.
     */
    public void setCreditUser(double creditUser) {
        this.creditUser = creditUser;
    }

    public double getCreditUserPending() {
        return creditUserPending;
    }

    public void setCreditUserPending(double creditUserPending) {
        this.creditUserPending = creditUserPending;
    }

    public double getCreditDriver() {
        return creditDriver;
    }

    public void setCreditDriver(double creditDriver) {
        this.creditDriver = creditDriver;
    }

    public double getCreditDriverPending() {
        return creditDriverPending;
    }

    public void setCreditDriverPending(double creditDriverPending) {
        this.creditDriverPending = creditDriverPending;
    }

    public double getCreditDriverWithdraw() {
        return creditDriverWithdraw;
    }

    public void setCreditDriverWithdraw(double creditDriverWithdraw) {
        this.creditDriverWithdraw = creditDriverWithdraw;
    }

    public String getCreditLastUpdate() {
        return creditLastUpdate;
    }

    public void setCreditLastUpdate(String creditLastUpdate) {
        this.creditLastUpdate = creditLastUpdate;
    }

    public String getPrefLocation() {
        return prefLocation;
    }

    public void setPrefLocation(String prefLocation) {
        this.prefLocation = prefLocation;
    }

    public String getPrefLanguage() {
        return prefLanguage;
    }

    public void setPrefLanguage(String prefLanguage) {
        this.prefLanguage = prefLanguage;
    }

    public boolean isPrefBlind() {
        return prefBlind;
    }

    public void setPrefBlind(boolean prefBlind) {
        this.prefBlind = prefBlind;
    }

    public boolean isPrefDisabled() {
        return prefDisabled;
    }

    public void setPrefDisabled(boolean prefDisabled) {
        this.prefDisabled = prefDisabled;
    }

    public String getPrefWheelchair() {
        return prefWheelchair;
    }

    public void setPrefWheelchair(String prefWheelchair) {
        this.prefWheelchair = prefWheelchair;
    }

    public boolean isPrefFbConnect() {
        return prefFbConnect;
    }

    public void setPrefFbConnect(boolean prefFbConnect) {
        this.prefFbConnect = prefFbConnect;
    }

    public boolean isWantsNotifsDriver() {
        return wantsNotifsDriver;
    }

    public void setWantsNotifsDriver(boolean wantsNotifsDriver) {
        this.wantsNotifsDriver = wantsNotifsDriver;
    }

    public boolean isWantsNotifsEvent() {
        return wantsNotifsEvent;
    }

    public void setWantsNotifsEvent(boolean wantsNotifsEvent) {
        this.wantsNotifsEvent = wantsNotifsEvent;
    }

    public boolean isWantsNotifsTrip() {
        return wantsNotifsTrip;
    }

    public void setWantsNotifsTrip(boolean wantsNotifsTrip) {
        this.wantsNotifsTrip = wantsNotifsTrip;
    }

    public boolean isWantsNotifsFriends() {
        return wantsNotifsFriends;
    }

    public void setWantsNotifsFriends(boolean wantsNotifsFriends) {
        this.wantsNotifsFriends = wantsNotifsFriends;
    }


    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public String getApnToken() {
        return apnToken;
    }

    public void setApnToken(String apnToken) {
        this.apnToken = apnToken;
    }

    public String getContactsList() {
        return contactsList;
    }

    public void setContactsList(String contactsList) {
        this.contactsList = contactsList;
    }

    public int getCumulativeRating() {
        return cumulativeRating;
    }

    public void setCumulativeRating(int cumulativeRating) {
        this.cumulativeRating = cumulativeRating;
    }

    public int getRatingDivisor() {
        return ratingDivisor;
    }

    public void setRatingDivisor(int ratingDivisor) {
        this.ratingDivisor = ratingDivisor;
    }

    public String getDriverState() {
        return driverState;
    }

    public void setDriverState(String driverState) {
        this.driverState = driverState;
    }

    public String getDriverCategory() {
        return driverCategory;
    }

    public void setDriverCategory(String driverCategory) {
        this.driverCategory = driverCategory;
    }

    public String getDriverCreatDate() {
        return driverCreatDate;
    }

    public void setDriverCreatDate(String driverCreatDate) {
        this.driverCreatDate = driverCreatDate;
    }

    /**
     * Reads the stored flag only and does not consult driverState, so a user can be marked
     * available whatever that state holds.
     */
    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getEnabledLocations() {
        return enabledLocations;
    }

    public void setEnabledLocations(String enabledLocations) {
        this.enabledLocations = enabledLocations;
    }

    public String getDriverEmail() {
        return driverEmail;
    }

    public void setDriverEmail(String driverEmail) {
        this.driverEmail = driverEmail;
    }

    public String getDriverMobilePrefix() {
        return driverMobilePrefix;
    }

    public void setDriverMobilePrefix(String driverMobilePrefix) {
        this.driverMobilePrefix = driverMobilePrefix;
    }

    public String getDriverMobileNumber() {
        return driverMobileNumber;
    }

    public void setDriverMobileNumber(String driverMobileNumber) {
        this.driverMobileNumber = driverMobileNumber;
    }

    public String getSocialNumber() {
        return socialNumber;
    }

    public void setSocialNumber(String socialNumber) {
        this.socialNumber = socialNumber;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getLicenseExpiration() {
        return licenseExpiration;
    }

    public void setLicenseExpiration(String licenseExpiration) {
        this.licenseExpiration = licenseExpiration;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getAccountIban() {
        return accountIban;
    }

    public void setAccountIban(String accountIban) {
        this.accountIban = accountIban;
    }

    public String getAccountPaypal() {
        return accountPaypal;
    }

    public void setAccountPaypal(String accountPaypal) {
        this.accountPaypal = accountPaypal;
    }

    public String getVehicles() {
        return vehicles;
    }

    /**
     * Replaces the whole String, so adding or removing one vehicle means reading, editing and
     * writing back the full value.
     */
    public void setVehicles(String vehicles) {
        this.vehicles = vehicles;
    }


    public int getDriverCumulRating() {
        return driverCumulRating;
    }

    public void setDriverCumulRating(int driverCumulRating) {
        this.driverCumulRating = driverCumulRating;
    }

    public int getDriverRatingDiv() {
        return driverRatingDiv;
    }

    public void setDriverRatingDiv(int driverRatingDiv) {
        this.driverRatingDiv = driverRatingDiv;
    }

    public int getDriverStatsAcceptedRides() {
        return driverStatsAcceptedRides;
    }

    public void setDriverStatsAcceptedRides(int driverStatsAcceptedRides) {
        this.driverStatsAcceptedRides = driverStatsAcceptedRides;
    }

    public double getDriverStatsKm() {
        return driverStatsKm;
    }

    public void setDriverStatsKm(double driverStatsKm) {
        this.driverStatsKm = driverStatsKm;
    }

    public double getDriverStatsTime() {
        return driverStatsTime;
    }

    public void setDriverStatsTime(double driverStatsTime) {
        this.driverStatsTime = driverStatsTime;
    }

    public String getDriverLastUpdate() {
        return driverLastUpdate;
    }

    public void setDriverLastUpdate(String driverLastUpdate) {
        this.driverLastUpdate = driverLastUpdate;
    }


    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * The deprecation mark only warns where the member is used; the column stays in the schema, so
     * stored values still load and this getter keeps returning them.
     */
    @Deprecated
    public String getPaypalRefreshToken() {
        return paypalRefreshToken;
    }

    /**
     * Still writes the column, so a call here persists a value despite the deprecation mark.
     */
    @Deprecated
    public void setPaypalRefreshToken(String paypalRefreshToken) {
        this.paypalRefreshToken = paypalRefreshToken;
    }

    public String getPaypalToken() {
        return paypalToken;
    }

    public void setPaypalToken(String paypalToken) {
        this.paypalToken = paypalToken;
    }

    public String getPaypalCustomerId() {
        return paypalCustomerId;
    }

    public void setPaypalCustomerId(String paypalCustomerId) {
        this.paypalCustomerId = paypalCustomerId;
    }

    public String getPaypalEmail() {
        return paypalEmail;
    }

    public void setPaypalEmail(String paypalEmail) {
        this.paypalEmail = paypalEmail;
    }

    public String getPaypalFirstName() {
        return paypalFirstName;
    }

    public void setPaypalFirstName(String paypalFirstName) {
        this.paypalFirstName = paypalFirstName;
    }

    public String getPaypalLastName() {
        return paypalLastName;
    }

    public void setPaypalLastName(String paypalLastName) {
        this.paypalLastName = paypalLastName;
    }

    public String getCardLast4() {
        return cardLast4;
    }

    public void setCardLast4(String cardLast4) {
        this.cardLast4 = cardLast4;
    }

    public String getStripeCustomerId() {
        return stripeCustomerId;
    }

    public void setStripeCustomerId(String stripeCustomerId) {
        this.stripeCustomerId = stripeCustomerId;
    }

    public String getStripeCardId() {
        return stripeCardId;
    }

    public void setStripeCardId(String stripeCardId) {
        this.stripeCardId = stripeCardId;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getFavAddresses() {
        return favAddresses;
    }

    public void setFavAddresses(String favAddresses) {
        this.favAddresses = favAddresses;
    }

    public boolean isMobileValide() {
        return isMobileValide;
    }

    /**
     * Assigns without this because the parameter name mobileValide differs from the field name
     * isMobileValide, so there is no shadowing.
     */
    public void setMobileValide(boolean mobileValide) {
        isMobileValide = mobileValide;
    }

    public boolean isTcAccepted() {
        return tcAccepted;
    }

    public void setTcAccepted(boolean tcAccepted) {
        this.tcAccepted = tcAccepted;
    }

    public String getProfileImgThumbUrl() {
        return profileImgThumbUrl;
    }

    public void setProfileImgThumbUrl(String profileImgThumbUrl) {
        this.profileImgThumbUrl = profileImgThumbUrl;
    }

    public String getProfileImgUrlOriginal() {
        return profileImgUrlOriginal;
    }

    public void setProfileImgUrlOriginal(String profileImgUrlOriginal) {
        this.profileImgUrlOriginal = profileImgUrlOriginal;
    }

    public String getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public void setSelectedPaymentMethod(String selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public String getAgreementCodes() {
        return agreementCodes;
    }

    public void setAgreementCodes(String agreementCodes) {
        this.agreementCodes = agreementCodes;
    }

    public String getBusinessBanner() {
        return businessBanner;
    }

    /**
     * Overwrites the stored value like every setter here; since Realm String columns are nullable
     * unless marked required, passing null clears businessBanner for this record.
     */
    public void setBusinessBanner(String businessBanner) {
        this.businessBanner = businessBanner;
    }
}
