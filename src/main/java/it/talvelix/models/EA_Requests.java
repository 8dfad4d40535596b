/*
 * Keeps one shared store of ride requests, keyed by their "_id". It is filled from server JSON or
 * notification payloads and queried as active or past requests. The active list and the history
 * both read the same map, skip hidden requests and take an optional business/personal filter.
 * History is grouped by month in two steps: setHistoryMapPerMonth must run first, since it
 * rebuilds the sorted month keys and the per-month buckets, and getHistoryMapPerMonth then
 * flattens them for display. A separate map remembers the last tracked location for each active
 * request id.
 */
package it.talvelix.models;

import android.location.Location;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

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

public class EA_Requests {
    /**
     * Created on the first getInstance call; reset swaps in a fresh instance, so callers that kept
     * the old reference keep the old data.
     */
    private static EA_Requests instance;


    /**
     * Every request known to the store, keyed by its "_id"; active and past requests both live
     * here and are told apart only by isActive.
     */
    private ConcurrentHashMap<String, EA_Request> requests;

    /**
     * Month buckets built by setHistoryMapPerMonth; a month gets an entry only if at least one
     * filtered past request falls in it.
     */
    private ConcurrentHashMap<MonthInfoForRequest, List<EA_Request>> historyMapPerMonth;

    /**
     * Month keys in sorted order, refreshed by getHistory; getHistoryMapPerMonth walks them so its
     * output follows that order.
     */
    private List<MonthInfoForRequest> historyMapKeys;


    /**
     * Last location recorded for each active request id; every active request gets the same
     * Location on each save.
     */
    private HashMap<String, Location> trackPosition;

    public enum FilterType {
        ALL,
        BUSINESS,
        PERSONAL
    }


    protected EA_Requests() {
        init();
    }

    public static EA_Requests getInstance() {

        if (instance == null) {
            instance = new EA_Requests();
        }
        return instance;
    }


    /**
     * Replaces the shared instance rather than clearing this one, so later getInstance calls see
     * empty maps.
     */
    public void reset() {
        instance = new EA_Requests();
    }

    private void init() {
        requests = new ConcurrentHashMap<>();
        historyMapPerMonth = new ConcurrentHashMap<>();
        historyMapKeys = new ArrayList<>();

        trackPosition = new HashMap<>();
    }

    //CRUD OPERATIONS


    public int size() {
        return requests.size();
    }


    /**
     * Reads the "request" object and the optional "vehicle" object and merges them into the store
     * by "_id". A known id is updated in place whatever its validity. A new request is stored only
     * if isValid, but it is returned either way, so a caller may get a request that getRequest
     * cannot find. Returns null when jsonData is null or has no "request" with an "_id".
     */
    public EA_Request setRequest(JSONObject jsonData) throws JSONException {
        if (jsonData == null) {
            return null;
        }
        EA_Request request = null;
        JSONObject jRequest = null;
        JSONObject jVehicle = null;
        if (jsonData.has("request")) {
            jRequest = jsonData.getJSONObject("request");
        }
        if (jsonData.has("vehicle")) {
            jVehicle = jsonData.getJSONObject("vehicle");
        }

        if (jRequest != null && jRequest.has("_id")) {
            String id = jRequest.getString("_id");
            if (requests.containsKey(id)) {
                request = requests.get(id);
                request.createOrUpdate(jRequest, jVehicle);
            } else {
                request = new EA_Request(jRequest, jVehicle);
                if (request.isValid()) {
                    requests.put(id, request);
                }
            }
        }

        return request;

    }

    /**
     * Looks for "_id" at the top level first, then inside "request"; e.g. {"request":{"_id":"x"}}
     * gives "x", and a top-level "_id" wins over the nested one.
     */
    public String getIdFromjson(JSONObject jsonData) throws JSONException {
        if (jsonData == null) {
            return null;
        }

        if (jsonData.has("_id")) {
            return jsonData.getString("_id");
        }

        if (jsonData.has("request")) {
            JSONObject jRequest = jsonData.getJSONObject("request");
            if (jRequest.has("_id")) {
                return jRequest.getString("_id");
            }
        }

        return null;
    }

    /**
     * Null input gives null, while a payload without "state" gives NONE, so callers can tell the
     * two cases apart.
     */
    public RequestsStatusEnum getStatusFromjson(JSONObject jsonData) throws JSONException {
        if (jsonData == null) {
            return null;
        }
        if (jsonData.has("state")) {
            return RequestsStatusEnum.toEnum(jsonData.getString("state"));
        }

        return RequestsStatusEnum.NONE;
    }


    /**
     * Same merge as setRequest, but the payload is the request object itself and no vehicle data
     * is passed.
     */
    public EA_Request setRequestFromNotification(JSONObject jRequest) throws JSONException {

        if (jRequest == null) {
            return null;
        }

        EA_Request request = null;


        if (jRequest.has("_id")) {
            String id = jRequest.getString("_id");
            if (requests.containsKey(id)) {
                request = requests.get(id);
                request.createOrUpdate(jRequest, null);
            } else {
                request = new EA_Request(jRequest, null);
                if (request.isValid()) {
                    requests.put(id, request);
                }
            }
        }

        return request;

    }

    /**
     * Returns the live values view of the map, so later puts and removals show through it.
     */
    public Collection<EA_Request> getRequests() {

        return requests.values();
    }

    /**
     * Copies the non-null entries into a new list before sorting, so the input stays in its own
     * order. With true the copy is sorted by EA_Request's natural ordering, with false by
     * EA_Request.compareDate. The result is a List, which the callers' casts rely on.
     */
    private Collection<EA_Request> sortCollection(Collection<EA_Request> requests, boolean descending) {
        List<EA_Request> activeRequests = CollectionsKt.filterNotNull(requests);
        if (descending) {
            Collections.sort(activeRequests);
        } else {
            Collections.sort(activeRequests, EA_Request.compareDate);
        }


        return activeRequests;

    }

    public EA_Request getRequest(String id) {
        if (!TextUtils.isEmpty(id)) {
            return requests.get(id);
        }
        return null;
    }


    /**
     * Keyed by getId(), so a request with the same id replaces the stored one.
     */
    public void putRequest(EA_Request request) {
        requests.put(request.getId(), request);
    }

    public List<EA_Request> getActiveRequests() {
        return getActiveRequests(FilterType.ALL);
    }


    /**
     * Keeps active, non-hidden requests. A null or ALL filter keeps them all, BUSINESS keeps
     * business trips and PERSONAL keeps the rest.
     */
    public List<EA_Request> getActiveRequests(FilterType filter) {


         List<EA_Request> activeRequest = Stream.of(getRequests()).filter(request -> {
            if (!request.isActive() || request.isHidden()) {
                return false;
            }

            if (filter != null && filter != FilterType.ALL) {

                if (filter == FilterType.BUSINESS) {
                    return request.isBusinessTrip();
                }

                if (filter == FilterType.PERSONAL) {
                    return !request.isBusinessTrip();
                }

                return false;

            }

            return true;

        }).collect(Collectors.toList());

        return activeRequest;

    }

    public List<EA_Request> getActiveRequestsSorted(FilterType filter) {

        return (List<EA_Request>) sortCollection(getActiveRequests(filter), false);

    }


    /**
     * Returns the inactive, non-hidden requests that pass the filter, unsorted, and also collects
     * each distinct month they belong to. Those months are sorted and replace historyMapKeys only
     * when at least one was found; with none, the earlier keys stay.
     */
    public List<EA_Request> getHistory(FilterType filter) {

        List<MonthInfoForRequest> newList = new ArrayList<>();

        List<EA_Request> data = Stream.of(getRequests()).filter(request -> {

            if (request.isActive() || request.isHidden()) {
                return false;
            }

            // Set when the request falls on the other side of the business/personal split from the
            // filter.
            boolean canblockAccess = false;

            if (filter != null && filter != FilterType.ALL) {

                if (filter == FilterType.BUSINESS) {
                    canblockAccess = !request.isBusinessTrip();
                } else if (filter == FilterType.PERSONAL) {
                    canblockAccess = request.isBusinessTrip();
                }
            }

            if (canblockAccess) {
                return false;
            }

            // A request whose month comes back null still counts as history but adds no month key.
            MonthInfoForRequest monthInfo = MonthInfoForRequest.getInstanceForRequest(request);
            // contains relies on MonthInfoForRequest equality to keep one key per month.
            if (monthInfo != null && !newList.contains(monthInfo)) {
                newList.add(monthInfo);
            }

            return true;


        }).collect(Collectors.toList());

        if (!newList.isEmpty()) {
            if (historyMapKeys == null) {
                historyMapKeys = new ArrayList<>();
            } else {
                historyMapKeys.clear();
            }

            Collections.sort(newList);

            historyMapKeys.addAll(newList);
        }


        return data;

    }

    /**
     * Passes true, so history is ordered by EA_Request's natural ordering rather than by
     * compareDate.
     */
    private List<EA_Request> getHistorySorted(FilterType filter) {

        return (List<EA_Request>) sortCollection(getHistory(filter), true);

    }

    /**
     * Must run before getHistoryMapPerMonth. It clears the buckets, runs getHistory (which
     * refreshes historyMapKeys) and fills one bucket per key from the sorted history. If the
     * filtered history is empty the buckets stay empty, and getHistoryMapPerMonth then returns an
     * empty list.
     */
    public void setHistoryMapPerMonth(FilterType filter) {
        historyMapPerMonth.clear();
        List<EA_Request> requests = getHistorySorted(filter);

        if (requests == null || requests.isEmpty()) {
            return;
        }
        if (historyMapKeys == null || historyMapKeys.isEmpty()) {
            return;
        }

        // Each key filters the full history list, so a request goes into every month whose
        // isValidForRequest accepts it.
        for (MonthInfoForRequest monthInfo : historyMapKeys) {
            if (monthInfo != null) {

                // The anomaly list is rebuilt for each month and filled inside the filter with one
                // Boolean per bucketed request, in the same order, so index i matches the i-th
                // request of the bucket.
                if (monthInfo.getCanRequestsHaveAnomaly() == null) {
                    monthInfo.setCanRequestsHaveAnomaly(new ArrayList<>());
                } else {
                    monthInfo.getCanRequestsHaveAnomaly().clear();
                }

                List<EA_Request> data = Stream.of(requests).filter(request -> {

                    if (monthInfo.isValidForRequest(request)) {
                        monthInfo.getCanRequestsHaveAnomaly().add(request.canHaveAnomaly());
                        return true;
                    }

                    return false;

                }).collect(Collectors.toList());

                if (data != null && !data.isEmpty()) {
                    historyMapPerMonth.put(monthInfo, data);
                }

            }
        }


    }


    /**
     * Returns [month, its requests..., next month, ...] in historyMapKeys order; e.g. keys A and B
     * with buckets [r1, r2] and [r3] give [A, r1, r2, B, r3]. The list is empty when either the
     * keys or the buckets are empty.
     */
    public List<Object> getHistoryMapPerMonth() {
        List<Object> mapPerMonthList;

        if (historyMapKeys == null || historyMapKeys.isEmpty()) {
            return new ArrayList<>();
        }

        if (historyMapPerMonth == null || historyMapPerMonth.isEmpty()) {
            return new ArrayList<>();
        }


        //flatten into a list: each month followed by its requests
        mapPerMonthList = new ArrayList<>();
        for (MonthInfoForRequest monthInfo : historyMapKeys) {
            // A month with no bucket (its filtered list came out empty) is skipped.
            List<EA_Request> values = historyMapPerMonth.get(monthInfo);
            if (values == null) {
                continue;
            }
            mapPerMonthList.add(monthInfo);
            mapPerMonthList.addAll(values);
        }


        return mapPerMonthList;
    }


    /**
     * Clears old positions first, so ids of requests that are no longer active drop out, then
     * stores the same location under each active request's id.
     */
    public void saveRequestTracking(Location locationTracked) {

        clearActiveTrack();

        List<EA_Request> activeRequests = getActiveRequests();
        if (activeRequests.size() > 0) {
            for (EA_Request activeRequest : activeRequests) {
                saveActiveTrack(activeRequest.getId(), locationTracked);
            }
        }

    }


    private void saveActiveTrack(String rideId, Location locationTracked) {
        if (trackPosition == null) {
            trackPosition = new HashMap<>();
        }
        trackPosition.put(rideId, locationTracked);
    }

    /**
     * Returns null for an id with no recorded position.
     */
    public Location getActiveTrackFromRideId(String rideId) {


        if (!trackPosition.isEmpty() && trackPosition.containsKey(rideId)) {
            return trackPosition.get(rideId);
        }

        return null;

    }


    public void clearActiveTrack() {
        trackPosition.clear();
    }

    /**
     * Iteration over a ConcurrentHashMap's keys allows removal during the loop, so entries can be
     * deleted while walking the keys.
     */
    public void removeActiveRequests() {
        for (String id : requests.keySet()) {
            EA_Request request = requests.get(id);
            if (request.isActive()) {
                requests.remove(id);
            }
        }
    }

    /**
     * Removes the request only when the id is present and the request is still active; past
     * requests are left for the history.
     */
    public void removeActiveRequest(String requestId) {
        EA_Request request = requests.get(requestId);
        if (request == null || !request.isActive()) {
            return;
        }
        requests.remove(requestId);
    }

    /**
     * Mirror of removeActiveRequests: drops every inactive request and keeps the active ones.
     */
    public void removeHistoryRequests() {
        for (String id : requests.keySet()) {
            EA_Request request = requests.get(id);
            if (!request.isActive()) {
                requests.remove(id);
            }
        }
    }
}
