// Stand-in for Google Pay's wallet client (play-services-pay, not served by the registry). There is no
// Google Wallet on this host: the API is reported unavailable and no pass is saved.
package com.google.android.gms.pay;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public interface PayClient {
    Task<Integer> getPayApiAvailabilityStatus(int requestType);

    void savePassesJwt(String jwt, Activity activity, int requestCode);
}
