/*
 * Stores one position fix as a Realm row: coordinates, accuracy, a long time value and the
 * provider name.
 */
package it.talvelix.models.realm_objects;

import io.realm.RealmObject;

/**
 * No field is a primary key, so each copy into Realm adds a new row and duplicates are kept. The
 * fields are package-private, but on a managed instance they must be read and written through the
 * accessors so that Realm's proxy reaches the row.
 */
public class RealmLocation extends RealmObject {
    double latitude;
    double longitude;
    float accuracy;
    long time;
    String provider;

    public RealmLocation() { }

    //// GETTERS / SETTERS
    public double getLatitude()                 { return latitude; }                public void setLatitude(double latitude)                            { this.latitude = latitude; }
    public double getLongitude()                { return longitude; }               public void setLongitude(double longitude)                          { this.longitude = longitude; }
    public float getAccuracy()                  { return accuracy; }                public void setAccuracy(float accuracy)                             { this.accuracy = accuracy; }
    public long getTime()                       { return time; }                    public void setTime(long time)                                      { this.time = time; }
    public String getProvider()                 { return provider; }                public void setProvider(String provider)                            { this.provider = provider; }
}
