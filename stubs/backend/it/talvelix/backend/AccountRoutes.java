/*
 * Stand-in for the app's account endpoints (authsrv: phone verification, sign-up, sign-in, number and
 * referral checks; datasrv: the user's profile). Everything is answered from the store: the users that
 * signed up here or come from the seed (collection "users"), the verifications sent ("verifications",
 * each with the code a real SMS would carry) and the referral codes ("referrals").
 */
package it.talvelix.backend;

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
        b.route("GET", DATA + "v5/users", r -> getUser(b, r));
        b.route("PUT", DATA + "v3/users", r -> updateUser(b, r));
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
        JsonObject copy = user.deepCopy();
        copy.remove("token");
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("user", copy);
        return Backend.Response.ok(out);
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
            user.add(k, e.getValue());
            if (k.equals("preferences") || k.equals("email")) {
                info.add(k, e.getValue());
            }
        }
        if (req.has("billing_address") && !req.get("billing_address").isJsonNull()) {
            JsonObject account = user.has("payment_account") ? user.getAsJsonObject("payment_account") : new JsonObject();
            account.add("billing_address", req.get("billing_address"));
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
