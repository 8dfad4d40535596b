/*
 * Models a price set read by Gson: a currency code, lists of Moving, Parked, Daily and Offers
 * entries, an amount and a label. Lookups scan one list for an entry whose trimmed unit matches an
 * AMOUNT_ constant ignoring case, and they separate plain rates (empty offer) from offer rates
 * (non-empty offer). The double getters return the first match's integer amount divided by 100, or
 * 0. The String getters format through HelperJava.getPriceByLocate and keep the last match, or an
 * empty string. Most lookups catch exceptions, print them and return what they have so far.
 */
package com.quaderio.android.model.entity.price;

import android.text.TextUtils;

import com.quaderio.android.model.utility.UtilModel;
import com.quaderio.android.model.utility.java.HelperJava;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON model of all type of prices: moving parked and daily and
 * offers.
 */
public class Prices implements Serializable{

    /**
     * Compared with an entry's trimmed offer text, ignoring case, by getOfferDriveinSafe.
     */
    public static final String DRIVE_SAVE = "Drive'n Save";

    /**
     * AMOUNT_HOUR is looked up in the moving list, not in daily.
     */
    public static final String AMOUNT_MIN = "min";
    public static final String AMOUNT_KM = "km";
    public static final String AMOUNT_DAY = "day";
    public static final String AMOUNT_HOUR = "hour";
    public static final String AMOUNT_CUSTOMUNIT = "custom";

    public String idDb = "1";

    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("moving")
    private List<Moving> moving = new ArrayList<Moving>();
    @Expose
    @SerializedName("parked")
    private List<Parked> parked = new ArrayList<Parked>();
    @Expose
    @SerializedName("daily")
    private List<Daily> daily = new ArrayList<Daily>();
    @Expose
    @SerializedName("offers")
    private List<Offers> offers = new ArrayList<Offers>();
    /**
     * Returned unscaled, unlike the per-entry amounts that the lookups divide by 100.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("label")
    private String label="";

    /**
     * @return The currency
     */

    public String getCurrency() {
        // Passes the stored code through HelperJava.getCurrencyByCode, and returns an empty string
        // when no code was set.
        if (currency != null)
            return HelperJava.getCurrencyByCode(currency);
        else
            return "";
    }

    /**
     * @param currency
     *            The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @return The moving
     */
    public List<Moving> getMoving() {
        return moving;
    }

    /**
     * @param moving
     *            The moving
     */
    public void setMoving(List<Moving> moving) {
        this.moving = moving;
    }

    /**
     * @return The parked
     */
    public List<Parked> getParked() {
        return parked;
    }

    /**
     * @param parked
     *            The parked
     */
    public void setParked(List<Parked> parked) {
        this.parked = parked;
    }

    /**
     * @return The daily
     */
    public List<Daily> getDaily() {
        return daily;
    }

    /**
     * @param daily
     *            The daily
     */
    public void setDaily(List<Daily> daily) {
        this.daily = daily;
    }

    /**
     * @return The offers
     */
    public List<Offers> getOffers() {
        return offers;
    }

    /**
     * @param offers
     *            The offers
     */
    public void setOffers(List<Offers> offers) {
        this.offers = offers;
    }

    /**
     * The loop never breaks, so the last plain "min" entry supplies the formatted price. With no
     * match the result is an empty string.
     */
    public String getPriceMovingMin() {
        String result = "";
        try {
            for (Moving item : moving) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_MIN))
                    try{
                        result=HelperJava.getPriceByLocate(item.getAmount(),true);}catch (NumberFormatException ex){
                        result=""+HelperJava.getPriceByLocate(item.getAmount(),true);
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Uses the same scan as getPriceMovingMin for unit "km", so the last plain km entry wins.
     */
    public String getPriceMovingKm() {
        String result = "";
        try {
            for (Moving item : moving) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_KM))
                    try{
                        result=HelperJava.getPriceByLocate(item.getAmount(),true);}catch (NumberFormatException ex){
                        result=""+HelperJava.getPriceByLocate(item.getAmount(),true);
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Returns on the first plain "min" entry, so an amount of 35 gives 0.35. This can differ from
     * getPriceMovingMin when several entries match.
     */
    public double getPriceMovingMinDouble() {
        try {
            for (Moving item : moving) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_MIN))
                    return item.getAmount()/(double)100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            return 0;
    }

    /**
     * Looks up unit "custom". The related CustomUnit object is read separately by
     * getPriceMovingCustomUnit.
     */
    public double getPriceMovingCustomDouble() {
        try {
            for (Moving item : moving) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_CUSTOMUNIT))
                    return item.getAmount()/(double)100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Takes the first moving entry that has a CustomUnit, whatever its offer or unit, and returns
     * null when none has one.
     */
    public CustomUnit getPriceMovingCustomUnit() {
        try {
            for (Moving item : moving) {
                if (item.getCustomUnit()!=null)
                    return item.getCustomUnit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public double getPriceMovingKmDouble() {
        try {
            for (Moving item : moving) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_KM))
                    return item.getAmount()/(double)100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Parked entries match on the same "min" constant as moving per-minute rates.
     */
    public double getPriceParkedDouble() {
        try {
            for (Parked item : parked) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_MIN))
                    return item.getAmount()/(double)100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Daily entries match on unit "day" and are divided by 100 like the moving rates.
     */
    public double getPriceDayDouble() {
        try {
            for (Daily item : daily) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_DAY))
                    return item.getAmount()/(double)100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Searches moving entries for unit "hour" and returns the first plain match divided by 100.
     */
    public double getPriceHourDouble() {
        try {
            for (Moving item : moving) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_HOUR))
                    return item.getAmount()/(double)100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Keeps the last plain parked "min" entry, formatted.
     */
    public String getPriceParkedMin() {
        String result = "";
        try {
            for (Parked item : parked) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_MIN))
                    try{
                        result=HelperJava.getPriceByLocate(item.getAmount(),true);}catch (NumberFormatException ex){
                        result=""+HelperJava.getPriceByLocate(item.getAmount(),true);
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Keeps the last plain daily "day" entry, formatted.
     */
    public String getPriceDayMin() {
        String result = "";
        try {
            for (Daily item : daily) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_DAY))
                    try{
                        result=HelperJava.getPriceByLocate(item.getAmount(),true);}catch (NumberFormatException ex){
                        result=""+HelperJava.getPriceByLocate(item.getAmount(),true);
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Keeps the last plain moving "hour" entry, formatted.
     */
    public String getPriceHour() {
        String result = "";
        try {
            for (Moving item : moving) {
                if (TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&& item.getUnit().trim().equalsIgnoreCase(AMOUNT_HOUR))
                    try{
                        result=HelperJava.getPriceByLocate(item.getAmount(),true);}catch (NumberFormatException ex){
                        result=""+HelperJava.getPriceByLocate(item.getAmount(),true);
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Becomes true as soon as any moving entry has offer text, whatever its unit, including
     * entries appended by setOfferMoving.
     */
    public boolean isOfferMoving(){
        for (Moving item : moving) {
            if (!TextUtils.isEmpty(item.getOffer()))
                return true;
        }
        return false;
    }

    /**
     * Has no try block, so any exception raised while reading an entry reaches the caller.
     */
    public boolean isOffer(String offerName){
        for (Offers item : offers) {
            if (item.getOffer().equalsIgnoreCase(offerName))
                return true;
        }
        return false;
    }

    /**
     * Offer counterpart of getPriceMovingMinDouble: the first moving entry with offer text and
     * unit "min" gives its amount divided by 100.
     */
    public double getOfferMoving(){
        try {
            for (Moving item : moving) {
                if (!TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&&item.getUnit().trim().equalsIgnoreCase(AMOUNT_MIN))
                    return item.getAmount()/(double)100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Selects by offer text rather than unit, though the unit must still be non-empty.
     */
    public double getOfferDriveinSafe(){
        try {
            for (Moving item : moving) {
                if (!TextUtils.isEmpty(item.getOffer())&&!TextUtils.isEmpty(item.getUnit())&&item.getOffer().trim().equalsIgnoreCase(DRIVE_SAVE ))
                    return item.getAmount()/(double)100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the first Offers entry with unit "min" as given by its getAmount, without trimming
     * or dividing by 100. An exception, such as one from a null unit, ends the search and yields
     * 0.
     */
    public double getOfferAmmount(){
        try {
            for (Offers item : offers) {
                if (item.getUnit().equalsIgnoreCase(AMOUNT_MIN))
                    return item.getAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Takes the string UtilModel.getFirstOffer builds from the moving list and swaps a decimal
     * comma for a dot, so "1,50" parses as 1.5. An empty or unparseable string yields 0.
     */
    public double getFixMooving(){
        double result=0;
        try{
        String fixMooving=UtilModel.getFirstOffer(moving);
        if(!TextUtils.isEmpty(fixMooving)&&!TextUtils.isEmpty(fixMooving))
            result= Double.parseDouble(fixMooving.replace(",", "."));
        }catch (NumberFormatException ex){

        }
        return result;
    }

    /**
     * Builds an entry whose amount is offerMoving truncated by intValue, so 2.9 becomes 2, and
     * whose unit holds fromDate. A null offerMoving throws NullPointerException.
     */
    public void setOfferMoving(Double offerMoving, String fromDate){
        Moving moving = new Moving();
        moving.setOffer("Prendimi");
        moving.setAmount(offerMoving.intValue());
        moving.setUnit(fromDate);
        // The local variable shadows the field, so the list is reached through this.moving.
        this.moving.add(moving);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
}
