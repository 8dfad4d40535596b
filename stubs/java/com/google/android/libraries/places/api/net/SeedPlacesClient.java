// Stand-in for the Google Places SDK (served, but it answers only from Google's servers, which can't be had here): only the members the app calls.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Places search over a small seed list of places (plus any a test or the start command adds with
 * {@link #addPlace}): a prediction for each place whose name and address hold every word of the
 * query, filtered by country and restriction, places inside the bias first, at most five.
 */
public final class SeedPlacesClient implements PlacesClient {
    private static final int INVALID_REQUEST = 9012;
    private static final int NOT_FOUND = 9013;
    private static final int MAX_PREDICTIONS = 5;

    private static final List<Entry> PLACES = new ArrayList<>();

    private static final class Entry {
        final Place place;
        final String country;

        Entry(Place place, String country) {
            this.place = place;
            this.country = country;
        }
    }

    static {
        seed("Piazza Vittorio Emanuele II", "Piazza Vittorio Emanuele II, 02100 Rieti RI, Italia", 42.40427, 12.86226, "Rieti", "02100", Place.Type.ROUTE);
        seed("Stazione di Rieti", "Piazza Mazzini, 02100 Rieti RI, Italia", 42.40820, 12.85930, "Rieti", "02100", Place.Type.TRAIN_STATION, Place.Type.POINT_OF_INTEREST);
        seed("Via Roma 10", "Via Roma 10, 02100 Rieti RI, Italia", 42.40350, 12.86000, "Rieti", "02100", Place.Type.STREET_ADDRESS);
        seed("Colosseo", "Piazza del Colosseo, 00184 Roma RM, Italia", 41.89021, 12.49223, "Roma", "00184", Place.Type.POINT_OF_INTEREST);
        seed("Roma Termini", "Piazza dei Cinquecento, 00185 Roma RM, Italia", 41.90106, 12.50093, "Roma", "00185", Place.Type.TRAIN_STATION, Place.Type.POINT_OF_INTEREST);
        seed("Via del Corso 100", "Via del Corso 100, 00186 Roma RM, Italia", 41.90104, 12.48047, "Roma", "00186", Place.Type.STREET_ADDRESS);
        seed("Aeroporto di Fiumicino", "Via dell'Aeroporto di Fiumicino, 00054 Fiumicino RM, Italia", 41.80028, 12.23890, "Fiumicino", "00054", Place.Type.AIRPORT, Place.Type.POINT_OF_INTEREST);
        seed("Duomo di Milano", "Piazza del Duomo, 20122 Milano MI, Italia", 45.46420, 9.19190, "Milano", "20122", Place.Type.POINT_OF_INTEREST);
        seed("Milano Centrale", "Piazza Duca d'Aosta, 20124 Milano MI, Italia", 45.48593, 9.20443, "Milano", "20124", Place.Type.TRAIN_STATION, Place.Type.POINT_OF_INTEREST);
        seed("Palazzo Vecchio", "Piazza della Signoria, 50122 Firenze FI, Italia", 43.76933, 11.25561, "Firenze", "50122", Place.Type.PREMISE, Place.Type.POINT_OF_INTEREST);
    }

    private static void seed(String name, String address, double lat, double lng, String city, String postalCode, Place.Type... types) {
        List<AddressComponent> components = Arrays.asList(
                AddressComponent.newInstance(city, Arrays.asList("locality", "political")),
                AddressComponent.newInstance(postalCode, Collections.singletonList("postal_code")),
                AddressComponent.newInstance("Italia", Arrays.asList("country", "political")));
        // Seeds get the ids seed-1 to seed-10 in the order above rather than opaque service ids,
        // and fetchPlace finds a place only by this exact id.
        String id = "seed-" + (PLACES.size() + 1);
        PLACES.add(new Entry(new Place(id, name, address, new LatLng(lat, lng),
                AddressComponents.newInstance(components), Arrays.asList(types)), "IT"));
    }

    /** Adds a place that searches will find from now on. */
    public static synchronized void addPlace(Place place, String countryCode) {
        PLACES.add(new Entry(place, countryCode));
    }

    /**
     * The task is already complete when it is returned, unlike the SDK's, which completes only
     * after Google's servers answer; results come from PLACES alone.
     */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery();
        if (query == null || query.trim().isEmpty()) {
            return Tasks.forException(new ApiException(new Status(INVALID_REQUEST, "INVALID_REQUEST: empty query")));
        }
        String[] words = normalize(query).split("[\\s,]+");
        List<Entry> inside = new ArrayList<>();
        List<Entry> outside = new ArrayList<>();
        synchronized (SeedPlacesClient.class) {
            for (Entry e : PLACES) {
                if (request.getCountry() != null && !request.getCountry().equalsIgnoreCase(e.country)) continue;
                if (request.getLocationRestriction() instanceof RectangularBounds
                        && !((RectangularBounds) request.getLocationRestriction()).contains(e.place.getLatLng())) continue;
                if (!matches(e.place, words)) continue;
                boolean biased = request.getLocationBias() instanceof RectangularBounds
                        && ((RectangularBounds) request.getLocationBias()).contains(e.place.getLatLng());
                (biased ? inside : outside).add(e);
            }
        }
        inside.addAll(outside);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Entry e : inside.subList(0, Math.min(MAX_PREDICTIONS, inside.size()))) {
            predictions.add(new AutocompletePrediction(e.place.getId(), e.place.getName(), e.place.getAddress(), e.place.getTypes(), query));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.unmodifiableList(predictions)));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        synchronized (SeedPlacesClient.class) {
            for (Entry e : PLACES) {
                if (e.place.getId().equals(request.getPlaceId())) {
                    List<Place.Field> fields = request.getPlaceFields() == null ? Collections.emptyList() : request.getPlaceFields();
                    return Tasks.forResult(new FetchPlaceResponse(e.place.only(fields)));
                }
            }
        }
        return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND: " + request.getPlaceId())));
    }

    private static boolean matches(Place place, String[] words) {
        String text = normalize(place.getName() + " " + place.getAddress());
        for (String w : words) {
            if (w.isEmpty()) continue;
            // A query word must begin a word of the name and address, after accents are stripped
            // and case is lowered: the query "roma term" matches Roma Termini, as "roma" starts
            // the text and " term" occurs in it, but "ermini" matches nothing.
            if (!(text.startsWith(w) || text.contains(" " + w) || text.contains("'" + w))) return false;
        }
        return true;
    }

    private static String normalize(String s) {
        String n = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return n.toLowerCase(Locale.ROOT).replace(',', ' ').trim();
    }
}
