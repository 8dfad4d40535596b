/*
 * Stand-in for the endpoints of the core part: the payments secure token and its SCA (under every payments
 * base URL: networkkit's, the payments panel's, the payments feature's) and sharing (vehicles around a
 * point). Answers come from what the app sent (secure tokens it asked for) and the seed
 * (stubs/backend/seed/core.json: sharing_vehicles). Errors have the v7 shape {"error": {"title", "message"}}.
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;

public final class CoreRoutes {
    static final String PAY = "/payments\\.example/datasrv/v7/payments/";

    private CoreRoutes() {
    }

    public static void register(Backend b) {
        b.route("POST", "/.+/payment-secure-token", r -> secureToken(b, r));
        b.route("DELETE", "/.+/([^/]+)/sca", r -> deleteSca(b, r));
        b.route("GET", PAY + "vehicles", r -> vehicles(b, r));
        b.route("POST", API + "device", r -> device(b, r));
    }

    /** The app's own backend (Constant's entry point), v3 API. */
    static final String API = "/api\\.example/api/v3/";

    /** The v3 error shape that the app reads into ErrorServer. */
    static Backend.Response v3Error(int status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", error);
        return Backend.Response.json(status, o);
    }

    /** Registers the device the app describes (InfoRequest) and gives it a session token. */
    static Backend.Response device(Backend b, Backend.Request r) {
        JsonObject body = r.json();
        if (!body.has("info") || !body.get("info").isJsonObject()) {
            return v3Error(400, "info is required");
        }
        JsonObject info = body.getAsJsonObject("info");
        String jwt = UUID.randomUUID().toString();
        JsonObject device = info.deepCopy();
        device.addProperty("jwt", jwt);
        b.collection("devices").add(device);
        JsonObject out = new JsonObject();
        out.addProperty("jwt", jwt);
        return Backend.Response.ok(out);
    }

    /** The configuration of the user whose session token the app sends (seed: user_configs by user). */
    static Backend.Response userConfig(Backend b, Backend.Request r) {
        String jwt = user(r);
        if (jwt == null || b.find("devices", "jwt", jwt).isEmpty()) {
            return v3Error(401, "Unauthorized");
        }
        JsonObject device = b.find("devices", "jwt", jwt).get(0);
        String userId = device.has("userId") && !device.get("userId").isJsonNull() ? device.get("userId").getAsString() : "guest";
        for (JsonObject c : b.collection("user_configs")) {
            if (userId.equals(c.get("user").getAsString())) {
                return Backend.Response.ok(c.getAsJsonObject("config"));
            }
        }
        return v3Error(404, "No configuration for " + userId);
    }

    static Backend.Response error(int status, String title, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("title", title);
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return Backend.Response.json(status, o);
    }

    static Backend.Response success(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", data);
        return Backend.Response.ok(o);
    }

    /** The bearer token the app sent, or null. */
    static String user(Backend.Request r) {
        String auth = r.headers.get("authorization");
        return auth != null && auth.startsWith("Bearer ") && auth.length() > 7 ? auth.substring(7) : null;
    }

    static Backend.Response secureToken(Backend b, Backend.Request r) {
        String user = user(r);
        if (user == null) {
            return error(401, "Unauthorized", "Sign in to add a payment method");
        }
        JsonObject body = r.json();
        if (!body.has("payment_provider") || body.get("payment_provider").isJsonNull()
                || body.get("payment_provider").getAsString().isEmpty()) {
            return error(400, "Invalid request", "payment_provider is required");
        }
        JsonObject token = new JsonObject();
        token.addProperty("payment_id", UUID.randomUUID().toString());
        token.addProperty("payment_secure_token", UUID.randomUUID().toString());
        JsonObject stored = token.deepCopy();
        stored.addProperty("user", user);
        stored.add("payment_provider", body.get("payment_provider"));
        stored.add("payment_source_id", body.get("payment_source_id"));
        stored.add("payment_profile_id", body.get("payment_profile_id"));
        b.collection("secure_tokens").add(stored);
        return success(token);
    }

    static Backend.Response deleteSca(Backend b, Backend.Request r) {
        String user = user(r);
        if (user == null) {
            return error(401, "Unauthorized", "Sign in to manage payments");
        }
        for (JsonObject t : b.find("secure_tokens", "payment_id", r.group(1))) {
            if (user.equals(t.get("user").getAsString())) {
                b.collection("secure_tokens").remove(t);
                return success(new JsonObject());
            }
        }
        return error(404, "Not found", "No payment " + r.group(1));
    }

    static Backend.Response vehicles(Backend b, Backend.Request r) {
        double lat;
        double lon;
        double radius;
        try {
            lat = Double.parseDouble(r.query.get("latitude"));
            lon = Double.parseDouble(r.query.get("longitude"));
            radius = Double.parseDouble(r.query.get("radius_meters"));
        } catch (NullPointerException | NumberFormatException e) {
            return error(400, "Invalid request", "latitude, longitude and radius_meters are required");
        }
        JsonArray out = new JsonArray();
        for (JsonObject v : b.collection("sharing_vehicles")) {
            JsonObject loc = v.getAsJsonObject("location");
            if (meters(lat, lon, loc.get("latitude").getAsDouble(), loc.get("longitude").getAsDouble()) <= radius) {
                out.add(v);
            }
        }
        return success(out);
    }

    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
