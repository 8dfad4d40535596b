/*
 * Stand-in for the ride endpoints of the app's backend (datasrv: fleets, estimates, requests and their job codes, feedback,
 * anomalies, written feedback, cells, favourite addresses, the point of interest at a map position; gpssrv: the user's position during a ride). Answers come from
 * the store: the fleets, cells, points of interest ("pois") and their pickup points ("pickups"), the users' companies and their labels of the seed (stubs/backend/seed/home.json), the seed's past
 * rides and the requests the app sent ("requests"), its feedbacks ("feedbacks"), comments on anomalies ("anomaly_comments"), anomalies ("anomalies") and positions ("positions"). It
 * dispatches no vehicle: a new request searches (or is scheduled, when booked) and moves on as HomeExtraRoutes moves it.
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;

public final class HomeRoutes {
    private static final String DATA = "/[^/]+/datasrv/";
    private static final String GPS = "/[^/]+/gpssrv/";
    private static final double AT_PICKUP_METERS = 50;
    private static final long TOO_CLOSE_MS = 30 * 60 * 1000;

    private HomeRoutes() {
    }

    public static void register(Backend b) {
        b.route("GET", DATA + "v5/fleets", r -> fleets(b, r));
        b.route("POST", DATA + "v5/requests/estimate", r -> estimate(b, r));
        b.route("POST", DATA + "v5/requests", r -> newRequest(b, r));
        b.route("GET", DATA + "v5/requests/([^/]+)/penalty", r -> penalty(b, r));
        b.route("GET", DATA + "v3/users/requests", r -> requests(b, r, false));
        b.route("GET", DATA + "v3/users/requests/history", r -> requests(b, r, true));
        b.route("DELETE", DATA + "v3/users/requests", r -> cancel(b, r));
        b.route("POST", DATA + "v3/users/feedbacks", r -> feedback(b, r));
        b.route("POST", DATA + "v3/users/requests/anomaly", r -> anomaly(b, r));
        b.route("GET", DATA + "v3/cells", r -> cells(b, r));
        b.route("GET", DATA + "v5/pointofinterests/([^/]+)/([^/]+)", r -> poi(b, r));
        b.route("POST", DATA + "v3/users/addresses", r -> saveAddress(b, r, false));
        b.route("PATCH", DATA + "v3/users/addresses", r -> saveAddress(b, r, true));
        b.route("DELETE", DATA + "v3/users/addresses", r -> removeAddress(b, r));
        b.route("POST", GPS + "v4/users/([^/]+)/requests/([^/]+)/position", r -> position(b, r));
        b.route("POST", DATA + "v4/users/([^/]+)/requests/([^/]+)/at-pickup", r -> position(b, r));
        b.route("GET", DATA + "v5/users/([^/]+)/company/labels", r -> labels(b, r));
        b.route("PATCH", DATA + "v5/requests/([^/]+)/label", r -> setLabel(b, r));
        b.route("POST", DATA + "v5/anomalies/request/comment/anomaly/user", r -> commentAnomaly(b, r));
        // the app gives this route with a leading slash, so it resolves at the host's root
        b.route("PUT", "/[^/]+/v5/requests/([^/]+)/feedback", r -> textualFeedback(b, r));
    }

    // ----- job codes (a company's labels) and comments on a driver anomaly -----

    /** The job codes of the user whose id is in the path, as the seed lists them. */
    private static Backend.Response labels(Backend b, Backend.Request r) {
        if (caller(b, r) == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonArray labels = new JsonArray();
        for (JsonObject l : b.collection("company_labels")) {
            if (r.group(1).equals(str(l, "uid"))) {
                JsonObject out = new JsonObject();
                out.addProperty("id", str(l, "id"));
                out.addProperty("name", str(l, "name"));
                labels.add(out);
            }
        }
        JsonObject out = new JsonObject();
        out.add("labels", labels);
        return Backend.Response.ok(out);
    }

    /** The job code of a company's ride: one of its user's labels, kept by name as the app shows it. */
    private static Backend.Response setLabel(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject request = ownRequest(b, user, r.group(1));
        if (request == null || !request.has("company")) {
            return Backend.Response.error(404, "no such company ride");
        }
        String labelId = str(r.json(), "label_id");
        for (JsonObject l : b.collection("company_labels")) {
            if (str(user, "_id").equals(str(l, "uid")) && labelId.equals(str(l, "id"))) {
                request.getAsJsonObject("company").add("label", l.get("name"));
                JsonObject out = new JsonObject();
                out.addProperty("status", "OK");
                out.add("request", request);
                return Backend.Response.ok(out);
            }
        }
        return Backend.Response.error(404, "no such label");
    }

    /** A comment on an anomaly of one of the caller's rides, kept with the ride's anomalies. */
    private static Backend.Response commentAnomaly(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject req = r.json();
        if (ownRequest(b, user, str(req, "requestId")) == null) {
            return Backend.Response.error(404, "no such request");
        }
        if (str(req, "message").trim().isEmpty()) {
            return Backend.Response.error(400, "message is required");
        }
        JsonObject comment = req.deepCopy();
        comment.addProperty("uid", str(user, "_id"));
        b.collection("anomaly_comments").add(comment);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    /** A written feedback (text and reply email) on one of the caller's rides, kept with its feedbacks. */
    private static Backend.Response textualFeedback(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject request = ownRequest(b, user, r.group(1));
        if (request == null) {
            return Backend.Response.error(404, "no such request");
        }
        JsonObject req = r.json();
        if (str(req, "text").trim().isEmpty()) {
            return Backend.Response.error(400, "text is required");
        }
        JsonObject feedback = req.deepCopy();
        feedback.addProperty("rid", str(request, "_id"));
        b.collection("feedbacks").add(feedback);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return Backend.Response.ok(out);
    }

    // ----- fleets and estimates -----

    /** The seed fleet serving the point: the nearest one whose radius covers it, or null. */
    static JsonObject fleetAt(Backend b, double lat, double lng) {
        return nearestCovering(b, "fleets", lat, lng, "radius_km", 1);
    }

    /** Of a seed collection, the item nearest to the point whose radius (in radiusKey, kmPerUnit km each) covers it, or null. */
    private static JsonObject nearestCovering(Backend b, String collection, double lat, double lng, String radiusKey, double kmPerUnit) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject item : b.collection(collection)) {
            double km = km(lat, lng, item.get("latitude").getAsDouble(), item.get("longitude").getAsDouble());
            if (km <= item.get(radiusKey).getAsDouble() * kmPerUnit && km < bestKm) {
                best = item;
                bestKm = km;
            }
        }
        return best;
    }

    /** The seed point of interest nearest to the position, within its radius; 404 when there is none. */
    private static Backend.Response poi(Backend b, Backend.Request r) {
        JsonObject best = nearestCovering(b, "pois", Double.parseDouble(r.group(1)), Double.parseDouble(r.group(2)), "radius_m", 0.001);
        if (best == null) {
            return Backend.Response.error(404, "no point of interest here");
        }
        JsonObject poi = best.deepCopy();
        poi.remove("radius_m");
        JsonObject out = new JsonObject();
        out.add("poi", poi);
        return Backend.Response.ok(out);
    }

    private static Backend.Response fleets(Backend b, Backend.Request r) {
        String lat = r.query.get("latitude");
        String lng = r.query.get("longitude");
        if (lat == null || lng == null) {
            return Backend.Response.error(400, "latitude and longitude are required");
        }
        JsonObject fleet = fleetAt(b, Double.parseDouble(lat), Double.parseDouble(lng));
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        JsonArray pickups = new JsonArray();
        if (fleet != null) {
            list.add(publicFleet(fleet));
            // the pickup points of the point of interest the position is at
            JsonObject poi = nearestCovering(b, "pois", Double.parseDouble(lat), Double.parseDouble(lng), "radius_m", 0.001);
            for (JsonObject p : b.collection("pickups")) {
                if (poi != null && str(poi, "id").equals(str(p, "poi"))) {
                    pickups.add(p);
                }
            }
        }
        out.add("fleets", list);
        out.add("pickups", pickups);
        return Backend.Response.ok(out);
    }

    private static JsonObject publicFleet(JsonObject f) {
        JsonObject copy = f.deepCopy();
        copy.remove("radius_km");
        copy.remove("start_fee");
        copy.remove("per_km");
        copy.remove("eta_minutes");
        copy.remove("cancel_fee");
        return copy;
    }

    private static Backend.Response estimate(Backend b, Backend.Request r) {
        JsonObject req = r.json();
        JsonObject start = req.getAsJsonObject("start");
        if (start == null) {
            return Backend.Response.error(400, "start is required");
        }
        JsonObject fleet = fleetAt(b, start.get("lat").getAsDouble(), start.get("lng").getAsDouble());
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        if (fleet == null) {
            out.addProperty("avoid_area", true);
            return Backend.Response.ok(out);
        }
        double km = routeKm(start, req.getAsJsonArray("wayPoints"), req.getAsJsonObject("end"));
        JsonObject estimate = new JsonObject();
        estimate.addProperty("duration", (int) Math.round(km / 30.0 * 60));
        estimate.addProperty("eta", fleet.get("eta_minutes").getAsInt());
        estimate.addProperty("timezone", "Europe/Rome");
        estimate.addProperty("quote_id", "quote-" + UUID.randomUUID());
        out.add("estimate", estimate);
        JsonObject costs = new JsonObject();
        long full = req.has("end") ? Math.round(fleet.get("start_fee").getAsInt() + km * fleet.get("per_km").getAsInt()) : 0;
        costs.addProperty("full", full);
        costs.addProperty("discounted", full);
        costs.addProperty("shared", full);
        out.add("costs", costs);
        out.addProperty("currency", "EUR");
        out.addProperty("multiStopsSupported", fleet.get("level_of_service").getAsInt() >= 3);
        if (fleet.has("mode")) {
            // how the fleet charges: at its maximum fare or by the taximeter (a free fare), in the app and on board
            out.add("mode", fleet.get("mode"));
        }
        return Backend.Response.ok(out);
    }

    /** Kilometres along start, each waypoint, end (by straight legs); 0 without an end. */
    private static double routeKm(JsonObject start, JsonArray wayPoints, JsonObject end) {
        if (end == null) {
            return 0;
        }
        double km = 0;
        double lat = start.get("lat").getAsDouble();
        double lng = start.get("lng").getAsDouble();
        if (wayPoints != null) {
            for (JsonElement e : wayPoints) {
                JsonObject p = e.getAsJsonObject();
                km += km(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
                lat = p.get("lat").getAsDouble();
                lng = p.get("lng").getAsDouble();
            }
        }
        return km + km(lat, lng, end.get("lat").getAsDouble(), end.get("lng").getAsDouble());
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ----- requests -----

    private static Backend.Response newRequest(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject req = r.json();
        JsonObject start = req.getAsJsonObject("start_pt");
        if (start == null || !start.has("coords")) {
            return Backend.Response.error(400, "start_pt with coords is required");
        }
        JsonObject coords = start.getAsJsonObject("coords");
        JsonObject fleet = fleetAt(b, coords.get("lat").getAsDouble(), coords.get("lng").getAsDouble());
        if (fleet == null) {
            return Backend.Response.error(422, "no fleet serves the departure");
        }
        String tid = req.has("tid") ? req.get("tid").getAsString() : null;
        for (JsonObject old : b.collection("requests")) {
            // the same transaction id sent again is the same request
            if (tid != null && tid.equals(str(old, "tid"))) {
                return Backend.Response.ok(info("request", old));
            }
        }
        boolean booked = req.has("booking_date") && req.get("booking_date").getAsLong() > 0;
        long when = booked ? req.get("booking_date").getAsLong() : System.currentTimeMillis();
        for (JsonObject old : b.collection("requests")) {
            // a second ride of the same user within the window of one still open is refused
            long oldWhen = old.has("booking_date") ? old.get("booking_date").getAsLong() : when;
            if (str(user, "_id").equals(str(old, "uid")) && !isOver(old) && Math.abs(when - oldWhen) < TOO_CLOSE_MS) {
                return refused(409, 3007);
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("moved", System.currentTimeMillis());
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        request.addProperty("_id", id);
        int number = b.collection("requests").size() + 1;
        request.addProperty("simple_id", String.valueOf(100000 + number));
        // the ride's number, shown where a ride is named by it (a payment to settle)
        request.addProperty("external_id", String.valueOf(number));
        request.addProperty("uid", str(user, "_id"));
        request.addProperty("tid", tid);
        request.addProperty("state", booked ? "scheduled" : "SEARCHING");
        request.addProperty("location", str(fleet, "location"));
        // kept as the app reads a ride back: the product an object, each point's coords [lng, lat]
        JsonObject product = new JsonObject();
        product.addProperty("name", req.has("product") ? req.get("product").getAsString() : "DRALELIA");
        request.add("product", product);
        JsonObject creation = new JsonObject();
        creation.addProperty("date", HomeExtraRoutes.date(System.currentTimeMillis()));
        creation.addProperty("creator_id", str(user, "_id"));
        request.add("creation", creation);
        if (booked) {
            request.addProperty("booking_date", when);
        }
        request.addProperty("request_date", HomeExtraRoutes.date(when));
        request.add("start_pt", point(start));
        if (req.has("end_pt")) {
            request.add("end_pt", point(req.getAsJsonObject("end_pt")));
        }
        if (req.has("wayPoints")) {
            JsonArray wayPoints = new JsonArray();
            for (JsonElement p : req.getAsJsonArray("wayPoints")) {
                wayPoints.add(point(p.getAsJsonObject()));
            }
            request.add("wayPoints", wayPoints);
        }
        for (String k : new String[] {"pickup_point_id", "extra", "notes", "goods_delivery", "payment_type", "passengers", "promo", "charge_type", "vdcp_code"}) {
            if (req.has(k)) {
                request.add(k, req.get(k));
            }
        }
        request.addProperty("fleet", str(fleet, "id"));
        // the ride of a company's user carries the company, for its job code (label)
        for (JsonObject company : b.find("companies", "uid", str(user, "_id"))) {
            JsonObject c = new JsonObject();
            c.add("id", company.get("id"));
            request.add("company", c);
        }
        if (req.has("passengers")) {
            JsonObject passenger = new JsonObject();
            passenger.add("adult_gen", req.get("passengers"));
            request.add("passenger", passenger);
        }
        if (req.has("pickup_point_id")) {
            JsonObject pickup = new JsonObject();
            pickup.add("id", req.get("pickup_point_id"));
            request.add("pickup_point", pickup);
        }
        // the ride as its fleet runs it: how it is paid and what it is estimated to cost
        JsonObject ride = new JsonObject();
        ride.add("method", req.get("payment_type"));
        ride.addProperty("currency_symbol", "EUR");
        ride.addProperty("final_cost_est", cost(b, request) / 100.0);
        ride.addProperty("full_cost", cost(b, request) / 100.0);
        request.add("ride", ride);
        b.collection("requests").add(request);
        return Backend.Response.ok(info("request", request));
    }

    /** A point as sent, its coords {lat, lng} as the [lng, lat] pair that rides keep. */
    private static JsonObject point(JsonObject sent) {
        JsonObject point = sent.deepCopy();
        JsonObject coords = sent.getAsJsonObject("coords");
        if (coords != null) {
            JsonArray pair = new JsonArray();
            pair.add(coords.get("lng"));
            pair.add(coords.get("lat"));
            point.add("coords", pair);
        }
        return point;
    }

    /** A refused request as the app reads it: the reason's code in info.ret_code. */
    static Backend.Response refused(int status, int code) {
        JsonObject info = new JsonObject();
        info.addProperty("ret_code", code);
        JsonObject out = new JsonObject();
        out.addProperty("status", "KO");
        out.add("info", info);
        return Backend.Response.json(status, out);
    }

    static boolean isOver(JsonObject request) {
        String state = str(request, "state");
        return state.equals("cancelled") || state.equals("done") || state.equals("not_done") || state.equals("payed");
    }

    private static Backend.Response requests(Backend b, Backend.Request r, boolean history) {
        // one read at a time, each whole: HomeExtraRoutes.moveOn steps a ride on meanwhile (a test's own call, or this
        // read's progress) only before or after it
        synchronized (b.collection("requests")) {
            return requestsNow(b, r, history);
        }
    }

    private static Backend.Response requestsNow(Backend b, Backend.Request r, boolean history) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        String rid = r.query.get("rid");
        JsonArray result = new JsonArray();
        for (JsonObject request : b.collection("requests")) {
            if (!str(user, "_id").equals(str(request, "uid"))) {
                continue;
            }
            // each entry holds the request (and the vehicle, once one is assigned)
            HomeExtraRoutes.progress(b, request);
            JsonObject entry = new JsonObject();
            entry.add("request", request);
            if (rid != null) {
                if (rid.equals(str(request, "_id"))) {
                    result.add(entry);
                }
            } else if (isOver(request) == history) {
                result.add(entry);
            }
        }
        JsonObject info = new JsonObject();
        info.add("result", result);
        info.add("debts", new JsonArray());
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("info", info);
        return Backend.Response.ok(out);
    }

    static JsonObject ownRequest(Backend b, JsonObject user, String rid) {
        for (JsonObject request : b.collection("requests")) {
            if (rid != null && rid.equals(str(request, "_id")) && str(user, "_id").equals(str(request, "uid"))) {
                return request;
            }
        }
        return null;
    }

    /** A ride cancelled after a driver took it costs the fleet's cancel fee. */
    private static int penaltyOf(Backend b, JsonObject request) {
        String state = str(request, "state");
        return state.equals("CONFIRMED") || state.equals("ARRIVING") || state.equals("ARRIVED") ? cancelFee(b, request) : 0;
    }

    /** The cancel fee (cents) of the ride's fleet; 0 for a fleet group that is no fleet. */
    static int cancelFee(Backend b, JsonObject request) {
        for (JsonObject f : b.collection("fleets")) {
            if (str(f, "id").equals(str(request, "fleet"))) {
                return f.get("cancel_fee").getAsInt();
            }
        }
        return 0;
    }

    /** What the ride costs (cents) by its fleet's fees over its points; a fleet group's rides, by the first fleet's. */
    static long cost(Backend b, JsonObject request) {
        JsonObject fleet = b.collection("fleets").get(0);
        for (JsonObject f : b.collection("fleets")) {
            if (str(f, "id").equals(str(request, "fleet"))) {
                fleet = f;
            }
        }
        return Math.round(fleet.get("start_fee").getAsInt() + rideKm(request) * fleet.get("per_km").getAsInt());
    }

    /** Kilometres along a ride's kept points (coords [lng, lat]): departure, stops, destination; 0 without one. */
    static double rideKm(JsonObject request) {
        JsonArray points = new JsonArray();
        points.add(request.getAsJsonObject("start_pt"));
        if (request.has("wayPoints")) {
            points.addAll(request.getAsJsonArray("wayPoints"));
        }
        if (!request.has("end_pt")) {
            return 0;
        }
        points.add(request.getAsJsonObject("end_pt"));
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            JsonArray a = points.get(i - 1).getAsJsonObject().getAsJsonArray("coords");
            JsonArray c = points.get(i).getAsJsonObject().getAsJsonArray("coords");
            km += km(a.get(1).getAsDouble(), a.get(0).getAsDouble(), c.get(1).getAsDouble(), c.get(0).getAsDouble());
        }
        return km;
    }

    private static Backend.Response penalty(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject request = ownRequest(b, user, r.group(1));
        if (request == null) {
            return Backend.Response.error(404, "no such request");
        }
        int amount = penaltyOf(b, request);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("has_penalty", amount > 0);
        out.addProperty("penalty_amount", amount);
        return Backend.Response.ok(out);
    }

    private static Backend.Response cancel(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject req = r.json();
        JsonObject request = ownRequest(b, user, str(req, "rid"));
        if (request == null) {
            return Backend.Response.error(404, "no such request");
        }
        if (isOver(request)) {
            return Backend.Response.error(409, "the request is already " + str(request, "state"));
        }
        int amount = penaltyOf(b, request);
        request.addProperty("state", "cancelled");
        request.addProperty("reason", str(req, "reason"));
        JsonObject out = info("request", request);
        out.addProperty("has_penalty", amount > 0);
        out.addProperty("penalty_amount", amount);
        out.addProperty("reason", str(req, "reason"));
        return Backend.Response.ok(out);
    }

    private static Backend.Response feedback(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject req = r.json();
        JsonObject request = ownRequest(b, user, str(req, "rid"));
        if (request == null) {
            return Backend.Response.error(404, "no such request");
        }
        for (String k : new String[] {"timely", "courtesy", "communication"}) {
            if (!req.has(k) || req.get(k).getAsInt() < 0 || req.get(k).getAsInt() > 5) {
                return Backend.Response.error(400, k + " must be a rating from 0 to 5");
            }
        }
        b.collection("feedbacks").add(req);
        JsonObject flags = request.has("ride_flag") ? request.getAsJsonObject("ride_flag") : new JsonObject();
        flags.addProperty("feedback_released", true);
        request.add("ride_flag", flags);
        return Backend.Response.ok(info("request", request));
    }

    private static Backend.Response anomaly(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject req = r.json();
        JsonObject request = ownRequest(b, user, str(req, "rid"));
        if (request == null) {
            return Backend.Response.error(404, "no such request");
        }
        JsonObject anomaly = req.deepCopy();
        anomaly.addProperty("_id", UUID.randomUUID().toString());
        anomaly.addProperty("request", str(req, "rid"));
        anomaly.addProperty("state", "open");
        b.collection("anomalies").add(anomaly);
        request.add("anomaly", anomaly);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("anomaly", anomaly);
        return Backend.Response.ok(out);
    }

    private static Backend.Response cells(Backend b, Backend.Request r) {
        String cid = r.query.get("cid");
        for (JsonObject cell : b.collection("cells")) {
            if (cid == null || cid.equals(str(cell, "cid"))) {
                return Backend.Response.ok(info(null, cell));
            }
        }
        return Backend.Response.error(404, "no such cell");
    }

    private static Backend.Response position(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject request = ownRequest(b, user, r.group(2));
        if (request == null) {
            return Backend.Response.error(404, "no such request");
        }
        JsonObject req = r.json();
        JsonObject pos = req.deepCopy();
        pos.addProperty("rid", str(request, "_id"));
        b.collection("positions").add(pos);
        // the body names latitude "latititude" on the at-pickup call
        JsonElement lat = req.has("latitude") ? req.get("latitude") : req.get("latititude");
        // a ride keeps its points' coords as [lng, lat]
        JsonArray coords = request.getAsJsonObject("start_pt").getAsJsonArray("coords");
        if (lat != null && req.has("longitude") && coords != null) {
            double meters = 1000 * km(lat.getAsDouble(), req.get("longitude").getAsDouble(),
                    coords.get(1).getAsDouble(), coords.get(0).getAsDouble());
            request.addProperty("position_state", meters <= AT_PICKUP_METERS ? "USER_AT_PICKUP_POINT" : "USER_NOT_AT_PICKUP_POINT");
        }
        return Backend.Response.ok(info("request", request));
    }

    // ----- favourite addresses (kept in the user's "fav_addresses") -----

    private static Backend.Response saveAddress(Backend b, Backend.Request r, boolean edit) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        JsonObject req = r.json();
        if (!req.has("address") || !req.has("lat") || !req.has("lng")) {
            return Backend.Response.error(400, "address, lat and lng are required");
        }
        JsonArray addresses = user.has("fav_addresses") ? user.getAsJsonArray("fav_addresses") : new JsonArray();
        user.add("fav_addresses", addresses);
        JsonObject address = null;
        if (edit) {
            for (JsonElement e : addresses) {
                if (str(e.getAsJsonObject(), "_id").equals(str(req, "id"))) {
                    address = e.getAsJsonObject();
                }
            }
            if (address == null) {
                return Backend.Response.error(404, "no such address");
            }
        } else {
            address = new JsonObject();
            address.addProperty("_id", UUID.randomUUID().toString());
            addresses.add(address);
        }
        for (String k : new String[] {"address", "name", "street_name", "building_num", "zip_code", "town", "country", "type", "poi_id", "google_id"}) {
            if (req.has(k)) {
                address.add(k, req.get(k));
            }
        }
        address.addProperty("latitude", req.get("lat").getAsDouble());
        address.addProperty("longitude", req.get("lng").getAsDouble());
        address.addProperty("favorite", true);
        return Backend.Response.ok(info(null, publicUser(user)));
    }

    private static Backend.Response removeAddress(Backend b, Backend.Request r) {
        JsonObject user = caller(b, r);
        if (user == null) {
            return Backend.Response.error(401, "not signed in");
        }
        String aid = str(r.json(), "aid");
        JsonArray addresses = user.has("fav_addresses") ? user.getAsJsonArray("fav_addresses") : new JsonArray();
        for (int i = 0; i < addresses.size(); i++) {
            if (str(addresses.get(i).getAsJsonObject(), "_id").equals(aid)) {
                addresses.remove(i);
                return Backend.Response.ok(info(null, publicUser(user)));
            }
        }
        return Backend.Response.error(404, "no such address");
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("token");
        return copy;
    }

    // ----- helpers -----

    /** {"status": "OK", "info": {key: value}}, or "info": value itself when key is null. */
    static JsonObject info(String key, JsonObject value) {
        JsonObject info = value;
        if (key != null) {
            info = new JsonObject();
            info.add(key, value);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("info", info);
        return out;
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

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
