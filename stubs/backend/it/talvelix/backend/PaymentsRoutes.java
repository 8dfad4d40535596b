/*
 * Stand-in for the app's payment endpoints (datasrv: cards, PayPal, Satispay, Bancomat Pay, subscriber card,
 * vouchers, the chosen method, links to a business profile, debts, settling a ride, VDC codes, pay on the fly; the urbi shop API: payment modes, their set-up,
 * the user config and shop orders). What the app adds is kept on the caller's user ("users", matched by the bearer
 * token) or in the "payment_modes" and "shop_orders" collections; vouchers, debts, subscriber cards, VDC codes, drivers and
 * card tags come from stubs/backend/seed/payments.json. Nothing is charged: a payment to confirm comes
 * back with a PaymentIntent that still needs the app's confirmation (Stripe stand-in: unpaid). A card's expiry
 * and the charges off-session (a shop order, a ride confirmed by card) come from the Stripe stand-in, as a real
 * backend has them from Stripe.
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.StripeIntent;
import java.util.UUID;

public final class PaymentsRoutes {
    private static final String DATA = "/[^/]+/datasrv/";
    private static final String URBI = "/[^/]+/api/v3/";

    private PaymentsRoutes() {
    }

    public static void register(Backend b) {
        b.route("POST", DATA + "v3/users/cards", r -> withUser(b, r, u -> addCard(u, r.json())));
        b.route("DELETE", DATA + "v3/users/cards", r -> withUser(b, r, u -> deleteCard(u, r.json())));
        b.route("GET", DATA + "v5/users/creditcards/tags", r -> cardTags(b));
        b.route("PUT", DATA + "v3/users/(cards|paypal|satispay)/(bind|unbind)", r -> withUser(b, r, u -> bind(u, r.group(1), "bind".equals(r.group(2)), r.json())));
        b.route("PATCH", DATA + "v5/users/([^/]+)/payment/select", r -> withUser(b, r, u -> select(u, r.json())));
        b.route("GET", DATA + "v3/users/braintree/token", r -> withUser(b, r, u -> braintreeToken(u)));
        b.route("POST", DATA + "v3/users/payments/braintree/paypal", r -> withUser(b, r, u -> addPaypal(u, r.json())));
        b.route("DELETE", DATA + "v3/users/payments/braintree/paypal", r -> withUser(b, r, u -> removePaypal(u)));
        b.route("POST", DATA + "v5/users/([^/]+)/satispay/authorization", r -> withUser(b, r, u -> satispay(u, r.json())));
        b.route("POST", DATA + "v4/users/satispay", r -> withUser(b, r, u -> satispay(u, r.json())));
        b.route("DELETE", DATA + "v4/users/satispay", r -> withUser(b, r, u -> removeSatispay(u)));
        b.route("POST", DATA + "v4/users/bancomatpay", r -> withUser(b, r, u -> bancomatPay(u, r.json())));
        b.route("POST", DATA + "v5/users/([^/]+)/subscriber_tt", r -> withUser(b, r, u -> addSubscriber(b, u, r.json())));
        b.route("DELETE", DATA + "v5/users/([^/]+)/subscriber_tt", r -> withUser(b, r, u -> removeSubscriber(u)));
        b.route("POST", DATA + "v3/users/promos/redeem", r -> withUser(b, r, u -> redeem(b, u, r.json())));
        b.route("PUT", DATA + "v5/payments/debts/([^/]+)/extinguish", r -> withUser(b, r, u -> extinguish(b, u, r.group(1), r.json())));
        b.route("PUT", DATA + "v5/requests/([^/]+)/settle", r -> withUser(b, r, u -> settle(b, u, r.group(1), r.json())));
        b.route("POST", DATA + "v5/requests/([^/]+)/confirm", r -> withUser(b, r, u -> confirm(b, r.group(1))));
        b.route("GET", DATA + "v5/payments/vdc/validate", r -> vdc(b, r.query.get("code")));
        b.route("GET", DATA + "v5/pagaalvolo/app", r -> driverFromQr(b, r.query.get("qr")));
        b.route("POST", DATA + "v5/pagaalvolo/app", r -> withUser(b, r, u -> pavData(b, u, r.json())));
        b.route("PUT", DATA + "v5/pagaalvolo/app/([^/]+)", r -> withUser(b, r, u -> pagaAlVolo(b, u, r.group(1), r.json())));
        b.route("POST", DATA + "v5/pagaalvolo/app/([^/]+)/feedback(/text)?", r -> feedback(b, r.group(1), r.json()));
        b.route("PUT", URBI + "payment", r -> putPaymentMode(b, r));
        b.route("DELETE", URBI + "payment/([^/]+)", r -> deletePaymentMode(b, r));
        b.route("GET", URBI + "user/config", r -> userConfig(b, r));
        b.route("POST", URBI + "paymentModes/stripe/([^/]+)/setup", r -> setupPaymentMode(b, r));
        b.route("POST", URBI + "shop", r -> newShopOrder(b, r.json()));
        b.route("POST", URBI + "shop/([0-9]+)/process", r -> processShopOrder(b, r));
    }

    interface UserHandler {
        Backend.Response handle(JsonObject user) throws Exception;
    }

    /** Runs the handler on the user whose token the request carries ("Authorization: Bearer TOKEN"). */
    private static Backend.Response withUser(Backend b, Backend.Request r, UserHandler h) throws Exception {
        String auth = r.headers.get("authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring("Bearer ".length()) : null;
        for (JsonObject u : b.collection("users")) {
            if (token != null && token.equals(str(u, "token"))) {
                synchronized (u) {
                    return h.handle(u);
                }
            }
        }
        return Backend.Response.error(401, "not signed in");
    }

    private static JsonObject account(JsonObject user) {
        if (!user.has("payment_account") || !user.get("payment_account").isJsonObject()) {
            user.add("payment_account", new JsonObject());
        }
        return user.getAsJsonObject("payment_account");
    }

    private static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static Backend.Response savedUser(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("user", user.deepCopy());
        return Backend.Response.ok(out);
    }

    private static Backend.Response addCard(JsonObject user, JsonObject req) {
        String last4 = str(req, "last4");
        // The card token is only checked for being present. No Stripe or Braintree call is made:
        // the customer id and card ids are random strings made here, and the card shows only the
        // last4 the request sends.
        if (blank(req, "stripe_token") && blank(req, "braintree_nonce")) {
            return Backend.Response.error(400, "card token required");
        }
        if (last4 == null || !last4.matches("\\d{4}")) {
            return Backend.Response.error(400, "last4 required");
        }
        JsonObject stripe = child(account(user), "stripe");
        stripe.addProperty("customer_id", stripe.has("customer_id") ? str(stripe, "customer_id") : "cus_" + id());
        JsonObject card = new JsonObject();
        card.addProperty("id", id());
        card.addProperty("card_id", blank(req, "card_id") ? "card_" + id() : str(req, "card_id"));
        card.addProperty("card", last4);
        card.addProperty("description", str(req, "type_card"));
        card.addProperty("data", str(req, "holder_name"));
        card.add("p_profile_id", new JsonArray());
        card.addProperty("byCompany", false);
        array(stripe, "credit_cards").add(card);
        selectIfNone(user, "CREDIT_CARD", str(card, "card_id"));
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("role", "user");
        out.addProperty("already_registered", true);
        out.add("stripe", stripe.deepCopy());
        JsonObject info = new JsonObject();
        info.add("payment_account", account(user).deepCopy());
        out.add("info", info);
        return Backend.Response.ok(out);
    }

    private static Backend.Response deleteCard(JsonObject user, JsonObject req) {
        String cardId = str(req, "card_stripe_id");
        JsonArray cards = array(child(account(user), "stripe"), "credit_cards");
        // the app sends the card's id (the one it lists), as its selection does
        for (int i = 0; i < cards.size(); i++) {
            if (cardId != null && cardId.equals(str(cards.get(i).getAsJsonObject(), "id"))) {
                String stripeId = str(cards.remove(i).getAsJsonObject(), "card_id");
                JsonObject selected = account(user).getAsJsonObject("selected");
                if (selected != null && (cardId.equals(str(selected, "id")) || java.util.Objects.equals(stripeId, str(selected, "id")))) {
                    account(user).remove("selected");
                }
                JsonObject out = new JsonObject();
                out.addProperty("status", "OK");
                return Backend.Response.ok(out);
            }
        }
        return Backend.Response.error(404, "card not found");
    }

    /**
     * Links one of the user's methods (a card by its id, PayPal by its token, Satispay by its customer id) to the
     * user's business profile, or unlinks it: the profile's id is on the method's p_profile_id or not.
     */
    private static Backend.Response bind(JsonObject user, String kind, boolean bind, JsonObject req) {
        String ppid = str(req, "ppid");
        String paid = str(req, "paid");
        JsonObject profile = null;
        for (JsonElement p : array(user, "payment_profile")) {
            if (ppid != null && ppid.equals(str(p.getAsJsonObject(), "_id"))) {
                profile = p.getAsJsonObject();
            }
        }
        if (profile == null) {
            return Backend.Response.error(404, "business profile not found");
        }
        JsonObject method = null;
        if ("cards".equals(kind)) {
            for (JsonElement c : array(child(account(user), "stripe"), "credit_cards")) {
                if (paid != null && paid.equals(str(c.getAsJsonObject(), "id"))) {
                    method = c.getAsJsonObject();
                }
            }
        } else {
            JsonObject braintree = account(user).getAsJsonObject("braintree");
            JsonObject m = "paypal".equals(kind) ? (braintree == null ? null : braintree.getAsJsonObject("paypal")) : account(user).getAsJsonObject("satispay");
            if (m != null && paid != null && paid.equals(str(m, "paypal".equals(kind) ? "token" : "customer_id"))) {
                method = m;
            }
        }
        if (method == null) {
            return Backend.Response.error(404, "payment method not found");
        }
        JsonArray linked = array(method, "p_profile_id");
        linked.remove(new com.google.gson.JsonPrimitive(ppid));
        if (bind) {
            linked.add(ppid);
        }
        JsonObject info = new JsonObject();
        info.addProperty("email", false);
        info.add("payment_profile", user.get("payment_profile").deepCopy());
        info.add("payment_account", account(user).deepCopy());
        return info(info);
    }

    private static Backend.Response cardTags(Backend b) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        JsonArray tags = new JsonArray();
        b.collection("card_tags").forEach(t -> tags.add(t.deepCopy()));
        out.add("info", tags);
        return Backend.Response.ok(out);
    }

    private static void selectIfNone(JsonObject user, String type, String id) {
        if (!account(user).has("selected")) {
            JsonObject selected = new JsonObject();
            selected.addProperty("type", type);
            selected.addProperty("id", id);
            account(user).add("selected", selected);
        }
    }

    private static Backend.Response select(JsonObject user, JsonObject req) {
        if (blank(req, "type")) {
            return Backend.Response.error(400, "type required");
        }
        JsonObject selected = new JsonObject();
        selected.addProperty("type", str(req, "type"));
        if (!blank(req, "id")) {
            selected.addProperty("id", str(req, "id"));
        }
        account(user).add("selected", selected);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    private static Backend.Response braintreeToken(JsonObject user) {
        JsonObject braintree = child(account(user), "braintree");
        braintree.addProperty("customer_id", braintree.has("customer_id") ? str(braintree, "customer_id") : id());
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("info", "sandbox_" + str(braintree, "customer_id"));
        return Backend.Response.ok(out);
    }

    private static Backend.Response addPaypal(JsonObject user, JsonObject req) {
        if (blank(req, "b_nonce")) {
            return Backend.Response.error(400, "nonce required");
        }
        JsonObject paypal = new JsonObject();
        paypal.add("p_profile_id", new JsonArray());
        paypal.addProperty("token", "pp_" + id());
        paypal.addProperty("email", str(req, "email"));
        paypal.addProperty("name", str(req, "name"));
        paypal.addProperty("surname", str(req, "surname"));
        child(account(user), "braintree").add("paypal", paypal);
        selectIfNone(user, "PAYPAL", null);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("info", paypal.deepCopy());
        return Backend.Response.ok(out);
    }

    private static Backend.Response removePaypal(JsonObject user) {
        JsonObject braintree = account(user).getAsJsonObject("braintree");
        if (braintree == null || braintree.remove("paypal") == null) {
            return Backend.Response.error(404, "no PayPal account");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    /** Asks Satispay for a pre-authorisation: it stays PENDING until the user accepts it in Satispay. */
    private static Backend.Response satispay(JsonObject user, JsonObject req) {
        String phone = str(req, "phone_number");
        if (phone == null || !phone.replace(" ", "").matches("\\+?\\d{8,15}")) {
            return Backend.Response.error(400, "invalid phone number");
        }
        JsonObject satispay = new JsonObject();
        // No request goes to Satispay. The status set below is a fixed PENDING, and no route in
        // this stub ever moves it on, so the pre-authorisation stays pending however the user
        // answers in Satispay.
        satispay.addProperty("customer_id", id());
        satispay.addProperty("phone_number", phone);
        satispay.addProperty("pre_authorized_payments_token", UUID.randomUUID().toString());
        satispay.addProperty("pre_authorization_status", "PENDING");
        satispay.add("p_profile_id", new JsonArray());
        account(user).add("satispay", satispay);
        JsonObject stripe = child(account(user), "stripe");
        stripe.addProperty("customer_id", stripe.has("customer_id") ? str(stripe, "customer_id") : "cus_" + id());
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("payment_account", satispay.deepCopy());
        out.add("user", user.deepCopy());
        return Backend.Response.ok(out);
    }

    private static Backend.Response removeSatispay(JsonObject user) {
        JsonElement old = account(user).remove("satispay");
        if (old == null) {
            return Backend.Response.error(404, "no Satispay account");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("payment_account", old);
        return Backend.Response.ok(out);
    }

    /** Links a Bancomat Pay account to the phone number sent. */
    private static Backend.Response bancomatPay(JsonObject user, JsonObject req) {
        String phone = str(req, "phone_number");
        if (phone == null || !phone.replace(" ", "").matches("\\+?\\d{8,15}")) {
            return Backend.Response.error(400, "invalid phone number");
        }
        JsonObject bancomatPay = new JsonObject();
        bancomatPay.addProperty("phone_number", phone);
        // The account counts as active at once, with nothing asked of Bancomat Pay.
        bancomatPay.addProperty("is_active", true);
        bancomatPay.add("p_profile_id", new JsonArray());
        account(user).add("bancomat_pay", bancomatPay);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("user", user.deepCopy());
        return Backend.Response.ok(out);
    }

    /** A subscriber card is accepted when its id and password match one the seed knows. */
    private static Backend.Response addSubscriber(Backend b, JsonObject user, JsonObject req) {
        String subscriberId = str(req, "subscriber_id");
        for (JsonObject s : b.collection("subscribers")) {
            if (subscriberId != null && subscriberId.equals(str(s, "subscriber_id"))) {
                if (!String.valueOf(str(s, "password")).equals(str(req, "password"))) {
                    return Backend.Response.error(401, "wrong password");
                }
                JsonObject tt = new JsonObject();
                tt.addProperty("name", str(s, "name"));
                tt.addProperty("subscriber_id", subscriberId);
                account(user).add("subscriber_tt", tt);
                return savedUser(user);
            }
        }
        return Backend.Response.error(404, "subscriber not found");
    }

    private static Backend.Response removeSubscriber(JsonObject user) {
        account(user).remove("subscriber_tt");
        return savedUser(user);
    }

    /** A voucher code of the seed, once per user: its amount goes onto the user's wallet. */
    private static Backend.Response redeem(Backend b, JsonObject user, JsonObject req) {
        String code = str(req, "promo");
        for (JsonObject v : b.collection("vouchers")) {
            if (code != null && code.trim().equalsIgnoreCase(str(v, "code"))) {
                JsonArray redeemed = array(user, "redeemed_vouchers");
                for (JsonElement e : redeemed) {
                    if (e.getAsString().equalsIgnoreCase(code.trim())) {
                        return Backend.Response.error(409, "voucher already redeemed");
                    }
                }
                redeemed.add(str(v, "code"));
                JsonObject wallet = child(user, "wallet");
                double credit = (wallet.has("user_credit") ? wallet.get("user_credit").getAsDouble() : 0) + v.get("amount").getAsDouble();
                wallet.addProperty("user_credit", credit);
                wallet.addProperty("currency", str(v, "currency"));
                JsonObject dialog = new JsonObject();
                dialog.addProperty("title", str(v, "title"));
                dialog.addProperty("message", str(v, "message"));
                dialog.addProperty("button", str(v, "button"));
                JsonObject info = new JsonObject();
                info.addProperty("_id", id());
                info.add("wallet", wallet.deepCopy());
                info.add("dialog", dialog);
                JsonObject out = new JsonObject();
                out.addProperty("status", "OK");
                out.add("info", info);
                return Backend.Response.ok(out);
            }
        }
        return Backend.Response.error(404, "voucher not found");
    }

    /** A payment the app must still confirm with Stripe: a PaymentIntent that requires confirmation. */
    private static JsonObject paymentIntent(Backend b, String kind, String ref, double amount) {
        JsonObject pi = new JsonObject();
        // The id and client secret are random strings recorded only in "payment_intents". Stripe's
        // own API knows no such intent, and the status is always requires_confirmation, whatever
        // the method or amount.
        String id = "pi_" + id();
        pi.addProperty("id", id);
        pi.addProperty("client_secret", id + "_secret_" + id());
        pi.addProperty("status", "requires_confirmation");
        pi.addProperty("amount", amount);
        pi.addProperty("kind", kind);
        pi.addProperty("ref", ref);
        b.collection("payment_intents").add(pi);
        return pi;
    }

    private static String method(JsonObject req) {
        return str(req, "payment_type");
    }

    private static boolean methodKnown(JsonObject user, JsonObject req) {
        String type = method(req);
        if (type == null) {
            return false;
        }
        if (type.toUpperCase().contains("CARD")) {
            String cardId = str(req, "card_id");
            for (JsonElement c : array(child(account(user), "stripe"), "credit_cards")) {
                if (cardId != null && (cardId.equals(str(c.getAsJsonObject(), "card_id")) || cardId.equals(str(c.getAsJsonObject(), "id")))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static Backend.Response extinguish(Backend b, JsonObject user, String debtId, JsonObject req) {
        JsonObject debt = null;
        for (JsonObject d : b.collection("debts")) {
            if (debtId.equals(str(d, "paymentId"))) {
                debt = d;
            }
        }
        if (debt == null) {
            return Backend.Response.error(404, "debt not found");
        }
        if (!methodKnown(user, req)) {
            return Backend.Response.error(400, "unknown payment method");
        }
        debt.addProperty("payment_type", method(req));
        JsonObject info = new JsonObject();
        info.add("paymentIntent", paymentIntent(b, "debt", debtId, debt.get("amount").getAsDouble()).deepCopy());
        return info(info);
    }

    private static JsonObject request(Backend b, String rid) {
        for (JsonObject r : b.collection("requests")) {
            if (rid.equals(str(r, "_id"))) {
                return r;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("_id", rid);
        b.collection("requests").add(r);
        return r;
    }

    private static Backend.Response settle(Backend b, JsonObject user, String rid, JsonObject req) {
        if (!methodKnown(user, req)) {
            return Backend.Response.error(400, "unknown payment method");
        }
        JsonObject request = request(b, rid);
        request.addProperty("payment_type", method(req));
        double cost = request.has("cost") ? request.get("cost").getAsDouble() : 0;
        JsonObject info = new JsonObject();
        info.add("request", request.deepCopy());
        info.add("paymentIntent", paymentIntent(b, "request", rid, cost).deepCopy());
        return info(info);
    }

    /** Whether a card charged off-session is paid: as the Stripe stand-in answers (unpaid unless a test set it). */
    static boolean chargedOffSession() {
        StripeIntent.Status charged = Stripe.StandIn.getConfirmedStatus();
        return charged == StripeIntent.Status.Succeeded || charged == StripeIntent.Status.RequiresCapture;
    }

    /** The app tells the server the intent of the request is confirmed; the server answers what it knows. */
    private static Backend.Response confirm(Backend b, String rid) {
        JsonObject request = request(b, rid);
        // a ride that ended waiting for the user's confirmation is paid with it; a card is charged off-session
        // through Stripe, so its ride is paid as the Stripe stand-in says (unpaid unless a test set it)
        if ("TO_PAY".equals(str(request, "state"))) {
            String type = str(request, "payment_type");
            boolean paid = type == null || !type.toUpperCase().contains("CARD") || chargedOffSession();
            request.addProperty("state", paid ? "payed" : "PAYMENT_FAILED");
        }
        JsonObject info = new JsonObject();
        info.add("request", request.deepCopy());
        for (JsonObject pi : b.collection("payment_intents")) {
            if (rid.equals(str(pi, "ref"))) {
                info.add("paymentIntent", pi.deepCopy());
            }
        }
        return info(info);
    }

    private static Backend.Response vdc(Backend b, String code) {
        JsonObject out = new JsonObject();
        out.addProperty("valid", code != null && !b.find("vdc_codes", "code", code.trim().toUpperCase()).isEmpty());
        return Backend.Response.ok(out);
    }

    /** The driver whose card carries the QR code (its unique id), as the app shows it. */
    private static JsonObject driver(Backend b, String uniqueId) {
        java.util.List<JsonObject> found = uniqueId == null ? java.util.List.of() : b.find("drivers", "unique_id", uniqueId.trim());
        if (found.isEmpty()) {
            return null;
        }
        JsonObject driver = found.get(0).deepCopy();
        driver.addProperty("status", "OK");
        return driver;
    }

    private static Backend.Response driverFromQr(Backend b, String qr) {
        JsonObject driver = driver(b, qr);
        return driver == null ? Backend.Response.error(404, "unknown QR code") : Backend.Response.ok(driver);
    }

    /** Pay on the fly: a payment to the driver the QR names, for the amount (in cents) the user typed. */
    private static Backend.Response pavData(Backend b, JsonObject user, JsonObject req) {
        JsonObject driver = driver(b, str(req, "unique_id"));
        if (driver == null) {
            return Backend.Response.error(404, "unknown QR code");
        }
        int amount = req.has("amount") ? req.get("amount").getAsInt() : 0;
        if (amount <= 0) {
            return Backend.Response.error(400, "amount required");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("_id", id());
        payment.addProperty("user_id", str(user, "_id"));
        payment.addProperty("unique_id", str(driver, "unique_id"));
        payment.addProperty("amount", amount);
        if (req.has("coords")) {
            payment.add("coords", req.get("coords"));
        }
        b.collection("pav_payments").add(payment);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("amount", amount);
        out.addProperty("total", amount);
        out.addProperty("wepayment", str(payment, "_id"));
        out.addProperty("currency", "EUR");
        out.add("driver", driver);
        return Backend.Response.ok(out);
    }

    private static Backend.Response pagaAlVolo(Backend b, JsonObject user, String paymentId, JsonObject req) {
        java.util.List<JsonObject> found = b.find("pav_payments", "_id", paymentId);
        if (found.isEmpty()) {
            return Backend.Response.error(404, "payment not found");
        }
        if (!methodKnown(user, req)) {
            return Backend.Response.error(400, "unknown payment method");
        }
        JsonObject payment = found.get(0);
        payment.addProperty("payment_type", method(req));
        JsonObject info = new JsonObject();
        info.add("paymentIntent", paymentIntent(b, "pagaalvolo", paymentId, payment.get("amount").getAsDouble()).deepCopy());
        return info(info);
    }

    private static Backend.Response feedback(Backend b, String rid, JsonObject req) {
        JsonObject f = req.deepCopy();
        f.addProperty("request_id", rid);
        b.collection("feedbacks").add(f);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    /** The urbi shop's payment modes, one list per caller (its jwt or bearer token). */
    private static String owner(Backend.Request r) {
        String jwt = r.query.get("jwt");
        String auth = r.headers.get("authorization");
        return jwt != null ? jwt : auth != null ? auth : "";
    }

    private static Backend.Response putPaymentMode(Backend b, Backend.Request r) {
        JsonObject req = r.json();
        JsonObject mode = req.has("paymentMode") && req.get("paymentMode").isJsonObject()
                ? req.getAsJsonObject("paymentMode").deepCopy() : null;
        if (mode == null || blank(mode, "token")) {
            return Backend.Response.error(400, "paymentMode with token required");
        }
        mode.addProperty("owner", owner(r));
        // the app sends no expiry: it is the card's, as Stripe keeps the payment method
        PaymentMethod method = "stripe".equals(str(mode, "provider")) ? Stripe.StandIn.getPaymentMethods().get(str(mode, "token")) : null;
        if (method != null && method.getCard() != null) {
            mode.addProperty("expirationMonth", method.getCard().getExpMonth());
            mode.addProperty("expirationYear", method.getCard().getExpYear());
        }
        b.collection("payment_modes").removeIf(m -> owner(r).equals(str(m, "owner")) && str(mode, "token").equals(str(m, "token")));
        b.collection("payment_modes").add(mode);
        JsonObject out = new JsonObject();
        JsonObject copy = mode.deepCopy();
        copy.remove("owner");
        out.add("paymentMode", copy);
        return Backend.Response.ok(out);
    }

    private static Backend.Response deletePaymentMode(Backend b, Backend.Request r) {
        String token = r.group(1);
        boolean removed = b.collection("payment_modes").removeIf(m -> owner(r).equals(str(m, "owner")) && token.equals(str(m, "token")));
        if (!removed) {
            return Backend.Response.error(404, "payment mode not found");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    /** The caller's configuration (CoreRoutes': the seed's, by session) with the payment modes it put. */
    private static Backend.Response userConfig(Backend b, Backend.Request r) {
        Backend.Response config = CoreRoutes.userConfig(b, r);
        if (config.status != 200) {
            return config;
        }
        JsonArray modes = new JsonArray();
        for (JsonObject m : b.collection("payment_modes")) {
            if (owner(r).equals(str(m, "owner"))) {
                JsonObject copy = m.deepCopy();
                copy.remove("owner");
                modes.add(copy);
            }
        }
        JsonObject out = JsonParser.parseString(config.body).getAsJsonObject();
        out.add("paymentModes", modes);
        return Backend.Response.ok(out);
    }

    /** A card the caller keeps is set up again (a Stripe SetupIntent): the card comes back with the setup's id. */
    private static Backend.Response setupPaymentMode(Backend b, Backend.Request r) {
        for (JsonObject m : b.collection("payment_modes")) {
            if (owner(r).equals(str(m, "owner")) && r.group(1).equals(str(m, "token"))) {
                // The setup id is a random "seti_" string. No SetupIntent is created with Stripe.
                m.addProperty("setupId", "seti_" + id());
                JsonObject copy = m.deepCopy();
                copy.remove("owner");
                return Backend.Response.ok(copy);
            }
        }
        return Backend.Response.error(404, "payment mode not found");
    }

    /** A shop order as sent, kept with the shop's other orders (TicketsRoutes' too) under the next id, not yet paid. */
    private static Backend.Response newShopOrder(Backend b, JsonObject req) {
        JsonObject order = req.has("order") && req.get("order").isJsonObject() ? req.getAsJsonObject("order").deepCopy() : null;
        if (order == null || !order.has("shopItemType")) {
            return Backend.Response.error(400, "order with shopItemType required");
        }
        int id = 1;
        for (JsonObject o : b.collection("shop_orders")) {
            id = Math.max(id, o.get("id").getAsInt() + 1);
        }
        order.addProperty("id", id);
        order.addProperty("uuid", UUID.randomUUID().toString());
        order.addProperty("status", "unprocessed");
        order.addProperty("created", System.currentTimeMillis() / 1000);
        b.collection("shop_orders").add(order);
        JsonObject out = new JsonObject();
        out.add("order", order.deepCopy());
        return Backend.Response.ok(out);
    }

    /**
     * Pays an order with one of the caller's payment modes, charged off-session through Stripe: its
     * PaymentIntent ends as the Stripe stand-in says (unpaid unless a test set it), and the order with it.
     */
    private static Backend.Response processShopOrder(Backend b, Backend.Request r) {
        java.util.List<JsonObject> found = b.find("shop_orders", "id", r.group(1));
        if (found.isEmpty()) {
            return Backend.Response.error(404, "order not found");
        }
        JsonObject order = found.get(0);
        JsonObject req = r.json();
        JsonObject sent = req.has("paymentMode") && req.get("paymentMode").isJsonObject() ? req.getAsJsonObject("paymentMode") : new JsonObject();
        JsonObject mode = null;
        for (JsonObject m : b.collection("payment_modes")) {
            if (owner(r).equals(str(m, "owner")) && str(m, "token") != null && str(m, "token").equals(str(sent, "token"))) {
                mode = m;
            }
        }
        if (mode == null) {
            return Backend.Response.error(400, "unknown payment method");
        }
        if (!"unprocessed".equals(str(order, "status"))) {
            return Backend.Response.error(409, "order already " + str(order, "status"));
        }
        boolean paid = chargedOffSession();
        JsonObject paidWith = mode.deepCopy();
        paidWith.remove("owner");
        order.add("paymentMode", paidWith);
        order.addProperty("status", paid ? "processed_ok" : "processed_error");
        order.addProperty("processed", System.currentTimeMillis() / 1000);
        JsonObject out = new JsonObject();
        out.add("order", order.deepCopy());
        return Backend.Response.ok(out);
    }

    private static Backend.Response info(JsonObject info) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("info", info);
        return Backend.Response.ok(out);
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static boolean blank(JsonObject o, String k) {
        String s = str(o, k);
        return s == null || s.trim().isEmpty();
    }
}
