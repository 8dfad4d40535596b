// Stand-in for the Satispay intent SDK (not served by the registry). It builds the pre-authorised
// payment intents the app sends to the Satispay app and reads that app's answers; with no Satispay app
// installed (as on this host) every request is reported invalid, so nothing is authorised.
package com.satispay.satispayintent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class SatispayIntent {
    public static final int RESULT_CANCEL_SCHEME_NOT_FOUND = -1;
    public static final int RESULT_ERROR_UNKNOWN = 0;

    private SatispayIntent() {}

    public static Uri uriForPreAuthorizedPayment(String scheme, String appId, String token) {
        return Uri.parse(scheme + ":/external/" + appId + "/preauthorized-payments/payment")
                .buildUpon().appendQueryParameter("token", token).build();
    }

    public static Intent preAuthorizedPayment(String scheme, String appId, String token) {
        return new Intent(Intent.ACTION_VIEW, uriForPreAuthorizedPayment(scheme, appId, token));
    }

    public static boolean isIntentSafe(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isSatispayAvailable(Context context, String scheme) {
        return isIntentSafe(context, new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + ":")));
    }

    public static ApiStatus getApiStatus(Context context, String appPackage, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(appPackage);
        if (!isIntentSafe(context, intent)) {
            return new ApiStatus(false, RESULT_CANCEL_SCHEME_NOT_FOUND, "Satispay app not found");
        }
        try {
            context.getPackageManager().getPackageInfo(appPackage, 0);
            return new ApiStatus(true, 200, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new ApiStatus(false, RESULT_CANCEL_SCHEME_NOT_FOUND, e.getMessage());
        }
    }

    public static final class ApiStatus {
        private final boolean validRequest;
        private final int code;
        private final String message;

        ApiStatus(boolean validRequest, int code, String message) {
            this.validRequest = validRequest;
            this.code = code;
            this.message = message;
        }

        /** Reads the Satispay app's answer to a request started for result. */
        public static ApiStatus from(int resultCode, Intent data) {
            int code = data != null ? data.getIntExtra("code", resultCode == Activity.RESULT_OK ? 200 : RESULT_ERROR_UNKNOWN)
                    : (resultCode == Activity.RESULT_OK ? 200 : RESULT_ERROR_UNKNOWN);
            String message = data != null ? data.getStringExtra("message") : null;
            return new ApiStatus(resultCode == Activity.RESULT_OK && code == 200, code, message);
        }

        public boolean isValidRequest() { return validRequest; }
        public int getCode() { return code; }
        public String getMessage() { return message; }
    }
}
