/*
 * Stand-in endpoints for public transport tickets, activities, services and Maas4Italy (TplService,
 * TicketService, ServicesService, Maas4ItalyService). Answers come from the seed (stubs/backend/seed/tickets.json:
 * cities, catalogues, shop services, Maas4Italy cities and codes, the tickets users hold) and from what the app bought, validated and
 * sent (payments, tickets, anomalies, registrations), kept in the store; the user's activities are also the
 * parkings, trains and taxi rides the other stand-ins keep. Maas4Italy is offered while it has cities (the user
 * picks one), each with the credit a user who joins gets on a Maas wallet. Tickets are paid with the method the
 * app's secure token names: a card below the city's SCA threshold is charged off-session through the Stripe
 * stand-in (PaymentsRoutes.chargedOffSession); above it the app confirms the payment with Stripe itself.
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public final class TicketsRoutes {
    private static final String TPL = "/[^/]+/datasrv/api-gw/tpl/v1/";
    private static final String V7 = "/[^/]+/datasrv/v7/";
    private static final Pattern TAX_CODE = Pattern.compile("[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]");
    // In the device's zone (the stand-in runs beside it), as the other screens show the times the stand-ins send
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(ZoneId.systemDefault());

    private TicketsRoutes() {
    }

    public static void register(Backend b) {
        // --- TplService
        b.route("GET", TPL + "cities", r -> cities(b, r));
        b.route("GET", TPL + "ticketing/([^/]+)/catalog", r -> catalog(b, r.group(1)));
        b.route("POST", TPL + "ticketing/([^/]+)/estimate", r -> estimate(b, r.group(1), r));
        b.route("POST", TPL + "ticketing/([^/]+)/purchase", r -> purchase(b, r.group(1), r));
        b.route("GET", TPL + "ticketing/payment/([^/]+)", r -> payment(b, r.group(1)));
        // --- TicketService
        b.route("GET", TPL + "ticketing/ticket/([^/]+)", r -> ticket(b, r.group(1), r));
        b.route("POST", TPL + "ticketing/validate", r -> validate(b, r));
        // --- ServicesService (activities and shop)
        b.route("GET", V7 + "activities/count", r -> activitiesCount(b, r));
        b.route("GET", V7 + "activities/(scheduled|ongoing|completed)", r -> activities(b, r, r.group(1)));
        b.route("GET", V7 + "activities/(tpl|train|parking)/([^/]+)", r -> activityDetail(b, r, r.group(1), r.group(2)));
        b.route("POST", V7 + "activities/([^/]+)/([^/]+)/anomaly", r -> anomaly(b, r, r.group(1), r.group(2)));
        // The receipt a paid activity's detail links to (the download asks for it with no sign-in)
        b.route("GET", "/[^/]+/datasrv/v3/receipts/([^/]+)", r -> receipt(b, r.group(1)));
        b.route("GET", V7 + "shop", r -> shop(b, r));
        // --- ticketlib: the status of a shop order (Rheinbahn tickets)
        b.route("POST", "/.*/api/v3/shop/order/([0-9]+)/status", r -> shopOrder(b, r.group(1)));
        // --- Maas4ItalyService
        b.route("GET", V7 + "users/experimentation/cities", r -> maasCities(b));
        b.route("POST", V7 + "users/experimentation", r -> maasRegister(b, r));
    }

    // ---------------------------------------------------------------- helpers

    static Backend.Response success(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", data);
        return Backend.Response.ok(o);
    }

    static Backend.Response fail(int status, String title, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("title", title);
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.add("error", error);
        return Backend.Response.json(status, o);
    }

    /** Who is asking: the bearer token the app sends, or "anonymous". */
    static String owner(Backend.Request r) {
        String auth = r.headers.get("authorization");
        return auth == null || auth.isEmpty() ? "anonymous" : auth;
    }

    /**
     * Whether the item is the caller's: got under the caller's sign-in (its owner), or held by the signed-in
     * user whose id the item's field gives (a ticket of the seed's "uid", a parking's "userId").
     */
    static boolean mine(Backend b, String owner, JsonObject item, String userField) {
        if (owner.equals(str(item, "owner"))) {
            return true;
        }
        for (JsonObject user : b.find("users", "_id", String.valueOf(str(item, userField)))) {
            if (owner.equals("Bearer " + str(user, "token"))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject first(Backend b, String collection, String field, String value) {
        List<JsonObject> found = b.find(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String iso(long epochMillis) {
        return Instant.ofEpochMilli(epochMillis).toString();
    }

    static String money(int cents, String currency) {
        return String.format(java.util.Locale.ITALY, "%.2f %s", cents / 100.0, "EUR".equals(currency) ? "€" : currency);
    }

    // ---------------------------------------------------------------- TPL catalogue and purchase

    static Backend.Response cities(Backend b, Backend.Request r) {
        boolean hideInfo = "true".equals(r.query.get("hide_info"));
        JsonArray list = new JsonArray();
        for (JsonObject city : b.collection("tpl_cities")) {
            String type = city.getAsJsonObject("service").get("type").getAsString();
            if (hideInfo && "INFO".equals(type)) {
                continue;
            }
            list.add(city);
        }
        JsonObject data = new JsonObject();
        JsonObject config = b.collection("tpl_config").isEmpty() ? new JsonObject() : b.collection("tpl_config").get(0);
        data.addProperty("description", config.has("cities_description") ? config.get("cities_description").getAsString() : "");
        data.add("cities", list);
        return success(data);
    }

    static Backend.Response catalog(Backend b, String cityId) {
        JsonObject catalog = first(b, "tpl_catalogs", "city_id", cityId);
        if (catalog == null) {
            return fail(404, "Città non disponibile", "Nessun biglietto in vendita per " + cityId);
        }
        JsonObject data = new JsonObject();
        data.add("title", catalog.get("title"));
        data.add("can_change_city", catalog.get("can_change_city"));
        data.add("tpl_url", catalog.get("tpl_url"));
        data.add("zone_url", catalog.get("zone_url"));
        JsonArray tickets = new JsonArray();
        for (JsonObject t : b.find("tpl_catalog_tickets", "city_id", cityId)) {
            tickets.add(t);
        }
        data.add("tickets", tickets);
        return success(data);
    }

    /** The catalogue ticket and quantity the request names, or an error answer. */
    private static Object priced(Backend b, String cityId, JsonObject body) {
        JsonArray tickets = body.has("tickets") ? body.getAsJsonArray("tickets") : new JsonArray();
        if (tickets.size() == 0) {
            return fail(400, "Richiesta non valida", "Nessun biglietto scelto");
        }
        List<Object[]> lines = new ArrayList<>();
        for (JsonElement e : tickets) {
            JsonObject line = e.getAsJsonObject();
            String id = str(line, "ticket_id");
            int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 0;
            JsonObject t = null;
            for (JsonObject c : b.find("tpl_catalog_tickets", "id", String.valueOf(id))) {
                if (cityId.equals(str(c, "city_id"))) {
                    t = c;
                }
            }
            if (t == null) {
                return fail(404, "Biglietto non trovato", "Il biglietto " + id + " non è in vendita a " + cityId);
            }
            int max = t.get("max_quantity").getAsInt();
            if (quantity < 1 || quantity > max) {
                return fail(422, "Quantità non valida", "Puoi acquistare da 1 a " + max + " biglietti");
            }
            lines.add(new Object[] {t, quantity});
        }
        return lines;
    }

    @SuppressWarnings("unchecked")
    static Backend.Response estimate(Backend b, String cityId, Backend.Request r) {
        Object priced = priced(b, cityId, r.json());
        if (priced instanceof Backend.Response) {
            return (Backend.Response) priced;
        }
        int total = 0;
        String currency = "EUR";
        StringBuilder title = new StringBuilder();
        StringBuilder description = new StringBuilder();
        for (Object[] line : (List<Object[]>) priced) {
            JsonObject t = (JsonObject) line[0];
            int quantity = (Integer) line[1];
            total += t.get("amount_in_cents").getAsInt() * quantity;
            currency = t.get("currency").getAsString();
            title.append(title.length() == 0 ? "" : ", ").append(quantity).append(" x ").append(t.get("name").getAsString());
            description.append(description.length() == 0 ? "" : " ").append(t.get("description").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("recap_title", title.toString());
        data.addProperty("recap_description", description.toString());
        data.addProperty("amount_in_cents", total);
        data.addProperty("currency", currency);
        return success(data);
    }

    @SuppressWarnings("unchecked")
    static Backend.Response purchase(Backend b, String cityId, Backend.Request r) {
        JsonObject body = r.json();
        String token = str(body, "payment_secure_token");
        // the token the payments service gave for the user's method (CoreRoutes)
        JsonObject method = token == null ? null : first(b, "secure_tokens", "payment_secure_token", token);
        if (method == null) {
            return fail(402, "Pagamento non autorizzato", "Nessun metodo di pagamento autorizzato");
        }
        Object priced = priced(b, cityId, body);
        if (priced instanceof Backend.Response) {
            return (Backend.Response) priced;
        }
        JsonObject catalog = first(b, "tpl_catalogs", "city_id", cityId);
        int total = 0;
        String currency = "EUR";
        JsonArray lines = new JsonArray();
        for (Object[] line : (List<Object[]>) priced) {
            JsonObject t = (JsonObject) line[0];
            total += t.get("amount_in_cents").getAsInt() * (Integer) line[1];
            currency = t.get("currency").getAsString();
            JsonObject l = new JsonObject();
            l.addProperty("ticket_id", t.get("id").getAsString());
            l.addProperty("quantity", (Integer) line[1]);
            lines.add(l);
        }
        // Strong customer authentication is asked for above the city's threshold
        int scaAbove = catalog != null && catalog.has("sca_above_cents") ? catalog.get("sca_above_cents").getAsInt() : Integer.MAX_VALUE;
        boolean sca = total > scaAbove;
        // below it a card is charged off-session through Stripe, as it answers (unpaid unless a test set it)
        if (!sca && String.valueOf(str(method, "payment_provider")).contains("CARD") && !PaymentsRoutes.chargedOffSession()) {
            return fail(402, "Pagamento non riuscito", "Il pagamento non è riuscito. Riprova o scegli un altro metodo.");
        }
        JsonObject payment = new JsonObject();
        String paymentId = "pay_" + UUID.randomUUID().toString().substring(0, 8);
        payment.addProperty("id", paymentId);
        payment.addProperty("city_id", cityId);
        payment.addProperty("owner", owner(r));
        payment.addProperty("token", token);
        payment.addProperty("amount_in_cents", total);
        payment.addProperty("currency", currency);
        payment.addProperty("client_secret", sca ? paymentId + "_secret_" + UUID.randomUUID().toString().substring(0, 6) : null);
        payment.addProperty("waiting_sca", sca);
        payment.add("lines", lines);
        payment.add("purchased_tickets_ids", new JsonArray());
        b.collection("tpl_payments").add(payment);
        if (!sca) {
            issue(b, payment);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_sca_required", sca);
        data.add("client_secret", payment.get("client_secret"));
        data.addProperty("amount_in_cents", total);
        data.addProperty("currency", currency);
        data.addProperty("payment_id", paymentId);
        data.add("purchased_tickets_ids", payment.get("purchased_tickets_ids"));
        return success(data);
    }

    /** Issues the tickets a settled payment pays for. */
    static void issue(Backend b, JsonObject payment) {
        JsonArray ids = payment.getAsJsonArray("purchased_tickets_ids");
        long now = System.currentTimeMillis();
        for (JsonElement e : payment.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject t = first(b, "tpl_catalog_tickets", "id", line.get("ticket_id").getAsString());
            for (int i = 0; i < line.get("quantity").getAsInt(); i++) {
                JsonObject ticket = new JsonObject();
                String id = "tkt_" + UUID.randomUUID().toString().substring(0, 8);
                ticket.addProperty("id", id);
                ticket.addProperty("pnr", (str(t, "provider") + "-" + Long.toString(now % 1_000_000_000L, 36) + i).toUpperCase());
                ticket.addProperty("owner", str(payment, "owner"));
                ticket.addProperty("payment_id", str(payment, "id"));
                ticket.addProperty("city_id", str(payment, "city_id"));
                ticket.addProperty("catalog_ticket_id", str(t, "id"));
                ticket.addProperty("created_at", now);
                b.collection("tpl_tickets").add(ticket);
                ids.add(id);
            }
        }
        payment.addProperty("waiting_sca", false);
    }

    static Backend.Response payment(Backend b, String paymentId) {
        JsonObject payment = first(b, "tpl_payments", "id", paymentId);
        if (payment == null) {
            return fail(404, "Pagamento non trovato", "Pagamento " + paymentId + " sconosciuto");
        }
        // The app polls only once its SCA challenge succeeded (the card issuer's answer reaches the
        // real backend on its own): the first poll settles the payment and issues its tickets.
        if (payment.get("waiting_sca").getAsBoolean()) {
            issue(b, payment);
        }
        JsonObject data = new JsonObject();
        data.add("waiting_sca", payment.get("waiting_sca"));
        data.add("purchased_tickets_ids", payment.get("purchased_tickets_ids"));
        return success(data);
    }

    // ---------------------------------------------------------------- bought tickets

    static long validUntil(Backend b, JsonObject ticket) {
        JsonObject t = first(b, "tpl_catalog_tickets", "id", str(ticket, "catalog_ticket_id"));
        return ticket.get("validated_at").getAsLong() + t.get("validity_minutes").getAsLong() * 60_000L;
    }

    static JsonObject detail(Backend b, JsonObject ticket) {
        JsonObject t = first(b, "tpl_catalog_tickets", "id", str(ticket, "catalog_ticket_id"));
        JsonObject catalog = first(b, "tpl_catalogs", "city_id", str(ticket, "city_id"));
        long now = System.currentTimeMillis();
        boolean validated = ticket.has("validated_at");
        long expires = validated ? validUntil(b, ticket) : 0;
        boolean active = validated && expires > now;
        JsonObject d = new JsonObject();
        d.addProperty("id", str(ticket, "id"));
        d.addProperty("provider", str(t, "provider"));
        d.addProperty("title", catalog == null ? str(t, "name") : str(catalog, "title"));
        d.addProperty("ticket_name", str(t, "name"));
        d.addProperty("active", active);
        d.addProperty("icon", str(t, "icon"));
        d.addProperty("ticket_description", str(t, "description"));
        d.addProperty("pnr", str(ticket, "pnr"));
        d.add("discover_url", catalog == null ? JsonNull.INSTANCE : catalog.get("tpl_url"));
        d.add("info_url", catalog == null ? JsonNull.INSTANCE : catalog.get("zone_url"));
        if (validated) {
            d.addProperty("expire_at", iso(expires));
            d.addProperty("validated_at", iso(ticket.get("validated_at").getAsLong()));
            JsonObject qr = new JsonObject();
            String type = str(ticket, "qr_code_type");
            qr.addProperty("type", type);
            // The code changes with the entry type and carries the ticket's own number
            qr.addProperty("code", active ? type + ":" + str(ticket, "pnr") + ":" + ticket.get("validated_at").getAsLong() / 1000 : null);
            qr.addProperty("expire_at", iso(expires));
            qr.addProperty("expire_seconds", Math.max(0, (expires - now) / 1000));
            qr.addProperty("expired_text", "Biglietto scaduto");
            qr.addProperty("width", 240.0);
            qr.addProperty("height", 240.0);
            d.add("qr_code", qr);
        }
        JsonObject options = new JsonObject();
        options.addProperty("title", "Come vuoi usare il biglietto?");
        options.addProperty("description", "Scegli dove convalidarlo");
        JsonArray items = new JsonArray();
        JsonArray types = t.has("qr_code_types") ? t.getAsJsonArray("qr_code_types") : new JsonArray();
        for (JsonElement type : types) {
            JsonObject item = new JsonObject();
            item.add("type", type);
            item.addProperty("text", "METRO".equals(type.getAsString()) ? "Ingresso in metropolitana" : "Bus e tram");
            JsonObject dialog = new JsonObject();
            dialog.addProperty("title", "Convalida il biglietto");
            dialog.addProperty("text", "Il biglietto sarà valido per " + t.get("validity_minutes").getAsInt() + " minuti dalla convalida.");
            dialog.addProperty("button_confirm", "Convalida");
            dialog.addProperty("button_cancel", "Annulla");
            item.add("confirm_dialog", dialog);
            if (active && type.getAsString().equals(str(ticket, "qr_code_type"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("expire_at", iso(expires));
                item.add("entry_info", entry);
            }
            items.add(item);
        }
        options.add("items", items);
        d.add("options", options);
        JsonObject lottie = new JsonObject();
        lottie.addProperty("url", "https://cdn.ticketapp.example/app/tpl/countdown.json");
        JsonObject size = new JsonObject();
        size.addProperty("width", 200.0);
        size.addProperty("height", 200.0);
        lottie.add("size", size);
        d.add("lottie", lottie);
        return d;
    }

    static Backend.Response ticket(Backend b, String ticketId, Backend.Request r) {
        JsonObject ticket = first(b, "tpl_tickets", "id", ticketId);
        if (ticket == null || !mine(b, owner(r), ticket, "uid")) {
            return fail(404, "Biglietto non trovato", "Il biglietto " + ticketId + " non esiste");
        }
        return success(detail(b, ticket));
    }

    static Backend.Response validate(Backend b, Backend.Request r) {
        JsonObject body = r.json();
        JsonObject ticket = first(b, "tpl_tickets", "id", String.valueOf(str(body, "ticket_id")));
        if (ticket == null || !mine(b, owner(r), ticket, "uid")) {
            return fail(404, "Biglietto non trovato", "Il biglietto non esiste");
        }
        String type = str(body, "qr_code_type");
        JsonObject t = first(b, "tpl_catalog_tickets", "id", str(ticket, "catalog_ticket_id"));
        boolean known = false;
        for (JsonElement e : t.getAsJsonArray("qr_code_types")) {
            known |= e.getAsString().equals(type);
        }
        if (!known) {
            return fail(422, "Convalida non riuscita", "Tipo di convalida non previsto: " + type);
        }
        long now = System.currentTimeMillis();
        if (ticket.has("validated_at") && validUntil(b, ticket) <= now) {
            return fail(409, "Biglietto scaduto", "Il biglietto è scaduto e non può essere convalidato");
        }
        if (!ticket.has("validated_at")) {
            ticket.addProperty("validated_at", now);
        }
        // An active ticket may be shown again for another entry type until it expires
        ticket.addProperty("qr_code_type", type);
        return success(detail(b, ticket));
    }

    // ---------------------------------------------------------------- activities

    /**
     * Every activity the user has (everyone's for a null owner): one for each bought ticket,
     * each parking the parking backend (ParkingRoutes) keeps for the user, each trip the train shop
     * (TripoRoutes) sold, whose items the stand-in keeps for whoever signs in, as its shopItemsForUser does,
     * and each taxi ride the user asked for (HomeRoutes).
     */
    static List<JsonObject> userActivities(Backend b, String owner) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject ticket : b.collection("tpl_tickets")) {
            if (owner != null && !mine(b, owner, ticket, "uid")) {
                continue;
            }
            JsonObject t = first(b, "tpl_catalog_tickets", "id", str(ticket, "catalog_ticket_id"));
            String phase = !ticket.has("validated_at") ? "scheduled" : validUntil(b, ticket) > now ? "ongoing" : "completed";
            JsonObject a = activity(b, str(ticket, "id"), "TPL", str(t, "name"), phase,
                    "scheduled".equals(phase) ? "Da convalidare" : "ongoing".equals(phase) ? "Attivo" : "Scaduto",
                    "ongoing".equals(phase) ? "#2E7D32" : "#607D8B");
            if ("ongoing".equals(phase)) {
                a.addProperty("expire_at", iso(validUntil(b, ticket)));
            }
            a.addProperty("departure", first(b, "tpl_catalogs", "city_id", str(ticket, "city_id")).get("title").getAsString());
            a.addProperty("date", SHOWN.format(Instant.ofEpochMilli(ticket.get("created_at").getAsLong())));
            a.addProperty("price", money(t.get("amount_in_cents").getAsInt(), str(t, "currency")));
            out.add(a);
        }
        for (JsonObject p : b.collection("parkings")) {
            if ((owner == null || mine(b, owner, p, "userId")) && !"FAILED".equals(str(p, "parkingStatus"))) {
                out.add(parkingActivity(b, p, now));
            }
        }
        for (JsonObject item : b.collection("tripoShopItems")) {
            out.add(trainActivity(b, item, now));
        }
        for (JsonObject user : b.collection("users")) {
            if (owner == null || owner.equals("Bearer " + str(user, "token"))) {
                for (JsonObject request : b.find("requests", "uid", str(user, "_id"))) {
                    out.add(taxiActivity(b, request));
                }
            }
        }
        return out;
    }

    /** A taxi ride HomeRoutes keeps for the user, by its request id: scheduled when booked, completed once over. */
    static JsonObject taxiActivity(Backend b, JsonObject request) {
        String state = str(request, "state");
        boolean over = HomeRoutes.isOver(request);
        String phase = over ? "completed" : "scheduled".equals(state) ? "scheduled" : "ongoing";
        JsonObject a = activity(b, str(request, "_id"), "TAXI", "Corsa in taxi", phase,
                over ? ("cancelled".equals(state) ? "Annullata" : "Conclusa") : "scheduled".equals(state) ? "Prenotata" : "In corso",
                "ongoing".equals(phase) ? "#2E7D32" : "scheduled".equals(phase) ? "#1565C0" : "#607D8B");
        a.addProperty("departure", str(request.getAsJsonObject("start_pt"), "address"));
        if (request.has("end_pt")) {
            a.addProperty("destination", str(request.getAsJsonObject("end_pt"), "address"));
        }
        a.addProperty("date", SHOWN.format(request.has("request_date") ? Instant.parse(str(request, "request_date"))
                : Instant.parse(str(request.getAsJsonObject("creation"), "date"))));
        return a;
    }

    /** A list entry of the phase and status given, with its anomaly flags. */
    static JsonObject activity(Backend b, String id, String type, String title, String phase, String statusText, String color) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("type", type);
        a.addProperty("title", title);
        a.addProperty("phase", phase);
        JsonObject status = new JsonObject();
        status.addProperty("text", statusText);
        status.addProperty("text_color", "#FFFFFF");
        status.addProperty("bg_color", color);
        a.add("status", status);
        a.addProperty("has_debt", false);
        boolean anomaly = !b.find("anomalies", "activity_id", id).isEmpty();
        a.addProperty("has_anomaly", anomaly);
        a.addProperty("allow_anomaly", !anomaly);
        return a;
    }

    static JsonObject parkingZone(Backend b, JsonObject parking) {
        return first(b, "parkingZones", "_id", str(parking, "parkingZoneId"));
    }

    /** A parking: ongoing until its end time while active, then completed; it ends when its expire_at passes. */
    static JsonObject parkingActivity(Backend b, JsonObject p, long now) {
        long end = Instant.parse(str(p, "parkingEndTime")).toEpochMilli();
        boolean ongoing = "ACTIVE".equals(str(p, "parkingStatus")) && end > now;
        JsonObject a = activity(b, str(p, "_id"), "PARKING", "Sosta", ongoing ? "ongoing" : "completed",
                ongoing ? "In corso" : "Conclusa", ongoing ? "#2E7D32" : "#607D8B");
        JsonObject zone = parkingZone(b, p);
        JsonObject city = first(b, "parkingCities", "_id", str(zone, "cityId"));
        a.addProperty("departure", str(zone, "name") + ", " + str(city, "name"));
        a.addProperty("date", SHOWN.format(Instant.parse(str(p, "parkingStartTime"))));
        a.addProperty("price", money((int) Math.round(p.get("price").getAsDouble() * 100), str(p, "priceCurrency")));
        a.addProperty("expire_at", iso(end));
        return a;
    }

    /** The first trip an item of the train shop sold. */
    static JsonObject soldTrip(JsonObject item) {
        JsonObject option = item.getAsJsonObject("originalData").getAsJsonArray("tripOptions").get(0).getAsJsonObject();
        return option.getAsJsonArray("tripGroups").get(0).getAsJsonObject().getAsJsonArray("trips").get(0).getAsJsonObject();
    }

    /** A bought trip, by the shop item's number: scheduled until it leaves, unless cancelled. */
    static JsonObject trainActivity(Backend b, JsonObject item, long now) {
        JsonObject trip = soldTrip(item);
        String from = str(trip.getAsJsonObject("departureLocation"), "name");
        String to = str(trip.getAsJsonObject("arrivalLocation"), "name");
        long departure = trip.get("departureTime").getAsLong() * 1000;
        boolean cancelled = "cancelled".equals(str(item, "status"));
        boolean scheduled = !cancelled && departure > now;
        JsonObject a = activity(b, str(item, "id"), "TRAIN", from + " - " + to, scheduled ? "scheduled" : "completed",
                scheduled ? "Programmato" : cancelled ? "Annullato" : "Concluso", scheduled ? "#1565C0" : "#607D8B");
        a.addProperty("departure", from);
        a.addProperty("destination", to);
        a.addProperty("date", SHOWN.format(Instant.ofEpochMilli(departure)));
        a.addProperty("price", money(item.get("price").getAsInt(), "EUR"));
        return a;
    }

    static Backend.Response activitiesCount(Backend b, Backend.Request r) {
        int scheduled = 0;
        int ongoing = 0;
        int debts = 0;
        for (JsonObject a : userActivities(b, owner(r))) {
            scheduled += "scheduled".equals(str(a, "phase")) ? 1 : 0;
            ongoing += "ongoing".equals(str(a, "phase")) ? 1 : 0;
            debts += a.has("has_debt") && a.get("has_debt").getAsBoolean() ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", scheduled + ongoing);
        data.addProperty("scheduled", scheduled);
        data.addProperty("ongoing", ongoing);
        data.addProperty("debts", debts);
        return success(data);
    }

    static Backend.Response activities(Backend b, Backend.Request r, String phase) {
        JsonArray list = new JsonArray();
        for (JsonObject a : userActivities(b, owner(r))) {
            if (phase.equals(str(a, "phase"))) {
                a.remove("phase");
                list.add(a);
            }
        }
        JsonObject data = new JsonObject();
        data.add("activities", list);
        return success(data);
    }

    /** The total as the detail's cost row shows it (its description). */
    static JsonObject price(int cents, String currency) {
        JsonObject p = new JsonObject();
        p.addProperty("description", "Totale " + money(cents, currency));
        p.addProperty("full_amount", cents);
        p.addProperty("currency", currency);
        return p;
    }

    static Backend.Response activityDetail(Backend b, Backend.Request r, String type, String id) {
        boolean anomaly = !b.find("anomalies", "activity_id", id).isEmpty();
        if ("tpl".equals(type)) {
            JsonObject ticket = first(b, "tpl_tickets", "id", id);
            if (ticket == null || !mine(b, owner(r), ticket, "uid")) {
                return fail(404, "Attività non trovata", "L'attività " + id + " non esiste");
            }
            JsonObject t = first(b, "tpl_catalog_tickets", "id", str(ticket, "catalog_ticket_id"));
            JsonObject payment = first(b, "tpl_payments", "id", str(ticket, "payment_id"));
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("pnr", str(ticket, "pnr"));
            d.addProperty("type", "TPL");
            d.addProperty("title", str(t, "name"));
            d.addProperty("subtitle", first(b, "tpl_catalogs", "city_id", str(ticket, "city_id")).get("title").getAsString());
            d.addProperty("ticket", str(t, "name"));
            d.addProperty("zone", str(t, "zone"));
            d.addProperty("date", SHOWN.format(Instant.ofEpochMilli(ticket.get("created_at").getAsLong())));
            d.addProperty("validity", ticket.has("validated_at")
                    ? "Fino al " + SHOWN.format(Instant.ofEpochMilli(validUntil(b, ticket)))
                    : t.get("validity_minutes").getAsInt() + " minuti dalla convalida");
            d.addProperty("payment_method", payment == null ? "" : "Carta");
            d.add("total_amount", price(t.get("amount_in_cents").getAsInt(), str(t, "currency")));
            d.addProperty("has_anomaly", anomaly);
            d.addProperty("allow_anomaly", !anomaly);
            d.add("badge", JsonNull.INSTANCE);
            d.addProperty("receipt_url", receiptUrl(r, id));
            return success(d);
        }
        JsonObject a = null;
        for (JsonObject own : userActivities(b, owner(r))) {
            if (id.equals(str(own, "id")) && type.equalsIgnoreCase(str(own, "type"))) {
                a = own;
            }
        }
        if (a == null) {
            return fail(404, "Attività non trovata", "L'attività " + id + " non esiste");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.add("type", a.get("type"));
        d.add("title", a.get("title"));
        d.addProperty("payment_method", "Carta");
        d.add("has_anomaly", a.get("has_anomaly"));
        d.add("allow_anomaly", a.get("allow_anomaly"));
        d.add("badge", JsonNull.INSTANCE);
        if ("parking".equals(type)) {
            JsonObject p = first(b, "parkings", "_id", id);
            JsonObject zone = parkingZone(b, p);
            JsonObject vehicle = first(b, "parkingVehicles", "_id", str(p, "vehicleId"));
            String currency = str(p, "priceCurrency");
            d.addProperty("subtitle", str(zone, "name"));
            d.addProperty("pnr", str(p, "externalId"));
            d.add("zone", a.get("departure"));
            d.addProperty("vehicle", vehicle == null ? "" : str(vehicle, "name") + " " + str(vehicle, "plateNumber"));
            d.addProperty("date", SHOWN.format(Instant.parse(str(p, "parkingStartTime"))) + " - " + SHOWN.format(Instant.parse(str(p, "parkingEndTime"))));
            d.addProperty("rate", money((int) Math.round(zone.get("pricePerHour").getAsDouble() * 100), currency) + "/ora");
            d.add("total_amount", price((int) Math.round(p.get("price").getAsDouble() * 100), currency));
            // Charged once it has ended
            d.addProperty("receipt_url", "ENDED".equals(str(p, "parkingStatus")) ? receiptUrl(r, id) : null);
        } else {
            JsonObject item = first(b, "tripoShopItems", "id", id);
            JsonObject trip = soldTrip(item);
            JsonObject offer = item.getAsJsonObject("originalData").getAsJsonArray("tripOptions").get(0).getAsJsonObject()
                    .getAsJsonArray("tripGroups").get(0).getAsJsonObject().getAsJsonArray("tripOffers").get(0).getAsJsonObject();
            d.addProperty("subtitle", str(trip.getAsJsonObject("departureTransportMean"), "name"));
            d.addProperty("pnr", str(trip, "pnr"));
            d.addProperty("ticket", str(offer.getAsJsonObject("offer"), "name") + ", " + str(offer.getAsJsonObject("service"), "name"));
            d.addProperty("zone", "");
            d.add("date", a.get("date"));
            d.addProperty("trip", a.get("departure").getAsString() + " " + a.get("date").getAsString().substring(11) + " - "
                    + a.get("destination").getAsString() + " " + SHOWN.format(Instant.ofEpochSecond(trip.get("arrivalTime").getAsLong())).substring(11));
            d.add("total_amount", price(item.get("price").getAsInt(), "EUR"));
            d.addProperty("receipt_url", receiptUrl(r, id));
        }
        return success(d);
    }

    /** Where the receipt of an activity is, on the host the app asked. */
    static String receiptUrl(Backend.Request r, String id) {
        return "https://" + r.path.split("/")[1] + "/datasrv/v3/receipts/" + id;
    }

    static Backend.Response receipt(Backend b, String id) {
        for (JsonObject a : userActivities(b, null)) {
            if (id.equals(str(a, "id")) && !"TAXI".equals(str(a, "type"))) {
                return new Backend.Response(200, TripoRoutesPostSale.pdf("Ricevuta - " + str(a, "title") + " - " + str(a, "date") + " - "
                        + str(a, "price").replace("€", "EUR")), "application/pdf");
            }
        }
        return fail(404, "Ricevuta non trovata", "Nessuna ricevuta per " + id);
    }

    static Backend.Response anomaly(Backend b, Backend.Request r, String type, String id) {
        Map<String, String> form = r.form();
        String description = form.getOrDefault("description", "").trim();
        String email = form.getOrDefault("email", "").trim();
        if (description.isEmpty()) {
            return fail(422, "Segnalazione incompleta", "Descrivi il problema");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(422, "Email non valida", "Inserisci un indirizzo email valido");
        }
        JsonObject activity = null;
        for (JsonObject a : userActivities(b, owner(r))) {
            if (id.equals(str(a, "id")) && type.equalsIgnoreCase(str(a, "type"))) {
                activity = a;
            }
        }
        if (activity == null) {
            return fail(404, "Attività non trovata", "L'attività " + id + " non esiste");
        }
        if (!activity.get("allow_anomaly").getAsBoolean()) {
            return fail(409, "Segnalazione già inviata", "Hai già segnalato un problema per questa attività");
        }
        JsonObject report = new JsonObject();
        report.addProperty("activity_id", id);
        report.addProperty("type", type);
        report.addProperty("description", description);
        report.addProperty("email", email);
        b.collection("anomalies").add(report);
        activity.addProperty("has_anomaly", true);
        activity.addProperty("allow_anomaly", false);
        activity.remove("phase");
        return success(activity);
    }

    static Backend.Response shop(Backend b, Backend.Request r) {
        double lat = Double.parseDouble(r.query.getOrDefault("latitude", "0"));
        double lon = Double.parseDouble(r.query.getOrDefault("longitude", "0"));
        // One entry per type (the catalogue has one row per type): of a type's city services, the nearest city's
        Map<String, JsonObject> byType = new java.util.LinkedHashMap<>();
        Map<String, Double> km = new java.util.HashMap<>();
        for (JsonObject s : b.collection("shop_services")) {
            String type = str(s, "type");
            String cityId = str(s, "city_id");
            JsonObject city = cityId == null ? null : first(b, "tpl_cities", "id", cityId);
            double d = cityId == null ? 0 : city == null || !city.has("latitude") ? Double.MAX_VALUE
                    : distanceKm(lat, lon, city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble());
            if (!byType.containsKey(type) || d < km.get(type)) {
                JsonObject copy = s.deepCopy();
                // A city service is offered only near that city (within 30 km)
                copy.addProperty("service_available", d <= 30);
                byType.put(type, copy);
                km.put(type, d);
            }
        }
        JsonArray list = new JsonArray();
        byType.values().forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("shop", list);
        return success(data);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- shop orders (ticketlib)

    /** A PNG of the order's QR code, Base64 encoded, as the order's barcode field carries it. */
    static String barcode(String content) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static Backend.Response shopOrder(Backend b, String orderId) throws Exception {
        JsonObject order = first(b, "shop_orders", "id", orderId);
        if (order == null) {
            return Backend.Response.error(404, "Ordine " + orderId + " non trovato");
        }
        // A seeded order counts as bought when first shown; it stays valid for its item's minutes
        if (!order.has("created")) {
            order.addProperty("created", System.currentTimeMillis() / 1000);
        }
        JsonObject o = order.deepCopy();
        JsonObject item = o.getAsJsonObject("shopItem");
        long created = o.get("created").getAsLong();
        item.addProperty("expiration", created + item.get("validityMinutes").getAsLong() * 60);
        item.getAsJsonObject("originalData").addProperty("barcode", barcode("RHB:" + str(o, "pnr")));
        JsonObject response = new JsonObject();
        response.add("order", o);
        return Backend.Response.ok(response);
    }

    // ---------------------------------------------------------------- Maas4Italy

    /** The last character of a tax code is a check character over the first fifteen. */
    static boolean taxCodeCheckCharOk(String code) {
        int[] odd = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            char c = code.charAt(i);
            int index = Character.isDigit(c) ? c - '0' : c - 'A';
            sum += i % 2 == 0 ? odd[index] : index;
        }
        return code.charAt(15) == (char) ('A' + sum % 26);
    }

    static Backend.Response maasCities(Backend b) {
        JsonArray list = new JsonArray();
        for (JsonObject c : b.collection("maas_cities")) {
            list.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("cities", list);
        return success(data);
    }

    static Backend.Response maasRegister(Backend b, Backend.Request r) {
        Map<String, String> form = r.form();
        String cityId = form.getOrDefault("city_id", "");
        String code = form.getOrDefault("code", "").trim().toUpperCase();
        if (first(b, "maas_cities", "id", cityId) == null) {
            return fail(404, "Città non valida", "La sperimentazione non è attiva a " + cityId);
        }
        String owner = owner(r);
        for (JsonObject reg : b.find("maas_registrations", "owner", owner)) {
            return fail(409, "Già registrato", "Sei già registrato alla sperimentazione di " + str(reg, "city_id"));
        }
        if ("ROMA".equals(cityId)) {
            // In Rome the participant's tax code is the code
            if (!TAX_CODE.matcher(code).matches() || !taxCodeCheckCharOk(code)) {
                return fail(422, "Codice fiscale non valido", "Controlla il codice fiscale inserito");
            }
        } else {
            JsonObject known = null;
            for (JsonObject c : b.find("maas_codes", "code", code)) {
                if (cityId.equals(str(c, "city_id"))) {
                    known = c;
                }
            }
            if (known == null) {
                return fail(422, "Codice non valido", "Il codice inserito non è valido per questa città");
            }
            if (!b.find("maas_registrations", "code", code).isEmpty()) {
                return fail(409, "Codice già usato", "Il codice inserito è già stato usato");
            }
        }
        JsonObject reg = new JsonObject();
        String userId = "usr_" + UUID.randomUUID().toString().substring(0, 8);
        reg.addProperty("user_id", userId);
        reg.addProperty("owner", owner);
        reg.addProperty("city_id", cityId);
        reg.addProperty("code", code);
        b.collection("maas_registrations").add(reg);
        // the user joins the city's experimentation, with its credit on a Maas wallet (in cents)
        for (JsonObject u : b.collection("users")) {
            if (owner.equals("Bearer " + str(u, "token"))) {
                JsonObject maas = new JsonObject();
                maas.addProperty("active", true);
                maas.addProperty("city_id", cityId);
                u.add("maas4italy", maas);
                JsonObject wallet = new JsonObject();
                wallet.add("value", first(b, "maas_cities", "id", cityId).get("credit"));
                u.add("maas_wallet", wallet);
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        user.addProperty("activated", true);
        JsonObject data = new JsonObject();
        data.add("user", user);
        return success(data);
    }
}
