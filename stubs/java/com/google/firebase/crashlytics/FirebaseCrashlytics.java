// Stand-in for Firebase Crashlytics (served, but it reports to Google's servers, which can't be had here): records exceptions and the user id
// in memory for the app process; nothing is sent anywhere.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final List<Throwable> recorded = new ArrayList<>();
    public String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    public void setUserId(String id) {
        userId = id;
    }
}
