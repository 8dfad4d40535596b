/*
 * Stand-in for the app's account endpoints (authsrv: phone verification, sign-up, sign-in, number and
 * referral checks; datasrv: the user's profile). Everything is answered from the store: the users that
 * signed up here or come from the seed (collection "users"), the verifications sent ("verifications",
 * each with the code a real SMS would carry) and the referral codes ("referrals"); a user's business
 * profiles, billing address, tax code and accepted terms are kept on the user (the billing data on its payment account); the referral programme
 * ("referral_programs") and the promotions ("promotions", those with an "agreement" code only for users
 * who added it) come from the seed. A VAT number is checked by its form and check digit (the VIES registry a
 * backend asks can't be had, so it gives no company name nor address). Logging out drops the user's token,
 * deactivating the account (Elimina il mio account) drops the user;
 * the answer to a review request (refused, or gone to the store) is kept on the user, and so is that the user shared
 * the invite (has_invited_friend). The profile photo sent (a JPEG in base64) is kept as a picture of its own
 * ("photos"), served on this server, and the user's profile_img is its address, as the app loads it.
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public final class AccountRoutes {
    private static final String AUTH = "/[^/]+/authsrv/";
    private static final String DATA = "/[^/]+/datasrv/";

    private AccountRoutes() {
    }

    public static void register(Backend b) {
        b.route("POST", AUTH + "v3/users/verify/mobile", r -> sendSms(b, r));
        b.route("GET", AUTH + "v5/users/numbers/([^/]+)/check", r -> checkNumber(b, r));
        b.route("GET", AUTH + "v5/codes/([^/]+)/valid", r -> checkReferral(b, r));
        b.route("POST", AUTH + "v5/users/signup", r -> signInOrUp(b, r, true));
        b.route("POST", AUTH + "v5/users/signin", r -> signInOrUp(b, r, false));
        b.route("DELETE", AUTH + "v3/logout", r -> logout(b, r));
        b.route("POST", DATA + "v5/users/disactive", r -> deactivate(b, r));
        b.route("GET", DATA + "v5/users", r -> getUser(b, r));
        b.route("PUT", DATA + "v3/users", r -> updateUser(b, r));
        b.route("GET", "/datasrv/photos/([^/]+)\\.jpg", r -> photo(b, r.group(1)));
        b.route("PUT", DATA + "v5/users/([^/]+)/reviews/(refuse|market)", r -> review(b, r));
        b.route("PATCH", DATA + "v5/users/([^/]+)/profile/address", r -> billingAddress(b, r));
        b.route("POST", DATA + "v7/services/([^/]+)/termsandconditions", r -> acceptTerms(b, r));
        b.route("PATCH", DATA + "v5/users/([^/]+)/business/([^/]+)", r -> updateBusiness(b, r));
        b.route("GET", DATA + "v5/users/([^/]+)/business/([^/]+)/validate", r -> validateBusiness(b, r));
        b.route("POST", DATA + "v3/users/payment-profile", r -> saveBusiness(b, r));
        b.route("GET", DATA + "v5/users/([^/]+)/referral", r -> referral(b, r));
        b.route("PATCH", DATA + "v5/users/([^/]+)/invite/shared", r -> inviteShared(b, r));
        b.route("GET", DATA + "v5/promotions", r -> promotions(b, r));
        b.route("POST", DATA + "v5/agreements", r -> addAgreement(b, r));
    }

    private static Backend.Response sendSms(Backend b, Backend.Request r) {
        JsonObject mobile = r.json().getAsJsonObject("mobile");
        if (mobile == null || blank(mobile, "prefix") || blank(mobile, "number")) {
            return Backend.Response.error(400, "mobile required");
        }
        JsonObject v = new JsonObject();
        v.addProperty("request_id", UUID.randomUUID().toString());
        v.addProperty("prefix", mobile.get("prefix").getAsString());
        v.addProperty("number", mobile.get("number").getAsString());
        v.addProperty("code", String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
        b.collection("verifications").add(v);
        // The stand-in is the phone network too: the SMS a phone would get
        System.out.println("SMS to " + v.get("prefix").getAsString() + " " + v.get("number").getAsString() + ": your code is " + v.get("code").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("request_id", v.get("request_id").getAsString());
        return Backend.Response.ok(out);
    }

    private static Backend.Response checkNumber(Backend b, Backend.Request r) throws Exception {
        String number = java.net.URLDecoder.decode(r.group(1), "UTF-8");
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("number_exist", findUser(b, number) != null);
        return Backend.Response.ok(out);
    }

    private static Backend.Response checkReferral(Backend b, Backend.Request r) {
        String code = r.group(1);
        boolean found = b.collection("referrals").stream().anyMatch(o -> code.equalsIgnoreCase(str(o, "code")))
                || b.collection("users").stream().anyMatch(o -> code.equalsIgnoreCase(str(o, "referral_code")));
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("referral_found", found);
        return Backend.Response.ok(out);
    }

    /** The number the app sent, with or without its prefix, matches a stored user's mobile. */
    private static JsonObject findUser(Backend b, String number) {
        String n = number.replace(" ", "");
        for (JsonObject u : b.collection("users")) {
            JsonObject m = u.getAsJsonObject("mobile");
            if (m == null) {
                continue;
            }
            String local = str(m, "number");
            if (n.equals(local) || n.equals(str(m, "prefix") + local)) {
                return u;
            }
        }
        return null;
    }

    private static Backend.Response signInOrUp(Backend b, Backend.Request r, boolean signUp) {
        JsonObject req = r.json();
        JsonObject verification = null;
        for (JsonObject v : b.collection("verifications")) {
            if (str(v, "request_id") != null && str(v, "request_id").equals(str(req, "request_id"))) {
                verification = v;
            }
        }
        if (verification == null) {
            return Backend.Response.error(404, "unknown request_id");
        }
        if (!str(verification, "code").equals(str(req, "code"))) {
            return Backend.Response.error(401, "wrong code");
        }
        String number = str(verification, "number");
        JsonObject user = findUser(b, number);
        boolean already = user != null;
        if (!already) {
            if (!signUp) {
                return Backend.Response.error(404, "user not found");
            }
            user = new JsonObject();
            user.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            user.addProperty("state", "ACTIVE");
            JsonObject mobile = new JsonObject();
            mobile.addProperty("prefix", str(verification, "prefix"));
            mobile.addProperty("number", number);
            mobile.addProperty("validated", true);
            user.add("mobile", mobile);
            for (String k : new String[]{"name", "surname", "email", "registration_partner", "agreement_code", "referral", "social_number"}) {
                if (req.has(k) && !req.get(k).isJsonNull()) {
                    user.add(k, req.get(k));
                }
            }
            if (req.has("preferences")) {
                user.add("preferences", req.get("preferences"));
            }
            user.addProperty("referral_code", user.get("_id").getAsString().substring(0, 6).toUpperCase());
            b.collection("users").add(user);
        }
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        b.collection("verifications").remove(verification);

        JsonObject tokens = new JsonObject();
        tokens.addProperty("access", token);
        tokens.addProperty("expiration", "3600");
        tokens.addProperty("refresh", UUID.randomUUID().toString());
        tokens.addProperty("refresh_expiration", "86400");
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("tokens", tokens);
        out.addProperty("role", "user");
        out.addProperty("already_registered", already);
        out.addProperty("referral_with_onboarding", false);
        out.addProperty("show_maas_4_italy", !b.collection("maas_cities").isEmpty());
        return Backend.Response.ok(out);
    }

    /** The user whose token the request carries as "Authorization: Bearer TOKEN". */
    private static JsonObject caller(Backend b, Backend.Request r) {
        String auth = r.headers.get("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String token = auth.substring("Bearer ".length());
        for (JsonObject u : b.collection("users")) {
            if (token.equals(str(u, "token"))) {
                return u;
            }
        }
        return null;
    }

    private static Backend.Response getUser(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        return savedUser(user);
    }

    private static Backend.Response logout(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        user.remove("token");
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    private static Backend.Response deactivate(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        b.collection("users").remove(user);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    private static Backend.Response review(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null || !r.group(1).equals(str(user, "_id"))) {
            return Backend.Response.error(401, "not signed in");
        }
        user.addProperty("review", r.group(2));
        return Backend.Response.ok(new JsonObject());
    }

    private static Backend.Response updateUser(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject req = r.json();
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            String k = e.getKey();
            if (e.getValue().isJsonNull() || k.equals("tc_accepted") || k.equals("mobile") || k.equals("code") || k.equals("request_id")) {
                continue;
            }
            if (k.equals("profile_img")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", UUID.randomUUID().toString());
                photo.add("jpeg", e.getValue());
                b.collection("photos").add(photo);
                user.addProperty(k, b.url() + "/datasrv/photos/" + str(photo, "id") + ".jpg");
                continue;
            }
            user.add(k, e.getValue());
            if (k.equals("preferences") || k.equals("email")) {
                info.add(k, e.getValue());
            }
        }
        // the billing data sit on the payment account, where the app reads them
        for (String k : new String[]{"billing_address", "social_number", "not_social_number"}) {
            if (!req.has(k) || req.get(k).isJsonNull()) {
                continue;
            }
            JsonObject account = user.has("payment_account") ? user.getAsJsonObject("payment_account") : new JsonObject();
            account.add(k, req.get(k));
            user.add("payment_account", account);
            info.add("payment_account", account);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("tokens", tokensOf(user));
        out.addProperty("role", "user");
        out.addProperty("already_registered", true);
        out.add("info", info);
        return Backend.Response.ok(out);
    }

    /** A profile photo, as a JPEG. */
    private static Backend.Response photo(Backend b, String id) {
        JsonObject photo = b.find("photos", "id", id).stream().findFirst().orElse(null);
        return photo == null ? Backend.Response.error(404, "no photo") : new Backend.Response(200, str(photo, "jpeg"), "image/jpeg");
    }

    /** The caller's user when the path's user id is the caller's own; null otherwise. */
    private static JsonObject owner(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        return user != null && r.group(1).equals(str(user, "_id")) ? user : null;
    }

    /** {status, user}: the stored user as GET v5/users gives it. */
    private static Backend.Response savedUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("token");
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("user", copy);
        return Backend.Response.ok(out);
    }

    private static Backend.Response billingAddress(Backend b, Backend.Request r) {
        JsonObject user = owner(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject account = user.has("payment_account") ? user.getAsJsonObject("payment_account") : new JsonObject();
        account.add("billing_address", r.json());
        user.add("payment_account", account);
        return savedUser(user);
    }

    private static Backend.Response inviteShared(Backend b, Backend.Request r) {
        JsonObject user = owner(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        user.addProperty("has_invited_friend", true);
        return savedUser(user);
    }

    private static Backend.Response acceptTerms(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonArray terms = user.has("terms") ? user.getAsJsonArray("terms") : new JsonArray();
        JsonObject term = new JsonObject();
        term.addProperty("type", r.group(1).toUpperCase());
        term.addProperty("accepted", r.json().has("accepted") && r.json().get("accepted").getAsBoolean());
        term.addProperty("date", java.time.Instant.now().toString());
        terms.add(term);
        user.add("terms", terms);
        return savedUser(user);
    }

    /** Updates the caller's business profile with that VAT number from the fields sent. */
    private static Backend.Response updateBusiness(Backend b, Backend.Request r) {
        JsonObject user = owner(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject profile = null;
        for (JsonElement p : user.has("payment_profile") ? user.getAsJsonArray("payment_profile") : new JsonArray()) {
            if (r.group(2).equals(str(p.getAsJsonObject(), "vat_number"))) {
                profile = p.getAsJsonObject();
            }
        }
        if (profile == null) {
            return Backend.Response.error(404, "no business profile " + r.group(2));
        }
        JsonObject req = r.json();
        for (String k : new String[]{"business_name", "email", "email_admin", "sdi", "electronic_billing"}) {
            if (req.has(k) && !req.get(k).isJsonNull()) {
                profile.add(k, req.get(k));
            }
        }
        addBillingAddress(profile, req);
        return businessSaved(user);
    }

    /** The billing address sent (its town as "town" or "city"), onto the profile. */
    private static void addBillingAddress(JsonObject profile, JsonObject req) {
        JsonObject sent = req.getAsJsonObject("billing_address");
        if (sent != null) {
            JsonObject address = new JsonObject();
            address.add("address", sent.get("address"));
            address.add("town", sent.has("town") ? sent.get("town") : sent.get("city"));
            address.add("zip_code", sent.get("zip_code"));
            address.add("province", sent.get("province"));
            address.add("country", sent.get("country"));
            profile.add("billing_address", address);
        }
    }

    /** {status, info}: the user's business profiles, as a save or an update answers. */
    private static Backend.Response businessSaved(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("email", false);
        info.add("payment_profile", user.get("payment_profile"));
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("info", info);
        return Backend.Response.ok(out);
    }

    /** Whether the VAT number in the path is a well-formed one ("IT" and 11 digits, the last a check digit). */
    private static Backend.Response validateBusiness(Backend b, Backend.Request r) {
        if (owner(b, r) == null) {
            return Backend.Response.error(401, "not signed in");
        }
        String vat = r.group(2).toUpperCase().replaceFirst("^IT", "");
        boolean valid = vat.matches("[0-9]{11}");
        int sum = 0;
        for (int i = 0; valid && i < 10; i++) {
            int d = (vat.charAt(i) - '0') * (i % 2 + 1);
            sum += d > 9 ? d - 9 : d;
        }
        JsonObject validation = new JsonObject();
        // Only the form and the check digit decide validity here, so a well-formed number that no
        // business is registered under still comes back valid, whereas the VIES registry answers
        // whether the number is actually registered.
        validation.addProperty("valid", valid && (10 - sum % 10) % 10 == vat.charAt(10) - '0');
        validation.addProperty("vat_number", r.group(2));
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("vies_validation", validation);
        return Backend.Response.ok(out);
    }

    /** Adds a business profile to the caller from the fields sent. */
    private static Backend.Response saveBusiness(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject req = r.json();
        JsonObject profile = new JsonObject();
        profile.addProperty("_id", UUID.randomUUID().toString());
        for (String k : new String[]{"validated", "business_name", "vat_number", "email", "email_admin", "sdi", "electronic_billing", "disable_edit"}) {
            if (req.has(k) && !req.get(k).isJsonNull()) {
                profile.add(k, req.get(k));
            }
        }
        addBillingAddress(profile, req);
        JsonArray profiles = user.has("payment_profile") ? user.getAsJsonArray("payment_profile") : new JsonArray();
        profiles.add(profile);
        user.add("payment_profile", profiles);
        return businessSaved(user);
    }

    /**
     * The caller's referral: their code, the seed's programme (tickets, message, credit per first ride)
     * and the users who signed up with the code, counting those with a finished ride.
     */
    private static Backend.Response referral(Backend b, Backend.Request r) {
        JsonObject user = owner(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        String code = str(user, "referral_code");
        JsonObject program = b.collection("referral_programs").get(0);
        int registered = 0;
        int firstRides = 0;
        for (JsonObject u : b.collection("users")) {
            if (code != null && code.equalsIgnoreCase(str(u, "referral"))) {
                registered++;
                JsonObject stats = u.getAsJsonObject("statistics");
                if (stats != null && stats.get("ended_requests").getAsLong() > 0) {
                    firstRides++;
                }
            }
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("registered", registered);
        statistics.addProperty("firstRides", firstRides);
        statistics.addProperty("creditsOwnerReceived", firstRides * program.get("credit_per_first_ride").getAsInt());
        statistics.add("currency", program.get("currency"));
        JsonObject message = new JsonObject();
        for (String lang : new String[]{"it", "en"}) {
            message.addProperty(lang, program.getAsJsonObject("message").get(lang).getAsString().replace("{code}", code));
        }
        JsonObject referral = new JsonObject();
        referral.add("type", program.get("type"));
        referral.addProperty("code", code);
        referral.add("tickets", program.get("tickets"));
        referral.add("statistics", statistics);
        referral.add("message", message);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("referral", referral);
        return Backend.Response.ok(out);
    }

    /** The promotions open to everyone and those of the agreements the user (query uid) has added. */
    private static Backend.Response promotions(Backend b, Backend.Request r) {
        String uid = r.query.get("uid");
        JsonObject user = uid == null ? null : b.find("users", "_id", uid).stream().findFirst().orElse(null);
        JsonArray codes = user != null && user.has("agreement_codes") ? user.getAsJsonArray("agreement_codes") : new JsonArray();
        JsonArray promos = new JsonArray();
        for (JsonObject p : b.collection("promotions")) {
            if (p.get("agreement") == null || codes.contains(p.get("agreement"))) {
                promos.add(p);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("promotions", promos);
        return Backend.Response.ok(out);
    }

    /** Adds an agreement code to the caller: known codes are those of the seed's agreement promotions. */
    private static Backend.Response addAgreement(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        String code = str(r.json(), "code");
        JsonArray agreement = new JsonArray();
        for (JsonObject p : b.collection("promotions")) {
            if (code != null && code.equalsIgnoreCase(str(p, "agreement"))) {
                agreement.add(p);
            }
        }
        if (agreement.size() == 0) {
            return Backend.Response.error(404, "unknown agreement code");
        }
        JsonArray codes = user.has("agreement_codes") ? user.getAsJsonArray("agreement_codes") : new JsonArray();
        codes.add(agreement.get(0).getAsJsonObject().get("agreement"));
        user.add("agreement_codes", codes);
        JsonObject info = new JsonObject();
        info.add("agreement_codes", codes);
        info.add("agreement", agreement);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("info", info);
        return Backend.Response.ok(out);
    }

    private static JsonObject tokensOf(JsonObject user) {
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access", str(user, "token"));
        tokens.addProperty("expiration", "3600");
        tokens.addProperty("refresh", "");
        tokens.addProperty("refresh_expiration", "86400");
        return tokens;
    }

    private static boolean blank(JsonObject o, String k) {
        String s = str(o, k);
        return s == null || s.trim().isEmpty();
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }
}
