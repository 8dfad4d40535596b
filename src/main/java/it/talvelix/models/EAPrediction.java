/*
 * Wraps one address autocomplete suggestion. It is either copied from an SDK prediction or carries
 * a custom EAAddress, and keeps the place id, the primary and secondary text and the recognised
 * place types. isComplete uses those types to require a house number for street-like results.
 */
package it.talvelix.models;

import it.dralelia.places.AutocompletePrediction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class EAPrediction implements Serializable {
	
	public static final String VALID_TYPE_POI = "point_of_interest";
	private static final String VALID_TYPE_ROUTE = "route";
	private static final String VALID_TYPE_PREMISE = "premise";
	private static final String VALID_TYPE_SA = "street_address";
	/**
	 * find matches any digit run anywhere in the primary text.
	 */
	public static final Pattern numberPattern = Pattern.compile("\\d++");

	private String placeId, addressMain, addressSub;
	private final List<String> terms = new ArrayList<>();
	private final List<String> singleTerms = new ArrayList<>();
	private final List<String> types = new ArrayList<>();
	private EAAddress customAddress;
	private boolean fromSdk = false;
	private boolean lastElement = false;
	
	public EAPrediction() {
		customAddress = null;
	}
	
	public EAPrediction(EAAddress address) {
		
		customAddress = address;
	}

	/**
	 * A null prediction leaves fromSdk false and every field null or empty. Types are checked
	 * independently, so one prediction can carry several.
	 */
	public EAPrediction(AutocompletePrediction prediction) {
		if(prediction != null) {
			fromSdk = true;
			placeId = prediction.getPlaceId();
			addressMain = prediction.getPrimaryText(null);
			addressSub = prediction.getSecondaryText(null);

			if(prediction.isPlaceTypeStreetAddress()) {
				types.add(VALID_TYPE_SA);
			}
			if(prediction.isPlaceTypeRoute()) {
				types.add(VALID_TYPE_ROUTE);
			}
			if(prediction.isPlaceTypePremise()) {
				types.add(VALID_TYPE_PREMISE);
			}
			if(prediction.isPlaceTypePointOfInterest()) {
				types.add(VALID_TYPE_POI);
			}
		}
	}
	
	public String getPlaceId() {
		
		return placeId;
	}
	
	public String getPrimaryAddress() {
		
		return addressMain;
	}
	
	public String getSecondaryAddress() {
		
		return addressSub;
	}
	
	public boolean isLastElement() {
		
		return this.lastElement;
	}
	
	/**
	 * Mirrors the flag onto the custom address so both report the same last row.
	 */
	public void setLastElement(boolean isLast) {
		
		this.lastElement = isLast;

		if (this.customAddress != null) {
			
			this.customAddress.setLastElement(isLast);
		}
	}
	
	public List<String> getTerms() {
		
		return terms;
	}
	
	public List<String> getSingleTerms() {
		
		return singleTerms;
	}
	
	public List<String> getTypes() {
		
		return types;
	}
	
	public EAAddress getCustomAddress() {
		
		return this.customAddress;
	}
	
	/**
	 * Only routes and street addresses need a number: "Via Roma 12" passes and "Via Roma" fails.
	 * Any other type, or no type, counts as complete.
	 */
	public boolean isComplete() {
		
		if (types.contains(VALID_TYPE_ROUTE) || types.contains(VALID_TYPE_SA)) {
			
			return numberPattern.matcher(addressMain).find();
		}
		
		return true;
	}
}
