/*
 * Keeps one process-wide session: the auth and refresh tokens, the current location id, the
 * running rid, the last user location, and the timestamps used to throttle repeated API calls.
 * getInstance creates the instance on first use; its constructor clears every field through init
 * and then loads any stored EA_SessionRealm rows through load_session. Each setter for a stored
 * field changes the field and then calls save_session. save_session posts a job to the main looper
 * that builds a fresh EA_SessionRealm and commits it, so the write happens later on the main
 * thread. Each isToCall check compares the elapsed time against a fixed window, and a timestamp
 * reset to 0 makes the next check return true. The analytics timestamp, the registration flags,
 * the dialog maps and the taxi-dialog flag stay in memory only.
 */
package it.talvelix.models;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import it.talvelix.base.DraleLia;
import it.talvelix.models.realm_objects.EA_SessionRealm;
import it.talvelix.utility.GeoLocationUtils;
import it.talvelix.utility.RealmUtils;
import it.talvelix.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EA_Session
{
    /**
     * Created on the first getInstance call; reset clears its contents but keeps the same object.
     */
    private static EA_Session instance;

    /**
     * These values are read from and written to the Realm session record; null means unset, and in
     * both directions only values that Utils.isFieldValid accepts are copied.
     */
    private String token;
    private String refreshToken;
    private String currentLocationId;
    private String ridRunning;
    private Location currentUserLocation;

    /**
     * Epoch-millisecond time of the last call for each throttled operation. A value of 0, set by
     * init or a reset, makes the matching isToCall check return true. _lastCallAnalyticsInms is
     * never written to Realm.
     */
    private long _lastCallGetLocationAPIms;
    private long _lastCallAPIms_ELC0;
    private long _lastCallAPIms_ELC1;
    private long _lastCallGetUserAPIms;
    private long _lastCallGCMms;
    private long _lastCallAnalyticsInms;
    /**
     * Two-slot lists holding one timestamp each for pos 0 and pos 1. Their reset methods create
     * and zero-fill them, so set and get on either index always find an element.
     */
    private ArrayList<Long> _lastCallGetWelcomeAPIms;
    private ArrayList<Long> _lastCallGetNewsAPIms;

    /**
     * Maps a request id to true once its dialog has been opened; held in memory only, and init
     * swaps in empty maps.
     */
    private Map<String, Boolean> dialogVoucherMap;
    private Map<String, Boolean> dialogPunctualityMap;

    /** Internal var to store info about user registration to GCM */
    private boolean isGCMRegistered = false;
    /**
     * These flags live in memory only, and init does not touch them, so they keep their values
     * through reset.
     */
    private boolean isFCMRegistered = false;

    /**
     * Held in memory only and not cleared by init or reset.
     */
    private boolean rideVoucherFindTaxiDialogSeen = false;

    /**
     * init must run first so the two-slot lists exist when set_session passes them to RealmUtils
     * to be filled. Stored values loaded afterwards then replace the defaults.
     */
    protected EA_Session()
    {
        init();
        load_session();
    }

    public static EA_Session getInstance()
    {
        if(instance == null)
        {
            instance = new EA_Session();
        }

        return instance;
    }

    /**
     * Clears the in-memory state first, then deletes the stored record. Nothing is saved again
     * until the next setter runs.
     */
    public void reset()
    {
        init();
        delete_session();
    }

    /**
     * The list reset helpers allocate their lists only when null and then fill them with 0L, so a
     * repeated init reuses the same list objects.
     */
    private void init()
    {
        token = null;
        refreshToken = null;
        currentLocationId = null;
        ridRunning = null;

        dialogPunctualityMap = new HashMap<>();
        dialogVoucherMap = new HashMap<>();

        resetAllLastCallGetDestinationsAPIms();
        resetLastCallGetLocationAPIms();
        resetLastCallGCMms();
        resetLastCallGetUserAPIms();
        resetLastCallGetNewsAPIms();
        resetLastCallGetWelcomeAPIms();
        resetLastCallAnalyticsInms();

        currentUserLocation = null;
    }

    /**
     * A string is copied only when Utils.isFieldValid accepts it, and the location only when it is
     * non-null. A missing stored value therefore leaves the null default from init.
     */
    private void set_session(EA_SessionRealm session)
    {
        if(Utils.isFieldValid(session.getToken()))
        {
            token = session.getToken();
        }

        if(Utils.isFieldValid(session.getRefreshToken()))
        {
            refreshToken = session.getRefreshToken();
        }

        if(Utils.isFieldValid(session.getCurrentLocationId()))
        {
            currentLocationId = session.getCurrentLocationId();
        }

        if(Utils.isFieldValid(session.getRidRunning()))
        {
            ridRunning = session.getRidRunning();
        }

        if(session.getLastLocation() != null)
        {
            currentUserLocation = RealmUtils.getLocationFromRealm(session.getLastLocation());
        }

        // Timestamps are copied without any check, so a stored 0 still arrives as 0 and makes the
        // matching check return true.
        _lastCallGetLocationAPIms = session.getLastCallGetLocationAPIms();
        _lastCallAPIms_ELC0 = session.getLastCallAPIms_ELC0();
        _lastCallAPIms_ELC1 = session.getLastCallAPIms_ELC1();
        _lastCallGetUserAPIms = session.getLastCallGetUserAPIms();
        _lastCallGCMms = session.getLastCallGCMms();

        // Fills the existing two-slot lists in place instead of replacing them.
        RealmUtils.getArrayLongFromRealm(session.getLastCallGetNewsAPIms(), _lastCallGetNewsAPIms);
        RealmUtils.getArrayLongFromRealm(session.getLastCallGetWelcomeAPIms(), _lastCallGetWelcomeAPIms);
    }

    /**
     * buildRealm runs inside the posted job, so the record reflects the fields at the moment the
     * job runs, not at the moment of the setter call. Each setter call posts its own write.
     */
    private void save_session(final EA_Session session)
    {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                if (session != null)
                {
                    Utils.checkRealm();
                    EA_SessionRealm sessionR = session.buildRealm();
                    Utils.commitUpdateRealm(sessionR);
                }
            }
        });
    }

    /**
     * Builds a new record from the current fields. Strings that fail Utils.isFieldValid are left
     * unset on the record, and the analytics time, the flags and the maps are not written.
     */
    private EA_SessionRealm buildRealm()
    {
        EA_SessionRealm session = new EA_SessionRealm();
        if(Utils.isFieldValid(getToken()))
        {
            session.setToken(getToken());
        }

        if(Utils.isFieldValid(getRefreshToken()))
        {
            session.setRefreshToken(getRefreshToken());
        }

        if(Utils.isFieldValid(getCurrentLocationId()))
        {
            session.setCurrentLocationId(getCurrentLocationId());
        }

        if(Utils.isFieldValid(getRidRunning()))
        {
            session.setRidRunning(getRidRunning());
        }

        if(currentUserLocation != null)
        {
            session.setLastLocation(RealmUtils.getLocationForRealm(currentUserLocation));
        }

        session.setLastCallGetLocationAPIms(_lastCallGetLocationAPIms);
        session.setLastCallAPIms_ELC0(_lastCallAPIms_ELC0);
        session.setLastCallAPIms_ELC1(_lastCallAPIms_ELC1);
        session.setLastCallGetUserAPIms(_lastCallGetUserAPIms);
        session.setLastCallGCMms(_lastCallGCMms);

        session.setLastCallGetNewsAPIms(RealmUtils.getArrayLongForRealm(_lastCallGetNewsAPIms));
        session.setLastCallGetWelcomeAPIms(RealmUtils.getArrayLongForRealm(_lastCallGetWelcomeAPIms));

        return session;
    }

    /**
     * If DraleLia.realm is null after checkRealm, nothing is loaded and the init defaults remain.
     * Every stored row is applied in turn, so with several rows a later row overwrites the earlier
     * ones wherever it holds a valid value.
     */
    private void load_session()
    {
        Utils.checkRealm();
        if(DraleLia.realm != null)
        {
            RealmResults<EA_SessionRealm> sessions = DraleLia.realm.where(EA_SessionRealm.class).findAll();
            if (sessions.size() > 0)
            {
                for(EA_SessionRealm item : sessions)
                {
                    set_session(item);
                }
            }
        }
    }

    /**
     * Removes the first stored session record when Realm is available and a record exists; the
     * in-memory fields are left as they are.
     */
    public void delete_session()
    {
        Utils.checkRealm();
        if(DraleLia.realm != null)
        {
            RealmResults<EA_SessionRealm> session = DraleLia.realm.where(EA_SessionRealm.class).findAll();
            if (session.size() > 0)
            {
                deleteRealmObject(session.first());
            }
        }
    }

    /**
     * Realm allows deleteFromRealm only inside a write transaction, so the delete runs through
     * executeTransaction on the shared DraleLia.realm.
     */
    private void deleteRealmObject(final RealmObject object)
    {
        DraleLia.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                object.deleteFromRealm();
            }
        });
    }

    public String getToken()
    {
        return token;
    }

    /**
     * Like the other persisted setters, this one queues a write of the whole session snapshot, not
     * just this field.
     */
    public void setToken(String token)
    {
        this.token = token;
        save_session(this);
    }

    public String getRefreshToken()
    {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken)
    {
        this.refreshToken = refreshToken;
        save_session(this);
    }

    public String getCurrentLocationId()
    {
        return currentLocationId;
    }

    public void setCurrentLocationId(String currentLocationId)
    {
        this.currentLocationId = currentLocationId;
        save_session(this);
    }

    public String getRidRunning()
    {
        return ridRunning;
    }

    public void setRidRunning(String ridRunning)
    {
        this.ridRunning = ridRunning;
        save_session(this);
    }

    public void setLastCallGetLocationAPIms()
    {
        this._lastCallGetLocationAPIms = System.currentTimeMillis();
        save_session(this);
    }

    /**
     * The window is 2*24*60*60*1000 = 172,800,000 ms, which still fits in an int. The test is
     * strictly greater, so exactly two days after the last call it still returns false. After a
     * reset to 0 the delta is the full current time, so it returns true.
     */
    public boolean isToCallGetLocationAPI()
    {
        long now = System.currentTimeMillis();
        long delta =  (now - this._lastCallGetLocationAPIms);

        if(delta > 2*24*60*60*1000) // 2 days
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void resetLastCallGetLocationAPIms()
    {
        this._lastCallGetLocationAPIms = 0;
    }

    public void setLastCallGetUserAPIms()
    {
        this._lastCallGetUserAPIms = System.currentTimeMillis();
        save_session(this);
    }

    /**
     * A missing or invalid EA_User forces a call whatever the timestamp is. Otherwise a call is
     * due once more than 86,400,000 ms (one day) has passed since the last call.
     */
    public boolean isToCallGetUserAPI()
    {
        EA_User user = EA_User.getInstance();
        if(user == null || !user.isValid())
        {
            return true;
        }
        else
        {
            long now = System.currentTimeMillis();
            long delta =  (now - this._lastCallGetUserAPIms);

            if(delta > 24*60*60*1000) // 1 d
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    public void resetLastCallGetUserAPIms()
    {
        this._lastCallGetUserAPIms = 0;
    }

    public void setLastCallGCMms()
    {
        this._lastCallGCMms = System.currentTimeMillis();
        save_session(this);
    }

    public boolean isToCallGCM()
    {
        long now = System.currentTimeMillis();
        long delta =  (now - this._lastCallGCMms);

        if(delta > 24*60*60*1000) // 1 d
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void resetLastCallGCMms()
    {
        this._lastCallGCMms = 0;
    }

    /**
     * This time is not saved, so in a new process it starts at 0 and the first isToCallAnalytics
     * returns true. After that a call is due once more than 600,000 ms have passed.
     */
    public void setLastCallAnalyticsInms()
    {
        this._lastCallAnalyticsInms = System.currentTimeMillis();
    }

    public boolean isToCallAnalytics()
    {
        long now = System.currentTimeMillis();
        long delta =  (now - this._lastCallAnalyticsInms);

        if(delta > 10*60*1000) // 10 mins
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void resetLastCallAnalyticsInms()
    {
        this._lastCallAnalyticsInms = 0;
    }

    /**
     * Any pos other than 0 or 1 is ignored without saving.
     */
    public void setLastCallGetWelcomeAPIms(int pos)
    {
        if(pos == 0 || pos == 1)
        {
            this._lastCallGetWelcomeAPIms.set(pos, System.currentTimeMillis());
            save_session(this);
        }
    }

    /**
     * Returns 0 for any out-of-range pos, which reads as "never called".
     */
    private long getLastCallGetWelcomeAPIms(int pos)
    {
        if(pos == 0 || pos == 1)
        {
            return this._lastCallGetWelcomeAPIms.get(pos);
        }
        else
        {
            return 0;
        }
    }

    /**
     * new Long[2] holds two nulls; copying Arrays.asList into an ArrayList gives a list of size 2
     * that set(pos) can use. Filling it with 0L removes the nulls so get(pos) can unbox.
     */
    private void resetLastCallGetWelcomeAPIms()
    {
        if (this._lastCallGetWelcomeAPIms == null)
        {
            _lastCallGetWelcomeAPIms = new ArrayList(Arrays.asList(new Long[2]));
        }

        Collections.fill(_lastCallGetWelcomeAPIms, 0L);
    }

    public void setLastCallGetNewsAPIms(int pos)
    {
        if(pos == 0 || pos == 1)
        {
            this._lastCallGetNewsAPIms.set(pos, System.currentTimeMillis());
            save_session(this);
        }
    }

    private long getLastCallGetNewsAPIms(int pos)
    {
        if(pos == 0 || pos == 1)
        {
            return this._lastCallGetNewsAPIms.get(pos);
        }
        else
        {
            return 0;
        }
    }

    public void resetLastCallGetNewsAPIms()
    {
        if(_lastCallGetNewsAPIms == null)
        {
            _lastCallGetNewsAPIms = new ArrayList(Arrays.asList(new Long[2]));
        }

        Collections.fill(_lastCallGetNewsAPIms, 0L);
    }

    /**
     * An out-of-range pos reads as 0 through getLastCallGetNewsAPIms, so the delta equals the
     * current time and the check returns true. For pos 0 or 1, a call is due once more than one
     * day has passed since that slot was set.
     */
    public boolean isToCallNews(int pos)
    {
        long now = System.currentTimeMillis();
        long delta =  (now - getLastCallGetNewsAPIms(pos));

        if(delta > 24*60*60*1000) // 1 d
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Only "ELC0" and "ELC1" update a timestamp; any other or invalid id changes nothing but still
     * queues a save.
     */
    public void setLastCallGetDestinationsAPIms(String simpleId)
    {
        if(Utils.isFieldValid(simpleId))
        {
            if (simpleId.equals("ELC0"))
            {
                this._lastCallAPIms_ELC0 = System.currentTimeMillis();
            }

            if (simpleId.equals("ELC1"))
            {
                this._lastCallAPIms_ELC1 = System.currentTimeMillis();
            }
        }
        save_session(this);
    }

    /**
     * The result starts as true, so an invalid or unrecognised id always asks for a call. For ELC0
     * or ELC1, 2*86400*1000 = 172,800,000 ms, the same two-day window used for the location check.
     */
    public boolean isToCallGetDestinationsAPI(String simpleId)
    {
        boolean isToCallGetDestinationsAPI = true;

        if(Utils.isFieldValid(simpleId))
        {
            if (simpleId.equals("ELC0"))
            {
                long now = System.currentTimeMillis();
                long delta =  (now - this._lastCallAPIms_ELC0);

                if(delta > 2*86400*1000) // 2 days
                {
                    isToCallGetDestinationsAPI = true;
                }
                else
                {
                    isToCallGetDestinationsAPI = false;
                }
            }

            if (simpleId.equals("ELC1"))
            {
                long now = System.currentTimeMillis();
                long delta =  (now - this._lastCallAPIms_ELC1);

                if(delta > 2*86400*1000) // 2 days
                {
                    isToCallGetDestinationsAPI = true;
                }
                else
                {
                    isToCallGetDestinationsAPI = false;
                }
            }
        }

        return isToCallGetDestinationsAPI;
    }

    /**
     * Changes memory only; the zeroed time reaches Realm with the next save_session.
     */
    public void resetLastCallGetDestinationsAPIms(String simpleId)
    {
        if(Utils.isFieldValid(simpleId))
        {
            if (simpleId.equals("ELC0"))
            {
                this._lastCallAPIms_ELC0 = 0;
            }

            if (simpleId.equals("ELC1"))
            {
                this._lastCallAPIms_ELC1 = 0;
            }
        }
    }

    private void resetAllLastCallGetDestinationsAPIms()
    {
        resetLastCallGetDestinationsAPIms("ELC0");
        resetLastCallGetDestinationsAPIms("ELC1");
    }

    public Location getCurrentUserLocation()
    {
        return currentUserLocation;
    }

    /**
     * Stores the given Location reference as it is; RealmUtils converts it only when the session
     * is saved.
     */
    public void setCurrentUserLocation(Location currentUserLocation)
    {
        this.currentUserLocation = currentUserLocation;
        save_session(this);
    }

    public boolean hasCurrentUserLocation()
    {
        return (currentUserLocation != null) ? true : false;
    }

    /**
     * Requires a stored location and also passes it to GeoLocationUtils.isLocationValid, so a
     * location that exists can still be reported as invalid.
     */
    public boolean isCurrentUserLocationValid()
    {
        return (currentUserLocation != null && GeoLocationUtils.isLocationValid(currentUserLocation)) ? true : false;
    }

    public boolean isGCMRegistered()
    {
        return isGCMRegistered;
    }

    public void setGCMRegistered(boolean GCMRegistered)
    {
        isGCMRegistered = GCMRegistered;
    }

    public boolean isFCMRegistered()
    {
        return isFCMRegistered;
    }

    public void setFCMRegistered(boolean FCMRegistered)
    {
        isFCMRegistered = FCMRegistered;
    }

    public void saveDialogOpen(String requestId)
    {
        dialogPunctualityMap.put(requestId, true);
    }

    /**
     * saveDialogOpen only ever stores true, so this returns true exactly for recorded ids and
     * false for all others.
     */
    public boolean hasDialogBeenOpenForRequest(String requestId)
    {
        boolean result = false;

        if(dialogPunctualityMap.containsKey(requestId))
        {
            result = dialogPunctualityMap.get(requestId);
        }

        return result;
    }

    public void saveVoucherDialogOpen(String requestId)
    {
        dialogVoucherMap.put(requestId, true);
    }

    /**
     * Returns true once saveVoucherDialogOpen has recorded the id.
     */
    public boolean hasVoucherDialogBeenOpenForRequest(String requestId)
    {
        boolean result = dialogVoucherMap.containsKey(requestId);
        return result;
    }

    public boolean isRideVoucherFindTaxiDialogSeen()
    {
        return rideVoucherFindTaxiDialogSeen;
    }

    public void setRideVoucherFindTaxiDialogSeen(boolean rideVoucherFindTaxiDialogSeen)
    {
        this.rideVoucherFindTaxiDialogSeen = rideVoucherFindTaxiDialogSeen;
    }
}
