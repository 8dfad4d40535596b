/*
 * Wraps one address autocomplete suggestion and decides whether it is precise enough to use. The
 * suggestion is built either from an SDK AutocompletePrediction or around a custom EA_Address. The
 * SDK constructor copies the place id and the primary and secondary text, and turns the
 * prediction's four place-type flags into type strings. isComplete then checks those types against
 * the digits in the primary text. setLastElement copies its flag onto the wrapped custom address,
 * so the two stay in sync.
 */
package it.talvelix.models;

import it.dralelia.places.AutocompletePrediction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EA_Prediction implements Serializable{

    private static final String VALID_TYPE_SA = "street_address";
    private static final String VALID_TYPE_ROUTE = "route";
    private static final String VALID_TYPE_PREMISE = "premise";
    public static final String VALID_TYPE_POI = "point_of_interest";

    /**
     * find() succeeds on any run of one or more digits anywhere in the text. For example, "Via
     * Roma 12" matches and "Via Roma" does not.
     */
    public static final Pattern numberPattern = Pattern.compile("\\d++");

    private EA_Address customAddress;
    private String placeId;
    private String addressMain;
    private String addressSub;

    private List<String> terms = new ArrayList<>();
    private List<String> singleTerms = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    /**
     * Set only by the AutocompletePrediction constructor, and only when the prediction passed in
     * is non-null.
     */
    private boolean fromSdk = false;
    private boolean lastElement = false;

    public EA_Prediction() {

    }

    public EA_Prediction(EA_Address customAddress) {
        this.customAddress = customAddress;
    }

    /**
     * A null prediction leaves every field at its default: no place id or text, an empty types
     * list, and fromSdk false.
     */
    public EA_Prediction(AutocompletePrediction prediction) {
        super();
        if (prediction != null) {
            fromSdk = true;
            placeId = prediction.getPlaceId();
            addressMain = prediction.getPrimaryText(null);
            addressSub = prediction.getSecondaryText(null);
            // The checks are independent, so one prediction can add several types, in the order
            // street_address, route, premise, point_of_interest.
            if (prediction.isPlaceTypeStreetAddress()) this.types.add(VALID_TYPE_SA);
            if (prediction.isPlaceTypeRoute()) this.types.add(VALID_TYPE_ROUTE);
            if (prediction.isPlaceTypePremise()) this.types.add(VALID_TYPE_PREMISE);
            if (prediction.isPlaceTypePointOfInterest()) this.types.add(VALID_TYPE_POI);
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
        return lastElement;
    }

    public void setLastElement(boolean lastElement) {
        this.lastElement = lastElement;
        // Only the custom-address constructor sets customAddress, so SDK-built predictions keep
        // the flag locally.
        if (customAddress != null) {
            customAddress.setLastElement(lastElement);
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

    public EA_Address getCustomAddress() {
        return customAddress;
    }

    public boolean isComplete() {

        // streets and routes are complete only when they carry a house number
        boolean check = true;
        // Only route and street_address need a number. A premise-only, POI-only or typeless
        // prediction keeps check at true and counts as complete.
        if (types.contains(VALID_TYPE_ROUTE) || types.contains(VALID_TYPE_SA)) {
            Matcher m = numberPattern.matcher(addressMain);
            check = m.find();
        }

        return check;
    }
}
