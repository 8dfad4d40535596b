package it.talvelix.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import io.branch.referral.Branch;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import it.talvelix.R;
import it.talvelix.models.EAUser;
import it.talvelix.models.realm_objects.Migration;
import it.talvelix.notifications.MessagingServiceListener;
import it.talvelix.util.AnalyticsProxy;
import it.talvelix.util.MapsProxy;
import it.talvelix.util.PlacesProxy;
import it.talvelix.utility.Preferences;
import it.talvelix.utility.Utils;
import it.talvelix.utility.utility_firebase.FirebaseTopicUtils;
import it.dralelia.analytics.CompoundAnalytics;
import it.dralelia.push.MessagingServiceProxy;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Application entry point: sets up the static singletons (analytics, auth, Realm) that the rest of
 * the app reads through static getters.
 */
public class DraleLia extends Application {
    public static RealmConfiguration config;
    public static Realm realm;
    public static boolean PERSISTENCE_ON = true;
    public static boolean CONNECTED = true;
    public static String PAYPAL_TOKEN;
    public static String PAYPAL_DEVICE_DATA;
    private static DraleLia instance;
    public static EAUser user;
    private static CompoundAnalytics analytics;
    private static FirebaseAuth mFirebaseAuthInstance;

    public static final String DEF_NOTIF_CHANNEL = "dralelia_dev_default";
    public static final String DEF_NOTIF_CHANNEL_DESCR = "Dralelia default notification channel";

    public static final String DEF_NOTIF_RIDE_CHANNEL = "dralelia_ride_channel";
    public static final String DEF_NOTIF_RIDE_CHANNEL_DESCR = "Dralelia ride notification channel";

    public static final String DEF_NOTIF_FAKE_CHANNEL = "dralelia_notification_fake";

    /**
     * Holds a value only after onCreate has run; before that it returns null.
     */
    public static synchronized DraleLia getInstance(){
        return instance;
    }
    
    public static EAUser getCurrentUser() {
        return EAUser.getInstance();
    }

    public static CompoundAnalytics getAnalyticsInstance() {
        return analytics;
    }

    public static FirebaseAuth getFirebaseAuthInstance() {
        return mFirebaseAuthInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code called later in onCreate can already use getInstance().
        instance = this;
        user = EAUser.getInstance();

        // FirebaseInitProvider has done this on a device (then it is a no-op); a host that installs no
        // providers before the Application needs it before the Firebase calls below.
        FirebaseApp.initializeApp(this);
        MessagingServiceProxy.init(new MessagingServiceListener());
        JodaTimeAndroid.init(this); // time
        analytics = (new AnalyticsProxy(this)).getAnalytics(); // analytics
        mFirebaseAuthInstance = FirebaseAuth.getInstance();
        mFirebaseAuthInstance.useAppLanguage();

        // DB
        Realm.init(this);
        // The schema version must grow with every model change and be handled by Migration;
        // otherwise Realm can't open databases written by older installs.
        config = new RealmConfiguration.Builder()
                .schemaVersion(29L)
                .migration(new Migration()) // migration object
                .allowWritesOnUiThread(true)
                .build(); // create configuration

        Realm.setDefaultConfiguration(config);
        // Runs after the default configuration is set, so any Realm it opens uses this schema and
        // migration.
        Utils.checkRealm();

        // Branch
        Branch.getAutoInstance(this);

        // notification channel for versions >= Oreo
        if (Utils.hasOreo()) {
            // Creating a channel that already exists changes only name and description; sound,
            // lights and vibration stay as the user or first install left them.
            createDefaultNotificationChannel();
            createRideNotificationChannel();
        }

        // topics available into the application
        FirebaseTopicUtils.getInstance().registerAllLocationsTopic();
        FirebaseTopicUtils.getInstance().registerDraleliaTopic();

        // init places API
        PlacesProxy.initialize(getApplicationContext());

        // init google maps sdk
        MapsProxy.mapSDKInitializer();

        Preferences.initPreferences(getApplicationContext());
    }


    public AssetManager getAssetManager() {
        return getAssets();
    }


    /*
        Create the default notification channel for application
        Call this method if the Android version is greater or equal than Oreo
     */
    private void createDefaultNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(DEF_NOTIF_CHANNEL, name, importance);

            // Configure the notification channel
            mChannel.setDescription(DEF_NOTIF_CHANNEL_DESCR);

            // Enable lights
            mChannel.enableLights(true);
            // Light colour and vibration pattern take effect only when the channel is first
            // created.
            mChannel.setLightColor(Color.YELLOW);

            // Enable vibration
            mChannel.setVibrationPattern(new long[]{0, 100, 50, 100, 200});

            // An android.resource URI to the bundled raw sound, so the channel plays the app's own
            // notification tone.
            Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + this.getPackageName() + "/" + R.raw.notification);
            mChannel.setSound(soundUri, null);

            // Create channel in notification manager
            notificationManager.createNotificationChannel(mChannel);
        }
    }


    /*
        Create the ride notification channel for application
        Call this method if the Android version is greater or equal than Oreo
     */
    private void createRideNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(DEF_NOTIF_RIDE_CHANNEL, name, importance);

            // Configure the notification channel
            mChannel.setDescription(DEF_NOTIF_RIDE_CHANNEL_DESCR);

            // Enable lights
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.YELLOW);

            // Enable vibration
            mChannel.setVibrationPattern(new long[]{0, 100, 50, 100, 200});

            // Create channel in notification manager
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
