/*
 * Holds the user's account as the server sends it, together with the payment choices made on the
 * device, and keeps the app's one copy across starts. getInstance builds that copy lazily and
 * loads it once the app's preferences exist. The server JSON saved under "user" goes through
 * createOrUpdate first, then the device choices under "local" override it. setUser and updateUser
 * write both keys back, and reset clears the fields and, for the shared copy, the whole store.
 * createOrUpdate merges a JSON into the fields, while a payment_account object replaces the
 * payment fields as a whole.
 */
package it.talvelix.models;

import android.content.Context;
import android.content.SharedPreferences;

import it.talvelix.R;
import it.talvelix.base.DraleLia;
import it.talvelix.data.model.PaymentAccount;
import it.talvelix.feature.services.domain.model.ServiceType;
import it.talvelix.models.enums.ExtrasWheelchairEnum;
import it.talvelix.models.enums.PaymentMethodTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user as the server describes it (profile, preferences, wallet, payment account,
 * business profiles, favourite addresses, accepted terms) plus the choices made on this device
 * (the selected payment method, card and subscription). The app's user is one instance, kept
 * across starts in the app's preferences; drivers and passengers of a ride are built from their
 * own JSON.
 */
public class EAUser implements Serializable {

    /**
     * The preferences file and its two keys. KEY_USER holds the server's user JSON as received;
     * KEY_LOCAL holds a JSON of the device-only choices written by updateUser.
     */
    private static final String STORE = "EAUser";
    private static final String KEY_USER = "user";
    private static final String KEY_LOCAL = "local";

    /**
     * The app's shared user, created by getInstance. updateUser and reset compare against it by
     * identity, so only this object ever touches the store.
     */
    private static EAUser instance;

    private String id;
    private String simpleId;
    private String state;
    private String name;
    private String surname;
    private String email;
    private String mobilePrefix;
    private String mobileNumber;
    private String referralCode;
    /**
     * Read from its own key, separately from referralCode; getReferral_code turns null into an
     * empty string.
     */
    private String referral_code;
    private String profileImgThumb;
    private String businessBanner;
    private String profileImgUrl;
    /**
     * Set only through its setter; neither the JSON nor the store fills it.
     */
    private String profileImgUrlBase64;
    private int cumulativeRating;
    private int ratingDivisor;
    private boolean prefBlind;
    private boolean prefDisabled;
    /**
     * Starts at NONE and reset puts NONE back. The JSON changes it only when wheelchair_type is
     * present.
     */
    private ExtrasWheelchairEnum prefWheelchair = ExtrasWheelchairEnum.NONE;
    private String lastUpdate;
    private String gcmRegId;
    private String fcmToken;

    private double credit;
    private String creditCurrency;
    /**
     * Boxed, so null means no maas_wallet object was sent; an object without value gives NaN.
     */
    private Double maasWalletValue;
    private boolean maas;
    private boolean showMaas;
    private boolean maas4ItalyActive;
    private String maas4ItalyCityId;
    private boolean invitedFriend;

    private String socialNumber;
    /**
     * Null when the account did not say, otherwise the flag that was sent.
     */
    private Boolean notSocialNumber;
    private PaymentAccount.BillingAddress billingAddress;
    private String stripeCustomerId;
    private String braintreeCustomerId;
    private final List<EAPaymentCard> paymentCards = new ArrayList<>();
    private EASatispayAccount satispayAccount;
    private EABancomatPayAccount bancomatPayAccount;
    /**
     * Non-null wherever it is assigned (field, reset, readPaymentAccount, setter), so the PayPal
     * getters call it without a check.
     */
    private PayPalAccount payPalAccount = new PayPalAccount();
    private final List<PaymentAccount.PostpaidMethod> postpaidMethods = new ArrayList<>();
    private String subscriberTTName;
    private final List<PaymentProfile> paymentProfiles = new ArrayList<>();
    private final List<EAAddress> favAddresses = new ArrayList<>();
    private final List<EATerm> terms = new ArrayList<>();

    /**
     * Device choices stored under KEY_LOCAL; the server's selected object can also set them in
     * readPaymentAccount.
     */
    private PaymentMethodTypeEnum selectedPaymentMethod;
    private String selectedPaymentCardId;
    private String selectedSubscriptionId;
    private String selectedPaymentSourceId;

    /** The JSON the user was last built from, kept so that it can be stored as it came. */
    private transient JSONObject source;
    /**
     * getInstance sets it before calling load, and reset never clears it, so load runs at most
     * once for the shared instance. It is transient like source, so a deserialised copy starts
     * unloaded.
     */
    private transient boolean loaded;

    public EAUser() {
    }

    /**
     * Builds a separate user rather than the shared one, so updateUser and reset leave the store
     * alone for it.
     */
    public EAUser(JSONObject json) throws JSONException {
        createOrUpdate(json);
    }

    public static synchronized EAUser getInstance() {
        // Lazy creation inside a synchronized method, so every thread gets the same object.
        if (instance == null) {
            instance = new EAUser();
        }
        // Loading waits until the application exists and store() is not null. Calls before then
        // get an empty user, and a later call does the load.
        if (!instance.loaded && store() != null) {
            instance.loaded = true;
            instance.load();
        }
        return instance;
    }

    private static SharedPreferences store() {
        // Null until DraleLia's instance exists; every path that touches the store checks for
        // this.
        DraleLia app = DraleLia.getInstance();
        return app == null ? null : app.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private void load() {
        SharedPreferences prefs = store();
        if (prefs == null) {
            return;
        }
        try {
            String user = prefs.getString(KEY_USER, null);
            if (user != null) {
                // The server JSON goes first so that the local choices below override anything its
                // selected object set.
                createOrUpdate(new JSONObject(user));
            }
            String local = prefs.getString(KEY_LOCAL, null);
            if (local != null) {
                JSONObject localJson = new JSONObject(local);
                // The key is absent when updateUser wrote a null method, because org.json's put
                // with a null value removes the key; that absence maps back to null here.
                selectedPaymentMethod = localJson.has("selected_method") ? PaymentMethodTypeEnum.toEnum(localJson.optString("selected_method")) : null;
                // optString with a null fallback gives null for a missing key, which restores the
                // unset state.
                selectedPaymentCardId = localJson.optString("selected_card", null);
                selectedSubscriptionId = localJson.optString("selected_subscription", null);
                selectedPaymentSourceId = localJson.optString("selected_source", null);
                gcmRegId = localJson.optString("gcm_reg_id", null);
                lastUpdate = localJson.optString("last_update", null);
                // Falls back to the id just read from the user JSON when the local store has none.
                braintreeCustomerId = localJson.optString("braintree_customer_id", braintreeCustomerId);
            }
        } catch (JSONException e) {
            // A stored JSON that no longer parses wipes the fields and, since this is the shared
            // user, the whole store.
            reset();
        }
    }

    /** Stores this user (the app's one) so that the next start finds it. */
    public void updateUser() {
        // Any other EAUser, such as one built from a ride's JSON, is never written.
        if (this != instance) {
            return;
        }
        SharedPreferences prefs = store();
        if (prefs == null) {
            return;
        }
        try {
            JSONObject localJson = new JSONObject();
            // Stores the enum's value string, which load turns back into the enum with toEnum.
            localJson.put("selected_method", selectedPaymentMethod == null ? null : selectedPaymentMethod.getValue());
            localJson.put("selected_card", selectedPaymentCardId);
            localJson.put("selected_subscription", selectedSubscriptionId);
            localJson.put("selected_source", selectedPaymentSourceId);
            localJson.put("gcm_reg_id", gcmRegId);
            localJson.put("last_update", lastUpdate);
            localJson.put("braintree_customer_id", braintreeCustomerId);
            // Both keys go in one edit, and apply writes them asynchronously.
            prefs.edit()
                    .putString(KEY_USER, source == null ? null : source.toString())
                    .putString(KEY_LOCAL, localJson.toString())
                    .apply();
        } catch (JSONException ignored) {
            // only plain values are put
        }
    }

    /** Takes the user the server sent as the signed-in one and stores it. */
    public void setUser(JSONObject json) {
        // A JSONException skips storing, but fields read before the failure keep their new values.
        try {
            createOrUpdate(json);
        } catch (JSONException e) {
            return;
        }
        updateUser();
    }

    /** Fills the fields from the server's user JSON; fields the JSON lacks keep their value. */
    public void createOrUpdate(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        // Replaces the kept JSON, so only the latest one is stored. Values merged from earlier
        // JSONs but missing from this one are not restored on the next start.
        source = json;
        // _id wins when present; otherwise id is used, and the old id stays when neither key is
        // sent.
        id = json.has("_id") ? json.optString("_id", null) : json.optString("id", id);
        simpleId = json.optString("simple_id", simpleId);
        state = json.optString("state", state);
        name = json.optString("name", name);
        surname = json.optString("surname", surname);
        email = json.optString("email", email);
        referralCode = json.optString("referralCode", referralCode);
        referral_code = json.optString("referral_code", referral_code);
        profileImgUrl = json.optString("profile_img", profileImgUrl);
        profileImgThumb = json.optString("profile_img_thumb", profileImgThumb);
        fcmToken = json.optString("firebase_token", fcmToken);
        lastUpdate = json.optString("last_update", lastUpdate);
        businessBanner = json.optString("business_banner", businessBanner);
        invitedFriend = json.optBoolean("has_invited_friend", invitedFriend);

        JSONObject mobile = json.optJSONObject("mobile");
        if (mobile != null) {
            mobilePrefix = mobile.optString("prefix", mobilePrefix);
            mobileNumber = mobile.optString("number", mobileNumber);
        }
        JSONObject stats = json.optJSONObject("stats");
        if (stats != null) {
            cumulativeRating = stats.optInt("cumulative_rating", cumulativeRating);
            ratingDivisor = stats.optInt("rating_divisor", ratingDivisor);
        }
        JSONObject preferences = json.optJSONObject("preferences");
        if (preferences != null) {
            prefBlind = preferences.optBoolean("blind", prefBlind);
            // disabled wins when present; otherwise the wheelchair key is used, then the previous
            // value.
            prefDisabled = preferences.optBoolean("disabled", preferences.optBoolean("wheelchair", prefDisabled));
            if (preferences.has("wheelchair_type")) {
                prefWheelchair = ExtrasWheelchairEnum.toEnum(preferences.optString("wheelchair_type"));
            }
        }
        JSONObject wallet = json.optJSONObject("wallet");
        if (wallet != null) {
            credit = wallet.optDouble("user_credit", credit);
            creditCurrency = wallet.optString("currency", creditCurrency);
        }
        JSONObject maas4Italy = json.optJSONObject("maas4italy");
        if (maas4Italy != null) {
            maas4ItalyActive = maas4Italy.optBoolean("active", maas4ItalyActive);
            maas4ItalyCityId = maas4Italy.optString("city_id", maas4ItalyCityId);
        }
        JSONObject maasWallet = json.optJSONObject("maas_wallet");
        if (maasWallet != null) {
            // No fallback: an object without value sets NaN instead of keeping the old value.
            maasWalletValue = maasWallet.optDouble("value");
        }
        // Tested with has, so a payment_account that is present but not an object reaches
        // readPaymentAccount as null and clears the payment data. An absent key leaves the payment
        // data untouched.
        if (json.has("payment_account")) {
            readPaymentAccount(json.optJSONObject("payment_account"));
        }
        // Each array that is sent replaces its list: a missing array keeps the old list, and an
        // empty one empties it.
        JSONArray profiles = json.optJSONArray("payment_profile");
        if (profiles != null) {
            paymentProfiles.clear();
            for (int i = 0; i < profiles.length(); i++) {
                paymentProfiles.add(new PaymentProfile(profiles.getJSONObject(i)));
            }
        }
        JSONArray addresses = json.optJSONArray("fav_addresses");
        if (addresses != null) {
            favAddresses.clear();
            for (int i = 0; i < addresses.length(); i++) {
                favAddresses.add(new EAAddress(addresses.getJSONObject(i)));
            }
        }
        JSONArray acceptedTerms = json.optJSONArray("terms");
        if (acceptedTerms != null) {
            terms.clear();
            for (int i = 0; i < acceptedTerms.length(); i++) {
                JSONObject term = acceptedTerms.getJSONObject(i);
                for (ServiceType type : ServiceType.values()) {
                    // The term's type is matched to ServiceType names ignoring case; for example
                    // "foo" matches a constant named FOO. Terms whose type matches no constant are
                    // dropped.
                    if (type.name().equalsIgnoreCase(term.optString("type"))) {
                        terms.add(new EATerm(type, term.optBoolean("accepted"), term.optString("date")));
                    }
                }
            }
        }
    }

    /**
     * Replaces the payment data with what the account holds. The selection fields and the
     * Braintree customer id are not cleared first, so they carry over when the account omits them.
     */
    private void readPaymentAccount(JSONObject account) throws JSONException {
        // Clearing first means a method missing from the new account is dropped instead of kept
        // from the old one.
        paymentCards.clear();
        postpaidMethods.clear();
        satispayAccount = null;
        bancomatPayAccount = null;
        payPalAccount = new PayPalAccount();
        stripeCustomerId = null;
        socialNumber = null;
        notSocialNumber = null;
        billingAddress = null;
        subscriberTTName = null;
        // A null account leaves every payment field cleared.
        if (account == null) {
            return;
        }
        socialNumber = account.optString("social_number", null);
        // has keeps null for a flag that was not sent, instead of optBoolean's false.
        notSocialNumber = account.has("not_social_number") ? account.optBoolean("not_social_number") : null;
        JSONObject billing = account.optJSONObject("billing_address");
        if (billing != null) {
            billingAddress = new PaymentAccount.BillingAddress();
            billingAddress.setAddress(billing.optString("address", null));
            billingAddress.setTown(billing.optString("town", null));
            billingAddress.setZipCode(billing.optString("zip_code", null));
            billingAddress.setProvince(billing.optString("province", null));
            billingAddress.setCountry(billing.optString("country", null));
        }
        JSONObject stripe = account.optJSONObject("stripe");
        if (stripe != null) {
            stripeCustomerId = stripe.optString("customer_id", null);
            JSONArray cards = stripe.optJSONArray("credit_cards");
            if (cards != null) {
                for (int i = 0; i < cards.length(); i++) {
                    paymentCards.add(new EAPaymentCard(cards.getJSONObject(i)));
                }
            }
        }
        JSONObject braintree = account.optJSONObject("braintree");
        if (braintree != null) {
            // Falls back to the old id, unlike the Stripe id, which is cleared above.
            braintreeCustomerId = braintree.optString("customer_id", braintreeCustomerId);
            JSONObject paypal = braintree.optJSONObject("paypal");
            if (paypal != null) {
                payPalAccount = new PayPalAccount(paypal);
            }
        }
        JSONObject satispay = account.optJSONObject("satispay");
        if (satispay != null) {
            satispayAccount = new EASatispayAccount(satispay);
        }
        JSONObject bancomatPay = account.optJSONObject("bancomat_pay");
        if (bancomatPay != null) {
            bancomatPayAccount = new EABancomatPayAccount(bancomatPay);
        }
        JSONObject postpaid = account.optJSONObject("postpaid");
        if (postpaid != null) {
            postpaidMethods.addAll(PaymentAccount.Postpaid.fromJson(postpaid).getPostpaidMethods());
        }
        JSONObject subscriberTT = account.optJSONObject("subscriber_tt");
        if (subscriberTT != null) {
            // Takes name first, then user_code; with neither, isSubscriberTTSet reports false.
            subscriberTTName = subscriberTT.optString("name", subscriberTT.optString("user_code", null));
        }
        JSONObject selected = account.optJSONObject("selected");
        if (selected != null && selected.has("type")) {
            // At runtime the server's choice overrides the method picked on the device. When load
            // runs, the local store puts the device choice back afterwards.
            selectedPaymentMethod = PaymentMethodTypeEnum.toEnum(selected.optString("type"));
            // Keeps the old source id when the selected object carries no id.
            selectedPaymentSourceId = selected.optString("id", selectedPaymentSourceId);
            // a card the user chose in the app stands while they hold it; the server's choice fills in when it has none
            if (selectedPaymentMethod == PaymentMethodTypeEnum.CREDIT_CARD && getPaymentCardById(selectedPaymentCardId) == null) {
                selectedPaymentCardId = selected.optString("id", selectedPaymentCardId);
            }
        }
    }

    /** Forgets the user (sign-out) and, for the app's user, what is stored of it. */
    public void reset() {
        // Chained assignments set every profile string to null at once.
        id = simpleId = state = name = surname = email = mobilePrefix = mobileNumber = null;
        referralCode = referral_code = profileImgThumb = profileImgUrl = profileImgUrlBase64 = null;
        lastUpdate = gcmRegId = fcmToken = creditCurrency = socialNumber = businessBanner = null;
        cumulativeRating = ratingDivisor = 0;
        prefBlind = prefDisabled = maas = showMaas = maas4ItalyActive = invitedFriend = false;
        maas4ItalyCityId = null;
        prefWheelchair = ExtrasWheelchairEnum.NONE;
        credit = 0;
        maasWalletValue = null;
        notSocialNumber = null;
        billingAddress = null;
        stripeCustomerId = braintreeCustomerId = subscriberTTName = null;
        paymentCards.clear();
        postpaidMethods.clear();
        paymentProfiles.clear();
        favAddresses.clear();
        terms.clear();
        satispayAccount = null;
        bancomatPayAccount = null;
        payPalAccount = new PayPalAccount();
        selectedPaymentMethod = null;
        selectedPaymentCardId = selectedSubscriptionId = selectedPaymentSourceId = null;
        source = null;
        // Clears both keys of the store, not just the user, so the device choices go too. loaded
        // stays true, so getInstance does not reload.
        if (this == instance) {
            SharedPreferences prefs = store();
            if (prefs != null) {
                prefs.edit().clear().apply();
            }
        }
    }

    /**
     * A user counts as signed in only with a non-empty id; isLogged applies the same test.
     */
    public boolean isValid() {
        return id != null && !id.isEmpty();
    }

    public boolean isLogged() {
        return isValid();
    }

    /** A signed-in user whose name, surname and e-mail are all known. */
    public boolean isComplete() {
        // Empty strings count as missing, the same as null.
        return isValid() && name != null && !name.isEmpty() && surname != null && !surname.isEmpty()
                && email != null && !email.isEmpty();
    }

    // --- profile

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSimpleId() {
        return simpleId;
    }

    public void setSimpleId(String simpleId) {
        this.simpleId = simpleId;
    }

    public String getState() {
        return state;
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

    public String getCompleteName() {
        // Missing parts become empty strings, and trim removes the leftover space. A name X with
        // no surname gives "X"; both missing give "".
        return ((name == null ? "" : name) + " " + (surname == null ? "" : surname)).trim();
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

    public boolean hasMobile() {
        return mobileNumber != null && !mobileNumber.isEmpty();
    }

    public String getCompleteMobileNumberFormatted() {
        if (!hasMobile()) {
            return null;
        }
        // Prefix and number are joined by a space, so "+39" and "0612" give "+39 0612". Without a
        // prefix the number is returned alone.
        return (mobilePrefix == null ? "" : mobilePrefix + " ") + mobileNumber;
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

    public String getProfileImgThumb() {
        return profileImgThumb;
    }

    public void setProfileImgThumb(String profileImgThumb) {
        this.profileImgThumb = profileImgThumb;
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

    /** The HTML banner shown on the business profile screens, or null. */
    public String getBusinessBanner() {
        return businessBanner;
    }

    public String getProfileUrl() {
        return profileImgUrl;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferral_code() {
        // Never null, unlike getReferralCode.
        return referral_code == null ? "" : referral_code;
    }

    public boolean hasInvitedFriend() {
        return invitedFriend;
    }

    public boolean isPrefBlind() {
        return prefBlind;
    }

    public boolean isPrefDisabled() {
        return prefDisabled;
    }

    public ExtrasWheelchairEnum getPrefWheelchair() {
        return prefWheelchair;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getSocialNumber() {
        return socialNumber;
    }

    public Boolean getNotSocialNumber() {
        return notSocialNumber;
    }

    public PaymentAccount.BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public EATerm getTermsByServiceType(ServiceType serviceType) {
        for (EATerm term : terms) {
            if (term.getType() == serviceType) {
                return term;
            }
        }
        return null;
    }

    // --- favourite addresses

    public List<EAAddress> getFavAddresses() {
        return favAddresses;
    }

    /** With onlyComplete, only the favourites that have a position. */
    public List<EAAddress> getFavAddresses(boolean onlyComplete) {
        // Without the filter the live list itself is returned, so changes made to it change the
        // user.
        if (!onlyComplete) {
            return favAddresses;
        }
        List<EAAddress> result = new ArrayList<>();
        for (EAAddress address : favAddresses) {
            // An address has a position when either coordinate is non-zero, so one at exactly (0,
            // 0) is left out.
            if (address.getLatitude() != 0 || address.getLongitude() != 0) {
                result.add(address);
            }
        }
        return result;
    }

    /** The favourite at the same place as the given address, or null. */
    public EAAddress getFavoriteFor(EAAddress address) {
        if (address == null) {
            return null;
        }
        for (EAAddress favorite : favAddresses) {
            // Both coordinates must be within 1e-5 degrees, and the first favourite that matches
            // is returned.
            if (Math.abs(favorite.getLatitude() - address.getLatitude()) < 1e-5
                    && Math.abs(favorite.getLongitude() - address.getLongitude()) < 1e-5) {
                return favorite;
            }
        }
        return null;
    }

    // --- credit and MaaS wallet

    public double getCredit() {
        return credit;
    }

    public double getAvailableCredit() {
        return credit;
    }

    public String getCreditCurrency() {
        return creditCurrency;
    }

    public boolean hasAvailableCredit() {
        // Strictly positive, so zero or negative credit counts as none.
        return credit > 0;
    }

    public boolean creditValidFor(double cost) {
        // Inclusive: a credit of 5.0 covers a cost of 5.0.
        return credit >= cost;
    }

    public Double getMaasWalletValue() {
        return maasWalletValue;
    }

    public boolean isMaas4ItalyActive() {
        return maas4ItalyActive;
    }

    public void setMaas4ItalyActive(boolean maas4ItalyActive) {
        this.maas4ItalyActive = maas4ItalyActive;
    }

    /** The city of the Maas4Italy experimentation the user joined (e.g. ROMA), or null. */
    public String getMaas4ItalyCityId() {
        return maas4ItalyCityId;
    }

    public boolean isMaas() {
        return maas;
    }

    public void setMaas(boolean maas) {
        this.maas = maas;
    }

    public boolean getShowMaas() {
        return showMaas;
    }

    public void setShowMaas(boolean showMaas) {
        this.showMaas = showMaas;
    }

    // --- payment account

    public List<EAPaymentCard> getPaymentCards() {
        return paymentCards;
    }

    public EAPaymentCard getPaymentCardById(String cardId) {
        // A null id finds nothing; otherwise the card id must be an exact match.
        if (cardId == null) {
            return null;
        }
        for (EAPaymentCard card : paymentCards) {
            if (cardId.equals(card.getId())) {
                return card;
            }
        }
        return null;
    }

    public boolean isCreditCardSet() {
        return !paymentCards.isEmpty();
    }

    public String getStripeCustomerId() {
        return stripeCustomerId;
    }

    public boolean getHasStripeId() {
        return stripeCustomerId != null && !stripeCustomerId.isEmpty();
    }

    public String getBraintreeCustomerId() {
        return braintreeCustomerId;
    }

    public void setBraintreeCustomerId(String braintreeCustomerId) {
        this.braintreeCustomerId = braintreeCustomerId;
    }

    public PayPalAccount getPayPalAccount() {
        return payPalAccount;
    }

    public void setPayPalAccount(PayPalAccount payPalAccount) {
        // A null account is replaced by an empty one to keep the field non-null.
        this.payPalAccount = payPalAccount == null ? new PayPalAccount() : payPalAccount;
    }

    public String getPaypalToken() {
        return payPalAccount.getToken();
    }

    public String getPaypalEmail() {
        return payPalAccount.getEmail();
    }

    public boolean isPayPalSet() {
        // Set means a non-empty Braintree token; an empty account has none.
        return payPalAccount.getToken() != null && !payPalAccount.getToken().isEmpty();
    }

    public EASatispayAccount getSatispayAccount() {
        return satispayAccount;
    }

    public void setSatispayAccount(EASatispayAccount satispayAccount) {
        this.satispayAccount = satispayAccount;
    }

    public boolean isSatispaySet() {
        return satispayAccount != null && satispayAccount.isValid();
    }

    public boolean isSatispayBusiness() {
        return satispayAccount != null && satispayAccount.hasPaymentProfileLinked();
    }

    public boolean isPayPalBusiness() {
        return payPalAccount.hasPaymentProfileLinked();
    }

    public String getSatispayCustomerId() {
        return satispayAccount == null ? null : satispayAccount.getCustomerId();
    }

    public String getSatispayMobile() {
        return satispayAccount == null ? null : satispayAccount.getMobile();
    }

    public boolean isBancomatPaySet() {
        return bancomatPayAccount != null && bancomatPayAccount.getMobile() != null;
    }

    public List<PaymentAccount.PostpaidMethod> getPostpaidMethods() {
        return postpaidMethods;
    }

    public PaymentAccount.PostpaidMethod getPostpaidMethod(String methodId) {
        for (PaymentAccount.PostpaidMethod method : postpaidMethods) {
            // Methods with a null id never match, and a null methodId finds nothing.
            if (method.getId() != null && method.getId().equals(methodId)) {
                return method;
            }
        }
        return null;
    }

    public boolean isSubscriptionSet() {
        return !postpaidMethods.isEmpty();
    }

    public boolean isSubscriberTTSet() {
        return subscriberTTName != null;
    }

    public boolean hasSubscriberTT() {
        return isSubscriberTTSet();
    }

    public String getSubscriberTTName() {
        return subscriberTTName;
    }

    // --- business profiles

    public List<PaymentProfile> getPaymentProfiles() {
        return paymentProfiles;
    }

    public boolean hasPaymentProfile() {
        return !paymentProfiles.isEmpty();
    }

    public PaymentProfile getPaymentProfile() {
        // The first profile stands for the user's business profile; with none the result is null.
        return paymentProfiles.isEmpty() ? null : paymentProfiles.get(0);
    }

    /** How many of the user's payment methods are linked to the business profile. */
    public int countBusinessLinkedMethod() {
        // Counts linked cards, Satispay, PayPal and postpaid methods; Bancomat Pay is not counted.
        int count = 0;
        for (EAPaymentCard card : paymentCards) {
            if (card.hasPaymentProfileLinked()) {
                count++;
            }
        }
        if (satispayAccount != null && satispayAccount.hasPaymentProfileLinked()) {
            count++;
        }
        if (payPalAccount.hasPaymentProfileLinked()) {
            count++;
        }
        for (PaymentAccount.PostpaidMethod method : postpaidMethods) {
            if (method.hasPaymentProfileLinked()) {
                count++;
            }
        }
        return count;
    }

    // --- the payment method chosen on this device

    public PaymentMethodTypeEnum getSelectedPaymentMethod() {
        if (selectedPaymentMethod == null) {
            // Never null: an unset choice falls back to the enum's default.
            return PaymentMethodTypeEnum.getDefaultPaymentMethod();
        }
        return selectedPaymentMethod;
    }

    public void setSelectedPaymentMethod(PaymentMethodTypeEnum selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public String getSelectedPaymentCardId() {
        return selectedPaymentCardId;
    }

    public void setSelectedPaymentCardId(String selectedPaymentCardId) {
        this.selectedPaymentCardId = selectedPaymentCardId;
    }

    public String getSelectedSubscriptionId() {
        return selectedSubscriptionId;
    }

    public void setSelectedSubscriptionId(String selectedSubscriptionId) {
        this.selectedSubscriptionId = selectedSubscriptionId;
    }

    public String getSelectedPaymentSourceId() {
        return selectedPaymentSourceId;
    }

    public void setSelectedPaymentSourceId(String selectedPaymentSourceId) {
        this.selectedPaymentSourceId = selectedPaymentSourceId;
    }

    public PaymentMethodInfo getSelectedPaymentMethodInfo() {
        // Goes through getSelectedPaymentMethod, so an unset choice shows the default method.
        return getPaymentInfo(getSelectedPaymentMethod());
    }

    /** What the app shows and sends for a payment method of this user. */
    public PaymentMethodInfo getPaymentInfo(PaymentMethodTypeEnum type) {
        // No type, or on-board payment, gets the on-board label and is never business.
        if (type == null || type == PaymentMethodTypeEnum.ON_BOARD) {
            return getOnBoardInfo();
        }
        Context context = DraleLia.getInstance();
        PaymentMethod method = new PaymentMethod(type);
        // Without a context, the enum value is the only label available.
        String description = context == null ? type.getValue() : context.getString(method.getIntAliasName());
        boolean business = false;
        if (type == PaymentMethodTypeEnum.CREDIT_CARD) {
            // Uses the card chosen on the device. If the user no longer holds it, the generic
            // label stays and business stays false.
            EAPaymentCard card = getPaymentCardById(selectedPaymentCardId);
            if (card != null) {
                business = card.hasPaymentProfileLinked();
                if (context != null) {
                    description = card.getReadableCreditCard(context);
                }
            }
        } else if (type == PaymentMethodTypeEnum.PAYPAL) {
            business = payPalAccount.hasPaymentProfileLinked();
        } else if (type == PaymentMethodTypeEnum.SATISPAY) {
            business = isSatispayBusiness();
        } else if (type == PaymentMethodTypeEnum.SUBSCRIBER) {
            // Postpaid methods are looked up by selectedSubscriptionId, not by
            // selectedPaymentSourceId.
            PaymentAccount.PostpaidMethod postpaidMethod = getPostpaidMethod(selectedSubscriptionId);
            if (postpaidMethod != null) {
                business = postpaidMethod.hasPaymentProfileLinked();
                description = postpaidMethod.getDescription();
            }
        } else if (type == PaymentMethodTypeEnum.BIZ) {
            // BIZ always counts as business, with no account to check.
            business = true;
        }
        return new PaymentMethodInfo(type, description, method.getIntResourceIcon(), business);
    }

    public PaymentMethodInfo getOnBoardInfo() {
        PaymentMethod method = new PaymentMethod(PaymentMethodTypeEnum.ON_BOARD);
        return new PaymentMethodInfo(PaymentMethodTypeEnum.ON_BOARD, getOnBoardDescription(true), method.getIntResourceIcon(), false);
    }

    public String getOnBoardDescription(boolean isOnBoardSupported) {
        Context context = DraleLia.getInstance();
        if (context == null) {
            return PaymentMethodTypeEnum.ON_BOARD.getValue();
        }
        // The flag picks between the two on-board labels, and getOnBoardInfo always passes true.
        return context.getString(isOnBoardSupported ? R.string.pay_on_board : R.string.title_on_board_not_supported);
    }

    /**
     * The selected payment method's label with its text colour: red when it cannot pay (none
     * chosen, or a wallet whose credit does not cover the amount), else the normal text colour.
     */
    public ShortPaymentMethodDescription getShortPaymentMethodDescription(Double amount) {
        PaymentMethodInfo info = getSelectedPaymentMethodInfo();
        // Example: WALLET with credit 3.0 and amount 5.0 is not usable and shows red. With amount
        // null the wallet is not checked and counts as usable. NONE is never usable.
        boolean usable = info.getType() != PaymentMethodTypeEnum.NONE
                && (info.getType() != PaymentMethodTypeEnum.WALLET || amount == null || creditValidFor(amount));
        return new ShortPaymentMethodDescription(info.getDescription(), usable ? R.color.dark_text : R.color.dralelia_red);
    }

    /** A payment method's label and the colour resource to show it in. */
    public static class ShortPaymentMethodDescription implements Serializable {
        private final String text;
        private final int color;

        public ShortPaymentMethodDescription(String text, int color) {
            this.text = text;
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }
    }

    /** A payment method as the ride screens show it: type, label, icon, personal or business. */
    public static class PaymentMethodInfo implements Serializable {
        private final PaymentMethodTypeEnum type;
        private final String description;
        private final int icon;
        private final boolean business;

        public PaymentMethodInfo(PaymentMethodTypeEnum type, String description, int icon, boolean business) {
            this.type = type;
            this.description = description;
            this.icon = icon;
            this.business = business;
        }

        public PaymentMethodTypeEnum getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public int getIcon() {
            return icon;
        }

        public boolean isBusiness() {
            return business;
        }

        /** Paid through the app, not to the driver on board. */
        public boolean isApp() {
            // Both ON_BOARD and NONE count as not paid through the app.
            return type != PaymentMethodTypeEnum.ON_BOARD && type != PaymentMethodTypeEnum.NONE;
        }
    }

    /** The PayPal account linked through Braintree. */
    public static class PayPalAccount implements Serializable {
        private String token;
        private String email;
        private String name;
        private String surname;
        /**
         * Business profiles the PayPal account is linked to; a non-empty list means business use.
         */
        private final List<String> paymentProfileIds = new ArrayList<>();

        public PayPalAccount() {
        }

        public PayPalAccount(JSONObject json) {
            token = json.optString("token", null);
            email = json.optString("email", null);
            name = json.optString("name", null);
            surname = json.optString("surname", null);
            // Each entry is read with optString, so non-string ids are stored as their text form.
            JSONArray ids = json.optJSONArray("p_profile_id");
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    paymentProfileIds.add(ids.optString(i));
                }
            }
        }

        public String getToken() {
            return token;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getSurname() {
            return surname;
        }

        public boolean hasPaymentProfileLinked() {
            return !paymentProfileIds.isEmpty();
        }

        public String togglePaymentProfileLinked() {
            // Names the action that flips the current link state: "unbind" when linked, "bind"
            // when not.
            return hasPaymentProfileLinked() ? "unbind" : "bind";
        }
    }
}
