// A stand-in for the ad SDK's mediation manager of an interstitial (no network).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager extends MediationBaseManager {
    void destroy();
}
