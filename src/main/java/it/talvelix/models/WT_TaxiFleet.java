/*
 * Describes a taxi fleet read from JSON: name, phone, province and location strings, a
 * level-of-service number, a position, the extras it supports and its booking rules. The JSON
 * constructor creates default extras and rules first, then overwrites only the keys that are
 * present. clone merges a possibly sparse fleet into this one: id, level, extras and rules are
 * always taken, while strings and coordinates are taken only when set, so older values survive. A
 * fleet counts as valid with an id and a phone; position is checked separately by isPositionValid.
 */
package it.talvelix.models;

import android.text.TextUtils;

import it.talvelix.models.constants.Constants;

import java.io.Serializable;

import org.json.JSONObject;

public class WT_TaxiFleet implements Serializable {
    /**
     * A non-static inner class holding the booking rules. The no-argument constructor sets the
     * defaults, and the copy constructor takes each field from another instance, so a copy does
     * not follow later changes to its source.
     */
    public class FleetRules implements Serializable {

        boolean maxPriceInApp; // default true
        boolean maxPriceOnBoard; // default false

        /**
         * 900 seconds is 15 minutes; getMinScheduleTimeInSeconds returns this value.
         */
        int scheduleAdvanceTime; // in seconds: default 900

        FleetRules() {
            maxPriceInApp = true;
            maxPriceOnBoard = false;
            scheduleAdvanceTime = 900;
        }

        FleetRules(FleetRules r) {
            maxPriceInApp = r.maxPriceInApp;
            maxPriceOnBoard = r.maxPriceOnBoard;
            scheduleAdvanceTime = r.scheduleAdvanceTime;
        }
    }

    private String id;
    private String name;
    private String phone;
    private String province;
    private String location;
    /**
     * The level starts at 1 when the JSON has no level_of_service, so isLSW1 and isLSWLte2 hold by
     * default.
     */
    private int LSW = 1;
    private double longitude = Constants.DEFAULT_LONGITUDE;
    private double latitude = Constants.DEFAULT_LATITUDE;
    private WT_Extras extras;
    private FleetRules rules;

    /**
     * Copying into a fresh object leaves strings null where the source has none and coordinates at
     * their defaults where the source's are, and takes everything else.
     */
    public WT_TaxiFleet(WT_TaxiFleet fleet) {
        clone(fleet);
    }

    public WT_TaxiFleet(JSONObject json) {
        extras = new WT_Extras();
        rules = new FleetRules();
        fromJson(json);
    }

    public void clone(WT_TaxiFleet fleet) {
        this.id = fleet.getId();

        this.LSW = fleet.getLSW();
        this.extras = new WT_Extras(fleet.extras);
        // Both constructors set extras and rules, so the source's are never null here; this fleet
        // gets new objects built from them.
        this.rules = new FleetRules(fleet.rules);

        // gli altri dati vengono copiati solo se presenti
        if (!TextUtils.isEmpty(fleet.getName())) this.name = fleet.getName();
        if (!TextUtils.isEmpty(fleet.getPhone())) this.phone = fleet.getPhone();
        if (!TextUtils.isEmpty(fleet.getProvince())) this.province = fleet.getProvince();
        if (!TextUtils.isEmpty(fleet.getLocation())) this.location = fleet.getLocation();
        // Coordinates are checked one at a time by exact comparison with the defaults, so a source
        // with only latitude set updates only latitude.
        if (fleet.getLatitude() != Constants.DEFAULT_LATITUDE)
            this.latitude = fleet.getLatitude();
        if (fleet.getLongitude() != Constants.DEFAULT_LONGITUDE)
            this.longitude = fleet.getLongitude();
    }

    private void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // id
            if (json.has("id")) {
                id = json.getString("id");
            }

            // name
            if (json.has("name")) {
                name = json.getString("name");
            }

            // province
            if (json.has("province")) {
                province = json.getString("province");
            }

            // location
            if (json.has("location")) {
                location = json.getString("location");
            }

            // phone
            if (json.has("phone")) {
                phone = json.getString("phone");
            }

            // LSW
            if (json.has("level_of_service")) {
                LSW = json.getInt("level_of_service");
            }

            // latitude
            if (json.has("latitude")) {
                latitude = json.getDouble("latitude");
            }

            // longitude
            if (json.has("longitude")) {
                longitude = json.getDouble("longitude");
            }

            // supported_extras
            if (json.has("supported_extras")) {
                // getJSONObject throws if the value is not an object, which ends parsing before
                // the rules block.
                JSONObject supported_extras = json.getJSONObject("supported_extras");

                // animals
                if (supported_extras.has("animals")) {
                    extras.setAnimals(supported_extras.getBoolean("animals"));
                }

                // bags
                if (supported_extras.has("bags")) {
                    extras.setBags(supported_extras.getBoolean("bags"));
                }

                // blind
                if (supported_extras.has("blind")) {
                    extras.setBlind(supported_extras.getBoolean("blind"));
                }

                // max_bags
                if (supported_extras.has("max_bags")) {
                    extras.setMaxBags(supported_extras.getInt("max_bags"));
                }

                // wheelchair
                if (supported_extras.has("wheelchair")) {
                    extras.setWheelchair(supported_extras.getBoolean("wheelchair"));
                }

                // low_car
                if (supported_extras.has("low_car")) {
                    extras.setLowCar(supported_extras.getBoolean("low_car"));
                }

                // high_car
                if (supported_extras.has("high_car")) {
                    extras.setHighCar(supported_extras.getBoolean("high_car"));
                }

                // seat_in_front
                if (supported_extras.has("seat_in_front")) {
                    extras.setSeatInFront(supported_extras.getBoolean("seat_in_front"));
                }

                // conditioned_air
                if (supported_extras.has("conditioned_air")) {
                    extras.setConditionedAir(supported_extras.getBoolean("conditioned_air"));
                }

                // pos
                if (supported_extras.has("pos")) {
                    extras.setPos(supported_extras.getBoolean("pos"));
                }

                // booking
                if (supported_extras.has("booking")) {
                    extras.setBooking(supported_extras.getBoolean("booking"));
                }

                // max_passengers
                if (supported_extras.has("max_passengers")) {
                    extras.setMaxPassengers(supported_extras.getInt("max_passengers"));
                }

                // voucher_milano
                if (supported_extras.has("voucher_milano")) {
                    extras.setCanUseBuoniMilano(supported_extras.getBoolean("voucher_milano"));
                }

                // passenger_limit_small_vehicle
                if (supported_extras.has("passenger_limit_small_vehicle")) {
                    extras.setMaxPassengersSmallVehicle(supported_extras.getInt("passenger_limit_small_vehicle"));
                }
            }

            // rules
            if (json.has("rules")) {
                // The local rules hides the field, so the field is reached through this.rules.
                JSONObject rules = json.getJSONObject("rules");

                // max_price_in_app
                if (rules.has("max_price_in_app")) {
                    this.rules.maxPriceInApp = rules.getBoolean("max_price_in_app");
                }

                // max_price_on_board
                if (rules.has("max_price_on_board")) {
                    this.rules.maxPriceOnBoard = rules.getBoolean("max_price_on_board");
                }

                // schedule_advance_time
                if (rules.has("schedule_advance_time")) {
                    this.rules.scheduleAdvanceTime = rules.getInt("schedule_advance_time");
                }
            }
        } catch (Exception e) {
            // Any failure stops parsing; fields and extras set before it keep their new values,
            // and the rest keep their defaults.
            e.printStackTrace();
        }
    }

    public void reset() {
        // Only the id is cleared, which is enough to make isValid false.
        this.id = null;
    }

    public String getId() {
        return this.id;
    }

    public int getLSW() {
        return this.LSW;
    }

    public boolean isLSW1() {
        return this.LSW == 1;
    }

    public boolean isLSW2() {
        return this.LSW == 2;
    }

    /**
     * For LSW 2, isLSW2, isLSWLte2 and isLSWGte2 are true and isLSWGte3 is false; for LSW 3, only
     * isLSWGte2 and isLSWGte3 hold.
     */
    public boolean isLSWLte2() {
        return this.LSW <= 2;
    }

    public boolean isLSWGte2() {
        return this.LSW >= 2;
    }

    public boolean isLSWGte3() {
        return this.LSW >= 3;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getProvince() {
        return this.province;
    }

    public String getLocation() {
        return this.location;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public boolean isPositionValid() {
        // Both coordinates must differ from the defaults, unlike clone, which takes each one on
        // its own.
        return this.longitude != Constants.DEFAULT_LONGITUDE && this.latitude != Constants.DEFAULT_LATITUDE;
    }

    public WT_Extras getExtras() {
        return this.extras;
    }

    public int getMaxPassengers() {
        // Both constructors set extras, so this does not meet a null.
        return getExtras().getMaxPassengers();
    }

    public boolean isMaxPriceApplicable(boolean inApp) {
        // true reads the in-app rule and false the on-board one; with default rules, this returns
        // true for in-app and false for on board.
        return inApp ? isMaxPriceInApp() : isMaxPriceOnBoard();
    }

    private boolean isMaxPriceInApp() {
        return this.rules.maxPriceInApp;
    }

    private boolean isMaxPriceOnBoard() {
        return this.rules.maxPriceOnBoard;
    }

    public int getMinScheduleTimeInSeconds() {
        return this.rules.scheduleAdvanceTime;
    }

    public boolean isValid() {
        // Position is not part of validity; WT_TaxiFleets stores only fleets that pass this check.
        return !TextUtils.isEmpty(this.id) && !TextUtils.isEmpty(this.phone);
    }
}
