// Stand-in for Huawei's AppGallery install referrer (ads-installreferrer, not served), which Branch reads
// when it is present: the connection callback.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
