/*
 * Registers the device with the backend. On the IntentService worker thread it collects the IDs
 * passed in the intent, the ANDROID_ID and the advertising ID. It then posts the
 * RestClientManager.setDeviceInfo call to the main looper. Success and failure are only logged.
 */
package it.talvelix.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.net.HttpURLConnection;

import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.connection.handlers.SetDeviceHandler;
import it.talvelix.util.AdvertisingProxy;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.permissions.DevicePermissionsInfo;

public class DeviceRegistrationIntentService extends IntentService {

    private static final String LOG_TAG = DeviceRegistrationIntentService.class.getName();

    public DeviceRegistrationIntentService() {
        super(LOG_TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String brazeDeviceId = intent.getStringExtra("extra_param1");
            String gcmRegId = intent.getStringExtra("extra_param2");
            DevicePermissionsInfo brazePermissions = intent.getParcelableExtra("extra_braze_device_info");
            String androidId = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
            // The advertising ID is read here, on the worker thread and before the post, so the
            // main thread receives values that are already resolved.
            String advertisingId = AdvertisingProxy.getAdvertisingIdClient(this).getId();
            SetDeviceHandler handler = new SetDeviceHandler(this, onSetDeviceSuccess, onGenericError);
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    RestClientManager.setDeviceInfo(this, gcmRegId, advertisingId, androidId, brazeDeviceId, brazePermissions, handler);
                } catch (Exception ex) {
                    // A failure thrown while starting the request on the main thread is reported
                    // like the earlier ones, with a null handler and 500.
                    onGenericError.onErrorResponse(null, HttpURLConnection.HTTP_INTERNAL_ERROR);
                }
            });
        } catch (Exception ex) {
            // Catches errors from reading the extras or IDs. In that case the request is never
            // posted.
            onGenericError.onErrorResponse(null, HttpURLConnection.HTTP_INTERNAL_ERROR);
        }
    }

    private final OnSuccessResponse onSetDeviceSuccess = (handler, code, response) -> {
        LogUtils.traceD(LOG_TAG, "Device registration SUCCESS");
    };

    private final OnErrorResponse onGenericError = (handler, serviceAnswerCode) -> {
        LogUtils.traceE(LOG_TAG, "Device registration ERROR");
    };
}
