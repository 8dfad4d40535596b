/*
 * Stand-in for the loyalty-card endpoints of the app's backend (datasrv v5/loyalties): the programmes of the
 * seed ("loyalties" in stubs/backend/seed/loyalties.json), the cards each programme knows ("loyalty_cards")
 * and the cards users saved ("user_loyalties"). A code the programme does not know is refused.
 * Also the locations' configuration (v5/locations: "location_config" in stubs/backend/seed/locations.json),
 * which lists the programmes for the drawer, each active when the caller's saved card is.
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.UUID;

public final class HomeExtraRoutes {
    private static final String DATA = "/[^/]+/datasrv/";

    private HomeExtraRoutes() {
    }

    public static void register(Backend b) {
        b.route("GET", DATA + "v5/loyalties/([^/]+)", r -> loyalty(b, r));
        b.route("POST", DATA + "v5/loyalties", r -> saveLoyalty(b, r));
        b.route("GET", DATA + "v5/locations", r -> locations(b, r));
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
        out.addProperty("status", "OK");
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

    /** Saves the caller's card of a programme when the programme knows its code. */
    private static Backend.Response saveLoyalty(Backend b, Backend.Request r) {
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
        card.addProperty("active", req.has("active") && req.get("active").getAsBoolean());
        JsonObject out = new JsonObject();
        out.add("active_loyalty", card);
        return Backend.Response.ok(out);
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
