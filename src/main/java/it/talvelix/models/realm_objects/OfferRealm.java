/*
 * Persists one ride offer as a flat Realm row: identity and ownership fields, the start and end
 * points spread over two parallel column groups, and the trip's dates, vehicle, length and cost.
 * Every value is reached through a getter/setter pair that Realm's generated proxy overrides. On a
 * managed instance, changes must therefore happen inside a write transaction on the thread that
 * owns the Realm. An unmanaged instance is just a plain object until it is copied in.
 */
package it.talvelix.models.realm_objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject maps the class to its own table, named after the class. Renaming or
 * retyping a field changes the schema and needs a migration on devices that already hold data.
 */
public class OfferRealm extends RealmObject {
    /**
     * _id is the primary key: Realm indexes it and rejects a second row with the same value when
     * inserting with copyToRealm, whereas copyToRealmOrUpdate overwrites the existing row.
     * simpleId and the other id fields carry no such constraint.
     */
    @PrimaryKey
    private String                                      _id;
    private                                             String location;
    private                                             String offerRepeated;
    private                                             String creatorRole;
    private                                             String creatorId;
    /**
     * creationDate and lastUpdate are stored as text, so sorting or comparing them in a Realm
     * query uses string order. That matches time order only if every writer uses the same
     * fixed-width format.
     */
    private                                             String creationDate;
    private                                             String lastUpdate;
    private                                             String simpleId;
    private                                             String driverId;
    /**
     * state is free text and nothing here limits it to a set of values, so code that branches on
     * it must agree on the exact spelling.
     */
    private                                             String state;

    /**
     * The start point is flattened into nine columns instead of a linked object. A point is
     * therefore copied field by field, and the whole group must be written together to stay
     * consistent.
     */
    private                                             String startPntId;
    private                                             String startPntType;
    private                                             String startPntAddress;
    private                                             String startPntTown;
    private                                             String startPntZip;
    private                                             String startPntState;
    private                                             String startPntCountry;
    /**
     * Coordinates are primitive doubles and cannot be null. A point that was never set reads as
     * latitude 0.0, longitude 0.0, which cannot be told apart from a real position at that spot.
     */
    private                                             double startPntLat;
    private                                             double startPntLng;

    /**
     * The end point mirrors the start group column for column, so any field added to one group
     * needs its twin in the other.
     */
    private                                             String endPntId;
    private                                             String endPntType;
    private                                             String endPntAddress;
    private                                             String endPntTown;
    private                                             String endPntZip;
    private                                             String endPntState;
    private                                             String endPntCountry;
    private                                             double endPntLat;
    private                                             double endPntLng;

    /**
     * startDate and endDate share the string-ordering caveat of the other date columns. flexible
     * is a primitive boolean and reads as false when never set.
     */
    private                                             String startDate;
    private                                             String endDate;
    private                                             boolean flexible;
    private                                             String vehicle;
    /**
     * rideLength and rideCost read as 0.0 when not set, so a zero cost cannot be told apart from a
     * missing one by value alone. The class attaches no unit or currency to either.
     */
    private                                             double rideLength;
    private                                             double rideCost;

    /**
     * Realm needs a public no-argument constructor to build proxy instances when it reads rows. An
     * instance created here is unmanaged until it is copied into a Realm.
     */
    public OfferRealm() { }

    /**
     * On a managed object these accessors go through Realm's proxy, so reads reflect the stored
     * row. A setter called outside a write transaction throws an IllegalStateException.
     */
    public String get_id()                      { return _id; }                     public void set_id(String _id)                                      { this._id = _id; }
    public String getSimpleId()                 { return simpleId; }                public void setSimpleId(String simpleId)                            { this.simpleId = simpleId; }
    public String getState()                    { return state; }                   public void setState(String state)                                  { this.state = state; }
    public String getCreationDate()             { return creationDate; }            public void setCreationDate(String creationDate)                    { this.creationDate = creationDate; }
    public String getCreatorRole()              { return creatorRole; }             public void setCreatorRole(String creatorRole)                      { this.creatorRole = creatorRole; }
    public String getCreatorId()                { return creatorId; }               public void setCreatorId(String creatorId)                          { this.creatorId = creatorId; }
    public String getOfferRepeated()            { return offerRepeated; }           public void setOfferRepeated(String offerRepeated)                  { this.offerRepeated = offerRepeated; }
    public String getLocation()                 { return location; }                public void setLocation(String location)                            { this.location = location; }
    public String getDriverId()                 { return driverId; }                public void setDriverId(String driverId)                            { this.driverId = driverId; }

    public String getStartPntId()               { return startPntId; }              public void setStartPntId(String startPntId)                        { this.startPntId = startPntId; }
    public String getStartPntType()             { return startPntType; }            public void setStartPntType(String startPntType)                    { this.startPntType = startPntType; }
    public String getStartPntAddress()          { return startPntAddress; }         public void setStartPntAddress(String startPntAddress)              { this.startPntAddress = startPntAddress; }
    public String getStartPntTown()             { return startPntTown; }            public void setStartPntTown(String startPntTown)                    { this.startPntTown = startPntTown; }
    public String getStartPntZip()              { return startPntZip; }             public void setStartPntZip(String startPntZip)                      { this.startPntZip = startPntZip; }
    public String getStartPntState()            { return startPntState; }           public void setStartPntState(String startPntState)                  { this.startPntState = startPntState; }
    public String getStartPntCountry()          { return startPntCountry; }         public void setStartPntCountry(String startPntCountry)              { this.startPntCountry = startPntCountry; }
    public double getStartPntLat()              { return startPntLat; }             public void setStartPntLat(double startPntLat)                      { this.startPntLat = startPntLat; }
    public double getStartPntLng()              { return startPntLng; }             public void setStartPntLng(double startPntLng)                      { this.startPntLng = startPntLng; }

    public String getEndPntId()                 { return endPntId; }                public void setEndPntId(String endPntId)                            { this.endPntId = endPntId; }
    public String getEndPntType()               { return endPntType; }              public void setEndPntType(String endPntType)                        { this.endPntType = endPntType; }
    public String getEndPntAddress()            { return endPntAddress; }           public void setEndPntAddress(String endPntAddress)                  { this.endPntAddress = endPntAddress; }
    public String getEndPntTown()               { return endPntTown; }              public void setEndPntTown(String endPntTown)                        { this.endPntTown = endPntTown; }
    public String getEndPntZip()                { return endPntZip; }               public void setEndPntZip(String endPntZip)                          { this.endPntZip = endPntZip; }
    public String getEndPntState()              { return endPntState; }             public void setEndPntState(String endPntState)                      { this.endPntState = endPntState; }
    public String getEndPntCountry()            { return endPntCountry; }           public void setEndPntCountry(String endPntCountry)                  { this.endPntCountry = endPntCountry; }
    public double getEndPntLat()                { return endPntLat; }               public void setEndPntLat(double endPntLat)                          { this.endPntLat = endPntLat; }
    public double getEndPntLng()                { return endPntLng; }               public void setEndPntLng(double endPntLng)                          { this.endPntLng = endPntLng; }

    public String getStartDate()                { return startDate; }               public void setStartDate(String startDate)                          { this.startDate = startDate; }
    public String getEndDate()                  { return endDate; }                 public void setEndDate(String endDate)                              { this.endDate = endDate; }
    public boolean isFlexible()                 { return flexible; }                public void setFlexible(boolean flexible)                           { this.flexible = flexible; }
    public String getVehicle()                  { return vehicle; }                 public void setVehicle(String vehicle)                              { this.vehicle = vehicle; }
    public double getRideLength()               { return rideLength; }              public void setRideLength(double rideLength)                        { this.rideLength = rideLength; }
    public double getRideCost()                 { return rideCost; }                public void setRideCost(double rideCost)                            { this.rideCost = rideCost; }

    /**
     * lastUpdate is an ordinary string column with no automatic timestamping, so whoever writes
     * the offer must set it.
     */
    public String getLastUpdate()               { return lastUpdate; }              public void setLastUpdate(String lastUpdate)                        { this.lastUpdate = lastUpdate; }
}
