// A stand-in for the ad SDK's eCPM of a shown ad (no network); the stand-in never shows a mediated ad, so none is made.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private MediationAdEcpmInfo() {
    }
}
