// Stand-in for Google Pay's wallet client entry point (play-services-pay, not served by the registry).
package com.google.android.gms.pay;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public final class Pay {
    /** Passes the app asked to save, in order (nothing reaches a wallet). */
    public static final List<String> SAVE_REQUESTS = new ArrayList<>();

    private Pay() {}

    public static PayClient getClient(Context context) {
        return new PayClient() {
            @Override
            public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
                return Tasks.forException(new IllegalStateException("Google Wallet is not available"));
            }

            @Override
            public void savePassesJwt(String jwt, Activity activity, int requestCode) {
                SAVE_REQUESTS.add(jwt);
            }
        };
    }
}
