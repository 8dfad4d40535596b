/*
 * Keeps one process-wide store of ride requests keyed by their "_id", fed from server JSON and
 * notification payloads, and derives active and history views from it. Active and history lists
 * split the store on isActive(), always drop hidden requests, and can be narrowed to business or
 * personal trips by FilterType. History grouping takes two steps: setHistoryMapPerMonth rebuilds
 * historyMapKeys (through getHistory) and historyMapPerMonth, then getHistoryMapPerMonth flattens
 * them, so it returns an empty list until the first has run. A separate map remembers the last
 * Location saved for each active ride.
 */
package it.talvelix.models;

import android.location.Location;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import it.talvelix.models.enums.RequestsStatusEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class EARequests {
	/* modello singleton */
	private static EARequests instance;
	/* mappa delle richieste, usa come chiave l'id della richiesta */
	private ConcurrentHashMap<String, EARequest> requests;
	/**
	 * Requests from the history split, grouped by month key; filled only by setHistoryMapPerMonth,
	 * which clears it first.
	 */
	private ConcurrentHashMap<MonthInfoForRequest, List<EARequest>> historyMapPerMonth;
	/**
	 * Sorted month keys from the last getHistory call; their order sets the order of
	 * getHistoryMapPerMonth.
	 */
	private List<MonthInfoForRequest> historyMapKeys;
	/**
	 * Last position saved for each ride id; rebuilt whole by saveRequestTracking.
	 */
	private HashMap<String, Location> trackPosition;

	protected EARequests() {
		init();
	}

	public static EARequests getInstance() {
		if (instance == null) {
			instance = new EARequests();
		}
		return instance;
	}

	public void reset() {
		// Builds a fresh store and makes it the singleton; the object this is called on keeps its
		// maps, so a caller holding the old reference still sees the old requests.
		instance = new EARequests();
	}

	private void init() {
		requests = new ConcurrentHashMap<>();
		historyMapPerMonth = new ConcurrentHashMap<>();
		historyMapKeys = new ArrayList<>();
		trackPosition = new HashMap<>();
	}

	public int size() {
		return requests.size();
	}

	public EARequest setRequest(JSONObject requestJson) throws JSONException {

		if (requestJson == null) {
			return null;
		}

		EARequest request;

		JSONObject json = null;
		// Expects a wrapper such as {"request": {"_id": ...}, "vehicle": {...}}; without a nested
		// "request" holding "_id" the method returns null.
		if (requestJson.has("request")) {
			json = requestJson.getJSONObject("request");
		}

		JSONObject vehicleJson = null;
		if (requestJson.has("vehicle")) {
			vehicleJson = requestJson.getJSONObject("vehicle");
		}

		if (json != null && json.has("_id")) {
			String id = json.getString("_id");

			// A known id is updated in place, so references held elsewhere see the new data; a new
			// request is stored only if isValid(), but it is returned either way, so a caller may
			// get a request that getRequest cannot find.
			if (requests.containsKey(id)) {
				request = requests.get(id);
				request.createOrUpdate(json, vehicleJson);
			} else {
				request = new EARequest(json, vehicleJson);
				if (request.isValid()) {
					requests.put(id, request);
				}
			}

			return request;

		} else {
			return null;
		}
	}

	public String getIdFromJson(JSONObject requestJson) throws JSONException {
		if (requestJson == null) {
			return null;
		}
		// A top-level "_id" wins over one nested in "request"; if neither exists, null is
		// returned.
		if (requestJson.has("_id")) {
			return requestJson.getString("_id");
		} else if (requestJson.has("request")) {
			requestJson = requestJson.getJSONObject("request");
			if (requestJson.has("_id")) {
				return requestJson.getString("_id");
			}
		}
		return null;
	}

	public RequestsStatusEnum getStatusFromjson(JSONObject requestJson) throws JSONException {
		if (requestJson == null) {
			return null;
		}
		// A missing "state" gives NONE, while a null object gives null.
		if (requestJson.has("state")) {
			return RequestsStatusEnum.toEnum(requestJson.getString("state"));
		}
		return RequestsStatusEnum.NONE;
	}

	public EARequest setRequestFromNotification(JSONObject requestJson) throws JSONException {
		EARequest request;

		if (requestJson == null) {
			return null;
		}

		// Same merge as setRequest, but the payload is the request itself and no vehicle data is
		// passed.
		if (requestJson.has("_id")) {
			String id = requestJson.getString("_id");

			if (requests.containsKey(id)) {
				request = requests.get(id);
				request.createOrUpdate(requestJson, null);
			} else {
				request = new EARequest(requestJson, null);
				if (request.isValid()) {
					requests.put(id, request);
				}
			}
			return request;

		} else {
			return null;
		}
	}

	public Collection<EARequest> getRequests() {
		return requests.values();
	}

	/**
	 * Drops null entries and returns a List, which getActiveRequestsSorted and getHistorySorted
	 * rely on when they cast; reverseOrder true sorts by EARequest's natural ordering, false by
	 * EARequest.compareDate.
	 */
	private Collection<EARequest> sortCollection(Collection<EARequest> requests, boolean reverseOrder) {

		List<EARequest> requestCollection = CollectionsKt.filterNotNull(requests);

		if (reverseOrder) {
			Collections.sort(requestCollection);
		} else {
			Collections.sort(requestCollection, EARequest.compareDate);
		}

		return requestCollection;
	}

	public EARequest getRequest(String requestId) {
		if (!TextUtils.isEmpty(requestId)) {
			return requests.get(requestId);
		}
		return null;
	}

	public void putRequest(EARequest request) {
		// Overwrites any request with the same id, without the isValid check that setRequest
		// applies.
		requests.put(request.getId(), request);
	}

	/**
	 * Ritorna la lista delle corse attive
	 */
	public List<EARequest> getActiveRequests() {
		return getActiveRequests(FilterType.ALL);
	}

	public List<EARequest> getActiveRequests(FilterType filterType) {

		Collection<EARequest> collection = getRequests();

		Stream<EARequest> activeStream = Stream.of(collection)
				.filter(value -> value.isActive() && !value.isHidden())
				.filter(request -> {
					// A null filter or ALL keeps every active, visible request; BUSINESS keeps
					// business trips and PERSONAL keeps the rest.
					if (filterType != null && filterType != FilterType.ALL) {
						switch (filterType) {
							case BUSINESS:
								return request.isBusinessTrip();
							case PERSONAL:
								return !request.isBusinessTrip();
							case ALL:
							default:
								return false;
						}
					}
					return true;
				});


		return activeStream.collect(Collectors.toList());
	}

	public List<EARequest> getActiveRequestsSorted(FilterType filterType) {
		return (List<EARequest>) sortCollection(getActiveRequests(filterType), false);
	}

	public List<EARequest> getHistory(FilterType filterType) {

		final List<MonthInfoForRequest> possibleKeys = new ArrayList<>();

		Collection<EARequest> collection = getRequests();

		Stream<EARequest> historyStream = Stream.of(collection)
				.filter(value -> !value.isActive() && !value.isHidden())
				.filter(request -> {

					boolean retVal = true;

					if (filterType != null && filterType != FilterType.ALL) {
						switch (filterType) {
							case BUSINESS:
								retVal = request.isBusinessTrip();
								break;
							case PERSONAL:
								retVal = !request.isBusinessTrip();
								break;
							case ALL:
							default:
								retVal = false;
						}
					}

					// Only requests that pass the filter add a month key; contains() relies on
					// MonthInfoForRequest equality, so each month appears once.
					if (retVal) {
						MonthInfoForRequest key = MonthInfoForRequest.getInstanceForRequest(request);
						if (key != null && !possibleKeys.contains(key)) {
							possibleKeys.add(key);
						}
					}

					return retVal;
				});

		List<EARequest> history = historyStream.collect(Collectors.toList());

		// Keys are replaced only when at least one was found; if the filtered history is empty,
		// historyMapKeys keeps the keys from the previous call.
		if (!possibleKeys.isEmpty()) {
			if (historyMapKeys == null) {
				historyMapKeys = new ArrayList<MonthInfoForRequest>();
			} else {
				historyMapKeys.clear();
			}

			Collections.sort(possibleKeys);

			historyMapKeys.addAll(possibleKeys);
		}

		return history;
	}

	private List<EARequest> getHistorySorted(FilterType filterType) {

		return (List<EARequest>) sortCollection(getHistory(filterType), true);
	}

	public List<Object> getHistoryMapPerMonth() {
		// Returns an empty list until setHistoryMapPerMonth has filled both the keys and the map.
		if (historyMapKeys == null || historyMapKeys.isEmpty() || historyMapPerMonth == null || historyMapPerMonth.isEmpty()) {
			return new ArrayList<>();
		}

		List<Object> retVal = new ArrayList<>();

		// Flattens into headers and rows: keys [A, B] with A -> [r1, r2] and B -> [r3] give [A,
		// r1, r2, B, r3]; keys with no list in the map are left out.
		for (MonthInfoForRequest key : historyMapKeys) {
			List<EARequest> values = historyMapPerMonth.get(key);
			if (values == null) {
				continue;
			}
			retVal.add(key);
			retVal.addAll(values);
		}

		return retVal;
	}

	public void setHistoryMapPerMonth(FilterType filterType) {

		// The map is cleared before the early returns, so an empty history leaves no month groups.
		historyMapPerMonth.clear();

		// Calling getHistorySorted here also refreshes historyMapKeys, so the loop below uses keys
		// built from the same filter.
		List<EARequest> requestList = getHistorySorted(filterType);

		if (requestList == null || requestList.isEmpty()) {
			return;
		}

		if (historyMapKeys == null || historyMapKeys.isEmpty()) {
			return;
		}

		for (MonthInfoForRequest info : historyMapKeys) {

			if (info != null) {

				if (info.getCanRequestsHaveAnomaly() == null) {
					info.setCanRequestsHaveAnomaly(new ArrayList<Boolean>());
				} else {
					info.getCanRequestsHaveAnomaly().clear();
				}

				List<EARequest> monthRequestList = Stream.of(requestList).filter(new Predicate<EARequest>() {
					@Override
					public boolean test(EARequest request) {
						// Each request matched to this month appends its canHaveAnomaly() to the
						// key's list, so that list follows the same order as monthRequestList.
						boolean isValid = info.isValidForRequest(request);
						if (isValid) {
							info.getCanRequestsHaveAnomaly().add(request.canHaveAnomaly());
						}
						return isValid;
					}
				}).collect(Collectors.toList());

				// A month with no matching request gets no map entry and is skipped by
				// getHistoryMapPerMonth.
				if (monthRequestList != null && !monthRequestList.isEmpty()) {
					historyMapPerMonth.put(info, monthRequestList);
				}
			}
		}
	}

	public void saveRequestTracking(Location position) {
		// Clearing first drops positions of rides that are no longer active; every active, visible
		// ride then maps to the same Location object.
		clearActiveTrack();

		List<EARequest> rides = getActiveRequests();
		if (rides.size() > 0) {
			for (EARequest ride : rides) {
				saveActiveTrack(ride.getId(), position);
			}
		}
	}

	private void saveActiveTrack(String id, Location position) {
		if (trackPosition == null) {
			trackPosition = new HashMap<>();
		}

		trackPosition.put(id, position);
	}

	public Location getActiveTrackFromRideId(String rideId) {
		if (!trackPosition.isEmpty() && trackPosition.containsKey(rideId)) {
			return trackPosition.get(rideId);
		}
		return null;
	}

	public void clearActiveTrack() {
		trackPosition.clear();
	}

	public void removeActiveRequests() {

		// Removing while iterating keySet is allowed for ConcurrentHashMap, whose iterators do not
		// throw ConcurrentModificationException.
		for (String key : requests.keySet()) {
			EARequest request = requests.get(key);
			if (request.isActive()) {
				requests.remove(key);
			}
		}
	}

	public void removeActiveRequest(String requestId){
		EARequest request = requests.get(requestId);
		// Does nothing for an unknown id or a request that is not active.
		if(request != null && request.isActive()){
			requests.remove(requestId);
		}
	}

	public void removeHistoryRequests() {

		for (String key : requests.keySet()) {
			EARequest request = requests.get(key);
			// Keeps active requests and removes every other one, the counterpart of
			// removeActiveRequests.
			if (!request.isActive()) {
				requests.remove(key);
			}
		}
	}

	/********************************************************************************************
	 *
	 * enum di supporto FilterType
	 *
	 ********************************************************************************************/

	public static enum FilterType {
		ALL,
		BUSINESS,
		PERSONAL
	}
}
