/*
 * Holds option flags and limits (pets, bags, accessibility, car height, front seat, air
 * conditioning, payment, booking, passenger limits, vehicle quality classes) as a bean mapped by
 * Gson. Field initializers act as defaults: Gson fills the bean through the no-argument
 * constructor, so a key absent from the JSON keeps its default. For example, maxPassengers stays 4
 * and notes stays true. Most flags have two readers that return the same field, an is... getter
 * and a can... or has... getter, and the copy constructor reads through the latter. VehicleQuality
 * describes each selectable quality class.
 */
package it.talvelix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WTExtras implements Serializable {

    @SerializedName("animals")
    @Expose
    private boolean animals = false;

    @SerializedName("bags")
    @Expose
    private boolean bags = false;

    /**
     * Upper bag count, 0 by default; this class keeps it independent of the bags flag.
     */
    @SerializedName("max_bags")
    @Expose
    private int maxBags = 0;

    @SerializedName("blind")
    @Expose
    private boolean blind = false;

    @SerializedName("wheelchair")
    @Expose
    private boolean wheelchair = false;

    @SerializedName("low_car")
    @Expose
    private boolean lowCar = false;

    @SerializedName("high_car")
    @Expose
    private boolean highCar = false;

    @SerializedName("seat_in_front")
    @Expose
    private boolean seatInFront = false;

    @SerializedName("conditioned_air")
    @Expose
    private boolean conditionedAir = false;

    @SerializedName("pos")
    @Expose
    private boolean pos = false;

    @SerializedName("booking")
    @Expose
    private boolean booking = false;

    /**
     * Defaults to 4 when the JSON omits it. maxPassengersSmallVehicle below has the same default
     * but is a separate value.
     */
    @SerializedName("max_passengers")
    @Expose
    private int maxPassengers = 4;

    @SerializedName("immediate")
    @Expose
    private boolean immediate = false;

    @SerializedName("passenger_limit_small_vehicle")
    @Expose
    private int maxPassengersSmallVehicle = 4;

    @SerializedName("voucher_taxi")
    private boolean voucherTaxi = false;

    @SerializedName("vehicle_quality")
    @Expose
    private boolean vehicleQuality = false;

    @SerializedName("vehicle_quality_label")
    @Expose
    private String vehicleQualityLabel = null;

    /**
     * Defaults to true, so a missing key leaves notes allowed; isNotes and canSendNotes both read
     * it.
     */
    @SerializedName("notes")
    private boolean notes = true;

    /**
     * Stays null unless the JSON or setVehicleQualityList supplies a list; nothing here replaces
     * null with an empty list.
     */
    @SerializedName("vehicle_quality_list")
    @Expose
    private List<VehicleQuality> vehicleQualityList;

    public WTExtras() {
    }

    /**
     * Copies every field from the source. The quality list is assigned, not duplicated, so both
     * objects share one list and a change to its items shows in both. A null source throws
     * NullPointerException on the first read.
     */
    public WTExtras(WTExtras wtExtras) {
        this.animals = wtExtras.canAnimals();
        this.blind = wtExtras.canBlind();
        this.bags = wtExtras.canBags();
        this.maxBags = wtExtras.getMaxBags();
        this.wheelchair = wtExtras.canWheelchair();
        this.lowCar = wtExtras.canLowCar();
        this.highCar = wtExtras.canHighCar();
        this.seatInFront = wtExtras.canSeatInFront();
        this.conditionedAir = wtExtras.canConditionedAir();
        this.pos = wtExtras.canPos();
        this.booking = wtExtras.canBooking();
        this.maxPassengers = wtExtras.getMaxPassengers();
        this.voucherTaxi = wtExtras.canUseVouchers();
        this.maxPassengersSmallVehicle = wtExtras.getMaxPassengersSmallVehicle();
        this.immediate = wtExtras.isImmediate();
        this.vehicleQuality = wtExtras.hasVehicleQuality();
        this.vehicleQualityLabel = wtExtras.getVehicleQualityLabel();
        this.vehicleQualityList = wtExtras.getVehicleQualityList();
        this.notes = wtExtras.canSendNotes();
    }

    public boolean isAnimals() {
        return animals;
    }

    public void setAnimals(boolean animals) {
        this.animals = animals;
    }

    public boolean isBags() {
        return bags;
    }

    public void setBags(boolean bags) {
        this.bags = bags;
    }

    public boolean isBlind() {
        return blind;
    }

    public void setBlind(boolean blind) {
        this.blind = blind;
    }

    public boolean isWheelchair() {
        return wheelchair;
    }

    public void setWheelchair(boolean wheelchair) {
        this.wheelchair = wheelchair;
    }

    public boolean isLowCar() {
        return lowCar;
    }

    public void setLowCar(boolean lowCar) {
        this.lowCar = lowCar;
    }

    public boolean isHighCar() {
        return highCar;
    }

    public void setHighCar(boolean highCar) {
        this.highCar = highCar;
    }

    public boolean isSeatInFront() {
        return seatInFront;
    }

    public void setSeatInFront(boolean seatInFront) {
        this.seatInFront = seatInFront;
    }

    public boolean isConditionedAir() {
        return conditionedAir;
    }

    public void setConditionedAir(boolean conditionedAir) {
        this.conditionedAir = conditionedAir;
    }

    public boolean isPos() {
        return pos;
    }

    public void setPos(boolean pos) {
        this.pos = pos;
    }

    public boolean isBooking() {
        return booking;
    }

    public void setBooking(boolean booking) {
        this.booking = booking;
    }

    public boolean isVoucherTaxi() {
        return voucherTaxi;
    }

    public void setVoucherTaxi(boolean voucherTaxi) {
        this.voucherTaxi = voucherTaxi;
    }

    public boolean isVehicleQuality() {
        return vehicleQuality;
    }

    public void setVehicleQuality(boolean vehicleQuality) {
        this.vehicleQuality = vehicleQuality;
    }

    public String getVehicleQualityLabel() {
        return vehicleQualityLabel;
    }

    public void setVehicleQualityLabel(String vehicleQualityLabel) {
        this.vehicleQualityLabel = vehicleQualityLabel;
    }

    public boolean isNotes() {
        return notes;
    }

    public void setNotes(boolean notes) {
        this.notes = notes;
    }

    /**
     * Reads the same field as isAnimals. The can... getters below mirror the matching is...
     * getters one for one, so either form gives the same answer.
     */
    public boolean canAnimals() {
        return animals;
    }

    public boolean canBags() {
        return bags;
    }

    public int getMaxBags() {
        return maxBags;
    }

    public void setMaxBags(int maxBags) {
        this.maxBags = maxBags;
    }

    public boolean canBlind() {
        return blind;
    }

    public boolean canWheelchair() {
        return wheelchair;
    }

    public boolean canLowCar() {
        return lowCar;
    }

    public boolean canHighCar() {
        return highCar;
    }

    public boolean canSeatInFront() {
        return seatInFront;
    }

    public boolean canConditionedAir() {
        return conditionedAir;
    }

    public boolean canPos() {
        return pos;
    }

    public boolean canBooking() { return booking; }

    public int getMaxPassengers() {
        return maxPassengers;
    }

    public void setMaxPassengers(int maxPassengers) {
        this.maxPassengers = maxPassengers;
    }

    public int getMaxPassengersSmallVehicle() {
        return maxPassengersSmallVehicle;
    }

    public void setMaxPassengersSmallVehicle(int maxPassengersSmallVehicle) {
        this.maxPassengersSmallVehicle = maxPassengersSmallVehicle;
    }

    /**
     * Same field as isNotes.
     */
    public boolean canSendNotes() { return notes; }

    /**
     * Same field as isVehicleQuality.
     */
    public boolean hasVehicleQuality() {
        return vehicleQuality;
    }

    public List<VehicleQuality> getVehicleQualityList() {
        return vehicleQualityList;
    }

    public void setVehicleQualityList(List<VehicleQuality> vehicleQualityList) {
        this.vehicleQualityList = vehicleQualityList;
    }

    /**
     * Same field as isVoucherTaxi.
     */
    public boolean canUseVouchers() {
        return voucherTaxi;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    /**
     * The list part relies on the list's own toString, which for standard lists prints each
     * VehicleQuality in the format defined below.
     */
    @Override
    public String toString() {
        return "WTExtras{" +
                "animals=" + animals +
                ", bags=" + bags +
                ", maxBags=" + maxBags +
                ", blind=" + blind +
                ", wheelchair=" + wheelchair +
                ", lowCar=" + lowCar +
                ", highCar=" + highCar +
                ", seatInFront=" + seatInFront +
                ", conditionedAir=" + conditionedAir +
                ", pos=" + pos +
                ", booking=" + booking +
                ", maxPassengers=" + maxPassengers +
                ", maxPassengersSmallVehicle=" + maxPassengersSmallVehicle +
                ", notes=" + notes +
                ", vehicleQuality=" + vehicleQuality +
                ", vehicleQualityList=" + vehicleQualityList +
                ", voucherTaxi=" + voucherTaxi +
                '}';
    }

    public static class VehicleQuality implements Serializable {

        /**
         * A JSON vehicle_quality value maps to a constant by its exact name; with Gson's default
         * enum handling, an unknown name leaves type null.
         */
        public enum Type {
            STANDARD,
            EXECUTIVE,
            STANDARD_LARGE,
            EXECUTIVE_LARGE,
            MINIBUS
        }

        @SerializedName("vehicle_quality")
        private Type type;

        /**
         * Gson leaves this false when the show key is missing.
         */
        @SerializedName("show")
        private boolean show;

        @SerializedName("label")
        private String label;

        public VehicleQuality() {
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return "VehicleQuality{" +
                    "type=" + type +
                    ", show=" + show +
                    ", label='" + label + '\'' +
                    '}';
        }
    }

}
