/*
 * Tracks which kinds of activity are currently resumed by listening to the application's activity
 * lifecycle callbacks. A single instance is registered once through init. After that,
 * onActivityResumed sets and onActivityPaused clears one boolean per activity type, and callers
 * read the flags through the getters. Each flag is a plain boolean rather than a count, and only
 * the resume and pause callbacks change it.
 */
package it.talvelix.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import it.talvelix.PromoAgreementActivity;
import it.talvelix.SplashScreenActivity;
import it.talvelix.activities_home.HomeActivity;
import it.talvelix.ui.view.profile.ProfileActivity;
import it.talvelix.activities_requests.RequestsStatusActivity;
import it.talvelix.activities_ride.RideActivity;
import it.talvelix.activities_sharing.SharingActivity;
import it.talvelix.activities_tracking.TrackingActivity;
import it.talvelix.ui.view.PreHomeActivity;
import it.talvelix.ui.view.base.BaseActivity;

public class Foreground implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by all getInstance variants and registered with the application at most once.
     */
    private static Foreground instance;

    private boolean foregroundHomeActivity;
    private boolean foregroundTrackingActivity;
    private boolean foregroundRideActivity;
    private boolean foregroundPaymentActivity;
    private boolean foregroundProfileActivity;
    private boolean foregroundSelectAddress;
    private boolean foregroundPreHome;
    private boolean foregroundSplashScreen;
    private boolean foregroundSharingActivity;
    private boolean foregroundRequestDetailActivity;
    private boolean foregroundRequestStatusActivity;
    private boolean foregroundPromotionActivity;
    /**
     * Set for any BaseActivity that matches none of the specific types checked before it.
     */
    private boolean genericActivity;

    /**
     * Private so that init is the only place an instance is created.
     */
    private Foreground(){
    }

    public static void init(Application application){
        // The null check keeps repeated init calls from registering the callbacks more than once,
        // which would make each event be handled twice.
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    /**
     * Throws unless init or one of the other getInstance variants has already run.
     */
    public static Foreground getInstance(){
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised");
        }
        return instance;
    }

    /**
     * Initialises lazily with the given application, so the first caller registers the callbacks.
     */
    public static Foreground getInstance(Application application){
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * Reaches the Application through the context. A context whose application context is not an
     * Application cannot register callbacks, so this throws instead.
     */
    public static Foreground getInstance(Context context){
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                init((Application) appContext);
            } else {
                throw new IllegalStateException("Foreground is not initialised");
            }
        }
        return instance;
    }

    public boolean isHomeActivityForeground() {
        return foregroundHomeActivity;
    }

    public boolean isTrackingActivityForeground() {
        return foregroundTrackingActivity;
    }

    public boolean isRideActivityForeground() {
        return foregroundRideActivity;
    }

    public boolean isPaymentActivityForeground() { return foregroundPaymentActivity; }

    public boolean isProfileActivityForeground() {
        return foregroundProfileActivity;
    }

    public boolean isPreHomeForeground() {
        return foregroundPreHome;
    }

    public boolean isSplashScreenForeground() {
        return foregroundSplashScreen;
    }

    public boolean isSharingActivityForeground() {
        return foregroundSharingActivity;
    }

    public boolean isSelectAddressForeground() {return foregroundSelectAddress;}

    public boolean isRequestDetailActivityForeground() {return foregroundRequestDetailActivity;}

    public boolean isRequestStatusActivityForeground() {return foregroundRequestStatusActivity;}

    public boolean isPromotionActivityForeground() {return foregroundPromotionActivity;}

    public boolean isGenericActivity() {return genericActivity;}

    /**
     * Return true if any tracked activity, other than pre-home and splash screen, is in foreground
     *
     * @return true if one of those activities is in foreground
     */
    public boolean isForegroundForGenericNotification() {
        // The flags for the pre-home and splash screens are the only ones left out.
        boolean show = foregroundHomeActivity
                || foregroundTrackingActivity
                || foregroundRideActivity
                || foregroundPaymentActivity
                || foregroundProfileActivity
                || foregroundSharingActivity
                || foregroundSelectAddress
                || foregroundRequestDetailActivity
                || foregroundRequestStatusActivity
                || foregroundPromotionActivity
                || genericActivity;

        return show;
    }


    /**
     * Creation, start, stop, save and destroy are ignored. Only resume and pause change the flags.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the first matching type is flagged. A HomeActivity that is also a BaseActivity sets
        // foregroundHomeActivity and leaves genericActivity untouched.
        if (activity instanceof HomeActivity) {
            foregroundHomeActivity = true;
        } else if (activity instanceof ProfileActivity) {
            foregroundProfileActivity = true;
        } else if (activity instanceof RideActivity) {
            foregroundRideActivity = true;
        } else if (activity instanceof TrackingActivity) {
            foregroundTrackingActivity = true;
        } else if (activity instanceof PreHomeActivity) {
            foregroundPreHome = true;
        } else if (activity instanceof SplashScreenActivity) {
            foregroundSplashScreen = true;
        } else if (activity instanceof SharingActivity) {
            foregroundSharingActivity = true;
        } else if (activity instanceof RequestsStatusActivity) {
            foregroundRequestStatusActivity = true;
        } else if (activity instanceof PromoAgreementActivity) {
            foregroundPromotionActivity = true;
        } else if (activity instanceof BaseActivity) {
            genericActivity = true;
        }
    }

    /**
     * When moving from one HomeActivity to another, the old one pauses first and clears the flag,
     * then the new one resumes and sets it again, so the flag ends up true.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        // This chain clears the flag of the first matching type, in the same spirit as the
        // resume chain.
        if (activity instanceof HomeActivity) {
            foregroundHomeActivity = false;
        } else if (activity instanceof ProfileActivity) {
            foregroundProfileActivity = false;
        } else if (activity instanceof TrackingActivity) {
            foregroundTrackingActivity = false;
        } else if (activity instanceof RideActivity) {
            foregroundRideActivity = false;
        } else if (activity instanceof PreHomeActivity) {
            foregroundPreHome = false;
        } else if (activity instanceof SplashScreenActivity) {
            foregroundSplashScreen = false;
        } else if (activity instanceof SharingActivity) {
            foregroundSharingActivity = false;
        } else if (activity instanceof RequestsStatusActivity) {
            foregroundRequestStatusActivity = false;
        } else if (activity instanceof PromoAgreementActivity) {
            foregroundPromotionActivity = false;
        } else if (activity instanceof BaseActivity) {
            genericActivity = false;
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
}
