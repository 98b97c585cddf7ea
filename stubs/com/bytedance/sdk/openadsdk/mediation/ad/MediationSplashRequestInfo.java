// A stand-in for the ad SDK's fallback splash source (no network): the stand-in loader has no other source to fall back on.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
