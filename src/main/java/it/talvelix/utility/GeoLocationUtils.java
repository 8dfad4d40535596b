/*
 * Location helpers built on Android's Location and Address types: they judge whether a fix is
 * fresh and accurate, measure distances in meters, turn coordinates into addresses and an address
 * string back into a point, and pick the best geocoded address for a position. Reverse geocoding
 * reports through OnReverseGeocodingListener callbacks, and reverseGeocodingSingle wraps those
 * callbacks in an RxJava Single. Every pointsAreClose overload and addressesAreClose ends in
 * distanceBetween. getBestReversedForInput combines distance with isAddressFromGeocodingValid, and
 * it clears and sometimes refills the candidate list held by the RequestConfiguration singleton.
 */
package it.talvelix.utility;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import io.reactivex.Single;

import it.talvelix.base.DraleLia;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EAPoint;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.util.MapsProxy;
import it.talvelix.util.PlacesProxy;
import it.dralelia.map.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GeoLocationUtils {

    public static final String LOG_TAG = GeoLocationUtils.class.getCanonicalName();

    /**
     * Five minutes in milliseconds (300000), the age past which isLocationOld treats a fix as
     * stale.
     */
    private static final int FIVE_MINUTES = 1000 * 60 * 5;
    /**
     * Accuracy limit in meters for isLocationAccurate; it is also the default userConfirmDistance
     * in the three-argument getBestReversedForInput.
     */
    private static final int MAX_ACCURACY = 200;

    static boolean isLocationOld(Location location) {
        Date actualDate = Calendar.getInstance().getTime();
        // Compares the current wall-clock time with the fix's epoch-millisecond time. A fix taken
        // 360000 ms ago is old; one taken exactly 300000 ms ago is not, because the test is
        // strictly greater.
        return (actualDate.getTime() - location.getTime()) > FIVE_MINUTES;
    }

    static boolean isLocationAccurate(Location location) {
        // A fix with no accuracy value counts as inaccurate. Otherwise the radius must be strictly
        // under 200, so 199.9 passes and 200 fails.
        return (location.hasAccuracy() && location.getAccuracy() < MAX_ACCURACY);
    }

    public static boolean isLocationValid(Location location) {
        // Both tests must hold. A Location built by from() has no accuracy set, so it never
        // passes.
        return !isLocationOld(location) && isLocationAccurate(location);
    }

    public static void reverseGeoCoding(final Location location, OnReverseGeocodingListener listener) {

        // Without a platform Geocoder, the listener, if one is given, gets an error at once on the
        // calling thread, and no lookup starts.
        if (!Geocoder.isPresent()) {
            if (listener != null) {
                listener.onAddressResolvingError(location, new RuntimeException(("Missing geocoder")));
            }
            return;
        }

        // The lookup completes later through one of the two callbacks, and both pass the original
        // Location back along with the addresses or the exception.
        PlacesProxy.createClient(DraleLia.getInstance())
                .reverseGeocode(MapsProxy.newLatLng(location.getLatitude(), location.getLongitude()))
                .addOnSuccessListener(addresses -> {
                    listener.onAddressResolved(location, addresses);
                })
                .addOnFailureListener(e -> {
                    listener.onAddressResolvingError(location, e);
                });
    }

    public static Single<List<Address>> reverseGeocodingSingle(final Location location) {
        // Each subscription starts its own lookup. A result or error that arrives after the
        // subscriber has disposed is dropped rather than emitted.
        return Single.create(singleSubscriber -> reverseGeoCoding(location, new OnReverseGeocodingListener() {
            @Override
            public void onAddressResolved(Location location, List<Address> addresses) {
                if (!singleSubscriber.isDisposed()) {
                    singleSubscriber.onSuccess(addresses);
                }
            }

            @Override
            public void onAddressResolvingError(Location location, Exception e) {
                if (!singleSubscriber.isDisposed()) {
                    singleSubscriber.onError(e);
                }
            }
        }));
    }

    public static void reverseGeoCoding(LatLng latLng, OnReverseGeocodingListener listener) {
        // Converts through from(), so the Location the listener receives carries only the
        // coordinates.
        reverseGeoCoding(from(latLng), listener);
    }

    public static Location from(LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.getLatitude());
        location.setLongitude(latLng.getLongitude());
        return location;
    }

    public static float distanceBetween(LatLng latLng1, LatLng latLng2) {
        if (latLng1 == null || latLng2 == null) {
            // This method throws on null, while the pointsAreClose overloads that take an Address,
            // Location or EAAddress return false instead.
            throw new IllegalArgumentException("One or both arguments are NULL");
        }

        float[] result = new float[1];

        // Location.distanceBetween writes the distance in meters into result[0]; only that slot is
        // read.
        Location.distanceBetween(latLng1.getLatitude(), latLng1.getLongitude(),
                latLng2.getLatitude(), latLng2.getLongitude(), result);

        return result[0];
    }

    public static boolean pointsAreClose(LatLng latLng1, LatLng latLng2, int distance) {
        // The comparison is strict: with the default of 10, points 9.5 m apart are close and
        // points exactly 10 m apart are not.
        return distanceBetween(latLng1, latLng2) < distance;
    }

    public static boolean pointsAreClose(LatLng latLng1, LatLng latLng2) {
        return pointsAreClose(latLng1, latLng2, 10);
    }

    public static boolean pointsAreClose(LatLng latLng, Address address) {
        if (latLng == null || address == null) {
            return false;
        }
        LatLng addressLatLng = MapsProxy.newLatLng(address.getLatitude(), address.getLongitude());
        return pointsAreClose(latLng, addressLatLng);
    }

    public static boolean pointsAreClose(Location loc1, LatLng latLng) {
        if (loc1 == null || latLng == null) {
            return false;
        }
        LatLng latLng1 = MapsProxy.newLatLng(loc1.getLatitude(), loc1.getLongitude());
        return pointsAreClose(latLng1, latLng);
    }

    public static boolean pointsAreClose(Location loc, EAAddress eaAddress) {
        if (loc == null || eaAddress == null) {
            return false;
        }
        LatLng latLng = MapsProxy.newLatLng(loc.getLatitude(), loc.getLongitude());
        return pointsAreClose(latLng, eaAddress.getLatLng());
    }

    public static boolean addressesAreClose(EAAddress eaAddress, EAAddress eaAddress1) {
        if (eaAddress == null || eaAddress1 == null) {
            return false;
        }
        return pointsAreClose(eaAddress.getLatLng(), eaAddress1.getLatLng());
    }

    public static EAAddress getBestReversedForInput(List<Address> geocodedAddresses, Location inputLocation) {
        return getBestReversedForInput(geocodedAddresses, inputLocation, false);
    }

    public static EAAddress getBestReversedForInput(List<Address> geocodedAddresses, Location inputLocation, boolean isMandatory) {
        // Defaults to a userConfirmDistance of 200 (MAX_ACCURACY) and a maxConfirmDistance of
        // 1000.
        return getBestReversedForInput(geocodedAddresses, inputLocation, MAX_ACCURACY, 1000, isMandatory);
    }

    public static EAAddress getBestReversedForInput(List<Address> geocodedAddresses, Location inputLocation, int userConfirmDistance, int maxConfirmDistance) {
        return getBestReversedForInput(geocodedAddresses, inputLocation, userConfirmDistance, maxConfirmDistance, false);
    }

    /*
     * Return the address with lower distance from input position
     */
    public static EAAddress getBestReversedForInput(List<Address> geocodedAddresses, Location inputLocation, int userConfirmDistance, int maxConfirmDistance, boolean isMandatory) {
        // Null or empty input returns null before the shared list in RequestConfiguration is
        // touched.
        if (geocodedAddresses == null || geocodedAddresses.isEmpty()) {
            return null;
        }
        EAAddress best = null;
        // Starting at Float.MAX_VALUE lets the first kept candidate become best. Later candidates
        // replace it only when strictly nearer, so on a tie the earlier address is kept.
        float shortestDistance = Float.MAX_VALUE;

        float[] result = new float[1];
        List<EAAddress> addressesAfterGeocoding = new ArrayList<>();
        for (Address add : geocodedAddresses) {
            if (add == null) continue;
            // inputLocation is read for every non-null entry, so it must be non-null whenever the
            // list has one. The single-slot result array is overwritten on each pass.
            Location.distanceBetween(add.getLatitude(), add.getLongitude(), inputLocation.getLatitude(), inputLocation.getLongitude(), result);
            // A candidate must pass the field checks and lie strictly under maxConfirmDistance;
            // with the defaults, an address 1200 m away is dropped.
            if (isAddressFromGeocodingValid(add) && result[0] < maxConfirmDistance) {
                EAAddress candidate = new EAAddress(add);
                // Candidates at or within userConfirmDistance are flagged. With the default of
                // 200, one at 150 m is flagged and one at 350 m is not.
                if(result[0] <= userConfirmDistance) candidate.setUserConfirmAddress();
                addressesAfterGeocoding.add(candidate);
                if (result[0] < shortestDistance) {
                    shortestDistance = result[0];
                    best = candidate;
                }
            }
        }
        // The shared list is cleared on every call that gets past the empty check, so candidates
        // from an earlier lookup do not carry over.
        RequestConfiguration.getInstance().resetAddressesFromGeocoding();
        // All kept candidates are published, and a confirm button is requested, only when even the
        // nearest is beyond userConfirmDistance. With the defaults, candidates at 350 m and 600 m
        // give best = 350 m and both are stored; candidates at 150 m and 600 m store nothing. With
        // no candidates, best stays null.
        if (shortestDistance > userConfirmDistance && best != null) {
            RequestConfiguration.getInstance().setAddressesFromGeocoding(addressesAfterGeocoding);
            best.setNeedConfirmButton(true);
        }

        // isMandatory forces the confirm button even when the nearest address is within
        // userConfirmDistance.
        if(best != null && isMandatory) {
            best.setNeedConfirmButton(true);
        }

        return best;
    }

    public static String getLocality(Address add) {
        // A locality supplied by the provider wins; otherwise the first address line is parsed.
        if (add.getLocality() != null) {
            return add.getLocality();
        }
        else {
            // The first address line must have at least three comma-separated parts, and the
            // second part is taken. For "Street 1, 12345 Town, Country" with postal code 12345,
            // this yields "Town"; a line with only two parts yields null.
            String[] addressArr = add.getAddressLine(0).split(",");
            if (addressArr.length < 3)
                return null;
            String loc = addressArr[1];
            if (add.getPostalCode() != null) {
                loc = loc.replace(add.getPostalCode(), "");
            }
            loc = loc.trim();
            return loc;
        }
    }

    private static boolean isAddressFromGeocodingValid(Address add) {
        if (add == null) return false;
        // An address qualifies only if it has a street name, a street number that is not a
        // hyphenated range such as 12-14, a locality from getLocality, and nonzero latitude and
        // longitude. A coordinate of exactly 0 on either axis rejects it.
        return Utils.isFieldValid(add.getThoroughfare()) && Utils.isFieldValid(add.getSubThoroughfare()) && !Utils.regexCheck(add.getSubThoroughfare(), "(\\d+\\-\\d+)")
                && Utils.isFieldValid(GeoLocationUtils.getLocality(add)) && add.getLatitude() != 0 && add.getLongitude() != 0;
    }

    public static EAPoint getLocationFromAddress(Context context, String strAddress) {

        if (TextUtils.isEmpty(strAddress)) return null;
        EAPoint point;

        Geocoder coder = new Geocoder(context);
        List<Address> address;

        try {

            // Blocking call to the platform geocoder asking for up to 5 matches; only the first is
            // used.
            address = coder.getFromLocationName(strAddress, 5);

            if (address == null || address.isEmpty()) {
                return null;
            }

            Address location = address.get(0);

            point = new EAPoint((location.getLatitude()),
                            (location.getLongitude()));
        } catch (IOException ex) {

            // An I/O failure is printed and gives the same null result as no match.
            ex.printStackTrace();
            point = null;

        }

        return point;
    }
}
