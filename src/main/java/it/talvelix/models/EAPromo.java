/*
 * Models one promotion parsed from server JSON: texts picked by app language, discounts, an
 * agreement code, an action, addresses for the map and an optional trip planning. createOrUpdate
 * can run repeatedly on the same object. Scalar fields are overwritten each time, while some
 * nested fields change only when their key is present. The map pin image takes two steps:
 * setPinIconUrl picks a URL for the screen density, then setPinIconBitmap loads it through Glide
 * asynchronously. compareTo orders agreements first, while NameComparator orders by title.
 */
package it.talvelix.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import it.talvelix.base.DraleLia;
import it.talvelix.data.model.TripPlanning;
import it.talvelix.models.enums.PromoActionTypeEnum;
import it.talvelix.utility.GlideApp;
import it.talvelix.utility.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EAPromo implements Comparable<EAPromo> {

    /**
     * Orders alphabetically by the already localized title.
     */
    public static Comparator<EAPromo> NameComparator = Comparator.comparing(EAPromo::getTitle);

    private String id;
    private String title;
    private String description;
    private String icon;
    private String pinIcon;
    private String code;
    private PromoActionTypeEnum action = PromoActionTypeEnum.NONE;
    private EAAddress address;
    private List<EAAddress> addresses;
    private List<String> sharedTripsIds;
    /**
     * A fraction, not a percentage: getReadableDiscount shows 0.15 as 15%.
     */
    private double discount;
    private double fixedDiscount;
    private double maxDiscount;
    private String location;
    private Spanned descrDialog;
    private Currency currency;
    private String webSite;
    private TripPlanning trip_planning;
    private String iconUrl;
    /**
     * Density-specific URL. It is set only by setPinIconUrl, never by createOrUpdate.
     */
    private String pinIconUrl;
    private Bitmap pinIconBit;

    public EAPromo(Context context, JSONObject item) throws JSONException {

        createOrUpdate(context, item);
    }

    /**
     * English texts are used unless the app language is Italian.
     */
    public EAPromo(String id, String title_it, String title_en, String description_it, String description_en, double discount, double fixedDiscount) {

        this.id = id;
        this.title = !Utils.isAppLanguageItalian() ? title_en : title_it;
        this.description = !Utils.isAppLanguageItalian() ? description_en : description_it;
        this.discount = discount;
        this.fixedDiscount = fixedDiscount;
    }

    /**
     * The pin bitmap is not recycled here: Glide owns it and may hand it out again for the URL.
     */
    @Override
    protected void finalize() throws Throwable {

        super.finalize();
    }

    /**
     * Optional strings read with optString become empty rather than null when missing. Title,
     * description and dialog text change only when both the Italian and English versions pass
     * Utils.isFieldValid, so a partial translation keeps the previous value, which is null on the
     * first parse.
     */
    public void createOrUpdate(Context context, JSONObject item) throws JSONException {

        if (item != null) {

            this.id = item.optString("_id");

            this.location = item.optString("location");

            JSONObject title = item.optJSONObject("title");
            if (title != null) {

                String title_it = title.optString("it");
                String title_en = title.optString("en");

                if (Utils.isFieldValid(title_it) && Utils.isFieldValid(title_en)) {

                    this.title = !Utils.isAppLanguageItalian() ? title_en : title_it;
                }
            }

            JSONObject description = item.optJSONObject("description");
            if (description != null) {

                String description_it = description.optString("it");
                String description_en = description.optString("en");

                if (Utils.isFieldValid(description_it) && Utils.isFieldValid(description_en)) {

                    this.description = !Utils.isAppLanguageItalian() ? description_en : description_it;
                }
            }

            // optDouble yields NaN for a missing or non-numeric value, and NaN fails every > 0
            // check below.
            this.discount = item.optDouble("discount");

            this.fixedDiscount = item.optDouble("fixed_discount");

            this.maxDiscount = item.optDouble("max_discount");

            // Currency
            this.currency = Utils.getCurrency(item.optString("currency", null));

            // Description Dialog
            JSONObject description_dialog = item.optJSONObject("description_dialog");
            if (description_dialog != null) {

                String descrDialog_it = description_dialog.optString("it");
                String descrDialog_en = description_dialog.optString("en");

                if (Utils.isFieldValid(descrDialog_it) && Utils.isFieldValid(descrDialog_en)) {

                    this.descrDialog = Utils.getFormattedHtml(!Utils.isAppLanguageItalian() ? descrDialog_en : descrDialog_it);
                }
            }

            this.code = item.optString("code");

            this.icon = item.optString("icon");

            this.pinIcon = item.optString("icon_pin");

            this.action = PromoActionTypeEnum.toEnum(item.optString("action"));

            // address and addresses are replaced only when their keys exist, so an update without
            // them keeps the old ones. getJSONObject and getJSONArray throw if the value has
            // another type, which aborts the rest of the parse.
            if (item.has("address")) {
                address = new EAAddress(item.getJSONObject("address"));
            }

            if (item.has("addresses")) {
                addresses = getAddressesFromJson(item.getJSONArray("addresses"));
            }

            this.webSite = item.optString("web_site");

            // Unlike addresses, shared trip ids are overwritten on every call and become null when
            // the key is missing or the array is empty.
            this.sharedTripsIds = getSharedTripsIdsFromJson(item.optJSONArray("shared_trips"));

            this.iconUrl = item.optString("icon_url");

            if (item.has("trip_planning")) {
                setTrip_planning(TripPlanning.fromJson(item.getJSONObject("trip_planning")));
            }
        }
    }

    /**
     * Requires id, title and description. EAPromos stores a new promo only when this holds.
     */
    public boolean isValid() {

        return (Utils.isFieldValid(this.id) && Utils.isFieldValid(title) && Utils.isFieldValid(description));
    }

    /**
     * Both draw checks also require the current user to be logged in.
     */
    public boolean shouldSingleAddressBeDrawn() {

        return address != null && address.isToDraw() && DraleLia.getCurrentUser()
                .isLogged();
    }

    public boolean shouldMultipleAddressesBeDrawn() {

        return addresses != null && !addresses.isEmpty() && DraleLia.getCurrentUser()
                .isLogged();
    }

    /**
     * A non-empty code makes the promo an agreement, which compareTo uses for ordering.
     */
    public boolean isAgreement() {

        return Utils.isFieldValid(this.code);
    }

    /**
     * A percentage wins over a fixed amount. Discount 0.2 gives "- 20%"; otherwise fixedDiscount 5
     * is formatted with the promo currency. Returns null when neither is positive, NaN included.
     */
    public String getReadableDiscount() {

        if (discount > 0) {
            return String.format(Locale.getDefault(), "- %.0f%%", discount * 100);
        } else if (fixedDiscount > 0) {
            return Utils.getPriceByLocate(fixedDiscount, currency);
        }

        return null;
    }

    public boolean hasAction() {

        return action != PromoActionTypeEnum.NONE;
    }

    public boolean hasDiscount() {

        return this.discount > 0 || this.fixedDiscount > 0;
    }

    public boolean isOnline() {

        return Utils.isFieldValid(webSite);
    }

    @Override
    public int compareTo(EAPromo another) {

        // The arguments are swapped so agreements sort first. If this promo is an agreement and
        // the other is not, compare(false, true) gives -1.
        return Boolean.compare(another.isAgreement(), this.isAgreement());
    }

    // Getter and Setter

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(double maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Spanned getDescrDialog() {
        return descrDialog;
    }

    public void setDescrDialog(Spanned descrDialog) {
        this.descrDialog = descrDialog;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPinIcon() {
        // Falls back to the address's pin icon when the promo's own one fails Utils.isFieldValid,
        // and returns null if neither passes.
        if (Utils.isFieldValid(pinIcon)) {
            return pinIcon;
        } else if (this.address != null && Utils.isFieldValid(this.address.getIconPin())) {
            return this.address.getIconPin();
        }
        return null;
    }

    public void setPinIcon(String pinIcon) {
        this.pinIcon = pinIcon;
    }

    public PromoActionTypeEnum getAction() {
        return action;
    }

    public void setAction(PromoActionTypeEnum action) {
        this.action = action;
    }

    public EAAddress getAddress() {

        return address;
    }

    public void setAddress(EAAddress address) {

        this.address = address;
    }

    public List<EAAddress> getAddresses() {

        return addresses;
    }

    public void setAddresses(List<EAAddress> addresses) {

        this.addresses = addresses;
    }

    /**
     * Returns null, not an empty list, for a null or empty array. Each element goes through
     * optJSONObject, so a non-object entry is passed on as null.
     */
    public List<EAAddress> getAddressesFromJson(JSONArray jAddresses) throws JSONException {

        if (jAddresses != null && jAddresses.length() > 0) {

            List<EAAddress> addresses = new ArrayList<>();

            for (int i = 0; i < jAddresses.length(); i++) {

                addresses.add(new EAAddress(jAddresses.optJSONObject(i)));
            }

            return addresses;
        }

        return null;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public List<String> getSharedTripsIds() {
        return sharedTripsIds;
    }

    public void setSharedTripsIds(List<String> sharedTripsIds) {
        this.sharedTripsIds = sharedTripsIds;
    }

    /**
     * Skips entries failing Utils.isFieldValid, so the result can be empty even though the array
     * was not. A null or empty array gives null.
     */
    public List<String> getSharedTripsIdsFromJson(JSONArray jShared) {

        if (jShared != null && jShared.length() > 0) {

            List<String> sharedTripsIds = new ArrayList<>();

            for (int i = 0; i < jShared.length(); i++) {

                String shared = jShared.optString(i);
                if (Utils.isFieldValid(shared)) {

                    sharedTripsIds.add(shared);
                }
            }

            return sharedTripsIds;
        }

        return null;
    }

    public TripPlanning getTrip_planning() {
        return trip_planning;
    }

    public void setTrip_planning(TripPlanning trip_planning) {
        this.trip_planning = trip_planning;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getPinIconUrl() {
        return pinIconUrl;
    }

    public Bitmap getPinIconBit() {
        return pinIconBit;
    }

    public void setPinIconBitmap(Bitmap pinIconBit) {
        this.pinIconBit = pinIconBit;
    }

    /**
     * Does nothing until setPinIconUrl has chosen a URL. The old bitmap is dropped (not recycled:
     * Glide owns it) before the asynchronous load, so getPinIconBit returns null until Glide
     * delivers the new one.
     */
    public void setPinIconBitmap(Context context) {

        if (Utils.isFieldValid(pinIconUrl)) {

            if (pinIconBit != null) {
                pinIconBit = null;
            }

            GlideApp.with(context)
                    .asBitmap()
                    .load(pinIconUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // A null resource leaves the field null rather than restoring the
                            // previous bitmap.
                            if (resource != null) {
                                pinIconBit = resource;
                            }
                        }
                    });
        }
    }

    /**
     * Picks one density bucket key from uri_pin: TV shares hdpi, 280 shares xhdpi, 360 to 420
     * share xxhdpi and 560 shares xxxhdpi. A density not listed, such as DENSITY_LOW, leaves
     * pinIconUrl unchanged. A missing bucket key sets it to an empty string.
     */
    public void setPinIconUrl(Context context, JSONObject uri_pin) {

        if (uri_pin != null && uri_pin.length() > 0) {

            switch (context.getResources().getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_MEDIUM: {
                    pinIconUrl = uri_pin.optString("mdpi");
                    break;
                }
                case DisplayMetrics.DENSITY_TV:
                case DisplayMetrics.DENSITY_HIGH: {
                    pinIconUrl = uri_pin.optString("hdpi");
                    break;
                }
                case DisplayMetrics.DENSITY_280:
                case DisplayMetrics.DENSITY_XHIGH: {
                    pinIconUrl = uri_pin.optString("xhdpi");
                    break;
                }
                case DisplayMetrics.DENSITY_360:
                case DisplayMetrics.DENSITY_400:
                case DisplayMetrics.DENSITY_420:
                case DisplayMetrics.DENSITY_XXHIGH: {
                    pinIconUrl = uri_pin.optString("xxhdpi");
                    break;
                }
                case DisplayMetrics.DENSITY_560:
                case DisplayMetrics.DENSITY_XXXHIGH: {
                    pinIconUrl = uri_pin.optString("xxxhdpi");
                    break;
                }
            }
        }
    }
}
