// A stand-in for the ad SDK's mediation manager of a loaded ad (no network).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
