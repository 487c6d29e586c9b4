// Stand-in for the listener interface of Huawei's install-referrer API
// (com.huawei.hms:ads-installreferrer, not served on Maven Central). Branch's Huawei referrer code
// implements it; on the JVM that code can't even load without it. Branch asks for Huawei's client
// class before using it, and that class is not stood in: Branch treats the store as absent.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
