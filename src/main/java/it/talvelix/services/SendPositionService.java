/*
 * Runs a foreground service that, while started, reports the tracked position for each active ride
 * every SEND_POSITION_DELAY milliseconds. startService and stopService send start and stop actions
 * to onStartCommand, which begins or ends a loop in which runnable re-posts itself on the handler.
 * Each tick reads requests and tracks from EARequests and sends position calls through one shared
 * SendPositionHandler. This class supplies that handler's callbacks as its NetworkListener.
 */
package it.talvelix.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import it.talvelix.R;
import it.talvelix.activities_ride.RideActivity;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnStartFunction;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.connection.handlers.SendPositionHandler;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.models.enums.RequestsStatusEnum;
import it.talvelix.utility.Utils;

import java.util.List;

public class SendPositionService extends Service implements NetworkListener {

    private static final String LOG_TAG = "SendPositionService";
    /**
     * Set by startService and cleared by stopService, never by the service itself. It tracks what
     * the callers requested.
     */
    public static boolean IS_SERVICE_RUNNING = false;
    /**
     * Delay between ticks in milliseconds: 30000 gives one round of position calls every 30
     * seconds.
     */
    public static int SEND_POSITION_DELAY = 30000;

    public static String STARTFOREGROUND_ACTION = "com.talvelix.dralelia.action.startforeground";
    public static String STOPFOREGROUND_ACTION = "com.talvelix.dralelia.action.stopforeground";

    /**
     * Created while the service is constructed on the main thread, so the position loop runs on
     * the main thread.
     */
    private final Handler handler = new Handler();

    private final SendPositionHandler positionHandler = new SendPositionHandler(this, this);

    /**
     * Checked at the end of each tick. Clearing it ends the loop even if a tick is already
     * running.
     */
    private boolean started = false;

    public static void startService(AppCompatActivity context){
        Intent startIntent = new Intent(context, SendPositionService.class);
        // When the service is already marked running, the intent carries no action and
        // onStartCommand ignores it. A second call therefore queues no second loop.
        if (!IS_SERVICE_RUNNING){
            startIntent.setAction(STARTFOREGROUND_ACTION);
            SendPositionService.IS_SERVICE_RUNNING = true;
        }
        // From Android O on, the start goes through startForegroundService, and onCreate then
        // calls startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(startIntent);
        } else {
            context.startService(startIntent);
        }
    }

    public static void stopService(AppCompatActivity context){
        Intent stopIntent = new Intent(context, SendPositionService.class);
        // The stop action goes to onStartCommand, which cancels the handler loop and stops the
        // service; stopService alone would destroy it without reaching onStartCommand.
        if (IS_SERVICE_RUNNING){
            stopIntent.setAction(STOPFOREGROUND_ACTION);
            SendPositionService.IS_SERVICE_RUNNING= false;
            context.startService(stopIntent);
            return;
        }
        context.stopService(stopIntent);
    }

    /**
     * Posts a placeholder notification with an empty title and text. The stop path removes it
     * right away with stopForeground(true).
     */
    private void fakeStartForeground() {
        Notification notification = new NotificationCompat.Builder(this, "dralelia_notification_fake")
                .setContentTitle("")
                .setContentText("").build();
        startForeground(-1, notification);
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // On Android O and later, the ride notification is shown as soon as the service is
        // created, before any action is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = buildNotification();
            startForeground(1, notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){

        if (intent.getAction() != null && intent.getAction().equals(STARTFOREGROUND_ACTION)) {
            Log.i(LOG_TAG, "Received Start Foreground Intent ");
            start();
        } else if (intent.getAction() != null && intent.getAction().equals(STOPFOREGROUND_ACTION)) {
            Log.i(LOG_TAG, "Received Stop Foreground Intent");
            fakeStartForeground();
            stopForeground(true);
            stopSelf();
            stop();
        }
        return START_REDELIVER_INTENT;
    }

    public void stop(){
        this.started = false;
        this.handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy(){
        stop();
        super.onDestroy();
    }

    public void start() {
        this.started = true;
        // Each call queues one more pending tick. onStartCommand calls it only for the start
        // action, and the tick calls it to reschedule itself.
        this.handler.postDelayed(runnable, SEND_POSITION_DELAY);
    }

    private void callPosition(EARequest request, Location bestUserPosition){
        try{
            // Exceptions are caught per ride, so one failed call does not stop the other rides or
            // the loop.
            RestClientManager.position(this, request, bestUserPosition, this.positionHandler);
        } catch (Exception ex){
            Log.i(LOG_TAG, "Error track position" +  ex.getMessage() );
        }
    }

    private final Runnable runnable = () -> {
        List<EARequest> rides = EARequests.getInstance().getActiveRequests();
        if(!rides.isEmpty()) {
            for (EARequest ride : rides) {
                Location bestUserPosition = EARequests.getInstance().getActiveTrackFromRideId(ride.getId());
                // Only rides that have a known track and are in the SEARCHING, CONFIRMED, ARRIVING
                // or ARRIVED state are reported. A ride in any other state, or without a track, is
                // skipped for this tick.
                if (bestUserPosition != null &&
                        (ride.getStatus() == RequestsStatusEnum.SEARCHING ||
                         ride.getStatus() == RequestsStatusEnum.CONFIRMED ||
                         ride.getStatus() == RequestsStatusEnum.ARRIVING ||
                         ride.getStatus() == RequestsStatusEnum.ARRIVED)) {
                    this.callPosition(ride, bestUserPosition);
                }
            }
        }

        // Rescheduling last means the next tick comes SEND_POSITION_DELAY after this one finishes.
        if(this.started){
            this.start();
        }
    };
    
    @Override
    public OnStartFunction getOnStartFunction() {
        return mHandler -> Log.i(LOG_TAG, "TRACK SCHEDULER - OnStartFunction");
    }

    @Override
    public OnSuccessResponse getOnSuccessResponse() {
        return (mHandler, serviceAnswerCode, response) -> Log.i(LOG_TAG, "TRACK SCHEDULER - OnSuccessResponse");
    }

    @Override
    public OnErrorResponse getOnErrorResponse() {
        return (mHandler, serviceAnswerCode) -> Log.i(LOG_TAG, "TRACK SCHEDULER - OnSuccessResponse");
    }

    private Notification buildNotification() {
        Intent notificationIntent = new Intent(this, RideActivity.class);
        // SINGLE_TOP and CLEAR_TOP bring an existing RideActivity to the front instead of stacking
        // a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Android 12 and later require an explicit mutability flag on a PendingIntent.
        final PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap mNotificationIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification);

        // Posted on the ride channel with high priority. setDefaults(0) turns off the default
        // sound, vibration and lights, and the yellow light blinks 600 ms on and 1000 ms off.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "dralelia_ride_channel")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(mNotificationIcon)
                .setContentTitle(getString(R.string.app_name))
                .setColor(Utils.getColor(this, R.color.colorAccentEasy))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.ride_notification_message)))
                .setContentText(getString(R.string.ride_notification_message))
                .setTicker(getString(R.string.ride_notification_message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLights(Color.YELLOW, 600, 1000)
                .setDefaults(0)
                .setContentIntent(contentIntent);

        return builder.build();
    }
}
