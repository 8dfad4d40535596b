// Stand-in for Google's advertising-id client (play-services-ads-identifier is served, but the id comes from the Play services app of a device): a device here
// has no Play services, so the id is a random one kept for the process, with tracking limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.util.UUID;

public final class AdvertisingIdClient {
    private static final String ID = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(ID, true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
