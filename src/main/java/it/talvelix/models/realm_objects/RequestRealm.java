/*
 * Holds one request record as a flat set of fields persisted by the Realm database. It covers an
 * identifier used as primary key, status and creator data, two matching address-and-coordinate
 * blocks for a start point and an end point, schedule strings, passenger counts and cost figures.
 * Because the class extends RealmObject, Realm generates a proxy subclass that overrides each
 * getter and setter. Once an instance is managed, reads and writes go to the stored row instead of
 * the Java fields. The accessors do no validation or conversion.
 */
package it.talvelix.models.realm_objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RequestRealm extends RealmObject {

    /**
     * Realm keeps at most one object per _id value. copyToRealmOrUpdate with an existing _id
     * overwrites that row, while a plain insert of a duplicate value fails with a primary-key
     * constraint error.
     */
    @PrimaryKey
    private String _id;

    /**
     * Has no uniqueness constraint, unlike _id, so several stored requests may share the same
     * simpleId.
     */
    private String simpleId;
    private String state;
    /**
     * creationDate and the other date-like fields below (date, dueDate, dueDateR, lastUpdate) are
     * plain Strings. Any Realm sort or range query on them compares text, not time, so ordering
     * matches chronology only if every writer uses a fixed-width, most-significant-first format.
     */
    private String creationDate;
    private String creatorRole;
    private String creatorId;
    private String requestRepeated;
    private String location;

    /**
     * The start block here and the end block at the endPnt fields hold the same nine attributes in
     * the same order. A field added to one point needs its counterpart, getter and setter added to
     * the other.
     */
    private String startPntId;
    private String startPntType;
    private String startPntAddress;
    private String startPntTown;
    private String startPntZip;
    private String startPntState;
    private String startPntCountry;
    /**
     * Primitive doubles default to 0.0, so a point whose coordinates were never set reads as
     * latitude 0, longitude 0. That is a real location, so an unset point can't be told apart from
     * a set one through these fields alone.
     */
    private double startPntLat;
    private double startPntLng;

    private String endPntId;
    private String endPntType;
    private String endPntAddress;
    private String endPntTown;
    private String endPntZip;
    private String endPntState;
    private String endPntCountry;
    /**
     * Same default as the start coordinates: an end point with no coordinates set reads as 0.0,
     * 0.0.
     */
    private double endPntLat;
    private double endPntLng;

    private String date;
    private String dueDate;
    private String dueDateR;
    private boolean splittable;
    private boolean flexible;
    private String organizerId;

    /**
     * Realm stores this as a single text column and does not parse it. The same holds for
     * promoString and ticketsString, so any structure inside them is up to the code that writes
     * and reads them.
     */
    private String contactsString;
    /**
     * These int counts default to 0 and have no range check here. Any value set, including a
     * negative one, is stored as given.
     */
    private int numberPassengers;
    private int numberMinors;
    /**
     * Stored independently of the boolean onBoard, so setting one of the two leaves the other
     * unchanged.
     */
    private int creatorOnBoard;
    private boolean onBoard;
    private String promoString;
    /**
     * The ride figures are plain doubles with no derivation in this class. rideFinalCost and
     * rideRefundedCost hold whatever the caller sets, not values computed from rideFullCost and
     * the refund factors. Because they are floating point, sums can drift; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double rideLength;
    private String rideRefundMethod;
    private double rideRefundFactor;
    private double rideRefundFacMorePers;
    private double rideFullCost;
    private double rideFinalCost;
    private double rideRefundedCost;
    private int payment;
    private String ticketsString;
    private String lastUpdate;

    /**
     * Realm needs a public no-argument constructor to instantiate the generated proxy. Removing
     * it, or declaring only constructors with arguments, breaks that generation.
     */
    public RequestRealm() {
    }

    public String get_id() {
        return _id;
    }

    /**
     * Set the key before the object is copied into Realm. Realm rejects a change to the primary
     * key of an object it already manages.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSimpleId() {
        return simpleId;
    }

    public void setSimpleId(String simpleId) {
        this.simpleId = simpleId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatorRole() {
        return creatorRole;
    }

    public void setCreatorRole(String creatorRole) {
        this.creatorRole = creatorRole;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getRequestRepeated() {
        return requestRepeated;
    }

    public void setRequestRepeated(String requestRepeated) {
        this.requestRepeated = requestRepeated;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartPntId() {
        return startPntId;
    }

    public void setStartPntId(String startPntId) {
        this.startPntId = startPntId;
    }

    public String getStartPntType() {
        return startPntType;
    }

    public void setStartPntType(String startPntType) {
        this.startPntType = startPntType;
    }

    public String getStartPntAddress() {
        return startPntAddress;
    }

    public void setStartPntAddress(String startPntAddress) {
        this.startPntAddress = startPntAddress;
    }

    public String getStartPntTown() {
        return startPntTown;
    }

    public void setStartPntTown(String startPntTown) {
        this.startPntTown = startPntTown;
    }

    public String getStartPntZip() {
        return startPntZip;
    }

    public void setStartPntZip(String startPntZip) {
        this.startPntZip = startPntZip;
    }

    public String getStartPntState() {
        return startPntState;
    }

    public void setStartPntState(String startPntState) {
        this.startPntState = startPntState;
    }

    public String getStartPntCountry() {
        return startPntCountry;
    }

    public void setStartPntCountry(String startPntCountry) {
        this.startPntCountry = startPntCountry;
    }

    public double getStartPntLat() {
        return startPntLat;
    }

    public void setStartPntLat(double startPntLat) {
        this.startPntLat = startPntLat;
    }

    public double getStartPntLng() {
        return startPntLng;
    }

    public void setStartPntLng(double startPntLng) {
        this.startPntLng = startPntLng;
    }

    public String getEndPntId() {
        return endPntId;
    }

    public void setEndPntId(String endPntId) {
        this.endPntId = endPntId;
    }

    public String getEndPntType() {
        return endPntType;
    }

    public void setEndPntType(String endPntType) {
        this.endPntType = endPntType;
    }

    public String getEndPntAddress() {
        return endPntAddress;
    }

    public void setEndPntAddress(String endPntAddress) {
        this.endPntAddress = endPntAddress;
    }

    public String getEndPntTown() {
        return endPntTown;
    }

    public void setEndPntTown(String endPntTown) {
        this.endPntTown = endPntTown;
    }

    public String getEndPntZip() {
        return endPntZip;
    }

    public void setEndPntZip(String endPntZip) {
        this.endPntZip = endPntZip;
    }

    public String getEndPntState() {
        return endPntState;
    }

    public void setEndPntState(String endPntState) {
        this.endPntState = endPntState;
    }

    public String getEndPntCountry() {
        return endPntCountry;
    }

    public void setEndPntCountry(String endPntCountry) {
        this.endPntCountry = endPntCountry;
    }

    public double getEndPntLat() {
        return endPntLat;
    }

    public void setEndPntLat(double endPntLat) {
        this.endPntLat = endPntLat;
    }

    public double getEndPntLng() {
        return endPntLng;
    }

    public void setEndPntLng(double endPntLng) {
        this.endPntLng = endPntLng;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDueDateR() {
        return dueDateR;
    }

    public void setDueDateR(String dueDateR) {
        this.dueDateR = dueDateR;
    }

    /**
     * Boolean flags default to false, so a request stored without calling this setter reads as not
     * splittable.
     */
    public boolean isSplittable() {
        return splittable;
    }

    public void setSplittable(boolean splittable) {
        this.splittable = splittable;
    }

    public boolean isFlexible() {
        return flexible;
    }

    public void setFlexible(boolean flexible) {
        this.flexible = flexible;
    }

    public String getOrganizerId() {
        return organizerId;
    }

    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }

    public String getContactsString() {
        return contactsString;
    }

    public void setContactsString(String contactsString) {
        this.contactsString = contactsString;
    }

    public int getNumberPassengers() {
        return numberPassengers;
    }

    public void setNumberPassengers(int numberPassengers) {
        this.numberPassengers = numberPassengers;
    }

    public int getNumberMinors() {
        return numberMinors;
    }

    public void setNumberMinors(int numberMinors) {
        this.numberMinors = numberMinors;
    }

    public int getCreatorOnBoard() {
        return creatorOnBoard;
    }

    public void setCreatorOnBoard(int creatorOnBoard) {
        this.creatorOnBoard = creatorOnBoard;
    }

    public boolean isOnBoard() {
        return onBoard;
    }

    public void setOnBoard(boolean onBoard) {
        this.onBoard = onBoard;
    }

    public String getPromoString() {
        return promoString;
    }

    public void setPromoString(String promoString) {
        this.promoString = promoString;
    }

    public double getRideLength() {
        return rideLength;
    }

    public void setRideLength(double rideLength) {
        this.rideLength = rideLength;
    }

    public String getRideRefundMethod() {
        return rideRefundMethod;
    }

    public void setRideRefundMethod(String rideRefundMethod) {
        this.rideRefundMethod = rideRefundMethod;
    }

    public double getRideRefundFactor() {
        return rideRefundFactor;
    }

    public void setRideRefundFactor(double rideRefundFactor) {
        this.rideRefundFactor = rideRefundFactor;
    }

    public double getRideRefundFacMorePers() {
        return rideRefundFacMorePers;
    }

    public void setRideRefundFacMorePers(double rideRefundFacMorePers) {
        this.rideRefundFacMorePers = rideRefundFacMorePers;
    }

    public double getRideFullCost() {
        return rideFullCost;
    }

    public void setRideFullCost(double rideFullCost) {
        this.rideFullCost = rideFullCost;
    }

    public double getRideFinalCost() {
        return rideFinalCost;
    }

    public void setRideFinalCost(double rideFinalCost) {
        this.rideFinalCost = rideFinalCost;
    }

    public double getRideRefundedCost() {
        return rideRefundedCost;
    }

    public void setRideRefundedCost(double rideRefundedCost) {
        this.rideRefundedCost = rideRefundedCost;
    }

    /**
     * Stored as an int with no mapping in this class; whatever code number the caller sets is kept
     * as is.
     */
    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public String getTicketsString() {
        return ticketsString;
    }

    public void setTicketsString(String ticketsString) {
        this.ticketsString = ticketsString;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Like every setter here, on a managed instance this must run inside an open Realm write
     * transaction, or Realm throws an IllegalStateException. On an unmanaged instance it only
     * changes the Java field until the object is copied in.
     */
    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
