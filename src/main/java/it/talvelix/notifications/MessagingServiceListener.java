/*
 * Receives push messages and token refreshes and turns each message into a system notification, a
 * local broadcast to the running UI, or both. A Firebase message that Braze recognises becomes an
 * in-app dialog broadcast when its code is a service-activity code and the app is in the
 * foreground; otherwise Braze's own handler takes it. All other messages reach
 * handleMessageDataReceived, which dispatches on the payload's "code" field and stores request and
 * task payloads in the EARequests and EATasks singletons before announcing them through
 * NotificationUtils. A static wake lock is held from a valid code until sendNotification or the
 * end of the dispatch.
 */
package it.talvelix.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.gson.GsonBuilder;

import it.talvelix.R;
import it.talvelix.activities_debt.DebtModel;
import it.talvelix.activities_home.HomeActivity;
import it.talvelix.activities_requests.DriverAnomalyModel;
import it.talvelix.activities_requests.RememberToTriggerModel;
import it.talvelix.base.Foreground;
import it.talvelix.feature.activities.notifications.ServiceNotificationsExtKt;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.models.EATask;
import it.talvelix.models.EATasks;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.models.enums.RequestsStatusEnum;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;
import it.dralelia.push.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

/**
 * Listen for push messages and token refreshes.
 * A refreshed token is stored through {@link PreferencesCodes#manageUUIDDevice}.
 */

public class MessagingServiceListener implements it.dralelia.push.MessagingServiceListener {
    private static final String LOG_TAG = MessagingServiceListener.class.getName();
    /**
     * Base unit of the vibration pattern in sendNotification, in ms: {0, 100, 50, 100, 200} means
     * no delay, buzz 100, pause 50, buzz 100, pause 200.
     */
    private static final int VIBE_MORSE_SHORT   =  100; //ms

    /**
     * Keeps a single static wake lock. acquire releases any lock still held before making a new
     * one, so repeated acquires never stack. release nulls the field, so a second release finds
     * nothing and does nothing.
     */
    private static class WakeLocker {
        private static PowerManager.WakeLock wakeLock;
        @SuppressWarnings("deprecation")
        static void acquire(Context ctx){
            if (wakeLock != null && wakeLock.isHeld()){
                wakeLock.release();
            }
            PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,"dralelia:WakeLock");
            // Taken without a timeout, so the lock stays held until release runs.
            wakeLock.acquire();
        }
        static void release()
        {
            try {
                if (wakeLock != null && wakeLock.isHeld())  {
                    wakeLock.release();
                }
                wakeLock = null;
            }
            catch( Exception e ){
                Log.d("WAKE_LOCK Exception",e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(Context context, String token) {
        LogUtils.traceD(LOG_TAG, "Refreshed token");
        // An invalid token is only logged as refreshed and is never stored.
        if (Utils.isFieldValid(token))
            PreferencesCodes.manageUUIDDevice(context, token);
    }

    @Override
    public void onMessageReceived(Context context, RemoteMessage remoteMessage)
    {
       // Messages from this push source skip the Braze check and always go to the shared code
       // dispatch.
       handleMessageDataReceived(context, remoteMessage.getData());
    }

    @Override
    public void onMessageReceived(Context context, com.google.firebase.messaging.RemoteMessage remoteMessage)
    {
        Map<String, String> data = remoteMessage.getData();
        if ( BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage) )
        {
            String notificationCode = MessagingServiceListenerExtKt.extractCodeFromDataMap(this, data);
            // A service-activity code shows as an in-app dialog only while the app is in the
            // foreground; in the background, or with no code, Braze shows the push itself.
            if ( notificationCode != null && ServiceNotificationsExtKt.isServiceActivityNotificationCode(notificationCode)
                 && ! isInBackground(context) ) {
                broadcastBrazeNotificationDialog(context, notificationCode, data);
            } else {
                BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, remoteMessage);
            }
        } else {
            handleMessageDataReceived(context, data);
        }
    }

    private void broadcastBrazeNotificationDialog(Context context, String notificationCode, Map<String, String> data) {
        String brazeExtra = data.get("extra");
        // Without an "extra" JSON string no dialog is broadcast, and the Braze fallback is not
        // used either, so the message is dropped.
        if ( brazeExtra != null ) {
            Bundle extraBundle = MessagingServiceListenerExtKt.jsonToBundle(this, brazeExtra);
            NotificationUtils.broadcastBrazeNotificationDialog(context, notificationCode, extraBundle);
        }
    }

    private void handleMessageDataReceived(Context context, Map<String, String> data) {
        // The JSON copy of the map is built only for the debug log line.
        JSONObject jsonObj = new JSONObject(data);
        LogUtils.traceD(LOG_TAG,"Notification payload: " + jsonObj);

        Context ctx = context.getApplicationContext();

        Intent intent = new Intent();
        // CLEAR_TOP with SINGLE_TOP makes a tap reuse an existing HomeActivity through onNewIntent
        // instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notification_extra", true);

        // Returning here, before the wake lock is taken, means a payload without a valid code
        // leaves nothing held.
        if (!data.containsKey("code"))
            return;

        String code = data.get("code");
        if (!Utils.isFieldValid(code))
            return;

        // Taken after the code checks and released once the switch below is done.
        WakeLocker.acquire(ctx);

        // Here extra_param1 carries the String code for HomeActivity; the local broadcasts in
        // NotificationUtils use the same key for an int status of 200.
        intent.putExtra("extra_param1", code);

        String payload = null;

        switch (code) {
            /**
             *  BECOME DRIVER
             */
            case "200":
                intent.setClass(context, HomeActivity.class);
                sendNotification(context, code, getNotificationContent(data), intent);
                // The broadcast always passes true; the payload is not read for the driver flag.
                NotificationUtils.broadcastBecomeDriver(context, true);
                break;

            case "201":
            case "202":
            case "203":
            case "205":
            case "206":
                intent.setClass(context, HomeActivity.class);
                sendNotification(context, code, getNotificationContent(data), intent);
                break;

            case "700":
            case "701":
            case "705":
            case "750":
            case "760":
            case "800":
                if (data.containsKey("req_id")) {
                    payload = data.get("req_id");
                    // The request id is forwarded and broadcast only when valid, but the system
                    // notification below is posted either way.
                    if (Utils.isFieldValid(payload)) {
                        intent.putExtra("extra_param2", payload);
                        NotificationUtils.broadcastRequestUpdate(context, payload, code);
                    }
                }

                intent.setClass(context, HomeActivity.class);
                sendNotification(context, code, getNotificationContent(data), intent);
                break;

            case "702":
            case "703":
                // Unlike the request codes above, ride_id is put as-is with no validity check and
                // no update broadcast.
                if (data.containsKey("ride_id")) {
                    payload = data.get("ride_id");
                    intent.putExtra("extra_param2", payload);
                }

                intent.setClass(context, HomeActivity.class);
                sendNotification(context, code, getNotificationContent(data), intent);
                break;

            /**
             *  NEW RIDES
             */
            case "770":
            case "771":
                if (data.containsKey("ride_id")) {
                    payload = data.get("ride_id");
                    intent.putExtra("extra_param2", payload);
                }

                intent.setClass(context, HomeActivity.class);
                sendNotification(context, code, getNotificationContent(data), intent);
                // After the notification, running screens are told to reload new rides; the
                // broadcast carries no ride id.
                NotificationUtils.broadcastNewRidesUpdate(context);
                break;

            /**
             *  INIT TASK
             */
            case "900":
                // A 900 payload without "task" posts nothing; the lock is still freed after the
                // switch.
                if (data.containsKey("task"))
                    manageTaskNotification(context, code, data, intent);
                break;

            /**
             * REQUEST UPDATE
             */
            case "1000":
            case "1100":
                manageRequestUpdateNotification(context, code, data, intent);
                break;

            /**
             * REMEMBER TO TRIGGER EVENT
             */
            case "1200":
                // Remember-to-trigger data goes only to the running UI as a Parcelable; no system
                // notification is posted, and a parse failure is printed and dropped.
                try {
                    RememberToTriggerModel rtt = RememberToTriggerModel.fromMap(data);
                    NotificationUtils.broadcastDataNotification(context, code, getNotificationTitle(data), getNotificationContent(data), rtt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "3001":
                intent.setClass(context, HomeActivity.class);
                sendNotification(context, code, getNotificationContent(data), intent);
                break;

            /**
             * DEBT
             */
            case "3500":
            case "3750":
                try {
                    String jsonStr = data.get("request");
                    // The debt JSON comes from the "request" key; a missing or malformed value
                    // throws inside the try and only its stack trace is printed.
                    JSONObject jsonReq = new JSONObject(jsonStr);
                    DebtModel debt = DebtModel.fromJson(jsonReq);
                    NotificationUtils.broadcastDataNotification(context, code, getNotificationTitle(data), getNotificationContent(data), debt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            /**
             * GENERIC EA NOTIFICATION
             */
            case "4000":
            case "5000":
            case "6000":
            case "6001":
                // The code is passed both as code and as the notification type that
                // manageLowPriorityNotification puts in EXTRA_NOTIFICATION_CODE.
                manageLowPriorityNotification(context, code, data, intent, code);
                break;

            case "5001":
                try {
                    DriverAnomalyModel anomaly = DriverAnomalyModel.fromMap(data);
                    NotificationUtils.broadcastDataNotification(context, code, getNotificationTitle(data), getNotificationContent(data), anomaly);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                // A null code makes sendNotification fall back to a time-based id, so each
                // unknown-code notification gets its own slot instead of replacing the previous
                // one.
                manageGenericNotification(context, null, data, intent);
                break;
        }
        // Frees the lock on paths that posted no notification; after sendNotification has released
        // it, this call finds null and does nothing.
        WakeLocker.release();
    }

    /**
     * INIT TASK
     */
    private void manageTaskNotification(Context ctx, String code, Map<String, String> data, Intent intent) {
        try {
            // The optional "data.req" request is stored in its own try, so a malformed "data"
            // value does not stop the task from being handled.
            if (data.containsKey("data")) {
                try {
                String strData  = data.get("data");
                JSONObject notif = new JSONObject(strData);
                if ( notif.has("req") )
                {
                    JSONObject requestJsonObject = notif.getJSONObject("req");
                    EARequests.getInstance().setRequestFromNotification(requestJsonObject);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String strTask = data.get("task");
            JSONObject jsonTask = new JSONObject(strTask);
            EATasks tasks = EATasks.getInstance();
            if (tasks == null) return;

            EATask task = tasks.setTask(jsonTask);
            // A null task from setTask ends here, with neither a notification nor a state
            // broadcast.
            if (task == null) return;

            if (task.isToNotify()) {
                int smsId = task.getStringIdNotificationMessage();
                // A string resource id of 0 means the task has no fixed message, so the localized
                // payload text is shown instead.
                String message = (smsId == 0) ?
                        getNotificationContent(data) : ctx.getString(smsId);
                intent.putExtra("extra_param2", task);
                intent.setClass(ctx, HomeActivity.class);
                sendNotification(ctx, code, message, intent);
            }

            // Listeners hear of the task state change whether or not a notification was posted.
            NotificationUtils.broadcastTaskStateChanged(ctx, task);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * REQUEST UPDATE
     */
    private void manageRequestUpdateNotification(Context ctx, String code, Map<String, String> data, Intent intent) {
        try {
            String payload = null;
            if (data.containsKey("request"))
                payload = data.get("request");

            // When both keys are present, "req" wins because it is read second.
            if (data.containsKey("req"))
                payload = data.get("req");

            if (payload == null)
                return;

            JSONObject jsonObj = new JSONObject(payload);
            String id = EARequests.getInstance().getIdFromJson(jsonObj);
            // Read before the first store, so currState is the state held before this payload.
            EARequest currentRequest = Utils.isFieldValid(id) ? EARequests.getInstance().getRequest(id) : null;
            RequestsStatusEnum currState = currentRequest != null ? currentRequest.getStatus() : RequestsStatusEnum.NONE;

            // The payload is stored before the id check, so even a request with an invalid id
            // updates EARequests and may save titles.
            EARequest request = EARequests.getInstance().setRequestFromNotification(jsonObj);
            saveTitles(request, data);
            if (!Utils.isFieldValid(id)) return;

            RequestsStatusEnum newState = EARequests.getInstance().getStatusFromjson(jsonObj);

            boolean stateChanged = currState != newState;

            // canUpdateRide gates the second store, the notification and the broadcast; a refused
            // transition leaves only the first store and the saved titles.
            if (currState.canUpdateRide(newState)) {
                request = EARequests.getInstance().setRequestFromNotification(jsonObj);

                // Code 1100 shows the payload's own message text; 1000 lets the request state
                // produce its translated text.
                if(code.equals("1100"))
                    requestUpdateNotification(ctx, code, data, request, stateChanged);
                else
                    requestUpdateNotification(ctx, request, stateChanged);

                NotificationUtils.broadcastRequestUpdate(ctx, request.getId(), code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * REQUEST UPDATE
     */

    public void requestUpdateNotification(Context ctx, EARequest request, boolean stateChanged)
    {
        // Passing a null code and null data sends the other overload to its state-translation
        // branch.
        requestUpdateNotification(ctx, null, null, request, stateChanged);
    }

    private void saveTitles(EARequest request, Map data) {
        // Titles are kept only for a DONE request whose reason is no-user, under the preference
        // keys REQ_TITLE and REQ_SUBTITLE.
        if ( !request.isReasonNoUser() || request.getState()!= RequestsStatusEnum.DONE )
            return;

        if (data != null) {
            PreferencesCodes.setString("REQ_TITLE", getNotificationTitle(data));
            PreferencesCodes.setString("REQ_SUBTITLE", getNotificationContent(data));
        }
    }

    public void requestUpdateNotification(Context ctx, String code, Map data, EARequest request, boolean stateChanged)
    {
        if (request == null) return;

        // Each check returns without notifying: an unchanged state, a CONFIRMED request with no
        // driver, a request that should not show the no-user panel, or one already confirmed or
        // arrived.
        if (!stateChanged)
            return;

        if (request.getState() == RequestsStatusEnum.CONFIRMED && request.getRequestDriver() == null)
            return;

        if (! request.shouldShowNoUserPanel() || request.isConfirmed() || request.isArrived())
            return;

        String rideId = request.getId();
        String reason = request.getReason();
        EAAddress startAddr = request.getStartPnt() != null ? request.getStartPnt().getAddressObj() : null;
        EAAddress endAddr =  request.getEndPnt() != null ? request.getEndPnt().getAddressObj() : null;

        Foreground foreground = Foreground.getInstance(ctx);
        // The flag is true when no Foreground instance exists or the ride screen is not in front;
        // state.isToNotify uses it to decide whether a notification is needed.
        boolean premDialogMustBeDisplayed = foreground == null || ! foreground.isRideActivityForeground();

        Intent intent = new Intent(ctx, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extra_param1", "ia_request_update");
        intent.putExtra("extra_param2", rideId);
        intent.putExtra("extra_param3", request.getStatus());
        intent.putExtra("extra_param4", reason);
        intent.putExtra("extra_param5", startAddr);
        intent.putExtra("extra_param6", endAddr);

        RequestsStatusEnum state = request.getStatus();

        if (Utils.isFieldValid(code) && code.equals("1100") && data != null)
        {
            String msg = getNotificationContent(data);
            // The ride id serves as the notification code, so a later update for the same ride
            // replaces the earlier notification rather than adding one.
            sendNotification(ctx, rideId, msg, intent);
        }
        else
        {
            if (state.isToNotify(premDialogMustBeDisplayed))
            {
                String msg = state.translate(ctx, request, true, false);
                sendNotification(ctx, rideId, msg, intent);
            }
        }
    }


    private void manageLowPriorityNotification(Context ctx, String code, Map<String, String> data, Intent intent, String type) {
        String title = getNotificationTitle(data);
        String message = getNotificationContent(data);
        intent.setClass(ctx, HomeActivity.class);
        intent.putExtra("EXTRA_NOTIFICATION_CODE", type);
        intent.putExtra("EXTRA_NOTIFICATION_MSG", message);
        intent.putExtra("EXTRA_NOTIFICATION_TITLE", title);
        // The whole payload map is serialized to a JSON string with Gson so it travels as a single
        // String extra.
        intent.putExtra("EXTRA_NOTIFICATION_DATA" , new GsonBuilder().create().toJson(data));

        // In the background the user sees a system notification titled from the payload; in the
        // foreground the same extras are broadcast for the UI to show.
        if (isInBackground(ctx))
            sendNotification(ctx, data, intent);
        else
            NotificationUtils.broadcastLowPriorityNotification(ctx, intent);
    }

    /**
     * GENERIC EA NOTIFICATION
     */
    private void manageGenericNotification(Context ctx, String code, Map<String, String> data, Intent intent) {
        String title   = getNotificationTitle(data);
        String message = getNotificationContent(data);

        // action and url are null when absent; both ride along as extras or broadcast fields.
        String target = (data.containsKey("action")) ? data.get("action") : null;
        String url = (data.containsKey("url"))    ? data.get("url")    : null;

        if (isInBackground(ctx)) {
            intent.setClass(ctx, HomeActivity.class);
            intent.putExtra("extra_param1", "generic_notification");
            intent.putExtra("extra_param2", message);
            intent.putExtra("extra_param3", target);
            intent.putExtra("extra_param4", url);
            intent.putExtra("extra_param5", title);

            sendNotification(ctx, code, message, intent);
        } else {
            NotificationUtils.broadcastGenericNotification(ctx, title, message, target, url);
        }
    }

    private static boolean isInBackground(Context ctx) {
        Foreground foreground = Foreground.getInstance(ctx);
        // A missing Foreground instance counts as background, so a system notification is posted.
        return  (foreground == null) || ! foreground.isForegroundForGenericNotification();
    }


    private void sendNotification(Context ctx, Map<String, String> data, Intent intent) {
        String title = getNotificationTitle(data);
        String msg = getNotificationContent(data);
        // Only this overload falls back to the app name when the payload has no title in the app
        // language.
        if (title == null) {
            title = ctx.getString(R.string.app_name);
        }

        sendNotification(ctx, data.get("code"), title, msg, intent);
    }

    private void sendNotification(Context ctx, String code, String msg, Intent intent) {
        // This overload always uses the app name as the title.
        sendNotification(ctx, code, ctx.getString(R.string.app_name), msg, intent);
    }


    @SuppressWarnings("deprecation")
    private void sendNotification(Context ctx, String code, String title, String msg, Intent intent) {
        if(ctx == null) return;

        NotificationManager nm = (NotificationManager)
                ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        long when = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent(ctx, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // The millisecond clock is cut to an int; it is the notification id and PendingIntent
        // request code only when the code is empty.
        int iUniqueId = (int) when;
        // Equal codes give equal request codes, so FLAG_CANCEL_CURRENT replaces the earlier
        // PendingIntent for that code. FLAG_IMMUTABLE states mutability, which apps targeting
        // Android 12 and above must do.
        PendingIntent contentIntent = PendingIntent
                .getActivity(ctx, TextUtils.isEmpty(code) ? iUniqueId : code.hashCode(), intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap bLargeIcon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_notification);

        // setDefaults(0) turns off the system default sound, vibration and lights so the custom
        // sound, pattern and yellow light set here are used.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "dralelia_dev_default")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(bLargeIcon)
                .setContentTitle(title)
                .setColor(Utils.getColor(ctx, R.color.colorAccentEasy))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg)
                .setTicker(msg)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(Uri.parse("android.resource://" + ctx.getPackageName() + "/" + R.raw.slow_spring_board))
                .setVibrate(new long[] {0, VIBE_MORSE_SHORT, VIBE_MORSE_SHORT/2, VIBE_MORSE_SHORT, VIBE_MORSE_SHORT*2})
                .setLights(Color.YELLOW, 600, 1000)
                .setAutoCancel(true)
                .setDefaults(0)
                .setWhen(when)
                .setContentIntent(contentIntent);

        Notification n  = builder.build();
        int notificationId = iUniqueId;

        // Example: two "700" pushes both get id "700".hashCode(), so the second replaces the first
        // in the shade.
        if (! TextUtils.isEmpty(code) )
            notificationId = code.hashCode();

        if(nm!=null) nm.notify(notificationId, n);

        // Releases the lock taken in handleMessageDataReceived; paths that show no notification
        // release it when handleMessageDataReceived ends.
        WakeLocker.release();
    }

    /**
     * Returns the message in the app language (Italian or English).
     */
    private String getNotificationContent(Map data) {
        // There is no fallback between languages: if the key for the app language is absent, the
        // result is null.
        String msgIt = (String) data.get("msg.it");
        String msgEn = (String) data.get("msg.en");

        return Utils.isAppLanguageItalian() ? msgIt : msgEn;
    }

    private String getNotificationTitle(Map data) {
        // Same language choice as getNotificationContent, reading title_it or title_en; a null
        // result gets the app-name fallback only in the Map overload of sendNotification.
        String titleIt = (String) data.get("title_it");
        String titleEn = (String) data.get("title_en");

        return Utils.isAppLanguageItalian() ? titleIt : titleEn;
    }
}
