/*
 * Stand-in for what the train backend does after a sale (TripoRemote's shop item, allowed post-sale
 * operations, post-sale orders and the ticket PDFs). A bought item is the one TripoRoutes issues for
 * a paid order: its sold trips, offers, passengers and documents are built from the trips it holds,
 * and the post-sale rules (which operations a provider allows, the cancellation penalty) come from
 * stubs/backend/seed/tripo_postsale.json. A post-sale order is kept with the sale orders, so a change of
 * date or time searches and selects through TripoRoutes' handlers, which hand a cancellation order's
 * selectTrip and place, and any post-sale order's process (a change's once its payment is given), to this class
 * by the order's type.
 */
package it.talvelix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Registers five shop routes on the Backend whose handlers look records up by one field in the
 * tripoShopItems, tripoOrders and tripoPostSaleRules collections and edit the returned JSON
 * objects in place, so a change made by one request is seen by later ones. An item's sold option
 * is built by soldOption on first use and kept under tripOption, and the same call sets the item's
 * pnr, status and receipt document; shopItem, allowed, refund, process and postSaleOrder call it
 * before reading any of these. A status change is applied by setStatus to the object and,
 * recursively, to everything in its tripGroups, tripOffers, trips and reservationDetails arrays.
 * Post-sale orders get ids counted upward from 90001, and the cancel route matches only five-digit
 * ids that start with 9.
 */
public final class TripoRoutesPostSale {
    private static final String SHOP = "/.*/api/v3/shop/";
    private static final String ITEMS = "tripoShopItems";
    private static final String ORDERS = "tripoOrders";
    private static final int FIRST_ID = 90000;

    private TripoRoutesPostSale() {
    }

    public static void register(Backend b) {
        b.route("GET", SHOP + "items/([0-9]+)", r -> {
            JsonObject item = item(b, r.group(1));
            return item == null ? Backend.Response.error(404, "shop item not found") : Backend.Response.ok(shopItem(b, item));
        });
        b.route("GET", SHOP + "shopItems/([0-9]+)/([^/]+)", r -> {
            JsonObject item = item(b, r.group(1));
            if (r.headers.getOrDefault("authorization", "").isEmpty()) {
                return Backend.Response.error(401, "not signed in");
            }
            JsonObject doc = item == null ? null : document(item, r.group(2));
            return doc == null ? Backend.Response.error(404, "document not found") : new Backend.Response(200, pdf(item, doc), "application/pdf");
        });
        b.route("GET", SHOP + "booking/items/([0-9]+)/allowedPostSaleOperations", r -> {
            JsonObject item = item(b, r.group(1));
            if (item == null) {
                return Backend.Response.error(404, "shop item not found");
            }
            JsonObject res = new JsonObject();
            res.add("postSaleOperations", allowed(b, item));
            return Backend.Response.ok(res);
        });
        b.route("POST", SHOP + "booking/items/([0-9]+)/postSale", r -> {
            JsonObject item = item(b, r.group(1));
            if (item == null) {
                return Backend.Response.error(404, "shop item not found");
            }
            JsonArray asked = r.json().getAsJsonArray("postSaleOperations");
            JsonArray allowed = allowed(b, item);
            if (asked == null || asked.size() == 0) {
                return Backend.Response.error(400, "no post-sale operation");
            }
            for (JsonElement op : asked) {
                if (!allowed.contains(op)) {
                    return Backend.Response.error(409, "Operazione non più consentita per questo biglietto");
                }
            }
            return Backend.Response.ok(postSaleOrder(b, item, asked));
        });
        b.route("POST", "/.*/api/v3/shop/(9[0-9]{4})/cancel", r -> {
            JsonObject order = one(b, ORDERS, "id", r.group(1));
            if (order == null) {
                return Backend.Response.error(404, "order not found");
            }
            order.addProperty("status", "cancelled");
            return Backend.Response.ok(TripoRoutes.shopOrderResponse(order));
        });
    }

    /**
     * Processing a placed post-sale order (TripoRoutes' process hands them here, a change with the payment the app
     * made): a cancellation cancels its trip groups; a change, once its card is charged, puts the trip it chose in
     * the item's place of the one it replaces, sold anew (its own PNR and tickets).
     */
    static Backend.Response process(Backend b, JsonObject order) throws Exception {
        if (!"reserved".equals(str(order, "status"))) {
            return Backend.Response.error(404, "no placed post-sale order " + str(order, "id"));
        }
        JsonObject item = item(b, str(order, "shopItemId"));
        if ("cancelled".equals(str(item, "status"))) {
            order.addProperty("status", "processed_error");
            return Backend.Response.error(409, "Il biglietto è già stato annullato");
        }
        if (!"cancellation".equals(str(order, "shopOrderType"))) {
            // The card is charged off-session through Stripe (unpaid unless a test's own call set it)
            if (!PaymentsRoutes.chargedOffSession()) {
                return Backend.Response.error(402, "Payment declined");
            }
            item.getAsJsonObject("originalData").getAsJsonArray("tripOptions").set(0, TripoRoutes.booked(order).get(0));
            item.remove("tripOption");
            item.addProperty("price", order.get("amount").getAsInt());
            soldOption(b, item);
            order.addProperty("status", "processed_ok");
            JsonObject res = TripoRoutes.shopOrderResponse(order);
            res.getAsJsonObject("order").add("shopItem", shopItem(b, item));
            return Backend.Response.ok(res);
        }
        for (JsonElement g : soldOption(b, item).getAsJsonArray("tripGroups")) {
            JsonObject group = g.getAsJsonObject();
            if (order.getAsJsonArray("groups").contains(group.get("id"))) {
                setStatus(group, "CANCELLED");
            }
        }
        item.addProperty("status", "cancelled");
        item.getAsJsonArray("documents").add(doc("credit_note", "credit-note", "Nota di credito " + str(item, "pnr")));
        order.addProperty("status", "processed_ok");
        return Backend.Response.ok(TripoRoutes.shopOrderResponse(order));
    }

    private static JsonObject item(Backend b, String id) {
        return one(b, ITEMS, "id", id);
    }

    /** The sold trip option of an item: the order's selection, sold to its passengers, with a ticket per trip group. */
    private static JsonObject soldOption(Backend b, JsonObject item) {
        if (item.has("tripOption")) {
            return item.getAsJsonObject("tripOption");
        }
        JsonObject order = one(b, ORDERS, "orderUuid", str(item, "orderUuid"));
        JsonObject option = item.getAsJsonObject("originalData").getAsJsonArray("tripOptions").get(0).getAsJsonObject().deepCopy();
        String pnr = str(firstTrip(option), "pnr");
        int ticket = 1;
        for (JsonElement g : option.getAsJsonArray("tripGroups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray docs = new JsonArray();
            JsonObject first = group.getAsJsonArray("trips").get(0).getAsJsonObject();
            docs.add(doc("ticket", "ticket-" + str(group, "id"), "Biglietto Trenitalia " + str(first.getAsJsonObject("departureLocation"), "name")
                    + " - " + str(first.getAsJsonObject("arrivalLocation"), "name")));
            group.add("documents", docs);
            for (JsonElement t : group.getAsJsonArray("trips")) {
                JsonObject trip = t.getAsJsonObject();
                JsonArray details = new JsonArray();
                for (JsonElement p : order.getAsJsonArray("passengers")) {
                    for (JsonElement o : group.getAsJsonArray("tripOffers")) {
                        JsonObject detail = new JsonObject();
                        detail.add("offer", o.getAsJsonObject().get("offer"));
                        detail.add("service", o.getAsJsonObject().get("service"));
                        detail.add("passengerId", p.getAsJsonObject().get("id"));
                        detail.add("pnr", trip.get("pnr"));
                        detail.addProperty("ticketNumber", String.format(Locale.ROOT, "%s-%02d", str(trip, "pnr"), ticket++));
                        details.add(detail);
                    }
                }
                trip.add("reservationDetails", details);
            }
        }
        setStatus(option, "SOLD");
        item.add("tripOption", option);
        item.addProperty("pnr", pnr);
        item.addProperty("status", "sold");
        JsonArray docs = new JsonArray();
        docs.add(doc("receipt", "receipt", "Ricevuta " + pnr));
        item.add("documents", docs);
        return option;
    }

    /** Sets the status of an option, or of one trip group, and of all it holds. */
    private static void setStatus(JsonObject o, String status) {
        o.addProperty("status", status);
        for (String list : new String[] {"tripGroups", "tripOffers", "trips", "reservationDetails"}) {
            if (o.has(list) && o.get(list).isJsonArray()) {
                for (JsonElement e : o.getAsJsonArray(list)) {
                    setStatus(e.getAsJsonObject(), status);
                }
            }
        }
    }

    private static JsonObject doc(String type, String key, String title) {
        JsonObject d = new JsonObject();
        d.addProperty("documentType", type);
        d.addProperty("key", key);
        d.addProperty("fileName", key + ".pdf");
        d.addProperty("title", title);
        d.addProperty("valid", true);
        return d;
    }

    private static JsonObject document(JsonObject item, String key) {
        for (JsonObject d : documents(item)) {
            if (key.equals(str(d, "key"))) {
                return d;
            }
        }
        return null;
    }

    private static List<JsonObject> documents(JsonObject item) {
        List<JsonObject> out = new java.util.ArrayList<>();
        if (item.has("documents")) {
            item.getAsJsonArray("documents").forEach(d -> out.add(d.getAsJsonObject()));
        }
        if (item.has("tripOption")) {
            for (JsonElement g : item.getAsJsonObject("tripOption").getAsJsonArray("tripGroups")) {
                g.getAsJsonObject().getAsJsonArray("documents").forEach(d -> out.add(d.getAsJsonObject()));
            }
        }
        return out;
    }

    /** A bought item as the shop answers it: its trip sold, with its PNR and documents (TripoRoutes lists them so too). */
    static JsonObject shopItem(Backend b, JsonObject item) {
        JsonObject order = one(b, ORDERS, "orderUuid", str(item, "orderUuid"));
        JsonObject option = soldOption(b, item);
        JsonObject res = new JsonObject();
        res.add("id", item.get("id"));
        res.add("orderId", order.get("id"));
        res.add("provider", item.get("provider"));
        res.add("pnr", item.get("pnr"));
        res.add("status", item.get("status"));
        res.add("amount", item.get("price"));
        res.addProperty("quantity", 1);
        res.add("expiration", firstTrip(option).get("arrivalTime"));
        JsonObject type = new JsonObject();
        type.addProperty("id", 9100);
        type.add("provider", item.get("provider"));
        res.add("shopItemType", type);
        JsonObject docs = new JsonObject();
        docs.add("documents", item.get("documents"));
        res.add("documents", docs);
        JsonObject data = new JsonObject();
        JsonArray options = new JsonArray();
        options.add(option);
        data.add("tripOptions", options);
        data.add("passengers", order.get("passengers"));
        res.add("originalData", data);
        return res;
    }

    private static JsonObject firstTrip(JsonObject option) {
        return option.getAsJsonArray("tripGroups").get(0).getAsJsonObject().getAsJsonArray("trips").get(0).getAsJsonObject();
    }

    /** The operations the provider's rules allow on each sold trip group that has not left yet. */
    private static JsonArray allowed(Backend b, JsonObject item) {
        JsonArray out = new JsonArray();
        JsonObject rules = one(b, "tripoPostSaleRules", "provider", str(item, "provider"));
        if (rules == null) {
            return out;
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement g : soldOption(b, item).getAsJsonArray("tripGroups")) {
            JsonObject group = g.getAsJsonObject();
            if (!"SOLD".equals(str(group, "status"))
                    || group.getAsJsonArray("trips").get(0).getAsJsonObject().get("departureTime").getAsLong() <= now) {
                continue;
            }
            for (JsonElement type : rules.getAsJsonArray("operations")) {
                JsonObject op = new JsonObject();
                op.add("shopOrderType", type);
                op.add("tripGroupId", group.get("id"));
                out.add(op);
            }
        }
        return out;
    }

    /** A new order on the item's provider for the operations asked; a change searches from the trip it replaces. */
    private static JsonObject postSaleOrder(Backend b, JsonObject item, JsonArray asked) {
        JsonObject sale = one(b, ORDERS, "orderUuid", str(item, "orderUuid"));
        String type = str(asked.get(0).getAsJsonObject(), "shopOrderType");
        JsonObject order = new JsonObject();
        order.addProperty("orderUuid", ("cancellation".equals(type) ? "cancel-" : type + "-") + UUID.randomUUID());
        order.addProperty("id", FIRST_ID + 1 + (int) b.collection(ORDERS).stream().filter(o -> o.get("id").getAsInt() > FIRST_ID).count());
        order.add("provider", item.get("provider"));
        order.addProperty("shopOrderType", type);
        order.addProperty("shopItemId", str(item, "id"));
        order.addProperty("status", "unprocessed");
        order.add("passengers", sale.get("passengers"));
        order.add("tripSearch", sale.get("tripSearch"));
        JsonArray groups = new JsonArray();
        asked.forEach(op -> groups.add(op.getAsJsonObject().get("tripGroupId")));
        order.add("groups", groups);
        b.collection(ORDERS).add(order);
        JsonObject res = new JsonObject();
        res.add("order", TripoRoutes.shopOrderResponse(order).get("order"));
        res.add("allowedPostSaleOperations", allowed(b, item));
        return res;
    }

    /** What cancelling the order's trip groups gives back: their sold price less the provider's penalty. */
    static JsonObject refund(Backend b, JsonObject order) {
        JsonObject item = item(b, str(order, "shopItemId"));
        JsonObject option = soldOption(b, item);
        int pax = order.getAsJsonArray("passengers").size();
        int sold = 0;
        for (JsonElement g : option.getAsJsonArray("tripGroups")) {
            if (order.getAsJsonArray("groups").contains(g.getAsJsonObject().get("id"))) {
                for (JsonElement o : g.getAsJsonObject().getAsJsonArray("tripOffers")) {
                    sold += o.getAsJsonObject().get("totalAmount").getAsInt() * pax;
                }
            }
        }
        int penalty = sold * one(b, "tripoPostSaleRules", "provider", str(order, "provider")).get("cancellationPenaltyPercent").getAsInt() / 100;
        order.addProperty("amount", penalty - sold);
        JsonObject res = new JsonObject();
        res.addProperty("creditAmount", -sold);
        res.addProperty("penaltyAmount", penalty);
        res.addProperty("dueAmount", penalty - sold);
        res.addProperty("ticketAmount", 0);
        res.addProperty("currency", "EUR");
        res.add("passengers", order.get("passengers"));
        JsonArray options = new JsonArray();
        options.add(option);
        res.add("tripOptions", options);
        res.addProperty("valid", true);
        return res;
    }

    private static JsonObject one(Backend b, String collection, String field, String value) {
        List<JsonObject> found = b.find(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A one-page PDF that names the document and the trip it is for. */
    private static String pdf(JsonObject item, JsonObject doc) {
        JsonObject trip = firstTrip(item.getAsJsonObject("tripOption"));
        return pdf(str(doc, "title") + " - PNR " + str(item, "pnr") + " - " + str(trip.getAsJsonObject("departureTransportMean"), "name"));
    }

    /** A one-page PDF with a line of text (a receipt's too: TicketsRoutes). */
    static String pdf(String line) {
        String text = line.replace("(", "").replace(")", "");
        String stream = "BT /F1 12 Tf 40 800 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n").toString();
    }
}
