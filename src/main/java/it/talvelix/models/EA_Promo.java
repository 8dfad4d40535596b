/*
 * Models a promotion parsed from a server JSON object. It holds a title and description picked by
 * app language, a percentage or fixed discount with its currency, an optional agreement code,
 * linked addresses, shared trip ids and a trip plan. It also holds a map pin icon whose URL is
 * chosen by screen density and whose bitmap Glide loads asynchronously. createOrUpdate does the
 * parsing and can be re-run on the same instance to refresh it, and isValid then decides whether
 * the promo is usable. setPinIconUrl must run before setPinIconBitmap(Context), because the loader
 * does nothing until a valid URL is stored. The natural ordering puts agreements first, while
 * NameComparator orders by title.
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

public class EA_Promo implements Comparable<EA_Promo> {

    /**
     * Uses String.compareTo, so the title order is case-sensitive and lexicographic; for example
     * "Zeta" sorts before "alpha".
     */
    public static Comparator<EA_Promo> NameComparator = new Comparator<EA_Promo>() {
        @Override
        public int compare(EA_Promo item, EA_Promo item2) {
            return item.getTitle().compareTo(item2.getTitle());
        }
    };
    private String id;
    private String location;
    private String title;
    private String description;
    private double discount;
    private double fixedDiscount;
    private double maxDiscount;
    private Currency currency;
    private Spanned descrDialog;
    private String code;
    private String icon;
    private String iconUrl;
    private String pinIconUrl;
    private String pinIcon;
    private Bitmap pinIconBit;
    private PromoActionTypeEnum action = PromoActionTypeEnum.NONE;
    private EA_Address address;
    private List<EA_Address> addresses;
    private TripPlanning trip_planning;
    private String webSite;
    private List<String> sharedTripsIds;

    /**
     * All parsing is delegated to createOrUpdate. A null JSON object yields a promo with default
     * fields and action NONE.
     */
    public EA_Promo(Context context, JSONObject promo) throws JSONException {
        super();
        createOrUpdate(context, promo);
    }

    /**
     * The language is chosen once, here. Location, currency, code, addresses and the pin fields
     * stay unset.
     */
    public EA_Promo(String id, String title_IT, String title_EN, String description_IT, String description_EN, double discount, double fixed_discount) {
        super();
        this.id = id;
        this.title = Utils.isAppLanguageItalian() ? title_IT : title_EN;
        this.description = Utils.isAppLanguageItalian() ? description_IT : description_EN;
        this.discount = discount;
        this.fixedDiscount = fixed_discount;
    }

    /**
     * The pin bitmap is not recycled here: Glide owns it and may hand it out again for the URL.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public void createOrUpdate(Context context, JSONObject promo) throws JSONException {
        if (promo != null) {
            this.id = promo.optString("_id");
            this.location = promo.optString("location");

            JSONObject titleObj = promo.optJSONObject("title");
            if (titleObj != null) {
                String titleIT = titleObj.optString("it");
                String titleEN = titleObj.optString("en");
                // Both translations must be valid. Otherwise the current title is kept, so on an
                // update an incomplete title object does not overwrite a good one.
                if (Utils.isFieldValid(titleIT) && Utils.isFieldValid(titleEN)) {
                    this.title = Utils.isAppLanguageItalian() ? titleIT : titleEN;

                }
            }

            JSONObject descriptionObj = promo.optJSONObject("description");
            if (descriptionObj != null) {
                String descrIT = descriptionObj.optString("it");
                String descrEN = descriptionObj.optString("en");
                if (Utils.isFieldValid(descrIT) && Utils.isFieldValid(descrEN)) {
                    this.description = Utils.isAppLanguageItalian() ? descrIT : descrEN;
                }
            }

            // optDouble gives NaN for a missing key, and NaN > 0 is false. hasDiscount and
            // getReadableDiscount therefore treat a missing value as no discount.
            this.discount = promo.optDouble("discount");

            this.fixedDiscount = promo.optDouble("fixed_discount");

            this.maxDiscount = promo.optDouble("max_discount");

            // The explicit null default means an absent currency reaches Utils.getCurrency as null
            // rather than as a string.
            this.currency = Utils.getCurrency(promo.optString("currency", null));

            JSONObject descrDialogObj = promo.optJSONObject("description_dialog");
            if (descrDialogObj != null) {
                String descrDialogIT = descrDialogObj.optString("it");
                String descrDialogEN = descrDialogObj.optString("en");
                // This follows the same both-languages rule as the title, and the chosen text is
                // turned into a Spanned through Utils.getFormattedHtml.
                if (Utils.isFieldValid(descrDialogIT) && Utils.isFieldValid(descrDialogEN))
                    this.descrDialog = Utils.getFormattedHtml(Utils.isAppLanguageItalian() ? descrDialogIT : descrDialogEN);
            }

            this.code = promo.optString("code");
            this.icon = promo.optString("icon");
            this.pinIcon = promo.optString("icon_pin");
            this.action = PromoActionTypeEnum.toEnum(promo.optString("action"));
            // getJSONObject throws if "address" exists but is not an object. Fields assigned
            // earlier in this method keep their new values, so a failed update leaves the promo
            // partly refreshed.
            if(promo.has("address")){
                this.address = new EA_Address(promo.getJSONObject("address"));
            }
            // When the key is absent, addresses keeps whatever value it had before, unlike
            // sharedTripsIds below, which is always reassigned.
            if(promo.has("addresses")){
                this.addresses = getAddressesFromJson(promo.getJSONArray("addresses"));
            }

            this.webSite = promo.optString("web_site");
            this.sharedTripsIds = getSharedTripsIdsFromJson(promo.optJSONArray("shared_trips"));
            this.iconUrl = promo.optString("icon_url");
            // As with the addresses, a missing trip_planning key keeps the previous plan on an
            // update.
            if(promo.has("trip_planning")){
                this.setTrip_planning(TripPlanning.fromJson(promo.getJSONObject("trip_planning")));
            }
        }
    }

    /**
     * All three fields must pass Utils.isFieldValid. EA_Promos caches a newly built promo only
     * when this is true.
     */
    public boolean isValid() {
        return Utils.isFieldValid(id) && Utils.isFieldValid(title) && Utils.isFieldValid(description);
    }

    public boolean shouldSingleAddressBeDrawn() {
        // The address must be flagged for drawing, and the current user must be logged in.
        return address != null && address.isToDraw() && DraleLia.getCurrentUser().isLogged();
    }

    public boolean shouldMultipleAddressesBeDrawn() {
        return addresses != null && !addresses.isEmpty() && DraleLia.getCurrentUser().isLogged();
    }

    public boolean isAgreement() {
        return Utils.isFieldValid(code);
    }

    public String getReadableDiscount() {
        // discount is a fraction, and %.0f rounds it as a percentage; 0.15 becomes "- 15%". When
        // both values are positive the percentage wins. Otherwise a fixed amount such as 5 is
        // formatted by Utils.getPriceByLocate with the currency.
        if (discount > 0) {
            return String.format(Locale.getDefault(), "- %.0f%%", discount * 100);
        } else if (fixedDiscount > 0) {
            return Utils.getPriceByLocate(fixedDiscount, currency);
        } else {
            return null;
        }
    }

    public boolean hasAction() {
        return action != PromoActionTypeEnum.NONE;
    }

    public boolean hasDiscount() {
        return discount > 0 || fixedDiscount > 0;
    }

    public boolean isOnline() {
        return Utils.isFieldValid(webSite);
    }

    @Override
    public int compareTo(EA_Promo promo) {
        // The arguments are swapped so that true sorts first: an agreement compares as less than a
        // non-agreement. Two promos of the same kind compare equal, so a stable sort keeps their
        // order.
        return Boolean.compare(promo.isAgreement(), isAgreement());
    }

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

    /**
     * Falls back to the address's pin icon when the promo's own is not valid, and returns null
     * when neither is.
     */
    public String getPinIcon() {
        if (Utils.isFieldValid(pinIcon)) {
            return pinIcon;
        } else if (address != null && Utils.isFieldValid(address.getIconPin())) {
            return address.getIconPin();
        } else {
            return null;
        }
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

    public EA_Address getAddress() {
        return address;
    }

    public void setAddress(EA_Address address) {
        this.address = address;
    }

    public List<EA_Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<EA_Address> addresses) {
        this.addresses = addresses;
    }

    /**
     * A null or empty array gives null rather than an empty list. Otherwise each index becomes one
     * EA_Address, in array order.
     */
    public List<EA_Address> getAddressesFromJson(JSONArray jsonAddresses) throws JSONException {
        if(jsonAddresses != null && jsonAddresses.length() > 0){
            List<EA_Address> addresses = new ArrayList<>();
            for (int i = 0; i < jsonAddresses.length(); i++) {
                EA_Address address = new EA_Address(jsonAddresses.optJSONObject(i));
                addresses.add(address);
            }
            return addresses;
        }else {
            return null;
        }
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

    public void setSharedTripsIds(List<String> strings) {
        this.sharedTripsIds = strings;
    }

    /**
     * Invalid entries are skipped, so the result can be an empty list. It is null only when the
     * array is missing or empty.
     */
    public List<String> getSharedTripsIdsFromJson(JSONArray jsonArray) throws JSONException {
        if (jsonArray != null && jsonArray.length() > 0) {
            List<String> sharedTripsIds = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String tripId = jsonArray.optString(i);
                if (Utils.isFieldValid(tripId)) {
                    sharedTripsIds.add(tripId);
                }
            }
            return sharedTripsIds;
        } else {
            return null;
        }
    }

    public TripPlanning getTrip_planning() {
        return trip_planning;
    }

    public void setTrip_planning(TripPlanning trip_planning) {
        this.trip_planning = trip_planning;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPinIconUrl() {
        return pinIconUrl;
    }

    public Bitmap getPinIconBit() {
        return pinIconBit;
    }

    public void setPinIconBitmap(Bitmap bitmap) {
        this.pinIconBit = bitmap;
    }

    /**
     * Drops the old bitmap before loading (not recycled: Glide owns it and may hand it out again);
     * the new one arrives asynchronously.
     */
    public void setPinIconBitmap(Context context) {
        // Nothing happens until setPinIconUrl has stored a valid URL.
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
                            if (resource != null) {
                                // The callback runs after the method returns, so pinIconBit stays
                                // null until Glide delivers. If the load fails, pinIconBit stays
                                // null.
                                pinIconBit = resource;
                            }
                        }
                    });
        }
    }

    public void setPinIconUrl(Context context, JSONObject pinIconObj) {
        if (pinIconObj != null && pinIconObj.length() > 0) {
            // DENSITY_XHIGH + DENSITY_MEDIUM is 320 + 160 = 480. So 213 (TV) maps to hdpi, 280 to
            // xhdpi, 360–480 to xxhdpi, and 560 or 640 to xxxhdpi. Any other density, for example
            // 120, leaves pinIconUrl unchanged.
            int density = context.getResources().getDisplayMetrics().densityDpi;
            switch (density) {
                case DisplayMetrics.DENSITY_MEDIUM:
                    pinIconUrl = pinIconObj.optString("mdpi");
                    break;
                case DisplayMetrics.DENSITY_TV:
                case DisplayMetrics.DENSITY_HIGH:
                    pinIconUrl = pinIconObj.optString("hdpi");
                    break;
                case 280:
                case DisplayMetrics.DENSITY_XHIGH:
                    pinIconUrl = pinIconObj.optString("xhdpi");
                    break;
                case 360:
                case 400:
                case 420:
                case DisplayMetrics.DENSITY_XHIGH + DisplayMetrics.DENSITY_MEDIUM:
                    pinIconUrl = pinIconObj.optString("xxhdpi");
                    break;
                case 560:
                case DisplayMetrics.DENSITY_XXXHIGH:
                    pinIconUrl = pinIconObj.optString("xxxhdpi");
                    break;
                default:
                    break;
            }
        }
    }
}
