/*
 * Stand-in for the loyalty-card endpoints of the app's backend (datasrv v5/loyalties): the programmes of the
 * seed ("loyalties" in stubs/backend/seed/loyalties.json), the cards each programme knows ("loyalty_cards")
 * and the cards users saved ("user_loyalties"). A code the programme does not know is refused.
 * Also the locations' configuration (v5/locations: "location_config" in stubs/backend/seed/locations.json),
 * which lists the programmes for the drawer, each active when the caller's saved card is, and offers Maas4Italy
 * while it has cities (TicketsRoutes).
 *
 * And for a ride in progress (datasrv): no vehicle is dispatched, but a ride HomeRoutes holds moves on as its
 * fleet would move it (moveOn): a free driver of its fleet ("drivers" of stubs/backend/seed/home.json, with
 * their vehicle) takes it, arrives, waits at the pickup for the user (at the pickup by the positions the app
 * sent, or a driver who waited in vain cancels with a penalty), runs it and ends it with its cost, which a ride paid
 * in the app waits to be confirmed for (PaymentsRoutes). A fleet with no free driver cancels it (no taxi), offering
 * its fallback fleet group. Each state lasts it.talvelix.ride.step seconds (a setting, 30 by default; 0: the
 * ride moves only when a test calls moveOn). The ride's route, messages to its driver ("ride_messages"), its
 * tip, the driver's masked number, its shared link, its receipt (a page the web view shows) and the user's go for a
 * ride waiting for it are served here.
 * The stand-in serves no pickup photos: their addresses lead nowhere.
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.UUID;

public final class HomeExtraRoutes {
    private static final String DATA = "/[^/]+/datasrv/";
    /** The setting: seconds each state of a ride lasts (0: a ride moves only by moveOn). */
    public static final String STEP = "it.talvelix.ride.step";
    private static final int WAITING_SECONDS = 300;

    private HomeExtraRoutes() {
    }

    public static void register(Backend b) {
        b.route("GET", DATA + "v5/loyalties/([^/]+)", r -> loyalty(b, r));
        b.route("POST", DATA + "v5/loyalties", r -> saveLoyalty(b, r, false));
        b.route("PATCH", DATA + "v5/loyalties", r -> saveLoyalty(b, r, true));
        b.route("PATCH", DATA + "v5/loyalties/([^/]+)/active", r -> activateLoyalty(b, r));
        b.route("DELETE", DATA + "v5/loyalties/([^/]+)", r -> deleteLoyalty(b, r));
        b.route("GET", DATA + "v3/web/waypoints", HomeExtraRoutes::route);
        b.route("POST", DATA + "v4/users/([^/]+)/requests/([^/]+)/message", r -> message(b, r));
        b.route("POST", DATA + "v5/payments/tip", r -> tip(b, r));
        b.route("GET", DATA + "v5/users/([^/]+)/requests/([^/]+)/drivernumber", r -> driverNumber(b, r));
        b.route("POST", DATA + "v5/requests/([^/]+)/share", r -> share(b, r));
        b.route("PUT", DATA + "v5/requests/([^/]+)/trigger", r -> go(b, r, r.group(1), "TRIGGER_WAITING"));
        b.route("PUT", DATA + "v4/users/requests/voucher", r -> go(b, r, str(r.json(), "rid"), "VOUCHER_BOUGHT"));
        b.route("PATCH", DATA + "v5/requests/([^/]+)/fleetgroup/([^/]+)", r -> fallback(b, r));
        b.route("GET", DATA + "v6/pickups/([^/]+)", r -> pickup(b, r));
        b.route("GET", DATA + "v5/locations", r -> locations(b, r));
        // on this server's own address, as the web view opens it (no host of the app's before it)
        b.route("GET", "/datasrv/receipts/([^/]+)", r -> receipt(b, r.group(1)));
    }

    /** The seed's configuration, with the loyalty programmes as the drawer lists them. */
    private static Backend.Response locations(Backend b, Backend.Request r) {
        JsonObject out = b.collection("location_config").get(0).deepCopy();
        JsonObject user = caller(b, r);
        JsonArray loyalties = new JsonArray();
        for (JsonObject programme : b.collection("loyalties")) {
            JsonObject item = new JsonObject();
            for (String k : new String[] {"id", "title", "icon_url"}) {
                item.add(k, programme.get(k));
            }
            JsonObject card = user == null ? null : savedCard(b, user, str(programme, "id"));
            item.addProperty("active", card != null && card.get("active").getAsBoolean());
            loyalties.add(item);
        }
        out.add("loyalties", loyalties);
        out.addProperty("show_maas_4_italy", !b.collection("maas_cities").isEmpty());
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    // ----- a ride in progress -----

    /** A date as the app reads it (milliseconds and a zone, always). */
    static String date(long ms) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(ms));
    }

    /**
     * Moves a ride on by the time passed since it last moved; a ride waiting for the user, or over, stays. At the
     * pickup the driver waits for the user (whom the app reports there) up to the waiting time before giving up.
     */
    static void progress(Backend b, JsonObject ride) {
        long step = Long.getLong(STEP, 30) * 1000;
        long now = System.currentTimeMillis();
        if (str(ride, "state").equals("scheduled") && ride.has("booking_date") && ride.get("booking_date").getAsLong() <= now) {
            ride.addProperty("state", "SEARCHING");
            ride.addProperty("moved", now);
        }
        while (step > 0 && ride.has("moved") && now - ride.get("moved").getAsLong() >= step
                && "SEARCHING CONFIRMED ARRIVING ARRIVED RUNNING".contains(str(ride, "state"))) {
            long since = ride.get("moved").getAsLong();
            if (str(ride, "state").equals("ARRIVED") && !str(ride, "position_state").equals("USER_AT_PICKUP_POINT")
                    && ride.has("time_arrived") && now - Instant.parse(str(ride, "time_arrived")).toEpochMilli() < WAITING_SECONDS * 1000L) {
                // the driver waits on: the ride starts as soon as the user is there
                ride.addProperty("moved", now - step);
                break;
            }
            moveOn(b, ride);
            ride.addProperty("moved", since + step);
        }
    }

    /** One step on for a ride, as its fleet would move it now (a test's own call, or the time passed). */
    public static void moveOn(Backend b, JsonObject ride) {
        // at once, as a fleet's backend changes a ride: the rides it answers meanwhile are read before or after the step
        // (HomeRoutes.requests), never with the new state and not yet its driver
        synchronized (b.collection("requests")) {
            step(b, ride);
        }
    }

    private static void step(Backend b, JsonObject ride) {
        JsonObject run = ride.has("ride") ? ride.getAsJsonObject("ride") : new JsonObject();
        ride.add("ride", run);
        long now = System.currentTimeMillis();
        switch (str(ride, "state")) {
            case "scheduled":
            case "SEARCHING":
                JsonObject driver = freeDriver(b, str(ride, "fleet"));
                if (driver == null) {
                    noTaxi(b, ride);
                    break;
                }
                ride.addProperty("state", "CONFIRMED");
                ride.addProperty("driver", str(driver, "_id"));
                ride.addProperty("time_accepted", date(now));
                ride.addProperty("can_always_cancel", true);
                JsonObject d = new JsonObject();
                d.add("_id", driver.get("_id"));
                d.add("name", driver.get("name"));
                run.add("driver", d);
                JsonObject vehicle = new JsonObject();
                for (String k : new String[] {"plate", "license", "tag"}) {
                    vehicle.add(k, driver.get(k));
                }
                vehicle.add("description", driver.get("model"));
                run.add("vehicle", vehicle);
                run.addProperty("eta", 60 * etaMinutes(b, ride));
                run.add("position", position(ride, 0.01));
                break;
            case "CONFIRMED":
                ride.addProperty("state", "ARRIVING");
                run.addProperty("eta", run.get("eta").getAsInt() / 2);
                run.add("position", position(ride, 0.003));
                break;
            case "ARRIVING":
                ride.addProperty("state", "ARRIVED");
                run.remove("eta");
                ride.addProperty("time_arrived", date(now));
                ride.addProperty("waiting_time", WAITING_SECONDS);
                run.add("position", position(ride, 0));
                break;
            case "ARRIVED":
                if (str(ride, "position_state").equals("USER_AT_PICKUP_POINT")) {
                    ride.addProperty("state", "RUNNING");
                    JsonObject flags = new JsonObject();
                    flags.addProperty("on_board", true);
                    ride.add("ride_flag", flags);
                } else {
                    // the driver saw no one at the pickup: a cancellation that costs the fleet's fee
                    int fee = HomeRoutes.cancelFee(b, ride);
                    ride.addProperty("state", "cancelled");
                    ride.addProperty("reason", "DRIVER_DECLARE_NO_USER");
                    run.addProperty("has_penalty", true);
                    run.addProperty("penalty_amount", fee);
                    ride.addProperty("terms_conditions_text", "Il tassista ti ha atteso " + WAITING_SECONDS / 60 + " minuti al punto di partenza: la corsa è annullata e ti addebitiamo la penale.");
                    ride.addProperty("terms_conditions_url", b.url() + "/datasrv/terms/no-user");
                }
                break;
            case "RUNNING":
                double cost = HomeRoutes.cost(b, ride) / 100.0;
                run.addProperty("taximeter", cost);
                run.addProperty("final_cost", cost);
                run.addProperty("length", HomeRoutes.rideKm(ride));
                // paid to the driver, unless the app pays it (a method other than on board, or none)
                boolean onBoard = "ON_BOARD NONE".contains(str(ride, "payment_type"));
                ride.addProperty("state", onBoard ? "done" : "TO_PAY");
                ride.addProperty("receipt_url", b.url() + "/datasrv/receipts/" + str(ride, "_id"));
                break;
            default:
                return;
        }
        ride.addProperty("moved", now);
    }

    /** The receipt of a ride that has one: a page of its own data (number, date, from, to, amount, method). */
    private static Backend.Response receipt(Backend b, String rid) {
        JsonObject ride = one(b, "requests", "_id", rid);
        if (ride == null || !ride.has("receipt_url")) {
            return new Backend.Response(404, "<!DOCTYPE html><html><body><p>Ricevuta non trovata</p></body></html>", "text/html; charset=utf-8");
        }
        JsonObject run = ride.getAsJsonObject("ride");
        String method = str(ride, "payment_type");
        String[][] rows = {
            {"Data", DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(ZoneId.systemDefault()).format(Instant.parse(str(ride, "request_date")))},
            {"Da", str(ride.getAsJsonObject("start_pt"), "address")},
            {"A", str(ride.getAsJsonObject("end_pt"), "address")},
            {"Importo", String.format(Locale.ITALY, "%.2f €", run.get("final_cost").getAsDouble())},
            {"Pagamento", "ON_BOARD NONE".contains(method) ? "a bordo" : method.contains("CARD") ? "carta" : method},
        };
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"it\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Ricevuta</title></head><body><h1>"
                + str(one(b, "fleets", "id", str(ride, "fleet")), "name") + "</h1><h2>Ricevuta della corsa n. " + str(ride, "simple_id") + "</h2><table>");
        for (String[] row : rows) {
            html.append("<tr><th>").append(row[0]).append("</th><td>").append(row[1].replace("&", "&amp;").replace("<", "&lt;")).append("</td></tr>");
        }
        return new Backend.Response(200, html.append("</table></body></html>").toString(), "text/html; charset=utf-8");
    }

    /** A driver of the fleet (or fleet group) who has no other open ride, or null. */
    private static JsonObject freeDriver(Backend b, String fleet) {
        for (JsonObject driver : b.find("drivers", "fleet", fleet)) {
            boolean busy = false;
            for (JsonObject other : b.find("requests", "driver", str(driver, "_id"))) {
                busy |= "CONFIRMED ARRIVING ARRIVED RUNNING".contains(str(other, "state"));
            }
            if (!busy) {
                return driver;
            }
        }
        return null;
    }

    /** No taxi: the ride is cancelled, offering the fleet's fallback group when it has one. */
    private static void noTaxi(Backend b, JsonObject ride) {
        ride.addProperty("state", "cancelled");
        ride.addProperty("reason", "REASON_NOTAXI");
        JsonObject noTaxi = new JsonObject();
        JsonObject fleet = one(b, "fleets", "id", str(ride, "fleet"));
        if (fleet != null && fleet.has("fallback")) {
            noTaxi.add("fallback", fleet.get("fallback"));
        }
        JsonObject dialog = new JsonObject();
        dialog.addProperty("title", "Nessun taxi disponibile");
        dialog.addProperty("message", fleet != null && fleet.has("fallback")
                ? "Nessun taxi di " + str(fleet, "name") + " è libero ora: possiamo cercare un'auto con conducente."
                : "Nessun taxi è libero ora.");
        dialog.addProperty("button", "Cerca un'auto con conducente");
        noTaxi.add("dialog", dialog);
        ride.add("no_taxi", noTaxi);
    }

    private static int etaMinutes(Backend b, JsonObject ride) {
        JsonObject fleet = one(b, "fleets", "id", str(ride, "fleet"));
        return fleet != null ? fleet.get("eta_minutes").getAsInt() : 5;
    }

    /** The vehicle's position: north of the pickup by the given degrees. */
    private static JsonObject position(JsonObject ride, double north) {
        JsonArray coords = ride.getAsJsonObject("start_pt").getAsJsonArray("coords");
        JsonObject p = new JsonObject();
        p.addProperty("lat", coords.get(1).getAsDouble() + north);
        p.addProperty("lng", coords.get(0).getAsDouble());
        return p;
    }

    /** The caller's own ride named in the path or body, or the error answering it. */
    private static Object[] own(Backend b, Backend.Request r, String rid) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return new Object[] {null, Backend.Response.error(401, "not signed in")};
        }
        JsonObject ride = HomeRoutes.ownRequest(b, user, rid);
        return ride == null ? new Object[] {null, Backend.Response.error(404, "no such request")} : new Object[] {ride, null};
    }

    /** The route along the points sent (straight legs), encoded as the app decodes it. */
    private static Backend.Response route(Backend.Request r) {
        String start = r.query.get("start");
        String end = r.query.get("end");
        if (start == null || end == null) {
            return Backend.Response.error(400, "start and end are required");
        }
        java.util.List<String> points = new java.util.ArrayList<>();
        points.add(start);
        String wayPoints = r.query.get("waypoints");
        if (wayPoints != null) {
            for (JsonElement p : com.google.gson.JsonParser.parseString(wayPoints).getAsJsonArray()) {
                points.add(p.getAsString());
            }
        }
        points.add(end);
        StringBuilder encoded = new StringBuilder();
        long lat = 0;
        long lng = 0;
        for (String p : points) {
            String[] ll = p.split(",");
            long la = Math.round(Double.parseDouble(ll[0].trim()) * 1e5);
            long ln = Math.round(Double.parseDouble(ll[1].trim()) * 1e5);
            encode(la - lat, encoded);
            encode(ln - lng, encoded);
            lat = la;
            lng = ln;
        }
        JsonObject info = new JsonObject();
        info.addProperty("points", encoded.toString());
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("info", info);
        return Backend.Response.ok(out);
    }

    /** One value of an encoded polyline: zigzag, then 5 bits a character from 63, 0x20 while more follow. */
    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** A message to the driver of the ride, kept in "ride_messages"; only once a driver has it. */
    private static Backend.Response message(Backend b, Backend.Request r) {
        Object[] own = own(b, r, r.group(2));
        if (own[0] == null) {
            return (Backend.Response) own[1];
        }
        JsonObject ride = (JsonObject) own[0];
        if (!"CONFIRMED ARRIVING ARRIVED".contains(str(ride, "state"))) {
            return Backend.Response.error(409, "no driver to write to");
        }
        JsonObject message = r.json().deepCopy();
        message.addProperty("rid", str(ride, "_id"));
        message.addProperty("driver", str(ride, "driver"));
        b.collection("ride_messages").add(message);
        return Backend.Response.ok(HomeRoutes.info("request", ride));
    }

    /** A tip on a ride that ended and was paid in the app; one a ride (3014 once it has one). */
    private static Backend.Response tip(Backend b, Backend.Request r) {
        JsonObject req = r.json();
        Object[] own = own(b, r, str(req, "rid"));
        if (own[0] == null) {
            return (Backend.Response) own[1];
        }
        JsonObject ride = (JsonObject) own[0];
        JsonObject run = ride.getAsJsonObject("ride");
        boolean ended = str(ride, "state").equals("payed") || str(ride, "state").equals("done");
        if (!ended || run == null || run.has("tip") || !req.has("tip") || req.get("tip").getAsDouble() <= 0) {
            return HomeRoutes.refused(409, 3014);
        }
        run.addProperty("tip", req.get("tip").getAsDouble());
        return Backend.Response.ok(HomeRoutes.info("request", ride));
    }

    /** The number that reaches the ride's driver (also after the ride, for a report). */
    private static Backend.Response driverNumber(Backend b, Backend.Request r) {
        Object[] own = own(b, r, r.group(2));
        if (own[0] == null) {
            return (Backend.Response) own[1];
        }
        JsonObject driver = one(b, "drivers", "_id", str((JsonObject) own[0], "driver"));
        if (driver == null) {
            return Backend.Response.error(409, "the ride has no driver");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("driverPublicNumber", driver.get("phone"));
        return Backend.Response.ok(out);
    }

    /** A link others can follow the ride on, with the text to share it. */
    private static Backend.Response share(Backend b, Backend.Request r) {
        Object[] own = own(b, r, r.group(1));
        if (own[0] == null) {
            return (Backend.Response) own[1];
        }
        JsonObject ride = (JsonObject) own[0];
        JsonObject out = new JsonObject();
        out.addProperty("url", b.url() + "/datasrv/track/" + str(ride, "_id"));
        out.add("message", localized("Segui la mia corsa in taxi", "Follow my taxi ride"));
        out.add("subject", localized("La mia corsa", "My ride"));
        return Backend.Response.ok(out);
    }

    private static JsonObject localized(String it, String en) {
        JsonObject s = new JsonObject();
        s.addProperty("it", it);
        s.addProperty("en", en);
        return s;
    }

    /** The user's go for a ride that waited for it (its time came, or a voucher bought): it searches a taxi now. */
    private static Backend.Response go(Backend b, Backend.Request r, String rid, String waiting) {
        Object[] own = own(b, r, rid);
        if (own[0] == null) {
            return (Backend.Response) own[1];
        }
        JsonObject ride = (JsonObject) own[0];
        if (!str(ride, "state").equals(waiting)) {
            return Backend.Response.error(409, "the ride is " + str(ride, "state"));
        }
        ride.addProperty("state", "SEARCHING");
        ride.addProperty("moved", System.currentTimeMillis());
        JsonObject out = HomeRoutes.info("request", ride);
        out.add("request", ride);
        return Backend.Response.ok(out);
    }

    /** A ride no taxi took searches again in the fallback group its cancellation offered. */
    private static Backend.Response fallback(Backend b, Backend.Request r) {
        Object[] own = own(b, r, r.group(1));
        if (own[0] == null) {
            return (Backend.Response) own[1];
        }
        JsonObject ride = (JsonObject) own[0];
        JsonObject noTaxi = ride.getAsJsonObject("no_taxi");
        if (!str(ride, "reason").equals("REASON_NOTAXI") || noTaxi == null || !r.group(2).equals(str(noTaxi, "fallback"))) {
            return Backend.Response.error(409, "no fallback offered for this ride");
        }
        ride.addProperty("state", "SEARCHING");
        ride.addProperty("fleet", r.group(2));
        ride.addProperty("moved", System.currentTimeMillis());
        ride.remove("reason");
        ride.remove("no_taxi");
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    /** A pickup point of the seed, as the ride's pickup panel shows it. */
    private static Backend.Response pickup(Backend b, Backend.Request r) {
        JsonObject p = one(b, "pickups", "id", r.group(1));
        if (p == null) {
            return Backend.Response.error(404, "no such pickup point");
        }
        JsonObject out = new JsonObject();
        for (String k : new String[] {"id", "address", "instructions", "instructions_extended"}) {
            out.add(k, p.get(k));
        }
        out.addProperty("img_url", b.url() + "/datasrv/pickups/" + str(p, "id") + ".jpg");
        JsonObject coordinates = new JsonObject();
        coordinates.add("latitude", p.get("latitude"));
        coordinates.add("longitude", p.get("longitude"));
        out.add("coordinates", coordinates);
        out.add("area", new JsonArray());
        return Backend.Response.ok(out);
    }

    /** A programme as the app shows it, with the card the caller saved for it, if any. */
    private static Backend.Response loyalty(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject programme = one(b, "loyalties", "id", r.group(1));
        if (programme == null) {
            return Backend.Response.error(404, "no such loyalty programme");
        }
        JsonObject loyalty = new JsonObject();
        for (String k : new String[] {"id", "name", "code_length", "max_length"}) {
            loyalty.add(k, programme.get(k));
        }
        loyalty.add("extra_fields", new JsonArray());
        JsonObject out = new JsonObject();
        for (String k : new String[] {"title", "description", "header_image_url", "button_label"}) {
            out.add(k, programme.get(k));
        }
        out.add("loyalty", loyalty);
        JsonObject saved = savedCard(b, user, r.group(1));
        if (saved != null) {
            out.add("active_loyalty", saved);
        }
        return Backend.Response.ok(out);
    }

    /** Saves the caller's card of a programme when the programme knows its code; an edit changes the saved card's code. */
    private static Backend.Response saveLoyalty(Backend b, Backend.Request r, boolean edit) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject req = r.json();
        JsonObject programme = one(b, "loyalties", "id", str(req, "id"));
        if (programme == null) {
            return Backend.Response.error(404, "no such loyalty programme");
        }
        boolean known = false;
        for (JsonObject card : b.find("loyalty_cards", "loyalty", str(req, "id"))) {
            known |= str(card, "code").equals(str(req, "code"));
        }
        if (!known) {
            return Backend.Response.error(422, "Il codice non corrisponde a nessuna carta " + str(programme, "name"));
        }
        JsonObject card = savedCard(b, user, str(req, "id"));
        if (edit && card == null) {
            return Backend.Response.error(404, "no card of this programme");
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("id", UUID.randomUUID().toString());
            card.addProperty("uid", str(user, "_id"));
            card.addProperty("loyalty", str(req, "id"));
            card.add("name", programme.get("name"));
            card.add("top_description", programme.get("card_top_description"));
            card.add("description", programme.get("card_description"));
            b.collection("user_loyalties").add(card);
        }
        card.addProperty("code", str(req, "code"));
        if (!edit) {
            card.addProperty("active", req.has("active") && req.get("active").getAsBoolean());
        }
        JsonObject out = new JsonObject();
        out.add("active_loyalty", card);
        return Backend.Response.ok(out);
    }

    /** The user's saved card of the programme (the catalogue id) becomes the active one. */
    private static Backend.Response activateLoyalty(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject card = savedCard(b, user, r.group(1));
        if (card == null) {
            return Backend.Response.error(404, "no card of this programme");
        }
        card.addProperty("active", true);
        JsonObject out = new JsonObject();
        out.add("active_loyalty", card);
        return Backend.Response.ok(out);
    }

    /** Removes the user's saved card with that id. */
    private static Backend.Response deleteLoyalty(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        boolean removed = b.collection("user_loyalties").removeIf(c -> r.group(1).equals(str(c, "id")) && str(user, "_id").equals(str(c, "uid")));
        return removed ? Backend.Response.ok(new JsonObject()) : Backend.Response.error(404, "no such card");
    }

    private static JsonObject savedCard(Backend b, JsonObject user, String loyalty) {
        for (JsonObject card : b.find("user_loyalties", "uid", str(user, "_id"))) {
            if (loyalty.equals(str(card, "loyalty"))) {
                return card;
            }
        }
        return null;
    }

    private static JsonObject one(Backend b, String collection, String field, String value) {
        return b.find(collection, field, value).stream().findFirst().orElse(null);
    }

    /** The user whose token the request carries as "Authorization: Bearer TOKEN". */
    private static JsonObject caller(Backend b, Backend.Request r) {
        String auth = r.headers.get("authorization");
        return auth == null || !auth.startsWith("Bearer ") ? null : one(b, "users", "token", auth.substring("Bearer ".length()));
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
