package it.talvelix.models;

import android.text.TextUtils;

import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.util.PlacesProxy;
import it.talvelix.utility.Utils;
import it.dralelia.places.AutocompleteSessionToken;

import java.util.UUID;

public class EAUUID
{
	private static EAUUID instance;           //singleton object
	private String uuidNewRequest;
	private String uuidDeleteRequest;
    private String uuidPaymentStripe;
    private AutocompleteSessionToken uuidSessionTokenGoogle;
	
	/******************************************
	 * 				BASE METHODS
	 ******************************************/
	protected EAUUID()
	{
		init();
		load();
	}

	public static EAUUID getInstance()
	{
		if (instance == null)
			instance = new EAUUID();
		return instance;
	}
	
	public void reset()
	{
		init();
		delete();
	}

	private void init()
	{
		this.uuidNewRequest = null;
		this.uuidPaymentStripe = null;
		this.uuidDeleteRequest = null;
		this.uuidSessionTokenGoogle = null;
	}

	private void save()
	{
		PreferencesCodes.storeUUIDNewRequest(this.uuidNewRequest);
		PreferencesCodes.storeUUIDDeleteRequest(this.uuidDeleteRequest);
		PreferencesCodes.storeUUIDPayment(this.uuidPaymentStripe);
	}

	private void load()
	{
		this.uuidNewRequest = PreferencesCodes.getUUIDNewRequest();
		this.uuidDeleteRequest = PreferencesCodes.getUUIDDeleteRequest();
		this.uuidPaymentStripe = PreferencesCodes.getUUIDPayment();
	}

	/**
	 * This is empty, so reset clears only the in-memory values. The stored UUIDs come back on the
	 * next load.
	 */
	public void delete()
	{
	}

	/******************************************
	 * 			GETTERS and SETTERS
	 ******************************************/
	public String getUUID()
	{
		// The user's simple id is used as a prefix when valid, as "<simpleId>-<random uuid>".
		// Otherwise only the random uuid is returned.
		UUID uuid = UUID.randomUUID();

		EAUser user = EAUser.getInstance();
		if (user != null && Utils.isFieldValid(user.getSimpleId()))
			return user.getSimpleId() + "-" + uuid.toString();

		return uuid.toString();
	}
	
	/** Return uuid used for new request. If doesn't exist, it creates new uuid */
	public String getUUIDNewRequest()
	{
		if (TextUtils.isEmpty(this.uuidNewRequest))
			newUUIDNewRequest();
		return this.uuidNewRequest;
	}
	
	/** Create a new uuid for a new request */
	public void newUUIDNewRequest()
	{
		// The new value is saved at once, so a request retried after the process restarts keeps it.
		this.uuidNewRequest = getUUID();
		save();
	}
	
	/** Return uuid used for delete request. If doesn't exist, it creates new uuid */
	public String getUUIDDeleteRequest()
	{
		if (TextUtils.isEmpty(this.uuidDeleteRequest))
			newUUIDDeleteRequest();
		return this.uuidDeleteRequest;
	}

	/** Create a new uuid for delete a request */
	public void newUUIDDeleteRequest()
	{
		this.uuidDeleteRequest = getUUID();
		save();
	}
	
	/** Return uuid used for payment with Stripe. If doesn't exist, it creates new uuid */
	public String getUUIDPaymentStripe()
	{
		if (TextUtils.isEmpty(this.uuidPaymentStripe))
			newUUIDPaymentStripe();
		return this.uuidPaymentStripe;
	}
	
	/** Create a new uuid for payment */
	public void newUUIDPaymentStripe()
	{
		this.uuidPaymentStripe = getUUID();
		save();
	}

	/** Return uuid used for Google Places User session. If doesn't exist, it creates new uuid */
	public AutocompleteSessionToken getUUIDSessionTokenGoogle()
	{
		// This token is never stored. It lasts until it is consumed or the process ends, and a new
		// one is made on the next read.
		if (this.uuidSessionTokenGoogle == null || TextUtils.isEmpty(this.uuidSessionTokenGoogle.toString()))
			newUUIDSessionTokenGoogle();
		return this.uuidSessionTokenGoogle;
	}

	/** Create a new uuid for Google Places User session */
	public void newUUIDSessionTokenGoogle()
	{
		this.uuidSessionTokenGoogle = PlacesProxy.newAutocompleteSessionToken();
	}

	/** Consume this UUID after the Google Place search is completed in order to obtain a new UUID */
	public void consumeUUIDSessionTokenGoogle() {
		this.uuidSessionTokenGoogle = null;
	}
}
