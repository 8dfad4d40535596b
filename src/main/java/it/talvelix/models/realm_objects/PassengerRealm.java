/*
 * Persists one passenger as a flat Realm row keyed by _id. The row holds the ids that tie it to a
 * request and a ride, contact details, two rating counters and three forms of profile picture
 * reference. As with the other models here, a managed instance is read and written only through
 * its proxy-backed accessors.
 */
package it.talvelix.models.realm_objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PassengerRealm extends RealmObject {
    /**
     * _id must be unique across passengers. requestId and rideId are plain strings, not Realm
     * links, so nothing keeps them pointing at an existing record, and deleting that record leaves
     * them unchanged.
     */
    @PrimaryKey
    private String                                      _id;
    private                                             String requestId;
    private                                             String rideId;
    private                                             String simpleId;

    private                                             String name;
    private                                             String surname;
    /**
     * The phone number is split into a prefix and a number. Both are strings, so leading zeros and
     * a plus sign are preserved.
     */
    private                                             String mobilePrefix;
    private                                             String mobileNumber;
    /**
     * Both rating values are ints and read as 0 when unset. Any average taken as cumulativeRating
     * divided by ratingDivisor must check for a zero divisor first, and int division truncates: 14
     * over 3 gives 4.
     */
    private                                             int    cumulativeRating;
    private                                             int    ratingDivisor;

    /**
     * Three separate string columns hold the picture references. Nothing here keeps them in step,
     * so updating one leaves the other two as they were.
     */
    private                                             String profileImgUrl;
    private                                             String profileImgUrlBase64;
    private                                             String profileImgThumb;

    public PassengerRealm() { }

    //// GETTERS / SETTERS
    public String get_id()                      { return _id; }                     public void set_id(String _id)                                      { this._id = _id; }
    public String getSimpleId()                 { return simpleId; }                public void setSimpleId(String simpleId)                            { this.simpleId = simpleId; }
    public String getRideId()                   { return rideId; }                  public void setRideId(String rideId)                                { this.rideId = rideId; }
    public String getRequestId()                { return requestId; }               public void setRequestId(String requestId)                          { this.requestId = requestId; }

    public String getName()                     { return name; }                    public void setName(String name)                                    { this.name = name; }
    public String getSurname()                  { return surname; }                 public void setSurname(String surname)                              { this.surname = surname; }
    public String getMobilePrefix()             { return mobilePrefix; }            public void setMobilePrefix(String mobilePrefix)                    { this.mobilePrefix = mobilePrefix; }
    public String getMobileNumber()             { return mobileNumber; }            public void setMobileNumber(String mobileNumber)                    { this.mobileNumber = mobileNumber; }
    public int getCumulativeRating()            { return cumulativeRating; }        public void setCumulativeRating(int cumulativeRating)               { this.cumulativeRating = cumulativeRating; }
    public int getRatingDivisor()               { return ratingDivisor; }           public void setRatingDivisor(int ratingDivisor)                     { this.ratingDivisor = ratingDivisor; }

    public String getProfileImgThumb()          { return profileImgThumb; }         public void setProfileImgThumb(String profileImgThumb)              { this.profileImgThumb = profileImgThumb; }
    public String getProfileImgUrl()            { return profileImgUrl; }           public void setProfileImgUrl(String profileImgUrl)                  { this.profileImgUrl = profileImgUrl; }
    public String getProfileImgUrlBase64()      { return profileImgUrlBase64; }     public void setProfileImgUrlBase64(String profileImgUrlBase64)      { this.profileImgUrlBase64 = profileImgUrlBase64; }
}
