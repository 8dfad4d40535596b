package it.talvelix.models.realm_objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted copy of one of the user's contacts, keyed by _id; cleared with the user's other
 * records on sign-out.
 */
public class ContactRealm extends RealmObject {
    @PrimaryKey
    private String                                      _id;
    private                                             String simpleId;
    private                                             String state;

    private                                             String name;
    private                                             String surname;

    private                                             String profileImgOrig;
    private                                             String profileImgThumb;
    private                                             String profileImgUrl;
    private                                             String profileImgUrlBase64;
    private                                             String profileImgLastUp;

    private                                             String qrCode;
    private                                             String lastUpdate;

    /**
     * Required by Realm to create managed instances.
     */
    public ContactRealm() { }

    //// GETTERS / SETTERS
    public String get_id()                      { return _id; }                     public void set_id(String _id)                                      { this._id = _id; }
    public String getSimpleId()                 { return simpleId; }                public void setSimpleId(String simpleId)                            { this.simpleId = simpleId; }
    public String getState()                    { return state; }                   public void setState(String state)                                  { this.state = state; }

    public String getName()                     { return name; }                    public void setName(String name)                                    { this.name = name; }
    public String getSurname()                  { return surname; }                 public void setSurname(String surname)                              { this.surname = surname; }

    public String getProfileImgOrig()           { return profileImgOrig; }          public void setProfileImgOrig(String profileImgOrig)                { this.profileImgOrig = profileImgOrig; }
    public String getProfileImgThumb()          { return profileImgThumb; }         public void setProfileImgThumb(String profileImgThumb)              { this.profileImgThumb = profileImgThumb; }
    public String getProfileImgUrl()            { return profileImgUrl; }           public void setProfileImgUrl(String profileImgUrl)                  { this.profileImgUrl = profileImgUrl; }
    public String getProfileImgUrlBase64()      { return profileImgUrlBase64; }     public void setProfileImgUrlBase64(String profileImgUrlBase64)      { this.profileImgUrlBase64 = profileImgUrlBase64; }
    public String getProfileImgLastUp()         { return profileImgLastUp; }        public void setProfileImgLastUp(String profileImgLastUp)            { this.profileImgLastUp = profileImgLastUp; }

    public String getQrCode()                   { return qrCode; }                  public void setQrCode(String qrCode)                                { this.qrCode = qrCode; }
    public String getLastUpdate()               { return lastUpdate; }              public void setLastUpdate(String lastUpdate)                        { this.lastUpdate = lastUpdate; }
}
