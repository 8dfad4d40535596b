/*
 * Subscribes the device to push topics for the app language and for every location the user has
 * visited, and mirrors each location into an analytics city property. Topic names end in "-it" or
 * "-en" depending on whether the app language is Italian. Visited locations are kept through
 * PreferencesCodes: registerNewLocationTopic subscribes a location only the first time it is seen,
 * while registerAllLocationsTopic subscribes every stored one again.
 */
package it.talvelix.utility.utility_firebase;

import android.text.TextUtils;
import android.util.Log;

import it.talvelix.base.DraleLia;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.util.PushClientProxy;
import it.talvelix.utility.Utils;

import java.util.regex.Pattern;

public class FirebaseTopicUtils {
    // Log tag
    public static final String LOG_TAG = FirebaseTopicUtils.class.getCanonicalName();

    // Singleton instance
    private static FirebaseTopicUtils instance;

    public static FirebaseTopicUtils getInstance() {
        if (instance == null) {
            instance = new FirebaseTopicUtils();
        }

        return instance;
    }

    private void subscribeToFirebaseTopic(String topic) {
        // Only names of 1 to 900 characters from letters, digits and - _ . ~ % are subscribed,
        // e.g. "new york-en" contains a space and is skipped without any log.
        if (Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}").matcher(topic).matches()) {
            PushClientProxy.getClient(DraleLia.getInstance()).subscribeToTopic(topic)
                    .addOnFailureListener(e -> Log.d(LOG_TAG, "Error with the subscription to " + topic))
                    .addOnSuccessListener(aVoid -> Log.d(LOG_TAG, "Device subscribed to " + topic));
        }
    }

    private void unsubscribeToFirebaseTopic(String topic) {
        PushClientProxy.getClient(DraleLia.getInstance()).unsubscribeFromTopic(topic)
                .addOnFailureListener(e -> Log.d(LOG_TAG, "Error unsubscribing from " + topic))
                .addOnSuccessListener(aVoid -> Log.d(LOG_TAG, "Device unsubscribed from " + topic));
    }

    public void registerDraleliaTopic() {
        subscribeToFirebaseTopic("dralelia-" + (Utils.isAppLanguageItalian() ? "it" : "en"));
    }

    /**
     * Returns null for null or empty input, otherwise the trimmed lower-case name, e.g. " Rome "
     * gives "rome"; the topic name itself still uses the untrimmed location.
     */
    private String getUserPropertyByLocationName(String locationName) {
        if (TextUtils.isEmpty(locationName))
            return null;

        return locationName.trim().toLowerCase();
    }

    public void registerNewLocationTopic(String locationName) {
        // Check if the user has visited the location
        if (!PreferencesCodes.isLocationVisited(locationName)) {
            // Add the location as visited and subscribe to push notifications
            PreferencesCodes.addLocationVisited(locationName);

            subscribeToFirebaseTopic(locationName + "-" + (Utils.isAppLanguageItalian() ? "it" : "en"));

            String userProperty = getUserPropertyByLocationName(locationName);
            if (userProperty != null) {
                FirebaseAnalyticsUtils.setCityUserProperty(userProperty, true);
            }
        }
    }

    public void registerAllLocationsTopic() {
        // The suffix is computed once, so all stored locations share the same language.
        String suffix = Utils.isAppLanguageItalian() ? "it" : "en";

        for (String location : PreferencesCodes.getLocationVisited()) {
            subscribeToFirebaseTopic(location + "-" + suffix);

            String userProperty = getUserPropertyByLocationName(location);
            if (userProperty != null) {
                FirebaseAnalyticsUtils.setCityUserProperty(userProperty, true);
            }
        }
    }
}
