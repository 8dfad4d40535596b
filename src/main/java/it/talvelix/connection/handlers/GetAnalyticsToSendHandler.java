/*
 * Turns a server summary of ended rides into one-time analytics milestone events. The response's
 * "analytics" object holds three categories, "single", "shared" and "business", each giving an
 * all-time count, a seven-day count and a thirty-day count. Each count goes to calculate, which
 * uses getRightAnalytics to pick that category's seven milestone event names and sends every
 * milestone the count has reached. checkIfSentAndSend keeps a flag per event name through
 * Preferences, so an event goes to Firebase only on the first response that reaches it. If any
 * category's all-time count is positive, a first-ride user property is also set.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Preferences;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetAnalyticsToSendHandler extends BasicJsonHandler {

    /**
     * Holds the fully qualified class name, not the simple name, because it comes from getName().
     */
    private static final String LOG_TAG = GetAnalyticsToSendHandler.class.getName();

    public GetAnalyticsToSendHandler(Context context, OnSuccessResponse onSuccessResponse,
                           OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public GetAnalyticsToSendHandler(final Context context, OnStartFunction onStartFunction,
                           OnSuccessResponse onSuccessResponse,
                           OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public GetAnalyticsToSendHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);

        if(response.has("analytics")) {
            JSONObject analytics = response.optJSONObject("analytics");

            if(analytics != null && analytics.length() > 0) {
                // Adds up only the three all-time "ended_requests" counts. The seven-day and
                // thirty-day counts never contribute, so single 0 and shared 3 give a total of 3.
                int total = 0;

                JSONObject singleRides = analytics.optJSONObject("single");

                if(singleRides != null) {
                    int ridesNumber = singleRides.optInt("ended_requests");
                    total += ridesNumber;

                    calculate(ridesNumber, RideType.SINGLE_TOTAL);

                    ridesNumber = singleRides.optInt("ended_requests_seven_days");
                    calculate(ridesNumber, RideType.SINGLE_WEEK);

                    ridesNumber = singleRides.optInt("ended_requests_thirty_days");
                    calculate(ridesNumber, RideType.SINGLE_MONTH);
                }

                JSONObject sharedRides = analytics.optJSONObject("shared");

                if(sharedRides != null) {
                    int ridesNumber = sharedRides.optInt("ended_requests");
                    total += ridesNumber;

                    calculate(ridesNumber, RideType.SHARED_TOTAL);

                    ridesNumber = sharedRides.optInt("ended_requests_seven_days");
                    calculate(ridesNumber, RideType.SHARED_WEEK);

                    ridesNumber = sharedRides.optInt("ended_requests_thirty_days");
                    calculate(ridesNumber, RideType.SHARED_MONTH);
                }

                JSONObject businessRides = analytics.optJSONObject("business");

                if(businessRides != null) {
                    int ridesNumber = businessRides.optInt("ended_requests");
                    total += ridesNumber;

                    calculate(ridesNumber, RideType.BUSINESS_TOTAL);

                    ridesNumber = businessRides.optInt("ended_requests_seven_days");
                    calculate(ridesNumber, RideType.BUSINESS_WEEK);

                    ridesNumber = businessRides.optInt("ended_requests_thirty_days");
                    calculate(ridesNumber, RideType.BUSINESS_MONTH);
                }

                // The property is only ever set to true here. A total of 0 leaves any value stored
                // earlier as it is.
                if(total > 0)
                    FirebaseAnalyticsUtils.setFirstRideUserProperty(true);
            }
        }

        LogUtils.traceD(LOG_TAG, "Analytics HANDLED");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        super.onFailure(statusCode, headers, error, response);

        LogUtils.traceE(LOG_TAG, "Analytics ERROR");

        manageError();
    }

    @Override
    protected void manageError() {
        // Logs the base class's error code and sets the FAIL state. No user-facing message is set.
        LogUtils.traceE(LOG_TAG, "Get Analytics to send ERROR with code: " + getErrorCode());
        setState(ResponseState.FAIL);
    }

    /**
     * Sends, once each, every milestone event reached by the given number of rides.
     */
    private void calculate(final int number, RideType rideType) {
        // The seven thresholds 1, 2, 5, 10, 20, 50 and 100 map to indices 0 to 6. A count reaches
        // every milestone up to the highest one it passes, so the list is cumulative. For example,
        // 7 falls in the ">= 5" branch and adds indices 0, 1 and 2. For SINGLE_TOTAL those are
        // FIRST_SINGLE_RIDE, SINGLE_2_RIDES and SINGLE_5_RIDES. A count of 0 or less adds nothing.
        List<String> analyticsToSend = new ArrayList<>();

        String[] analytics = getRightAnalytics(rideType);

        // getRightAnalytics always returns an array of length 7, so this check always passes.
        if(analytics.length == 7) {
            if(number >= 100) {
                analyticsToSend.add(analytics[0]);
                analyticsToSend.add(analytics[1]);
                analyticsToSend.add(analytics[2]);
                analyticsToSend.add(analytics[3]);
                analyticsToSend.add(analytics[4]);
                analyticsToSend.add(analytics[5]);
                analyticsToSend.add(analytics[6]);
            } else if(number >= 50) {
                analyticsToSend.add(analytics[0]);
                analyticsToSend.add(analytics[1]);
                analyticsToSend.add(analytics[2]);
                analyticsToSend.add(analytics[3]);
                analyticsToSend.add(analytics[4]);
                analyticsToSend.add(analytics[5]);
            } else if(number >= 20) {
                analyticsToSend.add(analytics[0]);
                analyticsToSend.add(analytics[1]);
                analyticsToSend.add(analytics[2]);
                analyticsToSend.add(analytics[3]);
                analyticsToSend.add(analytics[4]);
            } else if(number >= 10) {
                analyticsToSend.add(analytics[0]);
                analyticsToSend.add(analytics[1]);
                analyticsToSend.add(analytics[2]);
                analyticsToSend.add(analytics[3]);
            } else if(number >= 5) {
                analyticsToSend.add(analytics[0]);
                analyticsToSend.add(analytics[1]);
                analyticsToSend.add(analytics[2]);
            } else if(number >= 2) {
                analyticsToSend.add(analytics[0]);
                analyticsToSend.add(analytics[1]);
            } else if(number == 1)
                analyticsToSend.add(analytics[0]);
        }

        if(!analyticsToSend.isEmpty()) {
            for(String s : analyticsToSend)
                checkIfSentAndSend(s);
        }
    }

    /**
     * Returns a new array on each call. Every RideType constant has a case, so all seven entries
     * are filled. Index i is the event name for the i-th threshold used in calculate.
     */
    private String[] getRightAnalytics(RideType rideType) {
        String[] statics = new String[7];

        switch (rideType) {
            case SINGLE_TOTAL:
                statics[0] = "FIRST_SINGLE_RIDE";
                statics[1] = "SINGLE_2_RIDES";
                statics[2] = "SINGLE_5_RIDES";
                statics[3] = "SINGLE_10_RIDES";
                statics[4] = "SINGLE_20_RIDES";
                statics[5] = "SINGLE_50_RIDES";
                statics[6] = "SINGLE_100_RIDES";
                break;

            case SINGLE_WEEK:
                statics[0] = "SINGLE_1_RIDE_FIRST_WEEK";
                statics[1] = "SINGLE_2_RIDES_FIRST_WEEK";
                statics[2] = "SINGLE_5_RIDES_FIRST_WEEK";
                statics[3] = "SINGLE_10_RIDES_FIRST_WEEK";
                statics[4] = "SINGLE_20_RIDES_FIRST_WEEK";
                statics[5] = "SINGLE_50_RIDES_FIRST_WEEK";
                statics[6] = "SINGLE_100_RIDES_FIRST_WEEK";
                break;

            case SINGLE_MONTH:
                statics[0] = "SINGLE_1_RIDE_FIRST_MONTH";
                statics[1] = "SINGLE_2_RIDES_FIRST_MONTH";
                statics[2] = "SINGLE_5_RIDES_FIRST_MONTH";
                statics[3] = "SINGLE_10_RIDES_FIRST_MONTH";
                statics[4] = "SINGLE_20_RIDES_FIRST_MONTH";
                statics[5] = "SINGLE_50_RIDES_FIRST_MONTH";
                statics[6] = "SINGLE_100_RIDES_FIRST_MONTH";
                break;

            case SHARED_TOTAL:
                statics[0] = "FIRST_SHARED_RIDE";
                statics[1] = "SHARED_2_RIDES";
                statics[2] = "SHARED_5_RIDES";
                statics[3] = "SHARED_10_RIDES";
                statics[4] = "SHARED_20_RIDES";
                statics[5] = "SHARED_50_RIDES";
                statics[6] = "SHARED_100_RIDES";
                break;

            case SHARED_WEEK:
                statics[0] = "SHARED_1_RIDE_FIRST_WEEK";
                statics[1] = "SHARED_2_RIDES_FIRST_WEEK";
                statics[2] = "SHARED_5_RIDES_FIRST_WEEK";
                statics[3] = "SHARED_10_RIDES_FIRST_WEEK";
                statics[4] = "SHARED_20_RIDES_FIRST_WEEK";
                statics[5] = "SHARED_50_RIDES_FIRST_WEEK";
                statics[6] = "SHARED_100_RIDES_FIRST_WEEK";
                break;

            case SHARED_MONTH:
                statics[0] = "SHARED_1_RIDE_FIRST_MONTH";
                statics[1] = "SHARED_2_RIDES_FIRST_MONTH";
                statics[2] = "SHARED_5_RIDES_FIRST_MONTH";
                statics[3] = "SHARED_10_RIDES_FIRST_MONTH";
                statics[4] = "SHARED_20_RIDES_FIRST_MONTH";
                statics[5] = "SHARED_50_RIDES_FIRST_MONTH";
                statics[6] = "SHARED_100_RIDES_FIRST_MONTH";
                break;

            case BUSINESS_TOTAL:
                statics[0] = "FIRST_BUSINESS_RIDE";
                statics[1] = "BUSINESS_2_RIDES";
                statics[2] = "BUSINESS_5_RIDES";
                statics[3] = "BUSINESS_10_RIDES";
                statics[4] = "BUSINESS_20_RIDES";
                statics[5] = "BUSINESS_50_RIDES";
                statics[6] = "BUSINESS_100_RIDES";
                break;

            case BUSINESS_WEEK:
                statics[0] = "BUSINESS_1_RIDE_FIRST_WEEK";
                statics[1] = "BUSINESS_2_RIDES_FIRST_WEEK";
                statics[2] = "BUSINESS_5_RIDES_FIRST_WEEK";
                statics[3] = "BUSINESS_10_RIDES_FIRST_WEEK";
                statics[4] = "BUSINESS_20_RIDES_FIRST_WEEK";
                statics[5] = "BUSINESS_50_RIDES_FIRST_WEEK";
                statics[6] = "BUSINESS_100_RIDES_FIRST_WEEK";
                break;

            case BUSINESS_MONTH:
                statics[0] = "BUSINESS_1_RIDE_FIRST_MONTH";
                statics[1] = "BUSINESS_2_RIDES_FIRST_MONTH";
                statics[2] = "BUSINESS_5_RIDES_FIRST_MONTH";
                statics[3] = "BUSINESS_10_RIDES_FIRST_MONTH";
                statics[4] = "BUSINESS_20_RIDES_FIRST_MONTH";
                statics[5] = "BUSINESS_50_RIDES_FIRST_MONTH";
                statics[6] = "BUSINESS_100_RIDES_FIRST_MONTH";
                break;
        }

        return statics;
    }

    /**
     * Sends only when Preferences holds no record for the key, then stores the key. Repeated
     * counts across later responses therefore do not send the same event again.
     */
    private void checkIfSentAndSend(final String key) {
        if(!Preferences.hasAnalytics(key)) {
            FirebaseAnalyticsUtils.sendActionRides(key);
            Preferences.storeAnalytics(key);
        }
    }

    /**
     * Each constant pairs a category with the window one count covers: all time, seven days or
     * thirty days.
     */
    private enum RideType {
        SINGLE_TOTAL,
        SINGLE_WEEK,
        SINGLE_MONTH,

        SHARED_TOTAL,
        SHARED_WEEK,
        SHARED_MONTH,

        BUSINESS_TOTAL,
        BUSINESS_WEEK,
        BUSINESS_MONTH
    }
}
