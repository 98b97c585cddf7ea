/*
 * Supplies the ad SDK's privacy controller. The device-identifier getters and their permission
 * checks keep the TTCustomController defaults. Audio recording and external writes are refused
 * outright, and each mediation privacy request gets a new AdPrivacyConfig.
 */
package app.di;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

public final class AdCustomController extends TTCustomController {
    @Override
    public final String getAndroidId() {
        return super.getAndroidId();
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return super.isCanUseAndroidId();
    }

    @Override
    public final String getMacAddress() {
        return super.getMacAddress();
    }

    @Override
    public final boolean isCanUseWifiState() {
        return super.isCanUseWifiState();
    }

    @Override
    public final String getDevOaid() {
        return super.getDevOaid();
    }

    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        // A constant false, so the SDK never gets permission to record audio through this
        // controller.
        return false;
    }
    
    @Override
    public final boolean isCanUseWriteExternal() {
        return false;
    }

    @Override
    public final IMediationPrivacyConfig getMediationPrivacyConfig() {
        // A new object on each call; AdPrivacyConfig holds no fields, so one instance can stand in
        // for another.
        return new AdPrivacyConfig();
    }

}
