/*
 * Records whether chosen activity classes are currently resumed by listening to the application's
 * activity lifecycle. Callers register canonical class names with addActivityTocheck. The resume
 * and pause callbacks then store true or false for those names only, and isActivityForeground
 * reads that stored flag. A single static instance is created and registered with the Application
 * by init, or by the getInstance overloads that take an Application or Context. The no-argument
 * getInstance throws until one of those has run, and instance is read and written without locking.
 */
package com.quaderio.android.model.utility.java.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ForegroundChecker implements Application.ActivityLifecycleCallbacks {
    private static String LOG_TAG = ForegroundChecker.class.getCanonicalName();

    /**
     * Canonical class names whose resume and pause events are recorded; events for any other
     * activity class are ignored.
     */
    private Set<String> activitiesToChechk = new HashSet<>();
    /**
     * Last recorded state per watched name: true after resume, false after pause.
     * removeActivityTocheck does not clear entries here, so a name keeps its last value after it
     * stops being watched.
     */
    private Map<String, Boolean> activitiesStatus = new HashMap<>();

    public void addActivityTocheck(String activityCanonicalClassName) {
        activitiesToChechk.add(activityCanonicalClassName);
    }

    /**
     * Matches by the activity's runtime class canonical name, so it undoes addActivityTocheck only
     * when the same name was registered; a null activity does nothing.
     */
    public void removeActivityTocheck(Activity activity) {
        if (activity != null) {
            activitiesToChechk.remove(activity.getClass().getCanonicalName());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Any exception is logged and swallowed so the lifecycle dispatch to other callbacks
        // continues.
        try {
            if (activitiesToChechk.contains(activity.getClass().getCanonicalName())) {
                activitiesStatus.put(activity.getClass().getCanonicalName(), true);
            }
        }catch (Exception e){
            Log.e(LOG_TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            if (activitiesToChechk.contains(activity.getClass().getCanonicalName())) {
                activitiesStatus.put(activity.getClass().getCanonicalName(), false);
            }
        }catch (Exception e){
            Log.e(LOG_TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * For a watched class A, this returns true after A resumes, false after A pauses, and false if
     * A has never resumed; a null clz throws before the lookup.
     */
    public boolean isActivityForeground(Class clz){
        if(activitiesStatus.containsKey(clz.getCanonicalName())){
            return activitiesStatus.get(clz.getCanonicalName());
        }
        else{
            return false;
        }
    }

    private static ForegroundChecker instance;

    private ForegroundChecker(){}

    /**
     * Only the first call creates and registers the instance; later calls, even with another
     * Application, change nothing.
     */
    public static void init(Application application){
        if(instance == null){
            instance = new ForegroundChecker();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static ForegroundChecker getInstance(){
        if(instance == null){
            throw new IllegalStateException("Foreground is not initialised");
        }
        return instance;
    }

    public static ForegroundChecker getInstance(Application application){
        if(instance == null){
            ForegroundChecker.init(application);
        }
        return instance;
    }

    /**
     * If the application context is not an Application and no instance exists yet, nothing is
     * initialised and null is returned.
     */
    public static ForegroundChecker getInstance(Context context){
        if(instance == null){
            Context appContext = context.getApplicationContext();
            if(appContext instanceof Application) {
                Application application = (Application) appContext;
                ForegroundChecker.init(application);
            }
        }
        return instance;
    }
}
