/*
 * A vehicle on the map, built on UrbiGeoPoint, carrying prices, fuel, transmission, cleanliness
 * and feature flags. parseJsonFromUrbiBE fills it from a backend JSON object after the parent has
 * parsed its own fields, and toString writes the parent's JSON back with a fuel block added. Price
 * getters forward to the Prices object and give empty or zero defaults while it is null.
 * calculateTripEstimation and getCustomPrice both read driveTime and write the shared tripPrice
 * field, so their result depends on what is already stored there.
 */
package com.quaderio.android.model.entity.vehicle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quaderio.android.model.entity.Fuel;
import com.quaderio.android.model.entity.UrbiGeoPoint;
import com.quaderio.android.model.entity.price.CustomUnit;
import com.quaderio.android.model.entity.price.Prices;
import com.quaderio.android.model.utility.Helper;
import com.quaderio.android.model.utility.java.HelperJava;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Vehicle extends UrbiGeoPoint implements Cloneable{

    public static final String FREE_MINUTES = "Free minutes";

    /**
     * Null until parsed or until setOffer creates it; every price getter checks for null.
     */
    public Prices prices;

    public String licensePlate = "";

    @JsonIgnore
    public boolean isFreeFloating = false;

    private Conditions conditions;

    @JsonIgnore
    public Fuel fuel = null;
    @JsonIgnore
    public TypeTransmission transmission = TypeTransmission.NOT_SET;

    /**
     * Only the id constructors create this map; the no-argument constructor leaves it null.
     */
    public HashMap mapExtra = null;

    public boolean hasParkingStation = false;
    public boolean hasGasolineStation = false;
    public boolean hasBabySeat = false;
    public boolean isBooked = false;

    public boolean outOfArea = false;
    public boolean van = false;

    public static final String VEHICLE = "vehicle";
    public static final String VEHICLES = "vehicles";

    public static final String BIKE_GENERIC = "bike_generic" ;

    public static final String SCOOTER_GENERIC = "scooter_generic";

    @JsonIgnore
    protected String colorName;

    public boolean isFreeFloating() {
        return isFreeFloating;
    }

    /**
     * Leaves fuel and mapExtra null and transmission at NOT_SET, unlike the other constructors.
     */
    public Vehicle() {
    }

    /**
     * Defaults to a car with transmission NOT_SET, whereas the two-argument constructor sets
     * AUTOMATIC.
     */
    public Vehicle(String id) {
        super(id, TypeDevice.CAR);
        typeDevice2 = TypeDevice.CAR;
        mapExtra = new HashMap();
        fuel = new Fuel();
        transmission = TypeTransmission.NOT_SET;
    }

    public Vehicle(String id, TypeDevice typeDevice) {
        super(id, typeDevice);
        mapExtra = new HashMap();
        fuel = new Fuel();
        transmission = TypeTransmission.AUTOMATIC;
    }

    public String getPriceLabel() {
        if(prices != null)
            return prices.getLabel();
        return "";
    }
    /**
     * Falls back to the price label when the per-minute moving price is empty or there are no
     * prices.
     */
    public String getPricePerMinute() {
        String price = "";
        if(prices != null)
            price = prices.getPriceMovingMin();
        return TextUtils.isEmpty(price) ? getPriceLabel() : price;
    }

    public String getPricePerMinuteKm() {
        if(prices != null)
            return prices.getPriceMovingKm();
        return "";
    }

    public String getPriceDay() {
        if(prices != null)
            return prices.getPriceDayMin();
        return "";
    }

    public String getPriceHour() {
        if(prices != null)
            return prices.getPriceHour();
        return "";
    }

    public String getPricePark() {
        if(prices != null)
            return prices.getPriceParkedMin();
        return "";
    }

    public double getPricePerMinuteMin() {
        if(prices != null)
            return prices.getPriceMovingMinDouble();
        return 0;
    }

    public double getPriceParkedMin() {
        if(prices != null)
            return prices.getPriceParkedDouble();
        return 0;
    }

    public double getPricePerKilometer() {
        if(prices != null)
            return prices.getPriceMovingKmDouble();
        return 0;
    }

    public double getPricePerDay() {
        if(prices != null)
            return prices.getPriceDayDouble();
        return 0;
    }

    public double getPricePerHour() {
        if(prices != null)
            return prices.getPriceHourDouble();
        return 0;
    }


    public double getPriceMovingCustomDouble() {
        if(prices != null)
            return prices.getPriceMovingCustomDouble();
        return 0;
    }

    public CustomUnit getPriceMovingCustomUnit() {
        if(prices != null)
            return prices.getPriceMovingCustomUnit();
        return null;
    }


    /**
     * Without prices, the currency defaults to the euro sign.
     */
    public String getPriceCurrency() {
        if(prices != null)
            return prices.getCurrency();
        return "€";
    }

    public boolean isOffer() {
        if(prices != null)
            return prices.isOfferMoving();
        return false;
    }

    public double getOffer() {
        if(prices != null)
            return prices.getOfferMoving();
        return 0;
    }

    public double getOfferDriveInSafe() {
        if(prices != null)
            return prices.getOfferDriveinSafe();
        return 0;
    }

    public double getOfferAmmount() {
        if(prices != null)
            return prices.getOfferAmmount();
        return 0;
    }

    public double getFixedMooving() {
        if(prices != null)
            return prices.getFixMooving();
        return 0;
    }
    
    /**
     * Creates Prices on demand so an offer can be set before any prices have been parsed.
     */
    public void setOffer(double offerMoving, String currency) {
        if(prices == null)
            prices = new Prices();
        prices.setOfferMoving(offerMoving, currency);
    }

    public boolean isHasGasolineStation() {
        return hasGasolineStation;
    }

    public boolean isHasParkingStation() {
        return hasParkingStation;
    }

    /**
     * Every key is optional. A missing licensePlate or transmission resets to "" and NOT_SET,
     * while a missing fuel, conditions, imageUrl or prices leaves the current value. A
     * JSONException, such as "conditions" not being an object, skips all later steps but keeps the
     * fields already set. Null json does nothing.
     */
    @Override
    public void parseJsonFromUrbiBE(JSONObject json) {
        if (json != null) {
            try {
                // Parent fields are parsed first, so the assignments below override any the parent
                // made to the same fields.
                super.parseJsonFromUrbiBE(json);

                licensePlate = json.has("licensePlate") ? json.getString("licensePlate") : "";
                transmission = TypeTransmission.getTypeTransmissionFromName(json.has("transmission") ? json.getString("transmission") : "");

                if (json.has("fuel") && json.get("fuel") instanceof JSONObject) {
                    JSONObject jFuel = json.getJSONObject("fuel");
                    if (jFuel != null) {
                        fuel = new Fuel();
                        // The unit is always percent for backend data, and a missing percent or
                        // range becomes 0.
                        fuel.typeUnit = TypeUnit.PERC;
                        fuel.typeFuel = TypeFuel.getTypeFuel(jFuel.has("type") ? jFuel.getString("type") : "");
                        fuel.level = jFuel.has("percent") ? jFuel.getInt("percent") : 0;
                        fuel.range = jFuel.has("range") ? jFuel.getInt("range") : 0;
                    }
                }

                // optBoolean gives false for an absent or unusable value.
                smartPhoneRequired = json.optBoolean("phoneRequired");
                hasBabySeat = json.optBoolean("babySeat");
                van = json.optBoolean("van");

                if(json.has("conditions")){
                    JSONObject conditionVeicle = json.getJSONObject("conditions");
                    conditions = Helper.getGson().fromJson(conditionVeicle.toString(), Conditions.class);
                }

                if(json.has("imageUrl")){
                    this.imageUrl = json.getString("imageUrl");
                }

                if (json.has("prices")) {
                    JSONObject pricesJson = json.getJSONObject("prices");
                    prices = Helper.getGson().fromJson(pricesJson.toString(), Prices.class);
                }

                // optString gives an empty string when the key is absent.
                cityName = json.optString("cityName");


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts from the parent's output parsed as JSON, or from a new object if that output is empty
     * or not valid JSON, then adds the fuel block.
     */
    @Override
    public String toString() {
        JSONObject jsonObject;
        String stringJson = super.toString();
        if (stringJson == null || stringJson.isEmpty()) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(stringJson);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = new JSONObject();
            }

        }
        try {

            // jFuel is put into jsonObject under "fuel".
            if (fuel != null) {
                JSONObject jFuel = new JSONObject();
                jFuel.put("percent", fuel.level);
                jFuel.put("range", fuel.range);
                // fuel.typeUnit must be set, because a null unit throws NullPointerException,
                // which the JSONException handler does not catch.
                jFuel.put("type", fuel.typeUnit.getTypeUnit());
                jsonObject.put("fuel", jFuel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Uses the drive-in-safe offer as the per-minute rate when it is positive, otherwise the
     * moving per-minute price. For example, 10 drive minutes at 0.25 give 2.5; with a day price of
     * 2 the result is capped at 2, and then the fixed moving fee is added. With a driveTime of 0
     * or less, the stored tripPrice is reused as it stands.
     */
    public double calculateTripEstimation() {
        if (driveTime > 0) {
            double driveMinutes = HelperJava.secondsToMinutes(driveTime);
            double offerDriveInSafe;
            offerDriveInSafe = getOfferDriveInSafe();

            double pickedCalculationCost;
            if (offerDriveInSafe > 0)
                pickedCalculationCost = offerDriveInSafe;
            else
                pickedCalculationCost = getPricePerMinuteMin();


            tripPrice = driveMinutes * pickedCalculationCost;
            // A day price of 0 means there is no cap.
            if(getPricePerDay() > 0 && tripPrice > getPricePerDay()){
                tripPrice = getPricePerDay();
            }
        }

        // A zero trip price switches to the custom tariff, which is returned without the fixed
        // moving fee.
        if(tripPrice == 0){
            return getCustomPrice();
        }

        return tripPrice + getFixedMooving();
    }

    /**
     * The custom tariff is a base price covering its first N minutes. After that it is either
     * "min": base plus extra minutes × amount, or "custom": base plus whole blocks of the inner
     * unit's minutes, times amount.
     */
    public double getCustomPrice(){
        // With no custom base price, the stored tripPrice is returned unchanged.
        if(getPriceMovingCustomDouble() != 0){
            // tripPrice ends up holding the base only; the extra charges are added to the returned
            // value, not stored.
            tripPrice = getPriceMovingCustomDouble();
            try{
                CustomUnit pricePerMinuteCustom = getPriceMovingCustomUnit();
                double driveMinutes = HelperJava.secondsToMinutes(driveTime);

                // Up to and including the included minutes, only the base is charged.
                if(driveMinutes <= pricePerMinuteCustom.getMinutes()){
                    return tripPrice;
                } else {
                    double afterMinute = (driveMinutes - pricePerMinuteCustom.getMinutes());
                    if (pricePerMinuteCustom.getAfter().getUnit().equalsIgnoreCase("custom")) {
                        // Example: base 2, 25 extra minutes, 10-minute blocks, amount 1 gives
                        // 2 × 1 = 2, so 4.
                        double xMinutes = ((int) (afterMinute / pricePerMinuteCustom.getAfter().getCustomUnit().getMinutes()) * pricePerMinuteCustom.getAfter().getAmount());
                        return tripPrice + xMinutes;
                    } else if (pricePerMinuteCustom.getAfter().getUnit().equalsIgnoreCase("min")) {
                        // Example: base 2, 25 extra minutes and amount 0.1 give 2 + 2.5 = 4.5.
                        double xMinutes = (afterMinute * pricePerMinuteCustom.getAfter().getAmount());
                        return tripPrice + xMinutes;

                    }
                }
            } catch (Exception x){
                // Any failure, such as a missing custom unit, is logged under the provider tag and
                // the base price is returned. An after-unit other than "custom" or "min" also
                // yields the base.
                Log.e(provider, Log.getStackTraceString(x));
            }
        }
        return tripPrice;
    }

    public Conditions getConditions() {
        return conditions;
    }

    public void setConditions(Conditions conditions) {
        this.conditions = conditions;
    }

    public String getColorName() {
        return colorName;
    }

    /**
     * Copies only identity and display fields from another vehicle. The conditions object is
     * shared by reference, and prices, fuel and flags stay as they are.
     */
    @JsonIgnore
    public void createVehicleForBook(Vehicle v) {
        id = v.id;
        provider = v.provider;
        location = v.location;
        conditions = v.conditions;
        licensePlate = v.licensePlate;
        model = v.model;
        type = v.type;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * ritorna l'icona di default del tipodevice
     */
    public int getTypeDeviceIcon(Context context) {
        // typeDevice2 must be non-null here. Drawables are looked up by name at run time, and
        // getIdentifier returns 0 when no such drawable exists.
        if (typeDevice2.equals(TypeDevice.BIKE))
            return context.getResources().getIdentifier("ic_generic_bike_litle", "drawable", context.getApplicationInfo().packageName);

        else if (typeDevice2 == TypeDevice.KICKSCOOTER)
            return context.getResources().getIdentifier("ic_booking_kickscooter", "drawable", context.getApplicationInfo().packageName);

        return context.getResources().getIdentifier("ic_vehicle_tarif", "drawable", context.getApplicationInfo().packageName);
    }

    /**
     * These capability checks all return false for a plain Vehicle; subclasses can override them.
     */
    public boolean hasToCallVehiclePoi() {
        return false;
    }

    public boolean askPhotoEnd() {
        return false;
    }

    public boolean askPlateScan() {
        return false;
    }

    public boolean hideParkingButton() {
        return false;
    }
}
