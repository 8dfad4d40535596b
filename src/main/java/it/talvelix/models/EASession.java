/*
 * Keeps one session object for the whole process and mirrors it into a single Realm row. The
 * session holds the auth tokens, the current location and ride ids, the last device location and
 * the times of recent API calls. getInstance builds it once: init clears the fields, then
 * load_session copies in any stored row. Most setters change a field and call save_session, which
 * posts a task to the main looper; that task rebuilds the whole row with buildRealm and commits
 * it. The dialog maps, registration flags and TPL fields live only in memory, and the reset
 * helpers write nothing.
 */
package it.talvelix.models;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import io.realm.RealmObject;
import io.realm.RealmResults;

import it.talvelix.base.DraleLia;
import it.talvelix.models.constants.Constants;
import it.talvelix.models.realm_objects.EA_SessionRealm;
import it.talvelix.utility.GeoLocationUtils;
import it.talvelix.utility.RealmUtils;
import it.talvelix.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EASession
{
	private static EASession instance;           //singleton object
	private String           token;              // current authentication token
	private String           refreshToken;       // current token used to refresh the authentication token
	private String           currentLocationId;      //location id
	private String           ridRunning;       //ride id
    /** Last known location of the device*/
	private Location         currentUserLocation;
    /** Time on milliseconds of the last call of method GET LOCATION*/
    private long             _lastCallGetLocationAPIms;
	/** Time on milliseconds of the last call of GET DESTINATIONS for ELC0*/
    private long _lastCallAPIms_ELC0;
    /** Time on milliseconds of the last call of GET DESTINATIONS for ELC1*/
    private long _lastCallAPIms_ELC1;
    /** Time on milliseconds of the last call of method GET USER*/
    private long             _lastCallGetUserAPIms;
    /** Time on milliseconds of the last GCM call*/
    private long             _lastCallGCMms;
    /** Time on milliseconds of the last call for send analytics data*/
    private long             _lastCallAnalyticsInms;
    /** Time on milliseconds of the last news calls, indexes 0 and 1 */
    private ArrayList<Long> _lastCallGetNewsAPIms;
    /**
     * Two slots, indexes 0 and 1, like the news list; created once by resetLastCallGetWelcomeAPIms
     * and never resized.
     */
    private ArrayList<Long> _lastCallGetWelcomeAPIms;
    private boolean isGCMRegistered = false;
    private boolean isFCMRegistered = false;
    /**
     * Request ids passed to saveDialogOpen; kept in memory only, and init replaces it with an
     * empty map.
     */
    private Map<String, Boolean> dialogPunctualityMap;
    private Map<String, Boolean> dialogVoucherMap;
    private boolean rideVoucherFindTaxiDialogSeen = false;
    /**
     * Stays null until setTplServiceAvailable is called; init does not clear it and buildRealm
     * does not store it.
     */
    private Boolean tplServiceAvailable;
    private String tplCityId;

    /******************************************
	 * 				BASE METHODS
	 ******************************************/
	protected EASession()
	{
		// init must run before load_session: it creates the two-slot news and welcome lists that
		// set_session hands to RealmUtils. It also leaves every field at null or zero for values
		// the stored row does not supply.
		init();
		load_session();
	}

    public static EASession getInstance()
	{
		// Created lazily, so the first call is the one that reads Realm through load_session.
		if (instance == null)
			instance = new EASession();
		return instance;
	}

	public void reset()
	{
        // Memory is cleared first, then the stored row is removed; nothing is saved here, so the
        // next saving setter writes a fresh row from the cleared state.
        init();
        delete_session();
	}

	private void init()
	{
		this.token = null;
		this.refreshToken = null;
		this.currentLocationId = null;
		this.ridRunning = null;
		this.dialogPunctualityMap = new HashMap<>();
		this.dialogVoucherMap = new HashMap<>();

        // A zero timestamp makes each isToCall check true at once, because the current time minus
        // 0 is far past every threshold.
        resetAllLastCallGetDestinationsAPIms();        //ELC=0,1

        resetLastCallGetLocationAPIms();
        resetLastCallGCMms();
        resetLastCallGetUserAPIms();
        resetLastCallGetNewsAPIms();
        resetLastCallGetWelcomeAPIms();
        resetLastCallAnalyticsInms();

        this.currentUserLocation = null;
	}

	private void set_session(EA_SessionRealm session_realm)
	{
		// Only values that pass isFieldValid overwrite the fields cleared by init, so a stored row
		// with an unusable token leaves token null.
		if (Utils.isFieldValid(session_realm.getToken()))
			this.token = session_realm.getToken();
		if (Utils.isFieldValid(session_realm.getRefreshToken()))
			this.refreshToken = session_realm.getRefreshToken();
		if (Utils.isFieldValid(session_realm.getCurrentLocationId()))
			this.currentLocationId = session_realm.getCurrentLocationId();
		if (Utils.isFieldValid(session_realm.getRidRunning()))
			this.ridRunning = session_realm.getRidRunning();
		if (session_realm.getLastLocation() != null)
			this.currentUserLocation = RealmUtils.getLocationFromRealm(session_realm.getLastLocation());

        this._lastCallGetLocationAPIms = session_realm.getLastCallGetLocationAPIms();
	    this._lastCallAPIms_ELC0 = session_realm.getLastCallAPIms_ELC0();
        this._lastCallAPIms_ELC1 = session_realm.getLastCallAPIms_ELC1();
        this._lastCallGetUserAPIms = session_realm.getLastCallGetUserAPIms();
        this._lastCallGCMms = session_realm.getLastCallGCMms();
        RealmUtils.getArrayLongFromRealm(session_realm.getLastCallGetNewsAPIms(), this._lastCallGetNewsAPIms);
        RealmUtils.getArrayLongFromRealm(session_realm.getLastCallGetWelcomeAPIms(), this._lastCallGetWelcomeAPIms);
	}

	private void save_session(final EASession session)
	{
        // The write is posted to the main thread, so it runs later, not here. buildRealm is called
        // inside the task, so the row reflects the fields when the task runs. Several setters in a
        // row each post a task that writes the latest state.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (session != null)
            {
                Utils.checkRealm();
                Utils.commitUpdateRealm(session.buildRealm());
            }
        });
	}

	/**
	 * Builds a detached row from the current fields; string fields failing isFieldValid and a null
	 * location are left unset. The analytics time, dialog maps, flags and TPL fields are not
	 * copied, so they are not kept across a restart.
	 */
	private EA_SessionRealm buildRealm()
	{
		EA_SessionRealm session_realm = new EA_SessionRealm();
        if (Utils.isFieldValid(getToken()))
            session_realm.setToken(getToken());
        if (Utils.isFieldValid(getRefreshToken()))
            session_realm.setRefreshToken(getRefreshToken());
        if (Utils.isFieldValid(getCurrentLocationId()))
            session_realm.setCurrentLocationId(getCurrentLocationId());
        if (Utils.isFieldValid(getRidRunning()))
            session_realm.setRidRunning(getRidRunning());
        if (this.currentUserLocation != null)
            session_realm.setLastLocation(RealmUtils.getLocationForRealm(this.currentUserLocation));

        session_realm.setLastCallGetLocationAPIms(this._lastCallGetLocationAPIms);
        session_realm.setLastCallAPIms_ELC0(this._lastCallAPIms_ELC0);
        session_realm.setLastCallAPIms_ELC1(this._lastCallAPIms_ELC1);
        session_realm.setLastCallGetUserAPIms(this._lastCallGetUserAPIms);
        session_realm.setLastCallGCMms(this._lastCallGCMms);
        session_realm.setLastCallGetNewsAPIms(RealmUtils.getArrayLongForRealm(this._lastCallGetNewsAPIms));
        session_realm.setLastCallGetWelcomeAPIms(RealmUtils.getArrayLongForRealm(this._lastCallGetWelcomeAPIms));

        return session_realm;
	}

	private void load_session()
	{
        Utils.checkRealm();
        if (DraleLia.realm != null)
        {
            // Every stored row is applied in turn, so if more than one exists, the last row the
            // query returns wins for each field it holds.
            RealmResults<EA_SessionRealm> session_realm = DraleLia.realm.where
                    (EA_SessionRealm.class).findAll();
            if (session_realm.size() > 0)
                for (EA_SessionRealm session_item : session_realm)
                    set_session(session_item);
        }
	}

	public void delete_session()
	{
        Utils.checkRealm();
        if (DraleLia.realm != null)
        {
            RealmResults<EA_SessionRealm> session_realm = DraleLia.realm.where
                    (EA_SessionRealm.class).findAll();
            // Deletes the first row the query returns, inside a Realm transaction run by
            // deleteRealmObject.
            if (session_realm.size() > 0)
            	deleteRealmObject(session_realm.first());
        }
	}

	private void deleteRealmObject(final RealmObject object)
	{
		DraleLia.realm.executeTransaction(realm -> object.deleteFromRealm());
	}

	/******************************************
	 * 			GETTERS and SETTERS
	 ******************************************/
    public String getToken()
    {
        return this.token;
    }
    public void setToken(String token)
    {
        this.token = token;
        // Each saving setter persists the whole session, not just the field it changed.
        save_session(this);
    }
    public String getRefreshToken()
    {
        return this.refreshToken;
    }
    public void setRefreshToken(String refreshToken)
    {
        this.refreshToken = refreshToken;
        save_session(this);
    }
    public String getCurrentLocationId()
    {
        return this.currentLocationId;
    }
    public void setCurrentLocationId(String idLocation)
    {
        this.currentLocationId = idLocation;
        save_session(this);
    }
    public String getRidRunning()
    {
		return this.ridRunning;
	}
    public void setRidRunning(String ridRunning)
	{
		this.ridRunning = ridRunning;
		save_session(this);
	}

    /** Time on milliseconds of the last call of method GET LOCATION*/
    public void setLastCallGetLocationAPIms()
    {
        this._lastCallGetLocationAPIms = System.currentTimeMillis();
        save_session(this);
    }
    public boolean isToCallGetLocationAPI()
    {
        // A call is due after more than two days; e.g. a last call at 0 and now at 172800000 gives
        // false, and one millisecond later gives true.
        return (System.currentTimeMillis() - this._lastCallGetLocationAPIms) > 172800000;    //day=86400000, 2 days=172800000
    }
    public void resetLastCallGetLocationAPIms()
    {
        this._lastCallGetLocationAPIms = 0;
    }

    /** Time on milliseconds of the last call of method GET USER*/
    public void setLastCallGetUserAPIms()
    {
        this._lastCallGetUserAPIms = System.currentTimeMillis();
        save_session(this);
    }
    public boolean isToCallGetUserAPI()
    {
        EAUser user = EAUser.getInstance();
        // A missing or invalid user forces a call regardless of the stored timestamp.
        if (user == null || !user.isValid())
            return true;

        return (System.currentTimeMillis() - this._lastCallGetUserAPIms) > Constants.ONE_DAY_IN_MILLIS;
    }
    public void resetLastCallGetUserAPIms()
    {
        this._lastCallGetUserAPIms = 0;
    }

    /** Time on milliseconds of the last GCM call*/
    public void setLastCallGCMms()
    {
        this._lastCallGCMms = System.currentTimeMillis();
        save_session(this);
    }
    public boolean isToCallGCM()
    {
        return (System.currentTimeMillis() - this._lastCallGCMms) > Constants.ONE_DAY_IN_MILLIS;
    }
    public void resetLastCallGCMms()
    {
        this._lastCallGCMms = 0;
    }

    /** Time on milliseconds of the last call for send analytics data (not persisted)*/
    public void setLastCallAnalyticsInms()
    {
        this._lastCallAnalyticsInms = System.currentTimeMillis();
    }
    public boolean isToCallAnalytics()
    {
        // Due after more than ten minutes. This time is never stored, so each new process starts
        // at 0 and the first check returns true.
        return (System.currentTimeMillis() - this._lastCallAnalyticsInms) > 600000;    //minute=60000, min 10=600000
    }
    public void resetLastCallAnalyticsInms()
    {
        this._lastCallAnalyticsInms = 0;
    }

    /** Set the last call of this method for save the time. news = 0 or 1*/
    public void setLastCallGetWelcomeAPIms(int news)
    {
        // Indexes other than 0 and 1 are ignored without saving, which keeps set inside the
        // two-slot list.
        if (news == 0 || news == 1)
        {
            this._lastCallGetWelcomeAPIms.set(news, System.currentTimeMillis());
            save_session(this);
        }
    }
    /** Return the time of last method call. news = 0 or 1*/
    private long getLastCallGetWelcomeAPIms(int news)
    {
        // An out-of-range index yields 0, which makes any interval check built on it true.
        if (news == 0 || news == 1)
            return this._lastCallGetWelcomeAPIms.get(news);
        return 0;
    }
    /** Reset the last call of this method for save the time*/
    private void resetLastCallGetWelcomeAPIms()
    {
        // The list starts with two null slots; fill then sets both to 0, so later get calls unbox
        // a number instead of null.
        if (this._lastCallGetWelcomeAPIms == null)
        {
            this._lastCallGetWelcomeAPIms = new ArrayList<>(Arrays.asList(new Long[2]));
        }
        Collections.fill(this._lastCallGetWelcomeAPIms, (long) 0);
    }

    /** Set the last call of this method for save the time*/
    public void setLastCallGetNewsAPIms(int news)
    {
        if (news == 0 || news == 1)
        {
            this._lastCallGetNewsAPIms.set(news, System.currentTimeMillis());
            save_session(this);
        }
    }
    /** Return the time of last method call. news = 0 or 1*/
    private long getLastCallGetNewsAPIms(int news)
    {
        if (news == 0 || news == 1)
            return this._lastCallGetNewsAPIms.get(news);
        return 0;
    }
    /** Reset the last call of this method for save the time*/
    public void resetLastCallGetNewsAPIms()
    {
        if (this._lastCallGetNewsAPIms == null)
        {
            this._lastCallGetNewsAPIms = new ArrayList<>(Arrays.asList(new Long[2]));
        }
        Collections.fill(this._lastCallGetNewsAPIms, (long) 0);
    }
    public boolean isToCallNews(int news)
    {
        // getLastCallGetNewsAPIms returns 0 for indexes other than 0 and 1, so such indexes always
        // report a call as due.
        return (System.currentTimeMillis() - getLastCallGetNewsAPIms(news)) > Constants.ONE_DAY_IN_MILLIS;
    }

    /** Time on milliseconds of the last call of method GET DESTINATIONS*/
    public void setLastCallGetDestinationsAPIms(String type)
    {
        // Only the exact strings "ELC0" and "ELC1" update a slot, yet any type, even an invalid
        // one, still triggers save_session.
        if (Utils.isFieldValid(type))
        {
            if (type.equals("ELC0"))
                this._lastCallAPIms_ELC0 = System.currentTimeMillis();
            if (type.equals("ELC1"))
                this._lastCallAPIms_ELC1 = System.currentTimeMillis();
        }
        save_session(this);
    }
    public boolean isToCallGetDestinationsAPI(String type)
    {
        if (Utils.isFieldValid(type))
        {
            if (type.equals("ELC0"))
                return (System.currentTimeMillis() - this._lastCallAPIms_ELC0) > 172800000;    //day=86400000, 2 days=172800000
            if (type.equals("ELC1"))
                return (System.currentTimeMillis() - this._lastCallAPIms_ELC1) > 172800000;    //day=86400000, 2 days=172800000
        }
        // An invalid or unrecognised type falls through to true, so the caller goes ahead with the
        // call.
        return true;
    }
    public void resetLastCallGetDestinationsAPIms(String type)
    {
        if (Utils.isFieldValid(type))
        {
            if (type.equals("ELC0"))
                this._lastCallAPIms_ELC0 = 0;
            if (type.equals("ELC1"))
                this._lastCallAPIms_ELC1 = 0;
        }
    }
    private void resetAllLastCallGetDestinationsAPIms()
    {
        resetLastCallGetDestinationsAPIms("ELC0");
        resetLastCallGetDestinationsAPIms("ELC1");
    }

    /** Last known location of the device*/
    public Location getCurrentUserLocation()
    {
        return this.currentUserLocation;
    }
    public void setCurrentUserLocation(Location location)
    {
        this.currentUserLocation = location;
        // buildRealm converts the location with RealmUtils.getLocationForRealm; a null location is
        // simply not written to the new row.
        save_session(this);
    }
    public boolean hasCurrentUserLocation()
    {
        return (this.currentUserLocation != null);
    }
    public boolean isCurrentUserLocationValid()
    {
        // The null check comes first, so GeoLocationUtils only ever receives a non-null location.
        return (this.currentUserLocation != null
                && GeoLocationUtils.isLocationValid(this.currentUserLocation));
    }

	public boolean isGCMRegistered() {
		return isGCMRegistered;
	}
	public void setGCMRegistered(boolean GCMRegistered) {
		isGCMRegistered = GCMRegistered;
	}

    public boolean isFCMRegistered() {
        return isFCMRegistered;
    }
    public void setFCMRegistered(boolean FCMRegistered) {
        isFCMRegistered = FCMRegistered;
    }

    public void saveDialogOpen(String requestId){
        this.dialogPunctualityMap.put(requestId, true);
    }
    public boolean hasDialogBeenOpenForRequest(String requestId){
        // saveDialogOpen only ever stores true, so this returns true just after that call for the
        // id; the containsKey check avoids unboxing a null.
        if(this.dialogPunctualityMap.containsKey(requestId))
            return this.dialogPunctualityMap.get(requestId);
        return false;
    }

    public void saveVoucherDialogOpen(String requestId){
        this.dialogVoucherMap.put(requestId, true);
    }

    public boolean hasVoucherDialogBeenOpenForRequest(String requestId){
        // This returns false when no dialog is recorded for the request, and true after
        // saveVoucherDialogOpen.
        return this.dialogVoucherMap.containsKey(requestId);
    }

    public boolean isRideVoucherFindTaxiDialogSeen() {
        return rideVoucherFindTaxiDialogSeen;
    }
    public void setRideVoucherFindTaxiDialogSeen(boolean rideVoucherFindTaxiDialogSeen) {
        this.rideVoucherFindTaxiDialogSeen = rideVoucherFindTaxiDialogSeen;
    }

    public Boolean getTplServiceAvailable() {
        return tplServiceAvailable;
    }
    public void setTplServiceAvailable(Boolean tplServiceAvailable) {
        this.tplServiceAvailable = tplServiceAvailable;
    }

    public String getTplCityId() {
        return tplCityId;
    }
    public void setTplCityId(String tplCityId) {
        this.tplCityId = tplCityId;
    }
}
