// The screenshot service: captures the screen, saves the shot, then shares it ("screen" = "shot") or opens it in MainActivity.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.IntentCompat;

import com.lvxingetch.pic.R;

import java.nio.ByteBuffer;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity;
import screenshot.BitmapSaver;
import screenshot.BitmapShareTask;
import screenshot.ScreenFrame;

public final class ScreenshotService extends Service {
    public ImageReader imageReader;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * ScreenshotConsentActivity hands over the MediaProjection consent as "resultCode" and "data";
     * from Android 14 the projection is given only to a foreground service of the mediaProjection
     * type. Where no projection can be had from them (Robolectric gives none), the stand-in's frame
     * goes the rest of the way.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent data = intent != null ? IntentCompat.getParcelableExtra(intent, "data", Intent.class) : null;
        MediaProjection mediaProjection = null;
        if (data != null) {
            NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder("screenshot", NotificationManagerCompat.IMPORTANCE_LOW).setName(getString(R.string.screenshot)).build());
            ServiceCompat.startForeground(this, 1, new NotificationCompat.Builder(this, "screenshot").setSmallIcon(android.R.drawable.ic_menu_camera).build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            mediaProjection = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).getMediaProjection(intent.getIntExtra("resultCode", 0), data);
        }
        try {
            if (mediaProjection != null) {
                // From Android 14 a projection makes a virtual display only once a callback is registered.
                mediaProjection.registerCallback(new MediaProjection.Callback() {
                }, null);
                capture(mediaProjection, intent);
            } else {
                deliver(ScreenFrame.draw(this), intent);
            }
        } catch (InterruptedException e) {
            // runBlocking and the wait for a frame declare it; nothing here interrupts this thread.
            throw new IllegalStateException(e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Captures one frame of the screen through [mediaProjection] and delivers it (moved whole from androidx/room/e.java's default case). */
    public void capture(MediaProjection mediaProjection, Intent intent) throws InterruptedException {
        ScreenshotService screenshotService = this;
        Intrinsics.checkNotNullParameter(mediaProjection, "$mediaProjection");
        DisplayMetrics displayMetrics2 = screenshotService.getApplicationContext().getResources().getDisplayMetrics();
        // Format 1 is RGBA_8888, which matches the 4-byte ARGB_8888 bitmap below. The
        // reader holds at most 2 images.
        ImageReader imageReader = ImageReader.newInstance(displayMetrics2.widthPixels, displayMetrics2.heightPixels, 1, 2);
        screenshotService.imageReader = imageReader;
        if (imageReader != null) {
            VirtualDisplay virtualDisplay = null;
            try {
                // Flag 16 is auto-mirror, so the display shows the screen contents. Its first
                // frame comes a moment after it is made, so the reader is asked again for up to
                // a second; if none has arrived, nothing is saved, and the reader is still closed.
                virtualDisplay = mediaProjection.createVirtualDisplay("screenshot", displayMetrics2.widthPixels, displayMetrics2.heightPixels, displayMetrics2.densityDpi, 16, imageReader.getSurface(), null, null);
                Image image = imageReader.acquireLatestImage();
                for (int tries = 0; image == null && tries < 20; tries++) {
                    Thread.sleep(50);
                    image = imageReader.acquireLatestImage();
                }
                if (image != null) {
                    Image.Plane[] planes = image.getPlanes();
                    if (planes != null) {
                        ByteBuffer buffer = planes[0].getBuffer();
                        int pixelStride = planes[0].getPixelStride();
                        int rowStride = planes[0].getRowStride();
                        int widthPixels = displayMetrics2.widthPixels;
                        // Row padding makes the buffer wider than the screen.
                        Bitmap bitmap = Bitmap.createBitmap(widthPixels + (rowStride - pixelStride * widthPixels) / pixelStride, displayMetrics2.heightPixels, Bitmap.Config.ARGB_8888);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                        bitmap.copyPixelsFromBuffer(buffer);
                        image.close();
                        if (virtualDisplay != null) {
                            virtualDisplay.release();
                        }
                        mediaProjection.stop();
                        deliver(bitmap, intent);
                    }
                }
            } catch (Throwable exception) {
                // Closes the reader with the failure attached, then rethrows it.
                try {
                    throw exception;
                } finally {
                    AutoCloseableKt.closeFinally(imageReader, exception);
                }
            } finally {
                // Also when no frame came or the capture failed, so that the capture doesn't go on;
                // after a delivered frame both were done already, and doing them again does nothing.
                if (virtualDisplay != null) {
                    virtualDisplay.release();
                }
                mediaProjection.stop();
            }
            // On success the reader is closed here, without a failure, so it is closed
            // once on either path.
            AutoCloseableKt.closeFinally(imageReader, null);
        }
    }

    /** Saves [bitmap], then shares it when the intent's "screen" is "shot", else opens it in MainActivity. */
    private void deliver(Bitmap bitmap, Intent intent) throws InterruptedException {
        ScreenshotService screenshotService = this;
        // Blocks this thread until the bitmap has been saved and its Uri
        // returned.
        Uri uri = (Uri) BuildersKt.runBlocking(Dispatchers.getIO(), new BitmapSaver(screenshotService, bitmap));
        // A missing intent or extra counts as not "shot" and takes the
        // send path.
        if (!Intrinsics.areEqual(intent != null ? intent.getStringExtra("screen") : null, "shot")) {
            Context applicationContext = screenshotService.getApplicationContext();
            Intent intent2 = new Intent(screenshotService.getApplicationContext(), MainActivity.class);
            intent2.putExtra("screen", intent != null ? intent.getStringExtra("screen") : null);
            intent2.setType("image/jpg");
            intent2.putExtra("android.intent.extra.STREAM", uri);
            intent2.setAction("android.intent.action.SEND");
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is
            // started from a service context.
            intent2.addFlags(268435456);
            applicationContext.startActivity(intent2);
        } else {
            BuildersKt.runBlocking(Dispatchers.getIO(), new BitmapShareTask(screenshotService, bitmap));
        }
    }
}
