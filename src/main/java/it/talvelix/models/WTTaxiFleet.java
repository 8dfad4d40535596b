/*
 * Holds one taxi fleet as read from JSON through Gson's SerializedName keys: identity and address
 * text, a map position, a numeric level of service, and nested extras, rules, pickup message and
 * booking slots. The no-argument constructor fills extras and rules, while the copy constructor
 * delegates to clone, which takes every field from another instance. Callers then use getters and
 * derived checks: isValid tests only the id, which reset clears; isPositionValid tests the
 * coordinates against sentinel defaults; getProductName and the max-price and schedule getters
 * read type and rules.
 */
package it.talvelix.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import it.talvelix.models.constants.Constants;
import it.talvelix.models.enums.ProductNamesEnum;

import java.io.Serializable;

public class WTTaxiFleet implements Serializable {


  /**
   * Gson maps the JSON text in each annotation to its constant, not the Java name, so a new fleet
   * type needs its own annotation; a string that matches none deserializes as null, which
   * getProductName treats like any non-NCC type.
   */
  public enum Type {
    @SerializedName("RADIOTAXI") TAXI_COMPANY_TYPE_RADIOTAXI,
    @SerializedName("CONNECT") TAXI_COMPANY_TYPE_CONNECT,
    @SerializedName("MOTO") FLEET_TYPE_MOTO,
    @SerializedName("NCC") FLEET_TYPE_NCC,
  }


// ----------------------------------------------------------------
//       members
// ----------------------------------------------------------------

  @SerializedName("id")
  private String id;

  @SerializedName("name")
  private String name;

  @SerializedName("town")
  private String town;

  @SerializedName("province")
  private String province;

  @SerializedName("region")
  private String region;

  @SerializedName("location")
  private String location;

  /**
   * Gson runs the public no-argument constructor, so a fleet whose JSON lacks the key keeps this
   * out-of-range default and fails isPositionValid.
   */
  @SerializedName("latitude")
  private double latitude = Constants.DEFAULT_LATITUDE;

  @SerializedName("longitude")
  private double longitude = Constants.DEFAULT_LONGITUDE;

  /**
   * Default 1 means a fleet without level_of_service counts as isLSW1 and isLSWLte2.
   */
  @SerializedName("level_of_service")
  private int levelOfService = 1;

  @SerializedName("supported_extras")
  private WTExtras extras;

  @SerializedName("rules")
  private FleetRules rules;

  @SerializedName("phone")
  private String phone;

  @SerializedName("type")
  private Type type;

  @SerializedName("pickup_user_message")
  private PickupMessage pickupMessage;

  @SerializedName("booking_slots")
  private BookingSlots bookingSlots;


// ----------------------------------------------------------------
//       initializers
// ----------------------------------------------------------------

  public WTTaxiFleet() {
    // These non-null defaults let getMaxPassengers and the rules getters work on a fresh fleet;
    // the copy constructor does not run this one, so there both come from the source.
    extras = new WTExtras();
    rules = new FleetRules();
  }

  public WTTaxiFleet(WTTaxiFleet fleet) {
    clone(fleet);
  }

  /**
   * Copies references, so the nested extras, rules, pickup message and booking slots are shared
   * with the source: changing one fleet's rules object changes the other's. A null source throws
   * NullPointerException at the first getter.
   */
  public void clone(WTTaxiFleet fleet) {
    id = fleet.getId();
    name = fleet.getName();
    phone = fleet.getPhone();
    town = fleet.getTown();
    province = fleet.getProvince();
    region = fleet.getRegion();
    location = fleet.getLocation();
    latitude = fleet.getLatitude();
    longitude = fleet.getLongitude();
    levelOfService = fleet.getLevelOfService();
    extras = fleet.getExtras();
    rules = fleet.getRules();
    type = fleet.getType();
    pickupMessage = fleet.getPickupMessage();
    bookingSlots = fleet.getBookingSlots();
  }



  /**
   * Every other field keeps its value, but isValid then returns false because it needs a non-empty
   * id.
   */
  public void reset() {
    id = null;
  }

// ----------------------------------------------------------------
//       getters / setters
// ----------------------------------------------------------------

  public String getId() {
    return id;
  }
  /**
   * The predicates below compare the level with fixed thresholds; level 2 makes isLSW2, isLSWLte2
   * and isLSWGte2 true and isLSW1 and isLSWGte3 false.
   */
  public int getLevelOfService() { return levelOfService; }
  public boolean isLSW1() { return levelOfService == 1; }
  public boolean isLSW2() { return levelOfService == 2; }
  public boolean isLSWLte2() { return levelOfService <= 2; }
  public boolean isLSWGte2() { return levelOfService >= 2; }
  public boolean isLSWGte3() { return levelOfService >= 3; }
  public String getName() { return name; }
  public String getPhone() { return phone; }
  public String getProvince() {
    return province;
  }
  public String getLocation() { return location; }
  public double getLongitude() { return longitude; }
  public double getLatitude() { return latitude; }
  /**
   * Both coordinates must differ from their sentinels; a real longitude with the default latitude
   * -91 still gives false.
   */
  public boolean isPositionValid() {
    return longitude != Constants.DEFAULT_LONGITUDE && latitude != Constants.DEFAULT_LATITUDE;
  }
  public WTExtras getExtras() { return extras; }
  /**
   * Delegates to extras, so it throws NullPointerException when extras is null, as after cloning a
   * fleet whose extras were null.
   */
  public int getMaxPassengers() { return getExtras().getMaxPassengers(); }
  /**
   * With default rules, inApp true gives true and inApp false gives false.
   */
  public boolean isMaxPriceApplicable(boolean inApp) { return inApp ? isMaxPriceInApp() : isMaxPriceOnBoard(); }
  private boolean isMaxPriceInApp() { return rules.maxPriceInApp; }
  private boolean isMaxPriceOnBoard() { return rules.maxPriceOnBoard; }
  public int getMinScheduleTimeInSeconds() { return rules.scheduleAdvanceTime; }
  public Type getType() { return type; }
  public ProductNamesEnum getProductName() {
    // Only NCC fleets map to the NCC product. Every other type, including null, maps to DRALELIA.
    return (type == Type.FLEET_TYPE_NCC) ? ProductNamesEnum.NCC : ProductNamesEnum.DRALELIA;
  }
  public FleetRules getRules() { return rules; }
  public String getTown() { return town; }

  public String getRegion() { return region; }

  public PickupMessage getPickupMessage() { return pickupMessage; }
  public BookingSlots getBookingSlots() { return bookingSlots; }

  public static class PickupMessage implements Serializable {
    @SerializedName("title") private String title;
    @SerializedName("paragraph") private String paragraph;

    public String getTitle() {
      return title;
    }

    public String getParagraph() {
      return paragraph;
    }
  }

  public static class FleetRules implements Serializable {
    @SerializedName("max_price_in_app")
    boolean maxPriceInApp = true;

    @SerializedName("max_price_on_board")
    boolean maxPriceOnBoard = false;

    @SerializedName("schedule_advance_time")
    int scheduleAdvanceTime = 900;

    FleetRules() {}

    FleetRules(FleetRules r) {
      this.maxPriceInApp = r.maxPriceInApp;
      this.maxPriceOnBoard = r.maxPriceOnBoard;
      this.scheduleAdvanceTime = r.scheduleAdvanceTime;
    }
  }


// ----------------------------------------------------------------
//        members functions
// ----------------------------------------------------------------

  public boolean isValid() { return !TextUtils.isEmpty(id); }

  @Override
  public String toString() {
    // Nested objects print through their own toString; PickupMessage and FleetRules define none,
    // so they show as class name and hash code.
    return "WTTaxiFleet{" +
        "id='" + id + '\'' +
        ", name='" + name + '\'' +
        ", town='" + town + '\'' +
        ", province='" + province + '\'' +
        ", region='" + region + '\'' +
        ", location='" + location + '\'' +
        ", latitude=" + latitude +
        ", longitude=" + longitude +
        ", levelOfService=" + levelOfService +
        ", extras=" + extras +
        ", rules=" + rules +
        ", phone='" + phone + '\'' +
        ", type=" + type +
        ", pickupMessage=" + pickupMessage +
        ", bookingSlots=" + bookingSlots +
        '}';
  }
}
