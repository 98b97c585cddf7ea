/*
 * Fluent interface for setting up a download before running it. Each setter returns a
 * DownloadBuilder, so calls can be chained. start takes no arguments, so every setting must be
 * passed through the setters before it is called.
 */
package com.ss.android.download.api;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.DialogConfig;
import com.ss.android.download.api.config.DownloadEventListener;
import com.ss.android.download.api.config.DownloadHandler;
import com.ss.android.download.api.config.NetworkConfig;
import com.ss.android.download.api.config.NotificationConfig;
import com.ss.android.download.api.config.PermissionConfig;
import com.ss.android.download.api.config.TaskConfig;
import com.ss.android.download.api.model.DownloadInfoBuilderRef;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public interface DownloadBuilder {
    DownloadBuilder setDialogConfig(@NonNull DialogConfig dialogConfig);

    DownloadBuilder setDownloadHandler(DownloadHandler downloadHandler);

    DownloadBuilder setDownloaderBuilder(DownloaderBuilder downloaderBuilder);

    DownloadBuilder setEventListener(@NonNull DownloadEventListener downloadEventListener);

    DownloadBuilder setModel(@NonNull DownloadInfoBuilderRef downloadInfoBuilderRef);

    DownloadBuilder setNetworkConfig(@NonNull NetworkConfig networkConfig);

    DownloadBuilder setNotificationConfig(@NonNull NotificationConfig notificationConfig);

    DownloadBuilder setPermissionConfig(@NonNull PermissionConfig permissionConfig);

    DownloadBuilder setTaskConfig(@NonNull TaskConfig taskConfig);

    DownloadBuilder setUrl(String str);

    /**
     * Ends the chain: it returns nothing, so no further setters can be chained after it.
     */
    void start();
}
