/*
 * A serializable holder of ride and vehicle options, made of boolean capability flags plus limits
 * on bags and passengers. The default constructor sets every flag false and maxBags to 0, sets
 * both passenger limits to 4, and enables notes. The copy constructor reads each value through the
 * source's accessors. Setters store any value without a range check.
 */
package it.talvelix.models;

import java.io.Serializable;

public class WT_Extras implements Serializable
{
    private boolean animals;
    private boolean bags;
    /**
     * Any int is accepted; no bounds are enforced, so zero or negative values pass through
     * unchanged.
     */
    private int maxBags;
    private boolean blind;
    private boolean wheelchair;
    private boolean lowCar;
    private boolean highCar;
    private boolean seatInFront;
    private boolean conditionedAir;
    private boolean pos;
    private boolean booking;
    /**
     * The default of 4 comes from the no-argument constructor; the copy constructor takes the
     * source's value instead.
     */
    private int maxPassengers;
    private int maxPassengersSmallVehicle;
    /**
     * The only assignments are this initializer and the default constructor, both true, and there
     * is no setter, so canSendNotes returns true for every instance.
     */
    private boolean notes = true;
    private boolean canUseBuoniMilano;

    public WT_Extras()
    {
        this.animals = false;
        this.bags = false;
        this.maxBags = 0;
        this.blind = false;
        this.wheelchair = false;
        this.lowCar = false;
        this.highCar = false;
        this.seatInFront = false;
        this.conditionedAir = false;
        this.pos = false;
        this.booking = false;
        this.maxPassengers = 4;
        this.maxPassengersSmallVehicle = 4;
        this.notes = true;
        this.canUseBuoniMilano = false;
    }

    /**
     * extras must not be null. notes is not copied; it keeps its field initializer value of true.
     */
    public WT_Extras(WT_Extras extras)
    {
        this.animals = extras.canAnimals();
        this.blind = extras.canBlind();
        this.bags = extras.canBags();
        this.maxBags = extras.getMaxBags();
        this.wheelchair = extras.canWheelchair();
        this.lowCar = extras.canLowCar();
        this.highCar = extras.canHighCar();
        this.seatInFront = extras.canSeatInFront();
        this.conditionedAir = extras.canConditionedAir();
        this.pos = extras.canPos();
        this.booking = extras.canBooking();
        this.maxPassengers = extras.getMaxPassengers();
        this.canUseBuoniMilano = extras.canUseBuoniMilano();
        this.maxPassengersSmallVehicle = extras.getMaxPassengersSmallVehicle();
    }

    public void setAnimals(boolean animals)
    {
        this.animals = animals;
    }

    public void setBags(boolean bags)
    {
        this.bags = bags;
    }

    public void setMaxBags(int maxBags)
    {
        this.maxBags = maxBags;
    }

    public void setBlind(boolean blind)
    {
        this.blind = blind;
    }

    public void setWheelchair(boolean wheelchair)
    {
        this.wheelchair = wheelchair;
    }

    public void setLowCar(boolean lowCar) { this.lowCar = lowCar; }

    public void setHighCar(boolean highCar)
    {
        this.highCar = highCar;
    }

    public void setSeatInFront(boolean seatInFront)
    {
        this.seatInFront = seatInFront;
    }

    public void setConditionedAir(boolean conditionedAir) { this.conditionedAir = conditionedAir; }

    public void setPos(boolean pos)
    {
        this.pos = pos;
    }

    public void setBooking(boolean booking)
    {
        this.booking = booking;
    }

    public void setMaxPassengers(int maxPassengers)
    {
        this.maxPassengers = maxPassengers;
    }

    public void setMaxPassengersSmallVehicle(int maxPassengersSmallVehicle)
    {
        this.maxPassengersSmallVehicle = maxPassengersSmallVehicle;
    }

    public void setCanUseBuoniMilano(boolean canUseBuoniMilano)
    {
        this.canUseBuoniMilano = canUseBuoniMilano;
    }

    public boolean canAnimals()
    {
        return animals;
    }

    public boolean canBags()
    {
        return bags;
    }

    public int getMaxBags()
    {
        return maxBags;
    }

    public boolean canBlind()
    {
        return blind;
    }

    public boolean canWheelchair()
    {
        return wheelchair;
    }

    public boolean canLowCar() { return lowCar; }

    public boolean canHighCar()
    {
        return highCar;
    }

    public boolean canSeatInFront()
    {
        return seatInFront;
    }

    public boolean canConditionedAir() { return conditionedAir; }

    public boolean canPos()
    {
        return pos;
    }

    public boolean canBooking()
    {
        return booking;
    }

    public int getMaxPassengers()
    {
        return maxPassengers;
    }

    public int getMaxPassengersSmallVehicle() { return maxPassengersSmallVehicle; }

    public boolean canSendNotes()
    {
        return notes;
    }

    public boolean canUseBuoniMilano()
    {
        return canUseBuoniMilano;
    }
}
