/*
 * Stand-in for the train and bus booking backend (the shop booking and metabooking API that TripoNetwork
 * calls through UrbiApi, TripoService's tripo-token, the providers' configuration TripoStart fetches).
 * Stations, timetables, coaches, discount codes and that configuration come from stubs/backend/seed/tripo.json;
 * searches, orders, the trips offered, the selections, the passengers and what was booked are what the app
 * sent, kept in the store. Placing an order answers unpaid (reserved, waiting for payment); paying it (process),
 * a sale or a change of a bought trip, charges the card off-session through the Stripe stand-in (unpaid unless a
 * test's own call set it).
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Serves the shop, metabooking and tripo-token routes by building each answer from the seed's
 * stations and timetables and from order objects that the handlers change in place in the store's
 * collections. A sale runs through createSaleOrder, then searchTrip, which builds trip options for
 * the search's departure day from the timetable and keeps them on the order, then selectTrip,
 * which copies the matching option with only its chosen offers into selected or returnSelected.
 * Placing a sale needs selected and fixes amount from total, each chosen offer's totalAmount times
 * the passenger count (at least one). Process needs that amount and a payment token the store
 * knows, then issue makes one shop item per orderUuid, with a PNR and QR code on each booked trip.
 * Orders with a shopOrderType go to TripoRoutesPostSale: a cancellation is refunded through it at
 * selectTrip and processed by it, and a change is processed by it once its token is checked.
 */
public final class TripoRoutes {
    private static final String SHOP = "/.*/api/v3/shop/";
    private static final String STATIONS = "tripoStations";
    private static final String TIMETABLES = "tripoTimetables";
    private static final String SEARCHES = "tripoTripSearches";
    private static final String ORDERS = "tripoOrders";
    private static final String ITEMS = "tripoShopItems";
    // The timetable's times are in the device's zone (the stand-in runs beside it), as the dates the app sends are
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private TripoRoutes() {
    }

    public static void register(Backend b) {
        // After a sale: the shop item, its post-sale operations and documents
        TripoRoutesPostSale.register(b);
        // The providers' configuration that TripoStart fetches from the static host
        b.route("GET", "/.*/providers/(develop|production)/providers_configuration.json", r ->
                Backend.Response.ok(b.collection("tripoProvidersConfiguration").get(0)));
        // Stations
        b.route("GET", SHOP + "booking/providers/([^/]+)/locations", r ->
                Backend.Response.ok(locations(b, r.group(1), r.query.get("locationName"), r.query.get("departureLocationId"))));
        b.route("POST", SHOP + "metabooking/searchLocations", r -> {
            JsonObject req = r.json();
            JsonArray out = new JsonArray();
            for (JsonElement p : req.getAsJsonArray("providers")) {
                for (JsonElement l : locations(b, p.getAsString(), str(req, "query"), str(req, "departureLocationId"))) {
                    if (!out.contains(l)) {
                        out.add(l);
                    }
                }
            }
            JsonObject res = new JsonObject();
            res.add("locations", out);
            return Backend.Response.ok(res);
        });
        // Meta search over several providers, then an order on one of them
        b.route("POST", SHOP + "metabooking/tripSearch", r -> {
            JsonObject req = r.json();
            JsonObject search = new JsonObject();
            search.addProperty("tripSearchId", UUID.randomUUID().toString());
            search.add("request", req);
            JsonArray options = new JsonArray();
            for (JsonElement p : req.getAsJsonArray("providers")) {
                options.addAll(options(b, p.getAsString(), req.getAsJsonObject("tripSearch"), false));
            }
            search.add("tripOptions", options);
            b.collection(SEARCHES).add(search);
            return Backend.Response.ok(metaSearch(search));
        });
        b.route("GET", SHOP + "metabooking/tripSearch/([^/]+)", r -> {
            JsonObject search = one(b, SEARCHES, "tripSearchId", r.group(1));
            return search == null ? Backend.Response.error(404, "trip search not found") : Backend.Response.ok(metaSearch(search));
        });
        b.route("POST", SHOP + "metabooking/tripSearch/([^/]+)/createSaleOrder/([^/]+)", r -> {
            JsonObject search = one(b, SEARCHES, "tripSearchId", r.group(1));
            if (search == null) {
                return Backend.Response.error(404, "trip search not found");
            }
            JsonObject req = search.getAsJsonObject("request");
            JsonObject order = newOrder(b, r.group(2));
            order.add("passengers", passengers(req.get("passengers")));
            order.add("tripSearch", req.get("tripSearch"));
            // The options the search found with this provider: selectTrip chooses among them
            JsonArray offered = new JsonArray();
            for (JsonElement o : search.getAsJsonArray("tripOptions")) {
                if (r.group(2).equals(str(o.getAsJsonObject(), "provider"))) {
                    offered.add(o);
                }
            }
            order.add("tripOptions", offered);
            JsonObject res = new JsonObject();
            res.addProperty("arrivalLocationId", str(req.getAsJsonObject("tripSearch"), "arrivalLocationId"));
            res.addProperty("departureLocationId", str(req.getAsJsonObject("tripSearch"), "departureLocationId"));
            res.addProperty("orderUuid", str(order, "orderUuid"));
            res.add("passengers", order.get("passengers"));
            res.addProperty("provider", r.group(2));
            return Backend.Response.ok(res);
        });
        // Orders of one provider
        b.route("POST", SHOP + "booking/providers/([^/]+)/createSaleOrder", r ->
                Backend.Response.ok(shopOrderResponse(newOrder(b, r.group(1)))));
        b.route("POST", SHOP + "booking/orders/([^/]+)/searchTrip", r -> {
            JsonObject order = order(b, r.group(1));
            if (order == null) {
                return Backend.Response.error(404, "order not found");
            }
            JsonObject req = r.json();
            boolean ret = "true".equals(r.query.get("returnFlag"));
            if (req.has("passengers") && !req.get("passengers").isJsonNull()) {
                order.add("passengers", passengers(req.get("passengers")));
            }
            if (req.has("tripSearch") && !req.get("tripSearch").isJsonNull()) {
                order.add("tripSearch", req.get("tripSearch"));
            }
            if (req.has("returnTripSearch") && !req.get("returnTripSearch").isJsonNull()) {
                order.add("returnTripSearch", req.get("returnTripSearch"));
            }
            return searchPage(b, order, ret, 0);
        });
        b.route("GET", SHOP + "booking/orders/([^/]+)/searchTrip", r -> {
            JsonObject order = order(b, r.group(1));
            if (order == null) {
                return Backend.Response.error(404, "order not found");
            }
            return searchPage(b, order, "true".equals(r.query.get("returnFlag")), intOf(r.query.get("pageIndex")));
        });
        b.route("POST", SHOP + "booking/orders/([^/]+)/(selectTrip|setPassengers|selectAddOns|selectSeats|applyDiscountCodes|setBookingContact|setInvoiceProfile)", r -> {
            JsonObject order = order(b, r.group(1));
            if (order == null) {
                return Backend.Response.error(404, "order not found");
            }
            JsonObject req = r.body.isEmpty() ? new JsonObject() : r.json();
            switch (r.group(2)) {
                case "selectTrip":
                    if ("cancellation".equals(str(order, "shopOrderType"))) {
                        return Backend.Response.ok(TripoRoutesPostSale.refund(b, order));
                    }
                    select(order, req.get("tripOptionSelection"), "selected");
                    select(order, req.get("returnTripOptionSelection"), "returnSelected");
                    if (req.has("passengers") && !req.get("passengers").isJsonNull()) {
                        order.add("passengers", passengers(req.get("passengers")));
                    }
                    if (req.has("bookingContact") && !req.get("bookingContact").isJsonNull()) {
                        order.add("bookingContact", req.get("bookingContact"));
                    }
                    break;
                case "setPassengers":
                    order.add("passengers", passengers(req.get("passengers")));
                    break;
                case "applyDiscountCodes":
                    applyDiscountCodes(b, order, req.getAsJsonArray("discountCodeApplications"));
                    break;
                case "setBookingContact":
                    order.add("bookingContact", req.get("bookingContact"));
                    break;
                case "setInvoiceProfile":
                    order.add("invoiceProfile", req.get("invoiceProfile"));
                    break;
                default:
                    order.add(r.group(2), req);
            }
            return Backend.Response.ok(selectTripResponse(order));
        });
        b.route("POST", SHOP + "booking/orders/([^/]+)/place", r -> {
            JsonObject order = order(b, r.group(1));
            if (order == null) {
                return Backend.Response.error(404, "order not found");
            }
            if ("cancellation".equals(str(order, "shopOrderType"))) {
                order.addProperty("status", "reserved");
                return Backend.Response.ok(shopOrderResponse(order));
            }
            if (!order.has("selected")) {
                return Backend.Response.error(400, "no trip selected");
            }
            order.addProperty("status", "reserved");
            order.addProperty("amount", total(order));
            return Backend.Response.ok(shopOrderResponse(order));
        });
        // Paying a placed order with the payment the app's panel made (its secure token): a sale, or a change
        // (TripoRoutesPostSale), goes through as Stripe charges the card off-session (unpaid unless a test's own
        // call set it); a cancellation is refunded, not paid
        b.route("POST", "/.*/api/v3/shop/orders/([0-9]+)/process", r -> {
            JsonObject order = one(b, ORDERS, "id", r.group(1));
            if (order != null && "cancellation".equals(str(order, "shopOrderType"))) {
                return TripoRoutesPostSale.process(b, order);
            }
            if (order == null || !order.has("amount")) {
                return Backend.Response.error(404, "order not placed");
            }
            JsonObject mode = r.json().getAsJsonObject("paymentMode");
            String token = mode == null ? null : str(mode, "token");
            if (token == null || b.find("secure_tokens", "payment_secure_token", token).isEmpty()) {
                return Backend.Response.error(400, "payment method required");
            }
            order.add("paymentMode", mode);
            if (order.has("shopOrderType")) {
                return TripoRoutesPostSale.process(b, order);
            }
            if (!PaymentsRoutes.chargedOffSession()) {
                return Backend.Response.error(402, "Payment declined");
            }
            order.addProperty("status", "processed_ok");
            JsonObject res = shopOrderResponse(order);
            res.getAsJsonObject("order").add("shopItem", issue(b, order));
            return Backend.Response.ok(res);
        });
        b.route("GET", SHOP + "booking/orders/([^/]+)/seatMaps", r -> {
            JsonObject order = order(b, r.group(1));
            if (order == null) {
                return Backend.Response.error(404, "order not found");
            }
            // The provider's coaches in the seed, each drawn as the page the seat map web view shows: one
            // element a seat, its id the coach and seat as the page's script reports them ("3-12")
            JsonArray maps = new JsonArray();
            for (JsonObject coach : b.find("tripoCoaches", "provider", str(order, "provider"))) {
                StringBuilder layout = new StringBuilder("<html><body>");
                for (JsonElement seat : coach.getAsJsonArray("seats")) {
                    layout.append("<div class=\"seat\" id=\"").append(str(coach, "wagon")).append('-')
                            .append(seat.getAsString()).append("\">").append(seat.getAsString()).append("</div>");
                }
                JsonObject map = new JsonObject();
                map.addProperty("tripId", r.query.get("tripId"));
                map.addProperty("wagon", str(coach, "wagon"));
                map.addProperty("serviceId", r.query.get("serviceId"));
                map.addProperty("layout", layout.append("</body></html>").toString());
                map.addProperty("availableSeats", coach.getAsJsonArray("seats").size());
                maps.add(map);
            }
            JsonObject res = new JsonObject();
            res.add("seatMaps", maps);
            return Backend.Response.ok(res);
        });
        // What was booked
        b.route("GET", SHOP + "booking/providers/([^/]+)/shopItemsForUser", r ->
                Backend.Response.ok(shopItems(b, List.of(r.group(1)))));
        b.route("GET", SHOP + "metabooking/shopItemsForUser", r -> {
            String providers = r.query.get("provider");
            return Backend.Response.ok(shopItems(b, providers == null ? null : List.of(providers.split(","))));
        });
        // tripo-token of TripoService
        b.route("POST", "/.*/v5/users/tripo-token", r -> {
            JsonObject req = r.json();
            if (str(req, "device_id") == null) {
                return Backend.Response.error(400, "device_id missing");
            }
            // An unsigned JWT: the app reads its payload's device and its subject, here one per device.
            JsonObject device = new JsonObject();
            device.addProperty("id", str(req, "device_id"));
            device.addProperty("app", "talvelix");
            device.addProperty("apiVersion", 5);
            device.addProperty("build", req.has("app_build") ? req.get("app_build").getAsInt() : 0);
            device.addProperty("locale", str(req, "locale"));
            device.addProperty("platform", str(req, "phone_platform"));
            device.addProperty("userId", UUID.nameUUIDFromBytes(("tripo:" + str(req, "device_id")).getBytes()).toString());
            JsonObject payload = new JsonObject();
            payload.add("device", device);
            payload.addProperty("sub", str(device, "userId"));
            Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
            JsonObject data = new JsonObject();
            data.addProperty("token", base64.encodeToString("{\"alg\":\"none\"}".getBytes()) + "."
                    + base64.encodeToString(payload.toString().getBytes()) + ".");
            JsonObject res = new JsonObject();
            res.addProperty("status", "success");
            res.add("data", data);
            return Backend.Response.ok(res);
        });
    }

    private static JsonArray locations(Backend b, String provider, String query, String departureLocationId) {
        JsonArray out = new JsonArray();
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        for (JsonObject s : b.collection(STATIONS)) {
            boolean served = provider == null || s.getAsJsonArray("providers").contains(new com.google.gson.JsonPrimitive(provider));
            if (!served || str(s, "id").equals(departureLocationId) || !str(s, "name").toLowerCase(Locale.ROOT).contains(q)) {
                continue;
            }
            JsonObject l = new JsonObject();
            for (String f : new String[] {"id", "name", "shortName", "lard"}) {
                l.addProperty(f, str(s, f));
            }
            l.add("lat", s.get("lat"));
            l.add("lon", s.get("lon"));
            out.add(l);
        }
        return out;
    }

    /** The trip options a provider's timetable gives for a search: the day of its departureTime, from that time on. */
    private static JsonArray options(Backend b, String provider, JsonObject search, boolean ret) {
        JsonArray out = new JsonArray();
        if (search == null || search.isJsonNull()) {
            return out;
        }
        long after = search.get("departureTime").getAsLong();
        LocalDate day = Instant.ofEpochSecond(after).atZone(ZONE).toLocalDate();
        for (JsonObject t : b.collection(TIMETABLES)) {
            if (!str(t, "provider").equals(provider) || !str(t, "from").equals(str(search, "departureLocationId"))
                    || !str(t, "to").equals(str(search, "arrivalLocationId"))) {
                continue;
            }
            long dep = day.atTime(LocalTime.parse(str(t, "departure"))).atZone(ZONE).toEpochSecond();
            if (dep < after) {
                continue;
            }
            long arr = dep + 60L * t.get("minutes").getAsInt();
            String key = provider + "-" + str(t, "name").replace(' ', '_') + "-" + dep + (ret ? "-R" : "");
            JsonObject trip = new JsonObject();
            trip.add("departureLocation", location(b, str(t, "from")));
            trip.add("arrivalLocation", location(b, str(t, "to")));
            trip.addProperty("departureTime", dep);
            trip.addProperty("arrivalTime", arr);
            JsonObject mean = new JsonObject();
            mean.addProperty("name", str(t, "name"));
            mean.addProperty("classificationName", str(t, "classificationName"));
            mean.addProperty("operatorName", str(t, "operatorName"));
            trip.add("departureTransportMean", mean);
            trip.addProperty("id", "T-" + key);
            trip.addProperty("seatSelectionAllowed", !"NOT_ALLOWED".equals(str(t, "seatSelection")));
            trip.addProperty("status", "OFFERED");
            JsonArray offers = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("offers")) {
                JsonObject o = e.getAsJsonObject();
                int amount = o.get("amount").getAsInt();
                JsonObject offer = new JsonObject();
                offer.addProperty("currency", "EUR");
                offer.addProperty("level", "BASIC");
                JsonObject of = new JsonObject();
                of.addProperty("id", str(o, "id"));
                of.addProperty("name", str(o, "name"));
                offer.add("offer", of);
                JsonObject seat = new JsonObject();
                seat.addProperty("mode", str(t, "seatSelection"));
                seat.addProperty("price", "PAID".equals(str(t, "seatSelection")) ? 300 : 0);
                seat.addProperty("pricePerPassenger", "PAID".equals(str(t, "seatSelection")) ? 300 : 0);
                offer.addProperty("seatSelectionAmount", 0);
                offer.add("seatSelectionOffer", seat);
                offer.addProperty("sellability", "SELLABLE");
                offer.addProperty("status", "OFFERED");
                offer.addProperty("totalAmount", amount);
                offer.addProperty("totalAmountNoDiscount", amount);
                offer.addProperty("tripAmount", amount);
                JsonObject service = new JsonObject();
                service.addProperty("id", str(o, "service"));
                service.addProperty("name", str(o, "serviceName"));
                offer.add("service", service);
                offers.add(offer);
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", "G-" + key);
            group.addProperty("status", "OFFERED");
            group.add("tripOffers", offers);
            JsonArray trips = new JsonArray();
            trips.add(trip);
            group.add("trips", trips);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject option = new JsonObject();
            option.addProperty("id", "O-" + key);
            option.addProperty("provider", provider);
            option.addProperty("status", "OFFERED");
            option.add("tripGroups", groups);
            out.add(option);
        }
        return out;
    }

    private static Backend.Response searchPage(Backend b, JsonObject order, boolean ret, int pageIndex) {
        JsonObject search = order.getAsJsonObject(ret ? "returnTripSearch" : "tripSearch");
        if (search == null) {
            return Backend.Response.error(400, "no trip search on this order");
        }
        JsonArray options = options(b, str(order, "provider"), search, ret);
        order.add(ret ? "returnTripOptions" : "tripOptions", options);
        JsonObject res = new JsonObject();
        res.addProperty("pageIndex", pageIndex);
        res.add("passengers", order.get("passengers"));
        res.addProperty("returnFlag", ret);
        res.add("tripOptions", pageIndex == 0 ? options : new JsonArray());
        res.addProperty("npages", 1);
        return Backend.Response.ok(res);
    }

    private static JsonObject metaSearch(JsonObject search) {
        JsonObject res = new JsonObject();
        res.add("tripOptions", search.get("tripOptions"));
        res.addProperty("tripSearchId", str(search, "tripSearchId"));
        res.addProperty("tripSearchStatus", "FINISHED");
        return res;
    }

    private static JsonObject newOrder(Backend b, String provider) {
        JsonObject order = new JsonObject();
        order.addProperty("orderUuid", UUID.randomUUID().toString());
        order.addProperty("id", b.collection(ORDERS).size() + 1);
        order.addProperty("provider", provider);
        order.addProperty("status", "unprocessed");
        order.add("passengers", new JsonArray());
        b.collection(ORDERS).add(order);
        return order;
    }

    /** The app's passengers, each given an id when it has none (the backend numbers them). */
    private static JsonArray passengers(JsonElement sent) {
        JsonArray out = new JsonArray();
        if (sent == null || !sent.isJsonArray()) {
            return out;
        }
        int i = 1;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!p.has("id") || p.get("id").isJsonNull()) {
                p.addProperty("id", "P" + i);
            }
            if (!p.has("passengerType") || p.get("passengerType").isJsonNull()) {
                p.addProperty("passengerType", "ADULT");
            }
            i++;
            out.add(p);
        }
        return out;
    }

    /** Keeps the chosen option with the chosen offers only; an unknown option or offer is refused. */
    private static void select(JsonObject order, JsonElement selection, String field) {
        if (selection == null || selection.isJsonNull()) {
            return;
        }
        JsonObject sel = selection.getAsJsonObject();
        String optionId = str(sel, "tripOptionId");
        for (String list : new String[] {"tripOptions", "returnTripOptions"}) {
            if (!order.has(list)) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray(list)) {
                JsonObject option = e.getAsJsonObject();
                if (!str(option, "id").equals(optionId)) {
                    continue;
                }
                JsonObject chosen = option.deepCopy();
                chosen.addProperty("status", "SELECTED");
                for (JsonElement g : chosen.getAsJsonArray("tripGroups")) {
                    JsonObject group = g.getAsJsonObject();
                    JsonArray kept = new JsonArray();
                    for (JsonElement o : group.getAsJsonArray("tripOffers")) {
                        if (offerChosen(sel, str(group, "id"), o.getAsJsonObject())) {
                            JsonObject offer = o.getAsJsonObject().deepCopy();
                            offer.addProperty("status", "SELECTED");
                            kept.add(offer);
                        }
                    }
                    if (kept.size() == 0) {
                        throw new IllegalArgumentException("no offer chosen for trip group " + str(group, "id"));
                    }
                    group.add("tripOffers", kept);
                    group.addProperty("status", "SELECTED");
                }
                order.add(field, chosen);
                order.add(field + "Seats", sel.get("seatSelections"));
                order.add(field + "AddOns", sel.get("addOnSelections"));
                return;
            }
        }
        throw new IllegalArgumentException("unknown trip option " + optionId);
    }

    /**
     * Each chosen offer of a leg gets what became of the codes sent for that leg: a code of the seed's for the
     * order's provider is applied (its percentage off the offer's price), any other is not.
     */
    private static void applyDiscountCodes(Backend b, JsonObject order, JsonArray applications) {
        for (String field : new String[] {"selected", "returnSelected"}) {
            if (!order.has(field) || applications == null) {
                continue;
            }
            JsonArray results = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            JsonArray applied = new JsonArray();
            int percent = 0;
            for (JsonElement e : applications) {
                JsonObject a = e.getAsJsonObject();
                String code = str(a, "discountCode");
                boolean leg = a.get("selected".equals(field) ? "applyToOutward" : "applyToReturn").getAsBoolean();
                // One result a code, whoever it was sent for
                if (!leg || !seen.add(code)) {
                    continue;
                }
                JsonObject known = null;
                for (JsonObject c : b.find("tripoDiscountCodes", "code", code)) {
                    if (str(c, "provider").equals(str(order, "provider"))) {
                        known = c;
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("applied", known != null);
                result.addProperty("discountCode", code);
                result.addProperty("message", known == null ? null : str(known, "name"));
                results.add(result);
                if (known != null) {
                    applied.add(code);
                    percent += known.get("percent").getAsInt();
                }
            }
            for (JsonElement g : order.getAsJsonObject(field).getAsJsonArray("tripGroups")) {
                for (JsonElement o : g.getAsJsonObject().getAsJsonArray("tripOffers")) {
                    JsonObject offer = o.getAsJsonObject();
                    offer.addProperty("totalAmount", offer.get("totalAmountNoDiscount").getAsInt() * (100 - percent) / 100);
                    offer.add("discountCodeApplicationResults", results);
                    offer.add("discountCodes", applied);
                }
            }
        }
    }

    private static boolean offerChosen(JsonObject sel, String groupId, JsonObject offer) {
        JsonElement offers = sel.get("tripOfferSelections");
        if (offers == null || !offers.isJsonArray()) {
            return false;
        }
        for (JsonElement e : offers.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            String serviceId = offer.has("service") ? str(offer.getAsJsonObject("service"), "id") : null;
            if (groupId.equals(str(s, "tripGroupId")) && str(offer.getAsJsonObject("offer"), "id").equals(str(s, "offerId"))
                    && (str(s, "serviceId") == null || str(s, "serviceId").equals(serviceId))) {
                return true;
            }
        }
        return false;
    }

    /** Price of the chosen offers for every passenger, both ways. */
    private static int total(JsonObject order) {
        int pax = Math.max(1, order.getAsJsonArray("passengers").size());
        int sum = 0;
        for (String field : new String[] {"selected", "returnSelected"}) {
            if (!order.has(field)) {
                continue;
            }
            for (JsonElement g : order.getAsJsonObject(field).getAsJsonArray("tripGroups")) {
                for (JsonElement o : g.getAsJsonObject().getAsJsonArray("tripOffers")) {
                    sum += o.getAsJsonObject().get("totalAmount").getAsInt() * pax;
                }
            }
        }
        return sum;
    }

    private static JsonObject selectTripResponse(JsonObject order) {
        JsonObject res = new JsonObject();
        res.addProperty("creditAmount", 0);
        res.addProperty("currency", "EUR");
        res.addProperty("dueAmount", total(order));
        res.add("passengers", order.get("passengers"));
        res.addProperty("penaltyAmount", 0);
        res.addProperty("ticketAmount", total(order));
        JsonArray options = new JsonArray();
        for (String field : new String[] {"selected", "returnSelected"}) {
            if (order.has(field)) {
                options.add(order.get(field));
            }
        }
        res.add("tripOptions", options);
        res.addProperty("valid", order.has("selected"));
        res.add("bookingContact", order.get("bookingContact"));
        res.add("invoiceProfile", order.get("invoiceProfile"));
        return res;
    }

    /**
     * The order's item, made once it is paid: its data holds the booked trips, each with its PNR and QR code, and
     * the passengers.
     */
    private static JsonObject issue(Backend b, JsonObject order) throws Exception {
        JsonObject item = one(b, ITEMS, "orderUuid", str(order, "orderUuid"));
        if (item != null) {
            return item;
        }
        item = new JsonObject();
        item.addProperty("id", b.collection(ITEMS).size() + 1);
        item.addProperty("orderUuid", str(order, "orderUuid"));
        item.addProperty("provider", str(order, "provider"));
        item.addProperty("status", "active");
        item.addProperty("price", total(order));
        JsonObject data = new JsonObject();
        data.add("tripOptions", booked(order));
        data.add("passengers", order.get("passengers"));
        item.add("originalData", data);
        b.collection(ITEMS).add(item);
        return item;
    }

    /** The order's chosen trip options as booked, each trip with its PNR and QR code (a change books them too). */
    static JsonArray booked(JsonObject order) throws Exception {
        JsonArray options = new JsonArray();
        for (String field : new String[] {"selected", "returnSelected"}) {
            if (!order.has(field)) {
                continue;
            }
            JsonObject option = order.getAsJsonObject(field).deepCopy();
            for (JsonElement g : option.getAsJsonArray("tripGroups")) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("trips")) {
                    String pnr = "PNR" + str(order, "id") + (options.size() + 1);
                    t.getAsJsonObject().addProperty("pnr", pnr);
                    t.getAsJsonObject().addProperty("qrCode", TicketsRoutes.barcode(pnr));
                }
            }
            options.add(option);
        }
        return options;
    }

    /** An order as the shop answers it; a post-sale order (TripoRoutesPostSale) also says its type. */
    static JsonObject shopOrderResponse(JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("quantity", 1);
        o.addProperty("id", order.get("id").getAsInt());
        o.addProperty("uuid", str(order, "orderUuid"));
        o.addProperty("status", str(order, "status"));
        if (order.has("shopOrderType")) {
            o.add("shopOrderType", order.get("shopOrderType"));
        }
        if (order.has("amount")) {
            o.addProperty("amount", order.get("amount").getAsInt());
        }
        JsonObject res = new JsonObject();
        res.add("order", o);
        return res;
    }

    private static JsonObject shopItems(Backend b, List<String> providers) {
        JsonArray items = new JsonArray();
        for (JsonObject item : b.collection(ITEMS)) {
            if (providers == null || providers.contains(str(item, "provider"))) {
                items.add(TripoRoutesPostSale.shopItem(b, item));
            }
        }
        JsonObject res = new JsonObject();
        res.add("shopItems", items);
        return res;
    }

    private static JsonObject location(Backend b, String id) {
        JsonObject s = one(b, STATIONS, "id", id);
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("name", s == null ? id : str(s, "name"));
        l.addProperty("shortName", s == null ? id : str(s, "shortName"));
        l.addProperty("lard", s == null ? "" : str(s, "lard"));
        return l;
    }

    private static JsonObject order(Backend b, String uuid) {
        return one(b, ORDERS, "orderUuid", uuid);
    }

    private static JsonObject one(Backend b, String collection, String field, String value) {
        List<JsonObject> found = b.find(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String str(JsonObject o, String field) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
