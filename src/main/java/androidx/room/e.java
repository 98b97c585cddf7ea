/*
 * Defers one of several unrelated actions until run(): the constructor stores a selector and three
 * untyped arguments, and run() casts them to the types the chosen branch expects, so wrong
 * argument types for a selector throw ClassCastException only when the task runs. Selectors 0 and
 * 1 forward SQL with its bound arguments to QueryInterceptorDatabase, 2 and 3 go to WorkManager
 * helpers, and 4 and 5 deliver a call's outcome to a ResponseCallback. Any other value captures
 * one screen frame through a MediaProjection, saves it, and then shares it or hands it to
 * MainActivity.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import support.Closeables;
import support.KotlinSupport;
import dispatch.BackgroundContext;
import screenshot.BitmapSaver;
import screenshot.BitmapShareTask;

import calls.CallHolder;
import calls.ResponseCallback;
import calls.Call;
import calls.Response;

import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity;
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.ScreenshotService;

import listener.ProcessorListener;

// Runs one of several deferred actions, picked by a.
public final class e implements Runnable {
    /**
     * Fixes both the branch taken in run() and the types that b, c and d are cast to there.
     */
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The parameter names fit only the call branches; in the others the three arguments are a
     * database, SQL and its bindings, or WorkManager objects, or a service, a projection and an
     * intent.
     */
    public e(Object target, Object callback, Object result, int i) {
        this.a = i;
        this.b = target;
        this.c = callback;
        this.d = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        Object result = this.d;
        Object callback = this.c;
        Object target = this.b;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.I((QueryInterceptorDatabase) target, (String) callback, (Object[]) result);
                return;
            case 1:
                QueryInterceptorDatabase.J((QueryInterceptorDatabase) target, (String) callback, (List) result);
                return;
            case 2:
                Processor.c((Processor) target, (ProcessorListener) callback, (WorkerWrapper) result);
                return;
            case 3:
                WorkerUpdater.b((SettableFuture) target, (WorkManagerImpl) callback, (WorkRequest) result);
                return;
            case 4:
                CallHolder holder = (CallHolder) target;
                ResponseCallback responseCallback = (ResponseCallback) callback;
                Response response = (Response) result;
                Call call = (Call) holder.call;
                // A cancelled call is reported through onFailure with a Canceled IOException even
                // though a response is at hand, so the callback gets exactly one of its two
                // methods.
                if (call.delegate.isCanceled()) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    responseCallback.onResponse(call, response);
                    return;
                }
            case 5:
                CallHolder holder2 = (CallHolder) target;
                ResponseCallback responseCallback2 = (ResponseCallback) callback;
                // This branch has no cancel check: the given throwable is passed on as it is.
                Throwable throwable = (Throwable) result;
                Call call2 = (Call) holder2.call;
                responseCallback2.onFailure(call2, throwable);
                return;
            default:
                ScreenshotService screenshotService = (ScreenshotService) target;
                MediaProjection mediaProjection = (MediaProjection) callback;
                Intent intent = (Intent) result;
                int i2 = ScreenshotService.stable;
                // Both must be non-null before any capture starts; the intent may be null and is
                // checked wherever it is read.
                KotlinSupport.checkNotNullParameter(screenshotService, "this$0");
                KotlinSupport.checkNotNullParameter(mediaProjection, "$mediaProjection");
                DisplayMetrics displayMetrics2 = screenshotService.getApplicationContext().getResources().getDisplayMetrics();
                // The reader matches the full screen in pixels and holds at most two images at
                // once.
                ImageReader imageReader = ImageReader.newInstance(displayMetrics2.widthPixels, displayMetrics2.heightPixels, 1, 2);
                screenshotService.imageReader = imageReader;
                if (imageReader != null) {
                    VirtualDisplay virtualDisplay = null;
                    try {
                        virtualDisplay = mediaProjection.createVirtualDisplay("screenshot", displayMetrics2.widthPixels, displayMetrics2.heightPixels, displayMetrics2.densityDpi, 16, imageReader.getSurface(), null, null);
                        // Only the newest frame present right after the display is created is
                        // used; if none has arrived yet this is null and nothing is saved, but the
                        // finally block still stops the projection and the reader is still closed.
                        Image image = imageReader.acquireLatestImage();
                        if (image != null) {
                            Image.Plane[] planes = image.getPlanes();
                            if (planes != null) {
                                // Only the first plane is read, as one packed buffer of pixels.
                                ByteBuffer buffer = planes[0].getBuffer();
                                int pixelStride = planes[0].getPixelStride();
                                int rowStride = planes[0].getRowStride();
                                // Worked example: width 1080, pixelStride 4 and rowStride 4352
                                // give (4352 - 4320) / 4 = 8 extra columns, so the bitmap is 1088
                                // wide, copyPixelsFromBuffer lines up each row, and the padding
                                // columns stay at the right edge of the saved image.
                                int widthPixels = displayMetrics2.widthPixels;
                                // Row padding makes the buffer wider than the screen.
                                Bitmap bitmap = Bitmap.createBitmap(widthPixels + (rowStride - pixelStride * widthPixels) / pixelStride, displayMetrics2.heightPixels, Bitmap.Config.ARGB_8888);
                                KotlinSupport.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                                bitmap.copyPixelsFromBuffer(buffer);
                                image.close();
                                if (virtualDisplay != null) {
                                    virtualDisplay.release();
                                }
                                mediaProjection.stop();
                                // Saving runs on the background context while this thread blocks
                                // until the Uri comes back.
                                Uri uri = (Uri) KotlinSupport.runBlockingIn(BackgroundContext.INSTANCE, new BitmapSaver(screenshotService, bitmap, null));
                                // Only a "screen" extra equal to "shot" leads to BitmapShareTask;
                                // any other value, a missing extra or a null intent opens
                                // MainActivity with a SEND intent that carries the saved Uri.
                                if (!KotlinSupport.areEqual(intent != null ? intent.getStringExtra("screen") : null, "shot")) {
                                    Context applicationContext = screenshotService.getApplicationContext();
                                    Intent intent2 = new Intent(screenshotService.getApplicationContext(), MainActivity.class);
                                    intent2.putExtra("screen", intent != null ? intent.getStringExtra("screen") : null);
                                    intent2.setType("image/jpg");
                                    intent2.putExtra("android.intent.extra.STREAM", uri);
                                    intent2.setAction("android.intent.action.SEND");
                                    intent2.addFlags(268435456);
                                    applicationContext.startActivity(intent2);
                                } else {
                                    KotlinSupport.runBlocking(new BitmapShareTask(screenshotService, bitmap, null));
                                }
                            }
                        }
                    } catch (Throwable exception) {
                        // Closes the reader with the failure attached, then rethrows it.
                        try {
                            throw exception;
                        } finally {
                            Closeables.closeFinally(imageReader, exception);
                        }
                    } finally {
                        // Also when no frame came or the capture failed, so that the capture
                        // doesn't go on; after a sent frame doing them again does nothing.
                        if (virtualDisplay != null) {
                            virtualDisplay.release();
                        }
                        mediaProjection.stop();
                    }
                    // Reached only when nothing was thrown; on failure the catch block has already
                    // closed the reader before rethrowing.
                    Closeables.closeFinally(imageReader, null);
                }
                return;
        }
    }
}
