// The screenshot service: captures the screen, saves the shot, then shares it ("screen" = "shot") or opens it in MainActivity.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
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
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // RGBA_8888 matches the 4-byte ARGB_8888 bitmap below. The
        // reader holds at most 2 images.
        ImageReader imageReader = ImageReader.newInstance(displayMetrics.widthPixels, displayMetrics.heightPixels, PixelFormat.RGBA_8888, 2);
        this.imageReader = imageReader;
        if (imageReader != null) {
            VirtualDisplay virtualDisplay = null;
            try {
                // Auto-mirror makes the display show the screen contents. Its first
                // frame comes a moment after it is made, so the reader is asked again for up to
                // a second; if none has arrived, nothing is saved, and the reader is still closed.
                virtualDisplay = mediaProjection.createVirtualDisplay("screenshot", displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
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
                        int widthPixels = displayMetrics.widthPixels;
                        // Row padding makes the buffer wider than the screen.
                        Bitmap bitmap = Bitmap.createBitmap(widthPixels + (rowStride - pixelStride * widthPixels) / pixelStride, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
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
        // Blocks this thread until the bitmap has been saved and its Uri
        // returned.
        Uri uri = BuildersKt.runBlocking(Dispatchers.getIO(), new BitmapSaver(this, bitmap));
        // A missing intent or extra counts as not "shot" and takes the
        // send path.
        if (!Intrinsics.areEqual(intent != null ? intent.getStringExtra("screen") : null, "shot")) {
            Intent send = new Intent(getApplicationContext(), MainActivity.class);
            send.putExtra("screen", intent != null ? intent.getStringExtra("screen") : null);
            send.setType("image/jpg");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.setAction(Intent.ACTION_SEND);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is
            // started from a service context.
            send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(send);
        } else {
            BuildersKt.runBlocking(Dispatchers.getIO(), new BitmapShareTask(this, bitmap));
        }
    }
}
