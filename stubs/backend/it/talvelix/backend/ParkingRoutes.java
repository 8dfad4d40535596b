/*
 * Stand-in for the parking backend (sosta-backend v1: cities, parking zones, parkings, vehicles) that the
 * parking SDK (it.talvelix.parkingstop) calls. Cities and zones (with their tariff and maximum time) come from
 * seed/parking.json; vehicles and parkings are what the app sent, kept per user (header x-auth-user-id). A parking's
 * card is pre-authorised at its start and charged at its end off-session through the Stripe stand-in.
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Binds each route to a handler that reads and changes the Backend's in-memory collections and
 * answers in JSON. Estimate and start both go through quote, which looks up the zone and the
 * caller's own vehicle, checks the requested end time, the stall code and the zone's maximum time
 * (with one minute of slack), then prices the started minutes at the hourly tariff. Start refuses
 * a vehicle that already has an active parking. It marks the new parking ACTIVE only when the sent
 * token is found in secure_tokens and PaymentsRoutes.chargedOffSession() returns true. End sets
 * the parking to ENDED and reprices it up to the present moment. Ownership is matched on the
 * x-auth-user-id header, and a missing header counts as the empty user. Cities and the caller's
 * vehicles are paged by offset and limit.
 */
public final class ParkingRoutes {
    private static final String API = "/.*/sosta-backend/v1/";
    private static final String CITIES = "parkingCities";
    private static final String ZONES = "parkingZones";
    private static final String VEHICLES = "parkingVehicles";
    private static final String PARKINGS = "parkings";
    /** How far (km) from a city's centre its zones are offered by parking-zones/here. */
    private static final double CITY_RADIUS_KM = 30;

    private ParkingRoutes() {
    }

    public static void register(Backend b) {
        b.route("GET", API + "cities", r -> page(b.collection(CITIES), r));
        b.route("GET", API + "parking-zones/here", r -> zonesHere(b, r));
        b.route("GET", API + "parkings/parking-zone/([^/]+)/max-time", r -> {
            JsonObject zone = zone(b, r.group(1));
            if (zone == null) {
                return error(404, "Parking zone not found");
            }
            JsonObject out = new JsonObject();
            out.addProperty("maxTime", zone.get("maxTime").getAsInt());
            return Backend.Response.ok(out);
        });
        b.route("POST", API + "parkings/estimate", r -> estimate(b, r));
        b.route("POST", API + "parkings/start", r -> start(b, r));
        b.route("PATCH", API + "parkings/end", r -> end(b, r));
        b.route("GET", API + "parkings", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : b.find(PARKINGS, "userId", user(r))) {
                data.add(parkingDto(b, p));
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Backend.Response.ok(out);
        });
        b.route("GET", API + "parkings/([^/]+)", r -> {
            JsonObject p = owned(b, PARKINGS, r.group(1), r);
            return p == null ? error(404, "Parking not found") : Backend.Response.ok(parkingDto(b, p));
        });
        b.route("GET", API + "vehicles/user/me", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : b.find(VEHICLES, "userId", user(r))) {
                out.add(vehicleDto(b, v));
            }
            return page(out, r);
        });
        b.route("GET", API + "vehicles/([^/]+)", r -> {
            JsonObject v = owned(b, VEHICLES, r.group(1), r);
            return v == null ? error(404, "Vehicle not found") : Backend.Response.ok(vehicleDto(b, v));
        });
        b.route("POST", API + "vehicles", r -> {
            JsonObject in = r.json();
            String name = text(in, "name");
            String plate = text(in, "plateNumber");
            if (name == null || name.isBlank() || plate == null || plate.isBlank()) {
                return error(400, "name and plateNumber are required");
            }
            String user = text(in, "userId") != null ? text(in, "userId") : user(r);
            for (JsonObject other : b.find(VEHICLES, "userId", user)) {
                if (other.get("plateNumber").getAsString().equalsIgnoreCase(plate)) {
                    return error(409, "A vehicle with this plate number already exists");
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("_id", UUID.randomUUID().toString());
            v.addProperty("name", name);
            v.addProperty("plateNumber", plate);
            v.addProperty("userId", user);
            b.collection(VEHICLES).add(v);
            return Backend.Response.json(201, vehicleDto(b, v));
        });
        b.route("PATCH", API + "vehicles/([^/]+)", r -> {
            JsonObject v = owned(b, VEHICLES, r.group(1), r);
            if (v == null) {
                return error(404, "Vehicle not found");
            }
            JsonObject in = r.json();
            for (String field : new String[] {"name", "plateNumber"}) {
                String value = text(in, field);
                if (value != null) {
                    v.addProperty(field, value);
                }
            }
            return Backend.Response.ok(vehicleDto(b, v));
        });
        b.route("DELETE", API + "vehicles/([^/]+)", r -> {
            JsonObject v = owned(b, VEHICLES, r.group(1), r);
            if (v == null) {
                return error(404, "Vehicle not found");
            }
            if (activeParking(b, v.get("_id").getAsString()) != null) {
                return error(409, "The vehicle has an active parking");
            }
            b.collection(VEHICLES).remove(v);
            return Backend.Response.ok(vehicleDto(b, v));
        });
    }

    private static Backend.Response zonesHere(Backend b, Backend.Request r) {
        double lat = Double.parseDouble(r.query.get("latitude"));
        double lng = Double.parseDouble(r.query.get("longitude"));
        JsonArray out = new JsonArray();
        for (JsonObject city : b.collection(CITIES)) {
            double d = km(lat, lng, city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble());
            if (d > CITY_RADIUS_KM) {
                continue;
            }
            JsonArray zones = new JsonArray();
            for (JsonObject z : b.find(ZONES, "cityId", city.get("_id").getAsString())) {
                zones.add(z);
            }
            JsonObject item = new JsonObject();
            item.add("city", city);
            item.add("parkingZones", zones);
            out.add(item);
        }
        return Backend.Response.ok(out);
    }

    private static Backend.Response estimate(Backend b, Backend.Request r) throws Exception {
        JsonObject in = r.json();
        Quote q = quote(b, in, r);
        if (q.error != null) {
            return q.error;
        }
        JsonObject out = new JsonObject();
        out.add("notices", notices(q.zone));
        out.addProperty("notificationSent", false);
        out.addProperty("parkingStartTime", iso(q.start));
        out.addProperty("parkingEndTime", iso(q.end));
        out.addProperty("parkingTimeCorrection", "");
        out.addProperty("parkingZoneId", q.zone.get("_id").getAsString());
        out.addProperty("plateNumber", q.vehicle.get("plateNumber").getAsString());
        out.addProperty("price", q.price);
        out.addProperty("requestedEndTime", text(in, "requestedEndTime"));
        out.addProperty("priceCurrency", q.zone.get("priceCurrency").getAsString());
        return Backend.Response.ok(out);
    }

    private static Backend.Response start(Backend b, Backend.Request r) throws Exception {
        JsonObject in = r.json();
        Quote q = quote(b, in, r);
        if (q.error != null) {
            return q.error;
        }
        String vehicleId = q.vehicle.get("_id").getAsString();
        if (activeParking(b, vehicleId) != null) {
            return error(409, "The vehicle has an active parking");
        }
        // The payment the app's panel made (its secure token), pre-authorised on the card off-session through
        // Stripe (unpaid unless a test's own call set it)
        String token = text(in, "paymentSecureToken");
        boolean authorised = token != null && !b.find("secure_tokens", "payment_secure_token", token).isEmpty()
                && PaymentsRoutes.chargedOffSession();
        JsonObject p = new JsonObject();
        p.addProperty("_id", UUID.randomUUID().toString());
        p.addProperty("externalId", "P" + (b.collection(PARKINGS).size() + 1));
        p.addProperty("paymentId", authorised ? token : "");
        p.addProperty("latitude", in.has("latitude") ? in.get("latitude").getAsDouble() : 0.0);
        p.addProperty("longitude", in.has("longitude") ? in.get("longitude").getAsDouble() : 0.0);
        p.add("stallCode", in.has("stallCode") ? in.get("stallCode") : JsonNull.INSTANCE);
        p.addProperty("requestedEndTime", text(in, "requestedEndTime"));
        p.addProperty("parkingStartTime", iso(q.start));
        p.addProperty("parkingEndTime", iso(q.end));
        p.addProperty("parkingTimeCorrection", "");
        p.addProperty("price", q.price);
        p.addProperty("priceCurrency", q.zone.get("priceCurrency").getAsString());
        p.add("notices", notices(q.zone));
        p.addProperty("userId", user(r));
        // Whose activity it is (TicketsRoutes lists it by the sign-in the app's other calls carry)
        p.addProperty("owner", TicketsRoutes.owner(r));
        p.addProperty("paymentStatus", authorised ? "PREAUTHORIZED" : "FAILED");
        p.addProperty("parkingStatus", authorised ? "ACTIVE" : "FAILED");
        p.addProperty("notificationSent", false);
        p.addProperty("parkingZoneId", q.zone.get("_id").getAsString());
        p.addProperty("vehicleId", vehicleId);
        b.collection(PARKINGS).add(p);

        JsonObject out = p.deepCopy();
        out.add("parkingZone", zoneDetail(q.zone));
        out.add("vehicle", vehicleDto(b, q.vehicle));
        JsonObject payment = new JsonObject();
        payment.addProperty("id", p.get("paymentId").getAsString());
        payment.addProperty("amountInCents", Math.round(q.price * 100));
        payment.add("scaData", JsonNull.INSTANCE);
        out.add("payment", payment);
        return Backend.Response.ok(out);
    }

    private static Backend.Response end(Backend b, Backend.Request r) {
        JsonObject p = owned(b, PARKINGS, text(r.json(), "parkingId"), r);
        if (p == null) {
            return error(404, "Parking not found");
        }
        if (!"ACTIVE".equals(p.get("parkingStatus").getAsString())) {
            return error(409, "The parking is not active");
        }
        Date now = new Date();
        Date start = parse(p.get("parkingStartTime").getAsString());
        JsonObject zone = zone(b, p.get("parkingZoneId").getAsString());
        p.addProperty("parkingEndTime", iso(now));
        p.addProperty("parkingStatus", "ENDED");
        // The card is charged off-session through Stripe, as its start was pre-authorised
        p.addProperty("paymentStatus", PaymentsRoutes.chargedOffSession() ? "CHARGED" : "FAILED");
        p.addProperty("price", price(zone, start, now));
        JsonArray data = new JsonArray();
        data.add(parkingDto(b, p));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return Backend.Response.ok(out);
    }

    /** Zone, vehicle, times and price of an estimate or start request, or the error to answer. */
    private static final class Quote {
        JsonObject zone;
        JsonObject vehicle;
        Date start;
        Date end;
        double price;
        Backend.Response error;
    }

    private static Quote quote(Backend b, JsonObject in, Backend.Request r) {
        Quote q = new Quote();
        q.zone = zone(b, text(in, "parkingZoneId"));
        q.vehicle = owned(b, VEHICLES, text(in, "vehicleId"), r);
        String end = text(in, "requestedEndTime");
        q.start = new Date();
        q.end = end == null ? null : parse(end);
        if (q.zone == null) {
            q.error = error(404, "Parking zone not found");
        } else if (q.vehicle == null) {
            q.error = error(404, "Vehicle not found");
        } else if (q.end == null || !q.end.after(q.start)) {
            q.error = error(400, "requestedEndTime must be in the future");
        } else if (q.zone.get("stallCodeRequired").getAsBoolean()
                && (text(in, "stallCode") == null || text(in, "stallCode").isBlank())) {
            q.error = error(400, "A stall code is required in this zone");
        } else if (q.end.getTime() - q.start.getTime() > q.zone.get("maxTime").getAsLong() * 60_000L + 60_000L) {
            q.error = error(400, "The parking exceeds the zone's maximum time");
        } else {
            q.price = price(q.zone, q.start, q.end);
        }
        return q;
    }

    /** The zone's hourly tariff over the started minutes, rounded to the cent. */
    private static double price(JsonObject zone, Date start, Date end) {
        long minutes = Math.max(0, (end.getTime() - start.getTime() + 59_999L) / 60_000L);
        return Math.round(zone.get("pricePerHour").getAsDouble() * minutes / 60.0 * 100) / 100.0;
    }

    private static JsonObject zone(Backend b, String id) {
        List<JsonObject> z = id == null ? List.of() : b.find(ZONES, "_id", id);
        return z.isEmpty() ? null : z.get(0);
    }

    private static JsonObject zoneDetail(JsonObject zone) {
        JsonObject d = new JsonObject();
        d.addProperty("id", zone.get("_id").getAsString());
        for (String f : new String[] {"externalId", "name", "description", "vendorId", "vendorName", "vendorUrl", "notices",
            "stallCodeRequired", "cityId"}) {
            d.add(f, zone.get(f));
        }
        return d;
    }

    private static JsonArray notices(JsonObject zone) {
        JsonArray a = new JsonArray();
        if (zone.has("notices") && !zone.get("notices").isJsonNull()) {
            a.add(zone.get("notices").getAsString());
        }
        return a;
    }

    private static JsonObject parkingDto(Backend b, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.add("parkingZone", zone(b, p.get("parkingZoneId").getAsString()));
        List<JsonObject> v = b.find(VEHICLES, "_id", p.get("vehicleId").getAsString());
        out.add("vehicle", v.isEmpty() ? JsonNull.INSTANCE : vehicleDto(b, v.get(0)));
        return out;
    }

    private static JsonObject vehicleDto(Backend b, JsonObject v) {
        JsonObject out = v.deepCopy();
        JsonObject active = activeParking(b, v.get("_id").getAsString());
        if (active != null) {
            JsonObject p = active.deepCopy();
            p.add("parkingZone", zone(b, active.get("parkingZoneId").getAsString()));
            out.add("activeParking", p);
        } else {
            out.add("activeParking", JsonNull.INSTANCE);
        }
        return out;
    }

    /** The vehicle's parking that is active and not yet over, if any. */
    private static JsonObject activeParking(Backend b, String vehicleId) {
        Date now = new Date();
        for (JsonObject p : b.find(PARKINGS, "vehicleId", vehicleId)) {
            if ("ACTIVE".equals(p.get("parkingStatus").getAsString())
                    && parse(p.get("parkingEndTime").getAsString()).after(now)) {
                return p;
            }
        }
        return null;
    }

    /** An item of the collection with that id that belongs to the caller. */
    private static JsonObject owned(Backend b, String collection, String id, Backend.Request r) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : b.find(collection, "_id", id)) {
            if (o.get("userId").getAsString().equals(user(r))) {
                return o;
            }
        }
        return null;
    }

    private static String user(Backend.Request r) {
        return r.headers.getOrDefault("x-auth-user-id", "");
    }

    private static Backend.Response page(List<JsonObject> all, Backend.Request r) {
        int offset = Integer.parseInt(r.query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(r.query.getOrDefault("limit", "50"));
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            data.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("offset", offset);
        out.addProperty("limit", limit);
        out.addProperty("totalPages", limit <= 0 ? 1 : Math.max(1, (all.size() + limit - 1) / limit));
        out.addProperty("hasPrevPage", offset > 0);
        out.addProperty("hasNextPage", offset + limit < all.size());
        return Backend.Response.ok(out);
    }

    /** The parking SDK reads errors as {code, message}. */
    private static Backend.Response error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return Backend.Response.json(status, o);
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    /** Times go out as the backend writes them, with milliseconds (e.g. 2026-12-14T10:30:00.000Z). */
    private static String iso(Date d) {
        return format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(d);
    }

    /** Times come in with or without milliseconds. */
    private static Date parse(String s) {
        try {
            return s.contains(".") ? format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(s) : format("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(s);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
